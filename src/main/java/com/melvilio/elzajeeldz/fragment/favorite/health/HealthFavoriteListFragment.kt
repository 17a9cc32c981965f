/*
 * Shows the signed-in user's favorite sellers for one health entry as a live list, and lets the
 * user act on each seller. The entry's id arrives in the "health" argument. onCreateView registers
 * a Firestore snapshot listener on users/{uid}/HealthFavorite/{health}/favorite seller. Each
 * accepted snapshot becomes FavoriteItem rows, which initRecyclerView puts into a fresh Groupie
 * adapter, and onDestroyView removes the listener. onViewCreated separately reads the health
 * document once to set the action bar title. A tap opens a seller information dialog, filled from
 * the item and from three one-off lookups (job, state, city). A long press opens a chooser that
 * navigates to the appointment, equipment, process or services screen, forwarding the seller id
 * and the health id.
 */
package com.melvilio.elzajeeldz.fragment.favorite.health

import android.app.AlertDialog
import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller

/**health favorite fragment */
class HealthFavoriteListFragment : Fragment(){

    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot arrives. Reading
     * it before that inflate throws UninitializedPropertyAccessException. It is not cleared in
     * onDestroyView, so it keeps pointing at the last inflated layout.
     */
    private lateinit var binding: FragmentHealthFavoriteListBinding
    /**
     * Holds the Section built for the most recent snapshot. It is null until the first snapshot
     * arrives, then replaced on every later snapshot together with the adapter that contains it.
     */
    private var favoriteSection: Section? = null

    /** registration of the live favorites listener, removed with the view */
    private var favoriteRegistration: ListenerRegistration? = null

    /**initialize Firestore*/
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment object is constructed, so the !! makes a signed-in user a
     * precondition: with no current user, construction throws NullPointerException. The same id is
     * reused for the listener path and for the unfollow call.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This is the same default Firestore instance as firestoreInstance. Both names are used below:
     * db for one-off reads, firestoreInstance for the live favorites listener.
     */
    val db = Firebase.firestore

    /**initialize storage*/
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    override fun onStart() {
        super.onStart()
        // favoriteListener compares this shared value with the same text and ignores snapshots
        // while it holds anything else. Setting it on every start is what lets updates reach the
        // list again after another screen has overwritten it.
        aFragmentView = "HealthFavoriteListFragment"
    }

