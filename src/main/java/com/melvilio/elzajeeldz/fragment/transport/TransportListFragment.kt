/*
 * Lists the transporters registered for one transport type and option in the current country, and
 * lets the user contact them or keep them as favorites. onCreateView registers a Firestore
 * snapshot listener on maps/{mCountry}/transport/{transportType}/type/{transportOption}/transport;
 * transportListener maps each snapshot to TransportsListItem objects, and initRecyclerView puts
 * them in a new Groupie adapter; onDestroyView removes that listener. onViewCreated reads the
 * option's document to set a localized action bar title and routes the back button to the type
 * screen. A tap opens a contact dialog of app and map intents, and a long press opens a detail
 * dialog that reads localized names and writes or deletes mirrored favorite documents. The shared
 * global aFragmentView, set in onStart, decides whether listener results are applied.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTransportListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.TransportList
import com.melvilio.elzajeeldz.recyclerview.transport.TransportsListItem
import java.util.ArrayList
import java.util.Locale

/**
 * The "transportType" and "transportOption" arguments pick the Firestore paths read here and also
 * key the favorite subcollections. If either is absent, arguments?.getString(...).toString()
 * yields the text "null", and that text is used as the document id.
 */
class TransportListFragment : Fragment() {
    /**
     * Assigned in onCreateView right after the snapshot listener is registered. initRecyclerView
     * reads it, so it must be set before any snapshot is applied.
     */
    private lateinit var binding: FragmentTransportListBinding
    /**
     * Replaced by a new Section each time initRecyclerView runs, so it always holds the list from
     * the latest snapshot.
     */
    private var transportSection: Section? = null
    /**
     * Used for the title lookup, the localized transport and type names, and the favorite-state
     * read in the long-press dialog.
     */
    private val db = Firebase.firestore
    /**
     * Used only by transportListener to attach the snapshot listener.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Each profileImage value is passed to getReference as a path in the default storage bucket,
     * and Glide loads that reference.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Accessing firestoreInstance here forces its lazy initialization during construction. db,
     * firestoreInstantiate and firestoreInstance all refer to the default Firestore instance.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once at construction. The !! throws if no user is signed in, so this fragment can only
     * be created after sign-in. The value is the current user's document id for every favorite
     * read, write and delete below.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * These three fields are copied from SharedPreferences in onStart, and each falls back to the
     * string "false" when its key is missing.
     */
    private var cityIdiosyncrasyVal = "false"
    private var countryIdiosyncrasyVal = "false"
    private var stateIdiosyncrasyVal = "false"

