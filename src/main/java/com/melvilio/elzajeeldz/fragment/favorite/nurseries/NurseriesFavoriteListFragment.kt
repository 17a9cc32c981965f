/*
 * Shows the signed-in user's favourite sellers for one nursery, whose id arrives in the
 * "nurseries" argument and is read from users/{uid}/NurseriesFavorite/{nursery}/favorite seller
 * through a live Firestore snapshot listener. onCreateView registers that listener. Every snapshot
 * accepted is mapped to FavoriteItem rows and passed to initRecyclerView, which rebuilds the
 * adapter, and onDestroyView removes the listener again. Separately, onViewCreated reads
 * nurseries/{id} to put the nursery's name in the current language on the action bar. A tap opens
 * a seller dialog whose job, state and city labels come from three independent reads, and a long
 * press navigates to that seller's list; the global aFragmentView, set in onStart, decides whether
 * snapshots are applied at all.
 */
package com.melvilio.elzajeeldz.fragment.favorite.nurseries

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Fragment listing favourite sellers of one nursery; it expects a "nurseries" string argument and
 * a signed-in Firebase user before construction.
 */
class NurseriesFavoriteListFragment : Fragment() {

    //Firbase instance
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment object is built, and the !! throws if no user is signed in at
     * that moment, so navigation here must only happen after login.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * Assigned in onCreateView; initRecyclerView relies on it, so snapshot callbacks must not run
     * before onCreateView has inflated the layout.
     */
    private lateinit var binding: FragmentNurseriesFavoriteListBinding
    /**
     * Replaced by a new Section on every snapshot applied in initRecyclerView, so it always refers
     * to the list currently shown.
     */
    private var favoriteSection : Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var favoriteRegistration : ListenerRegistration? = null
    /**
     * `db` and `firestoreInstance` both refer to the default Firestore instance.
     */
    val db = Firebase.firestore
    /**
     * Lazily created and used only to turn a seller's image path into a Storage reference for
     * Glide.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }



    /**
     * Marks this fragment as the current one in the shared aFragmentView, which favoriteListener
     * checks before applying any snapshot.
     */
    override fun onStart() {
        super.onStart()
        //handle fragment view
        aFragmentView = "NurseriesFavoriteListFragment"
    }

    /**
     * Starts a one-shot read of the nursery document for the title and installs the back-press
     * handling; neither depends on the favourites listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "nurseries" argument is absent, toString() on the null value yields the text
        // "null", which is then used as the document id.
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        docRef.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null && documentSnapshot.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                    // "Country" remains when `language` matches none of the codes below, or when
                    // the matched code's field is missing.
                    var name = "Country"
                    // Each check compares the global language code with a field key of the same
                    // name, and at most one of them can match, so the order of the checks does not
                    // change the result.
                    if (language == "ar") {name = "${documentSnapshot.getString("ar")}"}
                    if (language == "en") {name = "${documentSnapshot.getString("en")}"}
                    if (language == "es") {name = "${documentSnapshot.getString("es")}"}
                    if (language == "fr") {name = "${documentSnapshot.getString("fr")}"}
                    if (language == "pt") {name = "${documentSnapshot.getString("pt")}"}
                    if (language == "zh") {name = "${documentSnapshot.getString("zh")}"}
                    if (language == "hi") {name = "${documentSnapshot.getString("hi")}"}
                    if (language == "fa") {name = "${documentSnapshot.getString("fa")}"}
                    if (language == "it") {name = "${documentSnapshot.getString("it")}"}
                    if (language == "vi") {name = "${documentSnapshot.getString("vi")}"}
                    if (language == "jv") {name = "${documentSnapshot.getString("jv")}"}
                    if (language == "pa") {name = "${documentSnapshot.getString("pa")}"}
                    if (language == "bn") {name = "${documentSnapshot.getString("bn")}"}
                    if (language == "ru") {name = "${documentSnapshot.getString("ru")}"}
                    if (language == "ja") {name = "${documentSnapshot.getString("ja")}"}
                    if (language == "tr") {name = "${documentSnapshot.getString("tr")}"}
                    if (language == "de") {name = "${documentSnapshot.getString("de")}"}
                    if (language == "ps") {name = "${documentSnapshot.getString("ps")}"}
                    if (language == "ur") {name = "${documentSnapshot.getString("ur")}"}
                    if (language == "ms") {name = "${documentSnapshot.getString("ms")}"}
                    if (language == "th") {name = "${documentSnapshot.getString("th")}"}
                    if (language == "te") {name = "${documentSnapshot.getString("te")}"}
                    if (language == "ta") {name = "${documentSnapshot.getString("ta")}"}
                    if (language == "mr") {name = "${documentSnapshot.getString("mr")}"}
                    if (language == "in") {name = "${documentSnapshot.getString("in")}"}
                    if (language == "uk") {name = "${documentSnapshot.getString("uk")}"}
                    if (language == "am") {name = "${documentSnapshot.getString("am")}"}
                    if (language == "sw") {name = "${documentSnapshot.getString("sw")}"}
                    if (language == "ko") {name = "${documentSnapshot.getString("ko")}"}
                    if (language == "el") {name = "${documentSnapshot.getString("el")}"}
                    if (language == "sq") {name = "${documentSnapshot.getString("sq")}"}
                    if (language == "pl") {name = "${documentSnapshot.getString("pl")}"}
                    // The string template turns a null field into the literal text "null", which
                    // is what this comparison catches; e.g. language "de" with no "de" field gives
                    // "null" and the title becomes "Country".
                    if (name == "null") name = "Country"
                    (activity as AppCompatActivity?)?.supportActionBar?.setTitle(name)
                } else {
                    // A missing nursery document leaves the action bar title unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }



        //action bar back  button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            // The callback is tied to viewLifecycleOwner, so it is removed with the view; while
            // registered it replaces the default back behaviour with explicit navigation to the
            // nurseries favourite screen.
            view.findNavController().navigate(R.id.action_nurseriesFavoriteListFragment2_to_nurseriesFavoriteFragment2)
        }


    }


    /**
     * Registers the favourites listener before inflating, then returns the binding root.
     */
    override fun onCreateView(
        //change listner
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The snapshot callback is delivered asynchronously on the main thread, so it runs after
        // this method has returned and binding has been assigned on the next line.
        favoriteRegistration = favoriteListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentNurseriesFavoriteListBinding.inflate(inflater, container, false )
        return binding.root
    }

