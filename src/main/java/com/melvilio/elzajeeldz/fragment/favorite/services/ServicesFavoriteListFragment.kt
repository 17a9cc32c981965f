/*
 * Shows the signed-in user's favorite sellers saved under one service, whose id arrives as the
 * "services" argument, and opens a details dialog for a tapped seller. onCreateView registers a
 * Firestore snapshot listener on the user's "favorite seller" subcollection for that service.
 * Every snapshot becomes a list of FavoriteItem rows that initRecyclerView installs as a new
 * adapter. onViewCreated separately reads the service document to title the toolbar in the current
 * language and routes the back button. The global aFragmentView, set in onStart, gates snapshot
 * handling, and onDestroyView removes the listener registration.
 */
package com.melvilio.elzajeeldz.fragment.favorite.services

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
import com.melvilio.elzajeeldz.databinding.FragmentServicesFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Creating the fragment needs a signed-in Firebase user: the currentUsersId initializer
 * dereferences currentUser with !!, so construction throws when nobody is signed in, before any
 * lifecycle method runs. Every per-user Firestore path below is keyed by that id, and the
 * "services" argument is read again each time it is needed rather than stored in a field.
 */
class ServicesFavoriteListFragment : Fragment() {

    //set up view binding for this fragment
    private lateinit var binding: FragmentServicesFavoriteListBinding

    override fun onStart() {
        super.onStart()
        // Marks this screen as the visible one in the shared aFragmentView. The snapshot callback
        // in favoriteListener only builds rows while this exact string is stored there, so the
        // literal here must match the one compared there. Because it is set in onStart, coming
        // back to this fragment re-enables list updates after another screen has overwritten the
        // value.
        aFragmentView="ServicesFavoriteListFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the snapshot listener opened in onCreateView, so no later snapshot tries to
        // rebuild a list whose view and binding belong to the destroyed view.
        favoriteRegistration?.remove()
        // Cleared so a second onDestroyView finds nothing to remove and a view created later from
        // the same fragment instance stores its own fresh registration.
        favoriteRegistration = null
    }

