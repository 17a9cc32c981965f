/*
 * Lists the transporters stored for one state, transport type and transport option, and lets the
 * user contact them or mark them as favourites. onCreateView attaches a Firestore snapshot
 * listener under
 * maps/{mCountry}/state/{stateDeparture}/transport/{transportType}/type/{transportOption}/transport
 * sync. Each snapshot becomes a list of TransportCityListItem rows that initRecyclerView installs
 * in a fresh adapter, and onDestroyView removes that listener. onViewCreated separately reads the
 * state document to put its localized name in the action bar. A tap opens a dialog of contact
 * buttons, while a long press opens a detail dialog that loads localized names and toggles a
 * favourite link stored under both users.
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
import com.melvilio.elzajeeldz.databinding.FragmentTransportStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.TransportList
import com.melvilio.elzajeeldz.recyclerview.transport.TransportCityListItem
import java.util.Locale

/**
 * Expects the string arguments stateDeparture, transportType and transportOption for its Firestore
 * paths, and destinationVar, which it only forwards on back navigation. A missing argument turns
 * into the text null inside a path, so with no transportType the listener reads
 * .../transport/null/type/... and finds no documents.
 */
class TransportStateListFragment : Fragment() {
    /**
     * The state title, the transport and type names and the favourite flag are read through db,
     * the list listener goes through firestoreInstantiate and favourite writes go through
     * listUser; all three resolve to the default Firestore instance.
     */
    private val db = Firebase.firestore
    /**
     * Replaced on every call to initRecyclerView, so it always holds the section built from the
     * latest snapshot.
     */
    private lateinit var transportSection: Section

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Turns the profileImage path of a transporter into a storage reference that Glide loads in
     * both dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Building this reference forces the lazy firestoreInstance during construction, not on first
     * use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Evaluated once when the fragment object is constructed, so a user must already be signed in
     * at that point or the !! throws. It keys the current user's own favourite documents and the
     * subscriber entry written under the seller.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs on every start, so each return to this screen asks StartApp for another ad with test
     * ads switched on.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Marks this fragment as the current screen; transportListener compares against this exact
        // text before it touches the list.
        aFragmentView = "TransportStateListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points at the state documents of the current country, the same level the list listener
        // descends from.
        val collectionReferenceSpecificCityInformation =
            db.collection("maps").document(mCountry).collection("state")
        val docRefStateSpecificInformation =
            collectionReferenceSpecificCityInformation.document(arguments?.getString("stateDeparture").toString())
        // The read runs once per view creation, and its callbacks fire after onViewCreated has
        // returned, so the action bar keeps its old title until the document arrives.
        docRefStateSpecificInformation.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")

