/*
 * Lists the signed-in user's association entries from Firestore and lets the user sync, delete or
 * add them, copying each write to several directory paths. onCreateView registers a snapshot
 * listener on users/{uid}/associations, and every snapshot is passed to initRecyclerView, which
 * rebuilds the adapter and attaches the tap and long-press handlers. onStart first marks this
 * screen as current in aFragmentView, then reads the user's profile into the mutable fields, then
 * reads the per-language labels from associations/{associationsName}, and stamps the date strings.
 * The sync, delete and add handlers build their maps and Firestore paths from those fields, so
 * they depend on the profile read having returned.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

import android.app.AlertDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAssociationsBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.associations.AddAssociations
import com.melvilio.elzajeeldz.recyclerview.associations.AddAssociationsItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All state lives in fields of the instance and none of it is saved in a Bundle, so a recreated
 * fragment starts again from the defaults below until onStart's profile read returns.
 */
class AddAssociationsFragment : Fragment() {

    /**
     * Access flag copied from the profile's associations field. The add button opens its dialog
     * only when this equals 1, so the default 0 blocks adding until the profile read sets it.
     */
    private var associations = 0
    /**
     * Set in onStart's profile callback and read by the sync and add maps. Reading it before that
     * callback has run throws UninitializedPropertyAccessException, which is why the sync and
     * delete handlers test another field of the same callback first.
     */
    private lateinit var profileImage: String
    private var ratingBarVar = 0.0
    /**
     * Holds the literal text "null" until the profile supplies a name. It becomes a document or
     * collection id in the maps and History paths, and it is the document id that onStart uses to
     * look up the labels.
     */
    private var associationsName = "null"
    /**
     * Also "null" text until the profile read. It is a path segment in every maps write, the
     * classification field of a newly added entry, and a Bundle argument for the next screen.
     */
    private var associationsClassification = "null"
    /**
     * city, state and country are path segments for the daily and maps writes. The profile
     * callback assigns city first, then state, then country, so the delete handler checks only
     * city.
     */
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var userJob: String
    /**
     * Written as the sector field by the sync and add maps.
     */
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    /**
     * Written as the name field by the sync and add maps.
     */
    private lateinit var usersName: String
    /**
     * The profile callback assigns this after every other lateinit field that the sync map reads,
     * so the sync handler uses its initialization as proof that the whole profile has been copied.
     */
    private lateinit var phone: String
    /**
     * Latitude and longitude stay 0.0 until the profile read, so a write made earlier would carry
     * those zeros.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * The ktx accessor that returns the default Firestore instance, the same object as
     * firestoreInstance below. Every read and write in this class goes through it except the
     * profile read and id generation.
     */
    private val db = Firebase.firestore

    /**
     * Unpadded Calendar fields kept as strings. onStart sets them and each sync refreshes them,
     * and they are used only to build the daily document ids.
     */
    private var timeValMinute = "null"
    private var timeValSecond = "null"
    private var timeValHour = "null"

    /**
     * Each products field holds the association type's label for one language. The defaults are
     * English names of the languages, and onStart overwrites all of them from
     * associations/{associationsName}. The sync and add entry maps write them as <code>Product
     * fields, and the add directory map writes them under the bare language codes.
     */
    private var productsAr = "Arabic"
    private var productsEs = "Spanish"
    private var productsEn = "English"
    private var productsFr = "French"
    private var productsPt = "Portuguese"
    private var productsZh = "Chinese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsDe = "German"
    private var productsPa = "Punjabi"
    /**
     * Formatted once, when the instance is constructed, for example "3:07 PM" in an English
     * locale. Nothing reassigns it, so every sync made from this instance writes that same value
     * as time.
     */
    private var timeVal =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
            .toString() // "h:mm a" for 12 hr format && "HH:mm" for 24 hr format
    private var productsPs = "Pashto"
    private var productsIt = "Italian"
    private var productsVi = "Vietnamese"
    private var productsJa = "Japanese"
    private var productsJv = "Javanese"
    private var productsUr = "Urdu"
    private var productsMs = "Malay"
    private var productsRu = "Russian"
    private var productsTr = "Turkish"
    private var productsBn = "Bengali"
    private var productsIn = "Indonesian"
    private var productsPl = "Polish"
    private var productsSq = "Albanian"
    private var productsEl = "Greek"
    private var productsUk = "Ukrainian"
    private var productsAm = "Amharic"
    private var productsKo = "korea"
    private var productsSw = "Swahili"
    private var productsTh = "Thai "
    private var productsTe = "Telugu"
    private var productsTa = "Tamil"
    private var productsMr = "Marathi"
    /**
     * Stays "null" text until the profile's job field is copied. It is written as job by the sync
     * and add maps.
     */
    private var job = "null"

