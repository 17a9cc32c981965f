/*
 * Shows today's transport entries from Firestore in a swipeable list, and opens detail dialogs for
 * a tapped or long-pressed entry. onCreateView registers a snapshot listener on a path built from
 * the current year, the day of the year, mainCountry and mainState. Each snapshot is mapped to
 * MainDailyItem rows and handed to initRecyclerView, which attaches the click handlers. Those
 * handlers read per-language text from the item and from the "job", "maps" and "codeRef"
 * collections, and keep a pair of mirrored favorite documents in step. onDestroyView removes the
 * listener, and swiping a row right or left navigates to a sibling fragment.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.annotation.SuppressLint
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
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMainTransportBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

/**
 * The fragment keeps a single Firestore snapshot registration in productRegistration for the
 * lifetime of its view, and fills most of its String fields from the signed-in user's document
 * through asynchronous callbacks.
 */
class MainTransportFragment : Fragment() {
    /**
     * Assigned in onCreateView. initRecyclerView and onViewCreated read it, so neither may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentMainTransportBinding
    /**
     * Built in productListener from animalsJob, animalsUsers and animalsProduct, and then extended
     * into productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Replaced on every initRecyclerView call, so it always holds the section of the most recent
     * snapshot.
     */
    private lateinit var productSection: Section

    /**
     * The lateinit user fields are assigned only inside the getUsersJobAdd callback in onStart.
     * Reading one before that Firestore read succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String
    /**
     * Starts as the literal text "null", not a Kotlin null, until onStart's user read replaces it.
     */
    private var job: String = "null"
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    private lateinit var phone: String

    /**
     * Both lazy properties call FirebaseFirestore.getInstance(), which returns the default app's
     * shared instance, so they and db all address the same database.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment is constructed. The !! throws if no user is signed in, so this
     * fragment may only be created after authentication.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This initializer reads firestoreInstance, so that lazy Firestore instance is created at
     * construction time rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Used to turn the stored profileImage path into a StorageReference for Glide in both dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * These fragments are concatenated in productListener: animalsJob, animalsUsers and
     * animalsProduct form animalsControl, and phoneUsers, passwordUsers, nextProducts and control
     * are appended to form productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Calendar values are stored as decimal strings because they are used directly as Firestore
     * collection and document ids. "null" stays until productListener or onStart writes them.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Firebase.firestore is the KTX accessor for the same default Firestore instance. The click
     * handlers use it for reads and listUser for writes.
     */
    val db = Firebase.firestore

    /**
     * Loaded from the "idiosyncrasy" shared preferences in onStart, with "false" or "dialog" as
     * the default when a key is absent.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Overwritten asynchronously by getUsersJobAdd callbacks in both productListener and onStart.
     * The listener path uses mainCountry and mainState instead.
     */
    private var city: String = "null"
    private var state: String = "null"
    private var country: String = "null"

    /**
     * Non-null only between onCreateView and onDestroyView. Removing it stops snapshot callbacks
     * that would otherwise touch a destroyed binding.
     */
    private var productRegistration: ListenerRegistration? = null

