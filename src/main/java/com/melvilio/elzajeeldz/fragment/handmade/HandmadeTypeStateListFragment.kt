/*
 * Shows the sellers stored under one handmade listing, chosen by six navigation arguments
 * (country, state, sector, classification, type and list). It lets the user open a seller, inspect
 * it in a dialog, mark it as a favorite or dial its phone. onCreateView registers a Firestore
 * snapshot listener; each snapshot becomes HandmadeListItem rows that go to initRecyclerView,
 * which builds a fresh adapter and attaches the click and long-click listeners. onViewCreated
 * reads the list document to set a localized action bar title, and installs a back handler that
 * returns to the type-state screen with the same arguments. The global aFragmentView, set in
 * onStart, gates the listener, and the global language picks which localized field is shown.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

/**
 * Every Firestore path here is built from the fragment arguments with toString(). A missing
 * argument therefore becomes the path segment "null" instead of stopping the read. The argument
 * keys are copied forward unchanged to both screens this fragment navigates to.
 */
class HandmadeTypeStateListFragment : Fragment() {

    /**
     * Assigned in onCreateView right after the snapshot listener is registered. initRecyclerView
     * reads it each time a snapshot is delivered.
     */
    private lateinit var binding: FragmentHandmadeTypeStateListBinding
    /**
     * Kept so onDestroyView can remove the listener and stop further snapshots; it is null
     * whenever no view exists.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * Used for the dialog's sector and classification reads and for the favorite-state read.
     */
    private val db = Firebase.firestore
    /**
     * This, db and firestoreInstance all resolve to the default Firestore instance. The seller
     * list listener is built from this one.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolves the profileImage storage paths whose images are shown in the long-click dialog.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * listUser is built during construction, which forces firestoreInstance to initialize at that
     * point as well.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once while the fragment is constructed. The fragment must only be created while a user
     * is signed in, because the non-null assertion throws otherwise.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced by a new Section every time initRecyclerView runs, so it always holds the rows of
     * the latest snapshot.
     */
    private var handmadeListSection: Section? = null

