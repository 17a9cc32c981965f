/*
 * Shows the health providers stored for one city and specialization, chosen by the country, state,
 * city, health and specialization ids passed in the fragment arguments. onCreateView opens a
 * Firestore snapshot listener on the matching collection. Each snapshot rebuilds the RecyclerView
 * with a fresh adapter, wired to the two listener fields. A click moves on to the next screen with
 * the same ids plus the chosen item's id. A long click opens a dialog that fills in localized
 * labels, reads and toggles a favorite record kept under both the current user and the merchant,
 * and offers a dial button. onViewCreated sets the action-bar title from the city document and
 * installs a back handler whose target depends on three shared-preference flags, while onStart and
 * the global aFragmentView decide when snapshots may refresh the list.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.app.AlertDialog
import android.content.ContentValues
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
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthList
import com.melvilio.elzajeeldz.recyclerview.health.HealthListItem

/**
 * Every Firestore path and forwarded value in this class comes from the fragment arguments through
 * ?.getString(...).toString(). A missing argument therefore becomes the text null, which is then
 * used as a document id or passed on, rather than stopping the call.
 */
class HealthCityListFragment : Fragment() {
    private lateinit var binding: FragmentHealthCityListBinding
    /**
     * Holds the Section made by the latest initRecyclerView call; each snapshot replaces it
     * together with the whole adapter, so it never accumulates items across snapshots.
     */
    private var healthCityListSection: Section? = null
    /**
     * Assigned in onCreateView and removed and cleared in onDestroyView, so the snapshot listener
     * lives only as long as the fragment's view.
     */
    private var healthCityListRegistration: ListenerRegistration? = null
    /**
     * db and firestoreInstance both reach the default Firestore instance, so paths built from
     * either point at the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Built while the object is constructed, from the lazy firestoreInstance declared above it;
     * property initializers run in declaration order, so moving this line above that one would
     * fail at construction.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Read once when the fragment object is constructed. The !! throws if nobody is signed in at
     * that moment, so this screen needs an authenticated user before it is created, and the id
     * does not follow later sign-in changes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Given to each new adapter by initRecyclerView; clicks on items that are not HealthListItem
     * do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is HealthListItem) {
            val aToast = Toast.makeText(context, item.healthList.merchant, Toast.LENGTH_SHORT)
            aToast.show()
            val bundle = Bundle()
            // item.uid is the Firestore document id captured in healthCityListListener, not a
            // field read from HealthList.
            bundle.putString("currentSellerId", item.uid)
            // The location and category ids are forwarded unchanged so the next screen can rebuild
            // the same Firestore paths without going back through the earlier screens.
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString(
                "specialization",
                arguments?.getString("specialization").toString()
            )
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
           // Uses the NavController found from the clicked row view; navigate throws if this
           // action id is not reachable from the current destination.
           view.findNavController()
                .navigate(
                    R.id.action_animalExhibitorStateFragment_to_animalExhibitorStateListFragment,
                    bundle
                )
        }
    }
    /**
     * Returns true only for a HealthListItem, which marks the long press as consumed; any other
     * item returns false and nothing is shown.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is HealthListItem) {
            val aToast = Toast.makeText(context, item.healthList.merchant + " " +
                    requireContext().getString(
                        R.string.clicked), Toast.LENGTH_LONG)
            aToast.show()

            // Filled in later by the favorite lookup callback and only read inside it; code placed
            // right after this block would still see null.
            var varFavorite: String? = null

            //Inflate the dialog with custom view
            val mDialogView =
                LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)

            val dialogBoxTransportListImage =
                mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTransportTextType =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            //buttons
            // call
            val dialogBoxTransportButtonPhone =
                mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            // add favourite
            val fcbAddFavoriteDialogTransportListInfo =
                mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            //favourite
            val fcbFavoriteDialogTransportListInfo =
                mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // show() builds and displays the dialog at once, so the image, the labels and the
            // favorite buttons are filled in after it is already on screen.
            val mBuilder =
                AlertDialog.Builder(context).setView(mDialogView)
                    .setTitle(item.healthList.merchant)
            //show dialog
            val mAlertDialog = mBuilder.show()

            // An empty image path skips Storage and shows the bundled image_ss. Otherwise Glide
            // receives a StorageReference for that path and shows image_ss as a placeholder until
            // the load finishes.
            if (item.healthList.image.isNotEmpty()) {
                GlideApp.with(requireContext()).load(
                    storageInstance.getReference(
                    item.healthList.image
                ))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportListImage)
            } else {
                dialogBoxTransportListImage.setImageResource(R.drawable.image_ss)
            }
            // The name comes straight from the item, so it is visible immediately while the two
            // label lookups below are still pending.
            dialogBoxTransportTextName.text = item.healthList.merchant
            // Reads the health category document, whose fields are keyed by language code, to fill
            // the dialog's second text line.
            val documentHealth =
                db.collection("health").document(arguments?.getString("health").toString())
            // This callback runs after the dialog is showing, so the text appears later. On
            // failure the line keeps whatever text the layout gives it, and only a log entry is
            // written.
            documentHealth.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")


                    // Starts as the literal Country and is replaced only when the shared language
                    // code matches one of the codes tested below; any other code keeps Country.
                    var aTextCountry: String = "Country"

                    // Each check reads the field whose name equals the code. With language fr, the
                    // text comes from the document's fr field. If that field is absent, getString
                    // gives null and toString turns it into the text null, which is then shown.
                    if (language == "ar") {
                        aTextCountry = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        aTextCountry = document.getString("en").toString()
                    }
                    if (language == "es") {
                        aTextCountry = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        aTextCountry = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        aTextCountry = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        aTextCountry = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        aTextCountry = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        aTextCountry = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        aTextCountry = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        aTextCountry = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        aTextCountry = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        aTextCountry = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        aTextCountry = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        aTextCountry = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        aTextCountry = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        aTextCountry = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        aTextCountry = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        aTextCountry = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        aTextCountry = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        aTextCountry = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        aTextCountry = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        aTextCountry = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        aTextCountry = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        aTextCountry = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        aTextCountry = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        aTextCountry = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        aTextCountry = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        aTextCountry = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        aTextCountry = document.getString("th").toString()
                    }
                    if (language == "te") {
                        aTextCountry = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        aTextCountry = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        aTextCountry = document.getString("mr").toString()
                    }
                    // Written only when the document fetch succeeds; the assignment happens on the
                    // main thread, where Firestore delivers its success callbacks.
                    dialogBoxTransportTextTransport.text = aTextCountry

                } else {
                    Log.d(
                                ContentValues.TAG,
                                "No such document"
                            )
                        }
                    }
                            .addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                            }
                    dialogBoxTransportTextName.text = item.healthList.merchant
                    // The specialization document sits in a health subcollection under the
                    // category document. Its language-keyed fields label the third text line by
                    // the same rule as the category label.
                    val documentSector =
                        db.collection("health").document(arguments?.getString("health").toString())
                            .collection("health")
                            .document(arguments?.getString("specialization").toString())
                    documentSector.get().addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // Same default and same per-language field lookup as aTextCountry;
                            // only the source document differs.
                            var aTextSector: String = "Country"
                            if (language == "ar") {
                                aTextSector = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                aTextSector = document.getString("en").toString()
                            }
                            if (language == "es") {
                                aTextSector = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                aTextSector = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                aTextSector = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                aTextSector = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                aTextSector = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                aTextSector = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                aTextSector = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                aTextSector = document.getString("vi").toString()
                            }
                            if (language == "jv") {
                                aTextSector = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                aTextSector = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                aTextSector = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                aTextSector = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                aTextSector = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                aTextSector = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                aTextSector = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                aTextSector = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                aTextSector = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                aTextSector = document.getString("ms").toString()
                            }
                            if (language == "in") {
                                aTextSector = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                aTextSector = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                aTextSector = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                aTextSector = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                aTextSector = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                aTextSector = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                aTextSector = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                aTextSector = document.getString("pl").toString()
                            }
                            if (language == "th") {
                                aTextSector = document.getString("th").toString()
                            }
                            if (language == "te") {
                                aTextSector = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                aTextSector = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                aTextSector = document.getString("mr").toString()
                            }

                            // Set inside the callback, so a slow fetch leaves the layout's text in
                            // place until it returns.
                            dialogBoxTransportTextType.text = aTextSector

                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }

                    }
                        .addOnFailureListener { exception ->
                            Log.d("error db", "get failed with ", exception)
                        }
                    //favorite check status
                    val favoriteDocumentReference =
                        db.collection("users")
                            .document(currentUsersId)
                            .collection("HealthFavorite")
                            .document(arguments?.getString("health").toString())
                            .collection("favorite seller")
                            .document(item.healthList.merchant_uid)

                    // The record's varFavorite field picks which button appears: the text 1 shows
                    // the favorite button, whose click removes the record, and anything else shows
                    // the add button. A record that does not exist reads as null, which becomes
                    // the text null and also shows the add button. Until this returns, neither
                    // button is made visible here.
                    favoriteDocumentReference.get().addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // status dialog
                            varFavorite = document.getString("varFavorite").toString()
                            // Compared as text, since the add handler stores varFavorite as the
                            // string 1 and not as a number.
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
                    // add favorite
                    fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                        // The same map is written to both places, so the merchant's copy holds the
                        // merchant's own fields rather than the subscriber's. sector takes the
                        // health argument, and varFavorite is the text 1 that the status check
                        // compares against. Writing with set replaces the whole document, so
                        // adding twice leaves one record with the latest values.
                        val addFavoriteItem = hashMapOf(
                            "city" to item.healthList.city,
                            "country" to item.healthList.country,
                            "state" to item.healthList.state,
                            "sector" to arguments?.getString("health").toString(),
                            "phone" to item.healthList.phone,
                            "merchant" to item.healthList.merchant,
                            "merchant_uid" to item.healthList.merchant_uid,
                            "image" to item.healthList.image,
                            "latitude" to item.healthList.latitudeVar,
                            "longitude" to item.healthList.longitudeVar,
                            "varFavorite" to "1",
                            )
                        // for the subscriber
                        listUser.document(currentUsersId).collection("HealthFavorite")
                            .document(arguments?.getString("health").toString())
                            .collection("favorite seller")
                            .document(item.healthList.merchant_uid).set(addFavoriteItem)
                            .addOnSuccessListener {
                                // isAdded is checked first because these callbacks can arrive
                                // after the fragment is detached, and requireContext would then
                                // throw IllegalStateException.
                                if (isAdded) Log.d(
                                    "TAG",
                                    requireContext().getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                if (isAdded) Log.w("TAG", requireContext().getString(R.string.Error_writing_document), e)
                            }
                        // for the merchants
                        listUser.document(item.healthList.merchant_uid).collection("HealthFavorite")
                            .document(arguments?.getString("health").toString())
                            .collection("favorite Subscribers")
                            .document(currentUsersId).set(addFavoriteItem)
                            .addOnSuccessListener {
                                // Same guard as the subscriber-side write: the merchant-side
                                // callback can also arrive after the fragment is gone.
                                if (isAdded) Log.d(
                                    "TAG",
                                    requireContext().getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                if (isAdded) Log.w("TAG", requireContext().getString(R.string.Error_writing_document), e)
                            }
                        // The buttons swap and the toast shows right away, without waiting for
                        // either write. The two writes are independent, so one side can succeed
                        // while the other fails, and a failure is only logged.
                        fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                        val toast = Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
                        toast.show()
                    }
                    // remove favorite
                    fcbFavoriteDialogTransportListInfo.setOnClickListener {
                        // for the user
                        listUser
                            .document(currentUsersId)
                            .collection("HealthFavorite")
                            .document(arguments?.getString("health").toString())
                            .collection("favorite seller")
                            .document(item.healthList.merchant_uid)
                            .delete()
                            .addOnSuccessListener {
                                // Reuses the success message string used for writes; the guard
                                // against a detached fragment is the same as above.
                                if (isAdded) Log.d(
                                    "TAG",
                                    requireContext().getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                if (isAdded) Log.w("TAG", requireContext().getString(R.string.Error_writing_document), e)
                            }
                        //for the seller
                        listUser
                            .document(item.healthList.merchant_uid)
                            .collection("HealthFavorite")
                            .document(arguments?.getString("health").toString())
                            .collection("favorite Subscribers")
                            .document(currentUsersId)

                            .delete()
                            .addOnSuccessListener {
                                // The merchant-side delete removes the entry keyed by the current
                                // user's id in that merchant's favorite Subscribers collection,
                                // mirroring the add path.
                                if (isAdded) Log.d(
                                    "TAG",
                                    requireContext().getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                if (isAdded) Log.w("TAG", requireContext().getString(R.string.Error_writing_document), e)
                            }

                        // As with adding, the UI flips back at once. Deleting a Firestore document
                        // that does not exist still succeeds, so a second remove only repeats the
                        // same outcome.
                        fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                        fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        val toast = Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
                        toast.show()
                    }
                    //set on call person
                    dialogBoxTransportButtonPhone.setOnClickListener {
                        // The phone number is taken from the item as stored; no format check is
                        // done here.
                        val phone = item.healthList.phone
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        // Uri.encode escapes characters such as spaces or # in the stored number,
                        // so they reach the dialer inside the tel: URI instead of breaking it.
                        intent.data = Uri.parse("tel:" + Uri.encode(phone))
                        startActivity(intent)
                        // The dialog is dismissed after the dialer is started, so the list is what
                        // remains when the user comes back.
                        mAlertDialog.dismiss()
                    }

                    // Consumes the long press once the dialog and its handlers are set up; the
                    // Firestore lookups keep running after this return.
                    return@OnItemLongClickListener true
                }
                return@OnItemLongClickListener false
            }

            /**
             * Marks this fragment as the current screen in the shared aFragmentView;
             * healthCityListListener only rebuilds the list while the value is this exact text.
             */
            override fun onStart() {
                super.onStart()
                // The value must match the string compared in healthCityListListener character for
                // character, or snapshots would stop updating the list.
                aFragmentView = "HealthCityListFragment"
            }