    /**
     * Tap handler. For a MainDailyItem it shows a toast and a contact dialog, then fills the
     * dialog's job, state and city through three independent Firestore reads that may finish in
     * any order. Other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Picks the entry's name for the app's current language. A code outside this list
            // yields "", so the toast and the name field show empty text.
            val en: String = when {
                language == "ar" -> item.mainDaily.ar
                language == "en" -> item.mainDaily.en
                language == "es" -> item.mainDaily.es
                language == "fr" -> item.mainDaily.fr
                language == "pt" -> item.mainDaily.pt
                language == "zh" -> item.mainDaily.zh
                language == "hi" -> item.mainDaily.hi
                language == "fa" -> item.mainDaily.fa
                language == "de" -> item.mainDaily.de
                language == "ps" -> item.mainDaily.ps
                language == "tr" -> item.mainDaily.tr
                language == "bn" -> item.mainDaily.bn
                language == "ru" -> item.mainDaily.ru
                language == "ja" -> item.mainDaily.ja
                language == "jv" -> item.mainDaily.jv
                language == "ms" -> item.mainDaily.ms
                language == "pa" -> item.mainDaily.pa
                language == "vi" -> item.mainDaily.vi
                language == "it" -> item.mainDaily.it
                language == "ur" -> item.mainDaily.ur
                // Java reports Indonesian with the legacy code "in", which is why that code maps
                // to the model's ind field.
                language == "in" -> item.mainDaily.ind
                language == "am" -> item.mainDaily.am
                language == "sw" -> item.mainDaily.sw
                language == "ko" -> item.mainDaily.ko
                language == "uk" -> item.mainDaily.uk
                language == "sq" -> item.mainDaily.sq
                language == "pl" -> item.mainDaily.pl
                language == "el" -> item.mainDaily.el
                language == "th" -> item.mainDaily.th
                language == "ta" -> item.mainDaily.ta
                language == "te" -> item.mainDaily.te
                language == "mr" -> item.mainDaily.mr
                else -> ""
            }

            // Shown on every tap, before the dialog opens.
            Toast.makeText(context, en, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because the view belongs to the AlertDialog built just
            // below, not to this fragment's hierarchy.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val name = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val okButton = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val locationButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favoriteButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phoneButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            val addFavoriteButton = dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

            // show() returns the created AlertDialog, so builder is the dialog that the OK button
            // dismisses.
            val builder = AlertDialog.Builder(context).setView(dialogView).setTitle(item.mainDaily.name).show()

            // An empty profileImage path skips the Storage lookup and shows the placeholder
            // drawable directly.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                    .placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // The favorite marker lives at users/{current
            // uid}/TransportFavorite/{enProduct}/favorite seller/{seller uid}. The add and remove
            // buttons below write to the same path.
            val docRef = db.collection("users").document(currentUsersId).collection("TransportFavorite").document(
                item.mainDaily.enProduct).collection("favorite seller").document(item.mainDaily.currentUserUid)
            // Both favorite buttons start hidden. This read reveals one of them, so until it
            // succeeds neither button is shown, and on failure neither ever appears.
            docRef.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // A missing document or field gives a null string, and toString() turns it
                    // into "null". For example, an entry never marked as favorite reads "null",
                    // which is not "1", so the add button is shown.
                    val favorite = document.getString("varFavorite") .toString()

                    if (favorite == "1") {
                        favoriteButton.visibility = View.VISIBLE
                    } else {
                        addFavoriteButton.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // Writes the same map twice: once under the viewer's "favorite seller" and once under
            // the seller's "favorite Subscribers". The two writes are independent, so one can
            // succeed while the other fails.
            addFavoriteButton.setOnClickListener {

                // Copies the seller's contact and location data, so the favorite lists can be
                // shown without reading the entry again. "varFavorite" set to "1" is the flag the
                // read above tests.
                val favoriteSeller = hashMapOf(
                    "city" to item.mainDaily.city,
                    "country" to item.mainDaily.country,
                    "state" to item.mainDaily.state,
                    "sector" to item.mainDaily.sector,
                    "phone" to item.mainDaily.phone,
                    "merchant" to item.mainDaily.name,
                    "merchant_uid" to item.mainDaily.currentUserUid,
                    "image" to item.mainDaily.profileImage,
                    "latitude" to item.mainDaily.latitudeVar,
                    "longitude" to item.mainDaily.longitudeVar,
                    "varFavorite" to "1"
                )

                // set() replaces any existing document at this path, so adding the same seller
                // twice leaves a single document.
                listUser.document(currentUsersId).collection("TransportFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid).set(favoriteSeller).addOnSuccessListener {
                        Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }.addOnFailureListener {
                            e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid).collection("TransportFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId).set(favoriteSeller).addOnSuccessListener {
                        Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }.addOnFailureListener {
                            e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                // The buttons are toggled right away, without waiting for the writes, so the
                // dialog shows the new state even if a write later fails.
                favoriteButton.visibility = View.VISIBLE
                addFavoriteButton.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both mirrored documents and swaps the buttons back. Deleting a document that
            // is absent is not an error in Firestore, so a repeated remove only logs success.
            favoriteButton.setOnClickListener {
                listUser.document(currentUsersId).collection("TransportFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite seller").document(item.mainDaily.currentUserUid).delete().addOnSuccessListener {
                        Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }.addOnFailureListener {
                        e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                listUser.document(item.mainDaily.currentUserUid).collection("TransportFavorite").document(item.mainDaily.enProduct)
                    .collection("favorite Subscribers").document(currentUsersId).delete().addOnSuccessListener {
                        Log.d("TAG", dialogView.context.getString(R.string.DocumentSnapshot_successfully_written)) }.addOnFailureListener {
                        e -> Log.w("TAG", dialogView.context.getString(R.string.Error_writing_document), e) }

                // As with adding, the button state changes before the deletes complete.
                favoriteButton.visibility = View.GONE
                addFavoriteButton.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Uses the language-specific entry text picked above, not item.mainDaily.name, which
            // is already the dialog title.
            name.text = en

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            phoneButton.setOnClickListener {
                val phoneNumber = item.mainDaily.phone
                // Uri.encode escapes characters such as "+" and "#" that would otherwise be read
                // as URI syntax in the tel: scheme.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))))
            }

            // Closes the dialog. The Firestore callbacks still pending keep writing into its
            // now-detached views.
            okButton.setOnClickListener { builder.dismiss() }

            // Opens the coordinates as a web Maps search, which the system can route to any app
            // that handles the URL.
            locationButton.setOnClickListener {
                val latitude = item.mainDaily.latitudeVar
                val longitude = item.mainDaily.longitudeVar

                // A zero in either coordinate suppresses the intent. For example, latitude 0.0
                // with longitude 3.2 does nothing when tapped.
                if (latitude != 0.0 && longitude != 0.0) {
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                }
            }

            // The job label is read from job/{sector}/{sector}/{job}, with the sector used as both
            // the document id and the subcollection name.
            val docRef1 = db.collection("job").document(item.mainDaily.sector).collection(item.mainDaily.sector)
                .document(item.mainDaily.job)

            // Firestore passes a non-null snapshot on success even when the document does not
            // exist. In that case each getString returns null and the text view shows "null".
            docRef1.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Only the first matching branch runs. A language code with no branch leaves
                    // the job text as it is in the layout.
                    when {
                        language == "ar" -> job.text = document.getString("ar") .toString()
                        language == "en" -> job.text = document.getString("en") .toString()
                        language == "es" -> job.text = document.getString("es") .toString()
                        language == "fr" -> job.text = document.getString("fr") .toString()
                        language == "pt" -> job.text = document.getString("pt") .toString()
                        language == "zh" -> job.text = document.getString("zh") .toString()
                        language == "hi" -> job.text = document.getString("hi") .toString()
                        language == "fa" -> job.text = document.getString("fa") .toString()
                        language == "it" -> job.text = document.getString("it") .toString()
                        language == "vi" -> job.text = document.getString("vi") .toString()
                        language == "th" -> job.text = document.getString("th") .toString()
                        language == "te" -> job.text = document.getString("te") .toString()
                        language == "ta" -> job.text = document.getString("ta") .toString()
                        language == "mr" -> job.text = document.getString("mr") .toString()
                        language == "jv" -> job.text = document.getString("jv") .toString()
                        language == "pa" -> job.text = document.getString("pa") .toString()
                        language == "bn" -> job.text = document.getString("bn") .toString()
                        language == "ru" -> job.text = document.getString("ru") .toString()
                        language == "ja" -> job.text = document.getString("ja") .toString()
                        language == "tr" -> job.text = document.getString("tr") .toString()
                        language == "de" -> job.text = document.getString("de") .toString()
                        language == "ps" -> job.text = document.getString("ps") .toString()
                        language == "ur" -> job.text = document.getString("ur") .toString()
                        language == "ms" -> job.text = document.getString("ms") .toString()
                        language == "th" -> job.text = document.getString("th") .toString()
                        language == "te" -> job.text = document.getString("te") .toString()
                        language == "ta" -> job.text = document.getString("ta") .toString()
                        language == "mr" -> job.text = document.getString("mr") .toString()
                        language == "in" -> job.text = document.getString("in") .toString()
                        language == "uk" -> job.text = document.getString("uk") .toString()
                        language == "am" -> job.text = document.getString("am") .toString()
                        language == "sw" -> job.text = document.getString("sw") .toString()
                        language == "ko" -> job.text = document.getString("ko") .toString()
                        language == "el" -> job.text = document.getString("el") .toString()
                        language == "sq" -> job.text = document.getString("sq") .toString()
                        language == "pl" -> job.text = document.getString("pl") .toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // State names are stored per language under maps/{country}/state/{state}. The city
            // read below extends this same path.
            val docRef2 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)

            // Handled like the job read: the first matching language key is copied into the state
            // view, and a missing key shows "null".
            docRef2.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    when {
                        language == "ar" -> state.text = document.getString("ar") .toString()
                        language == "en" -> state.text = document.getString("en") .toString()
                        language == "es" -> state.text = document.getString("es") .toString()
                        language == "fr" -> state.text = document.getString("fr") .toString()
                        language == "pt" -> state.text = document.getString("pt") .toString()
                        language == "zh" -> state.text = document.getString("zh") .toString()
                        language == "hi" -> state.text = document.getString("hi") .toString()
                        language == "fa" -> state.text = document.getString("fa") .toString()
                        language == "it" -> state.text = document.getString("it") .toString()
                        language == "vi" -> state.text = document.getString("vi") .toString()
                        language == "th" -> state.text = document.getString("th") .toString()
                        language == "te" -> state.text = document.getString("te") .toString()
                        language == "ta" -> state.text = document.getString("ta") .toString()
                        language == "mr" -> state.text = document.getString("mr") .toString()
                        language == "jv" -> state.text = document.getString("jv") .toString()
                        language == "pa" -> state.text = document.getString("pa") .toString()
                        language == "bn" -> state.text = document.getString("bn") .toString()
                        language == "ru" -> state.text = document.getString("ru") .toString()
                        language == "ja" -> state.text = document.getString("ja") .toString()
                        language == "tr" -> state.text = document.getString("tr") .toString()
                        language == "de" -> state.text = document.getString("de") .toString()
                        language == "ps" -> state.text = document.getString("ps") .toString()
                        language == "ur" -> state.text = document.getString("ur") .toString()
                        language == "ms" -> state.text = document.getString("ms") .toString()
                        language == "th" -> state.text = document.getString("th") .toString()
                        language == "te" -> state.text = document.getString("te") .toString()
                        language == "ta" -> state.text = document.getString("ta") .toString()
                        language == "mr" -> state.text = document.getString("mr") .toString()
                        language == "in" -> state.text = document.getString("in") .toString()
                        language == "uk" -> state.text = document.getString("uk") .toString()
                        language == "am" -> state.text = document.getString("am") .toString()
                        language == "sw" -> state.text = document.getString("sw") .toString()
                        language == "ko" -> state.text = document.getString("ko") .toString()
                        language == "el" -> state.text = document.getString("el") .toString()
                        language == "sq" -> state.text = document.getString("sq") .toString()
                        language == "pl" -> state.text = document.getString("pl") .toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // The city document is nested under its state, so a city is only found when the
            // entry's country and state ids are correct too.
            val docRef3 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)

            docRef3.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    when {
                        language == "ar" -> city.text = document.getString("ar") .toString()
                        language == "en" -> city.text = document.getString("en") .toString()
                        language == "es" -> city.text = document.getString("es") .toString()
                        language == "fr" -> city.text = document.getString("fr") .toString()
                        language == "pt" -> city.text = document.getString("pt") .toString()
                        language == "zh" -> city.text = document.getString("zh") .toString()
                        language == "hi" -> city.text = document.getString("hi") .toString()
                        language == "fa" -> city.text = document.getString("fa") .toString()
                        language == "it" -> city.text = document.getString("it") .toString()
                        language == "vi" -> city.text = document.getString("vi") .toString()
                        language == "th" -> city.text = document.getString("th") .toString()
                        language == "te" -> city.text = document.getString("te") .toString()
                        language == "ta" -> city.text = document.getString("ta") .toString()
                        language == "mr" -> city.text = document.getString("mr") .toString()
                        language == "jv" -> city.text = document.getString("jv") .toString()
                        language == "pa" -> city.text = document.getString("pa") .toString()
                        language == "bn" -> city.text = document.getString("bn") .toString()
                        language == "ru" -> city.text = document.getString("ru") .toString()
                        language == "ja" -> city.text = document.getString("ja") .toString()
                        language == "tr" -> city.text = document.getString("tr") .toString()
                        language == "de" -> city.text = document.getString("de") .toString()
                        language == "ps" -> city.text = document.getString("ps") .toString()
                        language == "ur" -> city.text = document.getString("ur") .toString()
                        language == "ms" -> city.text = document.getString("ms") .toString()
                        language == "th" -> city.text = document.getString("th") .toString()
                        language == "te" -> city.text = document.getString("te") .toString()
                        language == "ta" -> city.text = document.getString("ta") .toString()
                        language == "mr" -> city.text = document.getString("mr") .toString()
                        language == "in" -> city.text = document.getString("in") .toString()
                        language == "uk" -> city.text = document.getString("uk") .toString()
                        language == "am" -> city.text = document.getString("am") .toString()
                        language == "sw" -> city.text = document.getString("sw") .toString()
                        language == "ko" -> city.text = document.getString("ko") .toString()
                        language == "el" -> city.text = document.getString("el") .toString()
                        language == "sq" -> city.text = document.getString("sq") .toString()
                        language == "pl" -> city.text = document.getString("pl") .toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
        }
    }

    /**
     * Long-press handler. It opens a second dialog with the entry in two languages, its location
     * and its vehicle figures. It returns true only for a MainDailyItem, so long presses on other
     * items are not consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Same lookup as the tap handler. An unlisted language code gives "".
            val en: String = when {
                language == "ar" -> item.mainDaily.ar
                language == "en" -> item.mainDaily.en
                language == "es" -> item.mainDaily.es
                language == "fr" -> item.mainDaily.fr
                language == "pt" -> item.mainDaily.pt
                language == "zh" -> item.mainDaily.zh
                language == "hi" -> item.mainDaily.hi
                language == "fa" -> item.mainDaily.fa
                language == "de" -> item.mainDaily.de
                language == "ps" -> item.mainDaily.ps
                language == "tr" -> item.mainDaily.tr
                language == "bn" -> item.mainDaily.bn
                language == "ru" -> item.mainDaily.ru
                language == "ja" -> item.mainDaily.ja
                language == "jv" -> item.mainDaily.jv
                language == "ms" -> item.mainDaily.ms
                language == "pa" -> item.mainDaily.pa
                language == "vi" -> item.mainDaily.vi
                language == "it" -> item.mainDaily.it
                language == "ur" -> item.mainDaily.ur
                language == "ur" -> item.mainDaily.ur
                language == "in" -> item.mainDaily.ind
                language == "am" -> item.mainDaily.am
                language == "sw" -> item.mainDaily.sw
                language == "ko" -> item.mainDaily.ko
                language == "uk" -> item.mainDaily.uk
                language == "sq" -> item.mainDaily.sq
                language == "pl" -> item.mainDaily.pl
                language == "el" -> item.mainDaily.el
                language == "th" -> item.mainDaily.th
                language == "ta" -> item.mainDaily.ta
                language == "te" -> item.mainDaily.te
                language == "mr" -> item.mainDaily.mr
                else -> ""
            }

            // The same mapping keyed by secondLanguage, so the dialog can show the entry in two
            // languages side by side. An unlisted code leaves nameSecond empty.
            val second: String = when {
                secondLanguage == "ar" -> item.mainDaily.ar
                secondLanguage == "en" -> item.mainDaily.en
                secondLanguage == "es" -> item.mainDaily.es
                secondLanguage == "fr" -> item.mainDaily.fr
                secondLanguage == "pt" -> item.mainDaily.pt
                secondLanguage == "zh" -> item.mainDaily.zh
                secondLanguage == "hi" -> item.mainDaily.hi
                secondLanguage == "fa" -> item.mainDaily.fa
                secondLanguage == "de" -> item.mainDaily.de
                secondLanguage == "ps" -> item.mainDaily.ps
                secondLanguage == "tr" -> item.mainDaily.tr
                secondLanguage == "bn" -> item.mainDaily.bn
                secondLanguage == "ru" -> item.mainDaily.ru
                secondLanguage == "ja" -> item.mainDaily.ja
                secondLanguage == "jv" -> item.mainDaily.jv
                secondLanguage == "ms" -> item.mainDaily.ms
                secondLanguage == "pa" -> item.mainDaily.pa
                secondLanguage == "vi" -> item.mainDaily.vi
                secondLanguage == "it" -> item.mainDaily.it
                secondLanguage == "ur" -> item.mainDaily.ur
                secondLanguage == "ur" -> item.mainDaily.ur
                secondLanguage == "in" -> item.mainDaily.ind
                secondLanguage == "am" -> item.mainDaily.am
                secondLanguage == "sw" -> item.mainDaily.sw
                secondLanguage == "ko" -> item.mainDaily.ko
                secondLanguage == "uk" -> item.mainDaily.uk
                secondLanguage == "sq" -> item.mainDaily.sq
                secondLanguage == "pl" -> item.mainDaily.pl
                secondLanguage == "el" -> item.mainDaily.el
                secondLanguage == "th" -> item.mainDaily.th
                secondLanguage == "ta" -> item.mainDaily.ta
                secondLanguage == "te" -> item.mainDaily.te
                secondLanguage == "mr" -> item.mainDaily.mr
                else -> ""
            }

            // The toast repeats the primary-language text on each long press.
            Toast.makeText(context, en, Toast.LENGTH_SHORT).show()

            // Uses a different layout from the tap dialog. The view ids below all belong to
            // dialog_box_main_transport.
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_transport, null)

            val name = dialogView.findViewById<TextView>(R.id.textDialogMainTransportName)
            val nameSecond = dialogView.findViewById<TextView>(R.id.textDialogMainTransportNameSecond)
            val height = dialogView.findViewById<TextView>(R.id.textDialogMainTransportHeight)
            val number = dialogView.findViewById<TextView>(R.id.textDialogMainTransportNumber)
            val weight = dialogView.findViewById<TextView>(R.id.textDialogMainTransportWeight)
            val city = dialogView.findViewById<TextView>(R.id.textDialogMainTransportCity)
            val state = dialogView.findViewById<TextView>(R.id.textDialogMainTransportState)
            val time = dialogView.findViewById<TextView>(R.id.textDialogMainTransportTime)
            val image = dialogView.findViewById<ImageView>(R.id.imageDialogMainTransport)


            // Same image rule as the tap dialog: the Storage image when a path exists, otherwise
            // the placeholder.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage)).placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            name.text = en
            nameSecond.text = second
            // No buttons or listeners are attached, so this dialog closes only by a tap outside it
            // or the back key.
            AlertDialog.Builder(context).setView(dialogView).show()

            // The city and state reads follow the same paths and language rules as in the tap
            // handler. They run in parallel, and each fills its view whenever it returns.
            val docRef1 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state).collection("city").document(item.mainDaily.city)

            docRef1.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    when {
                        language == "ar" -> city.text = document.getString("ar") .toString()
                        language == "en" -> city.text = document.getString("en") .toString()
                        language == "es" -> city.text = document.getString("es") .toString()
                        language == "fr" -> city.text = document.getString("fr") .toString()
                        language == "pt" -> city.text = document.getString("pt") .toString()
                        language == "zh" -> city.text = document.getString("zh") .toString()
                        language == "hi" -> city.text = document.getString("hi") .toString()
                        language == "fa" -> city.text = document.getString("fa") .toString()
                        language == "it" -> city.text = document.getString("it") .toString()
                        language == "vi" -> city.text = document.getString("vi") .toString()
                        language == "th" -> city.text = document.getString("th") .toString()
                        language == "te" -> city.text = document.getString("te") .toString()
                        language == "ta" -> city.text = document.getString("ta") .toString()
                        language == "mr" -> city.text = document.getString("mr") .toString()
                        language == "jv" -> city.text = document.getString("jv") .toString()
                        language == "pa" -> city.text = document.getString("pa") .toString()
                        language == "bn" -> city.text = document.getString("bn") .toString()
                        language == "ru" -> city.text = document.getString("ru") .toString()
                        language == "ja" -> city.text = document.getString("ja") .toString()
                        language == "tr" -> city.text = document.getString("tr") .toString()
                        language == "de" -> city.text = document.getString("de") .toString()
                        language == "ps" -> city.text = document.getString("ps") .toString()
                        language == "ur" -> city.text = document.getString("ur") .toString()
                        language == "ms" -> city.text = document.getString("ms") .toString()
                        language == "th" -> city.text = document.getString("th") .toString()
                        language == "te" -> city.text = document.getString("te") .toString()
                        language == "ta" -> city.text = document.getString("ta") .toString()
                        language == "mr" -> city.text = document.getString("mr") .toString()
                        language == "in" -> city.text = document.getString("in") .toString()
                        language == "uk" -> city.text = document.getString("uk") .toString()
                        language == "am" -> city.text = document.getString("am") .toString()
                        language == "sw" -> city.text = document.getString("sw") .toString()
                        language == "ko" -> city.text = document.getString("ko") .toString()
                        language == "el" -> city.text = document.getString("el") .toString()
                        language == "sq" -> city.text = document.getString("sq") .toString()
                        language == "pl" -> city.text = document.getString("pl") .toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // A missing state document leaves "null" in the state view, because getString returns
            // null and toString() converts it.
            val docRef2 = db.collection("maps").document(item.mainDaily.country)
                .collection("state").document(item.mainDaily.state)

            docRef2.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    when {
                        language == "ar" -> state.text = document.getString("ar") .toString()
                        language == "en" -> state.text = document.getString("en") .toString()
                        language == "es" -> state.text = document.getString("es") .toString()
                        language == "fr" -> state.text = document.getString("fr") .toString()
                        language == "pt" -> state.text = document.getString("pt") .toString()
                        language == "zh" -> state.text = document.getString("zh") .toString()
                        language == "hi" -> state.text = document.getString("hi") .toString()
                        language == "fa" -> state.text = document.getString("fa") .toString()
                        language == "it" -> state.text = document.getString("it") .toString()
                        language == "vi" -> state.text = document.getString("vi") .toString()
                        language == "th" -> state.text = document.getString("th") .toString()
                        language == "te" -> state.text = document.getString("te") .toString()
                        language == "ta" -> state.text = document.getString("ta") .toString()
                        language == "mr" -> state.text = document.getString("mr") .toString()
                        language == "jv" -> state.text = document.getString("jv") .toString()
                        language == "pa" -> state.text = document.getString("pa") .toString()
                        language == "bn" -> state.text = document.getString("bn") .toString()
                        language == "ru" -> state.text = document.getString("ru") .toString()
                        language == "ja" -> state.text = document.getString("ja") .toString()
                        language == "tr" -> state.text = document.getString("tr") .toString()
                        language == "de" -> state.text = document.getString("de") .toString()
                        language == "ps" -> state.text = document.getString("ps") .toString()
                        language == "ur" -> state.text = document.getString("ur") .toString()
                        language == "ms" -> state.text = document.getString("ms") .toString()
                        language == "th" -> state.text = document.getString("th") .toString()
                        language == "te" -> state.text = document.getString("te") .toString()
                        language == "ta" -> state.text = document.getString("ta") .toString()
                        language == "mr" -> state.text = document.getString("mr") .toString()
                        language == "in" -> state.text = document.getString("in") .toString()
                        language == "uk" -> state.text = document.getString("uk") .toString()
                        language == "am" -> state.text = document.getString("am") .toString()
                        language == "sw" -> state.text = document.getString("sw") .toString()
                        language == "ko" -> state.text = document.getString("ko") .toString()
                        language == "el" -> state.text = document.getString("el") .toString()
                        language == "sq" -> state.text = document.getString("sq") .toString()
                        language == "pl" -> state.text = document.getString("pl") .toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // Copied as stored. No formatting is applied to the time field.
            time.text = item.mainDaily.time

            // The vehicle figures come from a separate codeRef document whose id is the entry's
            // codeRef converted with toString().
            val docRef3 = db.collection("codeRef").document(item.mainDaily.codeRef.toString())

            docRef3.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Builds "<label> <value> " with a trailing space. If the fragment has lost
                    // its context, each context?.getString becomes "null" after toString().
                    number.text = context?.getString(R.string.number_of_places)
                        .toString() + " " + document.getString("number_of_places").toString() + " "

                    // Height and weight are stored as strings and get unit labels appended. For
                    // example, a stored "2.5" shows as the height label, " 2.5 " and the meter
                    // label.
                    height.text = context?.getString(R.string.height) .toString() + " " +
                            document.getString("height").toString() + " " + context?.getString(R.string.meter).toString()
                    weight.text = context?.getString(R.string.weight) .toString() + " " +
                            document.getString("weight").toString() + " " + context?.getString(R.string.kilogram).toString()
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

            // Returning true tells Groupie the long press was handled, so no tap is delivered for
            // it.
            true
        } else {
            false
        }
    }

    /**
     * Registers the live listener for today's transport list and returns its registration for the
     * caller to keep and remove. onListen receives the full rebuilt list on every snapshot, not a
     * diff.
     */
    private fun productListener(
        onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared values are constant fields holding these literals, so productNext is
        // assigned. It is lateinit and the snapshot callback reads it, so this has to happen
        // before the listener is registered.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The day-of-year value becomes a subcollection name. For example, the 32nd day of the
        // year selects collection "32" under the current year's document.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()

        // Fills city, state and country asynchronously. The listener path below does not wait for
        // it and uses mainCountry and mainState instead.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }

        // Path: daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/transport/main. The date is
        // fixed at registration, so a listener left open across midnight keeps watching the
        // previous day.
        val subscribe =
            firestoreInstantiate.collection("daily").document(yearNow).collection(dayOfYearNow).document(
                mainCountry).collection(mainState).document("transport").collection("main").addSnapshotListener { value, error ->
                    if (error != null) {
                        Log.w("TAG", "listen failed", error)
                        return@addSnapshotListener
                    }
                    // Snapshots are dropped unless aFragmentView names this fragment. onStart sets
                    // that value, and another fragment may overwrite it.
                    if (aFragmentView == "MainTransportFragment") {
                        // requireActivity() throws IllegalStateException if a snapshot arrives
                        // while the fragment is detached.
                        val packageName = requireActivity().packageName
                        // Items are only delivered when running under the expected package
                        if (packageName == productNext) {
                            val items = mutableListOf<Item>()
                            // Checked after the error case: a successful callback with no snapshot
                            // delivers nothing to onListen.
                            if (value == null) return@addSnapshotListener
                            value.documents.forEach {
                                val documentId = it.id
                                // Documents that convert to null are skipped. The document id is
                                // passed beside the model because MainDaily does not carry it.
                                it.toObject(MainDaily::class.java)?.let { it1 ->
                                    items.add(
                                        MainDailyItem(
                                            documentId, it1, requireActivity() as Context)
                                    )
                                }
                            }
                            // An empty query still calls onListen with an empty list, which clears
                            // the recycler.
                            onListen(items)
                        }
                    }
        }

        // The registration is the only handle for stopping this listener, and onDestroyView uses
        // it.
        return subscribe
    }