    /**
     * Initialized lazily on first use, which is the profile read or the id generation in the add
     * dialog.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Evaluated at construction with !!, so the fragment may only be created while a user is
     * signed in. Otherwise the constructor throws NullPointerException.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Date parts as strings, "null" until onStart fills them. yearNow, dayNow and dayOfYearNow are
     * collection or document ids in the daily and History paths.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Image of the association type. Both the default and a missing image field end up as the text
     * "null", because onStart calls toString on getString, so the add dialog checks for that one
     * text.
     */
    private var associationsImage = "null"

    //création recycler view root addNewProducts

    private var addAssociationsSection: Section? = null

    /**
     * Tap handler. It shows the item's label in the current language in a toast, then opens a
     * dialog whose confirm button copies the item, merged with the user's profile, to the daily,
     * users and maps paths. When language matches none of the codes, listItem stays empty, so both
     * the toast and the dialog title are blank. The code "in" reads the ind property.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddAssociationsItem){
            // the last matching language wins
            var listItem = ""
            if(language == "ar") listItem = item.addAssociations.ar
            if(language == "en") listItem = item.addAssociations.en
            if(language == "es") listItem = item.addAssociations.es
            if(language == "fr") listItem = item.addAssociations.fr
            if(language == "pt") listItem = item.addAssociations.pt
            if(language == "zh") listItem = item.addAssociations.zh
            if(language == "hi") listItem = item.addAssociations.hi
            if(language == "fa") listItem = item.addAssociations.fa
            if(language == "de") listItem = item.addAssociations.de
            if(language == "ps") listItem = item.addAssociations.ps
            if(language == "tr") listItem = item.addAssociations.tr
            if(language == "bn") listItem = item.addAssociations.bn
            if(language == "ru") listItem = item.addAssociations.ru
            if(language == "ja") listItem = item.addAssociations.ja
            if(language == "jv") listItem = item.addAssociations.jv
            if(language == "ms") listItem = item.addAssociations.ms
            if(language == "pa") listItem = item.addAssociations.pa
            if(language == "vi") listItem = item.addAssociations.vi
            if(language == "it") listItem = item.addAssociations.it
            if(language == "ur") listItem = item.addAssociations.ur
            if(language == "ur") listItem = item.addAssociations.ur
            if(language == "in") listItem = item.addAssociations.ind
            if(language == "am") listItem = item.addAssociations.am
            if(language == "sw") listItem = item.addAssociations.sw
            if(language == "ko") listItem = item.addAssociations.ko
            if(language == "uk") listItem = item.addAssociations.uk
            if(language == "sq") listItem = item.addAssociations.sq
            if(language == "pl") listItem = item.addAssociations.pl
            if(language == "el") listItem = item.addAssociations.el
            if(language == "th") listItem = item.addAssociations.th
            if(language == "ta") listItem = item.addAssociations.ta
            if(language == "te") listItem = item.addAssociations.te
            if(language == "mr") listItem = item.addAssociations.mr
            Toast.makeText(context, listItem, Toast.LENGTH_SHORT).show()
            val dialogInflater = LayoutInflater.from(context)
            // The add dialog's layout is reused. For syncing, its text field is hidden and its
            // confirm button is relabelled below. The null parent means the dialog supplies the
            // layout params.
            val d = dialogInflater.inflate(R.layout.dialog_box_real_estate_new, null)
            val editNewName =
                d.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
            val btnNewName =
                d.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
            val btnNewNameNo =
                d.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)
            val imageF =
                d.findViewById<ImageView>(R.id.imageAddRealEstateDialogNew)
            val productsTypeValN =
                d.findViewById<TextView>(R.id.textAddRealEstateDialogNew)
            // show() returns the AlertDialog, which both buttons need so they can dismiss it.
            val dial = AlertDialog.Builder(context).setView(d)
                .setTitle(listItem).show()
            // A missing arguments Bundle or a missing key becomes the four-character text "null",
            // which is not empty. The placeholder branch is therefore taken only when the argument
            // holds an empty string, and otherwise Glide is asked to load whatever the text is.
            if (arguments?.getString("image").toString().isNotEmpty()) {
                GlideApp.with(requireContext()).load(arguments?.getString("image").toString())
                    .placeholder(R.drawable.image_ss)
                    .into(imageF)
            }else{
                imageF.setImageResource(R.drawable.image_ss)
            }
            // With no context this sets the label to the text "null" instead of failing.
            btnNewName.text = context?.getString(R.string.sync).toString()
            // INVISIBLE hides the text field but keeps its space in the layout, unlike GONE.
            editNewName.visibility = View.INVISIBLE
            productsTypeValN.text = item.addAssociations.name
            // Confirm builds one map and sends it to eight paths. Each write runs on its own, is
            // not awaited, and only logs its result.
            btnNewName.setOnClickListener {
                // phone is the last field the profile callback assigns among those the map reads:
                // profileImage, usersName, city, state, country, userSector and phone. If the
                // profile has not arrived, the tap does nothing and the dialog stays open.
                if (!::phone.isInitialized) return@setOnClickListener
                // Combines the item's own per-language names, price, image, codeRef and
                // nameAdvertising with the current type labels and the user's profile and
                // location. productsTypeVal holds the item's document id. date is formatted at tap
                // time as dd/MM/yyyy, while time is the value formatted when the fragment was
                // constructed.
                val products = hashMapOf(
                    "productsTypeVal" to item.uid,
                    "price" to item.addAssociations.price,
                    "ar" to item.addAssociations.ar,
                    "en" to item.addAssociations.en,
                    "fr" to item.addAssociations.fr,
                    "pt" to item.addAssociations.pt,
                    "es" to item.addAssociations.es,
                    "zh" to item.addAssociations.zh,
                    "fa" to item.addAssociations.fa,
                    "hi" to item.addAssociations.hi,
                    "de" to item.addAssociations.de,
                    "ps" to item.addAssociations.ps,
                    "tr" to item.addAssociations.tr,
                    "bn" to item.addAssociations.bn,
                    "ru" to item.addAssociations.ru,
                    "ja" to item.addAssociations.ja,
                    "jv" to item.addAssociations.jv,
                    "ms" to item.addAssociations.ms,
                    "pa" to item.addAssociations.pa,
                    "vi" to item.addAssociations.vi,
                    "it" to item.addAssociations.it,
                    "ur" to item.addAssociations.ur,
                    "th" to item.addAssociations.th,
                    "ta" to item.addAssociations.ta,
                    "te" to item.addAssociations.te,
                    "mr" to item.addAssociations.mr,
                    "in" to item.addAssociations.ind,
                    "ko" to item.addAssociations.ko,
                    "uk" to item.addAssociations.uk,
                    "sw" to item.addAssociations.sw,
                    "pl" to item.addAssociations.pl,
                    "el" to item.addAssociations.el,
                    "am" to item.addAssociations.am,
                    "sq" to item.addAssociations.sq,
                    "image" to item.addAssociations.image,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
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
                    "codeRef" to item.addAssociations.codeRef,
                    "city" to city,
                    "state" to state,
                    "country" to country,
                    "job" to job,
                    "sector" to userSector,
                    "phone" to phone,
                    "latitudeVar" to latitudeVar,
                    "longitudeVar" to longitudeVar,
                    "nameAdvertising" to item.addAssociations.nameAdvertising
                )

                // Refreshes only the hour, minute and second. The year and day in the path still
                // come from the last onStart, so the path keeps the day the screen was started.
                val calendar = Calendar.getInstance()
                timeValHour = "${calendar[Calendar.HOUR_OF_DAY]}"
                timeValMinute = "${calendar[Calendar.MINUTE]}"
                timeValSecond = "${calendar[Calendar.SECOND]}"
                // The document id is "<hour> <minute> <second> <uid>", taken at each sync with
                // no zero padding. For example, 9:05:07 gives "9 5 7 <uid>". Each sync writes to
                // the daily document of its own second and is merged into it.
                db.collection("daily")
                    .document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document(city)
                    .collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // Same document id as the city copy, with the fixed segment "associations" in
                // place of the city. Syncs from every city of the state therefore gather under one
                // collection.
                db.collection("daily")
                    .document(yearNow)
                    .collection(dayNow)
                    .document(country)
                    .collection(state)
                    .document("associations")
                    .collection("main")
                    .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // This is the collection the list listens to. The merge write fires the snapshot
                // listener, so the list is rebuilt, and fields absent from the map stay on the
                // entry.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("associations")
                    .document(item.uid)
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // Directory copy at city level:
                // maps/{country}/state/{state}/city/{city}/associations/{associationsName}/associations/{associationsClassification}/associations/{item.uid}.
                // Keyed by the item id, so repeated syncs merge into one document instead of
                // adding new ones.
                db.collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("city")
                    .document(city)
                    .collection("associations")
                    .document(associationsName)
                    .collection("associations")
                    .document(associationsClassification)
                    .collection("associations")
                    .document(item.uid)
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // Same as the city copy but one level up, with the city segments removed.
                db.collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("associations")
                    .document(associationsName)
                    .collection("associations")
                    .document(associationsClassification)
                    .collection("associations")
                    .document(item.uid)
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // Country-level copy, with both the state and city segments removed.
                db.collection("maps")
                    .document(country)
                    .collection("associations")
                    .document(associationsName)
                    .collection("associations")
                    .document(associationsClassification)
                    .collection("associations")
                    .document(item.uid)
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // One history document per item per day of the year, under
                // users/{uid}/History/associations/{associationsName}/{yearNow}/{dayOfYearNow}. A
                // second sync of the same item on the same day merges into it.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document("associations")
                    .collection(associationsName)
                    .document(yearNow)
                    .collection(dayOfYearNow)
                    .document(item.uid)
                    .set(products, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                // The dialog closes right after the writes are issued, whatever their outcome,
                // since failures only reach the log.
                dial.dismiss()
            }
            btnNewNameNo.setOnClickListener { dial.dismiss() }
        }

    }

    /**
     * Long-press handler. It opens a delete dialog for the item. Returning true tells Groupie the
     * press was handled for AddAssociationsItem, and other item types return false.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AddAssociationsItem) {
            // the last matching language wins
            var listItem = ""
            if (language == "ar") listItem = item.addAssociations.ar
            if (language == "en") listItem = item.addAssociations.en
            if (language == "es") listItem = item.addAssociations.es
            if (language == "fr") listItem = item.addAssociations.fr
            if (language == "pt") listItem = item.addAssociations.pt
            if (language == "zh") listItem = item.addAssociations.zh
            if (language == "hi") listItem = item.addAssociations.hi
            if (language == "fa") listItem = item.addAssociations.fa
            if (language == "de") listItem = item.addAssociations.de
            if (language == "ps") listItem = item.addAssociations.ps
            if (language == "tr") listItem = item.addAssociations.tr
            if (language == "bn") listItem = item.addAssociations.bn
            if (language == "ru") listItem = item.addAssociations.ru
            if (language == "ja") listItem = item.addAssociations.ja
            if (language == "jv") listItem = item.addAssociations.jv
            if (language == "ms") listItem = item.addAssociations.ms
            if (language == "pa") listItem = item.addAssociations.pa
            if (language == "vi") listItem = item.addAssociations.vi
            if (language == "it") listItem = item.addAssociations.it
            if (language == "ur") listItem = item.addAssociations.ur
            if (language == "ur") listItem = item.addAssociations.ur
            if (language == "in") listItem = item.addAssociations.ind
            if (language == "am") listItem = item.addAssociations.am
            if (language == "sw") listItem = item.addAssociations.sw
            if (language == "ko") listItem = item.addAssociations.ko
            if (language == "uk") listItem = item.addAssociations.uk
            if (language == "sq") listItem = item.addAssociations.sq
            if (language == "pl") listItem = item.addAssociations.pl
            if (language == "el") listItem = item.addAssociations.el
            if (language == "th") listItem = item.addAssociations.th
            if (language == "ta") listItem = item.addAssociations.ta
            if (language == "te") listItem = item.addAssociations.te
            if (language == "mr") listItem = item.addAssociations.mr
            // The label toast and the name toast below are both LENGTH_LONG and are shown one
            // after the other.
            Toast.makeText(context, listItem + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
            // Small record for the delete history: the item's image, its id under products, and
            // the date at press time.
            val products = hashMapOf(
                "image" to item.addAssociations.image,
                "products" to item.uid,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date())
            )

            Toast.makeText(
                context,
                item.addAssociations.name + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()
            val dialogBox = LayoutInflater.from(context)
            val d =
                dialogBox.inflate(R.layout.delete_box_dialog, null)
            val btnCancel = d.findViewById<Button>(R.id.buttonCancelDialog)
            val btnDelete =
                d.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageF =
                d.findViewById<ImageView>(R.id.imageDeleteProducts)
            val dial = AlertDialog.Builder(context)
                .setView(d)
                .setTitle(item.addAssociations.name)
                .show()
            // Uses the item's imageProduct, while the tap dialog loads the image argument of the
            // fragment.
            if (item.addAssociations.imageProduct.isNotEmpty()) {
                GlideApp.with(requireContext()).load(item.addAssociations.imageProduct)
                    .placeholder(R.drawable.image_ss)
                    .into(imageF)
            }else{
                imageF.setImageResource(R.drawable.image_ss)
            }
            // Deletes run only when isNetworkAvailable reports a Wi-Fi, cellular or Ethernet
            // transport. Otherwise a toast asks the user to check the connection and the dialog
            // stays open.
            btnDelete.setOnClickListener {
                if (isNetworkAvailable()) {
                    // city is the first location field the profile callback assigns. Before that
                    // callback the tap does nothing.
                    if (!::city.isInitialized) return@setOnClickListener

                    // Removing the entry from the listened collection fires the snapshot listener,
                    // which rebuilds the list without it.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("associations")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // The three maps deletes mirror the sync paths and are built from the current
                    // associationsName, associationsClassification and location. If those values
                    // have changed since the sync, the old copies are not reached. The daily and
                    // History copies are not touched.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    db.collection("maps")
                        .document(country)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Appends a delete record under users/{uid}/History
                    // delete/associations/{yearNow}/{dayOfYearNow}/{item.uid}. Its id is the local
                    // time in the pattern year, full month name, month number, day, era, and
                    // 12-hour time to the minute, so two deletes of the same item within one
                    // minute produce one id. The set without merge replaces that record.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("History delete")
                        .document("associations")
                        .collection(yearNow)
                        .document(dayOfYearNow)
                        .collection(item.uid)
                        .document(
                            SimpleDateFormat(
                                "yyy.MMMM M.dd GGG hh:mm aaa",
                                Locale.getDefault()
                            ).format(Date())
                        )
                        .set(products)
                        .addOnSuccessListener {
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                            // The confirmation toast depends only on this history write. The
                            // deletes' own results reach the log only.
                            Toast.makeText(
                                context,
                                getString(R.string.delete),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG",
                                "Error writing document",
                                e
                            )
                        }
                    // Dismissed as soon as the requests are issued, without waiting for any
                    // result.
                    dial.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            btnCancel.setOnClickListener {
                dial.dismiss()
            }
            true
        }else {
            false
        }
    }

    /**
     * Set in onCreateView and used by onViewCreated and initRecyclerView.
     */
    private lateinit var binding: FragmentAddAssociationsBinding
    /**
     * Kept so onDestroyView can stop the listener.
     */
    private var associationsRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is assigned. Its callback touches binding, and
        // Firestore delivers snapshot callbacks on the main thread by default, so they cannot run
        // before this method returns.
        associationsRegistration = associationsListener { initRecyclerView(it) }
        binding = FragmentAddAssociationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots from calling initRecyclerView against a view that
     * is gone. A new one is registered by the next onCreateView.
     */
    override fun onDestroyView() {
        associationsRegistration?.remove()
        associationsRegistration = null
        super.onDestroyView()
    }

