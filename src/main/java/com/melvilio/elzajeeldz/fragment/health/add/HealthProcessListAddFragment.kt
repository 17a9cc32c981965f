/*
 * Lists the health items stored under the process picked on the previous screen and lets the
 * signed-in user price one of them, then saves that entry to several Firestore paths. onCreateView
 * registers a snapshot listener whose rebuilt item lists go to initRecyclerView, and onDestroyView
 * removes it. onStart and onViewCreated load the user's profile into fields through
 * getUsersJobAdd. onViewCreated also reads the process document for the action bar title and its
 * parent specialization document for per-language names. A tap on an item opens a price dialog,
 * and its Add button combines the item, those names and the profile fields into maps written to
 * the daily, users and maps collections. Only the success of the country-level maps write closes
 * the dialog and navigates away.
 */
package com.melvilio.elzajeeldz.fragment.health.add

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthProcessListAddBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.health.add.HealthProcessListAdd
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthProcessListAddItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The navigation arguments "health", "specialization" and "process" are read again at each use and
 * never cached. When an argument or the whole bundle is missing, the getString(...).toString()
 * chain yields the text "null", and that text becomes part of the Firestore path.
 */
class HealthProcessListAddFragment : Fragment() {

    /**
     * These lateinit profile fields are assigned only inside the getUsersJobAdd callbacks. Reading
     * one before the profile document arrives throws UninitializedPropertyAccessException, which
     * is why the Add button checks profileImage first.
     */
    private lateinit var usersName: String
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String
    /**
     * Rating, coordinates and level keep 0.0 or 0 until a profile callback overwrites them. The
     * coordinates are copied into the daily entry as they stand when Add is pressed.
     */
    private var ratingBarVar: Double = 0.0
    private var latitudeVar: Double = 0.0
    private var longitudeVar: Double = 0.0
    private var level: Int = 0
    private lateinit var userSector: String
    /**
     * These two are nullable because they take jobDaily and occupation from the profile model as
     * they come.
     */
    private var userJob: String? = null
    private var userOccupation: String? = null
    /**
     * animalsControl starts empty and is rebuilt from the constant pieces below each time
     * healthSpecializationListener runs.
     */
    private var animalsControl:String = ""
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only in healthSpecializationListener, which runs from onCreateView before any
     * snapshot arrives, so it is set before the comparison in the listener reads it.
     */
    private lateinit var productNext:String
    /**
     * This, firestoreInstance and db all resolve to the default Firestore instance, so reads and
     * writes through any of them share one client.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy(FirebaseFirestore::getInstance)
    /**
     * Evaluated when the fragment object is constructed. With no signed-in user, the !! throws
     * before any lifecycle method runs, so this screen may only be created after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Set in onCreateView. Both initRecyclerView and the navigation in the save success handler
     * reach the view through it.
     */
    private lateinit var _binding: FragmentHealthProcessListAddBinding
    /**
     * Replaced with a new Section on every snapshot, so it always refers to the latest list.
     */
    private var countrySection: Section? = null
    /**
     * The "null" text stays in place until onStart overwrites these date and time parts. They are
     * later joined into daily document paths and IDs.
     */
    private var yearNow = "null"
    private var dayNow = "null"
    /**
     * Formatted once, when the fragment is constructed, in the locale's 12-hour form. For example,
     * 15:07 becomes "3:07 PM". It is not refreshed in onStart, so every entry saved from this
     * instance carries that time.
     */
    private var timeVal: String =SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()
    private var timeValMinute: String = "null"
    private var timeValSecond: String = "null"
    private var timeValHour: String = "null"
    /**
     * Stays "null" unless the profile supplies job. It is written as the "job" field of the daily
     * entry.
     */
    private var job: String = "null"
    /**
     * Each defaults to a language name in English and is replaced at runtime by the matching field
     * of the specialization document. These values are written as the "<code>Product" fields of
     * the daily entry. If Add is pressed before that read finishes, the defaults shown here are
     * written.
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
     * Both are filled by the profile callbacks. profileImage doubles as the readiness flag checked
     * by the Add button.
     */
    private lateinit var phone: String
    private lateinit var profileImage: String
    /**
     * Used only by getUsersJobAdd.
     */
    private val firestoreInstance: FirebaseFirestore by lazy(FirebaseFirestore::getInstance)
    /**
     * Runs on every return to the foreground, so the date and time fields and the profile are
     * refreshed each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener compares this global to the screen's name and ignores snapshots
        // unless it still equals "HealthProcessListAddFragment".
        aFragmentView = "HealthProcessListAddFragment"
        // Today's year and day of year and the time name the daily entry, as the sibling add
        // screens set them.
        val now = Calendar.getInstance()
        // DAY_OF_YEAR runs from 1 to 366. Hour (0–23), minute and second are not zero-padded. At
        // 9:05:03 they become "9", "5" and "3", giving the daily document ID "9 5 3 <uid>".
        yearNow = now.get(Calendar.YEAR).toString()
        dayNow = now.get(Calendar.DAY_OF_YEAR).toString()
        timeValHour = now.get(Calendar.HOUR_OF_DAY).toString()
        timeValMinute = now.get(Calendar.MINUTE).toString()
        timeValSecond = now.get(Calendar.SECOND).toString()
        // This fetch and the one in onViewCreated both write the same fields. Whichever finishes
        // last sets the final values.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            level = it.products
            city = it.city
            state = it.state
            country = it.country
            latitudeVar = it.latitudeVar
            longitudeVar = it.longitudeVar
        }

    }

    /**
     * Starts two independent reads and registers the back handler. The reads finish in any order,
     * and their results go into the action bar and the products fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same profile fetch is repeated here, so the fields can fill in even if onStart's
        // request has not completed.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            level = it.products
            city = it.city
            state = it.state
            country = it.country
            latitudeVar = it.latitudeVar
            longitudeVar = it.longitudeVar
        }
        // Points at health/{health}/health/{specialization}/healthEquipment/{process}. This is the
        // same document whose "health" subcollection feeds the list.
        val docRef = db.collection("health").document(arguments?.getString("health").toString()).collection("health").document(arguments?.getString("specialization").toString()).collection("healthEquipment").document(arguments?.getString("process").toString())
        docRef.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Stays "specialization" when language matches none of the codes below. When
                    // the code matches but the document lacks that field, getString gives null and
                    // toString() turns it into "null".
                    var title = "specialization"
                    // Every check runs in turn, but the codes are distinct, so at most one
                    // assigns. For example, language "fr" reads the "fr" field.
                    if (language == "ar") {
                        title = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        title = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        title = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = documentSnapshot.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = documentSnapshot.getString("pl").toString()
                    }

                    // If the host activity is gone or is not an AppCompatActivity, or it has no
                    // support action bar, the title is skipped.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")

                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // This is the parent specialization document. Its per-language fields name the
        // specialization and are stored with each daily entry.
        val dbLanguages = db.collection("health").document(arguments?.getString("health").toString()).collection("health").document(arguments?.getString("specialization").toString())
        dbLanguages.get()
            .addOnSuccessListener { documentSnapshot ->
                Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                // If the document does not exist, every getString returns null, and each field
                // becomes the text "null" rather than keeping its default.
                productsAr = documentSnapshot.getString("ar").toString()
                productsEn = documentSnapshot.getString("en").toString()
                productsEl = documentSnapshot.getString("el").toString()
                productsEs = documentSnapshot.getString("es").toString()
                productsFr = documentSnapshot.getString("fr").toString()
                productsFa = documentSnapshot.getString("fa").toString()
                productsPa = documentSnapshot.getString("pa").toString()
                productsPl = documentSnapshot.getString("pl").toString()
                productsPs = documentSnapshot.getString("ps").toString()
                productsPt = documentSnapshot.getString("pt").toString()
                productsBn = documentSnapshot.getString("bn").toString()
                productsMs = documentSnapshot.getString("ms").toString()
                productsUk = documentSnapshot.getString("uk").toString()
                productsUr = documentSnapshot.getString("ur").toString()
                productsDe = documentSnapshot.getString("de").toString()
                productsTr = documentSnapshot.getString("tr").toString()
                productsHi = documentSnapshot.getString("hi").toString()
                productsZh = documentSnapshot.getString("zh").toString()
                productsRu = documentSnapshot.getString("ru").toString()
                productsVi = documentSnapshot.getString("vi").toString()
                productsIn = documentSnapshot.getString("in").toString()
                productsIt = documentSnapshot.getString("it").toString()
                productsJa = documentSnapshot.getString("ja").toString()
                productsJv = documentSnapshot.getString("jv").toString()
                productsSq = documentSnapshot.getString("sq").toString()
                productsSw = documentSnapshot.getString("sw").toString()
                productsAm = documentSnapshot.getString("am").toString()
                productsKo = documentSnapshot.getString("ko").toString()
                productsTh = documentSnapshot.getString("th").toString()
                productsTa = documentSnapshot.getString("ta").toString()
                productsTe = documentSnapshot.getString("te").toString()
                productsMr = documentSnapshot.getString("mr").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Shown only while the fragment still has a context. If it has none, the handler
                // returns and no dialog is built. The single button closes the dialog and does
                // nothing else.
                val alertDialog =
                    AlertDialog.Builder(context ?: return@addOnFailureListener)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton(
                            "get address"
                        ) { _: DialogInterface?, _: Int ->
                               }
                        .show()


            }

        // Registered with enabled set to false and tied to the view lifecycle. Back presses are
        // handled normally until isEnabled is set to true. When enabled, it goes back to the list
        // fragment with only the health and specialization arguments.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(R.id.action_healthProcessListAddFragment_to_addHealthProcessListFragment, bundle)

        }
    }

    /**
     * Held so that onDestroyView can detach the Firestore listener.
     */
    private var healthListenerRegistration: ListenerRegistration? = null
    /**
     * Uses the Kotlin extension accessor for the default Firestore instance. Every document read
     * and write in this class goes through it, except the listener and the profile fetch.
     */
    val db = Firebase.firestore
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated. Snapshot callbacks arrive later on the main
        // thread, after this method has returned, so _binding is set by the time initRecyclerView
        // uses it.
        healthListenerRegistration = healthSpecializationListener(::initRecyclerView)
        _binding = FragmentHealthProcessListAddBinding.inflate(inflater, container, false)
        val root = _binding.root

