/*
 * Shows a live list of transporters for one transport type and option in the current country, and
 * lets the user contact them or see their details. The two navigation arguments, "transportType"
 * and "transportOption", together with the global mCountry, choose both the Firestore document
 * whose localized name becomes the action bar title and the "transport back" collection that feeds
 * the list. onCreateView registers a snapshot listener that rebuilds the whole RecyclerView
 * through initRecyclerView on every change, and onDestroyView removes it. A tap opens a dialog of
 * contact shortcuts that start external apps. A long press opens a detail dialog that fills in
 * translated names, status and favorite state from further reads, and its favorite buttons write
 * or delete a mirrored pair of documents under both users.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentTransportListBackBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.TransportListBack
import com.melvilio.elzajeeldz.recyclerview.transport.TransportsListBackItem

import java.util.Locale

/**
 * Depends on global state shared with other screens: language picks which translated field is
 * shown, mCountry roots the list path, and aFragmentView acts as a marker for which screen may
 * apply list updates.
 */
class TransportListBackFragment : Fragment() {

    /**
     * db, firestoreInstantiate and firestoreInstance are all handles to the default Firestore
     * instance. The code picks among them by call site, not by behavior.
     */
    private val db = Firebase.firestore
    /**
     * Holds the Section that initRecyclerView created most recently. Each snapshot replaces it
     * with a new one.
     */
    private var transportSection: Section? = null
    /**
     * Assigned in onCreateView. initRecyclerView reads it from the snapshot callback, so the list
     * must not be rebuilt before the view is inflated.
     */
    private lateinit var binding: FragmentTransportListBackBinding
    /**
     * Used only to build the snapshot listener query in transportListener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolves the profileImage path of each transporter into a Storage reference that Glide loads
     * in both dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment is constructed, so creating the fragment forces the lazy
     * firestoreInstance right away. The favorite buttons write through this users collection
     * reference.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once at construction with a non-null assertion, so the fragment may only be created
     * while a user is signed in. If no user is signed in, construction throws. Both favorite paths
     * use this id to key the document owned by the signed-in user.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs on every start, including a return from the apps that the contact buttons open, so an
     * ad is requested each time.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        // StartAppAd.showAd receives the nullable context as it stands at onStart.
        StartAppAd.showAd(context)
        // Claims the shared marker for this screen. The snapshot listener applies updates only
        // while the marker holds this exact string, so another screen that writes its own name
        // here stops this list from refreshing.
        aFragmentView="TransportListBackFragment"
    }

    /**
     * Does two things: a one-off read that sets the action bar title, and a back-press override.
     * The list itself comes from the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Reads transport/{transportType}/type/{transportOption}. If an argument is missing, the
        // template turns null into the literal id "null", and the read then finds no such
        // document.
        db.collection("transport").document("${arguments?.getString("transportType")}").collection("type")
                .document("${arguments?.getString("transportOption")}")
                .get()
                .addOnSuccessListener { documentSnapshot ->

                    if (documentSnapshot != null) {
                        // A document that does not exist still reaches this success callback as a
                        // snapshot with no data. This log then prints null, and each getString
                        // below yields null.
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        // Starts as "Country", and only a language code listed below replaces it.
                        // The codes are distinct, so at most one branch assigns. Each assignment
                        // wraps getString in a template, so a missing field becomes the text
                        // "null". For example, language "fr" with the field fr set to "Camion"
                        // gives "Camion", and language "xx" leaves "Country".
                        var varCountry = "Country"
                        //********************************** Arabic **********************************************
                        if (language == "ar") {
                            varCountry = "${documentSnapshot.getString("ar")}"
                        }
                        //********************************** English **********************************************
                        if (language == "en") {
                            varCountry = "${documentSnapshot.getString("en")}"
                        }
                        //********************************** Spanish Español **********************************************
                        if (language == "es") {
                            varCountry = "${documentSnapshot.getString("es")}"
                        }
                        //*********************************** French ********************************************
                        if (language == "fr") {
                            varCountry = "${documentSnapshot.getString("fr")}"
                        }
                        //**********************************  Portuguese **********************************************
                        if (language == "pt") {
                            varCountry = "${documentSnapshot.getString("pt")}"
                        }
                        //*********************************** Chinese 中国人 ********************************************
                        if (language == "zh") {
                            varCountry = "${documentSnapshot.getString("zh")}"
                        }
                        //********************************** Hindi **********************************************
                        if (language == "hi") {
                            varCountry = "${documentSnapshot.getString("hi")}"
                        }
                        //*********************************** Persian Farsi فارسی ********************************************
                        if (language == "fa") {
                            varCountry = "${documentSnapshot.getString("fa")}"
                        }
                        //*********************************** Italiana ********************************************
                        if (language == "it") {
                            varCountry = "${documentSnapshot.getString("it")}"
                        }
                        //*********************************** Việt Nam ********************************************
                        if (language == "vi") {
                            varCountry = "${documentSnapshot.getString("vi")}"
                        }
                        //*********************************** Java tiếng Java ********************************************
                        if (language == "jv") {
                            varCountry = "${documentSnapshot.getString("jv")}"
                        }
                        //*********************************** Punjabi ਪੰਜਾਬੀ ********************************************
                        if (language == "pa") {
                            varCountry = "${documentSnapshot.getString("pa")}"
                        }
                        //*********************************** Bengali Bangla *****************************************
                        if (language == "bn") {
                            varCountry = "${documentSnapshot.getString("bn")}"
                        }
                        //*********************************** Russian Русский ********************************************
                        if (language == "ru") {
                            varCountry = "${documentSnapshot.getString("ru")}"
                        }
                        //*********************************** Japanese 日本語 ********************************************
                        if (language == "ja") {
                            varCountry = "${documentSnapshot.getString("ja")}"
                        }
                        //*********************************** Turkish Türkçe ********************************************
                        if (language == "tr") {
                            varCountry = "${documentSnapshot.getString("tr")}"
                        }
                        //*********************************** German Deutsch ********************************************
                        if (language == "de") {
                            varCountry = "${documentSnapshot.getString("de")}"
                        }
                        //*********************************** Pashto پښتو ********************************************
                        if (language == "ps") {
                            varCountry = "${documentSnapshot.getString("ps")}"
                        }
                        //*********************************** Urdu اردو ********************************************
                        if (language == "ur") {
                            varCountry = "${documentSnapshot.getString("ur")}"
                        }
                        //*********************************** Malay bahasa Melayu  ********************************************
                        if (language == "ms") {
                            varCountry = "${documentSnapshot.getString("ms")}"
                        }
                        //*********************************** Thai  ********************************************
                        if (language == "th") {
                            varCountry = "${documentSnapshot.getString("th")}"
                        }
                        //*********************************** Telugu తెలుగు  ********************************************
                        if (language == "te") {
                            varCountry = "${documentSnapshot.getString("te")}"
                        }
                        //*********************************** Tamil தமிழ்  ********************************************
                        if (language == "ta") {
                            varCountry = "${documentSnapshot.getString("ta")}"
                        }
                        //*********************************** Marathi  ********************************************
                        if (language == "mr") {
                            varCountry = "${documentSnapshot.getString("mr")}"
                        }
                        //*********************************** Indonesian Indonesia  ********************************************
                        if (language == "in") {
                            varCountry = "${documentSnapshot.getString("in")}"
                        }
                        //*********************************** Ukrainian українська ********************************************
                        if (language == "uk") {
                            varCountry = "${documentSnapshot.getString("uk")}"
                        }
                        //*********************************** Amharic አማርኛ ********************************************
                        if (language == "am") {
                            varCountry = "${documentSnapshot.getString("am")}"
                        }
                        //*********************************** Swahili Kiswahili ********************************************
                        if (language == "sw") {
                            varCountry = "${documentSnapshot.getString("sw")}"
                        }
                        //*********************************** Korean 대한민국 ********************************************
                        if (language == "ko") {
                            varCountry = "${documentSnapshot.getString("ko")}"
                        }
                        //*********************************** Greek Ελλάς ********************************************
                        if (language == "el") {
                            varCountry = "${documentSnapshot.getString("el")}"
                        }
                        //*********************************** Shqip Shqypnia ********************************************
                        if (language == "sq") {
                            varCountry = "${documentSnapshot.getString("sq")}"
                        }
                        //*********************************** Polish Polska ********************************************
                        if (language == "pl") {
                            varCountry = "${documentSnapshot.getString("pl")}"
                        }
                        // Has no effect when the fragment is detached (activity is null) or the
                        // activity has no support action bar. The title is only set after the
                        // asynchronous read returns, so until then the previous title stays.
                        val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                        actionBar?.title = varCountry

                    } else {
                        // Logged only if the success callback receives a null snapshot. In that
                        // case the title is left unchanged.
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not stack up when the view is rebuilt. While it is active, it replaces the default
        // back behavior with the navigation below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Passes transportType back so the previous screen can show the same category. As in
            // the reads, a missing argument is passed as the string "null".
            val bundle = bundleOf("transportType" to "${arguments?.getString("transportType")}")
            // Navigates by the action id instead of popping the back stack. Whether this adds a
            // new back stack entry depends on how that action is defined in the navigation graph.
            view.findNavController().navigate(R.id.action_transportListBackFragment_to_transportTypeFragment, bundle)
        }
    }

    /**
     * Keeps the live list subscription so that onDestroyView can cancel it. It stays null while
     * there is no view.
     */
    private var transportRegistration: ListenerRegistration? = null