            /**
             * Declared after the two listener fields but only used inside the long-click handler,
             * which runs after construction. The lazy delegate creates the default FirebaseStorage
             * instance on the first image load.
             */
            private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

            /**
             * Sets the action-bar title from the city document and replaces the back action for as
             * long as this view exists.
             */
            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // Points at the city document under maps, built from the country, state and city
                // arguments; its language-keyed fields hold the city's display name.
                val documentReference = db.collection("maps")
                    .document(arguments?.getString("countryList").toString()).collection("state")
                    .document(arguments?.getString("stateList").toString())
                    .collection("city")
                    .document(arguments?.getString("cityList").toString())

                documentReference.get().addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Chosen by the same language rule as the dialog labels, so an unlisted
                        // code leaves the title as Country. The result becomes the support action
                        // bar title only when the host is an AppCompatActivity; any other host
                        // leaves the title unchanged.
                        var aTextCity: String = "Country"

// for city information
                        if (language == "ar") {
                            // With language ar, the title comes from the city document's ar field.
                            aTextCity = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            aTextCity = document.getString("en").toString()
                        }
                        if (language == "es") {
                            aTextCity = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            aTextCity = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            aTextCity = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            aTextCity = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            aTextCity = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            aTextCity = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            aTextCity = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            aTextCity = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            aTextCity = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            aTextCity = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            aTextCity = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            aTextCity = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            aTextCity = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            aTextCity = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            aTextCity = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            aTextCity = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            aTextCity = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            aTextCity = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            aTextCity = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            aTextCity = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            aTextCity = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            aTextCity = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            aTextCity = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            aTextCity = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            aTextCity = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            aTextCity = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            aTextCity = document.getString("th").toString()
                        }
                        if (language == "te") {
                            aTextCity = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            aTextCity = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            aTextCity = document.getString("mr").toString()
                        }
                        (activity as? AppCompatActivity)?.supportActionBar?.title = aTextCity

                    } else {
                        // Logged only; the action bar keeps its current title in this case.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                //back button menu
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                    true
                ) {
                    // The back callback is bound to viewLifecycleOwner and enabled from the start,
                    // so it is removed with the view. While the view exists, every back press
                    // navigates from here and the default back action does not run.
                    val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(
                        "idiosyncrasy",
                        Context.MODE_PRIVATE
                    )
                    // Each flag defaults to the text false when its key has never been stored, so
                    // a fresh install takes the first branch below.
                    val city_idiosyncrasy_health =
                        sharedPreferences.getString("city_idiosyncrasy_health", "false")
                            .toString()
                    val country_idiosyncrasy_health =
                        sharedPreferences.getString("country_idiosyncrasy_health", "false")
                            .toString()
                    val state_idiosyncrasy_health =
                        sharedPreferences.getString("state_idiosyncrasy_health", "false")
                            .toString()
                    // Only when all three flags read false does back go to the specialization
                    // screen with the health and specialization ids. For example, a country flag
                    // of true with the other two false goes to the else branch and back to the
                    // city screen.
                    if (country_idiosyncrasy_health == "false" && city_idiosyncrasy_health == "false" && state_idiosyncrasy_health == "false") {
                        // if you click back but have a default country option

                        val bundle = Bundle()
                        bundle.putString("health", arguments?.getString("health").toString())
                        bundle.putString(
                            "specialization",
                            arguments?.getString("specialization").toString()
                        )
                        // view is the root passed into onViewCreated, captured by the callback, so
                        // its NavController is the one hosting this fragment.
                        view.findNavController()
                            .navigate(
                                R.id.action_healthCityListFragment_to_healthSpecializationFragment,
                                bundle
                            )
                    } else {
// normal back

                        val bundle = Bundle()
                        // The normal path forwards the state, country, health and specialization
                        // ids so the city screen can list cities again. The city id is not
                        // forwarded, because a new one is chosen there.
                        bundle.putString("stateList", arguments?.getString("stateList").toString())
                        bundle.putString("countryList", arguments?.getString("countryList").toString())
                        bundle.putString("health", arguments?.getString("health").toString())
                        bundle.putString("specialization", arguments?.getString("specialization").toString())
                        view.findNavController()
                            .navigate(R.id.action_healthCityListFragment_to_healthCityFragment, bundle)
                    }
                }
            }

            /**
             * Registers the snapshot listener before the layout is inflated. initRecyclerView
             * reads binding, so it relies on the first snapshot callback running after binding is
             * assigned below.
             */
            override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                // Inflate the layout for this fragment
                healthCityListRegistration = healthCityListListener(this::initRecyclerView)

                // attachToParent is false because the fragment manager adds the returned root to
                // the container itself.
                binding = FragmentHealthCityListBinding.inflate(inflater, container, false)

                return binding.root
            }

            /**
             * Removing the registration stops further snapshots from calling initRecyclerView with
             * a binding whose view is gone. Clearing the field keeps a second onDestroyView from
             * removing it again.
             */
            override fun onDestroyView() {
                healthCityListRegistration?.remove()
                healthCityListRegistration = null
                super.onDestroyView()
            }

            // listener
            private fun healthCityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
                // The listened collection is the health subcollection under the specialization
                // document, under the category document, under the city document in maps. Each of
                // the five arguments picks one level of that path.
                return db.collection("maps").document(arguments?.getString("countryList").toString())
                    .collection("state").document(arguments?.getString("stateList").toString())
                    .collection("city").document(arguments?.getString("cityList").toString())
                    .collection("health")
                    .document(arguments?.getString("health").toString())
                    .collection("health")
                    .document(arguments?.getString("specialization").toString())
                    .collection("health")
                    .addSnapshotListener { value, exception ->
                        if (exception != null) {
                            // Errors end the callback without changing the list or telling the
                            // user, so the previous items stay on screen.
                            return@addSnapshotListener
                        }
                        // for fragment state
                        if (aFragmentView == "HealthCityListFragment") {
                            // Snapshots that arrive while aFragmentView names another screen are
                            // dropped rather than queued. The list then changes again only when a
                            // later snapshot comes in while this screen is marked current.
                            val items = mutableListOf<Item>()
                            (value ?: return@addSnapshotListener).documents.forEach { snapshot ->
                                val uid = snapshot.id
                                // Documents for which toObject returns null are left out. The
                                // document id travels separately as uid because HealthList holds
                                // only the document fields.
                                snapshot.toObject(HealthList::class.java)?.let { item ->
                                    items.add(HealthListItem(uid, item, this.requireActivity()))

                                }
                            }
                            // Always called with the full current result set, including an empty
                            // list when the collection has no documents, which then shows an empty
                            // list.
                            onListen(items)
                        }
                    }
            }

            /**
             * Replaces the layout manager and the adapter on every snapshot instead of updating
             * the existing section, so the scroll position and any item animations start over each
             * time.
             */
            private fun initRecyclerView(item: List<Item>) {
                binding.healthCityListRecyclerView
                    .apply {
                        layoutManager = LinearLayoutManager(this@HealthCityListFragment.activity)
                        adapter = GroupAdapter<GroupieViewHolder>().apply {
                            // A fresh Section is stored in the field so it always refers to the
                            // list now shown; the !! holds because the field was assigned on the
                            // line just above.
                            healthCityListSection = Section(item)
                            add(healthCityListSection!!)
                            // The click handlers are attached to every new adapter; without this,
                            // rows from later snapshots would not react to taps.
                            setOnItemClickListener(onItemClick)
                            setOnItemLongClickListener(onItemLongClick)
                        }
                    }
            }

            /**
             * Returns true when the active network reports Wi-Fi, cellular or Ethernet transport,
             * and false when there is no active network or it reports none of these.
             */
            fun isNetworkAvailable(): Boolean {
                // The non-null cast throws if the fragment has no context, so this must be called
                // while the fragment is attached.
                val manager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // getNetworkCapabilities gives null when there is no active network, and that case
                // returns false right away.
                val networkCapabilities =
                    manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
                // Other transports, such as Bluetooth or VPN reported without one of these three,
                // make this return false even when a connection exists.
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
