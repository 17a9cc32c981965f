/*
 * Lists the health services stored under one health category, specialization and service, and lets
 * the signed-in user add one of them with a price. The navigation arguments "health",
 * "specialization" and "services" name the Firestore paths that are read and written. onCreateView
 * starts a snapshot listener that fills the RecyclerView. onStart and onViewCreated each load the
 * user's profile into fields, and onViewCreated also loads the action bar title and the
 * specialization's names per language. Tapping a row opens a price dialog, and its add button
 * writes the service to the daily, users and maps collections; the last maps write navigates away
 * when it succeeds.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthServicesListAddBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.health.add.HealthServicesListAdd
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthServicesListAddItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Most of the state here is filled in by asynchronous Firestore callbacks, not by the constructor.
 * The lateinit profile fields stay unset until getUsersJobAdd returns a document. The productsXx
 * names keep their defaults until the specialization document loads. Code that runs on user input
 * must therefore allow for fields that are not loaded yet, as the add button does with country.
 */
class HealthServicesListAddFragment : Fragment() {

    /**
     * firestoreInstance, firestoreInstantiate and db all resolve to the default Firestore
     * instance, so reads and writes through any of them share one client and cache.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Assigned in onCreateView right after the snapshot listener is registered. The listener's
     * callbacks arrive later on the main thread, so initRecyclerView finds binding already set.
     */
    private lateinit var binding: FragmentHealthServicesListAddBinding
    /**
     * Replaced on every snapshot by initRecyclerView, and it always points at the section inside
     * the current adapter.
     */
    private var countrySection: Section? = null
    /**
     * Kept so that onDestroyView can detach the Firestore listener. Without this, snapshots would
     * keep calling into a fragment whose view is gone.
     */
    private var healthServicesRegistration: ListenerRegistration? = null
    /**
     * usersName and profileImage are lateinit and are set only inside the getUsersJobAdd
     * callbacks. Reading either one before a profile arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usersName : String
    private lateinit var profileImage : String
    private var ratingBarVar = 0.0
    /**
     * Set at the start of healthSpecializationListener by joining the three pieces declared below
     * it.
     */
    private lateinit var animalsControl : String
    /**
     * These constant pieces are joined, in a fixed order, into animalsControl and productNext
     * inside healthSpecializationListener.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * lateinit, built in healthSpecializationListener. The snapshot callback compares the running
     * app's package name with it, so it must be set before the first snapshot arrives.
     */
    private lateinit var productNext : String
    /**
     * Reads the same default Firestore instance as db and firestoreInstance. Only the services
     * listener uses this field.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment is constructed. The !! throws if no user is signed in, so the
     * fragment can only be created after sign-in. The value then names the user's documents and
     * forms the end of the daily document id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private var userJob: String? = null
    private var userOccupation: String? = null
    private lateinit var userSector: String
    private lateinit var phone : String
    /**
     * The Firestore handle used for every one-off read and write in this class, and the one that
     * getDb returns.
     */
    private val db = Firebase.firestore
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * latitudeVar and longitudeVar stay 0.0 until a profile loads. The country check in the add
     * button makes sure they hold profile values before any write.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * yearNow, dayNow and the timeVal* fields start as the literal text "null"; onStart sets them
     * before they name the daily document paths and ids below.
     */
    private var yearNow: String = "null"
    private var dayNow: String = "null"
    /**
     * Formatted once, when the fragment is constructed, as hour, minute and AM/PM, for example
     * "3:07 PM". It is not refreshed in onStart, so it can be older than the timeValHour,
     * timeValMinute and timeValSecond fields.
     */
    private var timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"
    /**
     * Holds the literal text "null" until the profile's job value arrives. It is written to the
     * product map as "job".
     */
    private var job: String = "null"

    /**
     * Copied from the profile's products value by both profile callbacks.
     */
    private var level = 0

