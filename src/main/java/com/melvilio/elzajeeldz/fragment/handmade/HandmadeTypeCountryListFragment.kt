/*
 * Shows the sellers stored under one country, sector, classification, type and list path in
 * Firestore, and lets the user open a seller, favorite or unfavorite them, or dial their phone.
 * onCreateView registers a snapshot listener on that path's "handmade" subcollection, and each
 * snapshot goes through initRecyclerView into a new Groupie adapter. onViewCreated reads the
 * parent document for the action bar title and installs a back handler. Every Firestore path and
 * outgoing bundle is built from the same five argument keys. The global language picks the
 * localized field, and the global aFragmentView decides whether snapshots are applied at all.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

/**
 * Expects arguments "countryList", "handmade", "classification", "handmadeType" and
 * "handmadeList". A missing key becomes the text "null" through toString and is then used as a
 * document id like any other.
 */
class HandmadeTypeCountryListFragment : Fragment() {

    /**
     * Assigned in onCreateView. Read in initRecyclerView, which the snapshot listener calls after
     * onCreateView has returned.
     */
    private lateinit var binding: FragmentHandmadeTypeCountryListBinding
    /**
     * Held so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * Used for the one-shot reads: the title, the sector and classification names, and the
     * favorite flag.
     */
    private val db = Firebase.firestore
    /**
     * Firebase.firestore and getInstance() both return the default Firestore instance, so db, this
     * property and firestoreInstance all reach the same database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced by a new Section on every snapshot; only initRecyclerView writes it.
     */
    private var handmadeListSection: Section? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Resolves the seller's profileImage path into a storage reference, which Glide loads in the
     * long-click dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * This is created with the fragment, which forces firestoreInstance to initialise at
     * construction and not lazily.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once when the fragment is constructed, so a user must already be signed in; with no
     * user, the !! throws before the fragment exists.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * On a tap, shows the entry's name in the current language as a toast, then navigates to the
     * list screen with the current path and the tapped document id.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is HandmadeListItem) {
            // Starts empty. Each independent if below may replace it, and only the one matching
            // language fires.
            var itemName = ""
            // For example, language "fr" skips every branch except the one reading
            // item.handmadeList.fr.
            if (language == "ar") {
                itemName = item.handmadeList.ar
            }
            if (language == "en") {
                itemName = item.handmadeList.en
            }
            if (language == "es") {
                itemName = item.handmadeList.es
            }
            if (language == "fr") {
                itemName = item.handmadeList.fr
            }
            if (language == "pt") {
                itemName = item.handmadeList.pt
            }
            if (language == "zh") {
                itemName = item.handmadeList.zh
            }
            if (language == "hi") {
                itemName = item.handmadeList.hi
            }
            if (language == "fa") {
                itemName = item.handmadeList.fa
            }
            if (language == "de") {
                itemName = item.handmadeList.de
            }
            if (language == "ps") {
                itemName = item.handmadeList.ps
            }
            if (language == "tr") {
                itemName = item.handmadeList.tr
            }
            if (language == "bn") {
                itemName = item.handmadeList.bn
            }
            if (language == "ru") {
                itemName = item.handmadeList.ru
            }
            if (language == "ja") {
                itemName = item.handmadeList.ja
            }
            if (language == "jv") {
                itemName = item.handmadeList.jv
            }
            if (language == "ms") {
                itemName = item.handmadeList.ms
            }
            if (language == "pa") {
                itemName = item.handmadeList.pa
            }
            if (language == "vi") {
                itemName = item.handmadeList.vi
            }
            if (language == "it") {
                itemName = item.handmadeList.it
            }
            if (language == "ur") {
                itemName = item.handmadeList.ur
            }
            if (language == "in") {
                // The language code "in" reads the model field named ind, while the Firestore
                // lookups below use the field name "in".
                itemName = item.handmadeList.ind
            }
            if (language == "am") {
                itemName = item.handmadeList.am
            }
            if (language == "sw") {
                itemName = item.handmadeList.sw
            }
            if (language == "ko") {
                itemName = item.handmadeList.ko
            }
            if (language == "uk") {
                itemName = item.handmadeList.uk
            }
            if (language == "sq") {
                itemName = item.handmadeList.sq
            }
            if (language == "pl") {
                itemName = item.handmadeList.pl
            }
            if (language == "el") {
                itemName = item.handmadeList.el
            }
            if (language == "th") {
                itemName = item.handmadeList.th
            }
            if (language == "ta") {
                itemName = item.handmadeList.ta
            }
            if (language == "te") {
                itemName = item.handmadeList.te
            }
            if (language == "mr") {
                itemName = item.handmadeList.mr
            }
            // A language not listed here leaves itemName empty, so the toast shows blank text while
            // navigation still goes ahead.
            Toast.makeText(
                context,
                itemName,
                Toast.LENGTH_SHORT
            ).show()
            // Carries the five path keys forward so the next screen can rebuild the same Firestore
            // path.
            val bundle = Bundle()
            // Records which screen started the navigation under the key handmadeBac.
            bundle.putString("handmadeBac", "HandmadeTypeCountryListFragment")
            // arguments?.getString(...).toString() passes the text "null" rather than a null when
            // the key is absent.
            bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
            bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // The Firestore document id of the tapped entry, which identifies the seller on the
            // next screen.
            bundle.putString("currentSellerId", item.uid)
            // Uses the clicked row's view to find the NavController, so the tap must come from a
            // view inside the nav host.
            view.findNavController().navigate(
                R.id.action_handmadeTypeCountryListFragment_to_handmadeListFragment2,
                bundle
            )
        }
    }

    /**
     * On a long press, opens a detail dialog for the seller and starts three independent Firestore
     * reads that fill in sector, classification and favorite state as each one returns.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is HandmadeListItem) {
            // Toasts the seller's name followed by the clicked string resource.
            Toast.makeText(
                context, item.handmadeList.name + " " +
                        getString(R.string.clicked), Toast.LENGTH_LONG
            ).show()
            // Holds the raw varFavorite text from the favorite lookup; only the comparison with
            // "1" uses it.
            var varFavorite: String? = null
            // Inflated with a null parent because AlertDialog.Builder.setView attaches it to the
            // dialog.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dailog_box_transport_list, null)
            // The train prefix on these locals comes from the reused transport dialog layout; the
            // views show handmade seller data.
            val trainImage =
                dialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val trainName =
                dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            // trainTextType is bound to the view with id dialogBoxTransportTextTransport, and
            // later shows the sector name.
            val trainTextType =
                dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            // trainTextTransport is bound to the view with id dialogBoxTransportTextType, and
            // later shows the classification name.
            val trainTextTransport =
                dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val trainButtonPhone =
                dialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            // The follow and confirmed buttons form a pair: the favorite lookup below makes one
            // visible, and each button's click handler swaps them.
            val trainButtonFollow =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val trainButtonConfirmed =
                dialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // The dialog shows at once with the name and image, and the Firestore-backed texts
            // fill in later.
            val typeBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.handmadeList.name)
            // Keeps the shown dialog so the phone button can dismiss it after starting the dialer.
            val typeDialog = typeBuilder.show()
            // An empty image path skips Glide and shows the placeholder drawable directly.
            if (item.handmadeList.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.handmadeList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(trainImage)
            } else {
                trainImage.setImageResource(R.drawable.image_ss)
            }

            trainName.text = item.handmadeList.name

            // Reads handmade/{handmade} to get the sector's name in the current language.
            db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The fallback "Country" stays only when language matches none of the
                        // branches. A matching branch whose field is absent yields the text
                        // "null".
                        var sectorName = "Country"
                        if (language == "ar") {
                            sectorName = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            sectorName = document.getString("en").toString()
                        }
                        if (language == "es") {
                            sectorName = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            sectorName = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sectorName = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sectorName = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sectorName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sectorName = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            sectorName = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            sectorName = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            sectorName = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sectorName = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sectorName = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            sectorName = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sectorName = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sectorName = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            sectorName = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            sectorName = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sectorName = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sectorName = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            sectorName = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            sectorName = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            sectorName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            sectorName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sectorName = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            sectorName = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            sectorName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sectorName = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            sectorName = document.getString("th").toString()
                        }
                        if (language == "te") {
                            sectorName = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            sectorName = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sectorName = document.getString("mr").toString()
                        }

                        // This runs when the read completes, possibly after the dialog was closed,
                        // in which case it updates a detached view.
                        trainTextType.text = sectorName

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Sets the same name again that was assigned before the sector read.
            trainName.text = item.handmadeList.name

            // Reads handmade/{handmade}/handmade/{classification} for the classification's
            // localized name, using the same language chain as the sector lookup.
            db.collection("handmade")
                .document(arguments?.getString("handmade").toString())
                .collection("handmade")
                .document(arguments?.getString("classification").toString())
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The same fallback and null rules apply as for sectorName.
                        var classificationName = "Country"
                        if (language == "ar") {
                            classificationName = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            classificationName = document.getString("en").toString()
                        }
                        if (language == "es") {
                            classificationName = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            classificationName = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            classificationName = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            classificationName = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            classificationName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            classificationName = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            classificationName = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            classificationName = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            classificationName = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            classificationName = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            classificationName = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            classificationName = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            classificationName = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            classificationName = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            classificationName = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            classificationName = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            classificationName = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            classificationName = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            classificationName = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            classificationName = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            classificationName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            classificationName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            classificationName = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            classificationName = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            classificationName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            classificationName = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            classificationName = document.getString("th").toString()
                        }
                        if (language == "te") {
                            classificationName = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            classificationName = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            classificationName = document.getString("mr").toString()
                        }
                        // Written into the view with id dialogBoxTransportTextType; see the
                        // binding above.
                        trainTextTransport.text = classificationName
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Show either the "remove favorite" or the "add favorite" button
            db.collection("users")
                .document(currentUsersId)
                .collection("HandmadeFavorite")
                .document(arguments?.getString("handmade").toString())
                .collection("favorite seller")
                .document(item.uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A seller not yet favorited has no document, so getString returns null
                        // and varFavorite becomes the text "null".
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the exact text "1" counts as favorited. Anything else, including
                        // "null" from a missing document, shows the follow button instead.
                        if (varFavorite == "1") {
                            trainButtonConfirmed.visibility = View.VISIBLE
                        } else {
                            trainButtonFollow.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same userAdd map to two mirrored documents: one under the current user
            // listing the seller, and one under the seller listing the current user.
            trainButtonFollow.setOnClickListener { _ ->
                val userAdd = hashMapOf(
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
                    "varFavorite" to "1"
                )
                // users/{currentUser}/HandmadeFavorite/{handmade}/favorite seller/{sellerUid}. The
                // favorite check above reads this same document.
                this.listUser.document(currentUsersId)
                    .collection("HandmadeFavorite")
                    .document(
                        arguments?.getString("handmade").toString()
                    )
                    .collection("favorite seller")
                    .document(item.uid)
                    .set(userAdd)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // users/{sellerUid}/HandmadeFavorite/{handmade}/favorite
                // Subscribers/{currentUser}, the seller-side copy of the same record.
                this.listUser.document(item.uid)
                    .collection("HandmadeFavorite")
                    .document(
                        arguments?.getString("handmade").toString()
                    )
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(userAdd)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The buttons swap and the toast shows right away, without waiting for either
                // write's result.
                trainButtonConfirmed.visibility = View.VISIBLE
                trainButtonFollow.visibility = View.INVISIBLE
                Toast.makeText(
                    context, getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Deletes both mirrored documents written by the follow button, then swaps the buttons
            // back.
            trainButtonConfirmed.setOnClickListener { _ ->
                this.listUser.document(currentUsersId)
                    .collection("HandmadeFavorite")
                    .document(
                        arguments?.getString("handmade").toString()
                    )
                    .collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The seller-side delete is separate from the user-side delete, so one can succeed
                // while the other fails.
                this.listUser.document(item.uid)
                    .collection("HandmadeFavorite")
                    .document(
                        arguments?.getString("handmade").toString()
                    )
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // As with following, the visibility changes at once whatever the deletes' outcome.
                trainButtonConfirmed.visibility = View.INVISIBLE
                trainButtonFollow.visibility = View.VISIBLE
                Toast.makeText(
                    context, getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Opens the dialer with the seller's number and closes the dialog.
            trainButtonPhone.setOnClickListener { _ ->
                val phone = item.handmadeList.phone
                // Uri.encode percent-escapes reserved characters. For example, "+1 555" becomes
                // "tel:%2B1%20555", so symbols in the number cannot break the URI.
                val uri = "tel:" + Uri.encode(phone)
                // ACTION_DIAL only fills in the dialer and places no call, so it needs no call
                // permission.
                startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse(uri)))
                // Runs after startActivity returns, so the dialog is gone when the user comes
                // back.
                typeDialog.dismiss()
            }

            // Returning true consumes the long press, so Groupie does not treat it as a tap as
            // well.
            return@OnItemLongClickListener true
        }
        // Items of any other type are left unhandled and no dialog opens.
        return@OnItemLongClickListener false
    }

    /**
     * Registers the Firestore listener before inflating the binding, so the listener can call
     * initRecyclerView once results arrive.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes initRecyclerView as the callback, so every snapshot replaces the whole list.
        servicesTypeRegistration = servicesTypeListener(this::initRecyclerView)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHandmadeTypeCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the snapshot listener so no update reaches binding after the view is gone.
     */
    override fun onDestroyView() {
        // Removing the registration stops future snapshots; any already delivered have run.
        servicesTypeRegistration?.remove()
        // Clearing the field lets a later onCreateView store a fresh registration.
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Sets the action bar title from the list document and installs a back handler tied to the
     * view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the document the snapshot listener's subcollection hangs under, so title and list
        // come from the same path.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The fallback "Country" stays when language matches no branch. The title is
                    // set through a cast to AppCompatActivity, so a host without that type or an
                    // action bar is skipped silently.
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }

                    (activity as AppCompatActivity?)?.supportActionBar?.title = title

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Enabled from the start, so this callback handles every back press while the view exists,
        // in place of the default pop.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val bundle = Bundle()
                // Passes only the five path keys, not currentSellerId or handmadeBac.
                bundle.putString("handmadeType", arguments?.getString("handmadeType").toString())
                bundle.putString("handmadeList", arguments?.getString("handmadeList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("classification", arguments?.getString("classification").toString())
                bundle.putString("handmade", arguments?.getString("handmade").toString())
                // Navigates to the type-country screen, one level up in the same path.
                view.findNavController().navigate(
                    R.id.action_handmadeTypeCountryListFragment_to_handmadeTypeCountryFragment,
                    bundle
                )
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed and a recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Builds the Firestore path from the arguments, listens to its handmade subcollection, and
     * turns each snapshot into a list of HandmadeListItem for onListen.
     */
    private fun servicesTypeListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Uses firestoreInstantiate, which the property comments describe as the same default
        // database as db.
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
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
                if (e != null) return@addSnapshotListener
                // Applies snapshots only while the global aFragmentView names this fragment. The
                // value is set in onStart, so snapshots that arrive while another screen owns that
                // global are ignored.
                when (aFragmentView) {
                    "HandmadeTypeCountryListFragment" -> {
                        val items = mutableListOf<Item>()
                        // Checked after the error check; a null snapshot with no error also leaves
                        // the list as it is.
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach { docs ->
                            val uid = docs.id
                            // toObject maps the document's fields onto HandmadeList by property
                            // name; a document it cannot map is skipped below.
                            val serviceTypeClass = docs.toObject(
                                HandmadeList::class.java
                            )
                            // Items keep the snapshot's document order. An empty collection passes
                            // an empty list to onListen, which clears the view.
                            if (serviceTypeClass != null) {
                                items.add(
                                    HandmadeListItem(
                                        uid,
                                        serviceTypeClass,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Called on every change, including local writes, so the list always
                        // mirrors the whole subcollection.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Claims the shared aFragmentView global whenever this fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot filter above must use this exact text, or no snapshot will ever update the
        // list.
        aFragmentView = "HandmadeTypeCountryListFragment"
    }

    /**
     * Rebuilds the RecyclerView from scratch on each call, with a new layout manager, adapter and
     * Section rather than updating the old ones.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.handmadeTypeCountryListRecycler.apply {
            // Uses the activity as the layout manager's context; the list scrolls vertically by
            // default.
            layoutManager = LinearLayoutManager(activity)
            // Each new adapter gets the click and long-click listeners again, since the old
            // adapter is discarded with them.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Stores the new Section in the field before adding it, so the field always points
                // at the section currently shown.
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or VPN transport.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached: a null context makes the cast to ConnectivityManager
        // throw.
        val connectivityManager =
            this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network gives null capabilities and false. Transports other than the three
        // listed, such as Ethernet, also give false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    }
}
