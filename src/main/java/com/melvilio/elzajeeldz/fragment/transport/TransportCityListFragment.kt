/*
 * Shows the transport providers listed for one departure city, transport type and option, reads
 * them live from Firestore, and lets the user contact them or mark them as favourites. The global
 * mCountry and the navigation arguments stateDeparture, cityDeparture, transportType and
 * transportOption build every Firestore path; a missing argument becomes the literal path segment
 * "null" because of the string templates. onCreateView registers a snapshot listener through
 * transportListener, whose rows go to initRecyclerView, and onDestroyView removes that
 * registration. onViewCreated separately loads the city document to set the action bar title in
 * the current language. A tap opens a contact dialog that launches outside apps, and a long press
 * opens a details dialog that reads names and favourite state and writes or deletes favourite
 * records.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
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
import com.melvilio.elzajeeldz.databinding.FragmentTransportCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.TransportList
import com.melvilio.elzajeeldz.recyclerview.transport.TransportCityListItem
import java.util.Locale

/**
 * Needs a signed-in Firebase user before it is constructed, because currentUsersId is read while
 * the instance initialises. Its arguments Bundle should carry the route keys that every Firestore
 * path below uses.
 */
class TransportCityListFragment : Fragment() {
    /**
     * Assigned in onCreateView after the snapshot listener is registered. initRecyclerView reads
     * it, so the code depends on snapshots being delivered only after onCreateView has returned.
     */
    private lateinit var binding: FragmentTransportCityListBinding
    /**
     * Replaced by a new Section on every snapshot, and only the newest one is attached to the
     * adapter.
     */
    private var transportSection: Section? = null
    /**
     * Kept so onDestroyView can stop the live query. It is null before onCreateView and after
     * onDestroyView.
     */
    private var transportRegistration: ListenerRegistration? = null
    /**
     * Used for the one-shot reads in onViewCreated and the long-press dialog. The live list goes
     * through firestoreInstantiate, which resolves to the same default database.
     */
    private val db = Firebase.firestore
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db, firestoreInstantiate and firestoreInstance point at the same database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns a transporter's profileImage path into a storage reference, which Glide then loads in
     * both dialogs.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The collection reference is built at construction, which forces the lazy firestoreInstance
     * to initialise immediately rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once at construction with a non-null assertion, so creating this fragment with no
     * signed-in user throws. It keys the current user's own favourite documents and the seller's
     * subscriber entry for this user.
     */
    private val currentUsersId : String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs each time the fragment becomes visible. On every start it turns on test ads, requests
     * an ad, and sets the global view marker that transportListener checks before it updates the
     * list.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // transportListener rebuilds the list only while this global holds exactly this string. If
        // another screen overwrites it, incoming snapshots are dropped until the next onStart sets
        // it again.
        aFragmentView = "TransportCityListFragment"

    }
    /**
     * Fetches the departure city document once to set the title and installs a back handler. The
     * two steps are independent, and the title arrives asynchronously after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same state and city path that transportListener uses, without the transport levels
        // below it. The global mCountry selects the country document.
        val docRef = db.collection("maps").document(mCountry).
        collection("state"). document("${arguments?.getString("stateDeparture")}")
            .collection("city").document("${arguments?.getString("cityDeparture")}")
        // A successful get gives a snapshot even when the city document does not exist. In that
        // case every getString below returns null.
        docRef.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Picks the city name by the global language code. Each step overwrites the value
                // only when the code matches, so at most one field is read. For example, language
                // "fr" carries "Country" through ar, en and es and then takes getString("fr"). A
                // code outside this list keeps "Country", and a code that matches an absent field
                // gives the text "null" because of the string template.
                val country=
                    if (language=="ar")
                    { "${document.getString("ar")}"} else "Country"
                        val country2 =
                        if (language=="en"){ "${document.getString("en")}"} else country
                var country3 =
                    if (language=="es"){ "${document.getString("es")}"} else country2
                country3 =
                    if (language=="fr"){ "${document.getString("fr")}"} else country3
                country3 =
                    if (language=="pt"){ "${document.getString("pt")}"} else country3
                country3 =
                    if (language=="zh"){ "${document.getString("zh")}"} else country3
                country3 =
                    if (language=="hi"){ "${document.getString("hi")}"} else country3
                country3 =
                    if (language=="fa"){ "${document.getString("fa")}"} else country3
                country3 =
                    if (language=="it"){ "${document.getString("it")}"} else country3
                country3 =
                    if (language=="vi"){ "${document.getString("vi")}"} else country3
                country3 =
                    if (language=="jv"){ "${document.getString("jv")}"} else country3
                country3 =
                    if (language=="pa"){ "${document.getString("pa")}"} else country3
                country3 =
                    if (language=="bn"){ "${document.getString("bn")}"} else country3
                country3 =
                    if (language=="ru"){ "${document.getString("ru")}"} else country3
                country3 =
                    if (language=="ja"){ "${document.getString("ja")}"} else country3
                country3 =
                    if (language=="tr"){ "${document.getString("tr")}"} else country3
                country3 =
                    if (language=="de"){ "${document.getString("de")}"} else country3
                country3 =
                    if (language=="ps"){ "${document.getString("ps")}"} else country3
                country3 =
                    if (language=="ur"){ "${document.getString("ur")}"} else country3
                country3 =
                    if (language=="ms"){ "${document.getString("ms")}"} else country3
                country3 =
                    if (language=="th"){ "${document.getString("th")}"} else country3
                country3 =
                    if (language=="te"){ "${document.getString("te")}"} else country3
                country3 =
                    if (language=="ta"){ "${document.getString("ta")}"} else country3
                country3 =
                    if (language=="mr"){ "${document.getString("mr")}"} else country3
                country3=
                    if (language=="in"){ "${document.getString("in")}"} else country3
                country3=
                    if (language=="uk"){ "${document.getString("uk")}"} else country3
                country3=
                    if (language=="am"){ "${document.getString("am")}"} else country3
                country3=
                    if (language=="sw"){ "${document.getString("sw")}"} else country3
                country3=
                    if (language=="ko"){ "${document.getString("ko")}"} else country3
                country3=
                    if (language=="el"){ "${document.getString("el")}"} else country3
                country3=
                    if (language=="sq"){ "${document.getString("sq")}"} else country3
                country3=
                    if (language=="pl"){ "${document.getString("pl")}"} else country3
                (activity as AppCompatActivity?)?.supportActionBar?.title =country3
            } else {
                // Reached only when the success callback delivers a null snapshot. The action bar
                // title then keeps its previous value.
                Log.d(ContentValues.TAG, "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Back Pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Runs only after something enables the callback, because it was registered with
            // enabled = false. It is tied to viewLifecycleOwner, so it is removed together with
            // the view. In bundleOf, a repeated key keeps its last pair, and both pairs for
            // transportOption and for transportType carry the same value, so the bundle ends up
            // with four entries. cityDeparture is not passed on.
            val bundle = bundleOf(
                "destinationVar" to "${arguments?.getString("destinationVar")}",
                "transportOption" to "${arguments?.getString("transportOption")}",
                "stateDeparture" to "${arguments?.getString("stateDeparture")}",
                "transportOption" to "${arguments?.getString("transportOption")}",
                "transportType" to "${arguments?.getString("transportType")}",
                "transportType" to "${arguments?.getString("transportType")}",
            )
            // Uses the view's NavController, so the view must still be attached to the navigation
            // host when a back press reaches this callback.
            view.findNavController().navigate(
                R.id.action_transportCityListFragment_to_transportCityFragment, bundle
            )
        }


    }

    /**
     * Starts the live query before the layout is inflated and hands it initRecyclerView as the
     * callback. Each time the view is created again, for example on returning from the back stack,
     * a fresh listener is registered, and onDestroyView removes the previous one.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        transportRegistration = transportListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentTransportCityListBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removes the listener before the view is torn down, so later snapshots no longer reach
     * initRecyclerView and the old binding. Setting the field to null makes a second removal do
     * nothing.
     */
    override fun onDestroyView() {
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds the transport sync collection path from mCountry and the four route arguments and
     * attaches a snapshot listener. Each update becomes a list of TransportCityListItem rows that
     * is passed to onListen. The registration is returned at once, before any data arrives.
     */
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val docRef = firestoreInstantiate.collection("maps").
        document(mCountry).collection("state").
        document("${arguments?.getString("stateDeparture")}").
        collection("city").document("${arguments?.getString("cityDeparture")}").
        collection("transport").document("${arguments?.getString("transportType")}").
        collection("type").document("${arguments?.getString("transportOption")}").
        collection("transport sync")
        // Firestore calls this with either an error or a snapshot. On an error the RecyclerView
        // keeps the rows it showed last.
        return docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed with ", e)
                return@addSnapshotListener
            }
            // A snapshot that arrives while the marker names another screen is not replayed later.
            // Only the next change in the collection reaches the list.
            if (aFragmentView == "TransportCityListFragment") {
                val items = mutableListOf<Item>()
                // A null snapshot without an error is skipped, and the list stays as it is.
                if (snapshot == null) {
                    return@addSnapshotListener
                }
                // Keeps the order in which Firestore returns the documents. Any document whose
                // toObject conversion yields null is skipped, so the list can be shorter than the
                // snapshot. An empty collection produces an empty list, which still replaces the
                // previous rows.
                snapshot.documents.forEach {
                    // The document id travels with each item. requireActivity() throws if a
                    // snapshot is handled while the fragment is detached.
                    val chatId = it.id
                    it.toObject(TransportList::class.java)?.let { chat ->
                        items.add(TransportCityListItem(chatId, chat, requireActivity()))
                    }
                }

                // Passes the whole current list every time rather than the changes, so the
                // receiver redraws everything.
                onListen(items)
            }


        }
    }

    /**
     * Creates a new layout manager, GroupAdapter and Section on every call, so each snapshot swaps
     * in a complete new adapter. Both click listeners are attached again to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.transportCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                transportSection = Section(item)
                // The non-null assertion holds because transportSection is assigned on the line
                // just before it.
                add(transportSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    // بيانات المستخدم عند النقر
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportCityListItem) {
            // Reacts only to TransportCityListItem rows. Each tap inflates and shows a new contact
            // dialog, and every button reads its target from the tapped item's listTransporter.
            Toast.makeText(
                context,
                item.listTransporter.usersName + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

            // Inflated without a parent, so the dialog supplies the layout parameters when setView
            // attaches it.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_contacts, null)
            val imageButtonContactPhone = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactPhone)
            val imageButtonContactViber = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactViber)
            val imageButtonContactWhatsapp = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactWhatsapp)
            val imageButtonContactMessenger = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactMessenger)
            val imageButtonContactFacebook = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactFacebook)
            val imageButtonContactLocation = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactLocation)
            val imageButtonContactTelegram = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactTelegram)
            val imageButtonContactImo = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactImo)
            val imageButtonContactLine = mDialogView.findViewById<ImageButton>(R.id.imageButtonContactLine)
            val imageDialogBoxContact = mDialogView.findViewById<ImageView>(R.id.imageDialogBoxContact1)
//AlertDialogBuilder
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.listTransporter.usersName)
            //show dialog
            val  mAlertDialog = mBuilder.show()
            // An empty profileImage path skips the Storage request and sets the placeholder
            // drawable directly. Otherwise the placeholder shows until Glide has loaded the image.
            if (item.listTransporter.profileImage.isNotEmpty())
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogBoxContact)
            else
                imageDialogBoxContact.setImageResource(R.drawable.image_ss)

            // Uses the phone field as the path of the telegram.me link. The dialog stays open
            // after the intent starts.
            imageButtonContactTelegram.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.telegram).toString()  , Toast.LENGTH_LONG).show()

                val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://telegram.me/"+item.listTransporter.phone));
                startActivity(browserIntent);
            }
            // The Imo and Line buttons only close the dialog and send no intent.
            imageButtonContactImo.setOnClickListener {
                //dismiss dialog
                mAlertDialog.dismiss()
            }
            imageButtonContactLine.setOnClickListener {
                //dismiss dialog
                mAlertDialog.dismiss()
            }
            // ACTION_DIAL opens the dialer with the number already filled in and needs no call
            // permission. Here the number is not URI-encoded, unlike the Viber path and the phone
            // button in the long-press dialog.
            imageButtonContactPhone.setOnClickListener {

                Toast.makeText(context, context?.getString(R.string.phone).toString()  , Toast.LENGTH_LONG).show()

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + item.listTransporter.phone)
                startActivity(intent)
            }
            // Names an explicit Viber component, so when that component is not installed
            // startActivity throws ActivityNotFoundException.
            imageButtonContactViber.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.viber).toString()  , Toast.LENGTH_LONG).show()
                // Uri.encode escapes reserved characters, so "+213 55" becomes "%2B213%2055"
                // before the "tel:" prefix is added.
                val number: Uri = Uri.parse("tel:" + Uri.encode(item.listTransporter.phone))
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = number
                requireContext().startActivity(intent)
            }
            // The phone field is placed into the query string without encoding, so characters such
            // as '+' or spaces reach the URL unchanged.
            imageButtonContactWhatsapp.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.whatsapp).toString()  , Toast.LENGTH_LONG).show()

                val url = "https://api.whatsapp.com/send?phone=${item.listTransporter.phone}"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
            // setPackage limits resolution to that one app package. The m.me link is built from
            // the facebook field, not from the phone field.
            imageButtonContactMessenger.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.messenger).toString()  , Toast.LENGTH_LONG).show()

                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.setPackage("com.facebook.orca")
                i.data =
                    Uri.parse("https://m.me/" + item.listTransporter.facebook)
                startActivity(i)
            }
            // Opens the facebook field as a page path in whichever app or browser handles the URL.
            imageButtonContactFacebook.setOnClickListener {

                Toast.makeText(context, context?.getString(R.string.facebook).toString()  , Toast.LENGTH_LONG).show()
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/" + item.listTransporter.facebook)
                )
                startActivity(browserIntent)
            }
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals. For
            // example, latitude 36.75 and longitude 3.06 give "geo:36.750000,3.060000", whereas
            // under a locale that uses a decimal comma the two values would run together.
            imageButtonContactLocation.setOnClickListener {

                Toast.makeText(context, context?.getString(R.string.maps_google).toString()  , Toast.LENGTH_LONG).show()

                val gmmIntentUri = Uri.parse(
                    java.lang.String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f",
                        item.listTransporter.latitude,
                        item.listTransporter.longitude
                    )
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                requireContext().startActivity(mapIntent)
            }
        }

    }

    /**
     * Returns true only for TransportCityListItem rows, which consumes the long press, and returns
     * false for any other item. The details dialog is shown at once, and its transport name, type
     * name and favourite buttons fill in as three independent Firestore reads finish, in any
     * order.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TransportCityListItem) {
            Toast.makeText(
                context,
                item.listTransporter.usersName + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

// Create a new dialog
            val dialogLayout = LayoutInflater.from(
                context
            ).inflate(R.layout.dailog_box_transport_list, null)
            // The favourite buttons start with the visibility that the layout declares. The
            // favourite read below makes one of them visible.
            val transportImage = dialogLayout.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val transportTextName = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val transportTextTransport = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val transportTextType = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val transportTextSituation = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextStatus)
            val transportTextPhone = dialogLayout.findViewById<TextView>(R.id.dialogBoxTransportTextPhone)
            val transportFloatingActionButtonPhone = dialogLayout.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo = dialogLayout.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo = dialogLayout.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
// Build alert dialog
            AlertDialog.Builder(context).apply {
                setView (dialogLayout)
                setTitle(item.listTransporter.usersName)
            }.also { builder ->

                val dialog = builder.show()

                    // تحميل الصورة
                    if (item.listTransporter.profileImage.isNotEmpty())
                        GlideApp.with(requireContext())
                            .load(storageInstance.getReference(item.listTransporter.profileImage))
                            .placeholder(R.drawable.image_ss)
                            .into(transportImage)
                    else
                        transportImage.setImageResource(R.drawable.image_ss)
                    transportTextName.text = item.listTransporter.usersName
// اظهار أسم نوع الشغل
                val docRef = db.collection("transport").
                document(item.listTransporter.transport)
                // Reads transport/{transport} and writes its localized name into the transport
                // text view.
                docRef.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Uses the same language selection as the city title: one field chosen by
                        // the global code, "Country" for codes not in the list, and "null" for a
                        // missing field.
                        val country=
                            if (language=="ar")
                            { "${document.getString("ar")}"} else "Country"
                                val country2 =
                                    if (language=="en"){ "${document.getString("en")}"} else country
                        var country3 =
                            if (language=="es"){ "${document.getString("es")}"} else country2
                        country3 =
                            if (language=="fr"){ "${document.getString("fr")}"} else country3
                        country3 =
                            if (language=="pt"){ "${document.getString("pt")}"} else country3
                        country3 =
                            if (language=="zh"){ "${document.getString("zh")}"} else country3
                        country3 =
                            if (language=="hi"){ "${document.getString("hi")}"} else country3
                        country3 =
                            if (language=="fa"){ "${document.getString("fa")}"} else country3
                        country3 =
                            if (language=="it"){ "${document.getString("it")}"} else country3
                        country3 =
                            if (language=="vi"){ "${document.getString("vi")}"} else country3
                        country3 =
                            if (language=="jv"){ "${document.getString("jv")}"} else country3
                        country3 =
                            if (language=="pa"){ "${document.getString("pa")}"} else country3
                        country3 =
                            if (language=="bn"){ "${document.getString("bn")}"} else country3
                        country3 =
                            if (language=="ru"){ "${document.getString("ru")}"} else country3
                        country3 =
                            if (language=="ja"){ "${document.getString("ja")}"} else country3
                        country3 =
                            if (language=="tr"){ "${document.getString("tr")}"} else country3
                        country3 =
                            if (language=="de"){ "${document.getString("de")}"} else country3
                        country3 =
                            if (language=="ps"){ "${document.getString("ps")}"} else country3
                        country3 =
                            if (language=="ur"){ "${document.getString("ur")}"} else country3
                        country3 =
                            if (language=="ms"){ "${document.getString("ms")}"} else country3
                        country3 =
                            if (language=="th"){ "${document.getString("th")}"} else country3
                        country3 =
                            if (language=="te"){ "${document.getString("te")}"} else country3
                        country3 =
                            if (language=="ta"){ "${document.getString("ta")}"} else country3
                        country3 =
                            if (language=="mr"){ "${document.getString("mr")}"} else country3
                                country3=
                            if (language=="in"){ "${document.getString("in")}"} else country3
                                country3=
                            if (language=="uk"){ "${document.getString("uk")}"} else country3
                                country3=
                            if (language=="am"){ "${document.getString("am")}"} else country3
                                country3=
                            if (language=="sw"){ "${document.getString("sw")}"} else country3
                                country3=
                            if (language=="ko"){ "${document.getString("ko")}"} else country3
                                country3=
                            if (language=="el"){ "${document.getString("el")}"} else country3
                                country3=
                            if (language=="sq"){ "${document.getString("sq")}"} else country3
                                country3=
                            if (language=="pl"){ "${document.getString("pl")}"} else country3
                        transportTextTransport.text =country3
                    } else {
                        // Reached only when the success callback delivers a null snapshot. The
                        // transport text then keeps the layout's default.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                    // Repeats the earlier assignment with the same value.
                    transportTextName.text = item.listTransporter.usersName
                    // اسم نوع الشغل
                    val docRef2 = db.collection("transport").
                    document(item.listTransporter.transport).
                    collection("type").document(item.listTransporter.transportType)
                    // Reads the nested type document named by the transporter's own transport and
                    // transportType fields. The favourite path below uses the transportType
                    // navigation argument instead.
                    docRef2.get().addOnSuccessListener { document2 ->
                        if (document2 != null) {
                            Log.d("exist", "Document Snapshot Data: ${document2.data}")
                            // The same language chain as above, applied to the type document's
                            // fields.
                            val country=
                                if (language=="ar")
                                { "${document2.getString("ar")}"} else "Country"
                                    val country2 =
                                        if (language=="en"){ "${document2.getString("en")}"} else country
                            var country3 =
                                if (language=="es"){ "${document2.getString("es")}"} else country2
                            country3 =
                                if (language=="fr"){ "${document2.getString("fr")}"} else country3
                            country3 =
                                if (language=="pt"){ "${document2.getString("pt")}"} else country3
                            country3 =
                                if (language=="zh"){ "${document2.getString("zh")}"} else country3
                            country3 =
                                if (language=="hi"){ "${document2.getString("hi")}"} else country3
                            country3 =
                                if (language=="fa"){ "${document2.getString("fa")}"} else country3
                            country3 =
                                if (language=="it"){ "${document2.getString("it")}"} else country3
                            country3 =
                                if (language=="vi"){ "${document2.getString("vi")}"} else country3
                            country3 =
                                if (language=="jv"){ "${document2.getString("jv")}"} else country3
                            country3 =
                                if (language=="pa"){ "${document2.getString("pa")}"} else country3
                            country3 =
                                if (language=="bn"){ "${document2.getString("bn")}"} else country3
                            country3 =
                                if (language=="ru"){ "${document2.getString("ru")}"} else country3
                            country3 =
                                if (language=="ja"){ "${document2.getString("ja")}"} else country3
                            country3 =
                                if (language=="tr"){ "${document2.getString("tr")}"} else country3
                            country3 =
                                if (language=="de"){ "${document2.getString("de")}"} else country3
                            country3 =
                                if (language=="ps"){ "${document2.getString("ps")}"} else country3
                            country3 =
                                if (language=="ur"){ "${document2.getString("ur")}"} else country3
                            country3 =
                                if (language=="ms"){ "${document2.getString("ms")}"} else country3
                            country3 =
                                if (language=="th"){ "${document2.getString("th")}"} else country3
                            country3 =
                                if (language=="te"){ "${document2.getString("te")}"} else country3
                            country3 =
                                if (language=="ta"){ "${document2.getString("ta")}"} else country3
                            country3 =
                                if (language=="mr"){ "${document2.getString("mr")}"} else country3
                            country3=
                                if (language=="in"){ "${document2.getString("in")}"} else country3
                            country3=
                                if (language=="uk"){ "${document2.getString("uk")}"} else country3
                            country3=
                                if (language=="am"){ "${document2.getString("am")}"} else country3
                            country3=
                                if (language=="sw"){ "${document2.getString("sw")}"} else country3
                            country3=
                                if (language=="ko"){ "${document2.getString("ko")}"} else country3
                            country3=
                                if (language=="el"){ "${document2.getString("el")}"} else country3
                            country3=
                                if (language=="sq"){ "${document2.getString("sq")}"} else country3
                            country3=
                                if (language=="pl"){ "${document2.getString("pl")}"} else country3
                            transportTextType.text =country3
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                        .addOnFailureListener { exception ->
                            Log.d("error db", "get failed with ", exception)
                        }
                    // Only 0 (busy) and 1 (waiting) set a status text. Any other value leaves the
                    // layout's default text.
                    if (item.listTransporter.situation==0){
                        transportTextSituation.text=context?.getString(R.string.busy)
                    }
                    if (item.listTransporter.situation==1) {
                        transportTextSituation.text=context?.getString(R.string.waiting)
                    }
                // With situationPhone 0 the call button is hidden but keeps its space, because the
                // code uses INVISIBLE rather than GONE. Values other than 0 or 1 leave both the
                // phone text and the button as the layout declares them.
                if (item.listTransporter.situationPhone==0){
                    transportTextPhone.text= (context?.getString(R.string.phone)).toString() + " : " + context?.getString(R.string.closed )
                    transportFloatingActionButtonPhone.visibility= View.INVISIBLE
                }
                if (item.listTransporter.situationPhone==1){
                    transportTextPhone.text= (context?.getString(R.string.phone)).toString() + " : " + context?.getString(R.string.open )
                    transportFloatingActionButtonPhone.visibility= View.VISIBLE
                }
                // Written only inside the read's success callback, where it is compared right
                // away.
                var varFavorite: String? =null
                // The current user's favourite record for this seller, grouped under the
                // transportType navigation argument. The add and remove buttons write and delete
                // the same path.
                val docRef3 = db
                .collection("users").document(currentUsersId).
                collection("TransportFavorite").
                document("${arguments?.getString("transportType")}").
                collection("favorite seller").document(item.listTransporter.currentUsersId)
                docRef3.get().addOnSuccessListener { document3 ->
                    if (document3 != null) {
                        Log.d("exist", "Document Snapshot Data: ${document3.data}")
                      // A missing document or field becomes the string "null", which is not "1",
                      // so the add button is shown. Only a stored "1" shows the favourite button.
                      // If the read fails, this code makes neither button visible.
                      varFavorite=  "${document3.getString("varFavorite")}"
                        if (varFavorite =="1") {
                            fcbFavoriteDialogTransportListInfo.visibility= View.VISIBLE
                        }else{
                            fcbAddFavoriteDialogTransportListInfo.visibility= View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                    // Writes the same map twice: once as the seller entry in the current user's
                    // favourites, and once as this user's entry among the seller's subscribers.
                    // set replaces any earlier document at those paths, so adding again simply
                    // overwrites it.
                    fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                                            // إضافة الى المفضلة
                        val user = hashMapOf(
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
                        listUser.document(currentUsersId).
                        collection("TransportFavorite").
                        document("${arguments?.getString("transportType")}").
                        collection("favorite seller").document(item.listTransporter.currentUsersId).set(user)
                            .addOnSuccessListener {
                                Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                            }
                            .addOnFailureListener { e ->
                                Log.w("TAG", getString(R.string.Error_writing_document), e)
                            }

                        listUser.document(item.listTransporter.currentUsersId).
                        collection("TransportFavorite").
                        document("${arguments?.getString("transportType")}").
                        collection("favorite Subscribers").document(currentUsersId).set(user)
                            .addOnSuccessListener {
                                Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                            }
                            .addOnFailureListener { e ->
                                Log.w("TAG", getString(R.string.Error_writing_document), e)
                            }
                                            // The buttons are swapped and the toast shown
                                            // immediately, without waiting for either write. Write
                                            // results only reach the log.
                                            fcbFavoriteDialogTransportListInfo.visibility= View.VISIBLE
                                            fcbAddFavoriteDialogTransportListInfo.visibility= View.INVISIBLE
                        Toast.makeText(context, getString(R.string.add_in_favorite_list) , Toast.LENGTH_LONG).show()

                    }
                // Deletes both documents that the add button wrote. Deleting a document that does
                // not exist still succeeds in Firestore, so pressing the button again only repeats
                // the deletes.
                fcbFavoriteDialogTransportListInfo.setOnClickListener {
                    listUser.document(currentUsersId).
                    collection("TransportFavorite").
                    document("${arguments?.getString("transportType")}").
                    collection("favorite seller").document(item.listTransporter.currentUsersId).delete()
                        .addOnSuccessListener {
                            Log.d("TAG",getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", getString(R.string.Error_writing_document), e)
                        }
                    listUser.document(item.listTransporter.currentUsersId).
                    collection("TransportFavorite").
                    document("${arguments?.getString("transportType")}").
                    collection("favorite Subscribers").document(currentUsersId).delete()
                        .addOnSuccessListener {
                            Log.d("TAG",getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG",getString(R.string.Error_writing_document), e)
                        }
                    fcbFavoriteDialogTransportListInfo.visibility= View.INVISIBLE
                    fcbAddFavoriteDialogTransportListInfo.visibility= View.VISIBLE
                    Toast.makeText(context, getString(R.string.romove_in_favorite_list) , Toast.LENGTH_LONG).show()

                }

                    // Checks situationPhone again when the button is tapped, so the dialer opens
                    // only while the phone is marked open. The number is URI-encoded, and the
                    // dialog closes once the dialer has been started.
                    transportFloatingActionButtonPhone.setOnClickListener {
                    if (item.listTransporter.situationPhone==1){
                        val phoneNumber =item.listTransporter.phone
                        val number: Uri = Uri.parse("tel:" + Uri.encode(phoneNumber))
                        val intent = Intent(Intent.ACTION_DIAL, number)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                }

            }
            true
        } else false
    }
    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet. With no active network,
     * getNetworkCapabilities(null) returns null and the result is false, and other transports such
     * as Bluetooth also give false. The fragment must be attached, because without a context the
     * cast receives null and throws.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork
        val connection = cm.getNetworkCapabilities(network)
        return connection != null &&
                (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || connection.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
                || connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