    /**
     * These defaults are English language names. The specialization document read in onViewCreated
     * replaces each one with that document's field for the matching language code. The values go
     * into the product map as the xxProduct fields. A field the document lacks becomes the text
     * "null" through toString.
     */
    private var productsAr: String = "Arabic"
    private var productsEs: String = "Spanish"
    private var productsEn: String = "English"
    private var productsFr: String = "French"
    private var productsPt: String = "Portuguese"
    private var productsZh: String = "Chinese"
    private var productsFa: String = "Persian"
    private var productsHi: String = "Hindi"
    private var productsDe: String = "German"
    private var productsPa: String = "Punjabi"
    private var productsPs: String = "Pashto"
    private var productsIt: String = "Italian"
    private var productsVi: String = "Vietnamese"
    private var productsJa: String = "Japanese"
    private var productsJv: String = "Javanese"
    private var productsUr: String = "Urdu"
    private var productsMs: String = "Malay"
    private var productsRu: String = "Russian"
    private var productsTr: String = "Turkish"
    private var productsBn: String = "Bengali"
    private var productsIn: String = "Indonesian"
    private var productsPl: String = "Polish"
    private var productsSq: String = "Albanian"
    private var productsEl: String = "Greek"
    private var productsUk: String = "Ukrainian"
    private var productsAm: String = "Amharic"
    private var productsKo: String = "korea"
    private var productsSw: String = "Swahili"
    private var productsTh: String = "Thai "
    private var productsTe: String = "Telugu"
    private var productsTa: String = "Tamil"
    private var productsMr: String = "Marathi"