    /**
     * Runs on every start, so the ad is requested each time the screen becomes visible, including
     * when the user returns from another screen or from an app opened by a contact button.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // transportListener applies a snapshot only while this shared global equals exactly this
        // string. If another screen writes a different value, incoming snapshots are ignored until
        // this onStart runs again.
        aFragmentView = "TransportListFragment"

        // The three keys end in "_transport" inside the shared "idiosyncrasy" file. toString only
        // turns the nullable return type into String: a missing key already gives the default
        // "false".
        val locationFileAuto: SharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasy: String = locationFileAuto.getString("city_idiosyncrasy_transport", "false").toString()
        val countryIdiosyncrasy: String = locationFileAuto.getString("country_idiosyncrasy_transport", "false").toString()
        val stateIdiosyncrasy: String = locationFileAuto.getString("state_idiosyncrasy_transport", "false").toString()
        cityIdiosyncrasyVal = cityIdiosyncrasy
        countryIdiosyncrasyVal = countryIdiosyncrasy
        stateIdiosyncrasyVal = stateIdiosyncrasy
    }

    /**
     * Starts a one-time read of the selected option's document to build the action bar title, then
     * installs a back handler. The list itself comes from the listener registered in onCreateView,
     * not from here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path is transport/{transportType}/type/{transportOption}. It matches the last two
        // levels of the listener path in transportListener, which adds the maps/{mCountry} prefix.
        val typeCollection =
            db.collection("transport").document(arguments?.getString("transportType").toString())
                .collection("type")
        // A missing document still reaches the success listener, as a snapshot whose fields are
        // all absent. getString then returns null for every language key.
        typeCollection.document(arguments?.getString("transportOption").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Keeps the text "Country" when language matches none of the codes below. The
                    // codes are distinct and each check stands alone, so at most one assignment
                    // runs. Example: for language "fr" the value comes from field "fr"; if that
                    // field is missing, toString on the null result gives the text "null", and the
                    // title starts with it.
                    var city = "Country"

                    // language is a shared global read when the response arrives, not when the
                    // request was sent.
                    if (language == "ar") {
                        city = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        city = document.getString("en").toString()
                    }
                    if (language == "es") {
                        city = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        city = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        city = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        city = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        city = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        city = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        city = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        city = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        city = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        city = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        city = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        city = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        city = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        city = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        city = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        city = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        city = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        city = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        city = document.getString("th").toString()
                    }
                    if (language == "te") {
                        city = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        city = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        city = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        city = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        city = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        city = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        city = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        city = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        city = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        city = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        city = document.getString("pl").toString()
                    }



                    // The title suffix depends on transportType, and a value other than these four
                    // leaves the action bar title unchanged, as does a read that completes after the
                    // fragment has left its activity.
                    if (transportType == "city") {
                        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(
                            city + " " + context?.getString(
                                R.string.city
                            )
                        )
                    }

                    if (transportType == "state") {
                        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(
                            city + " " + context?.getString(
                                R.string.state
                            )
                        )
                    }

                    if (transportType == "location") {
                        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(
                            city + " " + context?.getString(
                                R.string.research_axis_2_km
                            )
                        )
                    }

                    if (transportType == "location2") {
                        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(
                            city + " " + context?.getString(
                                R.string.research_axis_4_km
                            )
                        )
                    }


                } else {
                    // Logged only for a null snapshot. A document that does not exist goes through
                    // the branch above with empty fields.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Callback is invoked after the user presses a system
        // back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the handler is removed together with the view
            // and cannot navigate from a destroyed view. While it is active it replaces the
            // default back behavior.
            val transportTypeBundle = Bundle()
            transportTypeBundle.putString(
                "transportType",
                arguments?.getString("transportType").toString()
            )
            // Only transportType is passed on, so the type screen reopens for the same kind of
            // transport without the option that was chosen.
            view.findNavController().navigate(
                R.id.action_transportListFragment_to_transportTypeFragment,
                transportTypeBundle
            )
        }
    }

    /**
     * Handles taps on TransportsListItem only; other item kinds do nothing. It builds a contact
     * dialog from item.listTransporter, and each button either closes the dialog or starts an app
     * through an intent built from the transporter's phone, facebook or coordinates.
     */
    val onItemClick = OnItemClickListener { item, _ ->

        if (item is TransportsListItem) {
            Toast.makeText(context, item.listTransporter.usersName + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

            // Inflated with a null parent because the AlertDialog becomes the view's parent when
            // setView is applied.
            val message = LayoutInflater.from(context).inflate(R.layout.dialog_box_contacts, null)

            val contactPhone: ImageButton = message.findViewById(R.id.imageButtonContactPhone)
            val contactWhatsapp: ImageButton = message.findViewById(R.id.imageButtonContactWhatsapp)
            val contactViber: ImageButton = message.findViewById(R.id.imageButtonContactViber)
            val contactLine: ImageButton = message.findViewById(R.id.imageButtonContactLine)
            val contactTelegram: ImageButton = message.findViewById(R.id.imageButtonContactTelegram)
            val contactImo: ImageButton = message.findViewById(R.id.imageButtonContactImo)
            val contactFacebook: ImageButton = message.findViewById(R.id.imageButtonContactFacebook)
            val contactMessenger: ImageButton = message.findViewById(R.id.imageButtonContactMessenger)
            val contactLocation: ImageButton = message.findViewById(R.id.imageButtonContactLocation)
            val contactImage: ImageView = message.findViewById(R.id.imageDialogBoxContact1)

            // show() creates and displays the dialog at once and returns it. The Line and Imo
            // buttons use the returned dialog to close it.
            val dialog = AlertDialog.Builder(context)
                .setView(message).setTitle(item.listTransporter.usersName)
                .show()

            // An empty profileImage skips the storage lookup and sets the placeholder directly.
            // Otherwise the placeholder shows until Glide finishes loading.
            if (item.listTransporter.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss).into(contactImage)
            } else {
                contactImage.setImageResource(R.drawable.image_ss)
            }

            // Sends a tel: URI to one named activity class in the Viber package. The phone is
            // passed through Uri.encode here, while the Telegram, WhatsApp and dialer buttons put
            // it into the URI as it is stored.
            contactViber.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.viber).toString(), Toast.LENGTH_LONG).show()