    /**
     * Runs after onCreateView, so the favorites listener is already registered when the title read
     * below starts; the two are independent and either may finish first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get services information
        val docRef = db.collection("services").document(arguments?.getString("services")
            .toString())
        // A one-time read, not a live listener, of the service document whose id is the "services"
        // argument. A missing argument becomes the id "null" through toString(). The toolbar title
        // is set only when the read succeeds and the document exists; otherwise the bar keeps its
        // previous title and only a log line is written.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    //default toolbar title
                    var toolbarTitle = "Country"
                    // Each branch compares the global language code with one field name of the
                    // service document, so the title comes from the field named after the code.
                    // Example: with language "fr" only the "fr" branch matches and the title is
                    // document.getString("fr"). An unmatched code leaves the title "Country". A
                    // matched field that is absent gives null from getString, which toString()
                    // turns into the text "null".
                    if(language == "ar"){
                        toolbarTitle = document.getString("ar").toString()
                    }
                    if(language == "en"){
                        toolbarTitle = document.getString("en").toString()
                    }
                    if(language == "es"){
                        toolbarTitle = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        toolbarTitle = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        toolbarTitle = document.getString("pt").toString()
                    }
                    if(language == "it"){
                        toolbarTitle = document.getString("it").toString()
                    }
                    if(language == "zh"){
                        toolbarTitle = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        toolbarTitle = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        toolbarTitle = document.getString("fa").toString()
                    }
                    if(language == "vi"){
                        toolbarTitle = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        toolbarTitle = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        toolbarTitle = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        toolbarTitle = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        toolbarTitle = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        toolbarTitle = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        toolbarTitle = document.getString("tr").toString()
                    }
                    if(language == "de"){
                        toolbarTitle = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        toolbarTitle = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        toolbarTitle = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        toolbarTitle = document.getString("ms").toString()
                    }
                    if(language == "th"){
                        toolbarTitle = document.getString("th").toString()
                    }
                    if(language == "te"){
                        toolbarTitle = document.getString("te").toString()
                    }
                    if(language == "ta"){
                        toolbarTitle = document.getString("ta").toString()
                    }
                    if(language == "mr"){
                        toolbarTitle = document.getString("mr").toString()
                    }
                    if(language == "in"){
                        toolbarTitle = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        toolbarTitle = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        toolbarTitle = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        toolbarTitle = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        toolbarTitle = document.getString("ko").toString()
                    }
                    if(language == "el"){
                        toolbarTitle = document.getString("el").toString()
                    }
                    if(language == "sq"){
                        toolbarTitle = document.getString("sq").toString()
                    }
                    if(language == "pl"){
                        toolbarTitle = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = toolbarTitle

                } else {
                    // An absent service document is only logged: no title is set and the read is
                    // not retried.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed and
        // is not stacked again when the view is re-created. While active it replaces the default
        // back behaviour: instead of popping the back stack it navigates through the action to the
        // services favorite screen, passing no arguments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_servicesFavoriteListFragment_to_servicesFavoriteFragment)
        }
    }

    /**
     * Opens the live favorites listener before the layout is inflated. This order holds because
     * Firestore delivers snapshot callbacks asynchronously, so binding is assigned below before
     * initRecyclerView can run. The registration is kept in favoriteRegistration so onDestroyView
     * can remove it before a later onCreateView stores a new one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //listen for sellers favorite
        favoriteRegistration = favoriteListener(::initRecyclerView)

        //inflate layout for this fragment
        binding = FragmentServicesFavoriteListBinding.inflate(inflater, container, false)
        // The binding's root is returned, and its favoriteServicesListRecycler is the view that
        // initRecyclerView fills once snapshots arrive.
        return binding.root
    }

    //access db
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    //get current users unique id
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    //import database from firebase
    val db = Firebase.firestore

    //initialize firebase storage
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    //section holding the favorite items
    private var favoriteSection: Section? = null

    //registration of the favorites snapshot listener for the current view
    private var favoriteRegistration: ListenerRegistration? = null

    //atBayGroupie & firestore
    private fun favoriteListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Listens on users/{currentUsersId}/ServicesFavorite/{services argument}/favorite seller.
        // The returned registration is the only handle that stops it. The callback runs once for
        // the initial state and again on every add, change or removal. Each time it hands onListen
        // a list built from the full current document set, not from the changes alone.
        return firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("ServicesFavorite").document(arguments?.getString("services")
                .toString())
            .collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error the callback returns without calling onListen, so the rows
                    // from the last good snapshot stay on screen.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // The snapshot listener stays alive until this view is destroyed. Items are built
                // and pushed into the list only while aFragmentView still names this fragment and
                // it is attached. Snapshots that arrive after another screen has set it are ignored.
                if(aFragmentView =="ServicesFavoriteListFragment" && isAdded){
                    // A fresh list is built for every snapshot. Because onListen replaces the
                    // whole adapter, a seller removed in Firestore vanishes simply by being absent
                    // here. An empty snapshot yields an empty list, which clears the screen.
                    val items = mutableListOf<Item>()
                    //stop if there is no snapshot
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        // The Firestore document id is passed to FavoriteItem alongside the
                        // Favorite mapped from the document's fields.
                        val id = it.id
                        // A null result from toObject is skipped without a row. requireActivity
                        // does not throw at this point because isAdded was true at the check
                        // above, and the callback runs on the main thread.
                        it.toObject(Favorite::class.java)?.let { it1 ->
                            items.add(
                                FavoriteItem(
                                    id,
                                    it1, requireActivity()
                                )
                            )
                        }
                    }
                    // In this fragment onListen is initRecyclerView, passed by reference from
                    // onCreateView, so each snapshot rebuilds the list.
                    onListen(items)
                }
            }
    }

    //atBayGroupie initialize groupie recycler view
    internal fun initRecyclerView(item: List<Item>) {
        // Runs once per snapshot, and each call installs a new LinearLayoutManager and a new
        // GroupAdapter. Scroll position and all adapter state from the previous snapshot are
        // therefore discarded. Example: removing one of three favorites produces a snapshot with
        // two documents, and the recycler is rebuilt with a two-row section. It relies on binding
        // having been inflated in onCreateView.
        binding.favoriteServicesListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // favoriteSection always holds the section of the newest adapter. The !! on the
                // next line cannot fail because the field was assigned just above.
                favoriteSection = Section(item)
                add(favoriteSection!!)
                // The click handlers are set on each new adapter because they belong to the
                // adapter, not to the RecyclerView, and would otherwise be lost on every rebuild.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    //atBayGroupie onItemClick
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // Starts empty, so when the language code matches no branch below, the dialog's name
            // line stays blank. Each branch copies the Favorite property named after the current
            // code. The merchant name goes separately to the toast and to the dialog title.
            var displayName = ""
            if (language == "ar"){
                displayName = item.favoriteSeller.ar
            }
            if (language == "en"){
                displayName = item.favoriteSeller.en
            }
            if (language == "es"){
                displayName = item.favoriteSeller.es
            }
            if (language == "fr"){
                displayName = item.favoriteSeller.fr
            }
            if (language == "pt"){
                displayName = item.favoriteSeller.pt
            }
            if (language == "zh"){
                displayName = item.favoriteSeller.zh
            }
            if (language == "hi"){
                displayName = item.favoriteSeller.hi
            }
            if (language == "fa"){
                displayName = item.favoriteSeller.fa
            }
            if (language == "de"){
                displayName = item.favoriteSeller.de
            }
            if (language == "ps"){
                displayName = item.favoriteSeller.ps
            }
            if (language == "tr"){
                displayName = item.favoriteSeller.tr
            }
            if (language == "bn"){
                displayName = item.favoriteSeller.bn
            }
            if (language == "ru"){
                displayName = item.favoriteSeller.ru
            }
            if (language == "ja"){
                displayName = item.favoriteSeller.ja
            }
            if (language == "jv"){
                displayName = item.favoriteSeller.jv
            }
            if (language == "ms"){
                displayName = item.favoriteSeller.ms
            }
            if (language == "pa"){
                displayName = item.favoriteSeller.pa
            }
            if (language == "vi"){
                displayName = item.favoriteSeller.vi
            }
            if (language == "it"){
                displayName = item.favoriteSeller.it
            }
            if (language == "ur"){
                displayName = item.favoriteSeller.ur
            }
            // "in" is the only code whose property name differs from the code: it reads the
            // property ind. The Firestore lookups further down read the field named "in" for the
            // same code.
            if (language == "in"){
                displayName = item.favoriteSeller.ind
            }
            if (language == "am"){
                displayName = item.favoriteSeller.am
            }
            if (language == "sw"){
                displayName = item.favoriteSeller.sw
            }
            if (language == "ko"){
                displayName = item.favoriteSeller.ko
            }
            if (language == "uk"){
                displayName = item.favoriteSeller.uk
            }
            if (language == "sq"){
                displayName = item.favoriteSeller.sq
            }
            if (language == "pl"){
                displayName = item.favoriteSeller.pl
            }
            if (language == "el"){
                displayName = item.favoriteSeller.el
            }
            if (language == "th"){
                displayName = item.favoriteSeller.th
            }
            if (language == "ta"){
                displayName = item.favoriteSeller.ta
            }
            if (language == "te"){
                displayName = item.favoriteSeller.te
            }
            if (language == "mr"){
                displayName = item.favoriteSeller.mr
            }

            //show toast
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            //inflate dialog view
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            // The views are found on the freshly inflated view, which has no parent because null
            // was passed as root; the builder then uses that same view as the dialog content.
            val name = view.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job1 = view.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialog = view.findViewById<ImageView>(R.id.imageDialogMainInformation)

            // The three floating buttons act on the seller shown: one dials the phone, one opens a
            // map search and one unfollows.
            val btnDialogMainInformationOk = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val mainLocation = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val mainFavorite = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val mainPhone = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // show() builds the dialog, displays it and returns it. The returned dialog is what
            // the OK button dismisses and what unfollowSeller receives, so the dialog is already
            // on screen before its labels are filled.
            val builder = AlertDialog.Builder(context)
                .setView(view)
                .setTitle(item.favoriteSeller.merchant)
            //show dialog
            val dialog = builder.show()

            // set image
            if(item.favoriteSeller.image.isNotEmpty()) {
                // A non-empty image path is resolved as a Firebase Storage reference and loaded
                // through GlideApp, with image_ss shown while it loads. An empty path skips Glide
                // and shows the same drawable directly.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialog)
            }else{
                imageDialog.setImageResource(R.drawable.image_ss)
            }

            // The name is set at once, while job, state and city arrive later from their own
            // reads.
            name.text = displayName

            mainPhone.setOnClickListener {
                val number = item.favoriteSeller.phone
                // Uri.encode escapes characters such as + or # in the stored number so the tel:
                // URI keeps them. ACTION_DIAL only opens the dialer with the number filled in; the
                // user still has to start the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
                startActivity(intent)
            }

            //dismiss dialog
            btnDialogMainInformationOk.setOnClickListener {
                // Dismissing only closes the dialog; reads still pending for job, state or city
                // keep running and write to its labels when they return.
                dialog.dismiss()
            }

            mainLocation.setOnClickListener {
                val currentLatitude = item.favoriteSeller.latitudeVar
                val currentLongitude = item.favoriteSeller.longitudeVar
                // The map opens only when both coordinates are non-zero; a 0.0 in either field
                // makes the tap do nothing. Example: latitude 36.7 and longitude 3.05 give a maps
                // search URI ending in "36.7,3.05", which is opened with ACTION_VIEW.
                if (currentLatitude != 0.00 && currentLongitude != 0.00) {
                    val geoLocation =
                        Uri.parse("https://maps.google.com/maps/search/$currentLatitude,$currentLongitude")
                    val mapIntent = Intent(Intent.ACTION_VIEW, geoLocation)
                    startActivity(mapIntent)
                }
            }

            mainFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            mainFavorite.setOnClickListener {
                // The unfollow call is scoped by the "ServicesFavorite" collection name, the
                // current service id, the signed-in user id and the seller's uid, and it receives
                // the open dialog. If it removes the seller's document from the listened
                // subcollection, the snapshot listener rebuilds the list without that row.
                unfollowSeller("ServicesFavorite", arguments?.getString("services"), currentUsersId, item.uid, dialog)
            }

            //access job database
            val docRef = db.collection("job").document(item.favoriteSeller.sector).collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)
            // The job title is read from job/{sector}/{sector}/{job}: the sector id names both the
            // document and its subcollection. The job, state and city reads run in parallel and
            // may finish in any order. Each fills only its own label. A missing document or a
            // failed read leaves that label at its layout default and is only logged.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        //select job based on current language
                        if(language == "ar"){
                            // Uses the same per-language field choice as the toolbar title, but
                            // with no default: a code that matches no branch leaves the job label
                            // unchanged.
                            job1.text = document.getString("ar").toString()
                        }
                        if(language == "en"){
                            job1.text = document.getString("en").toString()
                        }
                        if(language == "es"){
                            job1.text = document.getString("es").toString()
                        }
                        if(language == "fr"){
                            job1.text = document.getString("fr").toString()
                        }
                        if(language == "pt"){
                            job1.text = document.getString("pt").toString()
                        }
                        if(language == "zh"){
                            job1.text = document.getString("zh").toString()
                        }
                        if(language == "hi"){
                            job1.text = document.getString("hi").toString()
                        }
                        if(language == "fa"){
                            job1.text = document.getString("fa").toString()
                        }
                        if(language == "it"){
                            job1.text = document.getString("it").toString()
                        }
                        if(language == "vi"){
                            job1.text = document.getString("vi").toString()
                        }
                        if(language == "th"){
                            job1.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            job1.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            job1.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            job1.text = document.getString("mr").toString()
                        }
                        if(language == "jv"){
                            job1.text = document.getString("jv").toString()
                        }
                        if(language == "pa"){
                            job1.text = document.getString("pa").toString()
                        }
                        if(language == "bn"){
                            job1.text = document.getString("bn").toString()
                        }
                        if(language == "ru"){
                            job1.text = document.getString("ru").toString()
                        }
                        if(language == "ja"){
                            job1.text = document.getString("ja").toString()
                        }
                        if(language == "tr"){
                            job1.text = document.getString("tr").toString()
                        }
                        if(language == "de"){
                            job1.text = document.getString("de").toString()
                        }
                        if(language == "ps"){
                            job1.text = document.getString("ps").toString()
                        }
                        if(language == "ur"){
                            job1.text = document.getString("ur").toString()
                        }
                        if(language == "ms"){
                            job1.text = document.getString("ms").toString()
                        }
                        if(language == "th"){
                            job1.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            job1.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            job1.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            job1.text = document.getString("mr").toString()
                        }
                        if(language == "in"){
                            job1.text = document.getString("in").toString()
                        }
                        if(language == "uk"){
                            job1.text = document.getString("uk").toString()
                        }
                        if(language == "am"){
                            job1.text = document.getString("am").toString()
                        }
                        if(language == "sw"){
                            job1.text = document.getString("sw").toString()
                        }
                        if(language == "ko"){
                            job1.text = document.getString("ko").toString()
                        }
                        if(language == "el"){
                            job1.text = document.getString("el").toString()
                        }
                        if(language == "sq"){
                            job1.text = document.getString("sq").toString()
                        }
                        if(language == "pl"){
                            job1.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //access state data
            val getSate = db.collection("maps").document(item.favoriteSeller.country).collection("state")
                .document(item.favoriteSeller.state)
            // The state name comes from maps/{country}/state/{state}, the parent of the city
            // document read next. Both reads therefore depend on the seller's country and state
            // ids.
            getSate.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        //select state based on current language
                        if(language == "ar"){
                            // Writes the state label in the current language, using the same
                            // field-per-code rule as the job label; an unmatched code leaves the
                            // layout text.
                            state.text = document.getString("ar").toString()
                        }
                        if(language == "en"){
                            state.text = document.getString("en").toString()
                        }
                        if(language == "es"){
                            state.text = document.getString("es").toString()
                        }
                        if(language == "fr"){
                            state.text = document.getString("fr").toString()
                        }
                        if(language == "pt"){
                            state.text = document.getString("pt").toString()
                        }
                        if(language == "zh"){
                            state.text = document.getString("zh").toString()
                        }
                        if(language == "hi"){
                            state.text = document.getString("hi").toString()
                        }
                        if(language == "fa"){
                            state.text = document.getString("fa").toString()
                        }
                        if(language == "it"){
                            state.text = document.getString("it").toString()
                        }
                        if(language == "vi"){
                            state.text = document.getString("vi").toString()
                        }
                        if(language == "th"){
                            state.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            state.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            state.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            state.text = document.getString("mr").toString()
                        }
                        if(language == "jv"){
                            state.text = document.getString("jv").toString()
                        }
                        if(language == "pa"){
                            state.text = document.getString("pa").toString()
                        }
                        if(language == "bn"){
                            state.text = document.getString("bn").toString()
                        }
                        if(language == "ru"){
                            state.text = document.getString("ru").toString()
                        }
                        if(language == "ja"){
                            state.text = document.getString("ja").toString()
                        }
                        if(language == "tr"){
                            state.text = document.getString("tr").toString()
                        }
                        if(language == "de"){
                            state.text = document.getString("de").toString()
                        }
                        if(language == "ps"){
                            state.text = document.getString("ps").toString()
                        }
                        if(language == "ur"){
                            state.text = document.getString("ur").toString()
                        }
                        if(language == "ms"){
                            state.text = document.getString("ms").toString()
                        }
                        if(language == "th"){
                            state.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            state.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            state.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            state.text = document.getString("mr").toString()
                        }
                        if(language == "in"){
                            state.text = document.getString("in").toString()
                        }
                        if(language == "uk"){
                            state.text = document.getString("uk").toString()
                        }
                        if(language == "am"){
                            state.text = document.getString("am").toString()
                        }
                        if(language == "sw"){
                            state.text = document.getString("sw").toString()
                        }
                        if(language == "ko"){
                            state.text = document.getString("ko").toString()
                        }
                        if(language == "el"){
                            state.text = document.getString("el").toString()
                        }
                        if(language == "sq"){
                            state.text = document.getString("sq").toString()
                        }
                        if(language == "pl"){
                            state.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            //access city data
            val getCity = db.collection("maps").document(item.favoriteSeller.country).collection("state")
                .document(item.favoriteSeller.state).collection("city").document(item.favoriteSeller.city)
            // The city path extends the state path with city/{city}. A city id that does not exist
            // under that state gives a missing document, which is only logged.
            getCity.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        //select city based on current language
                        if(language == "ar"){
                            // Writes the city label in the current language; a matched but absent
                            // field shows the text "null" through toString().
                            city.text = document.getString("ar").toString()
                        }
                        if(language == "en"){
                            city.text = document.getString("en").toString()
                        }
                        if(language == "es"){
                            city.text = document.getString("es").toString()
                        }
                        if(language == "fr"){
                            city.text = document.getString("fr").toString()
                        }
                        if(language == "pt"){
                            city.text = document.getString("pt").toString()
                        }
                        if(language == "zh"){
                            city.text = document.getString("zh").toString()
                        }
                        if(language == "hi"){
                            city.text = document.getString("hi").toString()
                        }
                        if(language == "fa"){
                            city.text = document.getString("fa").toString()
                        }
                        if(language == "it"){
                            city.text = document.getString("it").toString()
                        }
                        if(language == "vi"){
                            city.text = document.getString("vi").toString()
                        }
                        if(language == "th"){
                            city.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            city.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            city.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            city.text = document.getString("mr").toString()
                        }
                        if(language == "jv"){
                            city.text = document.getString("jv").toString()
                        }
                        if(language == "pa"){
                            city.text = document.getString("pa").toString()
                        }
                        if(language == "bn"){
                            city.text = document.getString("bn").toString()
                        }
                        if(language == "ru"){
                            city.text = document.getString("ru").toString()
                        }
                        if(language == "ja"){
                            city.text = document.getString("ja").toString()
                        }
                        if(language == "tr"){
                            city.text = document.getString("tr").toString()
                        }
                        if(language == "de"){
                            city.text = document.getString("de").toString()
                        }
                        if(language == "ps"){
                            city.text = document.getString("ps").toString()
                        }
                        if(language == "ur"){
                            city.text = document.getString("ur").toString()
                        }
                        if(language == "ms"){
                            city.text = document.getString("ms").toString()
                        }
                        if(language == "th"){
                            city.text = document.getString("th").toString()
                        }
                        if(language == "te"){
                            city.text = document.getString("te").toString()
                        }
                        if(language == "ta"){
                            city.text = document.getString("ta").toString()
                        }
                        if(language == "mr"){
                            city.text = document.getString("mr").toString()
                        }
                        if(language == "in"){
                            city.text = document.getString("in").toString()
                        }
                        if(language == "uk"){
                            city.text = document.getString("uk").toString()
                        }
                        if(language == "am"){
                            city.text = document.getString("am").toString()
                        }
                        if(language == "sw"){
                            city.text = document.getString("sw").toString()
                        }
                        if(language == "ko"){
                            city.text = document.getString("ko").toString()
                        }
                        if(language == "el"){
                            city.text = document.getString("el").toString()
                        }
                        if(language == "sq"){
                            city.text = document.getString("sq").toString()
                        }
                        if(language == "pl"){
                            city.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    //atBayGroupie onItemLongClick open the seller's favorite services
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            //show toast
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()

            //create a bundle for the sellers id
            val bundle = Bundle()
            // The bundle forwards the same "services" id this screen received, plus the
            // long-pressed seller's uid under "currentSellerId". A missing "services" argument is
            // forwarded as the text "null".
            bundle.apply {
                putString(
                    "services",
                    arguments?.getString("services").toString()
                )
                putString(
                    "currentSellerId",
                    item.uid
                )
            }
            // The NavController is found from the pressed row's view. A long press navigates
            // straight on and never opens the details dialog.
            view.findNavController()
                .navigate(
                    R.id.action_servicesFavoriteListFragment_to_listServicesFavoriteFragment,
                    bundle
                )
            // Returning true consumes the long press, so Android does not also deliver a click to
            // the same row. Other item types return false and leave the event unhandled.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    // Check internet
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached: with no context the safe call yields
        // null, and the cast to ConnectivityManager then throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, and the ?: false at
        // the end turns that into false.
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.run {
            // Only Wi-Fi, cellular and Ethernet transports count as available, and any other
            // transport, such as Bluetooth, gives false. Example: a phone on mobile data matches
            // the cellular branch and returns true. The check looks only at the transport, not at
            // whether the network actually reaches the internet.
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

}
