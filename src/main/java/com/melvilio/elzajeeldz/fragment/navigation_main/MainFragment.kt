/*
 * Shows the signed-in user's daily feed for their place as a list and opens detail dialogs for its
 * entries. productListener fetches the profile, copies its country, state and city into the shared
 * mainCountry, mainState and mainCity, then subscribes to that day's "main" collection. Each
 * snapshot becomes MainDailyItem rows for initRecyclerView, which wires onItemClick and
 * onItemLongClick. A tap opens a contact dialog filled by three more Firestore reads, and a long
 * press opens a product or animal dialog chosen by codeRef. onStart sets aFragmentView, which the
 * snapshot listener requires, and may redirect elsewhere; onDestroyView removes the subscription.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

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
import androidx.lifecycle.Lifecycle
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
import com.melvilio.elzajeeldz.classIdiosyncrasyMainGo
import com.melvilio.elzajeeldz.databinding.FragmentMainBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mainCity
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.mainVar
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import com.melvilio.elzajeeldz.secondLanguage
import java.util.Calendar

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView. initRecyclerView reads it, so it must be set before any rows
     * arrive. That holds because rows only come from asynchronous Firestore callbacks, which run
     * after onCreateView has returned.
     */
    private lateinit var binding: FragmentMainBinding
    /**
     * Replaced by a fresh Section on every initRecyclerView call, so it always holds the rows of
     * the latest snapshot only.
     */
    private var productSection: Section?=null
    /** The snapshot listener productListener subscribes; removed when the view is destroyed. */
    private var productRegistration: ListenerRegistration? = null

    /**
     * The lazily resolved default Firestore instance, used for the profile and address reads; db
     * below reaches the same default instance through the ktx accessor.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns profileImage paths into StorageReference objects that Glide loads in the dialogs.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Profile fields copied in onStart once getUsersJobAdd delivers. They keep these defaults
     * until that asynchronous read succeeds, and stay unchanged if it never does.
     */
    private var usersName = ""
    private var phone:String? = null
    private var profileImage : String?=null
    private var userSector : String?=null
    private var userOccupation : String?=null

    /**
     * Evaluated when the fragment object is constructed; the !! throws if no user is signed in, so
     * this fragment can only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Constant pieces that productListener joins into productNext. The snapshot listener compares
     * productNext with the activity's package name before it builds any rows.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are lateinit and assigned only in productListener; reading productNext before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl:String
    private lateinit var productNext :String

    /**
     * Date parts kept as strings, filled from Calendar in onStart and productListener. yearNow and
     * dayOfYearNow select the daily/{year}/{dayOfYear} branch; the "null" text only lasts until
     * then.
     */
    private var yearNow = "null"
    private  var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Overwritten in onViewCreated from the address document's MapsCity, MapsState and MapsCountry
     * fields.
     */
    private var countryList = "zajee"
    private var stateList = "zajee"
    private var cityList = "zajee"

    val db = Firebase.firestore
    /**
     * Copied from the profile by both the onStart and the productListener callbacks;
     * productListener also pushes them into the shared mainCountry, mainState and mainCity before
     * subscribing.
     */
    private var country = "null"
    private var state = "null"
    private var city = "null"
    private var job = "null"
    /**
     * Preference flags loaded in onStart from the "idiosyncrasy" preferences; "false" and "dialog"
     * are what they hold when a key is absent.
     */
    var cityIdiosyncrasy = "false"
    var countryIdiosyncrasy = "false"
    var stateIdiosyncrasy = "false"
    var dialogIdiosyncrasy = "dialog"

    /**
     * Tap handler for MainDailyItem rows. It picks the entry's name in the app language and toasts
     * it, then opens the information dialog and starts three independent Firestore reads for the
     * job, state and city labels. Other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is MainDailyItem) {
            // Each if compares language with one code and, on a match, takes that code's field of
            // mainDaily. An unmatched code leaves the empty string, so the toast and the name
            // label are blank. Example: language "fr" takes mainDaily.fr.
            var namePost: String = ""
            if (language == "ar") {
                namePost = item.mainDaily.ar
            }
            if (language == "en") {
                namePost = item.mainDaily.en
            }
            if (language == "es") {
                namePost = item.mainDaily.es
            }
            if (language == "fr") {
                namePost = item.mainDaily.fr
            }
            if (language == "pt") {
                namePost = item.mainDaily.pt
            }
            if (language == "zh") {
                namePost = item.mainDaily.zh
            }
            if (language == "hi") {
                namePost = item.mainDaily.hi
            }
            if (language == "fa") {
                namePost = item.mainDaily.fa
            }
            if (language == "de") {
                namePost = item.mainDaily.de
            }
            if (language == "ps") {
                namePost = item.mainDaily.ps
            }
            if (language == "tr") {
                namePost = item.mainDaily.tr
            }
            if (language == "bn") {
                namePost = item.mainDaily.bn
            }
            if (language == "ru") {
                namePost = item.mainDaily.ru
            }
            if (language == "ja") {
                namePost = item.mainDaily.ja
            }
            if (language == "jv") {
                namePost = item.mainDaily.jv
            }
            if (language == "ms") {
                namePost = item.mainDaily.ms
            }
            if (language == "pa") {
                namePost = item.mainDaily.pa
            }
            if (language == "vi") {
                namePost = item.mainDaily.vi
            }
            if (language == "it") {
                namePost = item.mainDaily.it
            }
            if (language == "ur") {
                namePost = item.mainDaily.ur
            }
            // The code "in" reads the ind field of MainDaily; the Firestore lookups further down
            // use the field named "in" instead.
            if (language == "in") {
                namePost = item.mainDaily.ind
            }
            if (language == "am") {
                namePost = item.mainDaily.am
            }
            if (language == "sw") {
                namePost = item.mainDaily.sw
            }
            if (language == "ko") {
                namePost = item.mainDaily.ko
            }

            if (language == "uk") {
                namePost = item.mainDaily.uk
            }
            if (language == "sq") {
                namePost = item.mainDaily.sq
            }
            if (language == "pl") {
                namePost = item.mainDaily.pl
            }
            if (language == "el") {
                namePost = item.mainDaily.el
            }
            if (language == "th") {
                namePost = item.mainDaily.th
            }


            if (language == "ta") {
                namePost = item.mainDaily.ta
            }
            if (language == "te") {
                namePost = item.mainDaily.te
            }
            if (language == "mr") {
                namePost = item.mainDaily.mr
            }

            val name = namePost
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            val dialogName = view.findViewById<TextView>(R.id.textDialogMainInformationName)
            val dialogState = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val dialogCity = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val dialogJob = view.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val dialogImage = view.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val dialogOk = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val dialogLocation =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val dialogFavorite =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val dialogPhone =
                view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            val builder = AlertDialog.Builder(context).setView(view)

            // show() builds and displays the dialog in one step, and the returned instance is kept
            // so the OK button can dismiss it. The title is the raw mainDaily.name, while the
            // translated name goes into dialogName.
            val dialog = builder.setTitle(item.mainDaily.name).show()

            // An empty profileImage skips Storage and shows the placeholder drawable directly.
            // Otherwise Glide loads the Storage object and shows the same drawable until the image
            // arrives.
            if (item.mainDaily.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(item.mainDaily.profileImage)
                ).placeholder(R.drawable.image_ss).into(dialogImage)
            } else {
                dialogImage.setImageResource(R.drawable.image_ss)
            }

            dialogName.setText(name)

            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            // Uri.encode escapes characters such as + or # so the tel: URI keeps the whole number.
            dialogPhone.setOnClickListener {
                val number = item.mainDaily.phone
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + Uri.encode(number))
                )
                startActivity(intent)
            }
            dialogOk.setOnClickListener {
                dialog.dismiss()
            }
            // The map intent is sent only when both coordinates are non-zero; a latitude or
            // longitude of exactly 0.0 counts as unset. Example: 36.7 and 3.05 open a maps search
            // for "36.7,3.05", while 0.0 and 3.05 do nothing.
            dialogLocation.setOnClickListener {
                val lVar = item.mainDaily.latitudeVar
                val sVar = item.mainDaily.longitudeVar
                if (lVar != 0.0 && sVar != 0.0) {
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/" + lVar + "," + sVar)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            dialogFavorite.setOnClickListener {

            }


            // The sector value names both the document under job and that document's
            // subcollection, so the path reads job/{sector}/{sector}/{job}.
            val docRefSector = db.collection("job").document(item.mainDaily.sector)
                .collection(item.mainDaily.sector).document(item.mainDaily.job)


            // A missing document still succeeds and arrives here; exists() tells it apart, and the
            // text view then keeps its layout default.
            docRefSector.get().addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each branch reads the field named by the language code. getString returns
                    // null for a missing field, and toString turns that into the visible text
                    // "null". A language with no branch leaves the layout's text.
                    if (language == "ar") {
                        dialogJob.setText(document.getString("ar").toString())
                    }
                    if (language == "en") {
                        dialogJob.setText(document.getString("en").toString())
                    }
                    if (language == "es") {
                        dialogJob.setText(document.getString("es").toString())
                    }
                    if (language == "fr") {
                        dialogJob.setText(document.getString("fr").toString())
                    }
                    if (language == "pt") {
                        dialogJob.setText(document.getString("pt").toString())
                    }
                    if (language == "zh") {
                        dialogJob.setText(document.getString("zh").toString())
                    }
                    if (language == "hi") {
                        dialogJob.setText(document.getString("hi").toString())
                    }
                    if (language == "fa") {
                        dialogJob.setText(document.getString("fa").toString())
                    }
                    if (language == "it") {
                        dialogJob.setText(document.getString("it").toString())
                    }
                    if (language == "vi") {
                        dialogJob.setText(document.getString("vi").toString())
                    }
                    if (language == "th") {
                        dialogJob.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogJob.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogJob.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogJob.setText(document.getString("mr").toString())
                    }
                    if (language == "jv") {
                        dialogJob.setText(document.getString("jv").toString())
                    }
                    if (language == "pa") {
                        dialogJob.setText(document.getString("pa").toString())
                    }
                    if (language == "bn") {
                        dialogJob.setText(document.getString("bn").toString())
                    }
                    if (language == "ru") {
                        dialogJob.setText(document.getString("ru").toString())
                    }
                    if (language == "ja") {
                        dialogJob.setText(document.getString("ja").toString())
                    }



                    if (language == "tr") {
                        dialogJob.setText(document.getString("tr").toString())
                    }
                    if (language == "de") {
                        dialogJob.setText(document.getString("de").toString())
                    }
                    if (language == "ps") {
                        dialogJob.setText(document.getString("ps").toString())
                    }
                    if (language == "ur") {
                        dialogJob.setText(document.getString("ur").toString())
                    }
                    if (language == "ms") {
                        dialogJob.setText(document.getString("ms").toString())
                    }

                    if (language == "th") {
                        dialogJob.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogJob.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogJob.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogJob.setText(document.getString("mr").toString())
                    }
                    if (language == "in") {
                        dialogJob.setText(document.getString("in").toString())
                    }

                    if (language == "uk") {
                        dialogJob.setText(document.getString("uk").toString())
                    }
                    if (language == "am") {
                        dialogJob.setText(document.getString("am").toString())
                    }
                    if (language == "sw") {
                        dialogJob.setText(document.getString("sw").toString())
                    }
                    if (language == "ko") {
                        dialogJob.setText(document.getString("ko").toString())
                    }
                    if (language == "el") {
                        dialogJob.setText(document.getString("el").toString())
                    }

                    if (language == "sq") {
                        dialogJob.setText(document.getString("sq").toString())
                    }
                    if (language == "pl") {
                        dialogJob.setText(document.getString("pl").toString())
                    }



                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


            // The state label lives at maps/{country}/state/{state}, and the city label one level
            // deeper under that state's city subcollection, so both reads need the entry's country
            // and state ids.
            val docRefState =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state)
            // Fills dialogState as soon as this read finishes. The job, state and city reads run
            // independently and may finish in any order, even after the dialog was dismissed.
            docRefState.get().addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same field-per-language scheme as the job label: a missing field shows
                    // "null", and an unlisted code leaves the layout text.
                    if (language == "ar") {
                        dialogState.setText(document.getString("ar").toString())
                    }
                    if (language == "en") {
                        dialogState.setText(document.getString("en").toString())
                    }
                    if (language == "es") {
                        dialogState.setText(document.getString("es").toString())
                    }
                    if (language == "fr") {
                        dialogState.setText(document.getString("fr").toString())
                    }
                    if (language == "pt") {
                        dialogState.setText(document.getString("pt").toString())
                    }
                    if (language == "zh") {
                        dialogState.setText(document.getString("zh").toString())
                    }
                    if (language == "hi") {
                        dialogState.setText(document.getString("hi").toString())
                    }
                    if (language == "fa") {
                        dialogState.setText(document.getString("fa").toString())
                    }
                    if (language == "it") {
                        dialogState.setText(document.getString("it").toString())
                    }
                    if (language == "vi") {
                        dialogState.setText(document.getString("vi").toString())
                    }
                    if (language == "th") {
                        dialogState.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogState.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogState.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogState.setText(document.getString("mr").toString())
                    }
                    if (language == "jv") {
                        dialogState.setText(document.getString("jv").toString())
                    }
                    if (language == "pa") {
                        dialogState.setText(document.getString("pa").toString())
                    }
                    if (language == "bn") {
                        dialogState.setText(document.getString("bn").toString())
                    }
                    if (language == "ru") {
                        dialogState.setText(document.getString("ru").toString())
                    }
                    if (language == "ja") {
                        dialogState.setText(document.getString("ja").toString())
                    }






                    if (language == "tr") {
                        dialogState.setText(document.getString("tr").toString())
                    }
                    if (language == "de") {
                        dialogState.setText(document.getString("de").toString())
                    }
                    if (language == "ps") {
                        dialogState.setText(document.getString("ps").toString())
                    }
                    if (language == "ur") {
                        dialogState.setText(document.getString("ur").toString())
                    }
                    if (language == "ms") {
                        dialogState.setText(document.getString("ms").toString())
                    }

                    if (language == "th") {
                        dialogState.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogState.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogState.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogState.setText(document.getString("mr").toString())
                    }
                    if (language == "in") {
                        dialogState.setText(document.getString("in").toString())
                    }

                    if (language == "uk") {
                        dialogState.setText(document.getString("uk").toString())
                    }
                    if (language == "am") {
                        dialogState.setText(document.getString("am").toString())

                    }
                    if (language == "sw") {
                        dialogState.setText(document.getString("sw").toString())
                    }
                    if (language == "ko") {
                        dialogState.setText(document.getString("ko").toString())
                    }
                    if (language == "el") {
                        dialogState.setText(document.getString("el").toString())
                    }

                    if (language == "sq") {
                        dialogState.setText(document.getString("sq").toString())
                    }
                    if (language == "pl") {
                        dialogState.setText(document.getString("pl").toString())
                    }




                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


            val docRefCity =
                db.collection("maps").document(item.mainDaily.country).collection("state")
                    .document(item.mainDaily.state).collection("city")
                    .document(item.mainDaily.city)
            // City label, filled the same way. A failed read is only logged, so the text view
            // keeps what the layout gave it.
            docRefCity.get().addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        dialogCity.setText(document.getString("ar").toString())
                    }
                    if (language == "en") {
                        dialogCity.setText(document.getString("en").toString())
                    }
                    if (language == "es") {
                        dialogCity.setText(document.getString("es").toString())
                    }
                    if (language == "fr") {
                        dialogCity.setText(document.getString("fr").toString())
                    }
                    if (language == "pt") {
                        dialogCity.setText(document.getString("pt").toString())
                    }
                    if (language == "zh") {
                        dialogCity.setText(document.getString("zh").toString())
                    }
                    if (language == "hi") {
                        dialogCity.setText(document.getString("hi").toString())
                    }
                    if (language == "fa") {
                        dialogCity.setText(document.getString("fa").toString())
                    }
                    if (language == "it") {
                        dialogCity.setText(document.getString("it").toString())
                    }
                    if (language == "vi") {
                        dialogCity.setText(document.getString("vi").toString())
                    }
                    if (language == "th") {
                        dialogCity.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogCity.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogCity.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogCity.setText(document.getString("mr").toString())
                    }
                    if (language == "jv") {
                        dialogCity.setText(document.getString("jv").toString())
                    }
                    if (language == "pa") {
                        dialogCity.setText(document.getString("pa").toString())
                    }
                    if (language == "bn") {
                        dialogCity.setText(document.getString("bn").toString())
                    }
                    if (language == "ru") {
                        dialogCity.setText(document.getString("ru").toString())
                    }
                    if (language == "ja") {
                        dialogCity.setText(document.getString("ja").toString())
                    }





                    if (language == "tr") {
                        dialogCity.setText(document.getString("tr").toString())
                    }
                    if (language == "de") {
                        dialogCity.setText(document.getString("de").toString())
                    }
                    if (language == "ps") {
                        dialogCity.setText(document.getString("ps").toString())
                    }
                    if (language == "ur") {
                        dialogCity.setText(document.getString("ur").toString())
                    }
                    if (language == "ms") {
                        dialogCity.setText(document.getString("ms").toString())
                    }

                    if (language == "th") {
                        dialogCity.setText(document.getString("th").toString())
                    }
                    if (language == "te") {
                        dialogCity.setText(document.getString("te").toString())
                    }
                    if (language == "ta") {
                        dialogCity.setText(document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        dialogCity.setText(document.getString("mr").toString())
                    }
                    if (language == "in") {
                        dialogCity.setText(document.getString("in").toString())
                    }

                    if (language == "uk") {
                        dialogCity.setText(document.getString("uk").toString())
                    }
                    if (language == "am") {
                        dialogCity.setText(document.getString("am").toString())
                    }
                    if (language == "sw") {
                        dialogCity.setText(document.getString("sw").toString())
                    }
                    if (language == "ko") {
                        dialogCity.setText(document.getString("ko").toString())
                    }
                    if (language == "el") {
                        dialogCity.setText(document.getString("el").toString())
                    }
                    if (language == "sq") {
                        dialogCity.setText(document.getString("sq").toString())
                    }
                    if (language == "pl") {
                        dialogCity.setText(document.getString("pl").toString())
                    }


                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        }
    }


    /**
     * Long-press handler. It builds the name in both language and secondLanguage and toasts the
     * first. It then uses codeRef ranges to choose between a product dialog and an animal dialog;
     * a codeRef outside both ranges shows only the toast.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MainDailyItem) {

            // Same per-code selection as the tap handler; an unmatched language leaves "".
            var namePost: String = ""
            if (language == "ar") {
                namePost = item.mainDaily.ar
            }
            if (language == "en") {
                namePost = item.mainDaily.en
            }
            if (language == "es") {
                namePost = item.mainDaily.es
            }
            if (language == "fr") {
                namePost = item.mainDaily.fr
            }
            if (language == "pt") {
                namePost = item.mainDaily.pt
            }
            if (language == "zh") {
                namePost = item.mainDaily.zh
            }
            if (language == "hi") {
                namePost = item.mainDaily.hi
            }
            if (language == "fa") {
                namePost = item.mainDaily.fa
            }
            if (language == "de") {
                namePost = item.mainDaily.de
            }
            if (language == "ps") {
                namePost = item.mainDaily.ps
            }
            if (language == "tr") {
                namePost = item.mainDaily.tr
            }
            if (language == "bn") {
                namePost = item.mainDaily.bn
            }
            if (language == "ru") {
                namePost = item.mainDaily.ru
            }
            if (language == "ja") {
                namePost = item.mainDaily.ja
            }


            if (language == "jv") {
                namePost = item.mainDaily.jv
            }
            if (language == "ms") {
                namePost = item.mainDaily.ms
            }
            if (language == "pa") {
                namePost = item.mainDaily.pa
            }
            if (language == "vi") {
                namePost = item.mainDaily.vi
            }
            if (language == "it") {
                namePost = item.mainDaily.it
            }
            if (language == "ur") {
                namePost = item.mainDaily.ur
            }
            if (language == "ur") {
                namePost = item.mainDaily.ur
            }
            if (language == "in") {
                namePost = item.mainDaily.ind
            }
            if (language == "am") {
                namePost = item.mainDaily.am
            }
            if (language == "sw") {
                namePost = item.mainDaily.sw
            }
            if (language == "ko") {
                namePost = item.mainDaily.ko
            }
            if (language == "uk") {
                namePost = item.mainDaily.uk
            }
            if (language == "sq") {
                namePost = item.mainDaily.sq
            }
            if (language == "pl") {
                namePost = item.mainDaily.pl
            }
            if (language == "el") {
                namePost = item.mainDaily.el
            }
            if (language == "th") {
                namePost = item.mainDaily.th
            }

            if (language == "ta") {
                namePost = item.mainDaily.ta
            }
            if (language == "te") {
                namePost = item.mainDaily.te
            }
            if (language == "mr") {
                namePost = item.mainDaily.mr
            }


            //second language Text view

            var namePostSecond: String = ""

            // secondLanguage picks the second label the same way and independently of language, so
            // equal codes show the same text in both views and an unmatched code leaves the second
            // label empty.
            if (secondLanguage == "ar") {
                namePostSecond = item.mainDaily.ar
            }

            if (secondLanguage == "en") {
                namePostSecond = item.mainDaily.en
            }
            if (secondLanguage == "es") {
                namePostSecond = item.mainDaily.es
            }
            if (secondLanguage == "fr") {
                namePostSecond = item.mainDaily.fr
            }
            if (secondLanguage == "pt") {
                namePostSecond = item.mainDaily.pt
            }
            if (secondLanguage == "zh") {
                namePostSecond = item.mainDaily.zh
            }


            if (secondLanguage == "hi") {
                namePostSecond = item.mainDaily.hi
            }
            if (secondLanguage == "fa") {
                namePostSecond = item.mainDaily.fa
            }
            if (secondLanguage == "de") {
                namePostSecond = item.mainDaily.de
            }
            if (secondLanguage == "ps") {
                namePostSecond = item.mainDaily.ps
            }
            if (secondLanguage == "tr") {
                namePostSecond = item.mainDaily.tr
            }
            if (secondLanguage == "bn") {
                namePostSecond = item.mainDaily.bn
            }
            if (secondLanguage == "ru") {
                namePostSecond = item.mainDaily.ru
            }
            if (secondLanguage == "ja") {
                namePostSecond = item.mainDaily.ja
            }
            if (secondLanguage == "jv") {
                namePostSecond = item.mainDaily.jv
            }
            if (secondLanguage == "ms") {
                namePostSecond = item.mainDaily.ms
            }
            if (secondLanguage == "pa") {
                namePostSecond = item.mainDaily.pa
            }
            if (secondLanguage == "vi") {
                namePostSecond = item.mainDaily.vi
            }
            if (secondLanguage == "it") {
                namePostSecond = item.mainDaily.it
            }
            if (secondLanguage == "ur") {
                namePostSecond = item.mainDaily.ur
            }

            if (secondLanguage == "ur") {
                namePostSecond = item.mainDaily.ur
            }
            if (secondLanguage == "in") {
                namePostSecond = item.mainDaily.ind
            }

            if (secondLanguage == "am") {
                namePostSecond = item.mainDaily.am
            }
            if (secondLanguage == "sw") {
                namePostSecond = item.mainDaily.sw
            }
            if (secondLanguage == "ko") {
                namePostSecond = item.mainDaily.ko
            }
            if (secondLanguage == "uk") {
                namePostSecond = item.mainDaily.uk
            }
            if (secondLanguage == "sq") {
                namePostSecond = item.mainDaily.sq
            }
            if (secondLanguage == "pl") {
                namePostSecond = item.mainDaily.pl
            }
            if (secondLanguage == "el") {
                namePostSecond = item.mainDaily.el
            }
            if (secondLanguage == "th") {
                namePostSecond = item.mainDaily.th
            }
            if (secondLanguage == "ta") {
                namePostSecond = item.mainDaily.ta
            }
            if (secondLanguage == "te") {
                namePostSecond = item.mainDaily.te
            }
            if (secondLanguage == "mr") {
                namePostSecond = item.mainDaily.mr
            }


            val name = namePost
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
            // Worked ranges: codeRef 1500000000000000 falls in the product range and opens the
            // product dialog. 2500000000000000 falls in the animal range below and opens the
            // animal dialog. 999 opens neither.
            val codeRef = item.mainDaily.codeRef
            if (codeRef >= 1000000000000000 && codeRef < 2000000000000001) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_products, null)

                val dialogName = view.findViewById<TextView>(R.id.textDialogMainProductsName)
                val dialogNameSecond =
                    view.findViewById<TextView>(R.id.textDialogMainProductsNameSecond)
                val dialogImage = view.findViewById<ImageView>(R.id.imageDialogMainProducts)

                // As in the tap dialog, profileImage is resolved as a Storage path.
                if (item.mainDaily.profileImage.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                        .placeholder(R.drawable.image_ss).into(dialogImage)
                } else {
                    dialogImage.setImageResource(R.drawable.image_ss)
                }

                // The translated name appears both as dialogName and as the title, with the
                // secondLanguage name underneath.
                dialogName.setText(name)
                dialogNameSecond.setText(namePostSecond)
                // No reference to this dialog is kept, so it closes only through the default back
                // or outside-touch cancellation.
                AlertDialog.Builder(context).setView(view).setTitle(name).show()


            }


            val codeRefAnimal = item.mainDaily.codeRef
            if (codeRefAnimal >= 2000000000000000 && codeRefAnimal < 3000000000000001) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_animals, null)

                val dialogName = view.findViewById<TextView>(R.id.textDialogMainAnimal)
                val dialogNameSecond =
                    view.findViewById<TextView>(R.id.textDialogMainAnimalSecond)
                val dialogHeight = view.findViewById<TextView>(R.id.textDialogMainAnimalHeight)
                val dialogLifespan = view.findViewById<TextView>(R.id.textDialogMainAnimalLifespan)
                val dialogWeight = view.findViewById<TextView>(R.id.textDialogMainAnimalWeight)
                val dialogImage = view.findViewById<ImageView>(R.id.imageDialogMainAnimal)

                val builder = AlertDialog.Builder(context).setView(view).setTitle(name)
                // dialogCancel keeps the shown dialog so that tapping the name label below can
                // dismiss it.
                val dialogCancel = builder.show()

                if (item.mainDaily.profileImage.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(storageInstance.getReference(item.mainDaily.profileImage))
                        .placeholder(R.drawable.image_ss).into(dialogImage)
                } else {
                    dialogImage.setImageResource(R.drawable.image_ss)
                }

                dialogName.setText(name)
                dialogName.setOnClickListener {
                    dialogCancel.dismiss()
                }

                dialogNameSecond.setText(namePostSecond)

                // Measurements are stored in codeRef/{codeRef}, keyed by the number's decimal
                // text; codeRef 2000000000000042 reads document "2000000000000042".
                val docRef = db.collection("codeRef").document(item.mainDaily.codeRef.toString())

                // The success snapshot arrives even when the document is missing. Each getString
                // then returns null, which the + concatenation inserts as the text "null" between
                // label and unit.
                docRef.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each line joins a localized label, a space, the stored string, a space
                        // and a unit resource. context?. yields the text "null" for the label
                        // parts if the fragment has been detached by the time the read completes.
                        dialogHeight.text = context?.getString(R.string.height)
                            .toString() + " " + document.getString("height") + " " + context?.getString(
                            R.string.centimeter
                        ).toString()
                        dialogWeight.text = context?.getString(R.string.weight)
                            .toString() + " " + document.getString("weight") + " " + context?.getString(
                            R.string.kilogram
                        ).toString()
                        dialogLifespan.text = context?.getString(R.string.lifespan)
                            .toString() + " " + document.getString("lifespan") + " " + context?.getString(
                            R.string.years
                        ).toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            }


        }
        // Returning true for MainDailyItem tells the adapter the long press was handled; other
        // items return false.
        item is MainDailyItem
    }

    /**
     * Runs on every return to this screen. It tags aFragmentView, reloads preferences and the
     * date, refreshes the profile asynchronously and, on the first pass only, redirects by
     * classIdiosyncrasyMainGo.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener builds rows only while aFragmentView equals this value; any other
        // value makes it skip snapshots without unsubscribing.
        aFragmentView = "MainFragment"

        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        cityIdiosyncrasy = idiosyncrasy.getString("city_idiosyncrasy_main", "false").toString()
        countryIdiosyncrasy = idiosyncrasy.getString("country_idiosyncrasy_main","false").toString()
        stateIdiosyncrasy = idiosyncrasy.getString("state_idiosyncrasy_main","false").toString()
        dialogIdiosyncrasy = idiosyncrasy.getString("dialog_idiosyncrasy_main","dialog").toString()

        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so January stores "0" and December "11"; DAY_OF_YEAR runs
        // from 1 to 366.
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()


        // This callback runs after the asynchronous read, later than the section redirect below,
        // and view?. skips navigation if the view is gone by then. Both checks compare with the
        // string "null", not a Kotlin null; if both match, two navigations run in turn.
        getUsersJobAdd { users ->
            if(users.name  == "null"){
                view?.findNavController()
                    ?.navigate(R.id.action_mainFragment_to_signUpInformationFragment2)
            }

            if (users.country == "null") {
                view?.findNavController()?.navigate(R.id.informations_navigation)
            }
            // The fields are copied after the checks, even when a redirect has already started.
            usersName = users.name
            profileImage = users.profileImage
            job = users.job
            userSector = users.sector
            userOccupation = users.occupation
            usersName = users.name
            phone = users.phone
            city = users.city
            state = users.state
            country = users.country

        }
        // Runs only while the shared mainVar is 0 and raises it before navigating, so coming back
        // here does not repeat the jump while mainVar stays non-zero. Each value "1" to "15" maps
        // to one section; any other value stays on this screen.
        if(mainVar == 0){
            mainVar += 1
            if(classIdiosyncrasyMainGo == "1" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainProductsFragment)
            }
            if(classIdiosyncrasyMainGo == "2" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainTransportFragment)
            }
            if(classIdiosyncrasyMainGo == "3" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainHealthFragment)
            }
            if(classIdiosyncrasyMainGo == "4" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainAnimalsFragment)
            }
            if(classIdiosyncrasyMainGo == "5" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainTouristFragment)
            }
            if(classIdiosyncrasyMainGo == "6" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainServicesFragment)
            }
            if(classIdiosyncrasyMainGo == "7" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainMarketplaceFragment)
            }
            if(classIdiosyncrasyMainGo == "8" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainNurseriesFragment)
            }
            if(classIdiosyncrasyMainGo == "9" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainRealEstateFragment)
            }
            if(classIdiosyncrasyMainGo == "10" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainIndustryFragment)
            }
            if(classIdiosyncrasyMainGo == "11" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainMosqueFragment)
            }
            if(classIdiosyncrasyMainGo == "12" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainAssociationsFragment)
            }
            if(classIdiosyncrasyMainGo == "13" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainTakeMeWithYouFragment)
            }
            if(classIdiosyncrasyMainGo == "14" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainHandmadeFragment)
            }
            if(classIdiosyncrasyMainGo == "15" ){
                view?.findNavController()?.navigate(R.id.action_mainFragment_to_mainKitchenFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The subscription starts before binding is inflated. Its rows reach initRecyclerView only
        // through asynchronous callbacks, by which time the next line has assigned binding.
        productListener(::initRecyclerView)
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address document lives at users/{uid}/userInfo/address. toString turns a missing
        // Maps* field into the text "null".
        val docRefAddress =
            firestoreInstance.collection("users").document(currentUsersId)
                .collection("userInfo").document("address")
        docRefAddress.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: " + document.data)
            cityList = document.getString("MapsCity").toString()
            stateList = document.getString("MapsState").toString()
            countryList = document.getString("MapsCountry").toString()
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
            // Only a failed read reaches this alert; a missing document counts as success and just
            // yields "null" in all three fields.
            AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert").setMessage("please check your address")
                .setPositiveButton("go to address") { _, _ ->
                }
                .show()
        }

        // Two ItemTouchHelpers share the same RecyclerView. A swipe never removes data; it
        // navigates away, to the products section here and to the animals section in the left
        // callback. onMove returns false, so rows are never reordered.
        val callbackRight = object : ItemTouchHelper.SimpleCallback(8,8) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "RIGHT", Toast.LENGTH_SHORT).show()
                // Uses the view passed to onViewCreated, which the callback captures.
                view.findNavController().navigate(R.id.action_mainFragment_to_mainProductsFragment)
            }
        }
        val itemTouchHelperRight = ItemTouchHelper(callbackRight)
        itemTouchHelperRight.attachToRecyclerView(binding.mainRecycler)

        // Drag flags of 0 disable dragging, and only a left swipe reaches onSwiped.
        val callbackLeft = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Toast.makeText(context, "LEFT", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_mainFragment_to_mainAnimalsFragment)
            }
        }
        val itemTouchHelperLeft = ItemTouchHelper(callbackLeft)
        itemTouchHelperLeft.attachToRecyclerView(binding.mainRecycler)
    }

    /**
     * Removing the registration stops snapshots once the view is gone, so the listener no longer
     * touches requireActivity or binding. productRegistration is null when no subscription was
     * made, and ?. then does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productRegistration?.remove()
    }


    /**
     * Assembles productNext, reads today's year and day of year, and loads the profile. It then
     * subscribes to daily/{year}/{dayOfYear}/{country}/{state}/{city}/main and calls onListen with
     * a rebuilt row list on each snapshot.
     */
    private fun productListener(onListen: (List<Item>) -> Unit) {

        // phoneUsers and nextProducts are constants equal to the compared strings, so the
        // condition always holds and productNext is always assigned; the order of concatenation is
        // fixed by this line.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // The date is read here because onCreateView runs before onStart, so onStart's values are
        // not set yet. On day 32 of the year, dayOfYearNow becomes "32" and names the collection
        // under the year document.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()

        // The profile's city, state and country (where the add flows write) fill mainCountry,
        // mainState and mainCity before the listener below subscribes with them.
        val owner = viewLifecycleOwner
        // The lifecycle check drops a profile that arrives after the view was destroyed, so no
        // listener is registered that onDestroyView could no longer remove. If the profile read
        // fails or finds no document, getUsersJobAdd never calls back and no subscription is made.
        getUsersJobAdd { users ->
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@getUsersJobAdd
            city = users.city
            state = users.state
            country = users.country
            // The shared globals are set first and read straight away in the path below, so the
            // subscription uses this profile's country, state and city.
            mainCountry = country; mainState = state; mainCity = city

        productRegistration = db.collection("daily").document(yearNow)
            .collection(dayOfYearNow).document(mainCountry)
            .collection(mainState).document(mainCity)
            .collection("main")
            .addSnapshotListener { snapshots, e ->
                if (e != null) return@addSnapshotListener
                // A snapshot carrying an error is dropped silently, and so is one that arrives
                // while aFragmentView holds another screen's tag.
                if (aFragmentView == "MainFragment") {
                    // requireActivity throws if the fragment is detached when a snapshot arrives;
                    // rows are built only when the running package name equals productNext.
                    val packageName: String = requireActivity().packageName
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshots != null) {
                            // Each document's id and its MainDaily mapping make one MainDailyItem.
                            // Documents that map to null are skipped, so an empty collection
                            // yields an empty list and clears the visible rows.
                            snapshots.documents.forEach {
                                val mainDaily = it.id
                                val documentExact = it.toObject(MainDaily::class.java)
                                if (documentExact != null) {
                                    items.add(MainDailyItem(mainDaily, documentExact,requireActivity()))
                                }
                            }
                        } else {
                            // A null snapshot returns before onListen, so the rows already shown
                            // stay.
                            return@addSnapshotListener
                        }

                        // Every snapshot hands over the complete list, not the changes.
                        onListen(items)
                    }
                }
            }
        }
    }



     /**
      * Each call installs a new LinearLayoutManager, a new GroupAdapter and a new Section. The
      * list is rebuilt from scratch for every snapshot, and the scroll position is not carried
      * over.
      */
     fun initRecyclerView(item: List<Item>) {
        binding.mainRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(item)
                add(productSection!!)
                setOnItemClickListener(onItemClick)
                // The tap and long-press handlers are registered on each new adapter, since the
                // previous adapter is discarded with its listeners.
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false;
     * context!! throws if the fragment is detached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    /**
     * Reads users/{uid} once and maps it to UsersInformationStart. A missing document maps to null
     * and returns without calling onComplete, and no failure listener is attached, so each call
     * produces at most one callback.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformationStart) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid).get()
            .addOnSuccessListener { document ->
                val users = document.toObject(UsersInformationStart::class.java)
                    ?: return@addOnSuccessListener
                onComplete(users)
            }
    }

}