    /**
     * Removes the listener before the view goes away, so later snapshots cannot call
     * initRecyclerView against the binding of a destroyed view. Nulling the field lets a recreated
     * view register a fresh listener in onCreateView.
     */
    override fun onDestroyView() {
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    /**
     * Registers the list listener first and then inflates the binding. Firestore delivers snapshot
     * callbacks asynchronously, so the binding assigned below is in place before the first
     * callback reads it.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Passes initRecyclerView as the callback, so every accepted snapshot rebuilds the list
        // from scratch.
        transportRegistration = transportListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTransportListBackBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a query on the country-specific "transport back" collection and converts each
     * snapshot into Groupie items. It hands the full list to onListen and returns the registration
     * for later removal.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The path is maps/{mCountry}/transport/{transportType}/type/{transportOption}/transport
        // back. mCountry must already be set, and the same "null" id fallback applies to missing
        // arguments.
        return firestoreInstantiate.collection("maps").document(mCountry).collection("transport").document("${arguments?.getString("transportType")}")
                .collection("type")
                .document("${arguments?.getString("transportOption")}")
                .collection("transport back")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        // A listener error is logged, and the list keeps whatever rows it last
                        // showed.
                        Log.w("error db", "listen failed with ", e)
                        return@addSnapshotListener
                    }
                    // Updates are dropped unless the shared marker names this screen. This guard
                    // applies only to the list; the title read and the dialogs do not check it.
                    if (aFragmentView == "TransportListBackFragment") {
                        val items = mutableListOf<Item>()
                        // A null snapshot with no error is ignored, which leaves the current list
                        // as it is.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Keeps document order from the snapshot. An empty collection produces an
                        // empty list, which still replaces whatever rows were shown before.
                        snapshot.documents.forEach {
                            // Documents for which toObject returns null are skipped by the let.
                            // Each row keeps its document id alongside the mapped
                            // TransportListBack and the hosting activity.
                            it.toObject(TransportListBack::class.java)?.let { listTransporter ->
                                items.add(TransportsListBackItem(it.id, listTransporter, (requireActivity())))
                            }
                        }
                        // Delivers the complete list on every change, not a diff.
                        onListen(items)
                    }
                }
    }

    /**
     * Replaces the layout manager and adapter on each call instead of updating the existing
     * Section. The list is therefore rebuilt in full each time, and both item listeners are
     * reattached to the new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.transportListBackRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            // Both listeners are fields created at construction, so every new adapter gets the
            // same two listener objects.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Stores the new Section so the field always points at what the current adapter
                // shows. The non-null assertion on the next line holds because the Section was
                // just assigned.
                transportSection = Section(item)
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Tap handler: for a TransportsListBackItem it shows a dialog of contact shortcuts built from
     * that transporter's phone, facebook and coordinates. Taps on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener{item, view ->
        if (item is TransportsListBackItem) {
            Toast.makeText(context, "${item.listTransporter.usersName} ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
            // A null root means the dialog layout is inflated without parent layout params. The
            // AlertDialog then hosts it through setView.
            val promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_box_contacts, null)
            val dialogBoxPhone = promptsView.findViewById<ImageButton>(R.id.imageButtonContactPhone)
            val dialogBoxViber = promptsView.findViewById<ImageButton>(R.id.imageButtonContactViber)
            val dialogBoxWhatsapp = promptsView.findViewById<ImageButton>(R.id.imageButtonContactWhatsapp)
            val dialogBoxMessenger = promptsView.findViewById<ImageButton>(R.id.imageButtonContactMessenger)
            val dialogBoxFacebook = promptsView.findViewById<ImageButton>(R.id.imageButtonContactFacebook)
            val dialogBoxLocation = promptsView.findViewById<ImageButton>(R.id.imageButtonContactLocation)
            val dialogBoxTelegram = promptsView.findViewById<ImageButton>(R.id.imageButtonContactTelegram)
            val dialogBoxImo = promptsView.findViewById<ImageButton>(R.id.imageButtonContactImo)
            val dialogBoxLine = promptsView.findViewById<ImageButton>(R.id.imageButtonContactLine)

            val dialogBoxImage = promptsView.findViewById<ImageView>(R.id.imageDialogBoxContact1)
            // show() returns the AlertDialog itself, so builder is the visible dialog, which the
            // Imo and Line buttons dismiss. The other buttons leave it open behind the app they
            // launch.
            val builder = AlertDialog.Builder(context).setView(promptsView).setTitle(item.listTransporter.usersName).show()
            // An empty profileImage path skips Storage and shows the image_ss drawable directly.
            // Otherwise Glide shows image_ss while it loads the referenced file.
            if(item.listTransporter.profileImage.length>0){
                GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.listTransporter.profileImage))
                        .placeholder(R.drawable.image_ss)
                        .into(dialogBoxImage)
            }
            else dialogBoxImage.setImageResource(R.drawable.image_ss)
            // Telegram
            dialogBoxTelegram.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.telegram)}", Toast.LENGTH_LONG).show()
                // Uses the stored phone value as the path segment of the telegram.me link and
                // opens it with ACTION_VIEW, so Android picks the handler.
                val telegram = "https://telegram.me/${item.listTransporter.phone}"
                val intentTelegram = Intent(Intent.ACTION_VIEW, Uri.parse(telegram))
                startActivity(intentTelegram)

            }
            // The Imo and Line buttons only close the dialog; they start no app.
            dialogBoxImo.setOnClickListener {
                builder.dismiss()
            }
            dialogBoxLine.setOnClickListener {
                builder.dismiss()
            }
            //Phone
            dialogBoxPhone.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.phone)}", Toast.LENGTH_LONG).show()
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + item.listTransporter.phone)
                startActivity(intent)
            }
            // Viber
            dialogBoxViber.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.viber)}", Toast.LENGTH_LONG).show()
                // Encodes the number before building the tel: URI, so characters such as '+' are
                // kept in the URI.
                val uri = "tel:" + Uri.encode(item.listTransporter.phone)
                val viber = Intent(Intent.ACTION_VIEW)
                // Targets one activity class in the Viber package, so the intent is explicit and
                // no chooser appears.
                viber.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                viber.data = Uri.parse(uri)
                requireContext().startActivity(viber)
            }
            // Whatsapp
            dialogBoxWhatsapp.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.whatsapp)}", Toast.LENGTH_LONG).show()
                val url = "https://api.whatsapp.com/send?phone=${item.listTransporter.phone}"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
            // Messenger
            dialogBoxMessenger.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.messenger)}", Toast.LENGTH_LONG).show()
                val messageIntent = Intent()
                messageIntent.action = Intent.ACTION_VIEW
                // setPackage limits resolution to that package. The m.me link below uses the
                // facebook field, not the phone.
                messageIntent.setPackage("com.facebook.orca")
                // The facebook field becomes the last path segment for Messenger. The Facebook
                // button uses the same field for the profile URL.
                messageIntent.data = Uri.parse("https://m.me/${item.listTransporter.facebook}")
                startActivity(messageIntent)
            }
            // Facebook
            dialogBoxFacebook.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.facebook)}", Toast.LENGTH_LONG).show()
                val facebook = Intent(Intent.ACTION_VIEW)
                facebook.data = Uri.parse("https://www.facebook.com/${item.listTransporter.facebook}")
                startActivity(facebook)
            }
            dialogBoxLocation.setOnClickListener {
                Toast.makeText(context, "${context?.getString(R.string.maps_google)}", Toast.LENGTH_LONG).show()
                // Locale.ENGLISH makes %f use a dot for the decimal separator, so the geo URI
                // stays valid under locales that use a comma. %f prints six decimals, so latitude
                // 36.75 and longitude 3.06 give "geo:36.750000,3.060000".
                val strUri = java.lang.String.format(Locale.ENGLISH, "geo:%f,%f", item.listTransporter.latitude, item.listTransporter.longitude)
                // Uses a plain ACTION_VIEW on the geo: URI, so any installed map app may handle
                // it.
                requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strUri)))
            }
        } }

    /**
     * Long-press handler: for a TransportsListBackItem it shows a detail dialog with name,
     * translated transport and type names, status, phone state and favorite toggles. Three of
     * these are filled by separate asynchronous reads that may finish in any order.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TransportsListBackItem) {
            Toast.makeText(context, "${item.listTransporter.usersName} ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
            // Inflates the detail layout. The TextView names below do not match their ids;
            // dialogBoxTextCing, dialogBoxTextSize, dialogBoxTextQty and dialogBoxTextPer receive
            // the transport name, type name, status and phone state respectively.
            val promptsView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val dialogBoxImage = promptsView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTextName = promptsView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTextCing= promptsView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTextSize = promptsView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dialogBoxTextQty = promptsView.findViewById<TextView>(R.id.dialogBoxTransportTextStatus)
            val dialogBoxTextPer = promptsView.findViewById<TextView>(R.id.dialogBoxTransportTextPhone)
            val dialogBoxFabPhone = promptsView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavorite = promptsView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavorite = promptsView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // The dialog is shown before any read returns, so the translated names and the
            // favorite button appear once their reads complete.
            val builder = AlertDialog.Builder(context).setView(promptsView).setTitle(item.listTransporter.usersName).show()

            if(item.listTransporter.profileImage.length>0){
                GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.listTransporter.profileImage))
                        .placeholder(R.drawable.image_ss)
                        .into(dialogBoxImage)
            }
            else dialogBoxImage.setImageResource(R.drawable.image_ss)
            dialogBoxTextName.text = item.listTransporter.usersName
            // Reads the transport document named by the transporter's own transport field, not by
            // the navigation argument. This means the label reflects what the transporter record
            // says.
            db.collection("transport").document(item.listTransporter.transport)
                    .get()
                    .addOnSuccessListener { documentSnapshot ->
                        if (documentSnapshot != null) {
                            Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                            // Uses the same language-to-field selection as the title in
                            // onViewCreated, here for the transport name. For an unsupported
                            // language the label reads "Country", and for a missing field it reads
                            // "null".
                            var varCountry = "Country"
                            //********************************** Arabic **********************************************
                            if (language == "ar") {
                                varCountry = "${documentSnapshot.getString("ar")}"
                            }
                            //********************************** English **********************************************
                            if (language == "en") {
                                varCountry = "${documentSnapshot.getString("en")}"
                            }
                            //********************************** Spanish Español **********************************************
                            if (language == "es") {
                                varCountry = "${documentSnapshot.getString("es")}"
                            }
                            //*********************************** French ********************************************
                            if (language == "fr") {
                                varCountry = "${documentSnapshot.getString("fr")}"
                            }
                            //**********************************  Portuguese **********************************************
                            if (language == "pt") {
                                varCountry = "${documentSnapshot.getString("pt")}"
                            }
                            //*********************************** Chinese 中国人 ********************************************
                            if (language == "zh") {
                                varCountry = "${documentSnapshot.getString("zh")}"
                            }
                            //********************************** Hindi **********************************************
                            if (language == "hi") {
                                varCountry = "${documentSnapshot.getString("hi")}"
                            }
                            //*********************************** Persian Farsi فارسی ********************************************
                            if (language == "fa") {
                                varCountry = "${documentSnapshot.getString("fa")}"
                            }
                            //*********************************** Italiana ********************************************
                            if (language == "it") {
                                varCountry = "${documentSnapshot.getString("it")}"
                            }
                            //*********************************** Việt Nam ********************************************
                            if (language == "vi") {
                                varCountry = "${documentSnapshot.getString("vi")}"
                            }
                            //*********************************** Java tiếng Java ********************************************
                            if (language == "jv") {
                                varCountry = "${documentSnapshot.getString("jv")}"
                            }
                            //*********************************** Punjabi ਪੰਜਾਬੀ ********************************************
                            if (language == "pa") {
                                varCountry = "${documentSnapshot.getString("pa")}"
                            }
                            //*********************************** Bengali Bangla *****************************************
                            if (language == "bn") {
                                varCountry = "${documentSnapshot.getString("bn")}"
                            }
                            //*********************************** Russian Русский ********************************************
                            if (language == "ru") {
                                varCountry = "${documentSnapshot.getString("ru")}"
                            }
                            //*********************************** Japanese 日本語 ********************************************
                            if (language == "ja") {
                                varCountry = "${documentSnapshot.getString("ja")}"
                            }
                            //*********************************** Turkish Türkçe ********************************************
                            if (language == "tr") {
                                varCountry = "${documentSnapshot.getString("tr")}"
                            }
                            //*********************************** German Deutsch ********************************************
                            if (language == "de") {
                                varCountry = "${documentSnapshot.getString("de")}"
                            }
                            //*********************************** Pashto پښتو ********************************************
                            if (language == "ps") {
                                varCountry = "${documentSnapshot.getString("ps")}"
                            }
                            //*********************************** Urdu اردو ********************************************
                            if (language == "ur") {
                                varCountry = "${documentSnapshot.getString("ur")}"
                            }
                            //*********************************** Malay bahasa Melayu  ********************************************
                            if (language == "ms") {
                                varCountry = "${documentSnapshot.getString("ms")}"
                            }
                            //*********************************** Thai  ********************************************
                            if (language == "th") {
                                varCountry = "${documentSnapshot.getString("th")}"
                            }
                            //*********************************** Telugu తెలుగు  ********************************************
                            if (language == "te") {
                                varCountry = "${documentSnapshot.getString("te")}"
                            }
                            //*********************************** Tamil தமிழ்  ********************************************
                            if (language == "ta") {
                                varCountry = "${documentSnapshot.getString("ta")}"
                            }
                            //*********************************** Marathi  ********************************************
                            if (language == "mr") {
                                varCountry = "${documentSnapshot.getString("mr")}"
                            }
                            //*********************************** Indonesian Indonesia  ********************************************
                            if (language == "in") {
                                varCountry = "${documentSnapshot.getString("in")}"
                            }
                            //*********************************** Ukrainian українська ********************************************
                            if (language == "uk") {
                                varCountry = "${documentSnapshot.getString("uk")}"
                            }
                            //*********************************** Amharic አማርኛ ********************************************
                            if (language == "am") {
                                varCountry = "${documentSnapshot.getString("am")}"
                            }
                            //*********************************** Swahili Kiswahili ********************************************
                            if (language == "sw") {
                                varCountry = "${documentSnapshot.getString("sw")}"
                            }
                            //*********************************** Korean 대한민국 ********************************************
                            if (language == "ko") {
                                varCountry = "${documentSnapshot.getString("ko")}"
                            }
                            //*********************************** Greek Ελλάς ********************************************
                            if (language == "el") {
                                varCountry = "${documentSnapshot.getString("el")}"
                            }
                            //*********************************** Shqip Shqypnia ********************************************
                            if (language == "sq") {
                                varCountry = "${documentSnapshot.getString("sq")}"
                            }
                            //*********************************** Polish Polska ********************************************
                            if (language == "pl") {
                                varCountry = "${documentSnapshot.getString("pl")}"
                            }
                            // Writes into the dialog view even if the dialog was dismissed before
                            // the read finished; the view is simply no longer on screen.
                            dialogBoxTextCing.text = varCountry

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }



            dialogBoxTextName.text = item.listTransporter.usersName
            // Reads the type document under that transport, using the transporter's transportType
            // field. The result goes into the second label through the same language selection.
            db.collection("transport").document(item.listTransporter.transport).collection("type")
                    .document(item.listTransporter.transportType)
                    .get()
                    .addOnSuccessListener { documentSnapshot ->
                        if (documentSnapshot != null) {
                            Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                            // Same selection rules as the block above. Only the target label
                            // differs.
                            var varCountry = "Country"
                            //********************************** Arabic **********************************************
                            if (language == "ar") {
                                varCountry = "${documentSnapshot.getString("ar")}"
                            }
                            //********************************** English **********************************************
                            if (language == "en") {
                                varCountry = "${documentSnapshot.getString("en")}"
                            }
                            //********************************** Spanish Español **********************************************
                            if (language == "es") {
                                varCountry = "${documentSnapshot.getString("es")}"
                            }
                            //*********************************** French ********************************************
                            if (language == "fr") {
                                varCountry = "${documentSnapshot.getString("fr")}"
                            }
                            //**********************************  Portuguese **********************************************
                            if (language == "pt") {
                                varCountry = "${documentSnapshot.getString("pt")}"
                            }
                            //*********************************** Chinese 中国人 ********************************************
                            if (language == "zh") {
                                varCountry = "${documentSnapshot.getString("zh")}"
                            }
                            //********************************** Hindi **********************************************
                            if (language == "hi") {
                                varCountry = "${documentSnapshot.getString("hi")}"
                            }
                            //*********************************** Persian Farsi فارسی ********************************************
                            if (language == "fa") {
                                varCountry = "${documentSnapshot.getString("fa")}"
                            }
                            //*********************************** Italiana ********************************************
                            if (language == "it") {
                                varCountry = "${documentSnapshot.getString("it")}"
                            }
                            //*********************************** Việt Nam ********************************************
                            if (language == "vi") {
                                varCountry = "${documentSnapshot.getString("vi")}"
                            }
                            //*********************************** Java tiếng Java ********************************************
                            if (language == "jv") {
                                varCountry = "${documentSnapshot.getString("jv")}"
                            }
                            //*********************************** Punjabi ਪੰਜਾਬੀ ********************************************
                            if (language == "pa") {
                                varCountry = "${documentSnapshot.getString("pa")}"
                            }
                            //*********************************** Bengali Bangla *****************************************
                            if (language == "bn") {
                                varCountry = "${documentSnapshot.getString("bn")}"
                            }
                            //*********************************** Russian Русский ********************************************
                            if (language == "ru") {
                                varCountry = "${documentSnapshot.getString("ru")}"
                            }
                            //*********************************** Japanese 日本語 ********************************************
                            if (language == "ja") {
                                varCountry = "${documentSnapshot.getString("ja")}"
                            }
                            //*********************************** Turkish Türkçe ********************************************
                            if (language == "tr") {
                                varCountry = "${documentSnapshot.getString("tr")}"
                            }
                            //*********************************** German Deutsch ********************************************
                            if (language == "de") {
                                varCountry = "${documentSnapshot.getString("de")}"
                            }
                            //*********************************** Pashto پښتو ********************************************
                            if (language == "ps") {
                                varCountry = "${documentSnapshot.getString("ps")}"
                            }
                            //*********************************** Urdu اردو ********************************************
                            if (language == "ur") {
                                varCountry = "${documentSnapshot.getString("ur")}"
                            }
                            //*********************************** Malay bahasa Melayu  ********************************************
                            if (language == "ms") {
                                varCountry = "${documentSnapshot.getString("ms")}"
                            }
                            //*********************************** Thai  ********************************************
                            if (language == "th") {
                                varCountry = "${documentSnapshot.getString("th")}"
                            }
                            //*********************************** Telugu తెలుగు  ********************************************
                            if (language == "te") {
                                varCountry = "${documentSnapshot.getString("te")}"
                            }
                            //*********************************** Tamil தமிழ்  ********************************************
                            if (language == "ta") {
                                varCountry = "${documentSnapshot.getString("ta")}"
                            }
                            //*********************************** Marathi  ********************************************
                            if (language == "mr") {
                                varCountry = "${documentSnapshot.getString("mr")}"
                            }
                            //*********************************** Indonesian Indonesia  ********************************************
                            if (language == "in") {
                                varCountry = "${documentSnapshot.getString("in")}"
                            }
                            //*********************************** Ukrainian українська ********************************************
                            if (language == "uk") {
                                varCountry = "${documentSnapshot.getString("uk")}"
                            }
                            //*********************************** Amharic አማርኛ ********************************************
                            if (language == "am") {
                                varCountry = "${documentSnapshot.getString("am")}"
                            }
                            //*********************************** Swahili Kiswahili ********************************************
                            if (language == "sw") {
                                varCountry = "${documentSnapshot.getString("sw")}"
                            }
                            //*********************************** Korean 대한민국 ********************************************
                            if (language == "ko") {
                                varCountry = "${documentSnapshot.getString("ko")}"
                            }
                            //*********************************** Greek Ελλάς ********************************************
                            if (language == "el") {
                                varCountry = "${documentSnapshot.getString("el")}"
                            }
                            //*********************************** Shqip Shqypnia ********************************************
                            if (language == "sq") {
                                varCountry = "${documentSnapshot.getString("sq")}"
                            }
                            //*********************************** Polish Polska ********************************************
                            if (language == "pl") {
                                varCountry = "${documentSnapshot.getString("pl")}"
                            }
                            // Fills the type label. The transport label is filled by its own read,
                            // so either label may appear first.
                            dialogBoxTextSize.text = varCountry

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            // Only 0 and 1 are mapped. Any other situation value leaves the status text as the
            // layout defines it.
            if (item.listTransporter.situation == 0) {
                dialogBoxTextQty.text = context?.getString(R.string.busy)
            }
            if (item.listTransporter.situation == 1) {
                dialogBoxTextQty.text = context?.getString(R.string.waiting)
            }
            // situationPhone 0 hides the dial button and 1 shows it. Other values change neither
            // the text nor the button. INVISIBLE keeps the button's space in the layout.
            if (item.listTransporter.situationPhone == 0) {
                dialogBoxTextPer.text = "" + context?.getString(R.string.phone) + " : ${context?.getString(R.string.closed)}"
                dialogBoxFabPhone.visibility = View.INVISIBLE
            }
            if (item.listTransporter.situationPhone == 1) {
                dialogBoxTextPer.text = "" + context?.getString(R.string.phone) + " : ${context?.getString(R.string.open)}"
                dialogBoxFabPhone.visibility = View.VISIBLE
            }
            // Declared outside the read so the success callback can assign it. The buttons below
            // do not read it; they switch visibility directly.
            var varFavorite: String? = null
            // The path users/{me}/TransportFavorite/{transportType}/favorite seller/{transporter
            // uid} is keyed by the navigation argument. A favorite saved under one transport type
            // is therefore not seen under another.
            db.collection("users").document(currentUsersId)
                    .collection("TransportFavorite").document("${arguments?.getString("transportType")}")
                    .collection("favorite seller").document(item.listTransporter.currentUsersId)
                    .get()
                    .addOnSuccessListener { documentSnapshot ->
                        if (documentSnapshot != null) {
                            Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                            // A missing document or a missing field turns into the string "null"
                            // here, which counts as not a favorite.
                            varFavorite = "${documentSnapshot.getString("varFavorite")}"
                            // Only the exact string "1" shows the filled favorite button. Anything
                            // else shows the add button. If the read fails, neither button is
                            // changed by this code.
                            if (varFavorite == "1") fcbFavorite.visibility = View.VISIBLE
                            else fcbAddFavorite.visibility = View.VISIBLE
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

            // Saves the transporter as a favorite. The same map is written to two places so that
            // each side can list the relation.
            fcbAddFavorite.setOnClickListener {
                // The map copies location, contact and image fields from the transporter, the
                // global mCountry as country, and "1" as varFavorite. That "1" is the value the
                // read above tests to show the filled button.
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
                // set() overwrites the whole document each time, so adding twice leaves a single
                // copy with the latest values.
                listUser.document(currentUsersId).collection("TransportFavorite").document("${arguments?.getString("transportType")}").collection("favorite seller").document(item.listTransporter.currentUsersId)
                        .set(transportSellerList)
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Mirror entry under the transporter: users/{transporter
                // uid}/TransportFavorite/{transportType}/favorite Subscribers/{me}. Both writes
                // run independently, so a failure of one leaves the other in place.
                listUser.document(item.listTransporter.currentUsersId).collection("TransportFavorite").document("${arguments?.getString("transportType")}").collection("favorite Subscribers").document(currentUsersId)
                        .set(transportSellerList)
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons switch right away without waiting for either write. A failed write
                // is only logged.
                fcbFavorite.visibility = View.VISIBLE
                fcbAddFavorite.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Removes the favorite by deleting both documents that the add button wrote. The paths
            // must stay identical to those above, or entries will be left behind.
            fcbFavorite.setOnClickListener {
                listUser.document(currentUsersId).collection("TransportFavorite").document("${arguments?.getString("transportType")}").collection("favorite seller").document(item.listTransporter.currentUsersId)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                listUser.document(item.listTransporter.currentUsersId).collection("TransportFavorite").document("${arguments?.getString("transportType")}").collection("favorite Subscribers").document(currentUsersId)
                        .delete()
                        .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The switch back to the add button is also immediate and does not depend on the
                // deletes succeeding.
                fcbFavorite.visibility = View.INVISIBLE
                fcbAddFavorite.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            dialogBoxFabPhone.setOnClickListener {
                // Checks the phone state captured with this item again at click time, so a closed
                // phone never dials even if the button was made visible.
                if (item.listTransporter.situationPhone == 1) {
                    val phoneNo = item.listTransporter.phone
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(phoneNo)}"))
                    startActivity(intent)
                    // Closes the detail dialog after handing the number to the dialer.
                    builder.dismiss()
                }
            }
            // Returning true consumes the long press, so Groupie does not also treat it as a
            // normal click.
            return@OnItemLongClickListener true
        }
        // Any other item type leaves the long press unconsumed.
        return@OnItemLongClickListener false
    }

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. It does not
     * test whether the network actually reaches the internet. Reading capabilities requires the
     * ACCESS_NETWORK_STATE permission.
     */
    fun isNetworkAvailable(): Boolean {
        // Casts the system service obtained through the fragment's current context.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network, activeNetwork is null, so the capabilities are null and the
        // method returns false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        // Any one of the three transports is enough. Other transports, such as Bluetooth alone,
        // count as unavailable.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