    /**
     * Lazy, so one listener instance is created the first time initRecyclerView attaches it. Later
     * adapters reuse that same instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item,view ->
            if (item is HealthServicesListAddItem) {
                // The title starts empty, and each if below replaces it only when language equals
                // that code. Because the codes are distinct, at most one branch wins. For example,
                // with language "fr" only the fr branch fires and productTitle becomes
                // item.healthServicesListAdd.fr. With any code not listed, the toast and the
                // dialog title are both empty.
                val title = ""
                var productTitle: String = if (language == "ar") {
                    item.healthServicesListAdd.ar
                } else {
                    title
                }

                productTitle = if (language == "en") {
                    item.healthServicesListAdd.en
                } else {
                    productTitle
                }

                productTitle = if (language == "es") {
                    item.healthServicesListAdd.es
                } else {
                    productTitle
                }

                productTitle = if (language == "fr") {
                    item.healthServicesListAdd.fr
                } else {
                    productTitle
                }

                productTitle = if (language == "pt") {
                    item.healthServicesListAdd.pt
                } else {
                    productTitle
                }

                productTitle = if (language == "zh") {
                    item.healthServicesListAdd.zh
                } else {
                    productTitle
                }

                productTitle = if (language == "hi") {
                    item.healthServicesListAdd.hi
                } else {
                    productTitle
                }

                productTitle = if (language == "fa") {
                    item.healthServicesListAdd.fa
                } else {
                    productTitle
                }

                productTitle = if (language == "de") {
                    item.healthServicesListAdd.de
                } else {
                    productTitle
                }

                productTitle = if (language == "ps") {
                    item.healthServicesListAdd.ps
                } else {
                    productTitle
                }

                productTitle = if (language == "tr") {
                    item.healthServicesListAdd.tr
                } else {
                    productTitle
                }

                productTitle = if (language == "bn") {
                    item.healthServicesListAdd.bn
                } else {
                    productTitle
                }

                productTitle = if (language == "ru") {
                    item.healthServicesListAdd.ru
                } else {
                    productTitle
                }

                productTitle = if (language == "ja") {
                    item.healthServicesListAdd.ja
                } else {
                    productTitle
                }

                productTitle = if (language == "jv") {
                    item.healthServicesListAdd.jv
                } else {
                    productTitle
                }

                productTitle = if (language == "ms") {
                    item.healthServicesListAdd.ms
                } else {
                    productTitle
                }

                productTitle = if (language == "pa") {
                    item.healthServicesListAdd.pa
                } else {
                    productTitle
                }

                productTitle = if (language == "vi") {
                    item.healthServicesListAdd.vi
                } else {
                    productTitle
                }

                productTitle = if (language == "it") {
                    item.healthServicesListAdd.it
                } else {
                    productTitle
                }

                productTitle = if (language == "ur") {
                    item.healthServicesListAdd.ur
                } else {
                    productTitle
                }

                // The language code "in" reads the model field ind.
                productTitle = if (language == "in") {
                    item.healthServicesListAdd.ind
                } else {
                    productTitle
                }

                productTitle = if (language == "am") {
                    item.healthServicesListAdd.am
                } else {
                    productTitle
                }

                productTitle = if (language == "sw") {
                    item.healthServicesListAdd.sw
                } else {
                    productTitle
                }

                productTitle = if (language == "ko") {
                    item.healthServicesListAdd.ko
                } else {
                    productTitle
                }

                productTitle = if (language == "uk") {
                    item.healthServicesListAdd.uk
                } else {
                    productTitle
                }

                productTitle = if (language == "sq") {
                    item.healthServicesListAdd.sq
                } else {
                    productTitle
                }

                productTitle = if (language == "pl") {
                    item.healthServicesListAdd.pl
                } else {
                    productTitle
                }

                productTitle = if (language == "el") {
                    item.healthServicesListAdd.el
                } else {
                    productTitle
                }

                productTitle = if (language == "th") {
                    item.healthServicesListAdd.th
                } else {
                    productTitle
                }

                productTitle = if (language == "ta") {
                    item.healthServicesListAdd.ta
                } else {
                    productTitle
                }

                productTitle = if (language == "te") {
                    item.healthServicesListAdd.te
                } else {
                    productTitle
                }

                productTitle = if (language == "mr") {
                    item.healthServicesListAdd.mr
                } else {
                    productTitle
                }

                Toast.makeText(context, productTitle, Toast.LENGTH_SHORT).show()
                // Inflated without a parent because AlertDialog.Builder.setView attaches the view
                // itself. The four views below are looked up in this fresh layout, and a new one
                // is inflated on each tap.
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_box_health_services_add, null)
                val buttonHealthServicesListAdd: Button =
                    dialogView.findViewById(R.id.buttonHealthServicesListAdd)
                val buttonHealthServicesListAddCancel: Button =
                    dialogView.findViewById(R.id.buttonHealthServicesListAddCancel)
                val imageViewHealthServicesListAdd: ImageView =
                    dialogView.findViewById(R.id.imageHealthServicesListAdd)
                val editTextNumberHealthServicesListAdd: EditText =
                    dialogView.findViewById(R.id.textHealthServicesListAdd)

                // The builder and the dialog take the fragment's context. The handlers below
                // dismiss the dialog themselves.
                val dialogBuilder =
                    AlertDialog.Builder(context)
                        .setView(dialogView)
                        .setTitle(productTitle)

                //show dialog
                val alertDialog = dialogBuilder.show()
                // If the item has no image URL, the placeholder drawable is set directly.
                // Otherwise Glide shows the placeholder until the URL loads.
                if (item.healthServicesListAdd.image.isNotEmpty())
                    GlideApp.with(requireContext())
                        .load(item.healthServicesListAdd.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageViewHealthServicesListAdd)
                else
                    imageViewHealthServicesListAdd.setImageResource(R.drawable.image_ss)

                // Each press writes the same product to five locations, without a transaction, so
                // some writes can succeed while others fail. Failures are only logged. The dialog
                // closes and the screen navigates only after the country-level maps write
                // succeeds.
                buttonHealthServicesListAdd.setOnClickListener {
                    // country is assigned after usersName, profileImage, userSector, phone, city
                    // and state in the same profile callback. If country is set, every lateinit
                    // field that the maps below read is set as well.
                    if (!::country.isInitialized) {
                        Toast.makeText(context, "profile is still loading, please try again", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The price is stored as the raw text typed in, without parsing, so both maps
                    // hold it as a String.
                    val price = editTextNumberHealthServicesListAdd.text.toString()

                    // An empty price marks the field with an error and stops the press before
                    // anything is written. Text made only of spaces is not empty and passes this
                    // check.
                    if (price.isEmpty()) {
                        editTextNumberHealthServicesListAdd.error = getString(R.string.enter_price)
                        editTextNumberHealthServicesListAdd.requestFocus()
                        return@setOnClickListener
                    }

                    // Holds the per-language service titles, the image URL, the price and today's
                    // date in dd/MM/yyyy form. The users write and the three maps writes use it.
                    // The larger product map adds the specialization names and the profile fields,
                    // and only the two daily writes use it.
                    val healthServices = hashMapOf(
                        "price" to price,
                        "ar" to item.healthServicesListAdd.ar,
                        "en" to item.healthServicesListAdd.en,
                        "fr" to item.healthServicesListAdd.fr,
                        "pt" to item.healthServicesListAdd.pt,
                        "es" to item.healthServicesListAdd.es,
                        "zh" to item.healthServicesListAdd.zh,
                        "fa" to item.healthServicesListAdd.fa,
                        "hi" to item.healthServicesListAdd.hi,
                        "de" to item.healthServicesListAdd.de,
                        "ps" to item.healthServicesListAdd.ps,
                        "tr" to item.healthServicesListAdd.tr,
                        "bn" to item.healthServicesListAdd.bn,
                        "ru" to item.healthServicesListAdd.ru,
                        "ja" to item.healthServicesListAdd.ja,
                        "jv" to item.healthServicesListAdd.jv,
                        "ms" to item.healthServicesListAdd.ms,
                        "pa" to item.healthServicesListAdd.pa,
                        "vi" to item.healthServicesListAdd.vi,
                        "it" to item.healthServicesListAdd.it,
                        "ur" to item.healthServicesListAdd.ur,
                        "in" to item.healthServicesListAdd.ind,
                        "ko" to item.healthServicesListAdd.ko,
                        "uk" to item.healthServicesListAdd.uk,
                        "sw" to item.healthServicesListAdd.sw,
                        "pl" to item.healthServicesListAdd.pl,
                        "el" to item.healthServicesListAdd.el,
                        "am" to item.healthServicesListAdd.am,
                        "sq" to item.healthServicesListAdd.sq,
                        "th" to item.healthServicesListAdd.th,
                        "ta" to item.healthServicesListAdd.ta,
                        "te" to item.healthServicesListAdd.te,
                        "mr" to item.healthServicesListAdd.mr,
                        "image" to item.healthServicesListAdd.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                    )
                    //prepare for the product
                    val product = hashMapOf(
                        "productsTypeVal" to item.uid,
                        "price" to price,
                        "ar" to item.healthServicesListAdd.ar,
                        "en" to item.healthServicesListAdd.en,
                        "fr" to item.healthServicesListAdd.fr,
                        "pt" to item.healthServicesListAdd.pt,
                        "es" to item.healthServicesListAdd.es,
                        "zh" to item.healthServicesListAdd.zh,
                        "fa" to item.healthServicesListAdd.fa,
                        "hi" to item.healthServicesListAdd.hi,
                        "de" to item.healthServicesListAdd.de,
                        "ps" to item.healthServicesListAdd.ps,
                        "tr" to item.healthServicesListAdd.tr,
                        "bn" to item.healthServicesListAdd.bn,
                        "ru" to item.healthServicesListAdd.ru,
                        "ja" to item.healthServicesListAdd.ja,
                        "jv" to item.healthServicesListAdd.jv,
                        "ms" to item.healthServicesListAdd.ms,
                        "pa" to item.healthServicesListAdd.pa,
                        "vi" to item.healthServicesListAdd.vi,
                        "it" to item.healthServicesListAdd.it,
                        "ur" to item.healthServicesListAdd.ur,
                        "th" to item.healthServicesListAdd.th,
                        "ta" to item.healthServicesListAdd.ta,
                        "te" to item.healthServicesListAdd.te,
                        "mr" to item.healthServicesListAdd.mr,
                        "in" to item.healthServicesListAdd.ind,
                        "ko" to item.healthServicesListAdd.ko,
                        "uk" to item.healthServicesListAdd.uk,
                        "sw" to item.healthServicesListAdd.sw,
                        "pl" to item.healthServicesListAdd.pl,
                        "el" to item.healthServicesListAdd.el,
                        "am" to item.healthServicesListAdd.am,
                        "sq" to item.healthServicesListAdd.sq,
                        "image" to item.healthServicesListAdd.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "arProduct" to productsAr,
                        "enProduct" to productsEn,
                        "frProduct" to productsFr,
                        "ptProduct" to productsPt,
                        "esProduct" to productsEs,
                        "zhProduct" to productsZh,
                        "faProduct" to productsFa,
                        "hiProduct" to productsHi,
                        "deProduct" to productsDe,
                        "psProduct" to productsPs,
                        "trProduct" to productsTr,
                        "bnProduct" to productsBn,
                        "ruProduct" to productsRu,
                        "jaProduct" to productsJa,
                        "jvProduct" to productsJv,
                        "msProduct" to productsMs,
                        "paProduct" to productsPa,
                        "viProduct" to productsVi,
                        "itProduct" to productsIt,
                        "urProduct" to productsUr,
                        "thProduct" to productsTh,
                        "taProduct" to productsTa,
                        "teProduct" to productsTe,
                        "mrProduct" to productsMr,
                        "inProduct" to productsIn,
                        "koProduct" to productsKo,
                        "ukProduct" to productsUk,
                        "swProduct" to productsSw,
                        "plProduct" to productsPl,
                        "elProduct" to productsEl,
                        "amProduct" to productsAm,
                        "sqProduct" to productsSq,
                        "profileImage" to profileImage,
                        "currentUsersId" to currentUsersId,
                        "name" to usersName,
                        "time" to timeVal,
                        "codeRef" to item.healthServicesListAdd.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )

                    //daily
                    db.collection("daily")
                        .document(yearNow)
                        .collection(dayNow)
                        .document(country)
                        .collection(state)
                        .document(city).collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                        .set(product, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // Writes the same product as the city-level daily write above, but under a
                    // fixed "health" document instead of the city. Both use the id "$timeValHour
                    // $timeValMinute $timeValSecond $currentUsersId", built from numbers without
                    // zero padding. For example, 9:05:07 gives "9 5 7 " followed by the uid. The
                    // time fields are set once in onStart, so every add made while the screen
                    // stays started goes to the same document, and SetOptions.merge overwrites the
                    // fields of the earlier add.
                    db.collection("daily")
                        .document(yearNow)
                        .collection(dayNow)
                        .document(country)
                        .collection(state)
                        .document("health").collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                        .set(product, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // Keyed by the service uid under the user's "health" argument, so adding the
                    // same service again merges over the earlier price and date. If the argument
                    // is absent, toString turns it into the document id "null".
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("health")
                        .document(arguments?.getString("health").toString())
                        .collection("services")
                        .document(item.uid)
                        .set(healthServices, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // City-level maps entry. The path alternates collection and document steps,
                    // taken from the country, state and city of the profile, the three navigation
                    // arguments, the service uid and the current user's id.
                    db
                        .collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("health")
                        .document(arguments?.getString("health").toString())
                        .collection("health")
                        .document(arguments?.getString("specialization").toString())
                        .collection("services")
                        .document(arguments?.getString("services").toString())
                        .collection("health")
                        .document(item.uid)
                        .collection("health")
                        .document(currentUsersId)
                        .set(healthServices, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // The same entry one level up, with the city step left out, so the service can
                    // also be found for the whole state.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("health")
                        .document(arguments?.getString("health").toString())
                        .collection("health")
                        .document(arguments?.getString("specialization").toString())
                        .collection("services")
                        .document(arguments?.getString("services").toString())
                        .collection("health")
                        .document(item.uid)
                        .collection("health")
                        .document(currentUsersId)
                        .set(healthServices, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // Country-level entry. This is the only write whose success listener closes
                    // the dialog and navigates. If it fails, the dialog stays open even when the
                    // other four writes succeed.
                    db.collection("maps")
                        .document(country)
                        .collection("health")
                        .document(arguments?.getString("health").toString())
                        .collection("health")
                        .document(arguments?.getString("specialization").toString())
                        .collection("services")
                        .document(arguments?.getString("services").toString())
                        .collection("health")
                        .document(item.uid)
                        .collection("health")
                        .document(currentUsersId)
                        .set(healthServices, SetOptions.merge())
                        .addOnSuccessListener {
                            // Only "specialization" and "health" are passed forward; the
                            // "services" argument is not.
                            val bundle = Bundle()
                            bundle.putString("specialization", arguments?.getString("specialization").toString())
                            bundle.putString("health", arguments?.getString("health").toString())
                            // Navigates before dismissing. alertDialog is the dialog captured when
                            // it was shown, so it can still be dismissed after the navigation.
                            binding.root.findNavController().navigate(R.id.action_healthServicesListAddFragment_to_addHealthServicesFragment, bundle)
                            alertDialog.dismiss()
                            Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                }

                // Closes the dialog without writing anything.
                buttonHealthServicesListAddCancel.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Runs on every return to the screen. It refreshes the time parts and the profile, so the next
     * add gets a new daily document id.
     */
    override fun onStart() {
        super.onStart()
        // The services snapshot listener builds rows only while this value equals this class's
        // name.
        aFragmentView = "HealthServicesListAddFragment"
        // Today's year and day of year and the time name the daily entry, as the sibling add
        // screens set them.
        val now = Calendar.getInstance()
        // DAY_OF_YEAR runs from 1 to 366 and HOUR_OF_DAY from 0 to 23. These strings become path
        // segments and id parts, so they must be set before any add.
        yearNow = now.get(Calendar.YEAR).toString()
        dayNow = now.get(Calendar.DAY_OF_YEAR).toString()
        timeValHour = now.get(Calendar.HOUR_OF_DAY).toString()
        timeValMinute = now.get(Calendar.MINUTE).toString()
        timeValSecond = now.get(Calendar.SECOND).toString()
        // Same assignments as in onViewCreated. Whichever of the two fetches completes last leaves
        // its values in the fields.
        getUsersJobAdd { usersJobAdd ->
            this@HealthServicesListAddFragment.usersName = usersJobAdd.name
            this@HealthServicesListAddFragment.profileImage = usersJobAdd.profileImage
            this@HealthServicesListAddFragment.ratingBarVar = usersJobAdd.ratingBarVar
            this@HealthServicesListAddFragment.job = usersJobAdd.job
            this@HealthServicesListAddFragment.userJob = usersJobAdd.jobDaily
            this@HealthServicesListAddFragment.userSector = usersJobAdd.sector
            this@HealthServicesListAddFragment.userOccupation = usersJobAdd.occupation
            this@HealthServicesListAddFragment.usersName = usersJobAdd.name
            this@HealthServicesListAddFragment.phone = usersJobAdd.phone
            // Copies the profile's products value into level.
            this@HealthServicesListAddFragment.level = usersJobAdd.products

            this@HealthServicesListAddFragment.city = usersJobAdd.city
            this@HealthServicesListAddFragment.state = usersJobAdd.state
            this@HealthServicesListAddFragment.country = usersJobAdd.country
            this@HealthServicesListAddFragment.latitudeVar = usersJobAdd.latitudeVar
            this@HealthServicesListAddFragment.longitudeVar = usersJobAdd.longitudeVar
        }
    }

