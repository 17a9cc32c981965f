/*
 * Lists the services stored in Firestore under one country, service, type and category path, and
 * opens a detail dialog or a detail screen for a chosen entry. onCreateView registers a snapshot
 * listener whose results flow through countryListener into initRecyclerView, which rebuilds the
 * Groupie adapter and attaches the click and long-click handlers. A tap forwards the navigation
 * arguments to the information screen. A long press builds a dialog, fills it from several
 * independent Firestore reads and wires buttons that write or delete mirrored favorite documents
 * and launch dial, map and messaging intents. Most labels are picked from per-language fields
 * using the shared `language` value, and the shared `aFragmentView` value gates which snapshots
 * are applied.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import com.melvilio.elzajeeldz.databinding.FragmentServicesCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesList
import com.melvilio.elzajeeldz.recyclerview.services.ServicesListItem

@Suppress(
    "NAME_SHADOWING",
    "IMPLICIT_CAST_TO_ANY",
    "DEPRECATION"
)
/**
 * The lifecycle order matters here: onCreateView registers the Firestore listener, onStart marks
 * this fragment as the active view so snapshots are applied, onViewCreated sets the title and back
 * handling, and onDestroyView removes the listener.
 */
class ServicesCountryListFragment : Fragment() {

    /**
     * These seven string pieces are joined in countryListener into productNext. Snapshot results
     * are shown only when that joined value equals the running app's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned on every countryListener call. It is only an intermediate prefix for productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Set inside the constant check in countryListener. Both sides of that check are fixed values,
     * so it is always assigned before the snapshot callback reads it.
     */
    private lateinit var productNext: String
    /**
     * Shares its name with the lazy property further down. The call form with parentheses resolves
     * to this function, and the bare name resolves to that property.
     */
    private fun firestoreInstantiate() = Firebase.firestore

    /**
     * Created on first use. Long-press dialogs use it to turn an item's stored profileImage path
     * into a StorageReference for GlideApp.
     */
    private val storageInstance:FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    private lateinit var binding: FragmentServicesCountryListBinding
    /**
     * Replaced with a new Section on every initRecyclerView call, so it always points at the
     * section built from the most recent snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Held from onCreateView until onDestroyView removes it, so no snapshot callback can touch the
     * binding after the view is gone.
     */
    private var countryListenerRegistration: ListenerRegistration? = null

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Initialized when the fragment is constructed, which forces the lazy firestoreInstance at
     * that moment. Firebase must already be set up before this fragment is created.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Read once at construction. The `!!` throws a NullPointerException if no user is signed in,
     * so the fragment can only be created for an authenticated user.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * The Firestore handle used for the dialog lookups and the title lookup. Writes and deletes go
     * through listUser instead.
     */
    private val db = Firebase.firestore