    /**
     * Shows the seller's name in the current language as a toast, then opens the seller's list
     * screen. It passes the six path arguments along with the seller's document id. Clicks on any
     * item type other than HandmadeListItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is HandmadeListItem) {

            // The ifs below are independent and at most one matches, because each compares
            // language against a different code. A code not listed leaves this empty, and the
            // toast then shows an empty text.
            var name = ""
            if (language == "ar") {
                name = item.handmadeList.ar
            }
            if (language == "en") {
                name = item.handmadeList.en
            }
            if (language == "es") {
                name = item.handmadeList.es
            }
            if (language == "fr") {
                name = item.handmadeList.fr
            }
            if (language == "pt") {
                name = item.handmadeList.pt
            }
            if (language == "zh") {
                name = item.handmadeList.zh
            }
            if (language == "hi") {
                name = item.handmadeList.hi
            }
            if (language == "fa") {
                name = item.handmadeList.fa
            }
            if (language == "de") {
                name = item.handmadeList.de
            }
            if (language == "ps") {
                name = item.handmadeList.ps
            }
            if (language == "tr") {
                name = item.handmadeList.tr
            }
            if (language == "bn") {
                name = item.handmadeList.bn
            }
            if (language == "ru") {
                name = item.handmadeList.ru
            }
            if (language == "ja") {
                name = item.handmadeList.ja
            }
            if (language == "jv") {
                name = item.handmadeList.jv
            }
            if (language == "ms") {
                name = item.handmadeList.ms
            }
            if (language == "pa") {
                name = item.handmadeList.pa
            }
            if (language == "vi") {
                name = item.handmadeList.vi
            }
            if (language == "it") {
                name = item.handmadeList.it
            }
            if (language == "ur") {
                name = item.handmadeList.ur
            }
            // The language code "in" reads the model field ind, while every other code reads the
            // field of the same name.
            if (language == "in") {
                name = item.handmadeList.ind
            }
            if (language == "am") {
                name = item.handmadeList.am
            }
            if (language == "sw") {
                name = item.handmadeList.sw
            }
            if (language == "ko") {
                name = item.handmadeList.ko
            }
            if (language == "uk") {
                name = item.handmadeList.uk
            }
            if (language == "sq") {
                name = item.handmadeList.sq
            }
            if (language == "pl") {
                name = item.handmadeList.pl
            }
            if (language == "el") {
                name = item.handmadeList.el
            }
            if (language == "th") {
                name = item.handmadeList.th
            }
            if (language == "ta") {
                name = item.handmadeList.ta
            }
            if (language == "te") {
                name = item.handmadeList.te
            }
            if (language == "mr") {
                name = item.handmadeList.mr
            }

            Toast.makeText(
                context,
                name,
                Toast.LENGTH_SHORT
            ).show()

            // Carries every path argument forward, so the next screen can rebuild the same
            // Firestore paths and its back navigation can return here.
            val bundle = Bundle()
            // Records the fragment the next screen was opened from.
            bundle.putString("handmadeBac", "HandmadeTypeStateListFragment")
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // The seller is identified by its Firestore document id (captured as uid when the
            // snapshot was read), not by any field of HandmadeList.
            bundle.putString("currentSellerId", item.uid)

            view.findNavController().navigate(R.id.action_handmadeTypeStateListFragment_to_handmadeListFragment2, bundle)
        }
    }

    /**
     * Opens a detail dialog for the seller. It fills the dialog from three asynchronous reads and
     * wires the favorite and phone buttons. It returns true to consume the long click for seller
     * rows and false for any other item, so Groupie treats those as unhandled.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is HandmadeListItem) {
            Toast.makeText(
                context,
                item.handmadeList.name + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()
            // Assigned only inside the favorite-state success callback below, and read only there.
            lateinit var varFavorite: String

            val dialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val dialogBoxTransportImage: ImageView = dialogView.findViewById(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName: TextView = dialogView.findViewById(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport: TextView = dialogView.findViewById(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTransportTextType: TextView = dialogView.findViewById(R.id.dialogBoxTransportTextType)
            val dialogBoxTransportButtonPhone: FloatingActionButton = dialogView.findViewById(R.id.dialogBoxTransportButtonPhone)
            val fcbAddFavoriteDialogTransportListInfo: FloatingActionButton = dialogView.findViewById(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo: FloatingActionButton = dialogView.findViewById(R.id.fcbFavoriteDialogTransportListInfo)

            // The dialog is shown at once. The transport, type and favorite buttons are filled in
            // later when their Firestore reads complete, so those views can appear blank for a
            // moment.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.handmadeList.name)
                .show()
            // An empty path skips the storage lookup and shows the placeholder directly. Otherwise
            // Glide gets a StorageReference built from the path, and the placeholder stays until
            // that load finishes.
            if(item.handmadeList.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.handmadeList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }

            dialogBoxTransportTextName.text = item.handmadeList.name


            // Reads the sector document, named by the handmade argument, directly under the
            // top-level handmade collection; its localized label goes into the transport text
            // view.
            var docRef = db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Stays "Country" only when language matches none of the codes below. A
                        // matched code whose field is missing shows "null", because toString() of
                        // a null String yields that text.
                        var name = "Country"
                        if (language == "ar") {
                            name = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            name = document.getString("en").toString()
                        }
                        if (language == "es") {
                            name = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            name = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            name = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            name = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            name = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            name = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            name = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            name = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            name = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            name = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            name = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            name = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            name = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            name = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            name = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            name = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            name = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            name = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            name = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            name = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            name = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            name = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            name = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            name = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            name = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            name = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            name = document.getString("th").toString()
                        }
                        if (language == "te") {
                            name = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            name = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            name = document.getString("mr").toString()
                        }
                        dialogBoxTransportTextTransport.text = name
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            dialogBoxTransportTextName.text = item.handmadeList.name


            // Reads the classification document nested inside the sector document; its localized
            // label goes into the type text view.
            docRef = db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
                .collection("handmade")
                .document(arguments?.getString("classification").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        var name = "Country"
                        if (language == "ar") {
                            name = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            name = document.getString("en").toString()
                        }
                        if (language == "es") {
                            name = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            name = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            name = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            name = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            name = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            name = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            name = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            name = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            name = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            name = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            name = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            name = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            name = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            name = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            name = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            name = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            name = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            name = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            name = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            name = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            name = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            name = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            name = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            name = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            name = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            name = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            name = document.getString("th").toString()
                        }
                        if (language == "te") {
                            name = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            name = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            name = document.getString("mr").toString()
                        }
                        dialogBoxTransportTextType.text = name

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Path mirrors the one written by the add-favorite button:
            // users/currentUser/HandmadeFavorite/sector/favorite seller/sellerUid. Its varFavorite
            // field decides which of the two favorite buttons is made visible.
            var docRefT = db.collection("users").document(currentUsersId).collection("HandmadeFavorite")
                .document(arguments?.getString("handmade").toString())
                .collection("favorite seller").document(item.uid)
            docRefT.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        varFavorite = document.getString("varFavorite").toString()
                        // Worked case: when the favorite document does not exist, the snapshot has
                        // no fields, so getString returns null and toString() gives "null". That
                        // is not "1", so the add button is shown; after a successful add, the
                        // field holds "1" and the remove button shows instead.
                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE

                        } else {
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Saves the seller's contact and location details together with varFavorite "1". The
            // same map is written twice, so the relation can be read from the buyer's side and
            // from the seller's side.
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {

                val handmadeListAdd = hashMapOf(
                    "city" to item.handmadeList.city,
                    "country" to item.handmadeList.country,
                    "state" to item.handmadeList.state,
                    "sector" to arguments?.getString("handmade").toString(),
                    "phone" to item.handmadeList.phone,
                    "merchant" to item.handmadeList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.handmadeList.profileImage,
                    "latitude" to item.handmadeList.latitudeVar,
                    "longitude" to item.handmadeList.longitudeVar,
                    "varFavorite" to "1",
                )

                // Buyer side: keyed by the seller's uid under the current user's "favorite seller"
                // collection for this sector. set() replaces any earlier copy, so adding twice
                // leaves a single document.
                listUser.document(currentUsersId).collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .set(handmadeListAdd)
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Seller side: keyed by the current user's uid under the seller's "favorite
                // Subscribers" collection for the same sector.
                listUser.document(item.uid).collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(handmadeListAdd)
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // The buttons swap right away, without waiting for either write. A failed write is
                // only logged, so the buttons can show a state that was not stored.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both mirrored documents written by the add button, so each side's view of
            // the relation is removed.
            fcbFavoriteDialogTransportListInfo.setOnClickListener {

                listUser.document(currentUsersId).collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite seller")
                    .document(item.uid).delete()
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                listUser.document(item.uid).collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // As with adding, the buttons swap immediately and a failed delete is only logged.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            dialogBoxTransportButtonPhone.setOnClickListener {
                val phoneNumber = item.handmadeList.phone
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Uri.encode escapes characters such as '+' and spaces, so "+1 555"
                // becomes "tel:%2B1%20555".
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
                startActivity(dialIntent)
                // The dialog closes after the dialer is launched, so returning to the app shows
                // the list again.
                dialog.dismiss()
            }
            // Consumes the long click, so it is not also treated as a regular click.
            true
        } else {
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one. The snapshot listener ignores snapshots unless
        // this global holds exactly this value, so another screen overwriting it pauses list
        // updates here.
        aFragmentView = "HandmadeTypeStateListFragment"
    }

    override fun onViewCreated (view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data: DocumentReference
        // Points at the selected list document, six levels deep:
        // maps/country/state/handmade/sector/handmade/classification/handmade/type/handmade/list.
        // The seller collection read by servicesTypeListener lies directly beneath it.
        data = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
            .collection("handmade").document(arguments?.getString("handmadeType").toString())
            .collection("handmade").document(arguments?.getString("handmadeList").toString())

        data.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The matched localized label becomes the action bar title, and it is applied
                    // only when the host activity is an AppCompatActivity. The default "Country"
                    // remains when no code matches.
                    var name = "Country"
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = name

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed along with the view. Back
        // navigation goes to the type-state screen with the same six arguments, but without
        // handmadeBac or currentSellerId.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())

            view.findNavController().navigate(R.id.action_handmadeTypeStateListFragment_to_handmadeTypeStateFragment, bundle)

        }

    }

    /**
     * The snapshot listener is registered here with initRecyclerView as its callback, before the
     * binding is inflated, and each delivered snapshot rebuilds the list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)

        binding = FragmentHandmadeTypeStateListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from calling initRecyclerView on a view that
        // no longer exists. Clearing it lets the next onCreateView register a new one.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the seller collection under the selected list document. Firestore delivers the
     * current contents first and then every change, and each delivery rebuilds the whole row list
     * passed to onListen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeList").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors leave the list as it was and only end this callback; the registration
                    // itself stays in place.
                    return@addSnapshotListener
                }

                // Snapshots that arrive while aFragmentView names another fragment are dropped
                // entirely. They are not queued, so the list refreshes only on the next change
                // after this fragment is marked visible again.
                if (aFragmentView == "HandmadeTypeStateListFragment") {

                    val items = mutableListOf<Item>()

                    // A null snapshot without an error produces no rows and leaves the current
                    // list untouched.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }

                    snapshot.documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to HandmadeList (toObject returns null)
                        // are skipped. The document id is kept as the row's uid, and click
                        // handlers use it to identify the seller.
                        it.toObject(HandmadeList::class.java)?.let { it1 ->
                            items.add(HandmadeListItem(uid, it1, requireActivity()))
                        }
                    }

                    // An empty collection still reaches onListen with an empty list, which clears
                    // the shown rows.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call instead of updating the
     * existing adapter. As a result, each snapshot resets the scroll position, and the click
     * listeners are reattached to the new adapter.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.handmadeTypeStateListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * activeNetwork exists only from API level 23, which is why callers must be on Android M or
     * newer.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // With no active network, or no capabilities for it, the result is false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular and Ethernet transports count as available; any other transport,
        // such as Bluetooth or VPN alone, returns false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