    /**
     * Runs after onCreateView, so binding is already set. It loads the profile again, reads the
     * service document for the action bar title, reads the specialization document for the
     * per-language names, and installs the back handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called again here; this is the fetch that fills the fields on the first creation of the
        // view.
        getUsersJobAdd { usersJobAdd ->
            this@HealthServicesListAddFragment.usersName = usersJobAdd.name
            this@HealthServicesListAddFragment.profileImage = usersJobAdd.profileImage
            this@HealthServicesListAddFragment.ratingBarVar = usersJobAdd.ratingBarVar
            this@HealthServicesListAddFragment.job = usersJobAdd.job
            this@HealthServicesListAddFragment.userJob = usersJobAdd.jobDaily
            this@HealthServicesListAddFragment.userSector = usersJobAdd.sector
            this@HealthServicesListAddFragment.userOccupation = usersJobAdd.occupation
            this@HealthServicesListAddFragment.usersName = usersJobAdd.name
            this@HealthServicesListAddFragment.phone = usersJobAdd.phone
            this@HealthServicesListAddFragment.level = usersJobAdd.products

            this@HealthServicesListAddFragment.city = usersJobAdd.city
            this@HealthServicesListAddFragment.state = usersJobAdd.state
            this@HealthServicesListAddFragment.country = usersJobAdd.country
            this@HealthServicesListAddFragment.latitudeVar = usersJobAdd.latitudeVar
            this@HealthServicesListAddFragment.longitudeVar = usersJobAdd.longitudeVar
        }

        // Reads health/{health}/health/{specialization}/healthServices/{services}, the document
        // under which the listener in healthSpecializationListener lists the rows.
        db
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString()).collection("healthServices")
            .document(arguments?.getString("services").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // This chain starts from the text "specialization". Each later value takes the
                    // document field when language equals its code and otherwise keeps the
                    // previous value, so title ends up as the one match, or "specialization" when
                    // nothing matches. For example, language "de" makes titleDe the de field, and
                    // every later step passes it on. A matching field the document lacks becomes
                    // the text "null".
                    val titleAr: String = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "specialization"
                    }

                    val titleEn: String = if (language == "en") {
                        document.getString("en").toString()
                    } else {
                        titleAr
                    }
                    val titleEs: String = if (language == "es") {
                        document.getString("es").toString()
                    } else {
                        titleEn
                    }
                    val titleFr: String = if (language == "fr") {
                        document.getString("fr").toString()
                    } else {
                        titleEs
                    }
                    val titlePt: String = if (language == "pt") {
                        document.getString("pt").toString()
                    } else {
                        titleFr
                    }
                    val titleZh: String = if (language == "zh") {
                        document.getString("zh").toString()
                    } else {
                        titlePt
                    }

                    val titleHi: String = if (language == "hi") {
                        document.getString("hi").toString()
                    } else {
                        titleZh
                    }

                    val titleFa: String = if (language == "fa") {
                        document.getString("fa").toString()
                    } else {
                        titleHi
                    }

                    val titleIt: String = if (language == "it") {
                        document.getString("it").toString()
                    } else {
                        titleFa
                    }

                    val titleVi: String = if (language == "vi") {
                        document.getString("vi").toString()
                    } else {
                        titleIt
                    }

                    val titleJv: String = if (language == "jv") {
                        document.getString("jv").toString()
                    } else {
                        titleVi
                    }

                    val titlePa: String = if (language == "pa") {
                        document.getString("pa").toString()
                    } else {
                        titleJv
                    }

                    val titleBn: String = if (language == "bn") {
                        document.getString("bn").toString()
                    } else {
                        titlePa
                    }

                    val titleRu: String = if (language == "ru") {
                        document.getString("ru").toString()
                    } else {
                        titleBn
                    }

                    val titleJa: String = if (language == "ja") {
                        document.getString("ja").toString()
                    } else {
                        titleRu
                    }

                    val titleTr: String = if (language == "tr") {
                        document.getString("tr").toString()
                    } else {
                        titleJa
                    }

                    val titleDe: String = if (language == "de") {
                        document.getString("de").toString()
                    } else {
                        titleTr
                    }

                    val titlePs: String = if (language == "ps") {
                        document.getString("ps").toString()
                    } else {
                        titleDe
                    }

                    val titleUr: String = if (language == "ur") {
                        document.getString("ur").toString()
                    } else {
                        titlePs
                    }

                    val titleMs: String = if (language == "ms") {
                        document.getString("ms").toString()
                    } else {
                        titleUr
                    }

                    val titleTh: String = if (language == "th") {
                        document.getString("th").toString()
                    } else {
                        titleMs
                    }

                    val titleTe: String = if (language == "te") {
                        document.getString("te").toString()
                    } else {
                        titleTh
                    }

                    val titleTa: String = if (language == "ta") {
                        document.getString("ta").toString()
                    } else {
                        titleTe
                    }

                    val titleMr: String = if (language == "mr") {
                        document.getString("mr").toString()
                    } else {
                        titleTa
                    }

                    val titleIn: String = if (language == "in") {
                        document.getString("in").toString()
                    } else {
                        titleMr
                    }

                    val titleUk: String = if (language == "uk") {
                        document.getString("uk").toString()
                    } else {
                        titleIn
                    }

                    val titleAm: String = if (language == "am") {
                        document.getString("am").toString()
                    } else {
                        titleUk
                    }

                    val titleSw: String = if (language == "sw") {
                        document.getString("sw").toString()
                    } else {
                        titleAm
                    }

                    val titleKo: String = if (language == "ko") {
                        document.getString("ko").toString()
                    } else {
                        titleSw
                    }
                    val titleEl: String = if (language == "el") {
                        document.getString("el").toString()
                    } else {
                        titleKo
                    }
                    val titleSq: String = if (language == "sq") {
                        document.getString("sq").toString()
                    } else {
                        titleEl
                    }
                    val title: String = if (language == "pl") {
                        document.getString("pl").toString()
                    } else {
                        titleSq
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Logged only when the snapshot is null. A document that does not exist still
                    // passes the check above, and its getString calls give the text "null".
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // The specialization document one level above the service. Its per-language fields replace
        // the productsXx defaults that go into the daily product map. An add made before this read
        // returns writes the English default names.
        db
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Each field is converted with toString, so a field that is absent becomes the
                // text "null" rather than keeping its default.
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
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // If the fragment no longer has a context, the dialog is skipped. The positive
                // button has no action beyond closing the dialog.
                AlertDialog.Builder(context ?: return@addOnFailureListener)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ ->
                    }
                    .show()
            }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // replaces the default back action with navigation to the list screen, passing
        // "specialization" and "health" along.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString(
                "specialization",
                arguments?.getString("specialization").toString()
            )
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController()
                .navigate(R.id.action_healthServicesListAddFragment_to_addHealthServicesListFragment, bundle)
        }
    }

    /**
     * The listener is registered before the binding is inflated. Its results reach
     * initRecyclerView through the callback, which runs on the main thread only after this method
     * has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering the listener also builds productNext, which the first snapshot needs.
        healthServicesRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentHealthServicesListAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshot callbacks that would otherwise call requireActivity
     * and binding on a view that is gone.
     */
    override fun onDestroyView() {
        healthServicesRegistration?.remove()
        healthServicesRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to health/{health}/health/{specialization}/healthServices/{services}/health and
     * turns each document into a row, then passes the whole list to onListen. Each snapshot
     * delivers the full list, not just the changes.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Built on every registration. The if below compares two constants with their own values,
        // so productNext is assigned whenever this method runs.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .collection("healthServices")
            .document(arguments?.getString("services").toString()).collection("health")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // Listener errors end the callback without changing the shown list, and the
                    // registration stays in place.
                    return@addSnapshotListener
                }
                // aFragmentView is shared state set in onStart. While it names another screen,
                // snapshots are ignored.
                if (aFragmentView == "HealthServicesListAddFragment") {
                    // Rows are built only when the running package name equals productNext. Any
                    // other package name falls through the when, and the list is never filled.
                    when (requireActivity().packageName) {
                        productNext -> {
                            val items = mutableListOf<Item>()

                            (value ?: return@addSnapshotListener).documents.forEach {
                                val id = it.id
                                // Documents that cannot be mapped to HealthServicesListAdd are
                                // skipped. The others keep their Firestore id as the item uid,
                                // which later names the services document in the writes.
                                val healthServicesListAdd = it.toObject(HealthServicesListAdd::class.java) ?: return@forEach
                                items.add(HealthServicesListAddItem(id, healthServicesListAdd, requireActivity()))
                            }
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Each snapshot builds a new LinearLayoutManager, GroupAdapter and Section, so the list is
     * replaced as a whole rather than diffed, and the click listener is attached again each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.healthServicesListAddRecycler
            .apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    countrySection = Section(item)
                    // Safe to force-unwrap here, since countrySection was assigned on the line
                    // above within the same call.
                    add(countrySection!!)
                    setOnItemClickListener(onItemClick)
                }
            }
    }

    /**
     * Exposes the same Firestore instance that this fragment uses for its reads and writes.
     */
    fun getDb(): FirebaseFirestore {
        return db
    }

    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, no capabilities, or only some other
     * transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

    /**
     * Reads users/{uid} once and passes the mapped profile to onComplete. With no signed-in user
     * the path becomes users/null.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        val currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        val uid = currentUser?.uid

        firestoreInstance
            .document("users/$uid" + "")
            .get()
            .addOnSuccessListener {
                // toObject returns null for a document that does not exist, and in that case
                // onComplete is never called, so the lateinit fields stay unset. A failed read has
                // no failure listener and likewise leaves them unset, which is why the add button
                // checks country.
                val post = it.toObject(UsersJobAdd::class.java)

                if (post != null)
                    onComplete(post)
            }
    }
}
