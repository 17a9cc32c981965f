/*
 * Shows the signed-in user's saved sellers for one visit card as a live list, and opens a detail
 * dialog for each seller. onCreateView registers a Firestore snapshot listener on the user's
 * favorite-seller collection for the visit card id taken from the fragment arguments. Each
 * snapshot becomes a list of FavoriteItem rows that initRecyclerView installs in a fresh adapter.
 * A tap opens a dialog that fills the name from the item's per-language fields and fetches job,
 * state and city labels from three more documents, chosen by the global language code; a long
 * press navigates onward with the visit card and seller ids. onStart writes the global
 * aFragmentView marker that the listener checks before it rebuilds, and the listener registration
 * is replaced in onCreateView and removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.favorite.visit_card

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
import com.melvilio.elzajeeldz.databinding.FragmentVisitCardFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * The visit card id comes from the "visitCard" argument and is read again on each use. When that
 * argument is absent, the toString() calls in the Firestore paths turn null into the text "null",
 * so those reads address a document with that id instead of failing.
 */
class VisitCardFavoriteListFragment : Fragment() {

    /**
     * Lazily obtained default Firestore instance, used only by favoriteListener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, when the fragment object is constructed, so a user must already be signed in:
     * with no current user the !! throws and the fragment cannot be created. The id is not
     * refreshed if the account changes while the fragment lives.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Used for the three dialog lookups and the title read. Firebase.firestore gives the same
     * default instance as firestoreInstance, so both fields talk to one database.
     */
    val db = Firebase.firestore

    /**
     * Used only to turn the seller's stored image path into a storage reference that Glide loads
     * in the tap dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Holds the section of the most recent adapter. initRecyclerView replaces it on every accepted
     * snapshot, so it always refers to the list now on screen.
     */
    private var favoriteSection: Section? = null

