/*
 * Shows a live list of the companies stored in Firestore for one country, state and marketplace
 * category, all taken from the fragment arguments, and lets the user open a company or look at its
 * details. onCreateView registers a snapshot listener; each update builds MarketplaceListItem rows
 * and hands them to initRecyclerView, which installs a fresh Groupie adapter wired to onItemClick
 * and onItemLongClick, and onDestroyView removes that listener. A tap passes the arguments plus
 * the company's document id on to the products screen. A long press opens a dialog that loads
 * localized job, state and city names, toggles a favorite kept in two mirrored documents, and
 * offers dialing and a map search. onViewCreated sets the action bar title to the state's
 * localized name and sends the back button to the state screen; the global aFragmentView, set in
 * onStart, and the app's package name both decide whether a snapshot updates the list.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceListItem

/**
 * Needs the arguments countryList, stateList, marketplace, marketplaceType and
 * marketplaceCategory. Each is read with getString followed by toString, so a missing key turns
 * into the text "null", and that text then appears in Firestore paths and in every bundle passed
 * on.
 */
class MarketplaceStateListFragment : Fragment() {
    /**
     * db and firestoreInstance both point to the default Firestore instance. Reads and the list
     * listener go through db, while favorite writes and deletes go through listUser. Both build
     * the same users/... paths, so the favorite read and the writes hit the same documents.
     */
    private val db = Firebase.firestore
    private lateinit var binding: FragmentMarketplaceStateListBinding
    /**
     * Holds the registration from cityListener between onCreateView and onDestroyView. It is
     * removed and cleared there so a later snapshot cannot reach a binding that belongs to a
     * destroyed view.
     */
    private var cityRegistration: ListenerRegistration? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Used only to turn a company's stored image path into a StorageReference that Glide loads in
     * the long-press dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    // pieces of the expected package name
    private val animalsJob: String = "com"
    /**
     * Together with the neighbouring string fields, this is concatenated in cityListener in a
     * fixed order: animalsJob, animalsUsers and animalsProduct first, then phoneUsers,
     * passwordUsers, nextProducts and control.
     */
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    /**
     * Holds the first three pieces joined. It is assigned in cityListener before productNext,
     * which is built from it.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside cityListener, and the listener later compares it with the running app's
     * package name. Reading it before cityListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * Replaced by a new Section on every call to initRecyclerView, so it always refers to the
     * section of the adapter installed most recently.
     */
    private lateinit var cityHealthSection: Section
    /**
     * Evaluated when the fragment object is constructed, and the !! throws a NullPointerException
     * if no Firebase user is signed in at that moment. The fragment must therefore only be created
     * after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Because this initializer touches firestoreInstance, the lazy Firestore instance is created
     * during construction and not at first use.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Runs for a plain tap on a row. Rows that are not MarketplaceListItem are ignored. For a
     * company row it shows the localized name as a toast and then navigates to the products
     * screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceListItem) {
            // Pick the name in the current language
            var countryText = ""
            // The ifs below are independent and not chained with else. Each compares the global
            // language with one code, so at most one of them assigns. A language that is not
            // listed leaves countryText empty, and the toast then shows empty text.
            if (language == "ar") {
                countryText = item.marketplaceList.ar
            }
            if (language == "en") {
                countryText = item.marketplaceList.en
            }
            if (language == "es") {
                countryText = item.marketplaceList.es
            }
            if (language == "fr") {
                countryText = item.marketplaceList.fr
            }
            if (language == "pt") {
                countryText = item.marketplaceList.pt
            }
            if (language == "zh") {
                countryText = item.marketplaceList.zh
            }
            if (language == "hi") {
                countryText = item.marketplaceList.hi
            }
            if (language == "fa") {
                countryText = item.marketplaceList.fa
            }
            if (language == "it") {
                countryText = item.marketplaceList.it
            }
            if (language == "vi") {
                countryText = item.marketplaceList.vi
            }
            if (language == "jv") {
                countryText = item.marketplaceList.jv
            }
            if (language == "pa") {
                countryText = item.marketplaceList.pa
            }
            if (language == "bn") {
                countryText = item.marketplaceList.bn
            }
            if (language == "ru") {
                countryText = item.marketplaceList.ru
            }
            if (language == "ja") {
                countryText = item.marketplaceList.ja
            }
            if (language == "tr") {
                countryText = item.marketplaceList.tr
            }
            if (language == "de") {
                countryText = item.marketplaceList.de
            }
            if (language == "ps") {
                countryText = item.marketplaceList.ps
            }
            if (language == "ur") {
                countryText = item.marketplaceList.ur
            }
            if (language == "ms") {
                countryText = item.marketplaceList.ms
            }
            // The code "in" is the one case where the property name differs from the code: it
            // reads the field ind of the company record.
            if (language == "in") {
                countryText = item.marketplaceList.ind
            }
            if (language == "uk") {
                countryText = item.marketplaceList.uk
            }
            if (language == "am") {
                countryText = item.marketplaceList.am
            }
            if (language == "sw") {
                countryText = item.marketplaceList.sw
            }
            if (language == "ko") {
                countryText = item.marketplaceList.ko
            }
            if (language == "el") {
                countryText = item.marketplaceList.el
            }
            if (language == "sq") {
                countryText = item.marketplaceList.sq
            }
            if (language == "pl") {
                countryText = item.marketplaceList.pl
            }
            if (language == "th") {
                countryText = item.marketplaceList.th
            }
            if (language == "ta") {
                countryText = item.marketplaceList.ta
            }
            if (language == "te") {
                countryText = item.marketplaceList.te
            }
            if (language == "mr") {
                countryText = item.marketplaceList.mr
            }

            // Display a Toast message with the country text
            Toast.makeText(context, countryText, Toast.LENGTH_SHORT).show()

            // The bundle forwards all five incoming arguments unchanged, so the products screen
            // can rebuild the same Firestore location. For example, with stateList "S1" and a
            // missing marketplaceType, the keys hold "S1" and "null".
            val bundle = Bundle()
            // Records this fragment's name under the key marketplaceBac, so the receiving screen
            // can tell where it was opened from.
            bundle.putString("marketplaceBac", "MarketplaceStateListFragment")
            // item.uid is the Firestore document id of the company, copied from the snapshot
            // document in cityListener.
            bundle.putString("marketplaceList", item.uid)
            bundle.putString(
                "marketplaceCategory", arguments?.getString("marketplaceCategory").toString()
            )
            bundle.putString(
                "marketplaceType", arguments?.getString("marketplaceType").toString()
            )
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())

            // The NavController is looked up from the clicked row view, which sits inside this
            // fragment's navigation host.
            view.findNavController().navigate(
                R.id.action_marketplaceStateListFragment_to_marketplaceCountryProductsFragment,
                bundle
            )
        }
    }

    /**
     * Runs for a long press. It returns true for a company row, which consumes the gesture so the
     * tap listener does not also fire, and false for any other item.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MarketplaceListItem) {
            // Pick the name in the current language
            var countryText = ""
            // The same language lookup as in onItemClick. Here the result is also used as the name
            // text inside the dialog.
            if (language == "ar") {
                countryText = item.marketplaceList.ar
            }
            if (language == "en") {
                countryText = item.marketplaceList.en
            }
            if (language == "es") {
                countryText = item.marketplaceList.es
            }
            if (language == "fr") {
                countryText = item.marketplaceList.fr
            }
            if (language == "pt") {
                countryText = item.marketplaceList.pt
            }
            if (language == "zh") {
                countryText = item.marketplaceList.zh
            }
            if (language == "hi") {
                countryText = item.marketplaceList.hi
            }
            if (language == "fa") {
                countryText = item.marketplaceList.fa
            }
            if (language == "it") {
                countryText = item.marketplaceList.it
            }
            if (language == "vi") {
                countryText = item.marketplaceList.vi
            }
            if (language == "jv") {
                countryText = item.marketplaceList.jv
            }
            if (language == "pa") {
                countryText = item.marketplaceList.pa
            }
            if (language == "bn") {
                countryText = item.marketplaceList.bn
            }
            if (language == "ru") {
                countryText = item.marketplaceList.ru
            }
            if (language == "ja") {
                countryText = item.marketplaceList.ja
            }
            if (language == "tr") {
                countryText = item.marketplaceList.tr
            }
            if (language == "de") {
                countryText = item.marketplaceList.de
            }
            if (language == "ps") {
                countryText = item.marketplaceList.ps
            }
            if (language == "ur") {
                countryText = item.marketplaceList.ur
            }
            if (language == "ms") {
                countryText = item.marketplaceList.ms
            }
            if (language == "in") {
                countryText = item.marketplaceList.ind
            }
            if (language == "uk") {
                countryText = item.marketplaceList.uk
            }
            if (language == "am") {
                countryText = item.marketplaceList.am
            }
            if (language == "sw") {
                countryText = item.marketplaceList.sw
            }
            if (language == "ko") {
                countryText = item.marketplaceList.ko
            }
            if (language == "el") {
                countryText = item.marketplaceList.el
            }
            if (language == "sq") {
                countryText = item.marketplaceList.sq
            }
            if (language == "pl") {
                countryText = item.marketplaceList.pl
            }
            if (language == "th") {
                countryText = item.marketplaceList.th
            }
            if (language == "ta") {
                countryText = item.marketplaceList.ta
            }
            if (language == "te") {
                countryText = item.marketplaceList.te
            }
            if (language == "mr") {
                countryText = item.marketplaceList.mr
            }

            // Display a Toast message with the country text
            Toast.makeText(context, countryText, Toast.LENGTH_SHORT).show()

            // User Interface
            val infernalId = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            // The dialog's views are looked up on the freshly inflated layout before it is
            // attached. The callbacks set up below capture these references and fill them in
            // later.
            val textDialogMainInformationName =
                infernalId.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState =
                infernalId.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity =
                infernalId.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob =
                infernalId.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation =
                infernalId.findViewById<ImageView>(R.id.imageDialogMainInformation)

            // OK dismisses the dialog. The floating buttons dial the company, open a map search,
            // and remove or add a favorite.
            val btnOk = infernalId.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnNavigation = infernalId.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationLocation
            )
            val btnFavorites = infernalId.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationFavorite
            )
            val btnPhone = infernalId.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationPhone
            )
            // btnFavorites means "already a favorite, tap to remove", and btnAddFavorites means
            // "tap to add". This code makes one of the two visible only after the favorite
            // document has been read.
            val btnAddFavorites = infernalId.findViewById<FloatingActionButton>(
                R.id.btnAddDialogMainInformationFavorite
            )

            // Build an AlertDialog with the custom view
            val builder = AlertDialog.Builder(context).setView(infernalId)
            // show() both displays the dialog and returns it, and the reference is kept so btnOk
            // can dismiss it. The title uses the record's raw name field, while the name text view
            // gets the localized name.
            val dialog = builder.setTitle(item.marketplaceList.name).show()

            // An empty image path skips Storage entirely and shows the placeholder drawable
            // directly. A non-empty path loads through Glide with the same drawable as its
            // placeholder.
            if (item.marketplaceList.image.isNotEmpty()) {
                val uri = storageInstance.getReference(item.marketplaceList.image)
                GlideApp.with(requireContext()).load(uri).placeholder(R.drawable.image_ss)
                    .into(imageDialogMainInformation)
            } else {
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }

            // Receives the stored varFavorite flag from the read below. Only the text "1" counts
            // as a favorite.
            var varFavorite = ""
            // check if have a firbase document
            val docRef = db.collection("users").document(currentUsersId)
                .collection("MarketplaceFavorite")
                .document(arguments?.getString("marketplace").toString())
                .collection("favorite seller")
                .document(item.uid)

            // Reads the current user's favorite entry for this company under the selected
            // marketplace. If the document does not exist, getString returns null, toString turns
            // it into "null", and that is not "1", so the add button is shown. An existing entry
            // written by btnAddFavorites holds "1", so the remove button is shown.
            docRef.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    varFavorite = document.getString("varFavorite").toString()

                    if (varFavorite == "1") {
                        btnFavorites.visibility = View.VISIBLE
                    } else {
                        btnAddFavorites.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // add in database
            btnAddFavorites.setOnClickListener {
                // Favorite entry stored for the user and for the seller
                val marketplaceInformation = hashMapOf(
                    "city" to item.marketplaceList.city,
                    "country" to item.marketplaceList.country,
                    "state" to item.marketplaceList.state,
                    "sector" to item.marketplaceList.sector,
                    "phone" to item.marketplaceList.phone,
                    "merchant" to item.marketplaceList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.marketplaceList.image,
                    "latitude" to item.marketplaceList.latitudeVar,
                    "longitude" to item.marketplaceList.longitudeVar,
                    "varFavorite" to "1"
                )

                // Stores the entry under the current user's "favorite seller" collection, using
                // the company's uid as the document id. set replaces any earlier entry with the
                // same id, so adding the same favorite twice leaves a single document.
                listUser.document(currentUsersId).collection("MarketplaceFavorite")
                    .document(arguments?.getString("marketplace").toString())
                    .collection("favorite seller")
                    .document(item.uid).set(marketplaceInformation).addOnSuccessListener {
                        // getString needs the fragment to be attached, and the write can finish
                        // after the user has left the screen. The isAdded check keeps the callback
                        // from asking for a string resource on a detached fragment.
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // Mirrors the same map under the company's own user document, in "favorite
                // Subscribers" keyed by the current user. The two writes are separate calls, and
                // each reports its own result only to the log.
                listUser.document(item.uid).collection("MarketplaceFavorite")
                    .document(arguments?.getString("marketplace").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId).set(marketplaceInformation).addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // The buttons are swapped and the toast is shown right away, without waiting for
                // either write to finish. A failed write is only logged.
                btnFavorites.visibility = View.VISIBLE
                btnAddFavorites.visibility = View.GONE

                Toast.makeText(
                    context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG
                ).show()
            }

            // remove in database
            btnFavorites.setOnClickListener {
                // Deletes both mirrored documents, the user's "favorite seller" entry and the
                // company's "favorite Subscribers" entry, using the same paths as the add action.
                listUser.document(currentUsersId).collection("MarketplaceFavorite")
                    .document(arguments?.getString("marketplace").toString())
                    .collection("favorite seller").document(item.uid).delete().addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                listUser.document(item.uid).collection("MarketplaceFavorite")
                    .document(arguments?.getString("marketplace").toString())
                    .collection("favorite Subscribers").document(currentUsersId).delete()
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // As with adding, the visible state flips at once and does not depend on the
                // delete results.
                btnFavorites.visibility = View.GONE
                btnAddFavorites.visibility = View.VISIBLE

                Toast.makeText(
                    context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG
                ).show()
            }

            // Set synchronously with the name already chosen for the toast. The job, state and
            // city fields are filled in later, when their reads complete.
            textDialogMainInformationName.text = countryText

            // Uri.encode escapes characters such as spaces or "+" in the stored phone number
            // before the tel: scheme is applied. ACTION_DIAL opens the dialer with the number
            // filled in and does not place the call.
            btnPhone.setOnClickListener {
                val url = item.marketplaceList.phone
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(url)))
                startActivity(intent)
            }

            btnOk.setOnClickListener {
                dialog.dismiss()
            }

            // The map search only runs when both coordinates are non-zero. For example, latitude
            // 36.7 with longitude 0.0 does nothing, while 36.7 and 3.05 builds a search for
            // "36.7,3.05".
            btnNavigation.setOnClickListener { // Define a location
                val latitude = item.marketplaceList.latitudeVar
                val longitude = item.marketplaceList.longitudeVar

                // Launch Google Maps
                // Create a Uri from an intent string. Use the result to create an Intent.
                if (latitude != 0.0 && longitude != 0.0) {
                    // The coordinates are joined as "latitude,longitude" using Kotlin's default
                    // Double text, and the result is opened by whatever app handles this https
                    // link.
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/" + latitude + "," + longitude)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            // The job name comes from the path job/{sector}/{sector}/{job}: the sector value is
            // used both as the document id and as the name of its subcollection.
            val docRefJob = db.collection("job")
                .document(item.marketplaceList.sector).collection(item.marketplaceList.sector)
                .document(item.marketplaceList.job)

            // Only the field whose key equals the current language is written to the job text. A
            // language outside the list leaves the layout's default text, and a key missing from
            // the document shows "null". The codes th, te, ta and mr are checked twice, and both
            // checks write the same value.
            docRefJob.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationJob.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationJob.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationJob.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationJob.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationJob.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationJob.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationJob.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationJob.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationJob.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationJob.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationJob.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationJob.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationJob.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationJob.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationJob.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationJob.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationJob.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationJob.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationJob.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationJob.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationJob.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationJob.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationJob.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationJob.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationJob.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationJob.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationJob.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationJob.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // The state name is read from maps/{country}/state/{state}, using the company's own
            // country and state fields rather than the fragment arguments.
            val docRefState = db.collection("maps")
                .document(item.marketplaceList.country).collection("state")
                .document(item.marketplaceList.state)

            // Uses the same per-language field selection as the job lookup, but writes the result
            // into the state text view.
            docRefState.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationState.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationState.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationState.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationState.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationState.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationState.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationState.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationState.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationState.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationState.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationState.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationState.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationState.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationState.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationState.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationState.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationState.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationState.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationState.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationState.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationState.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationState.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationState.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationState.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationState.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationState.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationState.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationState.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

            // The city document is nested one level below the state document, under its "city"
            // subcollection.
            val docRefCity = db.collection("maps")
                .document(item.marketplaceList.country)
                .collection("state").document(item.marketplaceList.state)
                .collection("city").document(item.marketplaceList.city)

            // Uses the same per-language field selection again, this time for the city text. The
            // job, state and city reads run independently, so the three fields may fill in in any
            // order.
            docRefCity.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    if (language == "ar") {
                        textDialogMainInformationCity.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationCity.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationCity.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationCity.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationCity.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationCity.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationCity.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationCity.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationCity.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationCity.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationCity.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationCity.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationCity.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationCity.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationCity.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationCity.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationCity.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationCity.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationCity.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationCity.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationCity.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationCity.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationCity.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationCity.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationCity.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationCity.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationCity.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationCity.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
            // Reached only for company rows, after the dialog and all its listeners and reads have
            // been set up.
            return@OnItemLongClickListener true
        }
        // Returned for any other kind of item, so the long press is not consumed.
        false
    }

    /**
     * aFragmentView is a shared global. cityListener ignores snapshots unless it still holds this
     * fragment's name, so snapshots that arrive after another screen has overwritten it leave the
     * list unchanged.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MarketplaceStateListFragment"
    }

    /**
     * Starts the title lookup and installs the back handler. The company list itself was already
     * subscribed in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state document for the title is taken from the countryList and stateList arguments.
        // It is the same document that onItemLongClick reads for a company in that state.
        val docRefState = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())

        docRefState.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Starts as "Country" and is replaced only when the language is one of the listed
                // codes. For example, language "nl" leaves the title "Country", while "de" with no
                // "de" field in the document gives "null".
                var state = "Country"
                if (language == "ar") {
                    state = document.getString("ar").toString()
                }
                if (language == "en") {
                    state = document.getString("en").toString()
                }
                if (language == "es") {
                    state = document.getString("es").toString()
                }
                if (language == "fr") {
                    state = document.getString("fr").toString()
                }
                if (language == "pt") {
                    state = document.getString("pt").toString()
                }
                if (language == "zh") {
                    state = document.getString("zh").toString()
                }
                if (language == "hi") {
                    state = document.getString("hi").toString()
                }
                if (language == "fa") {
                    state = document.getString("fa").toString()
                }
                if (language == "it") {
                    state = document.getString("it").toString()
                }
                if (language == "vi") {
                    state = document.getString("vi").toString()
                }
                if (language == "jv") {
                    state = document.getString("jv").toString()
                }
                if (language == "pa") {
                    state = document.getString("pa").toString()
                }
                if (language == "bn") {
                    state = document.getString("bn").toString()
                }
                if (language == "ru") {
                    state = document.getString("ru").toString()
                }
                if (language == "ja") {
                    state = document.getString("ja").toString()
                }
                if (language == "tr") {
                    state = document.getString("tr").toString()
                }
                if (language == "de") {
                    state = document.getString("de").toString()
                }
                if (language == "ps") {
                    state = document.getString("ps").toString()
                }
                if (language == "ur") {
                    state = document.getString("ur").toString()
                }
                if (language == "ms") {
                    state = document.getString("ms").toString()
                }
                if (language == "in") {
                    state = document.getString("in").toString()
                }
                if (language == "uk") {
                    state = document.getString("uk").toString()
                }
                if (language == "am") {
                    state = document.getString("am").toString()
                }
                if (language == "sw") {
                    state = document.getString("sw").toString()
                }
                if (language == "ko") {
                    state = document.getString("ko").toString()
                }
                if (language == "el") {
                    state = document.getString("el").toString()
                }
                if (language == "sq") {
                    state = document.getString("sq").toString()
                }
                if (language == "pl") {
                    state = document.getString("pl").toString()
                }
                if (language == "th") {
                    state = document.getString("th").toString()
                }
                if (language == "te") {
                    state = document.getString("te").toString()
                }
                if (language == "ta") {
                    state = document.getString("ta").toString()
                }
                if (language == "mr") {
                    state = document.getString("mr").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = state
            } else {
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }

        // Tied to viewLifecycleOwner, so the callback is removed together with the view. While it
        // is active it replaces the default back action with navigation to the state screen,
        // passing the five arguments on and leaving out the company uid.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString(
                "marketplaceCategory", arguments?.getString("marketplaceCategory").toString()
            )
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString(
                "marketplaceType", arguments?.getString("marketplaceType").toString()
            )
            bundle.putString(
                "marketplace", arguments?.getString("marketplace").toString()
            )
            view.findNavController().navigate(
                R.id.action_marketplaceStateListFragment_to_marketplaceStateFragment, bundle
            )
        }
    }

    /**
     * The listener is registered before binding is inflated. Its snapshot callbacks, which call
     * initRecyclerView and use binding, arrive on the main thread after this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The method reference makes initRecyclerView the consumer of every item list the listener
        // builds.
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentMarketplaceStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before the view goes away stops further snapshots from rebuilding
     * the RecyclerView of a view that no longer exists. Setting the field to null prevents a
     * second remove.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext and then listens to the Company collection at
     * maps/{countryList}/state/{stateList}/marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/Company.
     * It returns the registration so the caller can remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // expected package name, assembled from its pieces
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Both compared fields are vals initialized to exactly these literals, so this branch
            // runs and productNext is assigned before the listener can read it.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // companies of the selected marketplace category
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("marketplace")
            .document(arguments?.getString("marketplace").toString())
            .collection("marketplace")
            .document(arguments?.getString("marketplaceType").toString()).collection("marketplace")
            .document(arguments?.getString("marketplaceCategory").toString())
            .collection("Company")

        // Every snapshot of the Company collection rebuilds the whole list. A listener error is
        // logged and the current list stays on screen. A null snapshot also changes nothing.
        return docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                // After an error, the listener does not rebuild the list, so whatever rows are
                // already shown stay on screen.
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }

            // Skips the update when another screen has set aFragmentView. The list is then left as
            // it was and is not cleared.
            if (aFragmentView == "MarketplaceStateListFragment") {
                // only list items when running under the expected package
                if (requireActivity().packageName == productNext) {
                    // A new list is built from scratch for each snapshot, so removed or changed
                    // companies disappear or update on the next rebuild.
                    val items = mutableListOf<Item>()
                    // A null snapshot returns without calling onListen. An empty collection yields
                    // an empty list, which still replaces the rows and leaves the RecyclerView
                    // blank.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    // add the data
                    documents.forEach {
                        // The document id becomes the row's uid. The click handlers later use it
                        // as the company key in the bundle and in the favorite paths.
                        val uid = it.id
                        // Documents for which toObject gives null are skipped, so the list can
                        // have fewer rows than the snapshot has documents. Rows keep the
                        // snapshot's document order.
                        it.toObject(MarketplaceList::class.java)?.let { cityList ->
                            items.add(MarketplaceListItem(uid, cityList, requireActivity()))
                        }
                    }
                    // onListen is initRecyclerView, passed in from onCreateView.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Each call installs a new LinearLayoutManager and a new GroupAdapter instead of updating the
     * existing Section, so every snapshot fully rebuilds the list. Scroll position is not carried
     * over.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.marketplaceStateListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new section wraps the given list as is; an empty list gives a section with
                // no rows.
                cityHealthSection = Section(item)
                add(cityHealthSection)
                // The click listeners have to be set again on every new adapter, because the
                // previous adapter and its listeners are replaced.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities, and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // For example, an active Wi-Fi network returns true at the first hasTransport check, while
        // a network that reports none of the three transports returns false.
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