                val i = Uri.parse("tel:" + Uri.encode(item.listTransporter.phone))
                val viberIntent = Intent(Intent.ACTION_VIEW)
                viberIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                viberIntent.data = i
                requireContext().startActivity(viberIntent)
            }
            // The Line and Imo buttons only close the dialog and open nothing.
            contactLine.setOnClickListener {
                dialog.dismiss()
            }
            contactTelegram.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.telegram).toString(), Toast.LENGTH_LONG).show()

                // The stored phone value is placed directly as the path of the telegram.me link.
                val uri = Uri.parse("https://telegram.me/${item.listTransporter.phone}")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            contactImo.setOnClickListener {
                dialog.dismiss()
            }
            // ACTION_DIAL only opens the dialer with the number filled in. The user still has to
            // place the call, so no call permission is involved.
            contactPhone.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.phone).toString(), Toast.LENGTH_LONG).show()

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${item.listTransporter.phone}")
                startActivity(intent)
            }
            // The phone is appended as the phone query parameter of the WhatsApp link without
            // encoding.
            contactWhatsapp.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.whatsapp).toString(), Toast.LENGTH_LONG).show()

                val url = "https://api.whatsapp.com/send?phone=" + item.listTransporter.phone
                val share = Intent(Intent.ACTION_VIEW)
                share.data = Uri.parse(url)
                startActivity(share)
            }
            // The facebook field is used as the path segment for both this link and the Messenger
            // m.me link below.
            contactFacebook.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.facebook).toString(), Toast.LENGTH_LONG).show()

                val myIntent = Intent(Intent.ACTION_VIEW)
                myIntent.data = Uri.parse("https://www.facebook.com/${item.listTransporter.facebook}")
                startActivity(myIntent)
            }
            // setPackage limits resolution to the Messenger package, so the m.me link is not
            // offered to a browser.
            contactMessenger.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.messenger).toString(), Toast.LENGTH_LONG).show()

                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setPackage("com.facebook.orca")
                intent.data = Uri.parse("https://m.me/${item.listTransporter.facebook}")
                startActivity(intent)
            }
            contactLocation.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.maps_google).toString(), Toast.LENGTH_LONG).show()
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale
                // is. %f prints six decimals, so latitude 36.75 and longitude 3.06 give
                // "geo:36.750000,3.060000".
                val mapUri = String.format(
                    Locale.ENGLISH, "geo:%f,%f",
                    item.listTransporter.latitude,
                    item.listTransporter.longitude
                )
                val maps = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))

                requireContext().startActivity(maps)
            }
        }

    }


    /**
     * Returns true only for a TransportsListItem, which marks the long press as handled; other
     * items return false. It shows a detail dialog whose names and favorite state arrive later
     * from Firestore, and whose favorite buttons write to or delete from both users' favorite
     * documents.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->

        if (item is TransportsListItem) {

            Toast.makeText(
                context,
                item.listTransporter.usersName + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

            // The detail layout holds two favorite buttons, and the favorite read below makes one
            // of them visible. Before that read completes, neither is made visible by this code.
            val dialod = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)

            val dialogBoxImage: ImageView = dialod.findViewById(R.id.dialogBoxTransportImage)
            val dialogBoxTextName: TextView = dialod.findViewById(R.id.dialogBoxTransportTextName)
            val dialogBoxTextTransport: TextView = dialod.findViewById(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTextType: TextView = dialod.findViewById(R.id.dialogBoxTransportTextType)
            val dialogBoxTextStatus: TextView = dialod.findViewById(R.id.dialogBoxTransportTextStatus)
            val dialogBoxTextPhone: TextView = dialod.findViewById(R.id.dialogBoxTransportTextPhone)
            val dialogBoxPhoneButton: FloatingActionButton = dialod.findViewById(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteListTransporter: FloatingActionButton = dialod.findViewById(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteListTransporter: FloatingActionButton = dialod.findViewById(R.id.fcbFavoriteDialogTransportListInfo)

            // Captured by the success listener below and written there. Nothing reads it except
            // the comparison in that same listener.
            var favorite: String? = null

            // Kept as listDialog so the phone button can close the dialog after starting the
            // dialer.
            val listDialog = AlertDialog.Builder(context).setView(dialod)
                .setTitle(item.listTransporter.usersName).show()

            // Same image rule as the tap dialog: an empty path shows the placeholder without any
            // storage lookup.
            if (item.listTransporter.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss).into(dialogBoxImage)
            } else {
                dialogBoxImage.setImageResource(R.drawable.image_ss)
            }

            dialogBoxTextName.text = item.listTransporter.usersName

            // Localized transport name
            val docRef = db.collection("transport")
                .document(item.listTransporter.transport)
            // Uses the same language lookup as onViewCreated, on the document
            // transport/{transport}. The text view is filled when the response arrives, which may
            // be after the dialog has been closed.
            docRef.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    var city = "Country"

                    if (language == "ar") {
                        city = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        city = document.getString("en").toString()
                    }
                    if (language == "es") {
                        city = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        city = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        city = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        city = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        city = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        city = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        city = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        city = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        city = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        city = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        city = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        city = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        city = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        city = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        city = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        city = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        city = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        city = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        city = document.getString("th").toString()
                    }
                    if (language == "te") {
                        city = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        city = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        city = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        city = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        city = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        city = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        city = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        city = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        city = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        city = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        city = document.getString("pl").toString()
                    }

                    dialogBoxTextTransport.text = city


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            dialogBoxTextName.text = item.listTransporter.usersName

            // Localized transport type name
            val docRef1 = db.collection("transport")
                .document(item.listTransporter.transport)
                .collection("type")
                .document(item.listTransporter.transportType)
            // Reads transport/{transport}/type/{transportType} using the item's own fields, not
            // the fragment arguments, so the type label follows the stored transporter data.
            docRef1.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Defaults to the text "Country" when language matches no listed code, and
                    // becomes "null" when the matching field is missing.
                    var city = "Country"

                    if (language == "ar") {
                        city = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        city = document.getString("en").toString()
                    }
                    if (language == "es") {
                        city = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        city = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        city = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        city = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        city = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        city = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        city = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        city = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        city = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        city = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        city = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        city = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        city = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        city = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        city = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        city = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        city = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        city = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        city = document.getString("th").toString()
                    }
                    if (language == "te") {
                        city = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        city = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        city = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        city = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        city = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        city = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        city = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        city = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        city = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        city = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        city = document.getString("pl").toString()
                    }

                    dialogBoxTextType.text =  city

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // situation 0 shows busy and 1 shows waiting. Any other value leaves the status text
            // from the layout unchanged.
            if (item.listTransporter.situation == 0) {
                dialogBoxTextStatus.text =
                    context?.getString(R.string.busy)
            }
            if (item.listTransporter.situation == 1) {
                dialogBoxTextStatus.text =
                    context?.getString(R.string.waiting)
            }

            // situationPhone 0 hides the call button with INVISIBLE, which keeps its space in the
            // layout, and 1 shows it. Any other value leaves both the text and the button as
            // inflated.
            if (item.listTransporter.situationPhone == 0) {
                dialogBoxTextPhone.text =
                    context?.getString(R.string.phone).toString() + " : " + context?.getString(R.string.closed)
                dialogBoxPhoneButton.visibility = View.INVISIBLE
            }
            if (item.listTransporter.situationPhone == 1) {
                dialogBoxTextPhone.text =
                    context?.getString(R.string.phone).toString() + " : " + context?.getString(R.string.open)
                dialogBoxPhoneButton.visibility = View.VISIBLE
            }

            // Path users/{currentUsersId}/TransportFavorite. The favorite read below and the add
            // and remove writes reach the same documents, because listUser is also the users
            // collection.
            val favoriteCollection =
                db.collection("users").document(currentUsersId)
                    .collection("TransportFavorite")


            // Show the button matching the current favorite state
            favoriteCollection.document(
                arguments?.getString("transportType")
                    .toString()
            )
                .collection("favorite seller")
                .document(item.listTransporter.currentUsersId)
                .get()
                .addOnSuccessListener {

                    // On success the snapshot is non-null. When no favorite document exists,
                    // getString returns null, favorite becomes "null", and the add button is
                    // shown.
                    if (it != null) {
                        Log.d("exist", "Document Snapshot Data: " + it.data)

                        favorite = it.getString("varFavorite").toString()

                        // Only the exact string "1" counts as a favorite. That is the value the
                        // add button writes into varFavorite.
                        if (favorite == "1") {

                            fcbFavoriteListTransporter.visibility = View.VISIBLE

                        } else {

                            fcbAddFavoriteListTransporter.visibility = View.VISIBLE

                        }


                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }

                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map to two mirrored documents. One is the user's "favorite seller"
            // entry, keyed by the transporter's uid. The other is the transporter's "favorite
            // Subscribers" entry, keyed by the user's uid. Both sit under the transportType
            // argument. The two writes are separate, so one can succeed while the other fails.
            fcbAddFavoriteListTransporter.setOnClickListener {

                // country comes from the shared mCountry global, while city and state come from
                // the transporter's own record. varFavorite "1" is the value the favorite read
                // checks.
                val transportSellerList = hashMapOf(
                    "city" to item.listTransporter.city,
                    "country" to mCountry,
                    "state" to item.listTransporter.state,
                    "transport" to item.listTransporter.transport,
                    "phone" to item.listTransporter.phone,
                    "merchant" to item.listTransporter.usersName,
                    "merchant_uid" to item.listTransporter.currentUsersId,
                    "image" to item.listTransporter.profileImage,
                    "varFavorite" to "1"
                )

                // Same documents as favoriteCollection above: listUser and db both resolve to the
                // default Firestore users collection.
                val favoriteListFilesCollection =
                    listUser.document(currentUsersId)
                        .collection("TransportFavorite")


                // client side
                favoriteListFilesCollection.document(
                    arguments?.getString("transportType")
                        .toString()
                )

                    .collection("favorite seller")
                    .document(item.listTransporter.currentUsersId).set(transportSellerList)
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // transport seller side
                val listFilesCollection =
                    listUser.document(item.listTransporter.currentUsersId)
                        .collection("TransportFavorite")
                // Keyed by the transporter's uid at the top level, so the transporter can see who
                // marked them as a favorite.
                listFilesCollection.document(
                    arguments?.getString("transportType")
                        .toString()
                )

                    .collection("favorite Subscribers")
                    .document(currentUsersId).set(transportSellerList)
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // The buttons and the toast change at once, before either write completes. The UI
                // shows the requested state, not a confirmed server result.
                fcbFavoriteListTransporter.visibility = View.VISIBLE
                fcbAddFavoriteListTransporter.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }
            // Deletes both mirrored documents that the add button wrote. Firestore treats deleting
            // a missing document as a success, so pressing this again succeeds.
            fcbFavoriteListTransporter.setOnClickListener {

                val favoriteListFilesCollection =
                    listUser.document(currentUsersId)
                        .collection("TransportFavorite")


                // client side
                favoriteListFilesCollection.document(
                    arguments?.getString("transportType")
                        .toString()
                )
                    .collection("favorite seller")
                    .document(item.listTransporter.currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // transport seller side
                val listFilesCollection =
                    listUser.document(item.listTransporter.currentUsersId)
                        .collection("TransportFavorite")
                listFilesCollection.document(
                    arguments?.getString("transportType")
                        .toString()
                )
                    .collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // Changed immediately, as in the add handler, whatever the outcome of the two
                // deletes.
                fcbFavoriteListTransporter.visibility = View.INVISIBLE
                fcbAddFavoriteListTransporter.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            // Checks situationPhone again when clicked and dials only when it is 1. The number is
            // passed through Uri.encode before dialing, and the detail dialog then closes.
            dialogBoxPhoneButton.setOnClickListener {
                val number = item.listTransporter.phone
                if (item.listTransporter.situationPhone == 1) {
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + Uri.encode(number)
                        )
                    )
                    startActivity(intent)
                    listDialog.dismiss()
                }
            }

            // Returning true consumes the long press for this item.
            true
        } else {
            false
        }
    }

    /**
     * Holds the snapshot listener from onCreateView so that onDestroyView can detach it.
     */
    private var transportRegistration: ListenerRegistration? = null

    /**
     * Removing the listener here pairs one registration with each view. Without it, the listener
     * would keep building items and calling initRecyclerView after the view is destroyed, and a
     * new view would add a second listener.
     */
    override fun onDestroyView() {
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated. The callback reaches initRecyclerView, which
        // needs binding to be set.
        transportRegistration = transportListener { placeListList ->

            initRecyclerView(placeListList)

        }

        binding = FragmentTransportListBinding.inflate(inflater, container, false)
        // Return the root View.
        return binding.root
    }

    /**
     * Listens for transport updates on the server and passes the built items to [onListen].
     *
     * @param onListen What to execute when data is obtained.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // add the snapshot listener along with its actions.
        val transportServerList = firestoreInstantiate.collection("maps")
            .document(mCountry)
            .collection("transport")
            .document(arguments?.getString("transportType").toString())
            .collection("type").document(arguments?.getString("transportOption").toString())
            .collection("transport")
            .addSnapshotListener { snapshot, error ->

                if (error != null) {
                    // On a listen error the method returns without changing the list, so the last
                    // list shown stays on screen.
                    Log.w("error db", "listen failed with ", error)
                    return@addSnapshotListener
                }

                // Snapshots are applied only while aFragmentView still names this screen; any
                // other value drops them.
                if (aFragmentView == "TransportListFragment") {

                    // Build a list item for every transport document on the server.

                    val placeListList = ArrayList<Item>()

                    // A null snapshot without an error also leaves the list unchanged.
                    snapshot ?: return@addSnapshotListener
                    for (document in snapshot.documents) {
                        //Get the document id.
                        val placeId = document.id
                        //Get the transport entry; skip documents that cannot be mapped.
                        val placeListServer: TransportList =
                            document.toObject(TransportList::class.java)
                                ?: continue
                        // Create the list item for the Section.
                        val transportListItem = TransportsListItem(
                            placeId,
                            placeListServer,
                            requireActivity()
                        )
                        //Add the item to the list.
                        placeListList.add(transportListItem)
                    }
                    //Pass the list to onListen.
                    onListen(placeListList)
                }
            }
        // The caller keeps this registration, and removing it through remove() stops further
        // callbacks.
        return transportServerList
    }

    /**
     * RecyclerView creation.
     * @param item The list of transport items.
     */
    fun initRecyclerView(item: List<Item>) {
        // Each call creates a new LinearLayoutManager, adapter and Section. The list is therefore
        // rebuilt on every snapshot instead of being updated in place, and both click listeners
        // are attached again each time.
        binding.transporterListRecycler.apply {
            //Initialize the LayoutManager of its own type,
            // subclass of RecyclerView.LayoutManager
            // that arranges child views in a linear manner
            layoutManager = LinearLayoutManager(activity)
            //Initialize the Adapter.
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                // Initialize the Section private variable property here.
                transportSection = Section(item)

                // Add the section to the adapter.
                add(transportSection!!)

                // Attach the click listeners to the adapter.
                setOnItemClickListener(onItemClick)
                // Long presses go to onItemLongClick. Its true or false result tells Groupie
                // whether the press was consumed.
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false. The
     * fragment must be attached: if context is null, casting the null result to
     * ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