    /**
     * Built on first use and shared by every adapter that initRecyclerView creates.
     * Non-ServicesListItem items are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is ServicesListItem) {
                Toast.makeText(context, item.servicesList.name, Toast.LENGTH_SHORT).show()
                val listBundle = Bundle()
                // A missing argument becomes the literal text "null" through toString, and that
                // text is what gets forwarded. The same applies to the other forwarded keys.
                val category = arguments?.getString("servicesCategory").toString()
                listBundle.putString("servicesCategory", category)
                val services = arguments?.getString("services").toString()
                listBundle.putString("services", services)
                val servicesType = arguments?.getString("servicesType").toString()
                listBundle.putString("servicesType", servicesType)
                // Tags the bundle with this fragment's class name, so the next screen can tell
                // which list opened it.
                val servicesVal = "ServicesCountryListFragment"
                listBundle.putString("servicesVal", servicesVal)
                val countryList = arguments?.getString("countryList").toString()
                listBundle.putString("countryList", countryList)
                // Despite its name, this holds the Firestore document id of the tapped entry,
                // which is passed on as the seller id.
                val boolean = item.uid
                listBundle.putString("currentSellerId", boolean)
                // Navigates from the tapped row's own view. The four original arguments, the
                // origin tag and currentSellerId go to the information screen.
                view.findNavController().navigate(R.id.action_servicesCountryListFragment_to_servicesInformationFragment,listBundle)

            }
        }
    }
    /**
     * Returns true to consume the long press only for ServicesListItem rows. Everything else falls
     * through with false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ServicesListItem) {
            // Each step below overwrites txt only when `language` matches its code, so the single
            // matching field wins and the others keep the value. For example, with language "fr"
            // the text stays "" through ar, en and es, becomes servicesList.fr, and is then kept.
            // An unmatched code leaves "". The code "in" reads the field named ind.
            var txt = ""
            txt = if(language == "ar"){
                item.servicesList.ar
            }else ""
            txt = if(language == "en"){
                item.servicesList.en
            }else txt
            txt = if(language == "es"){
                item.servicesList.es
            }else txt
            txt = if(language == "fr"){
                item.servicesList.fr
            }else txt
            txt = if(language == "pt"){
                item.servicesList.pt
            }else txt
            txt = if(language == "zh"){
                item.servicesList.zh
            }else txt
            txt = if(language == "hi"){
                item.servicesList.hi
            }else txt
            txt = if(language == "fa"){
                item.servicesList.fa
            }else txt
            txt = if(language == "de"){
                item.servicesList.de
            }else txt
            txt = if(language == "ps"){
                item.servicesList.ps
            }else txt
            txt = if(language == "tr"){
                item.servicesList.tr
            }else txt
            txt = if(language == "bn"){
                item.servicesList.bn
            }else txt
            txt = if(language == "ru"){
                item.servicesList.ru
            }else txt
            txt = if(language == "ja"){
                item.servicesList.ja
            }else txt
            txt = if(language == "jv"){
                item.servicesList.jv
            }else txt
            txt = if(language == "ms"){
                item.servicesList.ms
            }else txt
            txt = if(language == "pa"){
                item.servicesList.pa
            }else txt
            txt = if(language == "vi"){
                item.servicesList.vi
            }else txt
            txt = if(language == "it"){
                item.servicesList.it
            }else txt
            txt = if(language == "ur"){
                item.servicesList.ur
            }else txt
            txt = if(language == "ur"){
                item.servicesList.ur
            }else txt
            txt = if(language == "in"){
                item.servicesList.ind
            }else txt
            txt = if(language == "am"){
                item.servicesList.am
            }else txt
            txt = if(language == "sw"){
                item.servicesList.sw
            }else txt
            txt = if(language == "ko"){
                item.servicesList.ko
            }else txt
            txt = if(language == "uk"){
                item.servicesList.uk
            }else txt
            txt = if(language == "sq"){
                item.servicesList.sq
            }else txt
            txt = if(language == "pl"){
                item.servicesList.pl
            }else txt
            txt = if(language == "el"){
                item.servicesList.el
            }else txt
            txt = if(language == "th"){
                item.servicesList.th
            }else txt
            txt = if(language == "ta"){
                item.servicesList.ta
            }else txt
            txt = if(language == "te"){
                item.servicesList.te
            }else txt
            txt = if(language == "mr"){
                item.servicesList.mr
            }else txt
            // Shows the localized text chosen above. For an unmatched language this is an empty
            // toast.
            Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()
            // Inflated without a parent because AlertDialog.Builder.setView attaches it. Every
            // view looked up below belongs to this one dialog instance.
            val view1 = LayoutInflater.from(context)
                .inflate(R.layout.dialog_associations_list_info, null)
            val textDialogAssociationListInfoName =
                view1.findViewById<TextView>(R.id.textDialogAssociationListInfoName)
            val textDialogAssociationListInfo =
                view1.findViewById<TextView>(R.id.textDialogAssociationListInfo)
            val textDialogAssociationListInfoClassification =
                view1.findViewById<TextView>(R.id.textDialogAssociationListInfoClassification)
            val textDialogAssociationListInfoState =
                view1.findViewById<TextView>(R.id.textDialogAssociationListInfoState)
            val textDialogAssociationListInfoCity =
                view1.findViewById<TextView>(R.id.textDialogAssociationListInfoCity)
            val imageDialogAssociationListInfo =
                view1.findViewById<ImageView>(R.id.imageDialogAssociationListInfo)
            val btnDialogAssociationListInfo =
                view1.findViewById<Button>(R.id.btnDialogAssociationListInfo)
            val fcbPhoneDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbPhoneDialogAssociationListInfo)
            val fcbLocationDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbLocationDialogAssociationListInfo)
            val fcbFavoriteDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbFavoriteDialogAssociationListInfo)
            val fcbAddFavoriteDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbAddFavoriteDialogAssociationListInfo)
            val fcbFacebookDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbFacebookDialogAssociationListInfo)
            val fcbViberDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbViberDialogAssociationListInfo)
            val fcbWhatsAppDialogAssociationListInfo: FloatingActionButton =
                view1.findViewById(R.id.fcbWhatsAppDialogAssociationListInfo)
            val mBuilder = AlertDialog.Builder(context)
                .setView(view1)
            // show() returns the dialog, which is kept only so the close button can dismiss it.
            // The Firestore callbacks below fill in the views after the dialog is already visible.
            val mAlertDialog =
                mBuilder.setTitle(item.servicesList.name).show()
            // An empty image path skips the network load and shows the placeholder drawable
            // directly. Otherwise GlideApp loads the StorageReference and keeps the placeholder on
            // screen until the image arrives.
            if (item.servicesList.profileImage.isNotEmpty()){
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.servicesList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogAssociationListInfo)
            }else imageDialogAssociationListInfo.setImageResource(R.drawable.image_ss)
            // Written by the favorite lookup callback below. The add-favorite handler declares its
            // own varFavorite that shadows this one.
            var varFavorite: String? = null

            // Reads users/{currentUser}/ServicesFavorite/{services}/favorite seller/{sellerUid}.
            // This is the same document the add and remove buttons write and delete.
            val collectionRef0 = db.collection("users").document(currentUsersId).collection("ServicesFavorite")
            val column = (arguments?.getString("services")).toString()
            collectionRef0.document(column).collection("favorite seller").document(item.uid)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the stored value "1" counts as a favorite. Any other value,
                        // including "null", shows the add button instead.
                        if (varFavorite == "1") {
                            fcbFavoriteDialogAssociationListInfo.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogAssociationListInfo.visibility =
                                View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map twice: to the user's favorite seller document, and to the
            // seller's favorite Subscribers document keyed by the current user's id. set replaces
            // any earlier document, so repeated taps are idempotent.
            fcbAddFavoriteDialogAssociationListInfo.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)
                val city = item.servicesList.city
                val country = item.servicesList.country
                val state = item.servicesList.state
                val associations = item.servicesList.associations
                val sector = item.servicesList.sector
                val phone = item.servicesList.phone
                val merchant = item.servicesList.name
                val uid = item.uid
                val image = item.servicesList.profileImage
                val latitude = item.servicesList.latitudeVar
                val longitu = item.servicesList.longitudeVar
                val varFavorite = "1"
                // Latitude and longitude are stored as the item's numeric values, so they keep the
                // same zero meaning the location button tests for.
                val user: MutableMap<String, Any> = hashMapOf(
                    "city" to city,
                    "country" to country,
                    "state" to state,
                    "associations" to associations,
                    "sector" to sector,
                    "phone" to phone,
                    "merchant" to merchant,
                    "merchant_uid" to uid,
                    "image" to image,
                    "latitude" to latitude,
                    "longitude" to longitu,
                    "varFavorite" to varFavorite
                )
                val collectionRef1 = listUser.document(currentUsersId).collection("ServicesFavorite")
                val column1 = (arguments?.getString("services")).toString()
                collectionRef1.document(column1).collection("favorite seller").document(item.uid).set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMsg
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                // The mirror copy lives under the seller's own user document. Removing a favorite
                // must delete both copies to keep them in step.
                val collectionRef2 = listUser.document(item.uid).collection("ServicesFavorite")
                val column2 = (arguments?.getString("services")).toString()
                collectionRef2.document(column2).collection("favorite Subscribers").document(currentUsersId).set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMsg
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e)}
                // The buttons are swapped right away, before either write finishes. A failed write
                // is only logged, and the UI is not rolled back.
                fcbFavoriteDialogAssociationListInfo.visibility =
                    View.VISIBLE
                fcbAddFavoriteDialogAssociationListInfo.visibility = View.INVISIBLE
                 Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both mirrored documents written by the add handler. Deleting a document that
            // is already missing still reports success in Firestore.
            fcbFavoriteDialogAssociationListInfo.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)
                val collectionRef5 = listUser.document(currentUsersId).collection("ServicesFavorite")
                val column5 = (arguments?.getString("services")).toString()
                collectionRef5.document(column5).collection("favorite seller").document(item.uid).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }
                val collectionRef6 = listUser.document(item.uid).collection("ServicesFavorite")
                val column6 = (arguments?.getString("services")).toString()
                collectionRef6.document(column6).collection("favorite Subscribers").document(currentUsersId).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg)
                    }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }

                // As with adding, the toggle and toast happen without waiting for the deletes.
                fcbFavoriteDialogAssociationListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogAssociationListInfo.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            textDialogAssociationListInfoName.text = item.servicesList.name
            // Reads maps/{country}/state/{state} to get the localized state name. The country and
            // state values from the item are used directly as document ids.
            val collectionRef3 = db.collection("maps")
            val column3 = item.servicesList.country
            val column31 = item.servicesList.state
            collectionRef3.document(column3).collection("state").document(column31)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same overwrite chain as the long-press name, except the fallback is
                        // "Country" when `language` matches no code. A matched code whose field is
                        // absent shows "null". For example, language "xx" shows "Country", while
                        // "de" with no de field shows "null".
                        var txt = ""
                        txt = if(language == "ar"){
                            document.getString("ar").toString()
                        }else "Country"
                        txt = if(language == "en"){
                            document.getString("en").toString()
                        }else txt
                        txt = if(language == "es"){
                            document.getString("es").toString()
                        }else txt
                        txt = if(language == "fr"){
                            document.getString("fr").toString()
                        }else txt
                        txt = if(language == "pt"){
                            document.getString("pt").toString()
                        }else txt
                        txt = if(language == "zh"){
                            document.getString("zh").toString()
                        }else txt
                        txt = if(language == "hi"){
                            document.getString("hi").toString()
                        }else txt
                        txt = if(language == "fa"){
                            document.getString("fa").toString()
                        }else txt
                        txt = if(language == "it"){
                            document.getString("it").toString()
                        }else txt
                        txt = if(language == "vi"){
                            document.getString("vi").toString()
                        }else txt
                        txt = if(language == "jv"){
                            document.getString("jv").toString()
                        }else txt
                        txt = if(language == "pa"){
                            document.getString("pa").toString()
                        }else txt
                        txt = if(language == "bn"){
                            document.getString("bn").toString()
                        }else txt
                        txt = if(language == "ru"){
                            document.getString("ru").toString()
                        }else txt
                        txt = if(language == "ja"){
                            document.getString("ja").toString()
                        }else txt
                        txt = if(language == "tr"){
                            document.getString("tr").toString()
                        }else txt
                        txt = if(language == "de"){
                            document.getString("de").toString()
                        }else txt
                        txt = if(language == "ps"){
                            document.getString("ps").toString()
                        }else txt
                        txt = if(language == "ur"){
                            document.getString("ur").toString()
                        }else txt
                        txt = if(language == "ms"){
                            document.getString("ms").toString()
                        }else txt
                        txt = if(language == "th"){
                            document.getString("th").toString()
                        }else txt
                        txt = if(language == "te"){
                            document.getString("te").toString()
                        }else txt
                        txt = if(language == "ta"){
                            document.getString("ta").toString()
                        }else txt
                        txt = if(language == "mr"){
                            document.getString("mr").toString()
                        }else txt
                        txt = if(language == "in"){
                            document.getString("in").toString()
                        }else txt
                        txt = if(language == "uk"){
                            document.getString("uk").toString()
                        }else txt
                        txt = if(language == "am"){
                            document.getString("am").toString()
                        }else txt
                        txt = if(language == "sw"){
                            document.getString("sw").toString()
                        }else txt
                        txt = if(language == "ko"){
                            document.getString("ko").toString()
                        }else txt
                        txt = if(language == "el"){
                            document.getString("el").toString()
                        }else txt
                        txt = if(language == "sq"){
                            document.getString("sq").toString()
                        }else txt
                        txt = if(language == "pl"){
                            document.getString("pl").toString()
                        }else txt
                        // Set from the callback after the dialog is shown, so the state line fills
                        // in once the read returns. On failure it keeps its layout text.
                        textDialogAssociationListInfoState.text = txt
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // One level deeper than the state read: maps/{country}/state/{state}/city/{city}. It
            // resolves the localized city name with the same fallback rules.
            val collectionRef4 = db.collection("maps")
            val column4 = item.servicesList.country
            val column41 = item.servicesList.state
            val column5 = item.servicesList.city
            collectionRef4.document(column4).collection("state").document(column41).collection("city").document(column5)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var txt = ""
                        txt = if(language == "ar"){
                            document.getString("ar").toString()
                        }else "Country"
                        txt = if(language == "en"){
                            document.getString("en").toString()
                        }else txt
                        txt = if(language == "es"){
                            document.getString("es").toString()
                        }else txt
                        txt = if(language == "fr"){
                            document.getString("fr").toString()
                        }else txt
                        txt = if(language == "pt"){
                            document.getString("pt").toString()
                        }else txt
                        txt = if(language == "zh"){
                            document.getString("zh").toString()
                        }else txt
                        txt = if(language == "hi"){
                            document.getString("hi").toString()
                        }else txt
                        txt = if(language == "fa"){
                            document.getString("fa").toString()
                        }else txt
                        txt = if(language == "it"){
                            document.getString("it").toString()
                        }else txt
                        txt = if(language == "vi"){
                            document.getString("vi").toString()
                        }else txt
                        txt = if(language == "jv"){
                            document.getString("jv").toString()
                        }else txt
                        txt = if(language == "pa"){
                            document.getString("pa").toString()
                        }else txt
                        txt = if(language == "bn"){
                            document.getString("bn").toString()
                        }else txt
                        txt = if(language == "ru"){
                            document.getString("ru").toString()
                        }else txt
                        txt = if(language == "ja"){
                            document.getString("ja").toString()
                        }else txt
                        txt = if(language == "tr"){
                            document.getString("tr").toString()
                        }else txt
                        txt = if(language == "de"){
                            document.getString("de").toString()
                        }else txt
                        txt = if(language == "ps"){
                            document.getString("ps").toString()
                        }else txt
                        txt = if(language == "ur"){
                            document.getString("ur").toString()
                        }else txt
                        txt = if(language == "ms"){
                            document.getString("ms").toString()
                        }else txt
                        txt = if(language == "th"){
                            document.getString("th").toString()
                        }else txt
                        txt = if(language == "te"){
                            document.getString("te").toString()
                        }else txt
                        txt = if(language == "ta"){
                            document.getString("ta").toString()
                        }else txt
                        txt = if(language == "mr"){
                            document.getString("mr").toString()
                        }else txt
                        txt = if(language == "in"){
                            document.getString("in").toString()
                        }else txt
                        txt = if(language == "uk"){
                            document.getString("uk").toString()
                        }else txt
                        txt = if(language == "am"){
                            document.getString("am").toString()
                        }else txt
                        txt = if(language == "sw"){
                            document.getString("sw").toString()
                        }else txt
                        txt = if(language == "ko"){
                            document.getString("ko").toString()
                        }else txt
                        txt = if(language == "el"){
                            document.getString("el").toString()
                        }else txt
                        txt = if(language == "sq"){
                            document.getString("sq").toString()
                        }else txt
                        txt = if(language == "pl"){
                            document.getString("pl").toString()
                        }else txt
                        textDialogAssociationListInfoCity.text = txt
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Reads services/{services} for the localized service name shown in the dialog's main
            // info line.
            val collectionRef5 = db.collection("services")
            val column6 = (arguments?.getString("services")).toString()
            collectionRef5.document(column6)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var txt = ""
                        txt = if(language == "ar"){
                            document.getString("ar").toString()
                        }else "Country"
                        txt = if(language == "en"){
                            document.getString("en").toString()
                        }else txt
                        txt = if(language == "es"){
                            document.getString("es").toString()
                        }else txt
                        txt = if(language == "fr"){
                            document.getString("fr").toString()
                        }else txt
                        txt = if(language == "pt"){
                            document.getString("pt").toString()
                        }else txt
                        txt = if(language == "zh"){
                            document.getString("zh").toString()
                        }else txt
                        txt = if(language == "hi"){
                            document.getString("hi").toString()
                        }else txt
                        txt = if(language == "fa"){
                            document.getString("fa").toString()
                        }else txt
                        txt = if(language == "it"){
                            document.getString("it").toString()
                        }else txt
                        txt = if(language == "vi"){
                            document.getString("vi").toString()
                        }else txt
                        txt = if(language == "jv"){
                            document.getString("jv").toString()
                        }else txt
                        txt = if(language == "pa"){
                            document.getString("pa").toString()
                        }else txt
                        txt = if(language == "bn"){
                            document.getString("bn").toString()
                        }else txt
                        txt = if(language == "ru"){
                            document.getString("ru").toString()
                        }else txt
                        txt = if(language == "ja"){
                            document.getString("ja").toString()
                        }else txt
                        txt = if(language == "tr"){
                            document.getString("tr").toString()
                        }else txt
                        txt = if(language == "de"){
                            document.getString("de").toString()
                        }else txt
                        txt = if(language == "ps"){
                            document.getString("ps").toString()
                        }else txt
                        txt = if(language == "ur"){
                            document.getString("ur").toString()
                        }else txt
                        txt = if(language == "ms"){
                            document.getString("ms").toString()
                        }else txt
                        txt = if(language == "th"){
                            document.getString("th").toString()
                        }else txt
                        txt = if(language == "te"){
                            document.getString("te").toString()
                        }else txt
                        txt = if(language == "ta"){
                            document.getString("ta").toString()
                        }else txt
                        txt = if(language == "mr"){
                            document.getString("mr").toString()
                        }else txt
                        txt = if(language == "in"){
                            document.getString("in").toString()
                        }else txt
                        txt = if(language == "uk"){
                            document.getString("uk").toString()
                        }else txt
                        txt = if(language == "am"){
                            document.getString("am").toString()
                        }else txt
                        txt = if(language == "sw"){
                            document.getString("sw").toString()
                        }else txt
                        txt = if(language == "ko"){
                            document.getString("ko").toString()
                        }else txt
                        txt = if(language == "el"){
                            document.getString("el").toString()
                        }else txt
                        txt = if(language == "sq"){
                            document.getString("sq").toString()
                        }else txt
                        txt = if(language == "pl"){
                            document.getString("pl").toString()
                        }else txt
                        textDialogAssociationListInfo.text = txt
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads services/{services}/services/{servicesType}. The localized type name becomes
            // the classification line.
            val collectionRef6 = db.collection("services")
            val column7 = (arguments?.getString("services")).toString()
            val column8 = (arguments?.getString("servicesType")).toString()

            collectionRef6.document(column7).collection("services").document(column8)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var txt = ""
                        txt = if(language == "ar"){
                            document.getString("ar").toString()
                        }else "Country"
                        txt = if(language == "en"){
                            document.getString("en").toString()
                        }else txt
                        txt = if(language == "es"){
                            document.getString("es").toString()
                        }else txt
                        txt = if(language == "fr"){
                            document.getString("fr").toString()
                        }else txt
                        txt = if(language == "pt"){
                            document.getString("pt").toString()
                        }else txt
                        txt = if(language == "zh"){
                            document.getString("zh").toString()
                        }else txt
                        txt = if(language == "hi"){
                            document.getString("hi").toString()
                        }else txt
                        txt = if(language == "fa"){
                            document.getString("fa").toString()
                        }else txt
                        txt = if(language == "it"){
                            document.getString("it").toString()
                        }else txt
                        txt = if(language == "vi"){
                            document.getString("vi").toString()
                        }else txt
                        txt = if(language == "jv"){
                            document.getString("jv").toString()
                        }else txt
                        txt = if(language == "pa"){
                            document.getString("pa").toString()
                        }else txt
                        txt = if(language == "bn"){
                            document.getString("bn").toString()
                        }else txt
                        txt = if(language == "ru"){
                            document.getString("ru").toString()
                        }else txt
                        txt = if(language == "ja"){
                            document.getString("ja").toString()
                        }else txt
                        txt = if(language == "tr"){
                            document.getString("tr").toString()
                        }else txt
                        txt = if(language == "de"){
                            document.getString("de").toString()
                        }else txt
                        txt = if(language == "ps"){
                            document.getString("ps").toString()
                        }else txt
                        txt = if(language == "ur"){
                            document.getString("ur").toString()
                        }else txt
                        txt = if(language == "ms"){
                            document.getString("ms").toString()
                        }else txt
                        txt = if(language == "th"){
                            document.getString("th").toString()
                        }else txt
                        txt = if(language == "te"){
                            document.getString("te").toString()
                        }else txt
                        txt = if(language == "ta"){
                            document.getString("ta").toString()
                        }else txt
                        txt = if(language == "mr"){
                            document.getString("mr").toString()
                        }else txt
                        txt = if(language == "in"){
                            document.getString("in").toString()
                        }else txt
                        txt = if(language == "uk"){
                            document.getString("uk").toString()
                        }else txt
                        txt = if(language == "am"){
                            document.getString("am").toString()
                        }else txt
                        txt = if(language == "sw"){
                            document.getString("sw").toString()
                        }else txt
                        txt = if(language == "ko"){
                            document.getString("ko").toString()
                        }else txt
                        txt = if(language == "el"){
                            document.getString("el").toString()
                        }else txt
                        txt = if(language == "sq"){
                            document.getString("sq").toString()
                        }else txt
                        txt = if(language == "pl"){
                            document.getString("pl").toString()
                        }else txt
                        textDialogAssociationListInfoClassification.text = txt
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            // Uri.encode escapes characters such as # so they survive the tel: URI.
            fcbPhoneDialogAssociationListInfo.setOnClickListener {
                val numPhone = item.servicesList.phone

                val num =  Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(numPhone)))
                startActivity(num)
            }
            fcbLocationDialogAssociationListInfo.setOnClickListener {
                val latitude = item.servicesList.latitudeVar
                val longitude = item.servicesList.longitudeVar
                // Both coordinates must be non-zero, so a stored 0.0 in either one means no
                // location. For example, latitude 36.7 with longitude 0.0 does nothing on tap.
                if(latitude!=0.0&&longitude!=0.0){
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }

            }

            fcbFacebookDialogAssociationListInfo.setOnClickListener {
            }
            // Targets an explicit class in a named package with a tel: URI. If that package is not
            // installed, startActivity throws ActivityNotFoundException, which is not caught here.
            fcbViberDialogAssociationListInfo.setOnClickListener {
                val numPhone = item.servicesList.phone
                val uri =  Uri.parse("tel:" + Uri.encode(numPhone))
                val mViberIntent =  Intent(Intent.ACTION_VIEW)
                mViberIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                mViberIntent.data = uri
                startActivity(mViberIntent)

            }
            // Sends an smsto: intent restricted to one package, wrapped in a chooser with an empty
            // title. The number is put into the URI without encoding.
            fcbWhatsAppDialogAssociationListInfo.setOnClickListener {
                val numPhone = item.servicesList.phone
                val uri = Uri.parse("smsto:$numPhone")
                val mWhatsApp =  Intent(Intent.ACTION_SENDTO, uri)
                mWhatsApp.setPackage("com.whatsapp")
                startActivity(Intent.createChooser(mWhatsApp, ""))
            }

            // The only explicit way this code closes the dialog. The captured mAlertDialog is used
            // because the builder's show() result is not kept elsewhere.
            btnDialogAssociationListInfo.setOnClickListener {
                mAlertDialog.dismiss()
            }

            // Consuming the long press stops Groupie from also treating it as a click.
            true
        } else false
    }
    /**
     * Lazily caches the default Firestore instance for countryListener. Inside this initializer,
     * the call with parentheses resolves to the private function of the same name.
     */
    private val firestoreInstantiate by lazy { firestoreInstantiate() }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the active screen in the shared aFragmentView value. Snapshot
        // callbacks drop results whenever that value names another screen.
        aFragmentView = "ServicesCountryListFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads maps/{countryList} to title the action bar. Unlike the dialog reads, this one also
        // requires the document to exist, and a missing document only logs.
        val collectionRef0 = db.collection("maps")
        val column3 = (arguments?.getString("countryList")).toString()
        collectionRef0.document(column3)
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    var txt = ""
                    // Same overwrite chain as the dialog lookups: the last matching code wins, an
                    // unmatched language gives "Country", and a missing field gives "null".
                    txt = if(language == "ar"){
                        document.getString("ar").toString()
                    }else "Country"
                    txt = if(language == "en"){
                        document.getString("en").toString()
                    }else txt
                    txt = if(language == "es"){
                        document.getString("es").toString()
                    }else txt
                    txt = if(language == "fr"){
                        document.getString("fr").toString()
                    }else txt
                    txt = if(language == "pt"){
                        document.getString("pt").toString()
                    }else txt
                    txt = if(language == "zh"){
                        document.getString("zh").toString()
                    }else txt
                    txt = if(language == "hi"){
                        document.getString("hi").toString()
                    }else txt
                    txt = if(language == "fa"){
                        document.getString("fa").toString()
                    }else txt
                    txt = if(language == "it"){
                        document.getString("it").toString()
                    }else txt
                    txt = if(language == "vi"){
                        document.getString("vi").toString()
                    }else txt
                    txt = if(language == "jv"){
                        document.getString("jv").toString()
                    }else txt
                    txt = if(language == "pa"){
                        document.getString("pa").toString()
                    }else txt
                    txt = if(language == "bn"){
                        document.getString("bn").toString()
                    }else txt
                    txt = if(language == "ru"){
                        document.getString("ru").toString()
                    }else txt
                    txt = if(language == "ja"){
                        document.getString("ja").toString()
                    }else txt
                    txt = if(language == "tr"){
                        document.getString("tr").toString()
                    }else txt
                    txt = if(language == "de"){
                        document.getString("de").toString()
                    }else txt
                    txt = if(language == "ps"){
                        document.getString("ps").toString()
                    }else txt
                    txt = if(language == "ur"){
                        document.getString("ur").toString()
                    }else txt
                    txt = if(language == "ms"){
                        document.getString("ms").toString()
                    }else txt
                    txt = if(language == "th"){
                        document.getString("th").toString()
                    }else txt
                    txt = if(language == "te"){
                        document.getString("te").toString()
                    }else txt
                    txt = if(language == "ta"){
                        document.getString("ta").toString()
                    }else txt
                    txt = if(language == "mr"){
                        document.getString("mr").toString()
                    }else txt
                    txt = if(language == "in"){
                        document.getString("in").toString()
                    }else txt
                    txt = if(language == "uk"){
                        document.getString("uk").toString()
                    }else txt
                    txt = if(language == "am"){
                        document.getString("am").toString()
                    }else txt
                    txt = if(language == "sw"){
                        document.getString("sw").toString()
                    }else txt
                    txt = if(language == "ko"){
                        document.getString("ko").toString()
                    }else txt
                    txt = if(language == "el"){
                        document.getString("el").toString()
                    }else txt
                    txt = if(language == "sq"){
                        document.getString("sq").toString()
                    }else txt
                    txt = if(language == "pl"){
                        document.getString("pl").toString()
                    }else txt
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        txt
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default back action with navigation to the country screen, forwarding only category,
        // services and type, not countryList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val listBundle = Bundle()
            val category = arguments?.getString("servicesCategory").toString()
            listBundle.putString("servicesCategory", category)
            val services = arguments?.getString("services").toString()
            listBundle.putString("services", services)
            val servicesType = arguments?.getString("servicesType").toString()
            listBundle.putString("servicesType", servicesType)
            view.findNavController().navigate(R.id.action_servicesCountryListFragment_to_servicesCountryFragment,listBundle)
        }

    }



    /**
     * Registers the snapshot listener before the binding is inflated. This works because Firestore
     * delivers listener callbacks asynchronously on the main thread, after this method has
     * assigned binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateViewListener ignores the fragment it receives and returns a lambda that calls
        // initRecyclerView with each result list.
        countryListenerRegistration = countryListener(onCreateViewListener(this))
        binding = FragmentServicesCountryListBinding.inflate(inflater, container,
            false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Detaching the listener before the view is destroyed stops callbacks that would use
        // binding and requireActivity on a dead view. Setting the field to null lets a later
        // onCreateView register a fresh one.
        countryListenerRegistration?.remove()
        countryListenerRegistration = null
        super.onDestroyView()
    }




    /**
     * Builds the query path
     * maps/{countryList}/services/{services}/services/{servicesType}/services/{servicesCategory}/services.
     * It returns the live registration, and calls onListen with the full item list on every
     * change. A missing argument becomes the path segment "null".
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl= animalsJob+animalsUsers+animalsProduct
        // Both sides of this test are fixed values, so the branch always runs and productNext is
        // always set.
        if(phoneUsers == "soo" && nextProducts== "zajee"){
            productNext = animalsControl+ phoneUsers+passwordUsers+nextProducts+control
        }
        val collectionRef = firestoreInstantiate.collection("maps")
        val column = (arguments?.getString("countryList")).toString()
        val column1 = (arguments?.getString("services")).toString()
        val column1Bis = (arguments?.getString("servicesType")).toString()
        val column1Bisx = (arguments?.getString("servicesCategory")).toString()

        return collectionRef.document(column).collection("services").document(column1).collection("services").document(column1Bis).collection("services").document(column1Bisx)
                .collection("services").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                    if (firebaseFirestoreException != null) {
                        Log.w("TAG", "Listen failed.", firebaseFirestoreException)
                        return@addSnapshotListener
                    }
                    // Results are applied only while this fragment is marked active and the
                    // running package name matches productNext. In any other case the snapshot is
                    // silently dropped.
                    if(aFragmentView == "ServicesCountryListFragment") {
                        val applicationContext = requireActivity().packageName
                        if (applicationContext == productNext) {
                            val items = mutableListOf<Item>()
                            // A null snapshot returns without calling onListen. Documents that
                            // fail toObject are skipped. Each item keeps its document id as uid,
                            // which the click handlers use as the seller id.
                            querySnapshot?.documents?.forEach { document ->
                                val uid = document.id
                                document.toObject(ServicesList::class.java)?.let {
                                    val mContext = requireActivity()
                                    items.add(ServicesListItem(uid, it, mContext))
                                }
                            } ?: return@addSnapshotListener
                            // Passes the whole current result set, not a diff, so every change
                            // rebuilds the list from scratch.
                            onListen(items)
                        }
                    }
                }
    }

    // Builds the listener that fills the RecyclerView with the loaded items.
    private val onCreateViewListener: (ServicesCountryListFragment) -> (List<Item>) -> Unit = {
        { items: List<Item> ->
            initRecyclerView(items)
        }
    }
    //here we initiate the RecyclerView
    internal fun initRecyclerView(item: List<Item>) {
        // Each call installs a new layout manager and a new adapter holding one Section, rather
        // than updating the existing adapter.
        binding.servicesCountryListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {
                    countrySection = Section(item)
                    // The `!!` is safe here because countrySection was assigned on the line above.
                    add(countrySection!!)
                    // The same lazily built click handler and long-click handler are reattached to
                    // every new adapter.
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)
                }
        }
    }
    /**
     * Returns true only when the active network has cellular, Wi-Fi or Ethernet transport. Other
     * transports, or no active network, give false.
     */
    fun isNetworkAvailable(): Boolean {
        // If the fragment is detached, context is null and the cast to the non-null
        // ConnectivityManager type throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
        }
        return false
    }
}
