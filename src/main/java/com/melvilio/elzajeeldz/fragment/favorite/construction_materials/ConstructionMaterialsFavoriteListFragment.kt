/*
 * Shows the signed-in user's favorite sellers for one construction-materials category, passed in
 * the "constructionMaterials" argument, and keeps the list live through a Firestore snapshot
 * listener. The listener is attached in onCreateView and removed in onDestroyView. Each snapshot
 * is turned into FavoriteItem rows and handed to initRecyclerView, which rebuilds the adapter and
 * wires the click handlers. A tap opens a seller dialog whose job, state and city labels come from
 * three separate Firestore reads in the current language. A long press navigates to that seller's
 * detail list. The global aFragmentView, set in onStart, gates which snapshots are shown.
 */
package com.melvilio.elzajeeldz.fragment.favorite.construction_materials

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
import androidx.recyclerview.widget.RecyclerView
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
import com.melvilio.elzajeeldz.databinding.FragmentConstructionMaterialsFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * The "constructionMaterials" argument names the category document in several paths. It keys the
 * favorites listener, the title lookup, unfollowSeller and the bundle sent on long press. If the
 * argument is missing, toString() on null gives the text "null", so that text is used as the
 * document id.
 */
class ConstructionMaterialsFavoriteListFragment : Fragment() {
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once, when the fragment object is constructed. The !! throws if no user is signed in at
     * that moment, so the fragment must only be created after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    private lateinit var binding: FragmentConstructionMaterialsFavoriteListBinding
    /**
     * Replaced with a new Section on every snapshot, so it always refers to the rows currently on
     * screen.
     */
    private var favoriteSection: Section? = null
    /**
     * Handle to the live favorites listener. onCreateView and onDestroyView remove it so that at
     * most one listener per fragment feeds the list.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * This is the same default Firestore instance as firestoreInstance. The lookups go through
     * this one and the favorites listener through the other.
     */
    val db = Firebase.firestore