        return root
    }

    /**
     * Removing the listener here stops snapshots from rebuilding a destroyed view. A recreated
     * view registers a new one in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        healthListenerRegistration?.remove()
        healthListenerRegistration = null
    }

    /**
     * Built on first use and shared by every adapter that initRecyclerView creates. A click shows
     * the item's localized name, opens the price dialog and wires its Add and Cancel buttons.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->
        if (item is HealthProcessListAddItem) {
            // Stays empty when language matches none of the codes, so the toast and the dialog
            // title are then blank.
            var itemClicked = ""
            if (language == "ar") {
                itemClicked = item.healthProcessListAdd.ar
            }
            if (language == "en") {
                itemClicked = item.healthProcessListAdd.en
            }
            if (language == "es") {
                itemClicked = item.healthProcessListAdd.es
            }
            if (language == "fr") {
                itemClicked = item.healthProcessListAdd.fr
            }
            if (language == "pt") {
                itemClicked = item.healthProcessListAdd.pt
            }
            if (language == "zh") {
                itemClicked = item.healthProcessListAdd.zh
            }
            if (language == "hi") {
                itemClicked = item.healthProcessListAdd.hi
            }
            if (language == "fa") {
                itemClicked = item.healthProcessListAdd.fa
            }
            if (language == "de") {
                itemClicked = item.healthProcessListAdd.de
            }
            if (language == "ps") {
                itemClicked = item.healthProcessListAdd.ps
            }
            if (language == "tr") {
                itemClicked = item.healthProcessListAdd.tr
            }
            if (language == "bn") {
                itemClicked = item.healthProcessListAdd.bn
            }
            if (language == "ru") {
                itemClicked = item.healthProcessListAdd.ru
            }
            if (language == "ja") {
                itemClicked = item.healthProcessListAdd.ja
            }
            if (language == "jv") {
                itemClicked = item.healthProcessListAdd.jv
            }
            if (language == "ms") {
                itemClicked = item.healthProcessListAdd.ms
            }
            if (language == "pa") {
                itemClicked = item.healthProcessListAdd.pa
            }
            if (language == "vi") {
                itemClicked = item.healthProcessListAdd.vi
            }
            if (language == "it") {
                itemClicked = item.healthProcessListAdd.it
            }
            if (language == "ur") {
                itemClicked = item.healthProcessListAdd.ur
            }

            // The language code "in" maps to the model field ind, and in the saved maps ind is
            // written back under the key "in".
            if (language == "in") {
                itemClicked = item.healthProcessListAdd.ind
            }
            if (language == "am") {
                itemClicked = item.healthProcessListAdd.am
            }
            if (language == "sw") {
                itemClicked = item.healthProcessListAdd.sw
            }
            if (language == "ko") {
                itemClicked = item.healthProcessListAdd.ko
            }
            if (language == "uk") {
                itemClicked = item.healthProcessListAdd.uk
            }
            if (language == "sq") {
                itemClicked = item.healthProcessListAdd.sq
            }
            if (language == "pl") {
                itemClicked = item.healthProcessListAdd.pl
            }
            if (language == "el") {
                itemClicked = item.healthProcessListAdd.el
            }
            if (language == "th") {
                itemClicked = item.healthProcessListAdd.th
            }
            if (language == "ta") {
                itemClicked = item.healthProcessListAdd.ta
            }
            if (language == "te") {
                itemClicked = item.healthProcessListAdd.te
            }
            if (language == "mr") {
                itemClicked = item.healthProcessListAdd.mr
            }


            Toast.makeText(
                context,
                itemClicked,
                Toast.LENGTH_SHORT
            ).show()

            val inflater = LayoutInflater.from(context)
            // Inflated without a parent because AlertDialog.Builder.setView attaches the view
            // itself.
            val dialogView = inflater.inflate(R.layout.dialog_box_health_equipment_add, null)
            val buttonAdd =
                dialogView.findViewById<View>(R.id.buttonHealthEquipmentAdd) as Button
            val editText = dialogView.findViewById<View>(R.id.editTextHealthEquipmentAdd) as EditText
            val buttonCanceled =
                dialogView.findViewById<View>(R.id.buttonHealthEquipmentCancel) as Button
            val imagePreview =
                dialogView.findViewById<View>(R.id.imageHealthEquipmentAdd) as ImageView
            // show() returns the dialog it built, and the button handlers keep that reference so
            // they can dismiss it.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(itemClicked)
                .show()
            val healthProcessListAddItem: HealthProcessListAddItem =item
            // An empty image URL skips Glide and shows the placeholder drawable directly. A
            // non-empty URL shows the same drawable while loading.
            if (healthProcessListAddItem.healthProcessListAdd.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                        .load(healthProcessListAddItem.healthProcessListAdd.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imagePreview)
            }else {
                imagePreview.setImageResource(R.drawable.image_ss)
            }
            buttonAdd.setOnClickListener {
                val userInput = editText.text.toString()
                // All profile fields are assigned in one synchronous callback, so once
                // profileImage is set, the others the maps read are set too. Until then the tap is
                // ignored and the dialog stays open.
                if (!::profileImage.isInitialized) return@setOnClickListener
                // Only an empty field is rejected. Spaces or any other text pass and are stored as
                // a string, never parsed as a number.
                if (userInput.isEmpty()) {
                    editText.error = getString(R.string.enter_price)
                    editText.requestFocus()
                } else {
                    // This smaller map holds the price, the item's names in every language, its
                    // image and the date formatted as day/month/four-digit-year. It goes to the
                    // user's own process list and to the three maps levels.
                    val update = hashMapOf<String, Any>(
                            "price" to userInput,
                            "ar" to healthProcessListAddItem.healthProcessListAdd.ar,
                            "en" to healthProcessListAddItem.healthProcessListAdd.en,
                            "fr" to healthProcessListAddItem.healthProcessListAdd.fr,
                            "pt" to healthProcessListAddItem.healthProcessListAdd.pt,
                            "es" to healthProcessListAddItem.healthProcessListAdd.es,
                            "zh" to healthProcessListAddItem.healthProcessListAdd.zh,
                            "fa" to healthProcessListAddItem.healthProcessListAdd.fa,
                            "hi" to healthProcessListAddItem.healthProcessListAdd.hi,
                            "de" to healthProcessListAddItem.healthProcessListAdd.de,
                            "ps" to healthProcessListAddItem.healthProcessListAdd.ps,
                            "tr" to healthProcessListAddItem.healthProcessListAdd.tr,
                            "bn" to healthProcessListAddItem.healthProcessListAdd.bn,
                            "ru" to healthProcessListAddItem.healthProcessListAdd.ru,
                            "ja" to healthProcessListAddItem.healthProcessListAdd.ja,
                            "jv" to healthProcessListAddItem.healthProcessListAdd.jv,
                            "ms" to healthProcessListAddItem.healthProcessListAdd.ms,
                            "pa" to healthProcessListAddItem.healthProcessListAdd.pa,
                            "vi" to healthProcessListAddItem.healthProcessListAdd.vi,
                            "it" to healthProcessListAddItem.healthProcessListAdd.it,
                            "ur" to healthProcessListAddItem.healthProcessListAdd.ur,
                            "in" to healthProcessListAddItem.healthProcessListAdd.ind,
                            "ko" to healthProcessListAddItem.healthProcessListAdd.ko,
                            "uk" to healthProcessListAddItem.healthProcessListAdd.uk,
                            "sw" to healthProcessListAddItem.healthProcessListAdd.sw,
                            "pl" to healthProcessListAddItem.healthProcessListAdd.pl,
                            "el" to healthProcessListAddItem.healthProcessListAdd.el,
                            "am" to healthProcessListAddItem.healthProcessListAdd.am,
                            "sq" to healthProcessListAddItem.healthProcessListAdd.sq,
                            "th" to healthProcessListAddItem.healthProcessListAdd.th,
                            "ta" to healthProcessListAddItem.healthProcessListAdd.ta,
                            "te" to healthProcessListAddItem.healthProcessListAdd.te,
                            "mr" to healthProcessListAddItem.healthProcessListAdd.mr,
                            "image" to healthProcessListAddItem.healthProcessListAdd.image,
                            "date" to SimpleDateFormat(
                                "dd/MM/yyyy",
                                Locale.getDefault()
                            ).format(Date())
                    )
                    // This map holds the same item data plus the item's document ID, the
                    // specialization names from the products fields, the user's profile fields,
                    // the construction time and the item's codeRef. It feeds the two daily feeds.
                    val healthProcessList = hashMapOf<String, Any>(
                        "productsTypeVal" to healthProcessListAddItem.uid,
                        "price" to userInput,
                            "ar" to healthProcessListAddItem.healthProcessListAdd.ar,
                            "en" to healthProcessListAddItem.healthProcessListAdd.en,
                            "fr" to healthProcessListAddItem.healthProcessListAdd.fr,
                            "pt" to healthProcessListAddItem.healthProcessListAdd.pt,
                            "es" to healthProcessListAddItem.healthProcessListAdd.es,
                            "zh" to healthProcessListAddItem.healthProcessListAdd.zh,
                            "fa" to healthProcessListAddItem.healthProcessListAdd.fa,
                            "hi" to healthProcessListAddItem.healthProcessListAdd.hi,
                            "de" to healthProcessListAddItem.healthProcessListAdd.de,
                            "ps" to healthProcessListAddItem.healthProcessListAdd.ps,
                            "tr" to healthProcessListAddItem.healthProcessListAdd.tr,
                            "bn" to healthProcessListAddItem.healthProcessListAdd.bn,
                            "ru" to healthProcessListAddItem.healthProcessListAdd.ru,
                            "ja" to healthProcessListAddItem.healthProcessListAdd.ja,
                            "jv" to healthProcessListAddItem.healthProcessListAdd.jv,
                            "ms" to healthProcessListAddItem.healthProcessListAdd.ms,
                            "pa" to healthProcessListAddItem.healthProcessListAdd.pa,
                            "vi" to healthProcessListAddItem.healthProcessListAdd.vi,
                            "it" to healthProcessListAddItem.healthProcessListAdd.it,
                            "ur" to healthProcessListAddItem.healthProcessListAdd.ur,
                            "th" to healthProcessListAddItem.healthProcessListAdd.th,
                            "ta" to healthProcessListAddItem.healthProcessListAdd.ta,
                            "te" to healthProcessListAddItem.healthProcessListAdd.te,
                            "mr" to healthProcessListAddItem.healthProcessListAdd.mr,
                            "in" to healthProcessListAddItem.healthProcessListAdd.ind,
                            "ko" to healthProcessListAddItem.healthProcessListAdd.ko,
                            "uk" to healthProcessListAddItem.healthProcessListAdd.uk,
                            "sw" to healthProcessListAddItem.healthProcessListAdd.sw,
                            "pl" to healthProcessListAddItem.healthProcessListAdd.pl,
                            "el" to healthProcessListAddItem.healthProcessListAdd.el,
                            "am" to healthProcessListAddItem.healthProcessListAdd.am,
                            "sq" to healthProcessListAddItem.healthProcessListAdd.sq,
                            "image" to healthProcessListAddItem.healthProcessListAdd.image,
                            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                                Date()
                            ),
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
                        "codeRef" to healthProcessListAddItem.healthProcessListAdd.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // Path: daily/{year}/{dayOfYear}/{country}/{state}/{city}/main/{H M S uid}.
                    // The ID comes from the time parts set in onStart, so a second Add before the
                    // next onStart merges into the same document.
                    db.collection("daily").document(yearNow).collection(dayNow)
                        .document(country).collection(state)
                        .document(city).collection("main").document(timeValHour+" "+timeValMinute+" "+timeValSecond+" "+currentUsersId)
                        .set(healthProcessList, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // The same entry under the same ID, with the fixed name "health" in place of
                    // the city document. This yields one feed per state.
                    db.collection("daily").document(yearNow).collection(dayNow)
                        .document(country).collection(state)
                        .document("health").collection("main").document(timeValHour + " " + timeValMinute + " " + timeValSecond + " " + currentUsersId)
                        .set(healthProcessList, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    // Keyed by the item's document ID, so pricing the same item again merges over
                    // the previous price. The !! throws if the item was built without an ID.
                    db.collection("users").document(currentUsersId).collection("health")
                        .document(arguments?.getString("health").toString())
                        .collection("process").document(healthProcessListAddItem.uid!!)
                        .set(update, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }



                    // City level:
                    // maps/{country}/state/{state}/city/{city}/health/.../process/{process}/health/{itemUid}/health/{currentUsersId}.
                    // This holds one document per user for each item.
                    db.collection("maps").document(country).collection("state").document(state)
                        .collection("city").document(city)
                        .collection("health").document(arguments?.getString("health").toString())
                        .collection("health").document(arguments?.getString("specialization").toString())
                        .collection("process").document(arguments?.getString("process").toString())
                        .collection("health").document(healthProcessListAddItem.uid!!).collection(
                        "health"
                    ).document(currentUsersId)
                        .set(update, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    // The same entry one level up, under the state and without the city.
                    db.collection("maps").document(country).collection("state").document(state)
                        .collection("health").document(arguments?.getString("health").toString())
                        .collection("health").document(arguments?.getString("specialization").toString())
                        .collection("process").document(arguments?.getString("process").toString())
                        .collection("health").document(healthProcessListAddItem.uid!!).collection(
                            "health"
                        ).document(currentUsersId)
                        .set(update, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }


                    // The country-level copy. Of all the writes, only this one has a success
                    // handler that moves on. The writes are started independently and are not
                    // awaited, so the earlier ones may still be pending or may have failed when
                    // this one succeeds.
                    db.collection("maps").document(country).collection("health")
                            .document(arguments?.getString("health").toString())
                            .collection("health").document(arguments?.getString("specialization").toString())
                            .collection("process").document(arguments?.getString("process").toString())
                            .collection("health").document(healthProcessListAddItem.uid!!).collection(
                                "health"
                            ).document(currentUsersId)
                            .set(update, SetOptions.merge())
                            .addOnSuccessListener {
                                // Navigates with health and specialization only and drops process.
                                // The target fragment then opens at the specialization level.
                                val action = Bundle()
                                action.putString("specialization", arguments?.getString("specialization").toString())
                                action.putString("health", arguments?.getString("health").toString())
                                _binding.root.findNavController().navigate(
                                    R.id.action_healthProcessListAddFragment_to_addHealthProcessFragment,
                                    action
                                )
                                // Runs only after a successful country write. If that write fails,
                                // the dialog stays open and Add can be pressed again, repeating
                                // all the writes.
                                dialog.dismiss()
                                Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    ContentValues.TAG,
                                    "Error writing document",
                                    e
                                )
                            }
                }
            }
            // Cancel closes the dialog without writing anything.
            buttonCanceled.setOnClickListener {
                dialog.dismiss()
            }
        }
    } }

    /**
     * Attaches a listener to the process document's "health" subcollection and passes a freshly
     * built item list to onListen on each snapshot. The caller owns the returned registration and
     * must remove it.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from pieces; the list is only filled when it matches.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides of this test are private constants equal to the compared text, so the
        // condition always holds and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens on health/{health}/health/{specialization}/healthEquipment/{process}/health.
        // Each document in it becomes one row.
        return firestoreInstantiate.collection("health")
                .document(arguments?.getString("health").toString())
                .collection("health").document(arguments?.getString("specialization").toString())
                .collection("healthEquipment").document(arguments?.getString("process").toString()
                ).collection("health")
                .addSnapshotListener { querySnapshot, error ->
                    if (error != null) return@addSnapshotListener
                        // Snapshots that arrive while the global screen name has a different value
                        // are ignored, leaving the current list as it was.
                        if (aFragmentView == "HealthProcessListAddFragment") {
                            // When the running package name differs from the assembled value, no
                            // list is built and the RecyclerView is never filled.
                            if(requireActivity().packageName == productNext) {
                            val items = mutableListOf<Item>()
                            // A missing snapshot with no error also returns without updating.
                            val documents = (querySnapshot ?: return@addSnapshotListener).documents
                            documents.forEach {
                                val uid = it.id
                                // Documents that toObject cannot map are skipped. The document ID
                                // travels with each item and later becomes productsTypeVal and the
                                // path key for the price writes.
                                it.toObject(HealthProcessListAdd::class.java)?.let { it1 ->
                                        items.add(
                                                HealthProcessListAddItem(
                                                        uid,
                                                        it1,
                                                        requireActivity()
                                                )
                                        )
                                }
                            }
                                // Every snapshot passes the whole list again, not only the
                                // changes, so initRecyclerView rebuilds the rows from scratch.
                                onListen(items)
                        }
                    }
                }
    }


    /**
     * Creates a new layout manager and a new adapter on every call. Each snapshot therefore
     * replaces the list, and the scroll position starts at the top again.
     */
    fun initRecyclerView(item: List<Item>) {
        _binding.healthProcessListAddRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }





    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. If the fragment is
     * detached, context is null and the cast throws, so call it only while attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} and calls onComplete only when the document maps to UsersJobAdd. A missing
     * document or a failed read leaves every profile field as it was, with no callback and no
     * error shown. With no signed-in user the path becomes "users/null".
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance
                .document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
                .get().addOnSuccessListener {
                    it.toObject(UsersJobAdd::class.java)?.let { it1 ->
                        onComplete(it1)
                    }
                }
    }

}