    /**
     * Runs after onCreateView has returned binding.root, so the view passed in is that root, and
     * the favorites listener is already registered by now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        /**[arguments?.getString("health").toString()]
         * deriving the health entry that
         * has been previously selected for
         * use as the title Bar*/
        val docRef = db.collection("health").document(arguments?.getString("health").toString())
        // One-off read used only for the title, independent of the favorites listener; the two can
        // complete in either order. If the "health" argument is missing, toString() turns null
        // into the text "null", and that text becomes the document id.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title kept when language matches none of the codes below. Each
                    // check compares against a different code, so at most one branch assigns. For
                    // example, language "fr" reads the document's "fr" field. A missing field
                    // makes getString return null, which toString() turns into the text "null",
                    // and that text is then shown as the title.
                    var health = "Country"
                    if (language == "ar") {
                        health = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        health = document.getString("en").toString()
                    }
                    if (language == "es") {
                        health = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        health = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        health = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        health = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        health = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        health = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        health = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        health = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        health = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        health = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        health = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        health = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        health = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        health = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        health = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        health = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        health = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        health = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        health = document.getString("th").toString()
                    }
                    if (language == "te") {
                        health = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        health = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        health = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        health = document.getString("in").toString()
                    }
                    /** CHANGUAGES ADDITIONAL*/
                    if (language == "uk") {
                        health = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        health = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        health = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        health = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        health = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        health = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        health = document.getString("pl").toString()
                    }
                    /** CHANGUAGES ADDITIONAL*/

                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    // If the activity is not an AppCompatActivity or has no action bar, the safe
                    // cast and ?. skip setting the title without any error.
                    actionBar?.title = health
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        /** custom back action to go back to HealthFavoriteFragment,
        registered disabled so the system back behavior applies*/
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            false /** [System back button behavior] */) {
            // The callback is tied to viewLifecycleOwner, so it is dropped when the view is
            // destroyed. It runs only if something enables it; when it does, it navigates from the
            // root view passed to onViewCreated.
            view.findNavController()
                .navigate(R.id.action_healthFavoriteListFragment_to_healthFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the layout is inflated. initRecyclerView only runs from a snapshot
        // callback, which Firestore delivers after this method has assigned binding. The
        // registration is kept so onDestroyView can stop it, and each newly created view registers
        // again.
        favoriteRegistration = favoriteListener(this::initRecyclerView)

        binding = FragmentHealthFavoriteListBinding.inflate(inflater, container, false)
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration first stops snapshots from reaching initRecyclerView for a
        // view that no longer exists. Setting the field to null afterwards makes a second call a
        // no-op.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the listener for the health id taken from the arguments and turns each snapshot into
     * the full list of rows passed to onListen. An error, a snapshot arriving while aFragmentView
     * names another screen, and a null snapshot all return early, leaving the rows on screen
     * unchanged. An empty collection yields an empty list, which clears the rows.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users").document(currentUsersId)
            .collection("HealthFavorite")
            .document(arguments?.getString("health").toString()).collection("favorite seller")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            firebaseFirestoreException?.let {
                // The exception is dropped without logging, and nothing on screen changes for this
                // event.
                return@addSnapshotListener
            }
            // This check runs before any list is built, so a snapshot ignored here is not
            // replayed; the list catches up only with the next change after this fragment sets
            // aFragmentView again.
            if (aFragmentView!="HealthFavoriteListFragment"){return@addSnapshotListener}
            // Built fresh for each snapshot, so the list always mirrors the whole collection
            // rather than applying individual changes.
            val kk = arrayListOf<Item>()
            querySnapshot ?: return@addSnapshotListener
            querySnapshot.documents.forEach {
                // The document id is passed to each FavoriteItem together with the mapped
                // Favorite. requireActivity() throws IllegalStateException if a snapshot arrives
                // while the fragment is not attached.
                val key = it.id
                it.toObject(Favorite::class.java)?.let { favorite ->
                    kk.add(FavoriteItem(key, favorite, requireActivity()))
                }
            }
            // Hands over the complete list. With this::initRecyclerView as onListen, every
            // accepted snapshot rebuilds the RecyclerView.
            onListen(kk)
        }
    }

    /**recyclerview of FavoriteItem
    set RecyclerView to favorite list */
    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a new LinearLayoutManager and a new GroupAdapter instead of updating
        // the existing ones, so nothing from the previous snapshot's adapter is reused.
        binding.favoriteHealthListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                /** add the items as a section*/
                favoriteSection = Section(item)
                // favoriteSection was assigned on the line above, so the !! cannot fail here; the
                // field keeps referring to this section after the call.
                add(favoriteSection!!)

                /** click shows the seller information dialog*/
                setOnItemClickListener(onItemClick)

                /** long click shows the selection dialog*/
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /** add onClickLisnter
    1) FavoriteItem to seller information dialog*/
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // Starts empty and is replaced by the Favorite field for the current language. For
            // example, "de" reads favoriteSeller.de, and the "in" code reads the property ind. If
            // language matches none of the codes, the dialog's name text is left empty.
            var merchant = ""
            if (language == "ar") {
               merchant = item.favoriteSeller.ar
            }
            if (language == "en") {
                merchant = item.favoriteSeller.en
            }
            if (language == "es") {
                merchant = item.favoriteSeller.es
            }
            if (language == "fr") {
                merchant = item.favoriteSeller.fr
            }
            if (language == "pt") {
                merchant = item.favoriteSeller.pt
            }
            if (language == "zh") {
                merchant = item.favoriteSeller.zh
            }
            if (language == "hi") {
                merchant = item.favoriteSeller.hi
            }
            if (language == "fa") {
                merchant = item.favoriteSeller.fa
            }
            if (language == "de") {
                merchant = item.favoriteSeller.de
            }
            if (language == "ps") {
                merchant = item.favoriteSeller.ps
            }
            if (language == "tr") {
                merchant = item.favoriteSeller.tr
            }
            if (language == "bn") {
                merchant = item.favoriteSeller.bn
            }
            if (language == "ru") {
                merchant = item.favoriteSeller.ru
            }
            if (language == "ja") {
                merchant = item.favoriteSeller.ja
            }
            if (language == "jv") {
                merchant = item.favoriteSeller.jv
            }
            if (language == "ms") {
                merchant = item.favoriteSeller.ms
            }
            if (language == "pa") {
                merchant = item.favoriteSeller.pa
            }
            if (language == "vi") {
                merchant = item.favoriteSeller.vi
            }
            if (language == "it") {
                merchant = item.favoriteSeller.it
            }
            if (language == "ur") {
                merchant = item.favoriteSeller.ur
            }
            if (language == "in") {
                merchant = item.favoriteSeller.ind
            }
            if (language == "am") {
                merchant = item.favoriteSeller.am
            }
            if (language == "sw") {
                merchant = item.favoriteSeller.sw
            }
            if (language == "ko") {
                merchant = item.favoriteSeller.ko
            }
            if (language == "uk") {
                merchant = item.favoriteSeller.uk
            }
            if (language == "sq") {
                merchant = item.favoriteSeller.sq
            }
            if (language == "pl") {
                merchant = item.favoriteSeller.pl
            }
            if (language == "el") {
                merchant = item.favoriteSeller.el
            }
            if (language == "th") {
                merchant = item.favoriteSeller.th
            }
            if (language == "ta") {
                merchant = item.favoriteSeller.ta
            }
            if (language == "te") {
                merchant = item.favoriteSeller.te
            }
            if (language == "mr") {
                merchant = item.favoriteSeller.mr
            }

            // The toast shows the untranslated merchant field, not the name chosen above, and
            // appears together with the dialog opened next.
            Toast.makeText(
                context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT
            ).show()

            // The translated name goes in as the first parameter, named health there, and becomes
            // the dialog's name text, while the dialog title uses merchant.
            initializationOfDialogButtons(merchant,item.favoriteSeller)
        }
    }

    /** add onLongClickLisnter
    1) FavoriteItem to Dialog to SellerChoose fo Appointment
    or Equipment or Process or Services*/
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        return@OnItemLongClickListener if (item is FavoriteItem) {

            // Shows the same untranslated merchant text as a tap, but with the long duration.
            Toast.makeText(
                context, item.favoriteSeller.merchant, Toast.LENGTH_LONG
            ).show()

            // view is the long-pressed row. It is kept for the navigation helpers, which find the
            // NavController from it.
            dialogBoxSelection(view, item)

            // Returning true reports the long press as handled. Items that are not FavoriteItem
            // return false and get no dialog.
            true
        } else {
            false
        }
    }

    /** checks whether the active network has Wi-Fi, cellular or Ethernet transport*/
    fun isNetworkAvailable(): Boolean {
        // The cast is applied to a value that is null when the fragment has no context, so calling
        // this while detached throws instead of returning false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        // With no active network, getNetworkCapabilities gives null and every comparison is false,
        // so the result is false. A network whose only transports are other than these three also
        // gives false.
        return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**initialization of Dialog*/
    private fun dialogBoxSelection(view:View,item: FavoriteItem) {

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        val dialogBoxView =
            LayoutInflater.from(context).inflate(R.layout.dialog_box_health_list_info, null)

        val appointmentHealthList = dialogBoxView.findViewById<Button>(R.id.btnDialogBoxListInfoAppointment)
        val equipmentHealthList = dialogBoxView.findViewById<Button>(R.id.btnDialogBoxListInfoEquipment)
        val processHealthList = dialogBoxView.findViewById<Button>(R.id.btnDialogBoxListInfoProcess)
        val servicesHealthList = dialogBoxView.findViewById<Button>(R.id.btnDialogBoxListInfoServices)
        val imageHealthList = dialogBoxView.findViewById<ImageView>(R.id.imageDialogBoxListInfo)
        val cancelHealthList = dialogBoxView.findViewById<Button>(R.id.btnDialogBoxListInfoCancel)

        // show() returns the shown AlertDialog, so dialogBuilder is the live dialog that every
        // button below dismisses.
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(dialogBoxView)
            .setTitle(item.favoriteSeller.merchant)
            .show()

        // Here the image string is passed to Glide as given, whereas the tap dialog first turns
        // the same field into a Storage reference. An empty string skips Glide and sets the
        // placeholder directly.
        if (item.favoriteSeller.image.isNotEmpty()) {
            /** loading image using GLIDE */
            GlideApp.with(requireContext()).load(item.favoriteSeller.image)
                .placeholder(R.drawable.image_ss).into(imageHealthList)
        } else { /** loading image using without GLIDE */
            imageHealthList.setImageResource(R.drawable.image_ss)
        }

        // Each choice navigates first and then dismisses. The dialog belongs to the activity
        // window rather than the fragment, so it has to be closed explicitly or it would stay up
        // after navigation.
        appointmentHealthList.setOnClickListener {
            onAppointment(view, item)
            dialogBuilder.dismiss()
        }
        equipmentHealthList.setOnClickListener {
            onEquipment(view, item)
            dialogBuilder.dismiss()
        }
        processHealthList.setOnClickListener {
            onProcess(view, item)
            dialogBuilder.dismiss()
        }
        servicesHealthList.setOnClickListener {
            onServices(view, item)
            dialogBuilder.dismiss()
        }
        // Cancel only closes the dialog; nothing is written and no navigation happens.
        cancelHealthList.setOnClickListener { dialogBuilder.dismiss() }

    }

    /**initialization of Dialog Buttons*/
    private fun initializationOfDialogButtons(health:String,favoriteSeller: Favorite){
        /**初始化Dialog*/
        val dialogBoxView =
            LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

        /* 初始化dialog layout*/
        val searchTitle = dialogBoxView.findViewById<TextView>(R.id.textDialogMainInformationName)
        // All views come from the freshly inflated dialog layout, not from the fragment's binding,
        // so each tap gets its own set and the asynchronous lookups below write only into this
        // dialog.
        val searchState = dialogBoxView.findViewById<TextView>(R.id.textDialogMainInformationState)
        val searchCity = dialogBoxView.findViewById<TextView>(R.id.textDialogMainInformationCity)
        val searchJob = dialogBoxView.findViewById<TextView>(R.id.textDialogMainInformationJob)
        val imagePostDialog = dialogBoxView.findViewById<ImageView>(R.id.imageDialogMainInformation)
        val okPostDialog = dialogBoxView.findViewById<Button>(R.id.btnDialogMainInformationOk)
        val locationPostDialog =
            dialogBoxView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
        val favoritePostDialog =
            dialogBoxView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
        val phonePostDialog =
            dialogBoxView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

        /*建立dialog*/
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(dialogBoxView)
            .setTitle(favoriteSeller.merchant)
            .show()

        /** loading image using GLIDE */
        if (favoriteSeller.image.isNotEmpty()) {
            // Here favoriteSeller.image is treated as a path in Firebase Storage and loaded
            // through a StorageReference, with the placeholder shown while loading.
            GlideApp.with(requireContext()).load(
                storageInstance.getReference(favoriteSeller.image))
                .placeholder(R.drawable.image_ss).into(imagePostDialog)
        } else { /** loading image using without GLIDE */
            imagePostDialog.setImageResource(R.drawable.image_ss)
        }

        // Receives the translated seller name chosen in onItemClick, so it is empty when the
        // current language matched none of the codes there.
        searchTitle.text = health

        /**Phone*/
        phonePostDialog.setOnClickListener {
            val phone = favoriteSeller.phone
            // Uri.encode escapes characters such as '+' and spaces; for example, "+1 23" becomes
            // "tel:%2B1%2023". ACTION_DIAL only opens the dialer with the number filled in, so no
            // call permission is needed.
            val dialIntent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
            startActivity(dialIntent)
        }

        /*ok按鈕--關閉dialog*/
        okPostDialog.setOnClickListener {
            /* 關閉dialog*/
            dialogBuilder.dismiss()
        }

        /*定位按鈕*/
        locationPostDialog.setOnClickListener {
            val jj = favoriteSeller.latitudeVar
            val kk = favoriteSeller.longitudeVar
            // If either coordinate is exactly 0.0, the tap does nothing. Otherwise both are
            // appended as latitude,longitude: 36.75 and 3.06 end the path with "36.75,3.06". If no
            // installed app can handle the view intent, startActivity throws
            // ActivityNotFoundException.
            if (jj != 0.0 && kk != 0.0) {
                val gmmIntentUri = Uri.parse("https://maps.google.com/maps/search/$jj,$kk")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            }
        }

        /*my 我最爱按鈕*/
        favoritePostDialog.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
        favoritePostDialog.setOnClickListener {
            // Passes the collection name, the health id from the arguments, the user id, the
            // seller's merchant_uid and the shown dialog. If this removes the favorite document,
            // the snapshot listener sees the change and rebuilds the list.
            unfollowSeller("HealthFavorite", arguments?.getString("health"), currentUsersId, favoriteSeller.merchant_uid, dialogBuilder)
        }

        /**job 键入查找*/
        val docRef =
            db.collection("job").document(favoriteSeller.sector)
                .collection(favoriteSeller.sector)
                .document(favoriteSeller.job)
        // The job, state and city reads start together and finish in any order. Each fills only
        // its own TextView; a failure just logs and leaves that view as the layout set it. The job
        // path uses sector both as a document id and as a subcollection name:
        // job/{sector}/{sector}/{job}.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same per-language lookup as the title: the field named by the language code
                    // is copied, and a missing field shows as the text "null". If no code matches,
                    // the job text stays as the layout set it.
                    if (language == "ar") {
                        searchJob.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        searchJob.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        searchJob.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        searchJob.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        searchJob.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        searchJob.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        searchJob.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        searchJob.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        searchJob.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        searchJob.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        searchJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchJob.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        searchJob.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        searchJob.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        searchJob.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        searchJob.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        searchJob.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        searchJob.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        searchJob.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        searchJob.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        searchJob.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        searchJob.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        searchJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchJob.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        searchJob.text = document.getString("in").toString()
                    }
                    /** CHANGUAGES ADDITIONAL*/
                    if (language == "uk") {
                        searchJob.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        searchJob.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        searchJob.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        searchJob.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        searchJob.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        searchJob.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        searchJob.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        /**state*/
        val docRef2 = db.collection("maps")
            .document(favoriteSeller.country).collection("state")
            .document(favoriteSeller.state)
        // The state name is read from maps/{country}/state/{state}. The country value is used only
        // as a path segment and is never displayed.
        docRef2.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same per-language selection as the job lookup, writing into the state text.
                    if (language == "ar") {
                        searchState.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        searchState.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        searchState.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        searchState.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        searchState.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        searchState.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        searchState.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        searchState.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        searchState.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        searchState.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        searchState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchState.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        searchState.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        searchState.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        searchState.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        searchState.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        searchState.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        searchState.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        searchState.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        searchState.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        searchState.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        searchState.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        searchState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchState.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        searchState.text = document.getString("in").toString()
                    }
                    /** CHANGUAGES ADDITIONAL*/
                    if (language == "uk") {
                        searchState.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        searchState.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        searchState.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        searchState.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        searchState.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        searchState.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        searchState.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        /**city*/
        val docRef3 = db.collection("maps").document(favoriteSeller.country)
            .collection("state")
            .document(favoriteSeller.state).collection("city")
            .document(favoriteSeller.city)
        // The city path extends the state path with city/{city}, so it depends on the same country
        // and state values as the state lookup, plus the seller's city.
        docRef3.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same per-language selection again, writing into the city text; this read
                    // also runs independently of the other two.
                    if (language == "ar") {
                        searchCity.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        searchCity.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        searchCity.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        searchCity.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        searchCity.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        searchCity.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        searchCity.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        searchCity.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        searchCity.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        searchCity.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        searchCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchCity.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        searchCity.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        searchCity.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        searchCity.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        searchCity.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        searchCity.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        searchCity.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        searchCity.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        searchCity.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        searchCity.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        searchCity.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        searchCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        searchCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        searchCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        searchCity.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        searchCity.text = document.getString("in").toString()
                    }
                    /** CHANGUAGES ADDITIONAL*/
                    if (language == "uk") {
                        searchCity.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        searchCity.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        searchCity.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        searchCity.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        searchCity.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        searchCity.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        searchCity.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**navigate to Appointment*/
    private fun onAppointment(view:View,item: FavoriteItem) {
        // The four navigation helpers differ only in their action id. Each puts the item's uid
        // under currentSellerId and forwards the health argument, so the destination can read both
        // under those keys.
        val bundle = Bundle()
        bundle.putString("currentSellerId", item.uid)

        // A missing health argument is forwarded as the text "null" because of toString(), not as
        // an absent key.
        bundle.putString("health", arguments?.getString("health").toString())
        // view is the long-pressed row from dialogBoxSelection. findNavController walks up from it
        // to the navigation host, so the row has to still be attached when the dialog button is
        // tapped.
        view.findNavController().navigate(R.id.action_healthFavoriteListFragment_to_appointmentHealthFavoriteFragment,bundle)
    }

    /**navigate to Equipment*/
    private fun onEquipment(view:View,item: FavoriteItem) {
        // Same bundle keys as onAppointment; only the destination differs.
        val bundle = Bundle()
        bundle.putString("currentSellerId", item.uid)

        bundle.putString("health", arguments?.getString("health").toString())
        // Uses the equipment action, with the row view again serving as the starting point for
        // finding the controller.
        view.findNavController().navigate(R.id.action_healthFavoriteListFragment_to_equipmentHealthFavoriteFragment,bundle)
    }

    /**navigate to Process*/
    private fun onProcess(view:View,item: FavoriteItem) {
        // Same bundle keys as onAppointment; only the destination differs.
        val bundle = Bundle()
        bundle.putString("currentSellerId", item.uid)

        bundle.putString("health", arguments?.getString("health").toString())
        // Uses the process action, with the same row view and argument rules.
        view.findNavController().navigate(R.id.action_healthFavoriteListFragment_to_processHealthFavoriteFragment,bundle)
    }

    /**navigate to Services*/
    private fun onServices(view:View,item: FavoriteItem) {
        // Same bundle keys as onAppointment; only the destination differs.
        val bundle = Bundle()
        bundle.putString("currentSellerId", item.uid)

        bundle.putString("health", arguments?.getString("health").toString())
        // Uses the services action, with the same row view and argument rules.
        view.findNavController().navigate(R.id.action_healthFavoriteListFragment_to_servicesHealthFavoriteFragment,bundle)
    }
}