    /**
     * The live listener on the favorites collection. onCreateView uses it to drop a listener left
     * from an earlier view before adding a new one, and onDestroyView uses it to stop updates once
     * the binding's views are gone.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    /**
     * Tap handler shared by every adapter that initRecyclerView builds; rows other than
     * FavoriteItem are ignored. For a seller it shows a toast with the merchant, builds the detail
     * dialog and wires its four buttons. It then starts three independent Firestore reads, and
     * each fills its text view whenever it completes, in no fixed order.
     */
    private val onItemClick = OnItemClickListener { item, view ->

        if (item is FavoriteItem) {

            // Picks the seller's display name from the field that matches the global language
            // code. The ifs test the same value, so at most one assigns; a code not listed leaves
            // name empty and the dialog shows a blank name. For example, language "de" yields
            // favoriteSeller.de.
            var name = ""
            if (language == "ar") name = item.favoriteSeller.ar
            if (language == "en") name = item.favoriteSeller.en
            if (language == "es") name = item.favoriteSeller.es
            if (language == "fr") name = item.favoriteSeller.fr
            if (language == "pt") name = item.favoriteSeller.pt
            if (language == "zh") name = item.favoriteSeller.zh
            if (language == "hi") name = item.favoriteSeller.hi
            if (language == "fa") name = item.favoriteSeller.fa
            if (language == "de") name = item.favoriteSeller.de
            if (language == "ps") name = item.favoriteSeller.ps
            if (language == "tr") name = item.favoriteSeller.tr
            if (language == "bn") name = item.favoriteSeller.bn
            if (language == "ru") name = item.favoriteSeller.ru
            if (language == "ja") name = item.favoriteSeller.ja
            if (language == "jv") name = item.favoriteSeller.jv
            if (language == "ms") name = item.favoriteSeller.ms
            if (language == "pa") name = item.favoriteSeller.pa
            if (language == "vi") name = item.favoriteSeller.vi
            if (language == "it") name = item.favoriteSeller.it
            if (language == "ur") name = item.favoriteSeller.ur
            // The code "in" reads the field named ind, not a field named in.
            if (language == "in") name = item.favoriteSeller.ind
            if (language == "am") name = item.favoriteSeller.am
            if (language == "sw") name = item.favoriteSeller.sw
            if (language == "ko") name = item.favoriteSeller.ko
            if (language == "uk") name = item.favoriteSeller.uk
            if (language == "sq") name = item.favoriteSeller.sq
            if (language == "pl") name = item.favoriteSeller.pl
            if (language == "el") name = item.favoriteSeller.el
            if (language == "th") name = item.favoriteSeller.th
            if (language == "ta") name = item.favoriteSeller.ta
            if (language == "te") name = item.favoriteSeller.te
            if (language == "mr") name = item.favoriteSeller.mr

            val context = this.context
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            // Inflated with no parent because AlertDialog attaches the view itself through
            // setView. With a null root, the layout attributes on the XML root are not applied as
            // layout params.
            val inflater = LayoutInflater.from(context)
            val dialogView  = inflater.inflate(R.layout.dialog_box_main_information, null)

            //views
            val myname: TextView = dialogView.findViewById(R.id.textDialogMainInformationName)
            val mystate: TextView = dialogView.findViewById(R.id.textDialogMainInformationState)
            val mycity: TextView = dialogView.findViewById(R.id.textDialogMainInformationCity)
            val myjob: TextView = dialogView.findViewById(R.id.textDialogMainInformationJob)
            val image: ImageView = dialogView.findViewById(R.id.imageDialogMainInformation)

            val ok = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val location = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val fav = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phone = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            //AlertDialog build
            val dialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(item.favoriteSeller.merchant)
                    .show()

            // A seller with no stored image path gets the placeholder directly. Otherwise the path
            // is resolved as a Firebase Storage reference, and Glide shows the placeholder while
            // the download runs.
            if (item.favoriteSeller.image.isNotEmpty()){
                val imagePath = storageInstance.getReference(item.favoriteSeller.image)
                GlideApp.with(requireContext())
                        .load(imagePath)
                        .placeholder(R.drawable.image_ss)
                        .into(image)
            }else{
                image.setImageResource(R.drawable.image_ss)
            }
            // name was settled before the dialog was built. The job, state and city views are
            // filled later by the asynchronous reads below, and until then they keep their layout
            // text.
            myname.text = name
            // Opens the dialer with the seller's number prefilled instead of placing a call, so no
            // call permission is involved. Uri.encode escapes characters such as + and spaces; for
            // example "+12 34" becomes tel:%2B12%2034, which the dialer decodes back.
            phone.setOnClickListener{
                val latitudeVar = item.favoriteSeller.phone
                val map = Uri.parse("tel:" + Uri.encode(latitudeVar))
                val intent = Intent(Intent.ACTION_DIAL, map)
                startActivity(intent)
            }
            // OK only closes the dialog; nothing is saved or reset.
            ok.setOnClickListener{ dialog.dismiss() }
            // The map search opens only when neither coordinate is exactly 0.0, so a zero on
            // either axis counts as unset. With latitude 36.7 and longitude 3.1 the search path
            // ends in 36.7,3.1; with either at 0.0 the tap does nothing.
            location.setOnClickListener{
                val latitudeVar = item.favoriteSeller.latitudeVar
                val longitudeVar = item.favoriteSeller.longitudeVar
                if (latitudeVar!= 0.0 && longitudeVar!=0.0){
                    val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/$latitudeVar,$longitudeVar")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            fav.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            // Passes the collection name, visit card argument and user id that favoriteListener
            // builds its path from, plus item.uid (the favorite document's id) and the dialog
            // itself. Here the argument goes through as a nullable String, not in the toString()
            // form used elsewhere in this class.
            fav.setOnClickListener {
                unfollowSeller("VisitCardFavorite", arguments?.getString("visitCard"), currentUsersId, item.uid, dialog)
            }

            // The job label is read from job/{sector}/{sector}/{job}. The sector string names both
            // the document and its subcollection, and the job string names the document whose
            // fields are read by language code.
            val merchant = item.favoriteSeller.sector
            val job : String = item.favoriteSeller.job
            val loClient = item.favoriteSeller
            val merchantRef = db.collection("job").document(merchant)
                    .collection(merchant).document(job)
            // Success also covers a missing document: exists() is then false, only a log line is
            // written, and myjob keeps its layout text. A failed read is only logged, and the
            // dialog stays open.
            merchantRef.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each when checks one code on its own, and at most one matches. If language
                    // matches none of them, myjob keeps its layout default. A missing field makes
                    // getString return null, and toString() then shows the text "null".
                    when (language) {
                        "ar" -> myjob.text = document.getString("ar").toString()
                    }
                    when (language) {
                        "en" -> myjob.text = document.getString("en").toString()
                    }
                    when (language) {
                        "es" -> myjob.text = document.getString("es").toString()
                    }
                    when (language) {
                        "fr" -> myjob.text = document.getString("fr").toString()
                    }
                    when (language) {
                        "pt" -> myjob.text = document.getString("pt").toString()
                    }
                    when (language) {
                        "zh" -> myjob.text = document.getString("zh").toString()
                    }
                    when (language) {
                        "hi" -> myjob.text = document.getString("hi").toString()
                    }
                    when (language) {
                        "fa" -> myjob.text = document.getString("fa").toString()
                    }
                    when (language) {
                        "it" -> myjob.text = document.getString("it").toString()
                    }
                    when (language) {
                        "vi" -> myjob.text = document.getString("vi").toString()
                    }
                    when (language) {
                        "th" -> myjob.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> myjob.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> myjob.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> myjob.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "jv" -> myjob.text = document.getString("jv").toString()
                    }
                    when (language) {
                        "pa" -> myjob.text = document.getString("pa").toString()
                    }
                    when (language) {
                        "bn" -> myjob.text = document.getString("bn").toString()
                    }
                    when (language) {
                        "ru" -> myjob.text = document.getString("ru").toString()
                    }
                    when (language) {
                        "ja" -> myjob.text = document.getString("ja").toString()
                    }
                    when (language) {
                        "tr" -> myjob.text = document.getString("tr").toString()
                    }
                    when (language) {
                        "de" -> myjob.text = document.getString("de").toString()
                    }
                    when (language) {
                        "ps" -> myjob.text = document.getString("ps").toString()
                    }
                    when (language) {
                        "ur" -> myjob.text = document.getString("ur").toString()
                    }
                    when (language) {
                        "ms" -> myjob.text = document.getString("ms").toString()
                    }
                    when (language) {
                        "th" -> myjob.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> myjob.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> myjob.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> myjob.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "in" -> myjob.text = document.getString("in").toString()
                    }
                    when (language) {
                        "uk" -> myjob.text = document.getString("uk").toString()
                    }
                    when (language) {
                        "am" -> myjob.text = document.getString("am").toString()
                    }
                    when (language) {
                        "sw" -> myjob.text = document.getString("sw").toString()
                    }
                    when (language) {
                        "ko" -> myjob.text = document.getString("ko").toString()
                    }
                    when (language) {
                        "el" -> myjob.text = document.getString("el").toString()
                    }
                    when (language) {
                        "sq" -> myjob.text = document.getString("sq").toString()
                    }
                    when (language) {
                        "pl" -> myjob.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
            // Reads maps/{country}/state/{state}. In Firestore a document that does not exist
            // still arrives as a snapshot, not as a failure; it takes the else branch.
            val merchantRef2 = db.collection("maps").document(loClient.country)
                    .collection("state").document(loClient.state)
            merchantRef2.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same per-language matching as the job lookup, here writing into mystate.
                    when (language) {
                        "ar" -> mystate.text = document.getString("ar").toString()
                    }
                    when (language) {
                        "en" -> mystate.text = document.getString("en").toString()
                    }
                    when (language) {
                        "es" -> mystate.text = document.getString("es").toString()
                    }
                    when (language) {
                        "fr" -> mystate.text = document.getString("fr").toString()
                    }
                    when (language) {
                        "pt" -> mystate.text = document.getString("pt").toString()
                    }
                    when (language) {
                        "zh" -> mystate.text = document.getString("zh").toString()
                    }
                    when (language) {
                        "hi" -> mystate.text = document.getString("hi").toString()
                    }
                    when (language) {
                        "fa" -> mystate.text = document.getString("fa").toString()
                    }
                    when (language) {
                        "it" -> mystate.text = document.getString("it").toString()
                    }
                    when (language) {
                        "vi" -> mystate.text = document.getString("vi").toString()
                    }
                    when (language) {
                        "th" -> mystate.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> mystate.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> mystate.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> mystate.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "jv" -> mystate.text = document.getString("jv").toString()
                    }
                    when (language) {
                        "pa" -> mystate.text = document.getString("pa").toString()
                    }
                    when (language) {
                        "bn" -> mystate.text = document.getString("bn").toString()
                    }
                    when (language) {
                        "ru" -> mystate.text = document.getString("ru").toString()
                    }
                    when (language) {
                        "ja" -> mystate.text = document.getString("ja").toString()
                    }
                    when (language) {
                        "tr" -> mystate.text = document.getString("tr").toString()
                    }
                    when (language) {
                        "de" -> mystate.text = document.getString("de").toString()
                    }
                    when (language) {
                        "ps" -> mystate.text = document.getString("ps").toString()
                    }
                    when (language) {
                        "ur" -> mystate.text = document.getString("ur").toString()
                    }
                    when (language) {
                        "ms" -> mystate.text = document.getString("ms").toString()
                    }
                    when (language) {
                        "th" -> mystate.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> mystate.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> mystate.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> mystate.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "in" -> mystate.text = document.getString("in").toString()
                    }
                    when (language) {
                        "uk" -> mystate.text = document.getString("uk").toString()
                    }
                    when (language) {
                        "am" -> mystate.text = document.getString("am").toString()
                    }
                    when (language) {
                        "sw" -> mystate.text = document.getString("sw").toString()
                    }
                    when (language) {
                        "ko" -> mystate.text = document.getString("ko").toString()
                    }
                    when (language) {
                        "el" -> mystate.text = document.getString("el").toString()
                    }
                    when (language) {
                        "sq" -> mystate.text = document.getString("sq").toString()
                    }
                    when (language) {
                        "pl" -> mystate.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
            // The city document sits in the city subcollection under the state document. Firestore
            // subcollections do not need their parent to exist, so this read can find a city even
            // when the state lookup above took its else branch.
            val merchantRef3 = db.collection("maps").document(loClient.country)
                    .collection("state").document(loClient.state).collection("city").document(loClient.city)
            // Writes into mycity with the same language matching as the job and state reads. With
            // no matching code or no document, mycity keeps its layout text.
            merchantRef3.get().addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    when (language) {
                        "ar" -> mycity.text = document.getString("ar").toString()
                    }
                    when (language) {
                        "en" -> mycity.text = document.getString("en").toString()
                    }
                    when (language) {
                        "es" -> mycity.text = document.getString("es").toString()
                    }
                    when (language) {
                        "fr" -> mycity.text = document.getString("fr").toString()
                    }
                    when (language) {
                        "pt" -> mycity.text = document.getString("pt").toString()
                    }
                    when (language) {
                        "zh" -> mycity.text = document.getString("zh").toString()
                    }
                    when (language) {
                        "hi" -> mycity.text = document.getString("hi").toString()
                    }
                    when (language) {
                        "fa" -> mycity.text = document.getString("fa").toString()
                    }
                    when (language) {
                        "it" -> mycity.text = document.getString("it").toString()
                    }
                    when (language) {
                        "vi" -> mycity.text = document.getString("vi").toString()
                    }
                    when (language) {
                        "th" -> mycity.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> mycity.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> mycity.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> mycity.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "jv" -> mycity.text = document.getString("jv").toString()
                    }
                    when (language) {
                        "pa" -> mycity.text = document.getString("pa").toString()
                    }
                    when (language) {
                        "bn" -> mycity.text = document.getString("bn").toString()
                    }
                    when (language) {
                        "ru" -> mycity.text = document.getString("ru").toString()
                    }
                    when (language) {
                        "ja" -> mycity.text = document.getString("ja").toString()
                    }
                    when (language) {
                        "tr" -> mycity.text = document.getString("tr").toString()
                    }
                    when (language) {
                        "de" -> mycity.text = document.getString("de").toString()
                    }
                    when (language) {
                        "ps" -> mycity.text = document.getString("ps").toString()
                    }
                    when (language) {
                        "ur" -> mycity.text = document.getString("ur").toString()
                    }
                    when (language) {
                        "ms" -> mycity.text = document.getString("ms").toString()
                    }
                    when (language) {
                        "th" -> mycity.text = document.getString("th").toString()
                    }
                    when (language) {
                        "te" -> mycity.text = document.getString("te").toString()
                    }
                    when (language) {
                        "ta" -> mycity.text = document.getString("ta").toString()
                    }
                    when (language) {
                        "mr" -> mycity.text = document.getString("mr").toString()
                    }
                    when (language) {
                        "in" -> mycity.text = document.getString("in").toString()
                    }
                    when (language) {
                        "uk" -> mycity.text = document.getString("uk").toString()
                    }
                    when (language) {
                        "am" -> mycity.text = document.getString("am").toString()
                    }
                    when (language) {
                        "sw" -> mycity.text = document.getString("sw").toString()
                    }
                    when (language) {
                        "ko" -> mycity.text = document.getString("ko").toString()
                    }
                    when (language) {
                        "el" -> mycity.text = document.getString("el").toString()
                    }
                    when (language) {
                        "sq" -> mycity.text = document.getString("sq").toString()
                    }
                    when (language) {
                        "pl" -> mycity.text = document.getString("pl").toString()
                    }


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        }
    }

    /**
     * A long press hands over to the per-seller screen for this visit card. Returning true
     * consumes the gesture, so the row's tap handler does not also run; rows other than
     * FavoriteItem return false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is FavoriteItem) {
            val context = this.context
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // The argument is copied with toString(), so a missing visit card id reaches the next
            // screen as the text "null", not as an absent key.
            bundle.putString("visitCard", arguments?.getString("visitCard").toString())
            // item.uid is the Firestore document id of this favorite, as set by favoriteListener.
            bundle.putString("currentSellerId", item.uid)

            // Finds the NavController from the row's view. The action id must be defined for the
            // current destination, or navigate throws.
            view.findNavController().navigate(
                    R.id.action_visitCardFavoriteListFragment_to_listVisitCardFavoriteFragment,
                    bundle
            )
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Assigned in onCreateView and read by initRecyclerView. As a lateinit property, reading it
     * before onCreateView has run throws.
     */
    private lateinit var binding: FragmentVisitCardFavoriteListBinding

    /**
     * Runs after onCreateView has registered the listener, and from then on lets snapshots through
     * the listener's marker check.
     */
    override fun onStart() {
        super.onStart()

        // Snapshots become rows only while the marker holds this exact string. If another screen
        // writes a different value, this list stops rebuilding even though the listener stays
        // registered.
        aFragmentView = "VisitCardFavoriteListFragment"

    }

    /**
     * Loads the visit card document once to title the action bar, then registers the back handler.
     * The title read is one-shot, unlike the favorites listener, so later edits to the card's
     * names show only when the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // Reads visitCard/{id}. The same id argument keys the favorites path, so the title and the
        // list describe one card.
        val dbC = db.collection("visitCard")
        val docRef = dbC.document(arguments?.getString("visitCard").toString())
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // The title falls back to "Country" when language matches none of the
                        // codes below. The result reaches the support action bar only when the
                        // host activity is an AppCompatActivity that has one.
                        var names = "Country"
                        when (language) {
                            "ar" -> names = document.getString("ar").toString()
                        }
                        when (language) {
                            "en" -> names = document.getString("en").toString()
                        }
                        when (language) {
                            "es" -> names = document.getString("es").toString()
                        }
                        when (language) {
                            "fr" -> names = document.getString("fr").toString()
                        }
                        when (language) {
                            "pt" -> names = document.getString("pt").toString()
                        }
                        when (language) {
                            "zh" -> names = document.getString("zh").toString()
                        }
                        when (language) {
                            "hi" -> names = document.getString("hi").toString()
                        }
                        when (language) {
                            "fa" -> names = document.getString("fa").toString()
                        }
                        when (language) {
                            "it" -> names = document.getString("it").toString()
                        }
                        when (language) {
                            "vi" -> names = document.getString("vi").toString()
                        }
                        when (language) {
                            "jv" -> names = document.getString("jv").toString()
                        }
                        when (language) {
                            "pa" -> names = document.getString("pa").toString()
                        }
                        when (language) {
                            "bn" -> names = document.getString("bn").toString()
                        }
                        when (language) {
                            "ru" -> names = document.getString("ru").toString()
                        }
                        when (language) {
                            "ja" -> names = document.getString("ja").toString()
                        }
                        when (language) {
                            "tr" -> names = document.getString("tr").toString()
                        }
                        when (language) {
                            "de" -> names = document.getString("de").toString()
                        }
                        when (language) {
                            "ps" -> names = document.getString("ps").toString()
                        }
                        when (language) {
                            "ur" -> names = document.getString("ur").toString()
                        }
                        when (language) {
                            "ms" -> names = document.getString("ms").toString()
                        }
                        when (language) {
                            "th" -> names = document.getString("th").toString()
                        }
                        when (language) {
                            "te" -> names = document.getString("te").toString()
                        }
                        when (language) {
                            "ta" -> names = document.getString("ta").toString()
                        }
                        when (language) {
                            "mr" -> names = document.getString("mr").toString()
                        }
                        when (language) {
                            "in" -> names = document.getString("in").toString()
                        }
                        when (language) {
                            "uk" -> names = document.getString("uk").toString()
                        }
                        when (language) {
                            "am" -> names = document.getString("am").toString()
                        }
                        when (language) {
                            "sw" -> names = document.getString("sw").toString()
                        }
                        when (language) {
                            "ko" -> names = document.getString("ko").toString()
                        }
                        when (language) {
                            "el" -> names = document.getString("el").toString()
                        }
                        when (language) {
                            "sq" -> names = document.getString("sq").toString()
                        }
                        when (language) {
                            "pl" -> names = document.getString("pl").toString()
                        }


                        (activity as? AppCompatActivity)?.supportActionBar?.title = names


                    } else {
                        // A missing visit card document leaves whatever action bar title was
                        // already showing.
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // Scoped to viewLifecycleOwner, so the callback goes away with the view. It is registered
        // with enabled set to false, and the dispatcher skips disabled callbacks, so back presses
        // get the default handling until isEnabled becomes true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_visitCardFavoriteListFragment_to_visitCardFavoriteFragment)

        }
    }

    /**
     * Starts the favorites listener before inflating the binding. Firestore delivers snapshot
     * callbacks later on the main thread by default, so initRecyclerView cannot run before binding
     * is assigned below.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        // Drops any registration still held from an earlier view, so a view recreated from the
        // back stack does not end up with two listeners rebuilding the list.
        favoriteRegistration?.remove()
        // The method reference routes every accepted snapshot's rows straight into
        // initRecyclerView.
        favoriteRegistration = favoriteListener(::initRecyclerView)
        binding = FragmentVisitCardFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the listener here stops snapshots from reaching initRecyclerView and
     * requireActivity after the view is destroyed. Setting the field to null makes the next
     * onCreateView's remove() a no-op.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }





    /**
     * Listens to users/{currentUsersId}/VisitCardFavorite/{visitCard}/favorite seller and maps
     * each snapshot to a full list of FavoriteItem rows for onListen. Every event carries the
     * whole collection, not a diff, which is why the receiver rebuilds instead of patching. The
     * caller owns the returned registration and must remove it to stop delivery.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration = firestoreInstance.collection("users")
            .document(currentUsersId).collection("VisitCardFavorite")
            .document(arguments?.getString("visitCard").toString()).collection("favorite seller")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {

                    // On a listener error the current list stays on screen; no rows are cleared or
                    // added.
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener

                }
                // Events that arrive while aFragmentView holds another value are dropped. The list
                // then catches up only on a later snapshot, because a skipped event is not
                // replayed.
                if (aFragmentView == "VisitCardFavoriteListFragment") {
                    val items = mutableListOf<Item>()

                    (querySnapshot ?: return@addSnapshotListener).documents.forEach { document ->
                        val myID = document.id
                        // ?.let skips any document for which toObject returns null, so that
                        // document simply has no row.
                        document.toObject(Favorite::class.java)?.let { favoriteSeller ->
                            val context: Context = requireActivity()
                            // The document id becomes the row's uid, which the tap and long-press
                            // handlers later pass on as the seller's id.
                            items.add(FavoriteItem(myID, favoriteSeller, context))
                        }
                    }
                    // An empty collection still reaches onListen, so the screen shows an empty
                    // list instead of keeping stale rows.
                    onListen(items)
                }

            }




    /**
     * Called for every accepted snapshot. Each call installs a fresh LinearLayoutManager and
     * GroupAdapter, so the scroll position resets and the earlier adapter and section are
     * discarded. With three favorites, for example, the new adapter holds one section of three
     * rows.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.favoriteVisitCardListRecycler.apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                favoriteSection = Section(item)

                // favoriteSection was assigned on the previous line, so the !! cannot fail here.
                add(favoriteSection!!)

                // Both listeners must be set on each new adapter, because they are not carried
                // over from the adapter being replaced.
                setOnItemClickListener(onItemClick)

                setOnItemLongClickListener(onItemLongClick)

            }
        }

    }


    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. It checks
     * the transport only, not whether the network has working internet access. It needs the
     * fragment to be attached: with a null context, the cast to a non-null ConnectivityManager
     * throws.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork

        // getNetworkCapabilities returns null when there is no active network, and the first
        // branch maps that to false.
        val activity = connectivityManager.getNetworkCapabilities(network)

        return when {

            activity == null -> false

            // Branches are checked in order and the first match wins. A network with none of these
            // three transports yields false.
            activity.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            activity.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            activity.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            else -> false

        }
    }
}
