/*
 * Shows the signed-in user's favorite sellers for one association and keeps that list live. The
 * association id comes from the "associations" argument. onCreateView registers a Firestore
 * snapshot listener on that association's "favorite seller" collection. Each snapshot is turned
 * into FavoriteItem rows and passed to initRecyclerView, which rebuilds the adapter. A tap opens a
 * detail dialog whose job, state and city texts are filled by three separate lookups keyed by the
 * global language code. A long press navigates on with a bundle, and the shared aFragmentView
 * value decides whether snapshots update the list at all.
 */
package com.melvilio.elzajeeldz.fragment.favorite.associations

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
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Lifecycle order matters here. onCreateView starts the listener, onViewCreated sets the toolbar
 * title, onStart marks this screen as current in aFragmentView, and onDestroyView stops the
 * listener.
 */
class AssociationsFavoriteListFragment : Fragment() {
    /**
     * Assigned in onCreateView right after the listener is registered. initRecyclerView reads it
     * only from the snapshot callback, which Firestore delivers after onCreateView has returned.
     */
    private lateinit var binding : FragmentAssociationsFavoriteListBinding
    private var favoriteSection: Section? = null//This section holds the favorite seller items
    /**
     * Kept so that onDestroyView can detach the listener. Otherwise snapshots would keep arriving
     * for a view that no longer exists.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Created on first use, which is the favoriteListener call in onCreateView.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * First used when a dialog needs a seller image from Storage.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Read once, when the fragment object is constructed. A signed-in user must exist at that
     * moment, or the !! throws a NullPointerException before any view is created.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db and firestoreInstance reach the same database.
     */
    val db = Firebase.firestore