    /**
     * Detaching here stops snapshots from reaching initRecyclerView after the view and its binding
     * are gone; clearing the field makes a repeated call harmless.
     */
    override fun onDestroyView() {
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }



    /**
     * Attaches a listener to the favourite seller subcollection of this user's entry for the
     * current nursery and, on each accepted snapshot, passes the full list of rows to onListen;
     * the returned registration is what onDestroyView removes.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit) : ListenerRegistration{
        val query = firestoreInstance.collection("users").document(currentUsersId).collection("NurseriesFavorite")
        // The nursery id is read from the arguments on each call, with the same "null" text
        // fallback as in onViewCreated.
        return query.document(arguments?.getString("nurseries").toString()).collection("favorite seller").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            // Snapshots that arrive while aFragmentView holds any other fragment's name are
            // dropped entirely, so no partial update happens; the next accepted snapshot carries
            // the complete collection anyway.
            if (aFragmentView == "NurseriesFavoriteListFragment"){
                val favoriteSeller = mutableListOf<Item>()
                if (snapshot != null){
                    // Every snapshot holds the whole subcollection, not just changes, so the list
                    // is rebuilt from scratch; an empty collection yields an empty list, which
                    // still reaches onListen and clears the screen.
                    for (document in snapshot.documents) {
                        // Documents that do not map to Favorite give null here and are skipped, so
                        // the row count can be lower than the document count.
                        document.toObject(Favorite::class.java)?.let {
                            favoriteSeller.add(FavoriteItem(document.id, it, requireActivity()))
                        }
                    }
                    // A null snapshot, which only comes with an error already handled above, never
                    // reaches this call.
                    onListen(favoriteSeller)
                }
            }
        }
    }

    /**
     * Called once per accepted snapshot with the complete row list; it installs a fresh layout
     * manager and adapter each time instead of updating the existing ones, so scroll position is
     * not carried across updates.
     */
    fun initRecyclerView(item : List<Item>){
        binding.favoriteNurseriesListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The click listeners are bound to this new adapter, so they must be set again here
            // every time the adapter is replaced.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Wrapping the rows in a Section keeps them as a single group in the adapter and
                // stores it for later access through favoriteSection.
                favoriteSection = Section(item)
                add(favoriteSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /**
     * On tap, shows the merchant name in a toast and opens a dialog describing the seller, filling
     * the name from the item itself and the job, state and city from three separate Firestore
     * reads.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        // on item click is here

        if (item is FavoriteItem) {
            // Stays empty when the language code matches none of the checks below, so the name
            // label is then blank.
            var sellerName = ""
            if (language == "ar") {sellerName = item.favoriteSeller.ar}
            if (language == "en") {sellerName = item.favoriteSeller.en}
            if (language == "es") {sellerName = item.favoriteSeller.es}
            if (language == "fr") {sellerName = item.favoriteSeller.fr}
            if (language == "pt") {sellerName = item.favoriteSeller.pt}
            if (language == "zh") {sellerName = item.favoriteSeller.zh}
            if (language == "hi") {sellerName = item.favoriteSeller.hi}
            if (language == "fa") {sellerName = item.favoriteSeller.fa}
            if (language == "de") {sellerName = item.favoriteSeller.de}
            if (language == "ps") {sellerName = item.favoriteSeller.ps}
            if (language == "tr") {sellerName = item.favoriteSeller.tr}
            if (language == "bn") {sellerName = item.favoriteSeller.bn}
            if (language == "ru") {sellerName = item.favoriteSeller.ru}
            if (language == "ja") {sellerName = item.favoriteSeller.ja}
            if (language == "jv") {sellerName = item.favoriteSeller.jv}
            if (language == "ms") {sellerName = item.favoriteSeller.ms}
            if (language == "pa") {sellerName = item.favoriteSeller.pa}
            if (language == "vi") {sellerName = item.favoriteSeller.vi}
            if (language == "it") {sellerName = item.favoriteSeller.it}
            if (language == "ur") {sellerName = item.favoriteSeller.ur}
            // The code "in" is read from the property named ind, unlike every other code, which
            // uses a property of the same name.
            if (language == "in") {sellerName = item.favoriteSeller.ind}
            if (language == "am") {sellerName = item.favoriteSeller.am}
            if (language == "sw") {sellerName = item.favoriteSeller.sw}
            if (language == "ko") {sellerName = item.favoriteSeller.ko}
            if (language == "uk") {sellerName = item.favoriteSeller.uk}
            if (language == "sq") {sellerName = item.favoriteSeller.sq}
            if (language == "pl") {sellerName = item.favoriteSeller.pl}
            if (language == "el") {sellerName = item.favoriteSeller.el}
            if (language == "th") {sellerName = item.favoriteSeller.th}
            if (language == "ta") {sellerName = item.favoriteSeller.ta}
            if (language == "te") {sellerName = item.favoriteSeller.te}
            if (language == "mr") {sellerName = item.favoriteSeller.mr}












            // The toast uses merchant while the dialog's name label uses the localized field
            // picked above, so the two texts can differ.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            // Inflated with a null parent because the AlertDialog supplies its own container
            // through setView.
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)


            //dialog
            val yourName : TextView = mDialogView.findViewById(R.id.textDialogMainInformationName)
            val stateName : TextView = mDialogView.findViewById(R.id.textDialogMainInformationState)
            val cityName : TextView = mDialogView.findViewById(R.id.textDialogMainInformationCity)
            val jobName : TextView = mDialogView.findViewById(R.id.textDialogMainInformationJob)
            val imageSeller : ImageView = mDialogView.findViewById(R.id.imageDialogMainInformation)
            //button
            val okBtn : Button = mDialogView.findViewById(R.id.btnDialogMainInformationOk)
            val locationBtn : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationLocation)
            val favoriteBtn : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationFavorite)
            val phoneBtn : FloatingActionButton = mDialogView.findViewById(R.id.btnDialogMainInformationPhone)
            // show() both builds and displays the dialog and returns it, so the button listeners
            // below are attached to views already on screen, and okBtn and favoriteBtn can act on
            // this instance.
            val mAlertDialog = AlertDialog.Builder(context).setView(mDialogView)
                .setTitle(item.favoriteSeller.merchant).show()
            // Load image
            if (item.favoriteSeller.image.isNotEmpty()) {
                // A non-empty image value is treated as a Storage path; the placeholder is shown
                // until Glide finishes loading, and an empty value skips the load and sets the
                // placeholder directly.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(imageSeller)
            } else {
                imageSeller.setImageResource(R.drawable.image_ss)
            }

            // Set synchronously, whereas the job, state and city labels are filled only when their
            // reads complete, possibly after the dialog has been closed.
            yourName.text = sellerName

            phoneBtn.setOnClickListener {
                val phone = item.favoriteSeller.phone
                // Uri.encode escapes characters such as spaces or "#" so the tel: URI parses;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)
            }
            okBtn.setOnClickListener {
                mAlertDialog.dismiss()
            }
            locationBtn.setOnClickListener {
                val lat = item.favoriteSeller.latitudeVar
                val long= item.favoriteSeller.longitudeVar
                // A coordinate of exactly 0.0 on either axis is treated as unset and the tap does
                // nothing; both must be non-zero, e.g. 36.75 and 3.05 go through.
                if (lat != 0.0 && long != 0.0) {
                    val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$lat,$long")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
            favoriteBtn.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            favoriteBtn.setOnClickListener {
                // Passes the same pieces the listener path is built from (the NurseriesFavorite
                // collection, the nursery id and this user's id) plus the seller's uid and the
                // open dialog; a removal in that subcollection would reach the list through the
                // snapshot listener.
                unfollowSeller("NurseriesFavorite", arguments?.getString("nurseries"), currentUsersId, item.uid, mAlertDialog)
            }







            // Path is job/{sector}/{sector}/{job}: the sector value serves both as the document id
            // and as its subcollection name, e.g. sector "s1" and job "j1" give job/s1/s1/j1.
            val docRef2 = db.collection("job").document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
            // This read and the two below are independent and may complete in any order; each one
            // writes only its own label.
            docRef2.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                        // Same language matching as the title, except there is no fallback text:
                        // an unmatched code leaves the label at its layout default.
                        if (language == "ar") {jobName.text = "${documentSnapshot.getString("ar")}"}
                        if (language == "en") {jobName.text = "${documentSnapshot.getString("en")}"}
                        if (language == "es") {jobName.text = "${documentSnapshot.getString("es")}"}
                        if (language == "fr") {jobName.text = "${documentSnapshot.getString("fr")}"}
                        if (language == "pt") {jobName.text = "${documentSnapshot.getString("pt")}"}
                        if (language == "zh") {jobName.text = "${documentSnapshot.getString("zh")}"}
                        if (language == "hi") {jobName.text = "${documentSnapshot.getString("hi")}"}
                        if (language == "fa") {jobName.text = "${documentSnapshot.getString("fa")}"}
                        if (language == "it") {jobName.text = "${documentSnapshot.getString("it")}"}
                        if (language == "vi") {jobName.text = "${documentSnapshot.getString("vi")}"}
                        if (language == "th") {jobName.text = "${documentSnapshot.getString("th")}"}
                        if (language == "te") {jobName.text = "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {jobName.text = "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {jobName.text = "${documentSnapshot.getString("mr")}"}
                        if (language == "jv") {jobName.text = "${documentSnapshot.getString("jv")}"}
                        if (language == "pa") {jobName.text = "${documentSnapshot.getString("pa")}"}
                        if (language == "bn") {jobName.text = "${documentSnapshot.getString("bn")}"}
                        if (language == "ru") {jobName.text = "${documentSnapshot.getString("ru")}"}
                        if (language == "ja") {jobName.text = "${documentSnapshot.getString("ja")}"}
                        if (language == "tr") {jobName.text = "${documentSnapshot.getString("tr")}"}
                        if (language == "de") {jobName.text = "${documentSnapshot.getString("de")}"}
                        if (language == "ps") {jobName.text = "${documentSnapshot.getString("ps")}"}
                        if (language == "ur") {jobName.text = "${documentSnapshot.getString("ur")}"}
                        if (language == "ms") {jobName.text = "${documentSnapshot.getString("ms")}"}
                        if (language == "th") {jobName.text = "${documentSnapshot.getString("th")}"}
                        if (language == "te") {jobName.text = "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {jobName.text = "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {jobName.text = "${documentSnapshot.getString("mr")}"}
                        if (language == "in") {jobName.text = "${documentSnapshot.getString("in")}"}
                        if (language == "uk") {jobName.text = "${documentSnapshot.getString("uk")}"}
                        if (language == "am") {jobName.text = "${documentSnapshot.getString("am")}"}
                        if (language == "sw") {jobName.text = "${documentSnapshot.getString("sw")}"}
                        if (language == "ko") {jobName.text = "${documentSnapshot.getString("ko")}"}
                        if (language == "el") {jobName.text = "${documentSnapshot.getString("el")}"}
                        if (language == "sq") {jobName.text = "${documentSnapshot.getString("sq")}"}
                        if (language == "pl") {jobName.text = "${documentSnapshot.getString("pl")}"}
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }



            // State document path is maps/{country}/state/{state}, built from the seller's own
            // country and state values.
            val docRef3 = db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)
            // A failed read only logs, leaving the state label at its layout default.
            docRef3.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                        // Picks the state name field keyed by the current language code, exactly
                        // like the job label above.
                        if (language == "ar") {stateName.text = "${documentSnapshot.getString("ar")}"}
                        if (language == "en") {stateName.text = "${documentSnapshot.getString("en")}"}
                        if (language == "es") {stateName.text = "${documentSnapshot.getString("es")}"}
                        if (language == "fr") {stateName.text = "${documentSnapshot.getString("fr")}"}
                        if (language == "pt") {stateName.text = "${documentSnapshot.getString("pt")}"}
                        if (language == "zh") {stateName.text = "${documentSnapshot.getString("zh")}"}
                        if (language == "hi") {stateName.text = "${documentSnapshot.getString("hi")}"}
                        if (language == "fa") {stateName.text = "${documentSnapshot.getString("fa")}"}
                        if (language == "it") {stateName.text = "${documentSnapshot.getString("it")}"}
                        if (language == "vi") {stateName.text = "${documentSnapshot.getString("vi")}"}
                        if (language == "th") {stateName.text = "${documentSnapshot.getString("th")}"}
                        if (language == "te") {stateName.text = "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {stateName.text = "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {stateName.text = "${documentSnapshot.getString("mr")}"}
                        if (language == "jv") {stateName.text = "${documentSnapshot.getString("jv")}"}
                        if (language == "pa") {stateName.text = "${documentSnapshot.getString("pa")}"}
                        if (language == "bn") {stateName.text = "${documentSnapshot.getString("bn")}"}
                        if (language == "ru") {stateName.text = "${documentSnapshot.getString("ru")}"}
                        if (language == "ja") {stateName.text = "${documentSnapshot.getString("ja")}"}
                        if (language == "tr") {stateName.text = "${documentSnapshot.getString("tr")}"}
                        if (language == "de") {stateName.text = "${documentSnapshot.getString("de")}"}
                        if (language == "ps") {stateName.text = "${documentSnapshot.getString("ps")}"}
                        if (language == "ur") {stateName.text = "${documentSnapshot.getString("ur")}"}
                        if (language == "ms") {stateName.text = "${documentSnapshot.getString("ms")}"}
                        if (language == "th") {stateName.text = "${documentSnapshot.getString("th")}"}
                        if (language == "te") {stateName.text = "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {stateName.text = "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {stateName.text = "${documentSnapshot.getString("mr")}"}
                        if (language == "in") {stateName.text = "${documentSnapshot.getString("in")}"}
                        if (language == "uk") {stateName.text = "${documentSnapshot.getString("uk")}"}
                        if (language == "am") {stateName.text = "${documentSnapshot.getString("am")}"}
                        if (language == "sw") {stateName.text = "${documentSnapshot.getString("sw")}"}
                        if (language == "ko") {stateName.text = "${documentSnapshot.getString("ko")}"}
                        if (language == "el") {stateName.text = "${documentSnapshot.getString("el")}"}
                        if (language == "sq") {stateName.text = "${documentSnapshot.getString("sq")}"}
                        if (language == "pl") {stateName.text = "${documentSnapshot.getString("pl")}"}
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }



            // The city document sits one level under the state document used above, at
            // maps/{country}/state/{state}/city/{city}, so it needs all three seller values.
            val docRef4 = db.collection("maps").document(item.favoriteSeller.country)
                .collection("state").document(item.favoriteSeller.state)
                .collection("city").document(item.favoriteSeller.city)
            // Runs in parallel with the state read rather than after it, since both paths are
            // built from values the item already holds.
            docRef4.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)

                        // Picks the city name field keyed by the current language code, exactly
                        // like the state and job labels.
                        if (language == "ar") {cityName.text= "${documentSnapshot.getString("ar")}"}
                        if (language == "en") {cityName.text= "${documentSnapshot.getString("en")}"}
                        if (language == "es") {cityName.text= "${documentSnapshot.getString("es")}"}
                        if (language == "fr") {cityName.text= "${documentSnapshot.getString("fr")}"}
                        if (language == "pt") {cityName.text= "${documentSnapshot.getString("pt")}"}
                        if (language == "zh") {cityName.text= "${documentSnapshot.getString("zh")}"}
                        if (language == "hi") {cityName.text= "${documentSnapshot.getString("hi")}"}
                        if (language == "fa") {cityName.text= "${documentSnapshot.getString("fa")}"}
                        if (language == "it") {cityName.text= "${documentSnapshot.getString("it")}"}
                        if (language == "vi") {cityName.text= "${documentSnapshot.getString("vi")}"}
                        if (language == "th") {cityName.text= "${documentSnapshot.getString("th")}"}
                        if (language == "te") {cityName.text= "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {cityName.text= "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {cityName.text= "${documentSnapshot.getString("mr")}"}
                        if (language == "jv") {cityName.text= "${documentSnapshot.getString("jv")}"}
                        if (language == "pa") {cityName.text= "${documentSnapshot.getString("pa")}"}
                        if (language == "bn") {cityName.text= "${documentSnapshot.getString("bn")}"}
                        if (language == "ru") {cityName.text= "${documentSnapshot.getString("ru")}"}
                        if (language == "ja") {cityName.text= "${documentSnapshot.getString("ja")}"}
                        if (language == "tr") {cityName.text= "${documentSnapshot.getString("tr")}"}
                        if (language == "de") {cityName.text= "${documentSnapshot.getString("de")}"}
                        if (language == "ps") {cityName.text= "${documentSnapshot.getString("ps")}"}
                        if (language == "ur") {cityName.text= "${documentSnapshot.getString("ur")}"}
                        if (language == "ms") {cityName.text= "${documentSnapshot.getString("ms")}"}
                        if (language == "th") {cityName.text= "${documentSnapshot.getString("th")}"}
                        if (language == "te") {cityName.text= "${documentSnapshot.getString("te")}"}
                        if (language == "ta") {cityName.text= "${documentSnapshot.getString("ta")}"}
                        if (language == "mr") {cityName.text= "${documentSnapshot.getString("mr")}"}
                        if (language == "in") {cityName.text= "${documentSnapshot.getString("in")}"}
                        if (language == "uk") {cityName.text= "${documentSnapshot.getString("uk")}"}
                        if (language == "am") {cityName.text= "${documentSnapshot.getString("am")}"}
                        if (language == "sw") {cityName.text= "${documentSnapshot.getString("sw")}"}
                        if (language == "ko") {cityName.text= "${documentSnapshot.getString("ko")}"}
                        if (language == "el") {cityName.text= "${documentSnapshot.getString("el")}"}
                        if (language == "sq") {cityName.text= "${documentSnapshot.getString("sq")}"}
                        if (language == "pl") {cityName.text= "${documentSnapshot.getString("pl")}"}
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }


        }
    }

    // long press opens the seller's list
    private val onItemLongClick = OnItemLongClickListener { item, view ->


        if (item is FavoriteItem) {


            // The long toast shows the merchant name just before navigation, so it stays visible
            // on the next screen.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()

            // The next screen receives the nursery id, stringified as elsewhere, and the seller's
            // uid under the keys "nurseries" and "currentSellerId".
            val args = Bundle()
            args.putString("nurseries", arguments?.getString("nurseries").toString())
            args.putString("currentSellerId", item.uid)
            // Navigating from the long-pressed row's own view finds the NavController that hosts
            // this fragment.
            view.findNavController().navigate(R.id.action_nurseriesFavoriteListFragment2_to_listNurseriesFavoriteFragment, args)

            // Returning true marks the long press as handled, so Android does not also deliver a
            // normal click for this press.
            return@OnItemLongClickListener true
        } else {
            // Rows of any other type are not consumed, and the press falls through to default
            // handling.
            return@OnItemLongClickListener false
        }

    }


    //is connected internet return true or false
    fun isNetworkAvailable(): Boolean {
        // Requires the fragment to be attached: with a null context the cast of null to
        // ConnectivityManager throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork
        // No active network, or no capabilities reported for it, means offline.
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false

        // Only Wi-Fi, cellular and Ethernet count as connected; any other transport reported alone
        // returns false, and the check does not test whether the network actually reaches the
        // internet.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