    /**
     * API 23 is needed because isNetworkAvailable, used by the delete handler, reads
     * ConnectivityManager.activeNetwork.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAssociationsAddNew.setOnClickListener {
            // associations is 1 only after the profile callback has run, and that callback also
            // sets every lateinit field the add maps read, so this gate covers them.
            if(associations == 1) {
                val dialogInflater = LayoutInflater.from(context)
                val d = dialogInflater.inflate(R.layout.dialog_box_real_estate_new, null)
                val editNewName = d.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
                val btnNewName = d.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
                val btnNewNameNo = d.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)
                val imageF = d.findViewById<ImageView>(R.id.imageAddRealEstateDialogNew)
                val dial = AlertDialog.Builder(context).setView(d)
                    .setTitle(getString(R.string.add)).show()
                // The text "null" means no type image was loaded, either the default or a missing
                // image field.
                if (associationsImage != "null") {
                    GlideApp.with(requireContext()).load(associationsImage)
                        .placeholder(R.drawable.image_ss)
                        .into(imageF)
                }else{
                    imageF.setImageResource(R.drawable.image_ss)
                }
                // Confirm writes a new entry and a history record, upserts the user's membership
                // record at three directory levels, then opens the type screen for the new entry.
                btnNewName.setOnClickListener {
                    val nameNews = editNewName.text.toString()
                    // An empty name shows an error on the field and keeps the dialog open. Nothing
                    // is written.
                    if (nameNews.isEmpty()) {
                        editNewName.error = getString(R.string.enter_your_name)
                        editNewName.requestFocus()
                        return@setOnClickListener
                    }
                    // document() only generates a random id on the client without writing
                    // anything. The id names both the new entry and its history record, and it is
                    // passed to the next screen.
                    val id = firestoreInstance.collection("users").document().id
                    // The entry stored in the user's own associations collection, which the list
                    // reads back through AddAssociations. It carries the type labels, image,
                    // classification, date, the entered name as nameAdvertising, and the owner's
                    // id.
                    val addProduct = hashMapOf(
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
                        "image" to associationsImage,
                        "classification" to associationsClassification,
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date()),
                        "nameAdvertising" to nameNews,
                        "currentUsersId" to currentUsersId,
                    )

                    // The membership record for the directory, with labels under bare language
                    // codes plus the user's profile and location. Its id is the user id, so adding
                    // more entries of the same classification merges into the same record instead
                    // of creating new ones.
                    val products = hashMapOf(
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
                        "currentUsersId" to currentUsersId,
                        "date" to SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        ).format(Date()),
                        "image" to associationsImage,
                        "name" to usersName,
                        "profileImage" to profileImage,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )

                    // Written to the listened collection, so the new entry appears in the list
                    // through the snapshot listener.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("associations")
                        .document(id)
                        .set(addProduct, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // Uses the same history layout as a sync, keyed by the new id under the
                    // current year and day of the year.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("History")
                        .document("associations")
                        .collection(associationsName)
                        .document(yearNow)
                        .collection(dayOfYearNow)
                        .document(id)
                        .set(addProduct, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // City-level membership:
                    // maps/{country}/state/{state}/city/{city}/associations/{associationsName}/associations/{associationsClassification}/associations
                    // list/{uid}.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations list")
                        .document(currentUsersId)
                        .set(products, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // State-level membership, the same path without the city segments.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations list")
                        .document(currentUsersId)
                        .set(products, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }

                    // Country-level membership, the same path without the state and city segments.
                    db.collection("maps")
                        .document(country)
                        .collection("associations")
                        .document(associationsName)
                        .collection("associations")
                        .document(associationsClassification)
                        .collection("associations list")
                        .document(currentUsersId)
                        .set(products, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(
                                ContentValues.TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                ContentValues.TAG,
                                "Error writing document",
                                e
                            )
                        }
                    // The next screen receives the classification, the generated id, the
                    // association name and the entered name under these keys.
                    val bundle = Bundle()
                    bundle.putString("associationsClassification", associationsClassification)
                    bundle.putString("newAssociationsAddId", id)
                    bundle.putString("associationsName", associationsName)
                    bundle.putString("nameAdvertising", nameNews)

                    // Navigation starts without waiting for the writes above, so the next screen
                    // may open before they are stored.
                    view.findNavController().navigate(
                        R.id.action_addAssociationsFragment_to_associationsTypeFragment,
                        bundle
                    )
                    dial.dismiss()
                }
                btnNewNameNo.setOnClickListener { dial.dismiss() }
            }else{
                Toast.makeText(
                    context,
                    getString(R.string.you_do_not_have_the_right_to_access_the_add_ons),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
        // Opens the settings screen for this association.
        binding.fabAssociationsSettingPub.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addAssociationsFragment_to_settingsPubAssociationsFragment2)
        }
        // Added disabled and bound to the view lifecycle, so it does not intercept Back unless
        // something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigateUp()
        }


    }

    /**
     * Listens to users/{uid}/associations and hands onListen the full list of items on each
     * change. Errors and null snapshots are dropped silently. Events are also dropped while
     * aFragmentView names another screen, even though the listener stays registered until
     * onDestroyView. Documents whose toObject returns null are skipped, and the others are wrapped
     * with their document id.
     */
    private fun associationsListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("users").document(currentUsersId).collection("associations")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                // aFragmentView is set by onStart, so snapshots are turned into items only while
                // this value still names this fragment.
                if (aFragmentView == "AddAssociationsFragment") {
                    val items = mutableListOf<Item>()

                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        val addAssociations =
                            it.toObject(AddAssociations::class.java) ?: return@forEach
                        items.add(AddAssociationsItem(uid, addAssociations, requireActivity()))
                    }
                    // Called even when the collection is empty, so the list then shows nothing.
                    onListen(items)
                }
            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section, so every snapshot redraws the
     * list from scratch and the tap and long-press handlers are attached again.
     */
    fun initRecyclerView(item: List<Item>) {
        // configuration du layout manager  de config a recylcer view
        binding.addAssociationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // ajout du declaration group adapter
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAssociationsSection = Section(item)
                add(addAssociationsSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Needs an attached context, because with none the cast of null to ConnectivityManager throws.
     * With no active network the capabilities are null and every comparison is false. A Wi-Fi,
     * cellular or Ethernet transport counts as available, without checking that it reaches the
     * internet.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Reads users/{uid} once. If the document does not exist, toObject gives null and onComplete
     * is not called. A failed read has no listener, so in both cases the lateinit fields stay
     * unset.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }

    /**
     * Runs on every start, so returning to the screen reloads the profile and labels and re-stamps
     * the date.
     */
    override fun onStart() {
        super.onStart()
        // Set before the reads so that snapshots arriving from now on are accepted by the
        // listener.
        aFragmentView = "AddAssociationsFragment"
        // Runs when the profile read succeeds. It copies the profile into the fields, starts the
        // label read, and shows the add button.
        getUsersJobAdd {
            // associations is assigned first, before the location fields the add maps need. Each
            // assignment is plain, so once the callback finishes, all of them are set.
            associations = it.associations
            associationsClassification = it.associationsClassification
            associationsName = it.associationsName
            city = it.city
            state = it.state
            country = it.country
            usersName = it.name
            profileImage = it.profileImage
            ratingBarVar = it.ratingBarVar
            job = it.job
            userJob = it.jobDaily
            userSector = it.sector
            userOccupation = it.occupation
            usersName = it.name
            phone = it.phone
            latitudeVar = it.latitudeVar
            longitudeVar = it.longitudeVar

            // The labels are looked up by the profile's associationsName, read from the object it,
            // not from the field.
            val docRef = db.collection("associations").document(it.associationsName)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // getString gives null for a missing or non-string field, and toString
                        // turns that into the text "null". A document without fr, for example,
                        // makes productsFr "null", and that text is then written by later syncs
                        // and adds.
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
                        // A missing image becomes the text "null", the same value the add dialog
                        // tests for.
                        associationsImage = document.getString("image").toString()

                    } else {
                        // With no type document, every label keeps its default language name and
                        // associationsImage stays "null".
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Runs as soon as the label read is issued, not when it returns, so an add made
            // quickly can still carry the default labels.
            binding.fabAssociationsAddNew.visibility = View.VISIBLE
        }
        // These values are read once per onStart, synchronously, before the profile read returns.
        // A screen left open keeps its start date for every write; a sync refreshes the time parts.
        val calendar = Calendar.getInstance()
        yearNow = "${calendar[Calendar.YEAR]}"
        // Calendar.MONTH counts from zero, so January gives "0".
        monthNow = "${calendar[Calendar.MONTH]}"
        // dayNow and dayOfYearNow both hold the day of the year, for example "32" for the
        // thirty-second day. dayNow names the daily paths and dayOfYearNow names the History
        // paths.
        dayNow = "${calendar[Calendar.DAY_OF_YEAR]}"
        dayOfYearNow = "${calendar[Calendar.DAY_OF_YEAR]}"
        timeValMinute = "${calendar[Calendar.MINUTE]}"
        timeValSecond = "${calendar[Calendar.SECOND]}"
        // HOUR_OF_DAY runs from 0 to 23, so 1 PM gives "13", unlike the 12-hour timeVal.
        timeValHour = "${calendar[Calendar.HOUR_OF_DAY]}"
    }
}
