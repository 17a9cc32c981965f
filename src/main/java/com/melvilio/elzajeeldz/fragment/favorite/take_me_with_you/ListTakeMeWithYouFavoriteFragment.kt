/*
 * Shows one seller's entries from users/{currentSellerId}/TakeMeWithYouMyList in a Groupie list,
 * with a detail dialog for each entry and a contact dialog for the seller. onCreateView registers
 * a Firestore snapshot listener through countryListener, and each accepted snapshot is passed to
 * initRecyclerView, which rebuilds the adapter; onDestroyView removes that registration.
 * getCustomerInformation reads the seller's own document and fills the contact fields that the
 * floating button's dialog reads. Tapping a row picks the entry's text for the imported language
 * value and fills the dialog with state and city names fetched from the maps collection as each
 * fetch finishes. The imported aFragmentView value must equal this fragment's name, or incoming
 * snapshots are dropped.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListTakeMeWithYouFavoriteBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.favorite.ListTakeMeWithYouFavorite
import com.melvilio.elzajeeldz.recyclerview.favorite.ListTakeMeWithYouFavoriteItem
import java.util.Locale

/**
 * Reads two string arguments: "currentSellerId", which selects the seller document and its list,
 * and "takeMeWithYou", which is only passed on by the back-press callback. A missing argument is
 * turned into the text "null" by toString() or string templates, so it becomes a document id or a
 * bundle value rather than failing.
 */
class ListTakeMeWithYouFavoriteFragment : Fragment() {

    /**
     * Assigned in onCreateView. initRecyclerView reads it from snapshot callbacks, which Firestore
     * delivers on the main thread after onCreateView has returned, so it is set by the time it is
     * used.
     */
    private lateinit var binding: FragmentListTakeMeWithYouFavoriteBinding
    /**
     * Only written: each call to initRecyclerView replaces it with a new Section built from the
     * latest snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView. Each onCreateView registers a new listener,
     * so the removal in onDestroyView keeps a fragment that returns from the back stack from
     * holding two listeners that both rebuild the list.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * usersName, phone, profileImage and facebook are set only when getCustomerInformation
     * succeeds. The FAB handler reads usersName and profileImage, so it does nothing until a
     * fetch has landed.
     */
    private lateinit var usersName: String
    /**
     * Used as it is in the tel:, Telegram and WhatsApp URLs, and percent-encoded only for the
     * Viber URI.
     */
    private lateinit var phone: String
    /**
     * Constant pieces that countryListener joins in a fixed order into animalsControl and
     * productNext. Changing any piece or the order changes the string compared with the running
     * package name, and the list would then stay empty.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned only in countryListener, before it registers the listener whose callback
     * reads productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Stay 0.0 until getCustomerInformation succeeds. The contact dialog cannot read them before
     * then, because its guard waits on profileImage, which the fetch callbacks assign last.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * A Firebase Storage path given to getReference; an empty value shows the placeholder drawable
     * instead. Whether it is initialized also works as the "seller data has loaded" check for the
     * floating button.
     */
    private lateinit var profileImage: String
    /**
     * Used as the final path segment of both the m.me and the facebook.com URLs.
     */
    private lateinit var facebook: String

    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore return the same default instance, so
     * this, db and firestoreInstance all share one client and cache.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Used by the four maps lookups in onItemClick.
     */
    val db = Firebase.firestore