    /**
     * Registers a listener on users/{uid}/ConstructionMaterialsFavorite/{category}/favorite
     * seller. It calls onListen with the full list of rows after each change. The caller owns the
     * returned registration and must remove it to stop updates.
     */
    private fun favoriteListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // The category segment comes from the fragment argument. A different argument watches a
        // different favorites subcollection for the same user.
        return firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("ConstructionMaterialsFavorite")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Listener errors are dropped silently, and the list keeps whatever it last
                    // showed.
                    return@addSnapshotListener
                }
                // Snapshots are only applied while the shared aFragmentView holds this fragment's
                // name, which onStart sets. When another screen has changed it, updates are
                // ignored and the current rows stay on screen.
                if (aFragmentView == "ConstructionMaterialsFavoriteListFragment") {
                    val items = mutableListOf<Item>()
                    // The null check sits inside the gate. A null snapshot therefore leaves the
                    // list untouched, while an empty collection yields an empty list and clears
                    // the rows.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        val key = it.id
                        // Documents that cannot be mapped to Favorite are skipped. The document id
                        // becomes the row key, which the click handlers later read as item.uid.
                        it.toObject(Favorite::class.java)?.let { favoriteSeller ->
                            items.add(
                                FavoriteItem(key, favoriteSeller, requireActivity())
                            )
                        }
                    }
                    // The whole list is passed each time, not a diff. The receiver replaces
                    // everything shown.
                    onListen(items)
                }
            }
    }

    /**
     * Called once per snapshot. It builds a fresh LinearLayoutManager, GroupAdapter and Section
     * each time, so scroll position and adapter state are not kept between updates. It reads
     * binding, so it must not run before onCreateView has inflated the layout.
     */
    private fun initRecyclerView(item: List<Item>) {
        //Initialize Recycler View

        binding.favoriteConstructionMaterialsListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                favoriteSection = Section(item)
                add(favoriteSection!!)
                // Both handlers are attached to each new adapter. They check for FavoriteItem and
                // ignore any other item type.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Opens a dialog for the tapped seller. The name, image and the phone, map and unfollow
     * buttons are filled in at once. Job, state and city are filled in later by three independent
     * Firestore reads, which can finish in any order or not at all.
     */
    private val onItemClick = OnItemClickListener { item, _ ->

        if (item is FavoriteItem) {
            // The seller name is picked by matching the global language code. A code not in the
            // list leaves the name blank. For example, language "ru" gives item.favoriteSeller.ru,
            // while an unlisted code gives "".
            var merchantText = ""
            if (language == "ar") merchantText = item.favoriteSeller.ar
            if (language == "en") merchantText = item.favoriteSeller.en
            if (language == "es") merchantText = item.favoriteSeller.es
            if (language == "fr") merchantText = item.favoriteSeller.fr
            if (language == "pt") merchantText = item.favoriteSeller.pt
            if (language == "zh") merchantText = item.favoriteSeller.zh
            if (language == "hi") merchantText = item.favoriteSeller.hi
            if (language == "fa") merchantText = item.favoriteSeller.fa
            if (language == "de") merchantText = item.favoriteSeller.de
            if (language == "ps") merchantText = item.favoriteSeller.ps
            if (language == "tr") merchantText = item.favoriteSeller.tr
            if (language == "bn") merchantText = item.favoriteSeller.bn
            if (language == "ru") merchantText = item.favoriteSeller.ru
            if (language == "ja") merchantText = item.favoriteSeller.ja
            if (language == "jv") merchantText = item.favoriteSeller.jv
            if (language == "ms") merchantText = item.favoriteSeller.ms
            if (language == "pa") merchantText = item.favoriteSeller.pa
            if (language == "vi") merchantText = item.favoriteSeller.vi
            if (language == "it") merchantText = item.favoriteSeller.it
            if (language == "ur") merchantText = item.favoriteSeller.ur
            // The "in" code reads the ind property. The Firestore lookups below read a field
            // literally named "in".
            if (language == "in") merchantText = item.favoriteSeller.ind
            if (language == "am") merchantText = item.favoriteSeller.am
            if (language == "sw") merchantText = item.favoriteSeller.sw
            if (language == "ko") merchantText = item.favoriteSeller.ko
            if (language == "uk") merchantText = item.favoriteSeller.uk
            if (language == "sq") merchantText = item.favoriteSeller.sq
            if (language == "pl") merchantText = item.favoriteSeller.pl
            if (language == "el") merchantText = item.favoriteSeller.el
            if (language == "th") merchantText = item.favoriteSeller.th
            if (language == "ta") merchantText = item.favoriteSeller.ta
            if (language == "te") merchantText = item.favoriteSeller.te
            if (language == "mr") merchantText = item.favoriteSeller.mr

            // The toast shows the merchant field, not the localized name chosen above.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            //AlertDialog Show Seller Information
            val mView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            val txtName = mView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val txtState = mView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val txtCity = mView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val txtJob = mView.findViewById<TextView>(R.id.textDialogMainInformationJob)

            val image = mView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val dialBtnOk = mView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val dialBtnLocation = mView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val dialBtnFavorite = mView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val dialBtnPhone = mView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // show() both displays the dialog and returns it. The Ok button and unfollowSeller use
            // that returned dialog.
            val dialBuilding = AlertDialog.Builder(context).setView(mView).setTitle(item.favoriteSeller.merchant).show()
            // A non-empty image value is used as a Firebase Storage path and loaded through Glide,
            // with image_ss as the placeholder. An empty value shows image_ss directly, with no
            // Storage request.
            if (item.favoriteSeller.image.isNotEmpty())  {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else image.setImageResource(R.drawable.image_ss)
            txtName.text = merchantText

            dialBtnPhone.setOnClickListener {
                val phone = item.favoriteSeller.phone
                val intent = Intent(Intent.ACTION_DIAL)
                // Uri.encode escapes characters such as spaces or "#" in the stored number before
                // it forms the tel: URI. ACTION_DIAL only prefills the dialer and does not place
                // the call.
                intent.data = Uri.parse("tel:" + Uri.encode(phone))
                startActivity(intent)
            }

            dialBtnOk.setOnClickListener {
                dialBuilding.dismiss()
            }

            dialBtnLocation.setOnClickListener {
                val latitude = item.favoriteSeller.latitudeVar
                val longitude = item.favoriteSeller.longitudeVar
                // Zero stands for "no location". For example, 36.7 and 3.0 open the maps search,
                // but 36.7 and 0.0 do nothing because one coordinate is zero.
                if (latitude != 0.0 && longitude != 0.0) {
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }

            dialBtnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            dialBtnFavorite.setOnClickListener {
                // unfollowSeller receives the favorites collection name, the category argument
                // (possibly null), the user id, the seller document id and the open dialog.
                unfollowSeller("ConstructionMaterialsFavorite", arguments?.getString("constructionMaterials"), currentUsersId, item.uid, dialBuilding)
            }

            // Job labels live at job/{sector}/{sector}/{job}: the sector id names both the
            // document and its subcollection.
            val jobRef = db.collection("job")
                .document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)

            // Asynchronous read. When the seller's job document exists, the result sets txtJob to
            // the field named by the language code. A missing document or a failure only logs, and
            // the job text keeps its layout default. The callback can arrive after the dialog is
            // dismissed, and still writes into the inflated mView.
            jobRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // getString returns null when the document lacks that language field.
                        // toString() then turns it into the text "null" on screen.
                        if (language == "ar") txtJob?.text = document.getString("ar").toString()
                        if (language == "en") txtJob?.text = document.getString("en").toString()
                        if (language == "es") txtJob?.text = document.getString("es").toString()
                        if (language == "fr") txtJob?.text = document.getString("fr").toString()
                        if (language == "pt") txtJob?.text = document.getString("pt").toString()
                        if (language == "zh") txtJob?.text = document.getString("zh").toString()
                        if (language == "hi") txtJob?.text = document.getString("hi").toString()
                        if (language == "fa") txtJob?.text = document.getString("fa").toString()
                        if (language == "it") txtJob?.text = document.getString("it").toString()
                        if (language == "vi") txtJob?.text = document.getString("vi").toString()
                        if (language == "th") txtJob?.text = document.getString("th").toString()
                        if (language == "te") txtJob?.text = document.getString("te").toString()
                        if (language == "ta") txtJob?.text = document.getString("ta").toString()
                        if (language == "mr") txtJob?.text = document.getString("mr").toString()
                        if (language == "jv") txtJob?.text = document.getString("jv").toString()
                        if (language == "pa") txtJob?.text = document.getString("pa").toString()
                        if (language == "bn") txtJob?.text = document.getString("bn").toString()
                        if (language == "ru") txtJob?.text = document.getString("ru").toString()
                        if (language == "ja") txtJob?.text = document.getString("ja").toString()
                        if (language == "tr") txtJob?.text = document.getString("tr").toString()
                        if (language == "de") txtJob?.text = document.getString("de").toString()
                        if (language == "ps") txtJob?.text = document.getString("ps").toString()
                        if (language == "ur") txtJob?.text = document.getString("ur").toString()
                        if (language == "ms") txtJob?.text = document.getString("ms").toString()
                        if (language == "th") txtJob?.text = document.getString("th").toString()
                        if (language == "te") txtJob?.text = document.getString("te").toString()
                        if (language == "ta") txtJob?.text = document.getString("ta").toString()
                        if (language == "mr") txtJob?.text = document.getString("mr").toString()
                        if (language == "in") txtJob?.text = document.getString("in").toString()
                        if (language == "uk") txtJob?.text = document.getString("uk").toString()
                        if (language == "am") txtJob?.text = document.getString("am").toString()
                        if (language == "sw") txtJob?.text = document.getString("sw").toString()
                        if (language == "ko") txtJob?.text = document.getString("ko").toString()
                        if (language == "el") txtJob?.text = document.getString("el").toString()
                        if (language == "sq") txtJob?.text = document.getString("sq").toString()
                        if (language == "pl") txtJob?.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State labels live at maps/{country}/state/{state}. The same country and state ids
            // also build the city path below.
            val stateRef = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)

            // Same pattern as the job lookup. A matching language sets txtState, and a missing
            // document or failure only logs.
            stateRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") txtState?.text = document.getString("ar").toString()
                        if (language == "en") txtState?.text = document.getString("en").toString()
                        if (language == "es") txtState?.text = document.getString("es").toString()
                        if (language == "fr") txtState?.text = document.getString("fr").toString()
                        if (language == "pt") txtState?.text = document.getString("pt").toString()
                        if (language == "zh") txtState?.text = document.getString("zh").toString()
                        if (language == "hi") txtState?.text = document.getString("hi").toString()
                        if (language == "fa") txtState?.text = document.getString("fa").toString()
                        if (language == "it") txtState?.text = document.getString("it").toString()
                        if (language == "vi") txtState?.text = document.getString("vi").toString()
                        if (language == "th") txtState?.text = document.getString("th").toString()
                        if (language == "te") txtState?.text = document.getString("te").toString()
                        if (language == "ta") txtState?.text = document.getString("ta").toString()
                        if (language == "mr") txtState?.text = document.getString("mr").toString()
                        if (language == "jv") txtState?.text = document.getString("jv").toString()
                        if (language == "pa") txtState?.text = document.getString("pa").toString()
                        if (language == "bn") txtState?.text = document.getString("bn").toString()
                        if (language == "ru") txtState?.text = document.getString("ru").toString()
                        if (language == "ja") txtState?.text = document.getString("ja").toString()
                        if (language == "tr") txtState?.text = document.getString("tr").toString()
                        if (language == "de") txtState?.text = document.getString("de").toString()
                        if (language == "ps") txtState?.text = document.getString("ps").toString()
                        if (language == "ur") txtState?.text = document.getString("ur").toString()
                        if (language == "ms") txtState?.text = document.getString("ms").toString()
                        if (language == "th") txtState?.text = document.getString("th").toString()
                        if (language == "te") txtState?.text = document.getString("te").toString()
                        if (language == "ta") txtState?.text = document.getString("ta").toString()
                        if (language == "mr") txtState?.text = document.getString("mr").toString()
                        if (language == "in") txtState?.text = document.getString("in").toString()
                        if (language == "uk") txtState?.text = document.getString("uk").toString()
                        if (language == "am") txtState?.text = document.getString("am").toString()
                        if (language == "sw") txtState?.text = document.getString("sw").toString()
                        if (language == "ko") txtState?.text = document.getString("ko").toString()
                        if (language == "el") txtState?.text = document.getString("el").toString()
                        if (language == "sq") txtState?.text = document.getString("sq").toString()
                        if (language == "pl") txtState?.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City documents sit under their state document, so a city id is only found together
            // with the right country and state ids.
            val cityRef = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
                .collection("city")
                .document(item.favoriteSeller.city)

            // Same pattern again, writing txtCity. Job, state and city are requested in parallel,
            // so one label may appear before another.
            cityRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") txtCity?.text = document.getString("ar").toString()
                        if (language == "en") txtCity?.text = document.getString("en").toString()
                        if (language == "es") txtCity?.text = document.getString("es").toString()
                        if (language == "fr") txtCity?.text = document.getString("fr").toString()
                        if (language == "pt") txtCity?.text = document.getString("pt").toString()
                        if (language == "zh") txtCity?.text = document.getString("zh").toString()
                        if (language == "hi") txtCity?.text = document.getString("hi").toString()
                        if (language == "fa") txtCity?.text = document.getString("fa").toString()
                        if (language == "it") txtCity?.text = document.getString("it").toString()
                        if (language == "vi") txtCity?.text = document.getString("vi").toString()
                        if (language == "th") txtCity?.text = document.getString("th").toString()
                        if (language == "te") txtCity?.text = document.getString("te").toString()
                        if (language == "ta") txtCity?.text = document.getString("ta").toString()
                        if (language == "mr") txtCity?.text = document.getString("mr").toString()
                        if (language == "jv") txtCity?.text = document.getString("jv").toString()
                        if (language == "pa") txtCity?.text = document.getString("pa").toString()
                        if (language == "bn") txtCity?.text = document.getString("bn").toString()
                        if (language == "ru") txtCity?.text = document.getString("ru").toString()
                        if (language == "ja") txtCity?.text = document.getString("ja").toString()
                        if (language == "tr") txtCity?.text = document.getString("tr").toString()
                        if (language == "de") txtCity?.text = document.getString("de").toString()
                        if (language == "ps") txtCity?.text = document.getString("ps").toString()
                        if (language == "ur") txtCity?.text = document.getString("ur").toString()
                        if (language == "ms") txtCity?.text = document.getString("ms").toString()
                        if (language == "th") txtCity?.text = document.getString("th").toString()
                        if (language == "te") txtCity?.text = document.getString("te").toString()
                        if (language == "ta") txtCity?.text = document.getString("ta").toString()
                        if (language == "mr") txtCity?.text = document.getString("mr").toString()
                        if (language == "in") txtCity?.text = document.getString("in").toString()
                        if (language == "uk") txtCity?.text = document.getString("uk").toString()
                        if (language == "am") txtCity?.text = document.getString("am").toString()
                        if (language == "sw") txtCity?.text = document.getString("sw").toString()
                        if (language == "ko") txtCity?.text = document.getString("ko").toString()
                        if (language == "el") txtCity?.text = document.getString("el").toString()
                        if (language == "sq") txtCity?.text = document.getString("sq").toString()
                        if (language == "pl") txtCity?.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * A long press on a favorite opens the list for that seller. It passes the category argument
     * on and the row key as "currentSellerId". Returning true consumes the press so the click
     * handler does not also run.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // The category goes through toString() like the other uses. A missing argument is sent
            // on as the text "null".
            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(R.id.action_constructionMaterialsFavoriteListFragment_to_listConstructionMaterialsFavoriteFragment, bundle)
            return@OnItemLongClickListener true
        } else {
            // Rows that are not FavoriteItem return false, leaving the press unhandled.
            return@OnItemLongClickListener false
        }
    }

    override fun onStart() {
        super.onStart()
        // favoriteListener compares against this exact text before applying snapshots. Renaming
        // either side stops the list from updating.
        aFragmentView = "ConstructionMaterialsFavoriteListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action bar title comes from ConstructionMaterials/{category}, read once when the
        // view is created.
        val constructionMaterialsRef = db.collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())

        //Get Construction Materials Title
        constructionMaterialsRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Only null is checked here, not exists(). For a missing document, a matched
                    // language sets the title to the text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // "Country" is the title whenever the language code matches none of the listed
                    // fields.
                    var constructionMaterialsText = "Country"
                    if (language == "ar") constructionMaterialsText = document.getString("ar").toString()
                    if (language == "en") constructionMaterialsText = document.getString("en").toString()
                    if (language == "es") constructionMaterialsText = document.getString("es").toString()
                    if (language == "fr") constructionMaterialsText = document.getString("fr").toString()
                    if (language == "pt") constructionMaterialsText = document.getString("pt").toString()
                    if (language == "zh") constructionMaterialsText = document.getString("zh").toString()
                    if (language == "hi") constructionMaterialsText = document.getString("hi").toString()
                    if (language == "fa") constructionMaterialsText = document.getString("fa").toString()
                    if (language == "it") constructionMaterialsText = document.getString("it").toString()
                    if (language == "vi") constructionMaterialsText = document.getString("vi").toString()
                    if (language == "jv") constructionMaterialsText = document.getString("jv").toString()
                    if (language == "pa") constructionMaterialsText = document.getString("pa").toString()
                    if (language == "bn") constructionMaterialsText = document.getString("bn").toString()
                    if (language == "ru") constructionMaterialsText = document.getString("ru").toString()
                    if (language == "ja") constructionMaterialsText = document.getString("ja").toString()
                    if (language == "tr") constructionMaterialsText = document.getString("tr").toString()
                    if (language == "de") constructionMaterialsText = document.getString("de").toString()
                    if (language == "ps") constructionMaterialsText = document.getString("ps").toString()
                    if (language == "ur") constructionMaterialsText = document.getString("ur").toString()
                    if (language == "ms") constructionMaterialsText = document.getString("ms").toString()
                    if (language == "th") constructionMaterialsText = document.getString("th").toString()
                    if (language == "te") constructionMaterialsText = document.getString("te").toString()
                    if (language == "ta") constructionMaterialsText = document.getString("ta").toString()
                    if (language == "mr") constructionMaterialsText = document.getString("mr").toString()
                    if (language == "in") constructionMaterialsText = document.getString("in").toString()
                    if (language == "uk") constructionMaterialsText = document.getString("uk").toString()
                    if (language == "am") constructionMaterialsText = document.getString("am").toString()
                    if (language == "sw") constructionMaterialsText = document.getString("sw").toString()
                    if (language == "ko") constructionMaterialsText = document.getString("ko").toString()
                    if (language == "el") constructionMaterialsText = document.getString("el").toString()
                    if (language == "sq") constructionMaterialsText = document.getString("sq").toString()
                    if (language == "pl") constructionMaterialsText = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = constructionMaterialsText

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //Back button Logic
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Registered against viewLifecycleOwner, so it is removed when the view is destroyed.
            // Back always navigates to the category fragment with this action instead of popping
            // the back stack.
            view.findNavController().navigate(R.id.action_constructionMaterialsFavoriteListFragment_to_constructionMaterialsFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //Initialize Recycler View
        favoriteRegistration?.remove()
        // Any earlier registration is removed first, on the line above, so that recreating the
        // view does not stack a second listener. The listener is attached before binding is
        // inflated. It therefore relies on the first snapshot being delivered after this method
        // returns, because initRecyclerView reads binding.
        favoriteRegistration = favoriteListener(this::initRecyclerView)

        //Initialize View Binding
        binding = FragmentConstructionMaterialsFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stopping the listener here keeps later snapshots from calling initRecyclerView against a
        // destroyed view. Nulling the field lets onCreateView start cleanly if the view is
        // recreated.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, since its capabilities are then null.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast to ConnectivityManager throws if context is null. This method must only be
        // called while the fragment is attached.
        val connectivityManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