    /**
     * Registers the listener before inflating the binding. Both steps happen on the main thread,
     * so the binding is ready before the first snapshot is handled.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ::initRecyclerView is passed as onListen. Every accepted snapshot therefore ends in a
        // full rebuild of the list.
        favoriteRegistration = favoriteListener(::initRecyclerView)//listen
        binding = FragmentAssociationsFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds and shows a detail dialog for the tapped seller. Rows that are not FavoriteItem are
     * ignored. The name and buttons are filled at once; job, state and city arrive later from
     * three independent reads.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item !is FavoriteItem) return@OnItemClickListener



        // Stays empty when language matches none of the codes below. Each code reads the seller
        // field of the same name, except "in", which reads the field ind. For example, with
        // language "fr" the name shown is item.favoriteSeller.fr.
        var textName = ""
        if (language == "ar") textName = item.favoriteSeller.ar
        if (language == "en") textName = item.favoriteSeller.en
        if (language == "es") textName = item.favoriteSeller.es
        if (language == "fr") textName = item.favoriteSeller.fr
        if (language == "pt") textName = item.favoriteSeller.pt
        if (language == "zh") textName = item.favoriteSeller.zh
        if (language == "hi") textName = item.favoriteSeller.hi
        if (language == "fa") textName = item.favoriteSeller.fa
        if (language == "de") textName = item.favoriteSeller.de
        if (language == "ps") textName = item.favoriteSeller.ps
        if (language == "tr") textName = item.favoriteSeller.tr
        if (language == "bn") textName = item.favoriteSeller.bn
        if (language == "ru") textName = item.favoriteSeller.ru
        if (language == "ja") textName = item.favoriteSeller.ja
        if (language == "jv") textName = item.favoriteSeller.jv
        if (language == "ms") textName = item.favoriteSeller.ms
        if (language == "pa") textName = item.favoriteSeller.pa
        if (language == "vi") textName = item.favoriteSeller.vi
        if (language == "it") textName = item.favoriteSeller.it
        if (language == "ur") textName = item.favoriteSeller.ur
        if (language == "in") textName = item.favoriteSeller.ind
        if (language == "am") textName = item.favoriteSeller.am
        if (language == "sw") textName = item.favoriteSeller.sw
        if (language == "ko") textName = item.favoriteSeller.ko
        if (language == "uk") textName = item.favoriteSeller.uk
        if (language == "sq") textName = item.favoriteSeller.sq
        if (language == "pl") textName = item.favoriteSeller.pl
        if (language == "el") textName = item.favoriteSeller.el
        if (language == "th") textName = item.favoriteSeller.th
        if (language == "ta") textName = item.favoriteSeller.ta
        if (language == "te") textName = item.favoriteSeller.te
        if (language == "mr") textName = item.favoriteSeller.mr



        // Shows the merchant name briefly, separate from the dialog, which also uses it as its
        // title.
        Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        val favoriteCustomsView = LayoutInflater.from(context).inflate(com.melvilio.elzajeeldz.R.layout.dialog_box_main_information, null)
        val name = favoriteCustomsView.findViewById<TextView>(com.melvilio.elzajeeldz.R.id.textDialogMainInformationName)
        val state = favoriteCustomsView.findViewById<TextView>(com.melvilio.elzajeeldz.R.id.textDialogMainInformationState)
        val city = favoriteCustomsView.findViewById<TextView>(com.melvilio.elzajeeldz.R.id.textDialogMainInformationCity)
        val job = favoriteCustomsView.findViewById<TextView>(com.melvilio.elzajeeldz.R.id.textDialogMainInformationJob)
        val image = favoriteCustomsView.findViewById<ImageView>(com.melvilio.elzajeeldz.R.id.imageDialogMainInformation)
        val btnOk = favoriteCustomsView.findViewById<Button>(com.melvilio.elzajeeldz.R.id.btnDialogMainInformationOk)
        val btnLocation = favoriteCustomsView.findViewById<FloatingActionButton>(com.melvilio.elzajeeldz.R.id.btnDialogMainInformationLocation)
        val btnFavorite = favoriteCustomsView.findViewById<FloatingActionButton>(com.melvilio.elzajeeldz.R.id.btnDialogMainInformationFavorite)
        val btnPhone = favoriteCustomsView.findViewById<FloatingActionButton>(com.melvilio.elzajeeldz.R.id.btnDialogMainInformationPhone)

        // show() both displays the dialog and returns it. The returned reference lets the OK
        // button and the favorite button close this exact dialog.
        val alertDialogue = AlertDialog.Builder(context).setView(favoriteCustomsView)
            .setTitle(item.favoriteSeller.merchant).show()
        // An empty image path skips Storage entirely and shows the local drawable. A non-empty
        // path is loaded from Storage with the same drawable as placeholder until the image
        // arrives.
        if (item.favoriteSeller.image.isNotEmpty()) {
            val storageRef = storageInstance.getReference(item.favoriteSeller.image)
            GlideApp.with(requireContext()).load(storageRef)
                .placeholder(R.drawable.image_ss)
                .into(image)
        } else {
            image.setImageResource(R.drawable.image_ss)
        }

        // The name is set right away. The job, state and city views keep their layout text until
        // their reads succeed. If a document is missing or the language matches no code, they keep
        // it for good.
        name.text = textName
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. No
        // call permission is needed for this.
        btnPhone.setOnClickListener {
            val phoneNumber = item.favoriteSeller.phone
            // Uri.encode escapes characters that would break the tel: URI. For example, "+213 555"
            // becomes "tel:%2B213%20555".
            startActivity(Intent(Intent.ACTION_DIAL ,Uri.parse("tel:"+Uri.encode(phoneNumber))))
        }
        btnOk.setOnClickListener {
            alertDialogue.dismiss()
        }
        btnLocation.setOnClickListener {
            val latitudeVar = item.favoriteSeller.latitudeVar
            val longitudeVar = item.favoriteSeller.longitudeVar
            // Both coordinates must be non-zero. If either one is 0.0, the click does nothing and
            // no intent is started.
            if (latitudeVar != 0.0 && longitudeVar != 0.0) {
                // Coordinates are inserted as "latitude,longitude". For example, 36.75 and 3.06
                // give .../maps/search/36.75,3.06. ACTION_VIEW then lets any installed app that
                // handles the link open it.
                val uri = Uri.parse("https://maps.google.com/maps/search/$latitudeVar,$longitudeVar")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
        // The unfollow action gets the collection name, the association id and both user ids. It
        // also gets the dialog, so the action can act on the open dialog. The association id may
        // be null if the argument is absent.
        btnFavorite.setOnClickListener {
            unfollowSeller("AssociationsFavorite", arguments?.getString("associations"), currentUsersId, item.uid, alertDialogue)
        }

//job search by id and show in view
        val exist = db.collection("job").document(item.favoriteSeller.sector)
            .collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
        // Reads job/{sector}/{sector}/{job}, where the sector id names both the document and its
        // subcollection. The job, state and city reads run in parallel and may finish in any
        // order. Each writes only its own TextView, so the order does not matter.
        exist.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // Logs the raw field map for the job document that was found.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        // getString returns null for an absent field, and toString on null yields
                        // the text "null". So a matched code with no translation shows the word
                        // null. Unmatched codes leave the view untouched.
                        job.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        job.text = document.getString("en").toString()
                    }
                    if (language == "es") job.text = document.getString("es").toString()
                    if (language == "fr") job.text = document.getString("fr").toString()
                    if (language == "pt") job.text = document.getString("pt").toString()
                    if (language == "zh") job.text = document.getString("zh").toString()
                    if (language == "hi") job.text = document.getString("hi").toString()
                    if (language == "fa") job.text = document.getString("fa").toString()
                    if (language == "it") job.text = document.getString("it").toString()
                    if (language == "vi") job.text = document.getString("vi").toString()
                    if (language == "th") job.text = document.getString("th").toString()
                    if (language == "te") job.text = document.getString("te").toString()
                    if (language == "ta") job.text = document.getString("ta").toString()
                    if (language == "mr") job.text = document.getString("mr").toString()
                    if (language == "jv") {
                        job.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        job.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        job.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        job.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        job.text = document.getString("ja").toString()
                    }

                    if (language == "tr") {
                        job.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        job.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        job.text = document.getString("ps").toString()
                    }

                    if (language == "ur") {
                        job.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        job.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        job.text = document.getString("th").toString()
                    }

                    if (language == "te") {
                        job.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        job.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        job.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        job.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        job.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        job.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        job.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        job.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        job.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        job.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        job.text = document.getString("pl").toString()
                    }
                } else {
                    // The lookup path exists but holds no document, so the job view keeps its
                    // layout text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


//state key search by id and show in view
        val exist2: DocumentReference = db.collection("maps").document(item.favoriteSeller.country)
            .collection("state").document(item.favoriteSeller.state)
        // State names are looked up at maps/{country}/state/{state}. The same country and state
        // ids also form the start of the city path below.
        exist2.get()
            .addOnSuccessListener { document0 ->
                if (document0 != null && document0.exists()) {
                    // Logs the raw field map for the state document.
                    Log.d("exist", "Document Snapshot Data: " + document0.data)

                    if (language == "ar") {
                        // Same language rule as the job lookup. An absent field shows "null", and
                        // an unknown code leaves the state view as it was.
                        state.text = document0.getString("ar").toString()
                    }
                    if (language == "en") {
                        state.text = document0.getString("en").toString()
                    }
                    if (language == "es") state.text = document0.getString("es").toString()
                    if (language == "fr") state.text = document0.getString("fr").toString()
                    if (language == "pt") state.text = document0.getString("pt").toString()
                    if (language == "zh") state.text = document0.getString("zh").toString()
                    if (language == "hi") state.text = document0.getString("hi").toString()
                    if (language == "fa") state.text = document0.getString("fa").toString()
                    if (language == "it") state.text = document0.getString("it").toString()
                    if (language == "vi") state.text = document0.getString("vi").toString()
                    if (language == "th") state.text = document0.getString("th").toString()
                    if (language == "te") state.text = document0.getString("te").toString()
                    if (language == "ta") state.text = document0.getString("ta").toString()
                    if (language == "mr") state.text = document0.getString("mr").toString()
                    if (language == "jv") {
                        state.text = document0.getString("jv").toString()
                    }
                    if (language == "pa") {
                        state.text = document0.getString("pa").toString()
                    }
                    if (language == "bn") {
                        state.text = document0.getString("bn").toString()
                    }
                    if (language == "ru") {
                        state.text = document0.getString("ru").toString()
                    }
                    if (language == "ja") {
                        state.text = document0.getString("ja").toString()
                    }

                    if (language == "tr") {
                        state.text = document0.getString("tr").toString()
                    }
                    if (language == "de") {
                        state.text = document0.getString("de").toString()
                    }
                    if (language == "ps") {
                        state.text = document0.getString("ps").toString()
                    }

                    if (language == "ur") {
                        state.text = document0.getString("ur").toString()
                    }
                    if (language == "ms") {
                        state.text = document0.getString("ms").toString()
                    }
                    if (language == "th") {
                        state.text = document0.getString("th").toString()
                    }

                    if (language == "te") {
                        state.text = document0.getString("te").toString()
                    }
                    if (language == "ta") {
                        state.text = document0.getString("ta").toString()
                    }
                    if (language == "mr") {
                        state.text = document0.getString("mr").toString()
                    }
                    if (language == "in") {
                        state.text = document0.getString("in").toString()
                    }
                    if (language == "uk") {
                        state.text = document0.getString("uk").toString()
                    }
                    if (language == "am") {
                        state.text = document0.getString("am").toString()
                    }
                    if (language == "sw") {
                        state.text = document0.getString("sw").toString()
                    }
                    if (language == "ko") {
                        state.text = document0.getString("ko").toString()
                    }
                    if (language == "el") {
                        state.text = document0.getString("el").toString()
                    }
                    if (language == "sq") {
                        state.text = document0.getString("sq").toString()
                    }
                    if (language == "pl") {
                        state.text = document0.getString("pl").toString()
                    }
                } else {
                    // No state document exists for this country and state pair, so the state view
                    // keeps its layout text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
//city search by id and show in view
        val exist3: DocumentReference = db.collection("maps").document(item.favoriteSeller.country)
            .collection("state").document(item.favoriteSeller.state).collection("city")
            .document(item.favoriteSeller.city)
        // The city document sits under the seller's state document at
        // maps/{country}/state/{state}/city/{city}. A wrong state id therefore also hides the
        // city.
        exist3.get()
            .addOnSuccessListener { document1 ->
                if (document1 != null && document1.exists()) {
                    // Logs the raw field map for the city document.
                    Log.d("exist", "Document Snapshot Data: " + document1.data)
                    if (language == "ar") {
                        // Same language rule again. Only the city view is written, from this
                        // document's field matching the current code.
                        city.text = document1.getString("ar").toString()
                    }
                    if (language == "en") {
                        city.text = document1.getString("en").toString()
                    }
                    if (language == "es") city.text = document1.getString("es").toString()
                    if (language == "fr") city.text = document1.getString("fr").toString()
                    if (language == "pt") city.text = document1.getString("pt").toString()
                    if (language == "zh") city.text = document1.getString("zh").toString()
                    if (language == "hi") city.text = document1.getString("hi").toString()
                    if (language == "fa") city.text = document1.getString("fa").toString()
                    if (language == "it") city.text = document1.getString("it").toString()
                    if (language == "vi") city.text = document1.getString("vi").toString()
                    if (language == "th") city.text = document1.getString("th").toString()
                    if (language == "te") city.text = document1.getString("te").toString()
                    if (language == "ta") city.text = document1.getString("ta").toString()
                    if (language == "mr") city.text = document1.getString("mr").toString()
                    if (language == "jv") {
                        city.text = document1.getString("jv").toString()
                    }
                    if (language == "pa") {
                        city.text = document1.getString("pa").toString()
                    }
                    if (language == "bn") {
                        city.text = document1.getString("bn").toString()
                    }
                    if (language == "ru") {
                        city.text = document1.getString("ru").toString()
                    }
                    if (language == "ja") {
                        city.text = document1.getString("ja").toString()
                    }

                    if (language == "tr") {
                        city.text = document1.getString("tr").toString()
                    }
                    if (language == "de") {
                        city.text = document1.getString("de").toString()
                    }
                    if (language == "ps") {
                        city.text = document1.getString("ps").toString()
                    }

                    if (language == "ur") {
                        city.text = document1.getString("ur").toString()
                    }
                    if (language == "ms") {
                        city.text = document1.getString("ms").toString()
                    }
                    if (language == "th") {
                        city.text = document1.getString("th").toString()
                    }

                    if (language == "te") {
                        city.text = document1.getString("te").toString()
                    }
                    if (language == "ta") {
                        city.text = document1.getString("ta").toString()
                    }
                    if (language == "mr") {
                        city.text = document1.getString("mr").toString()
                    }
                    if (language == "in") {
                        city.text = document1.getString("in").toString()
                    }
                    if (language == "uk") {
                        city.text = document1.getString("uk").toString()
                    }
                    if (language == "am") {
                        city.text = document1.getString("am").toString()
                    }
                    if (language == "sw") {
                        city.text = document1.getString("sw").toString()
                    }
                    if (language == "ko") {
                        city.text = document1.getString("ko").toString()
                    }
                    if (language == "el") {
                        city.text = document1.getString("el").toString()
                    }
                    if (language == "sq") {
                        city.text = document1.getString("sq").toString()
                    }
                    if (language == "pl") {
                        city.text = document1.getString("pl").toString()
                    }
                } else {
                    // No city document exists at that nested path, so the city view keeps its
                    // layout text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }
    /**
     * Long press on a seller row navigates to the per-seller list screen. It returns true so the
     * press counts as handled. For any other row it returns false and nothing happens.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val associations: Bundle = Bundle()
            // The association id is forwarded unchanged. If the argument is absent, toString turns
            // the null into the string "null", and that string is what gets passed.
            associations.putString("associations", arguments?.getString("associations").toString())
            // Identifies the pressed seller on the next screen under the key "currentSellerId".
            associations.putString("currentSellerId", item.uid)
            // Navigates from the pressed row's view. That view is inside this fragment's
            // hierarchy, so it resolves this fragment's NavController.
            view.findNavController().navigate(com.melvilio.elzajeeldz.R.id.action_associationsFavoriteListFragment_to_listAssociationsFavoriteFragment, associations)
            return@OnItemLongClickListener true
        }
        false
    }

    override fun onStart() {
        super.onStart()
        // favoriteListener applies snapshots only while this value names this screen. If another
        // screen writes its own name here, updates are dropped until onStart runs again.
        aFragmentView = "AssociationsFavoriteListFragment"
    }
    override fun onDestroyView() {
        // Removing the registration stops further snapshots. Those would otherwise call
        // initRecyclerView on a binding whose view is gone.
        favoriteRegistration?.remove()
        // Cleared so that a repeated onDestroyView finds nothing to remove.
        favoriteRegistration = null
        super.onDestroyView()
    }
    /**
     * Loads the association document to set the action bar title. It also registers back handling
     * tied to this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path associations/{id}. A missing argument becomes the document id "null".
        var exist = db.collection("associations")
            .document(arguments?.getString("associations").toString())
        exist.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A successful get always returns a snapshot. A non-existent document also
                    // lands in this branch, and all its fields read as absent.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" remains as the title only when language matches none of the codes.
                    // A matched code with an absent field sets the title to "null". A read that
                    // completes after the fragment has left its activity sets no title.
                    var textName = "Country"
                    if (language == "ar") textName = document.getString("ar").toString()
                    if (language == "en") textName = document.getString("en").toString()
                    if (language == "es") textName = document.getString("es").toString()
                    if (language == "fr") textName = document.getString("fr").toString()
                    if (language == "pt") textName = document.getString("pt").toString()
                    if (language == "zh") textName = document.getString("zh").toString()
                    if (language == "hi") textName = document.getString("hi").toString()
                    if (language == "fa") textName = document.getString("fa").toString()
                    if (language == "it") textName = document.getString("it").toString()
                    if (language == "vi") textName = document.getString("vi").toString()
                    if (language == "jv") textName = document.getString("jv").toString()
                    if (language == "pa") textName = document.getString("pa").toString()
                    if (language == "bn") textName = document.getString("bn").toString()
                    if (language == "ru") textName = document.getString("ru").toString()
                    if (language == "ja") textName = document.getString("ja").toString()
                    if (language == "tr") textName = document.getString("tr").toString()
                    if (language == "de") textName = document.getString("de").toString()
                    if (language == "ps") textName = document.getString("ps").toString()
                    if (language == "ur") textName = document.getString("ur").toString()
                    if (language == "ms") textName = document.getString("ms").toString()
                    if (language == "th") textName = document.getString("th").toString()
                    if (language == "te") textName = document.getString("te").toString()
                    if (language == "ta") textName = document.getString("ta").toString()
                    if (language == "mr") textName = document.getString("mr").toString()
                    if (language == "in") textName = document.getString("in").toString()
                    if (language == "uk") textName = document.getString("uk").toString()
                    if (language == "am") textName = document.getString("am").toString()
                    if (language == "sw") textName = document.getString("sw").toString()
                    if (language == "ko") textName = document.getString("ko").toString()
                    if (language == "el") textName = document.getString("el").toString()
                    if (language == "sq") textName = document.getString("sq").toString()
                    if (language == "pl") textName = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = textName
                } else {
                    // Only a null snapshot reaches this branch. The title then stays whatever the
                    // activity already showed.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        //When Back button is pressed execute the codes inside the block
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Added with viewLifecycleOwner, so the callback is removed with this view. Recreating
            // the view does not stack copies.
            view.findNavController().navigate(R.id.action_associationsFavoriteListFragment_to_associationsFavoriteFragment)
        }

    }

    /**
     * Each snapshot carries the full current set of favorite documents, not a change list. So each
     * accepted event rebuilds everything. The path is
     * users/{uid}/AssociationsFavorite/{association}/favorite seller, with "null" as the
     * association id if the argument is missing.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {// Listen to the user's favorite sellers of this association and pass them on as items
        return firestoreInstance.collection("users").document(currentUsersId).collection("AssociationsFavorite")
            .document(arguments?.getString("associations").toString()).collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error, onListen is not called, so the list keeps whatever it
                    // last showed.
                    Log.d("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen is marked current are discarded
                // entirely. They are not queued for later.
                if (aFragmentView == "AssociationsFavoriteListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error is dropped the same way, leaving the
                    // current list in place.
                    if (snapshot == null) return@addSnapshotListener
                    // An empty collection produces an empty list, which still reaches onListen and
                    // clears the rows.
                    snapshot.documents.forEach {
                        val documentID = it.id
                        // return@forEach skips only the current document, like continue. Documents
                        // that do not map to Favorite are left out, and the rest are still shown.
                        val postAssociationsFavorites =  it.toObject(Favorite::class.java) ?: return@forEach
                        // The document id is passed to FavoriteItem as its first argument.
                        items.add(FavoriteItem(documentID , postAssociationsFavorites , requireActivity()))
                    }
                    // Hands the complete list to the callback, which is initRecyclerView as wired
                    // in onCreateView.
                    onListen(items)
                }
            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section. The list is rebuilt rather
     * than diffed against the previous snapshot.
     */
    private fun initRecyclerView(favoriteItem: List<Item>) {
        binding.favoriteAssociationsListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section reference is replaced on every call and always points at the section
                // now shown.
                favoriteSection = Section(favoriteItem)
                add(favoriteSection!!)
                // Click listeners belong to the adapter. Because the adapter is new each time,
                // they must be attached again on every rebuild.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {// This function is to check connect with network and return boolean value
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network with none of these three transports also yields false, even if it is
        // connected.
        return networkInfo != null && (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