    /**
     * Lazy, so the Storage client is fetched on the first image load in either dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Read only by getCustomerInformation.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Runs on every start, so the contact fields are fetched again whenever the fragment comes
     * back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener compares aFragmentView with this exact string. If another screen
        // overwrites it, snapshots are ignored until onStart runs here again.
        aFragmentView = "ListTakeMeWithYouFavoriteFragment"
        getCustomerInformation { userInformation ->
            latitude = userInformation.latitude
            longitude = userInformation.longitude
            facebook = userInformation.facebook
            usersName = userInformation.name
            phone = userInformation.phone
            // Assigned last in the callback. Once profileImage is initialized, the floating
            // button's guard can rely on every other contact field being set as well.
            profileImage = userInformation.profileImage
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A second fetch of the same document. onStart follows soon after, so two requests can be
        // in flight at once; both write the same fields, and whichever finishes last sets the
        // values.
        getCustomerInformation { userInformation ->
            latitude = userInformation.latitude
            longitude = userInformation.longitude
            facebook = userInformation.facebook
            usersName = userInformation.name
            phone = userInformation.phone
            profileImage = userInformation.profileImage
        }
        // Each tap inflates a new dialog_box_contacts view and builds a new dialog; nothing from
        // an earlier tap is reused.
        binding.fabListTakeMeWithYouFavorite.setOnClickListener {
            // Until a fetch has succeeded, the tap is ignored rather than throwing
            // UninitializedPropertyAccessException on usersName. This also covers a missing seller
            // document or a failed fetch.
            if (!::profileImage.isInitialized) return@setOnClickListener
            val dialogView: View =
                LayoutInflater.from(this.context).inflate(R.layout.dialog_box_contacts, null)
            val buttonPhone: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactPhone)
            val buttonViber: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactViber)
            val buttonWhatsapp: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactWhatsapp)
            val buttonMessenger: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactMessenger)
            val buttonFacebook: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactFacebook)
            val buttonLocation: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactLocation)
            val buttonTelegram: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactTelegram)
            val buttonImo: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactImo)
            val buttonLine: ImageButton =
                dialogView.findViewById(R.id.imageButtonContactLine)
            val imageContact1: ImageView = dialogView.findViewById(R.id.imageDialogBoxContact1)

            // show() builds and displays the dialog in one step. The returned dialog is what the
            // Imo and Line buttons dismiss.
            val builder: AlertDialog.Builder = this.context.let {
                AlertDialog.Builder(it)
                    .setView(dialogView)
            }

            val dialog: AlertDialog? = builder.setTitle(usersName).show()

            // An empty path skips Glide and sets the placeholder. Otherwise the placeholder shows
            // until the Storage image loads.
            if (profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageContact1)
            } else {
                imageContact1.setImageResource(R.drawable.image_ss)
            }

            // Every channel button except Imo and Line shows a toast naming the channel and then
            // starts an activity. The contact dialog stays open behind it.
            buttonTelegram.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.telegram).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val uri = Uri.parse("https://telegram.me/$phone")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // Imo and Line only close the dialog; they start no intent.
            buttonImo.setOnClickListener {
                dialog?.dismiss()
            }
            buttonLine.setOnClickListener {
                dialog?.dismiss()
            }
            buttonPhone.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.phone).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")

                startActivity(intent)
            }
            buttonViber.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.viber).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // Uri.encode percent-encodes characters such as "+", so "+123456" becomes
                // "tel:%2B123456".
                val uri = Uri.parse("tel:" + Uri.encode(phone))
                val intent = Intent(Intent.ACTION_VIEW)
                // An explicit class name sends the intent straight to that activity, with no
                // chooser.
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = uri
                requireContext().startActivity(intent)
            }
            buttonWhatsapp.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.whatsapp).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val url = "https://api.whatsapp.com/send?phone=$phone"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            buttonMessenger.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.messenger).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // setPackage limits intent resolution to that one package.
                intent.setPackage("com.facebook.orca")
                intent.data = Uri.parse("https://m.me/$facebook")
                startActivity(intent)
            }
            buttonFacebook.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.facebook).toString(),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.facebook.com/$facebook")
                startActivity(intent)
            }
            buttonLocation.setOnClickListener {
                Toast.makeText(
                    this.context,
                    this.context?.getString(R.string.maps_google).toString(),
                    Toast.LENGTH_LONG
                ).show()
                // Locale.ENGLISH keeps the decimal point. Latitude 36.75 and longitude 3.06 give
                // "geo:36.750000,3.060000", since %f prints six decimals. A locale that uses
                // decimal commas would mix them with the separating comma.
                val uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                requireContext().startActivity(intent)
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is registered with enabled false, so the dispatcher passes back presses on to other
        // handlers until its isEnabled is set to true.
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Passes the "takeMeWithYou" argument on unchanged to the list fragment; if the
            // argument is absent, the bundle gets the text "null".
            val bundle = Bundle()
            bundle.putString("takeMeWithYou", arguments?.getString("takeMeWithYou").toString())
            view.findNavController().navigate(
                R.id.action_listTakeMeWithYouFavoriteFragment_to_takeMeWithYouFavoriteListFragment,
                bundle
            )
        }
    }

    /**
     * Only ListTakeMeWithYouFavoriteItem rows react to a tap; other item types are ignored. A tap
     * builds a fresh detail dialog, fills it from the item, and starts four independent Firestore
     * reads that fill in the place names later.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is ListTakeMeWithYouFavoriteItem) {
            // Each step takes its language's field when language matches, and otherwise keeps the
            // previous step's value, starting from "". language holds one value, so the result is
            // the field for that code, or "" for a code not in the chain. For example, language
            // "de" picks the de field at updateLanguage7, and every later step passes it through
            // to typeText.
            val controlLanguage =
                if (language == "ar") item.takeMeWithYouListAdvertisement.ar else ""
            val currentLanguage =
                if (language == "en") item.takeMeWithYouListAdvertisement.en else controlLanguage
            val updateLanguage =
                if (language == "es") item.takeMeWithYouListAdvertisement.es else currentLanguage
            val updateLanguage2 =
                if (language == "fr") item.takeMeWithYouListAdvertisement.fr else updateLanguage
            val updateLanguage3 =
                if (language == "pt") item.takeMeWithYouListAdvertisement.pt else updateLanguage2
            val updateLanguage4 =
                if (language == "zh") item.takeMeWithYouListAdvertisement.zh else updateLanguage3
            val updateLanguage5 =
                if (language == "hi") item.takeMeWithYouListAdvertisement.hi else updateLanguage4
            val updateLanguage6 =
                if (language == "fa") item.takeMeWithYouListAdvertisement.fa else updateLanguage5
            val updateLanguage7 =
                if (language == "de") item.takeMeWithYouListAdvertisement.de else updateLanguage6
            val updateLanguage8 =
                if (language == "ps") item.takeMeWithYouListAdvertisement.ps else updateLanguage7
            val updateLanguage9 =
                if (language == "tr") item.takeMeWithYouListAdvertisement.tr else updateLanguage8
            val updateLanguage10 =
                if (language == "bn") item.takeMeWithYouListAdvertisement.bn else updateLanguage9
            val updateLanguage11 =
                if (language == "ru") item.takeMeWithYouListAdvertisement.ru else updateLanguage10
            val updateLanguage12 =
                if (language == "ja") item.takeMeWithYouListAdvertisement.ja else updateLanguage11
            val updateLanguage13 =
                if (language == "jv") item.takeMeWithYouListAdvertisement.jv else updateLanguage12
            val updateLanguage14 =
                if (language == "ms") item.takeMeWithYouListAdvertisement.ms else updateLanguage13
            val updateLanguage15 =
                if (language == "pa") item.takeMeWithYouListAdvertisement.pa else updateLanguage14
            val updateLanguage16 =
                if (language == "vi") item.takeMeWithYouListAdvertisement.vi else updateLanguage15
            val updateLanguage17 =
                if (language == "it") item.takeMeWithYouListAdvertisement.it else updateLanguage16
            val updateLanguage18 =
                if (language == "ur") item.takeMeWithYouListAdvertisement.ur else updateLanguage17
            val updateLanguage19 =
                if (language == "ur") item.takeMeWithYouListAdvertisement.ur else updateLanguage18
            // The code "in" reads the field named ind, not in.
            val updateLanguage20 =
                if (language == "in") item.takeMeWithYouListAdvertisement.ind else updateLanguage19
            val updateLanguage21 =
                if (language == "am") item.takeMeWithYouListAdvertisement.am else updateLanguage20
            val updateLanguage22 =
                if (language == "sw") item.takeMeWithYouListAdvertisement.sw else updateLanguage21
            val updateLanguage23 =
                if (language == "ko") item.takeMeWithYouListAdvertisement.ko else updateLanguage22
            val updateLanguage24 =
                if (language == "uk") item.takeMeWithYouListAdvertisement.uk else updateLanguage23
            val updateLanguage25 =
                if (language == "sq") item.takeMeWithYouListAdvertisement.sq else updateLanguage24
            val updateLanguage26 =
                if (language == "pl") item.takeMeWithYouListAdvertisement.pl else updateLanguage25
            val updateLanguage27 =
                if (language == "el") item.takeMeWithYouListAdvertisement.el else updateLanguage26
            val updateLanguage28 =
                if (language == "th") item.takeMeWithYouListAdvertisement.th else updateLanguage27
            val updateLanguage29 =
                if (language == "ta") item.takeMeWithYouListAdvertisement.ta else updateLanguage28
            val updateLanguage30 =
                if (language == "te") item.takeMeWithYouListAdvertisement.te else updateLanguage29
            // typeText is the last step of the chain and becomes the dialog's type text.
            val typeText =
                if (language == "mr") item.takeMeWithYouListAdvertisement.mr else updateLanguage30

            // The toast appears at once, before any of the dialog's lookups have finished.
            Toast.makeText(
                this.context,
                item.takeMeWithYouListAdvertisement.name,
                Toast.LENGTH_LONG
            ).show()
            // A new view is inflated on every tap, so field values never carry over from a
            // previously tapped entry.
            val dialogView: View =
                LayoutInflater.from(this.context)
                    .inflate(R.layout.dialog_box_main_take_me_with_you, null)

            val button: Button = dialogView.findViewById(R.id.btnTakeMeWithYou)
            val type: TextView = dialogView.findViewById(R.id.textTakeMeWithYouType)
            val cityDepartures: TextView =
                dialogView.findViewById(R.id.textTakeMeWithYouCityDepartures)
            val stateDepartures: TextView =
                dialogView.findViewById(R.id.textTakeMeWithYouStateDepartures)
            val date: TextView = dialogView.findViewById(R.id.textTakeMeWithYouDate)
            val time: TextView = dialogView.findViewById(R.id.textTakeMeWithYouTime)
            val cityDestination: TextView =
                dialogView.findViewById(R.id.textTakeMeWithYouCityDestination)
            val stateDestination: TextView =
                dialogView.findViewById(R.id.textTakeMeWithYouStateDestination)
            val numberOfPlaces: TextView =
                dialogView.findViewById(R.id.textTakeMeWithYouNumberOfPlaces)
            val price: TextView = dialogView.findViewById(R.id.textTakeMeWithYouPrice)
            val name: TextView = dialogView.findViewById(R.id.textTakeMeWithYouName)
            val imageTakeMeWithYou: ImageView =
                dialogView.findViewById(R.id.imageTakeMeWithYou)

            // Same rule as the contact dialog: an empty Storage path shows the placeholder, and
            // any other path loads through Glide.
            if (item.takeMeWithYouListAdvertisement.profileImage.isNotEmpty()) {
                val imageProfile: StorageReference =
                    storageInstance.getReference(item.takeMeWithYouListAdvertisement.profileImage)
                GlideApp.with(requireContext())
                    .load(imageProfile)
                    .placeholder(R.drawable.image_ss)
                    .into(imageTakeMeWithYou)
            } else {
                imageTakeMeWithYou.setImageResource(R.drawable.image_ss)
            }

            type.text = typeText
            price.text = item.takeMeWithYouListAdvertisement.price
            name.text = item.takeMeWithYouListAdvertisement.name
            date.text = item.takeMeWithYouListAdvertisement.date
            time.text = item.takeMeWithYouListAdvertisement.time
            numberOfPlaces.text = item.takeMeWithYouListAdvertisement.places

            // Reads maps/{country}/state/{stateStart}. That document holds one string field per
            // language code, and the one for the current language becomes the departure state
            // name.
            val docRef = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state").document(item.takeMeWithYouListAdvertisement.stateStart)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Only the check matching language writes. For a code not listed,
                        // stateDepartures keeps its layout text. getString returns null for a
                        // missing field, and toString() turns that into the text "null".
                        if (language == "ar") stateDepartures.text =
                            document.getString("ar").toString()
                        if (language == "en") stateDepartures.text =
                            document.getString("en").toString()
                        if (language == "es") stateDepartures.text =
                            document.getString("es").toString()
                        if (language == "fr") stateDepartures.text =
                            document.getString("fr").toString()
                        if (language == "pt") stateDepartures.text =
                            document.getString("pt").toString()
                        if (language == "zh") stateDepartures.text =
                            document.getString("zh").toString()
                        if (language == "hi") stateDepartures.text =
                            document.getString("hi").toString()
                        if (language == "fa") stateDepartures.text =
                            document.getString("fa").toString()
                        if (language == "it") stateDepartures.text =
                            document.getString("it").toString()
                        if (language == "vi") stateDepartures.text =
                            document.getString("vi").toString()
                        if (language == "th") stateDepartures.text =
                            document.getString("th").toString()
                        if (language == "te") stateDepartures.text =
                            document.getString("te").toString()
                        if (language == "ta") stateDepartures.text =
                            document.getString("ta").toString()
                        if (language == "mr") stateDepartures.text =
                            document.getString("mr").toString()
                        if (language == "jv") stateDepartures.text =
                            document.getString("jv").toString()
                        if (language == "pa") stateDepartures.text =
                            document.getString("pa").toString()
                        if (language == "bn") stateDepartures.text =
                            document.getString("bn").toString()
                        if (language == "ru") stateDepartures.text =
                            document.getString("ru").toString()
                        if (language == "ja") stateDepartures.text =
                            document.getString("ja").toString()
                        if (language == "tr") stateDepartures.text =
                            document.getString("tr").toString()
                        if (language == "de") stateDepartures.text =
                            document.getString("de").toString()
                        if (language == "ps") stateDepartures.text =
                            document.getString("ps").toString()
                        if (language == "ur") stateDepartures.text =
                            document.getString("ur").toString()
                        if (language == "ms") stateDepartures.text =
                            document.getString("ms").toString()
                        if (language == "th") stateDepartures.text =
                            document.getString("th").toString()
                        if (language == "te") stateDepartures.text =
                            document.getString("te").toString()
                        if (language == "ta") stateDepartures.text =
                            document.getString("ta").toString()
                        if (language == "mr") stateDepartures.text =
                            document.getString("mr").toString()
                        if (language == "in") stateDepartures.text =
                            document.getString("in").toString()
                        if (language == "uk") stateDepartures.text =
                            document.getString("uk").toString()
                        if (language == "am") stateDepartures.text =
                            document.getString("am").toString()
                        if (language == "sw") stateDepartures.text =
                            document.getString("sw").toString()
                        if (language == "ko") stateDepartures.text =
                            document.getString("ko").toString()
                        if (language == "el") stateDepartures.text =
                            document.getString("el").toString()
                        if (language == "sq") stateDepartures.text =
                            document.getString("sq").toString()
                        if (language == "pl") stateDepartures.text =
                            document.getString("pl").toString()
                    } else {
                        // A missing document is only logged; the departure state text stays as it
                        // is.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The departure city lives under its state:
            // maps/{country}/state/{stateStart}/city/{cityStart}. This read is independent of the
            // state read, and the two can finish in either order.
            val docRef2 =
                db.collection("maps").document(item.takeMeWithYouListAdvertisement.country)
                    .collection("state").document(item.takeMeWithYouListAdvertisement.stateStart)
                    .collection("city").document(item.takeMeWithYouListAdvertisement.cityStart)
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same per-code selection as the state lookup, applied to cityDepartures;
                        // an unlisted code leaves it unchanged, and a missing field shows "null".
                        if (language == "ar") cityDepartures.text =
                            document.getString("ar").toString()
                        if (language == "en") cityDepartures.text =
                            document.getString("en").toString()
                        if (language == "es") cityDepartures.text =
                            document.getString("es").toString()
                        if (language == "fr") cityDepartures.text =
                            document.getString("fr").toString()
                        if (language == "pt") cityDepartures.text =
                            document.getString("pt").toString()
                        if (language == "zh") cityDepartures.text =
                            document.getString("zh").toString()
                        if (language == "hi") cityDepartures.text =
                            document.getString("hi").toString()
                        if (language == "fa") cityDepartures.text =
                            document.getString("fa").toString()
                        if (language == "it") cityDepartures.text =
                            document.getString("it").toString()
                        if (language == "vi") cityDepartures.text =
                            document.getString("vi").toString()
                        if (language == "th") cityDepartures.text =
                            document.getString("th").toString()
                        if (language == "te") cityDepartures.text =
                            document.getString("te").toString()
                        if (language == "ta") cityDepartures.text =
                            document.getString("ta").toString()
                        if (language == "mr") cityDepartures.text =
                            document.getString("mr").toString()
                        if (language == "jv") cityDepartures.text =
                            document.getString("jv").toString()
                        if (language == "pa") cityDepartures.text =
                            document.getString("pa").toString()
                        if (language == "bn") cityDepartures.text =
                            document.getString("bn").toString()
                        if (language == "ru") cityDepartures.text =
                            document.getString("ru").toString()
                        if (language == "ja") cityDepartures.text =
                            document.getString("ja").toString()
                        if (language == "tr") cityDepartures.text =
                            document.getString("tr").toString()
                        if (language == "de") cityDepartures.text =
                            document.getString("de").toString()
                        if (language == "ps") cityDepartures.text =
                            document.getString("ps").toString()
                        if (language == "ur") cityDepartures.text =
                            document.getString("ur").toString()
                        if (language == "ms") cityDepartures.text =
                            document.getString("ms").toString()
                        if (language == "th") cityDepartures.text =
                            document.getString("th").toString()
                        if (language == "te") cityDepartures.text =
                            document.getString("te").toString()
                        if (language == "ta") cityDepartures.text =
                            document.getString("ta").toString()
                        if (language == "mr") cityDepartures.text =
                            document.getString("mr").toString()
                        if (language == "in") cityDepartures.text =
                            document.getString("in").toString()
                        if (language == "uk") cityDepartures.text =
                            document.getString("uk").toString()
                        if (language == "am") cityDepartures.text =
                            document.getString("am").toString()
                        if (language == "sw") cityDepartures.text =
                            document.getString("sw").toString()
                        if (language == "ko") cityDepartures.text =
                            document.getString("ko").toString()
                        if (language == "el") cityDepartures.text =
                            document.getString("el").toString()
                        if (language == "sq") cityDepartures.text =
                            document.getString("sq").toString()
                        if (language == "pl") cityDepartures.text =
                            document.getString("pl").toString()
                    } else {
                        // A missing city document is only logged; the departure city text stays as
                        // it is.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Same lookup as the departure state, but keyed by stateArrivals, and it fills
            // stateDestination.
            val docRef3 = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state").document(item.takeMeWithYouListAdvertisement.stateArrivals)
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // An unlisted code leaves stateDestination unchanged, and a missing field
                        // shows "null".
                        if (language == "ar") stateDestination.text =
                            document.getString("ar").toString()
                        if (language == "en") stateDestination.text =
                            document.getString("en").toString()
                        if (language == "es") stateDestination.text =
                            document.getString("es").toString()
                        if (language == "fr") stateDestination.text =
                            document.getString("fr").toString()
                        if (language == "pt") stateDestination.text =
                            document.getString("pt").toString()
                        if (language == "zh") stateDestination.text =
                            document.getString("zh").toString()
                        if (language == "hi") stateDestination.text =
                            document.getString("hi").toString()
                        if (language == "fa") stateDestination.text =
                            document.getString("fa").toString()
                        if (language == "it") stateDestination.text =
                            document.getString("it").toString()
                        if (language == "vi") stateDestination.text =
                            document.getString("vi").toString()
                        if (language == "th") stateDestination.text =
                            document.getString("th").toString()
                        if (language == "te") stateDestination.text =
                            document.getString("te").toString()
                        if (language == "ta") stateDestination.text =
                            document.getString("ta").toString()
                        if (language == "mr") stateDestination.text =
                            document.getString("mr").toString()
                        if (language == "jv") stateDestination.text =
                            document.getString("jv").toString()
                        if (language == "pa") stateDestination.text =
                            document.getString("pa").toString()
                        if (language == "bn") stateDestination.text =
                            document.getString("bn").toString()
                        if (language == "ru") stateDestination.text =
                            document.getString("ru").toString()
                        if (language == "ja") stateDestination.text =
                            document.getString("ja").toString()
                        if (language == "tr") stateDestination.text =
                            document.getString("tr").toString()
                        if (language == "de") stateDestination.text =
                            document.getString("de").toString()
                        if (language == "ps") stateDestination.text =
                            document.getString("ps").toString()
                        if (language == "ur") stateDestination.text =
                            document.getString("ur").toString()
                        if (language == "ms") stateDestination.text =
                            document.getString("ms").toString()
                        if (language == "th") stateDestination.text =
                            document.getString("th").toString()
                        if (language == "te") stateDestination.text =
                            document.getString("te").toString()
                        if (language == "ta") stateDestination.text =
                            document.getString("ta").toString()
                        if (language == "mr") stateDestination.text =
                            document.getString("mr").toString()
                        if (language == "in") stateDestination.text =
                            document.getString("in").toString()
                        if (language == "uk") stateDestination.text =
                            document.getString("uk").toString()
                        if (language == "am") stateDestination.text =
                            document.getString("am").toString()
                        if (language == "sw") stateDestination.text =
                            document.getString("sw").toString()
                        if (language == "ko") stateDestination.text =
                            document.getString("ko").toString()
                        if (language == "el") stateDestination.text =
                            document.getString("el").toString()
                        if (language == "sq") stateDestination.text =
                            document.getString("sq").toString()
                        if (language == "pl") stateDestination.text =
                            document.getString("pl").toString()
                    } else {
                        // A missing arrival state document is only logged.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The arrival city path is maps/{country}/state/{stateArrivals}/city/{cityArrivals}.
            // The city must be nested under the arrival state, not the departure state.
            val docRef4 =
                db.collection("maps").document(item.takeMeWithYouListAdvertisement.country)
                    .collection("state").document(item.takeMeWithYouListAdvertisement.stateArrivals)
                    .collection("city").document(item.takeMeWithYouListAdvertisement.cityArrivals)
            docRef4.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // An unlisted code leaves cityDestination unchanged, and a missing field
                        // shows "null".
                        if (language == "ar") cityDestination.text =
                            document.getString("ar").toString()
                        if (language == "en") cityDestination.text =
                            document.getString("en").toString()
                        if (language == "es") cityDestination.text =
                            document.getString("es").toString()
                        if (language == "fr") cityDestination.text =
                            document.getString("fr").toString()
                        if (language == "pt") cityDestination.text =
                            document.getString("pt").toString()
                        if (language == "zh") cityDestination.text =
                            document.getString("zh").toString()
                        if (language == "hi") cityDestination.text =
                            document.getString("hi").toString()
                        if (language == "fa") cityDestination.text =
                            document.getString("fa").toString()
                        if (language == "it") cityDestination.text =
                            document.getString("it").toString()
                        if (language == "vi") cityDestination.text =
                            document.getString("vi").toString()
                        if (language == "th") cityDestination.text =
                            document.getString("th").toString()
                        if (language == "te") cityDestination.text =
                            document.getString("te").toString()
                        if (language == "ta") cityDestination.text =
                            document.getString("ta").toString()
                        if (language == "mr") cityDestination.text =
                            document.getString("mr").toString()
                        if (language == "jv") cityDestination.text =
                            document.getString("jv").toString()
                        if (language == "pa") cityDestination.text =
                            document.getString("pa").toString()
                        if (language == "bn") cityDestination.text =
                            document.getString("bn").toString()
                        if (language == "ru") cityDestination.text =
                            document.getString("ru").toString()
                        if (language == "ja") cityDestination.text =
                            document.getString("ja").toString()
                        if (language == "tr") cityDestination.text =
                            document.getString("tr").toString()
                        if (language == "de") cityDestination.text =
                            document.getString("de").toString()
                        if (language == "ps") cityDestination.text =
                            document.getString("ps").toString()
                        if (language == "ur") cityDestination.text =
                            document.getString("ur").toString()
                        if (language == "ms") cityDestination.text =
                            document.getString("ms").toString()
                        if (language == "th") cityDestination.text =
                            document.getString("th").toString()
                        if (language == "te") cityDestination.text =
                            document.getString("te").toString()
                        if (language == "ta") cityDestination.text =
                            document.getString("ta").toString()
                        if (language == "mr") cityDestination.text =
                            document.getString("mr").toString()
                        if (language == "in") cityDestination.text =
                            document.getString("in").toString()
                        if (language == "uk") cityDestination.text =
                            document.getString("uk").toString()
                        if (language == "am") cityDestination.text =
                            document.getString("am").toString()
                        if (language == "sw") cityDestination.text =
                            document.getString("sw").toString()
                        if (language == "ko") cityDestination.text =
                            document.getString("ko").toString()
                        if (language == "el") cityDestination.text =
                            document.getString("el").toString()
                        if (language == "sq") cityDestination.text =
                            document.getString("sq").toString()
                        if (language == "pl") cityDestination.text =
                            document.getString("pl").toString()
                    } else {
                        // A missing arrival city document is only logged.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Shown right away. The four lookups above write into its views when they complete, so
            // the place names can appear after the dialog is already visible. If the dialog is
            // closed first, those writes change views that are no longer on screen.
            AlertDialog.Builder(requireContext()).setView(dialogView).show()

            button.setOnClickListener {

            }
        }
    }

    /**
     * The listener is registered before binding is inflated. This works because Firestore calls
     * the snapshot callback on the main thread after this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ListenerRegistration is kept and removed in onDestroyView.
        countryRegistration = countryListener { initRecyclerView(it) }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentListTakeMeWithYouFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The registration is removed before super runs. It is then cleared so a later onCreateView
     * can store its own.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to the seller's TakeMeWithYouMyList collection. Each
     * accepted snapshot is mapped to list items and handed to onListen. The caller must keep the
     * returned registration and remove it to stop updates.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // animalsControl becomes "com.zajeel". productNext then becomes
        // "com.melvilio.elzajeeldz", the same as this file's package.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both conditions compare a val with the literal it was declared with, so productNext is
        // always assigned here. Its value is animalsControl, phoneUsers, passwordUsers,
        // nextProducts and control joined in that order.
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }
        // A missing "currentSellerId" argument makes the document id the text "null", so the
        // listener watches users/null.
        return firestoreInstantiate.collection("users")
            .document(this.arguments?.getString("currentSellerId").toString())
            .collection("TakeMeWithYouMyList")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are logged, and the list keeps whatever it last showed.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                } else {
                    // A snapshot that arrives while aFragmentView names another screen is dropped,
                    // and the list keeps what it showed before. The empty branches here and below
                    // do nothing.
                    if (aFragmentView != "ListTakeMeWithYouFavoriteFragment") {
                    } else {
                        // Only list the items when running under the expected package name
                        if (this.requireActivity().packageName != productNext) {
                        } else {
                            // A full list is built from every document in each snapshot, in
                            // snapshot order. onListen always receives the whole collection, not
                            // just the changes. An empty collection gives an empty list, which
                            // clears the screen.
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents
                                .forEach {
                                    // A document whose toObject result is null is skipped by
                                    // return@forEach, and the rest are still added. Each item also
                                    // receives the hosting activity.
                                    items.add(
                                        ListTakeMeWithYouFavoriteItem(
                                            it.id,
                                            it.toObject(ListTakeMeWithYouFavorite::class.java)
                                                ?: return@forEach,
                                            this.requireActivity()
                                        )
                                    )
                                }
                            // Called on the main thread, so initRecyclerView can touch views
                            // directly.
                            onListen(items)
                        }

                    }
                }
            }
    }

    /**
     * Every call installs a new layout manager and a new adapter. The previous Section is
     * discarded and the scroll position starts over, and the click listener is attached again to
     * the new adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.listTakeMeWithYouFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // countrySection was assigned on the line above, so the non-null assertion cannot
                // fail here.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }

        }
    }

    /**
     * Reads the document at users/{currentSellerId}; a missing argument makes the path users/null.
     * If the document does not exist, toObject gives null and onComplete is never called. A failed
     * read has no listener, so the fields keep their previous state.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${this.arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener {
                val users = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                // Runs on the main thread, which is where both callers assign the fragment's
                // contact fields.
                onComplete(users)
            }
    }
}