    /**
     * The listener is registered before binding is assigned. Its callbacks, which call
     * initRecyclerView and touch binding, arrive asynchronously after this method has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A method reference to initRecyclerView, so every snapshot rebuilds the list through it.
        productRegistration = productListener(this::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainTransportBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Removing the registration before super.onDestroyView prevents snapshot callbacks from
     * writing into a binding whose views are gone.
     */
    override fun onDestroyView() {
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Replaces the layout manager and adapter on every call, so each snapshot redraws the list
     * from scratch and resets the scroll position.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.mainTransportRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new section is stored in productSection and holds the items of the latest
                // snapshot only.
                productSection = Section(item)
                add(productSection)
                // The click listeners are set on each new adapter, because the adapter from the
                // previous snapshot is discarded.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Marks this fragment as the one whose snapshots productListener may deliver, loads display
     * preferences, and starts a fresh read of the user's profile each time the fragment becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        // The global value that productListener's callback checks before it builds any items.
        aFragmentView = "MainTransportFragment"

        // The preference file is private to the app. Each getString supplies a default, so a
        // missing key never yields null here.
        val param = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

        cityIdiosyncrasy = param.getString("city_idiosyncrasy_main", "false") .toString()
        countryIdiosyncrasy = param.getString("country_idiosyncrasy_main", "false") .toString()
        stateIdiosyncrasy = param.getString("state_idiosyncrasy_main", "false") .toString()
        dialogIdiosyncrasy = param.getString("dialog_idiosyncrasy_main", "dialog") .toString()

        // The date fields are refreshed on every start, but the listener path is fixed when
        // productListener runs.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January is stored as "0" and December as "11".
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()

        // Assigns all the lateinit user fields together once the profile read succeeds. If the
        // read fails or the document does not map, they stay unset.
        getUsersJobAdd {
            usersName = it.name
            profileImage = it.profileImage
            job = it.job
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            city = it.city
            state = it.state
            country = it.country
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. Other
     * transports, or no active network, give false.
     */
    fun isNetworkAvailable(): Boolean {
        // The fragment must be attached: with no context the cast of null to ConnectivityManager
        // throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // getNetworkCapabilities returns null when there is no active network, and the null check
        // handles that case before any hasTransport call.
        return (capabilities != null) && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Attaches two swipe helpers to the recycler, one per direction. A finished swipe navigates
     * away instead of removing the row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There are no drag directions and the swipe direction is RIGHT, so a long press starts
        // no drag, and a right swipe navigates to the industry fragment.
        val itemTouchHelperCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                // onMove is never reached because the drag flags are 0. Returning false keeps rows
                // in place.
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return false
                }

                @SuppressLint("SuspiciousIndentation")
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                    // Navigation uses the nav controller found from this fragment's view, and the
                    // action id must exist on the current destination.
                    view.findNavController().navigate(R.id.action_mainTransportFragment_to_mainIndustryFragment)
                }
            }
        // Each ItemTouchHelper handles one direction. Attaching both lets a single recycler react
        // to left and right swipes.
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.mainTransportRecycler)

        // The mirror of the helper above: LEFT only, leading to the tourist fragment.
        val itemTouchHelperCallback1 =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return false
                }

                @SuppressLint("SuspiciousIndentation")
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                    view.findNavController().navigate(R.id.action_mainTransportFragment_to_mainTouristFragment)
                }
            }
        // Attached to the same recycler as the right-swipe helper.
        val itemTouchHelper1 = ItemTouchHelper(itemTouchHelperCallback1)
        itemTouchHelper1.attachToRecyclerView(binding.mainTransportRecycler)
    }

    /**
     * Reads the signed-in user's document once and calls onComplete only when it maps to
     * UsersInformationStart. A failed read or a missing document does nothing, so callers cannot
     * tell a failure apart from a pending read.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        // Uses the safe-call uid here. With no signed-in user the path contains the text "null",
        // although construction already required a user through currentUsersId.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // A document that does not exist maps to null, and the early return skips the
                // callback.
                val user = it.toObject (UsersInformationStart::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }
}
