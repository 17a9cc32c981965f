/*
 * Shows a live list of exhibitors for one product in one country, read from Firestore. It lets the
 * user open an exhibitor's commodities or a detail dialog. onCreateView starts a snapshot listener
 * built in countryCattleListener, and each accepted snapshot goes to initRecyclerView, which
 * rebuilds the adapter and attaches the tap and long-press handlers; onDestroyView removes that
 * listener. Results are applied only while the shared aFragmentView value equals the marker set in
 * onStart and the running package name equals productNext, which countryCattleListener assembles
 * just before registering. onViewCreated sets the action bar title from the product document in
 * the current language and replaces the back button behaviour, and the "products" and
 * "countryList" arguments drive every query and are passed on when navigating away.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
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
import com.melvilio.elzajeeldz.databinding.FragmentCountryExhibitorBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.CountryExhibitor
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryExhibitorItem

class MapsCountryExhibitorFragment : Fragment() {
    /**
     * Assigned in onCreateView right after the listener is registered; initRecyclerView reads it,
     * which works because Firestore delivers snapshot callbacks later on the main thread, never
     * inside addSnapshotListener itself.
     */
    private lateinit var binding: FragmentCountryExhibitorBinding

    //Firestore Database
    val db = Firebase.firestore


    /**
     * Created on first use, which only happens when a long-press dialog has a non-empty image path
     * to load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Holds the section built by the latest initRecyclerView call; each accepted snapshot replaces
     * it with a new section, and nothing else in this class reads it.
     */
    private var countryCattleSection: Section? = null
    /**
     * Kept so onDestroyView can remove the listener; without that, snapshots would keep arriving
     * and touch a view and binding that no longer belong to a live screen.
     */
    private var countryCattleRegistration: ListenerRegistration? = null

    /**
     * Text fragments that countryCattleListener joins in a fixed order into productNext, the value
     * compared with the running package name; changing any fragment or the join order stops the
     * list from ever filling.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Like productNext, this is lateinit and assigned only in countryCattleListener, so reading
     * either before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String

    /**
     * Built once on first access and reused by every adapter that initRecyclerView creates, so all
     * rebuilt lists share the same tap behaviour.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is MapsCountryExhibitorItem -> {
                    // Briefly shows the merchant name, then collects the arguments the commodity
                    // screen reads before navigating there.
                    Toast.makeText(context, item.countryExhibitor.merchant, Toast.LENGTH_SHORT).show()
                    val arg = Bundle()
                    // If an argument is absent, getString yields null and toString turns it into
                    // the four-letter text "null", which is then passed on and used as a document
                    // key.
                    arg.putString("products", arguments?.getString("products").toString())
                    arg.putString("countryList", arguments?.getString("countryList").toString())
                    // The uid is the Firestore document id the item was built from in
                    // countryCattleListener, so the next screen can address this exhibitor's
                    // document.
                    arg.putString("currentSellerId", item.uid)
                    arg.putString("products", arguments?.getString("products").toString())
                    // Tells the commodity screen which fragment opened it.
                    arg.putString("commodityFragmentVar", "MapsCountryExhibitorFragment")
                    arg.putString("profileImage", item.countryExhibitor.image)
                    // Navigates through the controller found from the tapped view; the action must
                    // be defined for the current destination or navigate throws
                    // IllegalArgumentException.
                    view.findNavController()
                        .navigate(R.id.action_countryCattleFragment_to_commodityFragment, arg)
                }
            }
        }
    }

    /**
     * Opens a detail dialog for a long-pressed exhibitor and returns true to consume the press;
     * any other item type returns false, leaving the press unhandled. The name and image are set
     * at once, while job, state and city arrive from three independent Firestore reads that may
     * finish in any order.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        when (item) {
            is MapsCountryExhibitorItem -> {
                // Inflated without a parent because the AlertDialog supplies the container through
                // setView.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
                val dialogBoxName = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
                val dialogBoxState = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
                val dialogBoxCity = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
                val dialogBoxJob = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
                val dialogBoxImage = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)

                val dialogBoxOk = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
                val dialogBoxLocation = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                val dialogBoxFavorite = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                val dialogBoxPhone = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                // show() both creates and displays the dialog; its return value is kept so the Ok
                // button can dismiss exactly this dialog.
                val dialogBox = AlertDialog.Builder(context).setView(dialogView)
                val dialogBoxAlert = dialogBox.setTitle(item.countryExhibitor.merchant).show()

                // A non-empty image value is treated as a Firebase Storage path; Glide shows the
                // placeholder drawable while the referenced object is loading.
                if (item.countryExhibitor.image.isNotEmpty())
                {
                    val imageReference = storageInstance.getReference(item.countryExhibitor.image)
                    GlideApp.with(requireContext())
                        .load(imageReference)
                        .placeholder(R.drawable.image_ss)
                        .into(dialogBoxImage)
                }
                else if (item.countryExhibitor.image.isEmpty())
                {
                    // With no image path, the same drawable used as the loading placeholder is set
                    // directly, so the dialog never shows an empty image slot.
                    val imageVar = R.drawable.image_ss
                    dialogBoxImage.setImageResource(imageVar)
                }
                // Only the name is filled synchronously; the job, state and city lines stay blank
                // until their lookups below complete.
                dialogBoxName.text = item.countryExhibitor.merchant
                dialogBoxPhone.setOnClickListener {
                    val numberVar = item.countryExhibitor.phone
                    // Uri.encode escapes characters such as plus signs and spaces, so "+213 555"
                    // becomes "%2B213%20555"; ACTION_DIAL only opens the dialer with the number
                    // filled in and places no call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(numberVar)))
                    startActivity(intent)
                }
                dialogBoxOk.setOnClickListener {
                    dialogBoxAlert.dismiss()
                }
                dialogBoxLocation.setOnClickListener {
                    val latitudeVar = item.countryExhibitor.latitudeVar
                    val longitudeVar = item.countryExhibitor.longitudeVar
                    // A coordinate of 0.0 is treated as unset, so both must be nonzero: latitude
                    // 36.75 with longitude 0.0 does nothing, while 36.75 and 3.06 open
                    // ".../maps/search/36.75,3.06".
                    if (latitudeVar != 0.0 && longitudeVar != 0.0)
                    {
                        val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitudeVar,$longitudeVar")
                        // An https ACTION_VIEW intent is handled by whatever maps app or browser
                        // is installed; startActivity throws ActivityNotFoundException if none can
                        // handle it.
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }
                dialogBoxFavorite.setOnClickListener {
                }

                //Job --- start
                val docRefJob = db.collection("job").document(item.countryExhibitor.sector).collection(item.countryExhibitor.sector).document(item.countryExhibitor.job)
                // The job document lives at job/{sector}/{sector}/{job} and stores one field per
                // language code; the field named by the shared language value becomes the job
                // text.
                docRefJob.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Each comparison is independent, so only the branch whose code equals
                            // language writes text; a language not listed leaves the line blank,
                            // and a missing field shows "null" because getString returns null.
                            if (language == "ar"){val langSplit = document.getString("ar").toString(); dialogBoxJob.text = langSplit}
                            if (language == "en"){val langSplit = document.getString("en").toString(); dialogBoxJob.text = langSplit}
                            if (language == "es"){val langSplit = document.getString("es").toString(); dialogBoxJob.text = langSplit}
                            if (language == "fr"){val langSplit = document.getString("fr").toString(); dialogBoxJob.text = langSplit}
                            if (language == "pt"){val langSplit = document.getString("pt").toString(); dialogBoxJob.text = langSplit}
                            if (language == "zh"){val langSplit = document.getString("zh").toString(); dialogBoxJob.text = langSplit}
                            if (language == "hi"){val langSplit = document.getString("hi").toString(); dialogBoxJob.text = langSplit}
                            if (language == "fa"){val langSplit = document.getString("fa").toString(); dialogBoxJob.text = langSplit}
                            if (language == "it"){val langSplit = document.getString("it").toString(); dialogBoxJob.text = langSplit}
                            if (language == "vi"){val langSplit = document.getString("vi").toString(); dialogBoxJob.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxJob.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxJob.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxJob.text = langSplit}
                            if (language == "jv"){val langSplit = document.getString("jv").toString(); dialogBoxJob.text = langSplit}
                            if (language == "pa"){val langSplit = document.getString("pa").toString(); dialogBoxJob.text = langSplit}
                            if (language == "bn"){val langSplit = document.getString("bn").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ru"){val langSplit = document.getString("ru").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ja"){val langSplit = document.getString("ja").toString(); dialogBoxJob.text = langSplit}
                            if (language == "tr"){val langSplit = document.getString("tr").toString(); dialogBoxJob.text = langSplit}
                            if (language == "de"){val langSplit = document.getString("de").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ps"){val langSplit = document.getString("ps").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ur"){val langSplit = document.getString("ur").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ms"){val langSplit = document.getString("ms").toString(); dialogBoxJob.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxJob.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxJob.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxJob.text = langSplit}
                            if (language == "in"){val langSplit = document.getString("in").toString(); dialogBoxJob.text = langSplit}
                            if (language == "uk"){val langSplit = document.getString("uk").toString(); dialogBoxJob.text = langSplit}
                            if (language == "am"){val langSplit = document.getString("am").toString(); dialogBoxJob.text = langSplit}
                            if (language == "sw"){val langSplit = document.getString("sw").toString(); dialogBoxJob.text = langSplit}
                            if (language == "ko"){val langSplit = document.getString("ko").toString(); dialogBoxJob.text = langSplit}
                            if (language == "el"){val langSplit = document.getString("el").toString(); dialogBoxJob.text = langSplit}
                            if (language == "sq"){val langSplit = document.getString("sq").toString(); dialogBoxJob.text = langSplit}
                            if (language == "pl"){val langSplit = document.getString("pl").toString(); dialogBoxJob.text = langSplit}
                        } else {
                            // With no snapshot the job line simply stays blank; failures below are
                            // only logged, so the user sees no error.
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                //Job --- end

                //state --- start
                val docRefState = db.collection("maps").document(item.countryExhibitor.country).collection("state").document(item.countryExhibitor.state)
                // The state name comes from maps/{country}/state/{state}, using the same
                // one-field-per-language layout as the job lookup.
                docRefState.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // A document that does not exist still reaches this branch, where
                            // every getString returns null, so the state line would read "null"
                            // for a matched language.
                            if (language == "ar"){val langSplit = document.getString("ar").toString(); dialogBoxState.text = langSplit}
                            if (language == "en"){val langSplit = document.getString("en").toString(); dialogBoxState.text = langSplit}
                            if (language == "es"){val langSplit = document.getString("es").toString(); dialogBoxState.text = langSplit}
                            if (language == "fr"){val langSplit = document.getString("fr").toString(); dialogBoxState.text = langSplit}
                            if (language == "pt"){val langSplit = document.getString("pt").toString(); dialogBoxState.text = langSplit}
                            if (language == "zh"){val langSplit = document.getString("zh").toString(); dialogBoxState.text = langSplit}
                            if (language == "hi"){val langSplit = document.getString("hi").toString(); dialogBoxState.text = langSplit}
                            if (language == "fa"){val langSplit = document.getString("fa").toString(); dialogBoxState.text = langSplit}
                            if (language == "it"){val langSplit = document.getString("it").toString(); dialogBoxState.text = langSplit}
                            if (language == "vi"){val langSplit = document.getString("vi").toString(); dialogBoxState.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxState.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxState.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxState.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxState.text = langSplit}
                            if (language == "jv"){val langSplit = document.getString("jv").toString(); dialogBoxState.text = langSplit}
                            if (language == "pa"){val langSplit = document.getString("pa").toString(); dialogBoxState.text = langSplit}
                            if (language == "bn"){val langSplit = document.getString("bn").toString(); dialogBoxState.text = langSplit}
                            if (language == "ru"){val langSplit = document.getString("ru").toString(); dialogBoxState.text = langSplit}
                            if (language == "ja"){val langSplit = document.getString("ja").toString(); dialogBoxState.text = langSplit}
                            if (language == "tr"){val langSplit = document.getString("tr").toString(); dialogBoxState.text = langSplit}
                            if (language == "de"){val langSplit = document.getString("de").toString(); dialogBoxState.text = langSplit}
                            if (language == "ps"){val langSplit = document.getString("ps").toString(); dialogBoxState.text = langSplit}
                            if (language == "ur"){val langSplit = document.getString("ur").toString(); dialogBoxState.text = langSplit}
                            if (language == "ms"){val langSplit = document.getString("ms").toString(); dialogBoxState.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxState.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxState.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxState.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxState.text = langSplit}
                            if (language == "in"){val langSplit = document.getString("in").toString(); dialogBoxState.text = langSplit}
                            if (language == "uk"){val langSplit = document.getString("uk").toString(); dialogBoxState.text = langSplit}
                            if (language == "am"){val langSplit = document.getString("am").toString(); dialogBoxState.text = langSplit}
                            if (language == "sw"){val langSplit = document.getString("sw").toString(); dialogBoxState.text = langSplit}
                            if (language == "ko"){val langSplit = document.getString("ko").toString(); dialogBoxState.text = langSplit}
                            if (language == "el"){val langSplit = document.getString("el").toString(); dialogBoxState.text = langSplit}
                            if (language == "sq"){val langSplit = document.getString("sq").toString(); dialogBoxState.text = langSplit}
                            if (language == "pl"){val langSplit = document.getString("pl").toString(); dialogBoxState.text = langSplit}
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                //state --- end

                //city --- start
                val docRefCity = db.collection("maps").document(item.countryExhibitor.country).collection("state").document(item.countryExhibitor.state).collection("city").document(item.countryExhibitor.city)
                // The city document is nested under the state document, so a wrong country or
                // state value also makes this lookup miss.
                docRefCity.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Selects the city name the same way as the job and state lines, so
                            // the three lines always follow the same language value.
                            if (language == "ar"){val langSplit = document.getString("ar").toString(); dialogBoxCity.text = langSplit}
                            if (language == "en"){val langSplit = document.getString("en").toString(); dialogBoxCity.text = langSplit}
                            if (language == "es"){val langSplit = document.getString("es").toString(); dialogBoxCity.text = langSplit}
                            if (language == "fr"){val langSplit = document.getString("fr").toString(); dialogBoxCity.text = langSplit}
                            if (language == "pt"){val langSplit = document.getString("pt").toString(); dialogBoxCity.text = langSplit}
                            if (language == "zh"){val langSplit = document.getString("zh").toString(); dialogBoxCity.text = langSplit}
                            if (language == "hi"){val langSplit = document.getString("hi").toString(); dialogBoxCity.text = langSplit}
                            if (language == "fa"){val langSplit = document.getString("fa").toString(); dialogBoxCity.text = langSplit}
                            if (language == "it"){val langSplit = document.getString("it").toString(); dialogBoxCity.text = langSplit}
                            if (language == "vi"){val langSplit = document.getString("vi").toString(); dialogBoxCity.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxCity.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxCity.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxCity.text = langSplit}
                            if (language == "jv"){val langSplit = document.getString("jv").toString(); dialogBoxCity.text = langSplit}
                            if (language == "pa"){val langSplit = document.getString("pa").toString(); dialogBoxCity.text = langSplit}
                            if (language == "bn"){val langSplit = document.getString("bn").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ru"){val langSplit = document.getString("ru").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ja"){val langSplit = document.getString("ja").toString(); dialogBoxCity.text = langSplit}
                            if (language == "tr"){val langSplit = document.getString("tr").toString(); dialogBoxCity.text = langSplit}
                            if (language == "de"){val langSplit = document.getString("de").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ps"){val langSplit = document.getString("ps").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ur"){val langSplit = document.getString("ur").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ms"){val langSplit = document.getString("ms").toString(); dialogBoxCity.text = langSplit}
                            if (language == "th"){val langSplit = document.getString("th").toString(); dialogBoxCity.text = langSplit}
                            if (language == "te"){val langSplit = document.getString("te").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ta"){val langSplit = document.getString("ta").toString(); dialogBoxCity.text = langSplit}
                            if (language == "mr"){val langSplit = document.getString("mr").toString(); dialogBoxCity.text = langSplit}
                            if (language == "in"){val langSplit = document.getString("in").toString(); dialogBoxCity.text = langSplit}
                            if (language == "uk"){val langSplit = document.getString("uk").toString(); dialogBoxCity.text = langSplit}
                            if (language == "am"){val langSplit = document.getString("am").toString(); dialogBoxCity.text = langSplit}
                            if (language == "sw"){val langSplit = document.getString("sw").toString(); dialogBoxCity.text = langSplit}
                            if (language == "ko"){val langSplit = document.getString("ko").toString(); dialogBoxCity.text = langSplit}
                            if (language == "el"){val langSplit = document.getString("el").toString(); dialogBoxCity.text = langSplit}
                            if (language == "sq"){val langSplit = document.getString("sq").toString(); dialogBoxCity.text = langSplit}
                            if (language == "pl"){val langSplit = document.getString("pl").toString(); dialogBoxCity.text = langSplit}
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                //city --- end
                true
            }
            else -> false
        }
    }

    /**
     * Sets the shared marker the snapshot listener checks; a snapshot delivered while
     * aFragmentView still holds another screen's value is dropped and is not replayed later.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "CountryExhibitorFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title lookup reads product/{products}; a missing "products" argument makes the key
        // the text "null".
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below; for language
                    // "fr" the document's fr field replaces it, and a missing field gives the
                    // title "null".
                    var titleVar = "Country"
                    if (language == "ar"){val langSplit = document.getString("ar").toString(); titleVar = langSplit}
                    if (language == "en"){val langSplit = document.getString("en").toString(); titleVar = langSplit}
                    if (language == "es"){val langSplit = document.getString("es").toString(); titleVar = langSplit}
                    if (language == "fr"){val langSplit = document.getString("fr").toString(); titleVar = langSplit}
                    if (language == "pt"){val langSplit = document.getString("pt").toString(); titleVar = langSplit}
                    if (language == "zh"){val langSplit = document.getString("zh").toString(); titleVar = langSplit}
                    if (language == "hi"){val langSplit = document.getString("hi").toString(); titleVar = langSplit}
                    if (language == "fa"){val langSplit = document.getString("fa").toString(); titleVar = langSplit}
                    if (language == "it"){val langSplit = document.getString("it").toString(); titleVar = langSplit}
                    if (language == "vi"){val langSplit = document.getString("vi").toString(); titleVar = langSplit}
                    if (language == "jv"){val langSplit = document.getString("jv").toString(); titleVar = langSplit}
                    if (language == "pa"){val langSplit = document.getString("pa").toString(); titleVar = langSplit}
                    if (language == "bn"){val langSplit = document.getString("bn").toString(); titleVar = langSplit}
                    if (language == "ru"){val langSplit = document.getString("ru").toString(); titleVar = langSplit}
                    if (language == "ja"){val langSplit = document.getString("ja").toString(); titleVar = langSplit}
                    if (language == "tr"){val langSplit = document.getString("tr").toString(); titleVar = langSplit}
                    if (language == "de"){val langSplit = document.getString("de").toString(); titleVar = langSplit}
                    if (language == "ps"){val langSplit = document.getString("ps").toString(); titleVar = langSplit}
                    if (language == "ur"){val langSplit = document.getString("ur").toString(); titleVar = langSplit}
                    if (language == "ms"){val langSplit = document.getString("ms").toString(); titleVar = langSplit}
                    if (language == "th"){val langSplit = document.getString("th").toString(); titleVar = langSplit}
                    if (language == "te"){val langSplit = document.getString("te").toString(); titleVar = langSplit}
                    if (language == "ta"){val langSplit = document.getString("ta").toString(); titleVar = langSplit}
                    if (language == "mr"){val langSplit = document.getString("mr").toString(); titleVar = langSplit}
                    if (language == "in"){val langSplit = document.getString("in").toString(); titleVar = langSplit}
                    if (language == "uk"){val langSplit = document.getString("uk").toString(); titleVar = langSplit}
                    if (language == "am"){val langSplit = document.getString("am").toString(); titleVar = langSplit}
                    if (language == "sw"){val langSplit = document.getString("sw").toString(); titleVar = langSplit}
                    if (language == "ko"){val langSplit = document.getString("ko").toString(); titleVar = langSplit}
                    if (language == "el"){val langSplit = document.getString("el").toString(); titleVar = langSplit}
                    if (language == "sq"){val langSplit = document.getString("sq").toString(); titleVar = langSplit}
                    if (language == "pl"){val langSplit = document.getString("pl").toString(); titleVar = langSplit}
                    (activity as? AppCompatActivity)?.supportActionBar?.title = titleVar
                } else {
                    // When the product document is missing, the action bar title is left as it
                    // was.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Tied to viewLifecycleOwner, so the callback is dropped with the view; while registered
        // it replaces default back handling and navigates to the country type screen with the same
        // products and countryList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            val arg = Bundle()
            arg.putString("products", arguments?.getString("products").toString())
            arg.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_countryExhibitorFragment_to_countryTypeFragment, arg)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the listener before inflating the binding; every new view therefore gets its
        // own listener, paired with the removal in onDestroyView.
        countryCattleRegistration = countryCattleListener(::initRecyclerView)
        binding = FragmentCountryExhibitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so no snapshot is processed after the view goes away; setting the
        // field to null keeps a later call from removing the same registration twice.
        countryCattleRegistration?.remove()
        countryCattleRegistration = null
        super.onDestroyView()
    }

    /**
     * Assembles productNext from the fragment fields and subscribes to one commodity collection;
     * the returned registration belongs to the caller, which must remove it.
     */
    private fun countryCattleListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The list is only filled when the running package matches the name assembled here
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // Both fields hold exactly these literals, so the condition is always true and productNext
        // is assigned before any snapshot callback reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control

        // Path maps/{countryList}/job/{jobTypeVar}/products/{products}/commodity; jobTypeVar is
        // read once at registration, so later changes to it are not followed until a new listener
        // is created.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("job")
            .document(jobTypeVar)
            .collection("products")
            .document(arguments?.getString("products").toString())
            .collection("commodity")
            .addSnapshotListener { documents, firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    // On an error no list is delivered, so whatever the RecyclerView showed before
                    // stays visible.
                    return@addSnapshotListener
                }
                // requireActivity and requireContext below throw if a snapshot arrives while the
                // fragment is detached, which is why the listener must not outlive the view.
                if (aFragmentView == "CountryExhibitorFragment" && requireActivity().packageName == productNext)
                {
                    // Each snapshot carries the whole collection, so the list is rebuilt from
                    // scratch rather than patched with changes.
                    val itemList = mutableListOf<Item>()
                    documents?.let {
                        it.documents.forEach { document ->
                            val itemId = document.id
                            // Documents that cannot be mapped to CountryExhibitor give null and
                            // are skipped, so the list can be shorter than the collection.
                            val item = document.toObject(CountryExhibitor::class.java)
                            item?.let { itemList.add(MapsCountryExhibitorItem(itemId, it, requireContext())) }
                        }
                        // Called even for an empty collection, which shows an empty list; nothing
                        // is called when the snapshot itself is null.
                        onListen(itemList)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call, so each update resets the
     * scroll position to the top.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.countryCattleRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Keeps a reference to the new section while adding it as the adapter's only
                // group.
                add(Section(item).also { countryCattleSection = it })
                // Both handlers are re-attached because every call creates a new adapter without
                // them.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * with no active network there are no capabilities and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activityNetwork = cm.activeNetwork
        val networkCapabilities = cm.getNetworkCapabilities(activityNetwork)
        // A network that has only other transports, such as Bluetooth, counts as unavailable here.
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