                // Each if below tests the same imported language code, so at most one of them
                // matches, and when none matches the title stays Country. On a match, a missing
                // field makes getString return null and toString turns that into the text null;
                // for example language fr on a document without an fr field shows null.
                var mCitiesArray = "Country"
                if (language == "ar") {
                    mCitiesArray = document.getString("ar").toString()
                }
                if (language == "en") {
                    mCitiesArray = document.getString("en").toString()
                }
                if (language == "es") {
                    mCitiesArray = document.getString("es").toString()
                }
                if (language == "fr") {
                    mCitiesArray = document.getString("fr").toString()
                }
                if (language == "pt") {
                    mCitiesArray = document.getString("pt").toString()
                }
                if (language == "zh") {
                    mCitiesArray = document.getString("zh").toString()
                }
                if (language == "hi") {
                    mCitiesArray = document.getString("hi").toString()
                }
                if (language == "fa") {
                    mCitiesArray = document.getString("fa").toString()
                }
                if (language == "it") {
                    mCitiesArray = document.getString("it").toString()
                }
                if (language == "vi") {
                    mCitiesArray = document.getString("vi").toString()
                }
                if (language == "jv") {
                    mCitiesArray = document.getString("jv").toString()
                }
                if (language == "pa") {
                    mCitiesArray = document.getString("pa").toString()
                }
                if (language == "bn") {
                    mCitiesArray = document.getString("bn").toString()
                }
                if (language == "ru") {
                    mCitiesArray = document.getString("ru").toString()
                }
                if (language == "ja") {
                    mCitiesArray = document.getString("ja").toString()
                }
                if (language == "tr") {
                    mCitiesArray = document.getString("tr").toString()
                }
                if (language == "de") {
                    mCitiesArray = document.getString("de").toString()
                }
                if (language == "ps") {
                    mCitiesArray = document.getString("ps").toString()
                }
                if (language == "ur") {
                    mCitiesArray = document.getString("ur").toString()
                }
                if (language == "ms") {
                    mCitiesArray = document.getString("ms").toString()
                }
                if (language == "th") {
                    mCitiesArray = document.getString("th").toString()
                }
                if (language == "te") {
                    mCitiesArray = document.getString("te").toString()
                }
                if (language == "ta") {
                    mCitiesArray = document.getString("ta").toString()
                }
                if (language == "mr") {
                    mCitiesArray = document.getString("mr").toString()
                }
                if (language == "in") {
                    mCitiesArray = document.getString("in").toString()
                }
                if (language == "uk") {
                    mCitiesArray = document.getString("uk").toString()
                }
                if (language == "am") {
                    mCitiesArray = document.getString("am").toString()
                }
                if (language == "sw") {
                    mCitiesArray = document.getString("sw").toString()
                }
                if (language == "ko") {
                    mCitiesArray = document.getString("ko").toString()
                }
                if (language == "el") {
                    mCitiesArray = document.getString("el").toString()
                }
                if (language == "sq") {
                    mCitiesArray = document.getString("sq").toString()
                }
                if (language == "pl") {
                    mCitiesArray = document.getString("pl").toString()
                }
                // A read that completes after the fragment has left its activity leaves the
                // title unchanged.
                val activity = activity as AppCompatActivity?
                val mNavBack = activity?.supportActionBar
                mNavBack?.title = mCitiesArray
            } else {
                // Only logged; the action bar keeps whatever title it already had.
                Log.d("ContentValues", "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Added with enabled set to false and bound to viewLifecycleOwner, so the dispatcher skips
        // it until something enables it and drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false)
        {
            // Forwards destinationVar, transportOption and transportType to the previous screen;
            // stateDeparture is not put in this bundle.
            val bundle = Bundle()
            bundle.putString("destinationVar", arguments?.getString("destinationVar").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            // view is the root view passed to onViewCreated, and its NavController performs the
            // action back to transportStateFragment.
            view.findNavController()
                .navigate(R.id.action_transportStateListFragment_to_transportStateFragment,bundle)
        }
    }

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must be set before the first
     * snapshot is handed over.
     */
    private lateinit var binding: FragmentTransportStateListBinding
    /**
     * Held so the snapshot listener can be detached when the view goes away; null when no view
     * exists.
     */
    private var transportRegistration: ListenerRegistration? = null

    /**
     * Removing the registration stops snapshots from reaching initRecyclerView after the view, and
     * the binding it writes to, has been destroyed. Because onCreateView registers a new listener
     * every time the view is recreated, this removal keeps one listener per view.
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
        // The listener is registered before the binding is inflated; this relies on snapshots
        // arriving through the callback only after onCreateView has finished and binding is set.
        transportRegistration = transportListener(::initRecyclerView)

        binding = FragmentTransportStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the nested collection path from the three arguments and attaches a listener that
     * delivers the whole current list of rows to onListen on each change. The returned
     * registration is the only handle for stopping it, which onDestroyView uses.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val collectionReference = firestoreInstantiate.collection("maps").document(mCountry).collection("state")
            .document(arguments?.getString("stateDeparture").toString())
            .collection("transport")
            .document(arguments?.getString("transportType").toString())
            .collection("type")
            .document(arguments?.getString("transportOption").toString())
            .collection("transport sync")
        return collectionReference
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // An error snapshot is only logged; the list keeps showing the rows from the
                    // previous snapshot.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }

                // If another screen has since written a different value to aFragmentView, incoming
                // snapshots are ignored and the visible list is left as it was.
                if (aFragmentView == "TransportStateListFragment") {
                    val items = mutableListOf<Item>()
                    // Checked after the error branch, so a null result without an error also
                    // leaves the list untouched.
                    if (value == null) return@addSnapshotListener
                    value.documents.forEach {
                        val id = it.id
                        // The document ID is kept next to the mapped data; documents that toObject
                        // cannot map to TransportList are skipped instead of adding an empty row.
                        // requireActivity needs the fragment to be attached when the snapshot
                        // arrives.
                        it.toObject(TransportList::class.java)?.let { partTransport ->
                            items.add(TransportCityListItem(id,partTransport,requireActivity()))
                        }
                    }
                    // onListen gets the full list each time, never a change set, so every update
                    // rebuilds all rows.
                    onListen(items)
                }
            }
    }

    /**
     * Called with every accepted snapshot; each call installs a new layout manager and a new
     * GroupAdapter, so the previous adapter and its rows are dropped rather than updated. Both
     * click listeners are attached again to each new adapter.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.transportStatListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // A single Section wraps all rows; an empty list yields an adapter with no items.
                transportSection = Section(items)
                add(transportSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles taps only on TransportCityListItem rows and ignores any other item type. It shows a
     * contact dialog for the transporter and wires each button to an intent built from that
     * transporter's phone, facebook or coordinates.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportCityListItem) {

            Toast.makeText(context,  item.listTransporter.usersName + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
            // Inflated without a parent because the dialog supplies its own container when setView
            // is used.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_contacts, null)
            val mButtonContactPhone = dialogView.findViewById<ImageButton>(R.id.imageButtonContactPhone)
            val mButtonContactViber = dialogView.findViewById<ImageButton>(R.id.imageButtonContactViber)
            val mButtonContactWhatsapp = dialogView.findViewById<ImageButton>(R.id.imageButtonContactWhatsapp)
            val mButtonContactMessenger = dialogView.findViewById<ImageButton>(R.id.imageButtonContactMessenger)
            val mButtonContactFacebook = dialogView.findViewById<ImageButton>(R.id.imageButtonContactFacebook)
            val mButtonContactLocation = dialogView.findViewById<ImageButton>(R.id.imageButtonContactLocation)
            val mButtonContactTelegram = dialogView.findViewById<ImageButton>(R.id.imageButtonContactTelegram)
            val mButtonContactImo = dialogView.findViewById<ImageButton>(R.id.imageButtonContactImo)
            val mButtonContactLine = dialogView.findViewById<ImageButton>(R.id.imageButtonContactLine)
            val mImageView = dialogView.findViewById<ImageView>(R.id.imageDialogBoxContact1)
            // The dialog is shown before the buttons get their listeners; this works because the
            // listeners are set in the same main-thread pass, before any tap can reach them.
            val alertDialogContactContainer = AlertDialog.Builder(context).setView(dialogView).setTitle(item.listTransporter.usersName).show()

            // A non-empty profileImage is treated as a storage path and loaded with a placeholder
            // shown meanwhile; an empty one shows the placeholder image directly.
            if (item.listTransporter.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(mImageView)
            } else {
                //ImageView is set to default ImageResource
                mImageView.setImageResource(R.drawable.image_ss)
            }

            // Opens the phone field as a telegram.me web link, so the phone value must be usable
            // as a Telegram name for the link to resolve.
            mButtonContactTelegram.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.telegram).toString(),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://telegram.me/${item.listTransporter.phone}")
                    )
                )
            }
            // The Imo and Line buttons only close the dialog and start no other app.
            mButtonContactImo.setOnClickListener {
                alertDialogContactContainer.dismiss()
            }
            mButtonContactLine.setOnClickListener {
                alertDialogContactContainer.dismiss()
            }
            // ACTION_DIAL only fills the dialer with the number and waits for the user, so no call
            // permission is involved.
            mButtonContactPhone.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.phone).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + item.listTransporter.phone)
                startActivity(intent)
            }
            mButtonContactViber.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.viber).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // The phone is encoded into a tel URI and sent to an explicit Viber activity, so
                // only that app can receive it.
                val uri = Uri.parse("tel:${Uri.encode(item.listTransporter.phone)}")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = uri
                requireContext().startActivity(intent)
            }
            mButtonContactWhatsapp.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.whatsapp).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // The phone is appended without encoding, so it should already be digits in the
                // form the WhatsApp send link accepts.
                val url = "https://api.whatsapp.com/send?phone=" + item.listTransporter.phone
                val whatsappIntent = Intent(Intent.ACTION_VIEW)
                whatsappIntent.data = Uri.parse(url)
                startActivity(whatsappIntent)

            }
            mButtonContactMessenger.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.messenger).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // setPackage limits the link to the Messenger app, and the facebook field is used
                // as the m.me user path.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    setPackage("com.facebook.orca")
                    data = Uri.parse("https://m.me/${item.listTransporter.facebook}")
                }
                startActivity(sendIntent)

            }
            mButtonContactFacebook.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.facebook).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Intent.ACTION_VIEW)
                // Uses the same facebook field as the Messenger button, here as a path on the
                // Facebook website.
                intent.data = Uri.parse("https://www.facebook.com/${item.listTransporter.facebook}")
                startActivity(intent)
            }
            mButtonContactLocation.setOnClickListener {
                Toast.makeText(
                    context,
                    (context)?.getString(R.string.maps_google).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, and
                // %f writes six decimals; latitude 36.75 and longitude 3.06 become
                // geo:36.750000,3.060000.
                val gmmIntentUri =
                    Uri.parse("geo:%f,%f".format(Locale.ENGLISH, item.listTransporter.latitude,item.listTransporter.longitude))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                requireContext().startActivity(mapIntent)
            }
        }
    }

    /**
     * Returns true for TransportCityListItem rows, which consumes the long press, and false for
     * anything else so the event is not consumed. It opens a detail dialog and starts three
     * independent reads: the transport name, the type name and the current user's favourite flag
     * for this transporter.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TransportCityListItem) {

            Toast.makeText(context,  item.listTransporter.usersName + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

            // Assigned only inside the favourite read callback below; nothing else reads it.
            lateinit var mVarFavorite: String
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val mImageTransport = dialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val mTextName = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val mTextTransport = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val mTextType = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val mTextStatus = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextStatus)
            val mTextPhone = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextPhone)
            val FabPhone = dialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // Shown at once with the name and image; the transport, type and favourite parts fill
            // in as their reads complete.
            val alertListDialogTransportInfo = AlertDialog.Builder(context).setView(dialogView).setTitle(item.listTransporter.usersName).show()

            if (item.listTransporter.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(mImageTransport)
            } else {
                //ImageView is set to default ImageResource
                mImageTransport.setImageResource(R.drawable.image_ss)
            }
            mTextName.text = item.listTransporter.usersName

            // The transporter's transport value names a document in the top-level transport
            // collection that holds one field per language code.
            val docRefShop = db.collection("transport")
                .document(item.listTransporter.transport)
            docRefShop.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Same lookup as the title in onViewCreated: no matching code keeps Country,
                    // and a matching code whose field is missing gives the text null.
                    var mTransport = "Country"
                    if (language == "ar") {
                        mTransport = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        mTransport = document.getString("en").toString()
                    }
                    if (language == "es") {
                        mTransport = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        mTransport = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        mTransport = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        mTransport = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        mTransport = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        mTransport = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        mTransport = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        mTransport = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        mTransport = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        mTransport = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        mTransport = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        mTransport = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        mTransport = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        mTransport = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        mTransport = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        mTransport = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        mTransport = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        mTransport = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        mTransport = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        mTransport = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        mTransport = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        mTransport = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        mTransport = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        mTransport = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        mTransport = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        mTransport = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        mTransport = document.getString("th").toString()
                    }
                    if (language == "te") {
                        mTransport = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        mTransport = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        mTransport = document.getString("mr").toString()
                    }
                    // Written only on success, so a failed read leaves the text view with its
                    // layout default.
                    mTextTransport.text = mTransport
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            mTextName.text = item.listTransporter.usersName

            // The type name lives one level below the transport document, under
            // type/{transportType} of the transporter.
            val docRefCitySpecificInformation = db.collection("transport")
                .document(item.listTransporter.transport)
                .collection("type")
                .document(item.listTransporter.transportType)
            docRefCitySpecificInformation.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Uses the same selection rule as the transport name, so Country stays when no
                    // language code matches.
                    var mType = "Country"
                    if (language == "ar") {
                        mType = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        mType = document.getString("en").toString()
                    }
                    if (language == "es") {
                        mType = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        mType = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        mType = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        mType = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        mType = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        mType = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        mType = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        mType = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        mType = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        mType = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        mType = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        mType = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        mType = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        mType = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        mType = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        mType = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        mType = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        mType = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        mType = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        mType = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        mType = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        mType = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        mType = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        mType = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        mType = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        mType = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        mType = document.getString("th").toString()
                    }
                    if (language == "te") {
                        mType = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        mType = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        mType = document.getString("mr").toString()
                    }
                    mTextType.text = mType
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            /*status
             * 0 busy
             * 1 waiting
             */
            if (item.listTransporter.situation == 0) {
                // Only 0 and 1 are handled; any other situation value leaves the status text at
                // its layout default.
                mTextStatus.text = context?.getString(R.string.busy)
            }
            if (item.listTransporter.situation == 1) {
                mTextStatus.text = context?.getString(R.string.waiting)
            }

            /*open 1 0 close
       * */
            if (item.listTransporter.situationPhone == 0) {
                // situationPhone 0 marks the phone as closed and 1 as open; other values change
                // neither the text nor the button.
                mTextPhone.text = (context)?.getString(R.string.phone).toString() + " : " + (context)?.getString(
                    R.string.closed
                ).toString()
                // INVISIBLE hides the button but keeps its space in the layout.
                FabPhone.visibility = View.INVISIBLE
            }
            if (item.listTransporter.situationPhone == 1) {
                mTextPhone.text = (context)?.getString(R.string.phone).toString() + " : " + (context)?.getString(
                    R.string.open
                ).toString()
                FabPhone.visibility = View.VISIBLE
            }

            // The favourite entry is keyed by the transportType argument and the transporter's
            // user ID, the same path the add and remove buttons write to.
            val docRefFirst1 =
                db.collection("users").document(currentUsersId)
                    .collection("TransportFavorite")
                    .document(arguments?.getString("transportType").toString())
                    .collection("favorite seller").document(item.listTransporter.currentUsersId)
            docRefFirst1.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    mVarFavorite = document.getString("varFavorite").toString()
                    // Only the text 1 counts as a favourite; a missing document or field gives
                    // null, which becomes the text null and shows the add button instead.
                    if (mVarFavorite == "1") {
                        fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                    } else {
                        fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
           // Writes the same map to two mirrored places: the current user's favorite seller entry
           // for this transporter and the transporter's favorite Subscribers entry for the current
           // user. Both writes run independently, so one can succeed while the other fails.
           fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
               val transportSellerList = hashMapOf(
                   "city" to item.listTransporter.city,
                   "country" to mCountry,
                   "state" to item.listTransporter.state,
                   "transport" to item.listTransporter.transport,
                   "phone" to item.listTransporter.phone,
                   "merchant" to item.listTransporter.usersName,
                   "merchant_uid" to item.listTransporter.currentUsersId,
                   "image" to item.listTransporter.profileImage,
                   "varFavorite" to "1",
               )

               // set replaces any existing document at this path, so adding the same transporter
               // twice leaves a single entry.
               listUser
                   .document(currentUsersId)
                   .collection("TransportFavorite")
                   .document(arguments?.getString("transportType").toString())
                   .collection("favorite seller").document(item.listTransporter.currentUsersId)
                   .set(transportSellerList)
                   .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                   .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

               listUser
                   .document(item.listTransporter.currentUsersId)
                   .collection("TransportFavorite")
                   .document(arguments?.getString("transportType").toString())
                   .collection("favorite Subscribers").document(currentUsersId)
                   .set(transportSellerList)
                   .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                   .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

               // The buttons swap at once without waiting for either write to finish, so the
               // dialog can show favourite even if a write later fails.
               fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
               fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
               Toast.makeText(
                   context,
                   getString(R.string.add_in_favorite_list),
                   Toast.LENGTH_LONG
               ).show()
           }
           // Deletes both mirrored entries written by the add button; deleting a document that
           // does not exist still completes without error in Firestore.
           fcbFavoriteDialogTransportListInfo.setOnClickListener {
               listUser
                   .document(currentUsersId)
                   .collection("TransportFavorite")
                   .document(arguments?.getString("transportType").toString())
                   .collection("favorite seller").document(item.listTransporter.currentUsersId)
                   .delete()
                   .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                   .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

               listUser
                   .document(item.listTransporter.currentUsersId)
                   .collection("TransportFavorite")
                   .document(arguments?.getString("transportType").toString())
                   .collection("favorite Subscribers").document(currentUsersId)
                   .delete()
                   .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                   .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

               // As with adding, the button swap and toast do not wait for the deletes.
               fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
               fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
               Toast.makeText(
                   context,
                   getString(R.string.romove_in_favorite_list),
                   Toast.LENGTH_LONG
               ).show()
           }
            // The click checks situationPhone again, so with a closed phone nothing happens even
            // if the button is reached. The number is encoded first, so +12 34 becomes
            // tel:%2B12%2034, and the dialog closes once the dialer has been started.
            FabPhone.setOnClickListener {
                if (item.listTransporter.situationPhone == 1) {
                    val mOrdersPhone: String =
                        item.listTransporter.phone
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(mOrdersPhone))
                    )
                    startActivity(intent)
                    alertListDialogTransportInfo.dismiss()
                }
            }
            // Consumes the long press so Groupie does not also treat it as a plain click.
            true
        } else false
    }

    /**
     * Needs an attached fragment; with no context the cast of a null result throws instead of
     * returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, both mean not available.
        val nw      = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        // Only Wi-Fi, cellular and Ethernet count as available; any other transport, such as
        // Bluetooth or VPN alone, returns false.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
