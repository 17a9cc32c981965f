/*
 * Shows a live list of daily tourist entries read from Firestore and opens detail dialogs for
 * them. onCreateView registers a snapshot listener on the collection for the current calendar year
 * and day of the year, under the global mainCountry and mainState; each accepted snapshot is
 * mapped to MainDailyItem objects and handed to initRecyclerView, which installs a new Groupie
 * adapter wired to onItemClick and onItemLongClick. Snapshots are applied only while the global
 * aFragmentView, set in onStart, names this fragment, and only when the running package name
 * equals the string productListener assembles. The tap dialog lets the viewer toggle a favorite
 * stored as two mirrored documents, dial the merchant or open a map, and it fills localized job,
 * state and city names by the global language code; the long-press dialog shows name, address,
 * price and rating. Horizontal swipes on the list navigate to neighbouring fragments, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMainTouristBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import java.util.Calendar

class MainTouristFragment : Fragment() {

    /**
     * Set in onCreateView only after productListener has been registered, so initRecyclerView
     * relies on the snapshot callback arriving after onCreateView has returned; any read before
     * the assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainTouristBinding
    /**
     * Holds the first three fragments joined together; only productListener writes it, and it then
     * becomes the prefix of productNext.
     */
    private lateinit var animalsControl: String
    /**
     * The expected package name, compared with requireActivity().packageName in the snapshot
     * listener; productListener assigns it before registering that listener, so the comparison
     * finds it set.
     */
    private lateinit var productNext: String

    /**
     * Serves the profile reads in getUsersJobAdd, while firestoreInstantiate serves the daily
     * listener and db serves the dialogs. FirebaseFirestore.getInstance() and Firebase.firestore
     * both return the default app's instance, so all three share one client and its cache.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns profileImage paths into StorageReference objects, which Glide then loads in both
     * dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Handle of the single snapshot listener for the current view; it is assigned in onCreateView
     * and removed and cleared in onDestroyView, so a recreated view starts a fresh listener
     * instead of stacking a second one.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Filled from the profile document by the callback started in onStart.
     */
    private var userOccupation: String? = null
    /**
     * Resolved once, when the fragment object is constructed: the !! throws a NullPointerException
     * if no user is signed in at that moment. Every favorite path in the tap dialog uses this id
     * as the viewer's uid.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Initialising this forces the lazy firestoreInstance at construction time.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * These profile fields stay null until the asynchronous read started in onStart answers, and
     * they are refreshed each time onStart runs.
     */
    private var profileImage: String? = null
    private var usersName: String? = null
    private var phone: String? = null
    private var userSector: String? = null

    /**
     * Seven fragments that productListener joins in the order animalsJob, animalsUsers,
     * animalsProduct, phoneUsers, passwordUsers, nextProducts, control to build productNext.
     * Editing any one changes the package name the listener accepts, and on a mismatch the list is
     * never built.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * The text "null" marks a date part that has not been read yet. productListener and onStart
     * both overwrite these with Calendar fields, and yearNow and dayOfYearNow become the document
     * and collection ids in the daily path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Replaced by a new Section on every initRecyclerView call; the previous section is dropped
     * along with its adapter.
     */
    private var productSection: Section? = null

    /**
     * Default Firestore instance that the dialogs use for favorites, job names, map names and
     * ratings.
     */
    val db = Firebase.firestore
    /**
     * Location and job for the fragment, holding "null" until a profile read answers; both onStart
     * and productListener start such reads. Inside onItemClick, local TextViews named state, city
     * and job shadow these fields, so those blocks write to views and not to these fields.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"

    /**
     * Copies of preference values, reloaded in onStart from the "idiosyncrasy" file and kept as
     * strings; "false" and "dialog" are used when a key is absent.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Tap handler for the list. It ignores items that are not MainDailyItem, shows the localized
     * entry name as a toast, and then builds a dialog whose buttons act on the item's merchant.
     * Four Firestore reads start without waiting for each other, for the favorite flag and for the
     * job, state and city names. Each one fills its own view whenever it answers, in any order,
     * while the dialog is already on screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainDailyItem) {
            // Chosen by comparing the global language with 32 codes. Each code maps to the
            // MainDaily property of the same name except "in", which reads ind; for example,
            // language "in" yields mainDaily.ind. The comparison is exact, so a regional form such
            // as "pt-BR" matches none of the codes.
            var toastProcession = ""
            if (language == "ar") toastProcession = (item as MainDailyItem).mainDaily.ar
            if (language == "en") toastProcession = (item as MainDailyItem).mainDaily.en
            if (language == "es") toastProcession = (item as MainDailyItem).mainDaily.es
            if (language == "fr") toastProcession = (item as MainDailyItem).mainDaily.fr
            if (language == "pt") toastProcession = (item as MainDailyItem).mainDaily.pt
            if (language == "zh") toastProcession = (item as MainDailyItem).mainDaily.zh
            if (language == "hi") toastProcession = (item as MainDailyItem).mainDaily.hi
            if (language == "fa") toastProcession = (item as MainDailyItem).mainDaily.fa
            if (language == "de") toastProcession = (item as MainDailyItem).mainDaily.de
            if (language == "ps") toastProcession = (item as MainDailyItem).mainDaily.ps
            if (language == "tr") toastProcession = (item as MainDailyItem).mainDaily.tr
            if (language == "bn") toastProcession = (item as MainDailyItem).mainDaily.bn
            if (language == "ru") toastProcession = (item as MainDailyItem).mainDaily.ru
            if (language == "ja") toastProcession = (item as MainDailyItem).mainDaily.ja
            if (language == "jv") toastProcession = (item as MainDailyItem).mainDaily.jv
            if (language == "ms") toastProcession = (item as MainDailyItem).mainDaily.ms
            if (language == "pa") toastProcession = (item as MainDailyItem).mainDaily.pa
            if (language == "vi") toastProcession = (item as MainDailyItem).mainDaily.vi
            if (language == "it") toastProcession = (item as MainDailyItem).mainDaily.it
            if (language == "ur") toastProcession = (item as MainDailyItem).mainDaily.ur
            if (language == "in") toastProcession = (item as MainDailyItem).mainDaily.ind
            if (language == "am") toastProcession = (item as MainDailyItem).mainDaily.am
            if (language == "sw") toastProcession = (item as MainDailyItem).mainDaily.sw
            if (language == "ko") toastProcession = (item as MainDailyItem).mainDaily.ko
            if (language == "uk") toastProcession = (item as MainDailyItem).mainDaily.uk
            if (language == "sq") toastProcession = (item as MainDailyItem).mainDaily.sq
            if (language == "pl") toastProcession = (item as MainDailyItem).mainDaily.pl
            if (language == "el") toastProcession = (item as MainDailyItem).mainDaily.el
            if (language == "th") toastProcession = (item as MainDailyItem).mainDaily.th
            if (language == "ta") toastProcession = (item as MainDailyItem).mainDaily.ta
            if (language == "te") toastProcession = (item as MainDailyItem).mainDaily.te
            if (language == "mr") toastProcession = (item as MainDailyItem).mainDaily.mr
            // The toast appears before the dialog and shows the same localized text that later
            // fills the name view.
            Toast.makeText(context, toastProcession, Toast.LENGTH_SHORT).show()
            // Inflated with a null parent, so the layout params declared on the XML root are not
            // applied.
            val dialogBoxLayout = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val name: TextView = dialogBoxLayout.findViewById(R.id.textDialogMainInformationName)
            val state: TextView = dialogBoxLayout.findViewById(R.id.textDialogMainInformationState)
            val city: TextView = dialogBoxLayout.findViewById(R.id.textDialogMainInformationCity)
            val job: TextView = dialogBoxLayout.findViewById(R.id.textDialogMainInformationJob)
            val image: ImageView = dialogBoxLayout.findViewById(R.id.imageDialogMainInformation)
            val buttonOk: Button = dialogBoxLayout.findViewById(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation: FloatingActionButton = dialogBoxLayout.findViewById(R.id.btnDialogMainInformationLocation)
            val btnDialogMainInformationFavorite: FloatingActionButton = dialogBoxLayout.findViewById(R.id.btnDialogMainInformationFavorite)
            val btnDialogMainInformationPhone: FloatingActionButton = dialogBoxLayout.findViewById(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite: FloatingActionButton = dialogBoxLayout.findViewById(R.id.btnAddDialogMainInformationFavorite)

            // show() builds and displays the dialog in one call, and the returned instance is kept
            // so the OK button can dismiss it. The title shows the raw merchant name, while the
            // name view gets the localized entry name.
            val builderDialog = AlertDialog.Builder(this.context).setView(dialogBoxLayout)
            val alertDialog = builderDialog.setTitle((item as MainDailyItem).mainDaily.name).show()

            // A non-empty profileImage is treated as a Storage path and loaded through Glide with
            // image_ss as placeholder; an empty one skips the network and shows image_ss directly.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                val gsReference: StorageReference = storageInstance.getReference(item.mainDaily.profileImage)
                GlideApp.with(requireContext()).load(gsReference).placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            // Captured by the read callback below; it matters only inside that callback, because
            // the read answers after this handler has returned.
            var varFavorite = ""
            // Favorite marker path: users/{viewer uid}/TouristFavorite/{enProduct}/favorite
            // seller/{merchant uid}. The add and remove buttons below write and delete this same
            // document, so the three paths must stay identical.
            val errorReference = db.collection("users").document(currentUsersId).collection("TouristFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)

            errorReference.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            // When the document or its field is missing, getString returns null
                            // and toString turns it into the text "null", which is not "1"; an
                            // entry that was never favorited therefore shows the add button.
                            varFavorite = document.getString("varFavorite").toString()
                            // Only the exact text "1", which the add button writes, counts as
                            // favorited. Exactly one of the two buttons is made visible here; if
                            // the read fails, neither is touched and both keep the visibility set
                            // in the layout.
                            if (varFavorite == "1") {
                                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                            } else {
                                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // Builds one map and writes it twice: once as the viewer's favorite seller and once as
            // the merchant's favorite Subscribers entry. The map copies the location, all 32
            // localized names (the "in" key takes ind), the merchant's details and coordinates,
            // and varFavorite "1", which is the value the read above checks.
            btnAddDialogMainInformationFavorite.setOnClickListener {
                val docData = hashMapOf(
                        "city" to (item as MainDailyItem).mainDaily.city,
                        "country" to (item as MainDailyItem).mainDaily.country,
                        "state" to (item as MainDailyItem).mainDaily.state,
                        "ar" to (item as MainDailyItem).mainDaily.ar,
                        "en" to (item as MainDailyItem).mainDaily.en,
                        "fr" to (item as MainDailyItem).mainDaily.fr,
                        "pt" to (item as MainDailyItem).mainDaily.pt,
                        "es" to (item as MainDailyItem).mainDaily.es,
                        "zh" to (item as MainDailyItem).mainDaily.zh,
                        "fa" to (item as MainDailyItem).mainDaily.fa,
                        "hi" to (item as MainDailyItem).mainDaily.hi,
                        "de" to (item as MainDailyItem).mainDaily.de,
                        "ps" to (item as MainDailyItem).mainDaily.ps,
                        "tr" to (item as MainDailyItem).mainDaily.tr,
                        "bn" to (item as MainDailyItem).mainDaily.bn,
                        "ru" to (item as MainDailyItem).mainDaily.ru,
                        "ja" to (item as MainDailyItem).mainDaily.ja,
                        "jv" to (item as MainDailyItem).mainDaily.jv,
                        "ms" to (item as MainDailyItem).mainDaily.ms,
                        "pa" to (item as MainDailyItem).mainDaily.pa,
                        "vi" to (item as MainDailyItem).mainDaily.vi,
                        "it" to (item as MainDailyItem).mainDaily.it,
                        "ur" to (item as MainDailyItem).mainDaily.ur,
                        "in" to (item as MainDailyItem).mainDaily.ind,
                        "uk" to (item as MainDailyItem).mainDaily.uk,
                        "pl" to (item as MainDailyItem).mainDaily.pl,
                        "sq" to (item as MainDailyItem).mainDaily.sq,
                        "sw" to (item as MainDailyItem).mainDaily.sw,
                        "am" to (item as MainDailyItem).mainDaily.am,
                        "el" to (item as MainDailyItem).mainDaily.el,
                        "ko" to (item as MainDailyItem).mainDaily.ko,
                        "th" to (item as MainDailyItem).mainDaily.th,
                        "ta" to (item as MainDailyItem).mainDaily.ta,
                        "te" to (item as MainDailyItem).mainDaily.te,
                        "mr" to (item as MainDailyItem).mainDaily.mr,
                        "sector" to (item as MainDailyItem).mainDaily.sector,
                        "phone" to (item as MainDailyItem).mainDaily.phone,
                        "merchant" to (item as MainDailyItem).mainDaily.name,
                        "merchant_uid" to (item as MainDailyItem).mainDaily.currentUserUid,
                        "image" to (item as MainDailyItem).mainDaily.profileImage,
                        "latitude" to (item as MainDailyItem).mainDaily.latitudeVar,
                        "longitude" to (item as MainDailyItem).mainDaily.longitudeVar,
                        "varFavorite" to "1"
                )
                // set overwrites the whole document, so adding the favorite again refreshes every
                // copied field from the current item.
                listUser.document(currentUsersId).collection("TouristFavorite").document(item.mainDaily.enProduct).collection("favorite seller").document((item as MainDailyItem).mainDaily.currentUserUid)
                        .set(docData)
                        .addOnSuccessListener { Log.d("TAG", dialogBoxLayout.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", dialogBoxLayout.context.getString(R.string.Error_writing_document), e) }
                // Mirror copy under the merchant's user document, keyed by the viewer's uid. The
                // two writes are independent: one can succeed while the other fails, and neither
                // is rolled back.
                listUser.document((item as MainDailyItem).mainDaily.currentUserUid).collection("TouristFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers").document(currentUsersId)
                        .set(docData)
                        .addOnSuccessListener { Log.d("TAG", dialogBoxLayout.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", dialogBoxLayout.context.getString(R.string.Error_writing_document), e) }
                // The buttons and the toast change at once, without waiting for either write; a
                // failure is only logged, so the dialog can show a state that the database does
                // not hold.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Deletes both mirrored documents, using the same paths as the add button. Firestore
            // reports success when deleting a document that does not exist, so a press after a
            // partial add clears whatever copy remains. The success log reuses the "written"
            // message string.
            btnDialogMainInformationFavorite.setOnClickListener {
                listUser.document(currentUsersId).collection("TouristFavorite").document((item as MainDailyItem).mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", dialogBoxLayout.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", dialogBoxLayout.context.getString(R.string.Error_writing_document), e) }
                listUser.document((item as MainDailyItem).mainDaily.currentUserUid).collection("TouristFavorite").document(item.mainDaily.enProduct).collection("favorite Subscribers").document(currentUsersId)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", dialogBoxLayout.context.getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", dialogBoxLayout.context.getString(R.string.Error_writing_document), e) }
                btnDialogMainInformationFavorite.visibility = View.GONE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            name.text = toastProcession
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed. Uri.encode escapes characters such as # so they
            // stay part of the number instead of ending the URI.
            btnDialogMainInformationPhone.setOnClickListener {
                val phoneUser = (item as MainDailyItem).mainDaily.phone
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneUser))))
            }
            buttonOk.setOnClickListener { alertDialog.dismiss() }
            // Opens a maps search for "latitude,longitude" through ACTION_VIEW, and whichever app
            // handles that URL shows it. If either coordinate is exactly 0.0 nothing happens:
            // latitude 36.7 with longitude 0.0 does nothing, because both must differ from zero.
            btnDialogMainInformationLocation.setOnClickListener {
                val latitude = (item as MainDailyItem).mainDaily.latitudeVar
                val longitude = (item as MainDailyItem).mainDaily.longitudeVar
                if (latitude != 0.0 && longitude != 0.0) {
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                }
            }
            // The sector value names both the document and the subcollection under "job", and the
            // job value names the document inside it: job/{sector}/{sector}/{job}.
            val errorJob = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector).document(item.mainDaily.job)
            errorJob.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            // Each language code is also the field name read from the document,
                            // including "in"; the item, by contrast, maps "in" to the ind
                            // property. A missing field makes getString return null, and toString
                            // puts the text "null" into the view.
                            if (language == "ar") job.text = document.getString("ar").toString()
                            if (language == "en") job.text = document.getString("en").toString()
                            if (language == "es") job.text = document.getString("es").toString()
                            if (language == "fr") job.text = document.getString("fr").toString()
                            if (language == "pt") job.text = document.getString("pt").toString()
                            if (language == "zh") job.text = document.getString("zh").toString()
                            if (language == "hi") job.text = document.getString("hi").toString()
                            if (language == "fa") job.text = document.getString("fa").toString()
                            if (language == "it") job.text = document.getString("it").toString()
                            if (language == "vi") job.text = document.getString("vi").toString()
                            if (language == "th") job.text = document.getString("th").toString()
                            if (language == "te") job.text = document.getString("te").toString()
                            if (language == "ta") job.text = document.getString("ta").toString()
                            if (language == "mr") job.text = document.getString("mr").toString()
                            if (language == "jv") job.text = document.getString("jv").toString()
                            if (language == "pa") job.text = document.getString("pa").toString()
                            if (language == "bn") job.text = document.getString("bn").toString()
                            if (language == "ru") job.text = document.getString("ru").toString()
                            if (language == "ja") job.text = document.getString("ja").toString()
                            if (language == "tr") job.text = document.getString("tr").toString()
                            if (language == "de") job.text = document.getString("de").toString()
                            if (language == "ps") job.text = document.getString("ps").toString()
                            if (language == "ur") job.text = document.getString("ur").toString()
                            if (language == "ms") job.text = document.getString("ms").toString()
                            if (language == "th") job.text = document.getString("th").toString()
                            if (language == "te") job.text = document.getString("te").toString()
                            if (language == "ta") job.text = document.getString("ta").toString()
                            if (language == "mr") job.text = document.getString("mr").toString()
                            if (language == "in") job.text = document.getString("in").toString()
                            if (language == "uk") job.text = document.getString("uk").toString()
                            if (language == "am") job.text = document.getString("am").toString()
                            if (language == "sw") job.text = document.getString("sw").toString()
                            if (language == "ko") job.text = document.getString("ko").toString()
                            if (language == "el") job.text = document.getString("el").toString()
                            if (language == "sq") job.text = document.getString("sq").toString()
                            if (language == "pl") job.text = document.getString("pl").toString()
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // Localized state name read from maps/{country}/state/{state} and written to the view
            // in the same way as the job name.
            val errorState = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state)
            errorState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") state.text = document.getString("ar").toString()
                            if (language == "en") state.text = document.getString("en").toString()
                            if (language == "es") state.text = document.getString("es").toString()
                            if (language == "fr") state.text = document.getString("fr").toString()
                            if (language == "pt") state.text = document.getString("pt").toString()
                            if (language == "zh") state.text = document.getString("zh").toString()
                            if (language == "hi") state.text = document.getString("hi").toString()
                            if (language == "fa") state.text = document.getString("fa").toString()
                            if (language == "it") state.text = document.getString("it").toString()
                            if (language == "vi") state.text = document.getString("vi").toString()
                            if (language == "th") state.text = document.getString("th").toString()
                            if (language == "te") state.text = document.getString("te").toString()
                            if (language == "ta") state.text = document.getString("ta").toString()
                            if (language == "mr") state.text = document.getString("mr").toString()
                            if (language == "jv") state.text = document.getString("jv").toString()
                            if (language == "pa") state.text = document.getString("pa").toString()
                            if (language == "bn") state.text = document.getString("bn").toString()
                            if (language == "ru") state.text = document.getString("ru").toString()
                            if (language == "ja") state.text = document.getString("ja").toString()
                            if (language == "tr") state.text = document.getString("tr").toString()
                            if (language == "de") state.text = document.getString("de").toString()
                            if (language == "ps") state.text = document.getString("ps").toString()
                            if (language == "ur") state.text = document.getString("ur").toString()
                            if (language == "ms") state.text = document.getString("ms").toString()
                            if (language == "th") state.text = document.getString("th").toString()
                            if (language == "te") state.text = document.getString("te").toString()
                            if (language == "ta") state.text = document.getString("ta").toString()
                            if (language == "mr") state.text = document.getString("mr").toString()
                            if (language == "in") state.text = document.getString("in").toString()
                            if (language == "uk") state.text = document.getString("uk").toString()
                            if (language == "am") state.text = document.getString("am").toString()
                            if (language == "sw") state.text = document.getString("sw").toString()
                            if (language == "ko") state.text = document.getString("ko").toString()
                            if (language == "el") state.text = document.getString("el").toString()
                            if (language == "sq") state.text = document.getString("sq").toString()
                            if (language == "pl") state.text = document.getString("pl").toString()
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // City documents sit under their state, at maps/{country}/state/{state}/city/{city},
            // so the item's country, state and city must all match existing ids for the name to
            // load.
            val errorCity = db.collection("maps").document(item.mainDaily.country).collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)
            errorCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") city.text = document.getString("ar").toString()
                            if (language == "en") city.text = document.getString("en").toString()
                            if (language == "es") city.text = document.getString("es").toString()
                            if (language == "fr") city.text = document.getString("fr").toString()
                            if (language == "pt") city.text = document.getString("pt").toString()
                            if (language == "zh") city.text = document.getString("zh").toString()
                            if (language == "hi") city.text = document.getString("hi").toString()
                            if (language == "fa") city.text = document.getString("fa").toString()
                            if (language == "it") city.text = document.getString("it").toString()
                            if (language == "vi") city.text = document.getString("vi").toString()
                            if (language == "th") city.text = document.getString("th").toString()
                            if (language == "te") city.text = document.getString("te").toString()
                            if (language == "ta") city.text = document.getString("ta").toString()
                            if (language == "mr") city.text = document.getString("mr").toString()
                            if (language == "jv") city.text = document.getString("jv").toString()
                            if (language == "pa") city.text = document.getString("pa").toString()
                            if (language == "bn") city.text = document.getString("bn").toString()
                            if (language == "ru") city.text = document.getString("ru").toString()
                            if (language == "ja") city.text = document.getString("ja").toString()
                            if (language == "tr") city.text = document.getString("tr").toString()
                            if (language == "de") city.text = document.getString("de").toString()
                            if (language == "ps") city.text = document.getString("ps").toString()
                            if (language == "ur") city.text = document.getString("ur").toString()
                            if (language == "ms") city.text = document.getString("ms").toString()
                            if (language == "th") city.text = document.getString("th").toString()
                            if (language == "te") city.text = document.getString("te").toString()
                            if (language == "ta") city.text = document.getString("ta").toString()
                            if (language == "mr") city.text = document.getString("mr").toString()
                            if (language == "in") city.text = document.getString("in").toString()
                            if (language == "uk") city.text = document.getString("uk").toString()
                            if (language == "am") city.text = document.getString("am").toString()
                            if (language == "sw") city.text = document.getString("sw").toString()
                            if (language == "ko") city.text = document.getString("ko").toString()
                            if (language == "el") city.text = document.getString("el").toString()
                            if (language == "sq") city.text = document.getString("sq").toString()
                            if (language == "pl") city.text = document.getString("pl").toString()
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
        }
    }

    /**
     * Long-press handler. For a MainDailyItem it shows the localized name as a toast, opens a
     * shorter dialog with name, address, price and rating, and starts the state, city and rating
     * reads before returning true. Any other item returns false.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MainDailyItem) {
            var toastProcession = ""
            if (language == "ar") toastProcession = (item as MainDailyItem).mainDaily.ar
            if (language == "en") toastProcession = (item as MainDailyItem).mainDaily.en
            if (language == "es") toastProcession = (item as MainDailyItem).mainDaily.es
            if (language == "fr") toastProcession = (item as MainDailyItem).mainDaily.fr
            if (language == "pt") toastProcession = (item as MainDailyItem).mainDaily.pt
            if (language == "zh") toastProcession = (item as MainDailyItem).mainDaily.zh
            if (language == "hi") toastProcession = (item as MainDailyItem).mainDaily.hi
            if (language == "fa") toastProcession = (item as MainDailyItem).mainDaily.fa
            if (language == "de") toastProcession = (item as MainDailyItem).mainDaily.de
            if (language == "ps") toastProcession = (item as MainDailyItem).mainDaily.ps
            if (language == "tr") toastProcession = (item as MainDailyItem).mainDaily.tr
            if (language == "bn") toastProcession = (item as MainDailyItem).mainDaily.bn
            if (language == "ru") toastProcession = (item as MainDailyItem).mainDaily.ru
            if (language == "ja") toastProcession = (item as MainDailyItem).mainDaily.ja
            if (language == "jv") toastProcession = (item as MainDailyItem).mainDaily.jv
            if (language == "ms") toastProcession = (item as MainDailyItem).mainDaily.ms
            if (language == "pa") toastProcession = (item as MainDailyItem).mainDaily.pa
            if (language == "vi") toastProcession = (item as MainDailyItem).mainDaily.vi
            if (language == "it") toastProcession = (item as MainDailyItem).mainDaily.it
            if (language == "ur") toastProcession = (item as MainDailyItem).mainDaily.ur
            if (language == "ur") toastProcession = (item as MainDailyItem).mainDaily.ur
            if (language == "in") toastProcession = (item as MainDailyItem).mainDaily.ind
            if (language == "am") toastProcession = (item as MainDailyItem).mainDaily.am
            if (language == "sw") toastProcession = (item as MainDailyItem).mainDaily.sw
            if (language == "ko") toastProcession = (item as MainDailyItem).mainDaily.ko
            if (language == "uk") toastProcession = (item as MainDailyItem).mainDaily.uk
            if (language == "sq") toastProcession = (item as MainDailyItem).mainDaily.sq
            if (language == "pl") toastProcession = (item as MainDailyItem).mainDaily.pl
            if (language == "el") toastProcession = (item as MainDailyItem).mainDaily.el
            if (language == "th") toastProcession = (item as MainDailyItem).mainDaily.th
            if (language == "ta") toastProcession = (item as MainDailyItem).mainDaily.ta
            if (language == "te") toastProcession = (item as MainDailyItem).mainDaily.te
            if (language == "mr") toastProcession = (item as MainDailyItem).mainDaily.mr
            Toast.makeText(context, toastProcession, Toast.LENGTH_SHORT).show()
            // Uses a different layout from the tap dialog; the type view gets the localized entry
            // name and the name view gets the raw merchant name.
            val dialogBoxLayout = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_tourist, null)
            val name: TextView = dialogBoxLayout.findViewById(R.id.textDialogBoxMainTouristName)
            val address: TextView = dialogBoxLayout.findViewById(R.id.textDialogBoxMainTouristAddress)
            val type: TextView = dialogBoxLayout.findViewById(R.id.textDialogBoxMainTouristType)
            val price: TextView = dialogBoxLayout.findViewById(R.id.textDialogBoxMainTouristPrice)
            val services: TextView = dialogBoxLayout.findViewById(R.id.textDialogBoxMainTouristServices)
            val rating: RatingBar = dialogBoxLayout.findViewById(R.id.ratingDialogBoxMainTourist)
            val image: ImageView = dialogBoxLayout.findViewById(R.id.imageDialogBoxMainTourist)
            if ((item as MainDailyItem).mainDaily.profileImage.isNotEmpty()) {
                // As in the tap dialog, profileImage is passed to Glide as a StorageReference.
                GlideApp.with(requireContext()).load(storageInstance.getReference((item as MainDailyItem).mainDaily.profileImage)).placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            type.text = toastProcession
            name.text = (item as MainDailyItem).mainDaily.name
            // The dialog instance is not kept, and nothing in this handler dismisses it.
            AlertDialog.Builder(context).setView(dialogBoxLayout).show()
            // The text "null" means a lookup has not answered yet. Both read callbacks capture
            // these locals, so each one sees the other's write. If a document lacks the field for
            // the current language, getString's null becomes the same text "null", and the address
            // is then never written.
            var informationState = "null"
            var informationCity = "null"
            val errorState = db.collection("maps").document((item as MainDailyItem).mainDaily.country).collection("state").document((item as MainDailyItem).mainDaily.state)
            errorState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") informationState = document.getString("ar").toString()
                            if (language == "en") informationState = document.getString("en").toString()
                            if (language == "es") informationState = document.getString("es").toString()
                            if (language == "fr") informationState = document.getString("fr").toString()
                            if (language == "pt") informationState = document.getString("pt").toString()
                            if (language == "zh") informationState = document.getString("zh").toString()
                            if (language == "hi") informationState = document.getString("hi").toString()
                            if (language == "fa") informationState = document.getString("fa").toString()
                            if (language == "it") informationState = document.getString("it").toString()
                            if (language == "vi") informationState = document.getString("vi").toString()
                            if (language == "th") informationState = document.getString("th").toString()
                            if (language == "te") informationState = document.getString("te").toString()
                            if (language == "ta") informationState = document.getString("ta").toString()
                            if (language == "mr") informationState = document.getString("mr").toString()
                            if (language == "jv") informationState = document.getString("jv").toString()
                            if (language == "pa") informationState = document.getString("pa").toString()
                            if (language == "bn") informationState = document.getString("bn").toString()
                            if (language == "ru") informationState = document.getString("ru").toString()
                            if (language == "ja") informationState = document.getString("ja").toString()
                            if (language == "tr") informationState = document.getString("tr").toString()
                            if (language == "de") informationState = document.getString("de").toString()
                            if (language == "ps") informationState = document.getString("ps").toString()
                            if (language == "ur") informationState = document.getString("ur").toString()
                            if (language == "ms") informationState = document.getString("ms").toString()
                            if (language == "th") informationState = document.getString("th").toString()
                            if (language == "te") informationState = document.getString("te").toString()
                            if (language == "ta") informationState = document.getString("ta").toString()
                            if (language == "mr") informationState = document.getString("mr").toString()
                            if (language == "in") informationState = document.getString("in").toString()
                            if (language == "uk") informationState = document.getString("uk").toString()
                            if (language == "am") informationState = document.getString("am").toString()
                            if (language == "sw") informationState = document.getString("sw").toString()
                            if (language == "ko") informationState = document.getString("ko").toString()
                            if (language == "el") informationState = document.getString("el").toString()
                            if (language == "sq") informationState = document.getString("sq").toString()
                            if (language == "pl") informationState = document.getString("pl").toString()
                            // With state "X" and city "Y", the address reads "X Y " with a
                            // trailing space; the city callback below makes the mirror check
                            // against the state.
                            if (informationCity != "null") address.text = "$informationState $informationCity "
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // Same city path as in the tap dialog.
            val errorCity = db.collection("maps").document((item as MainDailyItem).mainDaily.country).collection("state").document((item as MainDailyItem).mainDaily.state).collection("city").document((item as MainDailyItem).mainDaily.city)
            errorCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            if (language == "ar") informationCity = document.getString("ar").toString()
                            if (language == "en") informationCity = document.getString("en").toString()
                            if (language == "es") informationCity = document.getString("es").toString()
                            if (language == "fr") informationCity = document.getString("fr").toString()
                            if (language == "pt") informationCity = document.getString("pt").toString()
                            if (language == "zh") informationCity = document.getString("zh").toString()
                            if (language == "hi") informationCity = document.getString("hi").toString()
                            if (language == "fa") informationCity = document.getString("fa").toString()
                            if (language == "it") informationCity = document.getString("it").toString()
                            if (language == "vi") informationCity = document.getString("vi").toString()
                            if (language == "th") informationCity = document.getString("th").toString()
                            if (language == "te") informationCity = document.getString("te").toString()
                            if (language == "ta") informationCity = document.getString("ta").toString()
                            if (language == "mr") informationCity = document.getString("mr").toString()
                            if (language == "jv") informationCity = document.getString("jv").toString()
                            if (language == "pa") informationCity = document.getString("pa").toString()
                            if (language == "bn") informationCity = document.getString("bn").toString()
                            if (language == "ru") informationCity = document.getString("ru").toString()
                            if (language == "ja") informationCity = document.getString("ja").toString()
                            if (language == "tr") informationCity = document.getString("tr").toString()
                            if (language == "de") informationCity = document.getString("de").toString()
                            if (language == "ps") informationCity = document.getString("ps").toString()
                            if (language == "ur") informationCity = document.getString("ur").toString()
                            if (language == "ms") informationCity = document.getString("ms").toString()
                            if (language == "th") informationCity = document.getString("th").toString()
                            if (language == "te") informationCity = document.getString("te").toString()
                            if (language == "ta") informationCity = document.getString("ta").toString()
                            if (language == "mr") informationCity = document.getString("mr").toString()
                            if (language == "in") informationCity = document.getString("in").toString()
                            if (language == "uk") informationCity = document.getString("uk").toString()
                            if (language == "am") informationCity = document.getString("am").toString()
                            if (language == "sw") informationCity = document.getString("sw").toString()
                            if (language == "ko") informationCity = document.getString("ko").toString()
                            if (language == "el") informationCity = document.getString("el").toString()
                            if (language == "sq") informationCity = document.getString("sq").toString()
                            if (language == "pl") informationCity = document.getString("pl").toString()
                            if (informationState != "null") address.text = "$informationState $informationCity "
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // The address line is written only when both the state and city names differ from the
            // "null" marker: by whichever lookup answers last, or here if both have answered.
            if (informationState != "null" && informationCity != "null") {
                address.text = "$informationState $informationCity "
            }
            // Price is stored as text, and the literal "null" marks a missing price, in which case
            // the view shows the R.string.start resource.
            if ((item as MainDailyItem).mainDaily.price != "null") {
                price.text = (item as MainDailyItem).mainDaily.price
            } else {
                price.text = context?.getString(R.string.start)
            }
            if ((item as MainDailyItem).mainDaily.price != "null") {
                services.text = context?.getString(R.string.start)
            } else {
                services.text = context?.getString(R.string.start)
            }
            // The rating document id is codeRef converted to text. An absent rating field, or an
            // absent document, leaves the stars empty.
            val reference1 = db.collection("codeRef").document((item as MainDailyItem).mainDaily.codeRef.toString())
            // The rating arrives after the dialog is visible, so the stars keep their initial
            // value until this read answers.
            reference1.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: " + document.data)
                            rating.rating = document.getDouble("rating")?.toFloat() ?: 0f
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // Returning true consumes the long press, so the tap handler does not also fire for
            // the same touch.
            return@OnItemLongClickListener true
        }
        // Items of other types are not consumed, which leaves the touch to the default handling.
        false
    }

    /**
     * Runs after onCreateView and onViewCreated, and again each time the fragment becomes visible.
     * It marks this fragment as current, reloads the preference copies and date parts, and starts
     * a profile read whose callback fills the profile fields later.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener was already registered in onCreateView, and it drops any snapshot
        // that reaches it before this assignment or after another screen writes its own name here.
        aFragmentView = "MainTouristFragment"
        val preferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = preferences.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = preferences.getString("country_idiosyncrasy_main", "false").toString()
        stateIdiosyncrasy = preferences.getString("state_idiosyncrasy_main", "false").toString()
        dialogIdiosyncrasy = preferences.getString("dialog_idiosyncrasy_main", "dialog").toString()
        val calendar = Calendar.getInstance()
        yearNow = calendar[Calendar.YEAR].toString()
        // Calendar.MONTH is zero-based, so January gives "0" and December "11"; DAY_OF_MONTH
        // starts at 1.
        monthNow = calendar[Calendar.MONTH].toString()
        dayNow = calendar[Calendar.DAY_OF_MONTH].toString()
        // DAY_OF_YEAR counts from 1, so the first day of February gives "32"; this is the same
        // form the daily path uses as a collection id.
        dayOfYearNow = calendar[Calendar.DAY_OF_YEAR].toString()
        // Nothing waits for this read, so code that runs right after onStart still sees the
        // earlier profile values.
        getUsersJobAdd { userInformationStart ->
            usersName = userInformationStart.name
            profileImage = userInformationStart.profileImage
            job = userInformationStart.job
            userSector = userInformationStart.sector
            userOccupation = userInformationStart.occupation
            usersName = userInformationStart.name
            phone = userInformationStart.phone
            city = userInformationStart.city
            state = userInformationStart.state
            country = userInformationStart.country
        }
    }

    /**
     * Two ItemTouchHelper instances share the list: one accepts only right swipes and the other
     * only left swipes. Dragging is disabled by the zero drag flags and by onMove returning false.
     * A completed swipe on any item leaves this screen instead of removing the item.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rightSlide: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                // Navigates with the view captured in onViewCreated: a right swipe follows the
                // transport action and a left swipe, below, follows the real-estate action.
                view.findNavController().navigate(R.id.action_mainTouristFragment_to_mainTransportFragment)
            }
        }
        val rightItem = ItemTouchHelper(rightSlide)
        rightItem.attachToRecyclerView(binding.mainTouristRecycler)
        val leftSlide: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainTouristFragment_to_mainRealEstateFragment)
            }
        }
        val leftItem = ItemTouchHelper(leftSlide)
        leftItem.attachToRecyclerView(binding.mainTouristRecycler)
    }

    /**
     * Runs before onStart, while the date fields still hold "null", which is why productListener
     * reads the calendar itself. Every new view gets its own listener, which onDestroyView
     * removes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentMainTouristBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the listener first stops further snapshots. Their callback calls requireActivity
     * and rebuilds the adapter on the binding, which after this point belongs to a destroyed
     * layout. Clearing the field leaves nothing to remove on a later call.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, fixes the year and day of the year for the path, starts a profile read
     * for the location fields, and then registers the snapshot listener and returns its handle.
     * The path is daily/{year}/{day of year}/{mainCountry}/{mainState}/tourist/main. The day is
     * read only once here, so a listener that stays open into the next day keeps watching the
     * previous day's collection.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the expected package name; items are only listed when the running package matches it
        animalsControl = (animalsJob) + (animalsUsers) + (animalsProduct)
        // Both sides compare a constant field with its own initial text, so this branch runs on
        // every call and productNext is set before the listener reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = (animalsControl) + (phoneUsers) + (passwordUsers) + nextProducts + (control)
        }
        val cal = Calendar.getInstance()
        yearNow = cal[Calendar.YEAR].toString()
        dayOfYearNow = cal[Calendar.DAY_OF_YEAR].toString()
        // Fills city, state and country, but the listener path below uses the globals mainCountry
        // and mainState, not these fields.
        getUsersJobAdd { userInformationStart ->
            city = userInformationStart.city
            state = userInformationStart.state
            country = userInformationStart.country
        }
        return firestoreInstantiate.collection("daily").document(yearNow).collection(dayOfYearNow).document(mainCountry).collection(mainState).document("tourist").collection("main").addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("TAG", "listen failed", e)
                return@addSnapshotListener
            }
            // Dropped snapshots are not replayed, so after the flag matches again the list catches
            // up only on the next change to the collection.
            if (aFragmentView == "MainTouristFragment") {
                if ((requireActivity().packageName) == (productNext)) {
                    val items = mutableListOf<Item>()
                    // Checked only after the fragment and package tests; a null snapshot with no
                    // error returns without touching the list.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        // toObject returns null for a document without data, and such documents
                        // are skipped. Each remaining item gets the document id, the mapped
                        // MainDaily and the activity.
                        it.toObject(MainDaily::class.java)?.let { className ->
                            items.add(MainDailyItem(it.id, className, requireActivity()))
                        }
                    }
                    // The full list for the snapshot is passed on, so every change delivers all
                    // current documents and not just the changed ones.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Called with the full list of every snapshot. Each call installs a new LinearLayoutManager,
     * Section and GroupAdapter and re-attaches both handlers, so the list is rebuilt rather than
     * diffed and the scroll position starts from the top again.
     */
    fun initRecyclerView(productItem: List<Item>) {
        binding.mainTouristRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(productItem)
                // productSection was assigned on the line above, so the !! cannot fail here.
                add(productSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false. The
     * fragment must be attached: with no context, the cast receives null and throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} once and maps it to UsersInformationStart. A missing document makes
     * toObject return null, and the callback is skipped; a failed read has no failure listener
     * either, so in both cases onComplete never runs and callers keep their earlier values.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid).get().addOnSuccessListener {
            onComplete(it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener)
        }
    }
}
