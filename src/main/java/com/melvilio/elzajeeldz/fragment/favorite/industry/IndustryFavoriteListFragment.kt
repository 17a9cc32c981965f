/*
 * Shows the signed-in user's favorite sellers for one industry, where the industry id comes from
 * the "industry" argument. A tapped seller opens a details dialog, and a long-pressed seller leads
 * to a further list. onCreateView registers a Firestore snapshot listener on the user's favorites
 * for that industry. Each snapshot becomes a list of FavoriteItem rows, which initRecyclerView
 * installs in a fresh adapter, and onDestroyView removes the listener. onStart writes the shared
 * aFragmentView marker, and the listener only rebuilds the list while that marker still names this
 * fragment. Localized text for the title, seller name, job, state and city is chosen by comparing
 * the shared language code against a fixed set of codes.
 */
package com.melvilio.elzajeeldz.fragment.favorite.industry

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Expects a string argument under "industry". The same value is used as the header document id, as
 * a segment of the favorites path, in the unfollow call, and in the bundle passed on by a long
 * press.
 */
class IndustryFavoriteListFragment : Fragment() {

    /**
     * Assigned in onCreateView. initRecyclerView reads it, so that method must only run after the
     * view has been inflated.
     */
    private lateinit var binding: FragmentIndustryFavoriteListBinding

    /**
     * Replaced on every snapshot by initRecyclerView. Reading it before the first snapshot arrives
     * throws UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var favoriteSection: Section

    /**
     * Holds the live snapshot listener created in onCreateView. It is set back to null in
     * onDestroyView, so the next view creation starts from an empty slot.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Created on first use, which is the first favoriteListener call. It is the default Firestore
     * instance.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment object is constructed. The `!!` throws NullPointerException if
     * no user is signed in at that moment, so the fragment may only be created after sign-in. The
     * uid stays fixed for the fragment's lifetime.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so `db` and firestoreInstance reach the same database.
     */
    val db = Firebase.firestore
    /**
     * Used here only to turn a seller's image path into a StorageReference that Glide loads into
     * the dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from another screen. This re-claims the shared
        // marker that the snapshot listener compares against before touching the list.
        aFragmentView = "IndustryFavoriteListFragment"
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header document id is the industry argument. If the argument is absent, `toString()`
        // on null produces the string "null", and that id is read instead.
        val header = db.collection("industry")
            .document(arguments?.getString("industry").toString())

        // The read is asynchronous, so the title changes only after it succeeds. A failure is only
        // logged and leaves the previous title in place.
        header.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Kept as the title when the language code matches none of the codes below.
                    // When a code matches but its field is missing, getString returns null and
                    // `toString()` turns it into the text "null". For example, language "fr" with
                    // field fr set sets the title to that field's value.
                    var text = "Country"

                    // The checks run one after another with no else. Because language holds a
                    // single value, at most one distinct code can match, so their order has no
                    // effect on the result.
                    if (language == "ar") {
                        text = document.getString("ar").toString()
                    }

                    if (language == "en") {
                        text = document.getString("en").toString()
                    }

                    if (language == "es") {
                        text = document.getString("es").toString()
                    }

                    if (language == "fr") {
                        text = document.getString("fr").toString()
                    }

                    if (language == "pt") {
                        text = document.getString("pt").toString()
                    }

                    if (language == "zh") {
                        text = document.getString("zh").toString()
                    }

                    if (language == "hi") {
                        text = document.getString("hi").toString()
                    }

                    if (language == "fa") {
                        text = document.getString("fa").toString()
                    }

                    if (language == "it") {
                        text = document.getString("it").toString()
                    }

                    if (language == "vi") {
                        text = document.getString("vi").toString()
                    }

                    if (language == "jv") {
                        text = document.getString("jv").toString()
                    }

                    if (language == "pa") {
                        text = document.getString("pa").toString()
                    }

                    if (language == "bn") {
                        text = document.getString("bn").toString()
                    }

                    if (language == "ru") {
                        text = document.getString("ru").toString()
                    }

                    if (language == "ja") {
                        text = document.getString("ja").toString()
                    }

                    if (language == "tr") {
                        text = document.getString("tr").toString()
                    }

                    if (language == "de") {
                        text = document.getString("de").toString()
                    }

                    if (language == "ps") {
                        text = document.getString("ps").toString()
                    }

                    if (language == "ur") {
                        text = document.getString("ur").toString()
                    }

                    if (language == "ms") {
                        text = document.getString("ms").toString()
                    }

                    if (language == "th") {
                        text = document.getString("th").toString()
                    }

                    if (language == "te") {
                        text = document.getString("te").toString()
                    }

                    if (language == "ta") {
                        text = document.getString("ta").toString()
                    }

                    if (language == "mr") {
                        text = document.getString("mr").toString()
                    }

                    // The code "in" reads the Firestore field named "in". The seller-name lookup
                    // in onItemClick maps the same code to the property ind instead.
                    if (language == "in") {
                        text = document.getString("in").toString()
                    }

                    if (language == "uk") {
                        text = document.getString("uk").toString()
                    }

                    if (language == "am") {
                        text = document.getString("am").toString()
                    }

                    if (language == "sw") {
                        text = document.getString("sw").toString()
                    }

                    if (language == "ko") {
                        text = document.getString("ko").toString()
                    }

                    if (language == "el") {
                        text = document.getString("el").toString()
                    }

                    if (language == "sq") {
                        text = document.getString("sq").toString()
                    }

                    if (language == "pl") {
                        text = document.getString("pl").toString()
                    }

                    // The read completes asynchronously. If the fragment is no longer attached to
                    // an AppCompatActivity here, the title is simply not set.
                    val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // A null action bar, for example when the host activity has none, leaves the
                    // title unchanged without throwing.
                    supportActionBar?.title = text
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Replaces the default back behaviour with a navigation to the industry favorites screen.
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and does not act on a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner)
        {
            // Finds the NavController through the view passed to onViewCreated, which is the
            // fragment's root view.
            view.findNavController()
                .navigate(R.id.action_industryFavoriteListFragment_to_industryFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before the binding is inflated. Firestore delivers snapshot
        // callbacks asynchronously on the main thread, so binding is already assigned when the
        // first snapshot reaches initRecyclerView. onDestroyView removes each registration, which
        // keeps at most one active per view.
        favoriteRegistration = favoriteListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentIndustryFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks after the view is gone. Without this,
        // the listener would keep rebuilding the list against the binding of a destroyed view.
        favoriteRegistration?.remove()
        // Cleared so that a second onDestroyView, or a new onCreateView, never touches an already
        // removed registration.
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{uid}/IndustryFavorite/{industry}/favorite seller, where each document is
     * one followed seller and its id is that seller's uid. onListen receives the complete current
     * list on every change, not a difference from the previous one.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("IndustryFavorite")
            .document(arguments?.getString("industry").toString())
            .collection("favorite seller")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->

                if (firebaseFirestoreException != null) {
                    // On a listener error, the rows already on screen are left as they are and
                    // nothing is shown or logged.
                    return@addSnapshotListener
                }

                // Only refresh the list while this fragment is the one on screen
                if (aFragmentView == "IndustryFavoriteListFragment") {

                    // Snapshots dropped by the marker check are not replayed. The list catches up
                    // on the next change, or when a recreated view registers a new listener, whose
                    // first snapshot carries the whole collection.
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the row's uid. It is later sent as
                        // currentSellerId on a long press and as the seller to unfollow from the
                        // dialog.
                        val uid = it.id
                        // A null result from toObject is skipped, so the list can hold fewer rows
                        // than there are documents.
                        it.toObject(Favorite::class.java)?.let { reservedSeller ->
                            items.add(FavoriteItem(uid, reservedSeller, requireActivity()))
                        }
                    }
                    // For example, three seller documents produce three rows. An empty collection
                    // produces an empty list, which still replaces the adapter and clears the
                    // screen.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, Section and adapter on every call instead of updating the
     * existing ones, so nothing from the previous snapshot's adapter is reused.
     */
    fun initRecyclerView(item: List<Item>?) {

        binding.favoriteIndustryListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            // The single group in the adapter. The field always points at the Section built from
            // the latest snapshot.
            favoriteSection = Section(item)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                add(favoriteSection)
                // onItemClick and onItemLongClick are property initializers that run when the
                // fragment is constructed. They are therefore set before any snapshot can call
                // this method, even though they are declared further down.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Long-pressing a seller row shows the merchant name and opens that seller's list for the same
     * industry.
     */
    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    private val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is FavoriteItem) {

            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()

            // Carries the industry unchanged, so a missing argument is passed on as the text
            // "null". The row's uid is sent as currentSellerId.
            val stockId: Bundle = Bundle()
            stockId.putString("industry", arguments?.getString("industry").toString())
            stockId.putString("currentSellerId", item.uid)

            view.findNavController()
                .navigate(
                    R.id.action_industryFavoriteListFragment_to_listIndustryFavoriteFragment,
                    stockId
                )

            // Returning true marks the long press as handled, so the ordinary click does not also
            // fire for the same gesture.
            return@OnItemLongClickListener true
        } else {
            // Rows that are not FavoriteItem are left to default handling by returning false.
            return@OnItemLongClickListener false
        }
    }

    /**
     * Shows a details dialog for the tapped seller. The localized name is filled in at once, while
     * job, state and city are filled in by three separate Firestore reads as each one completes.
     */
    private val onItemClick = OnItemClickListener { item, _ ->

        if (item is FavoriteItem) {

            // Stays empty when the language code matches none of the checks below. In that case
            // the dialog's name line shows no text.
            var nameText = ""

            if (language == "ar") {
                nameText = item.favoriteSeller.ar
            }

            if (language == "en") {
                nameText = item.favoriteSeller.en
            }

            if (language == "es") {
                nameText = item.favoriteSeller.es
            }

            if (language == "fr") {
                nameText = item.favoriteSeller.fr
            }

            if (language == "pt") {
                nameText = item.favoriteSeller.pt
            }

            if (language == "zh") {
                nameText = item.favoriteSeller.zh
            }

            if (language == "hi") {
                nameText = item.favoriteSeller.hi
            }

            if (language == "fa") {
                nameText = item.favoriteSeller.fa
            }

            if (language == "de") {
                nameText = item.favoriteSeller.de
            }

            if (language == "ps") {
                nameText = item.favoriteSeller.ps
            }

            if (language == "tr") {
                nameText = item.favoriteSeller.tr
            }

            if (language == "bn") {
                nameText = item.favoriteSeller.bn
            }

            if (language == "ru") {
                nameText = item.favoriteSeller.ru
            }

            if (language == "ja") {
                nameText = item.favoriteSeller.ja
            }

            if (language == "jv") {
                nameText = item.favoriteSeller.jv
            }

            if (language == "ms") {
                nameText = item.favoriteSeller.ms
            }

            if (language == "pa") {
                nameText = item.favoriteSeller.pa
            }

            if (language == "vi") {
                nameText = item.favoriteSeller.vi
            }

            if (language == "it") {
                nameText = item.favoriteSeller.it
            }

            if (language == "ur") {
                nameText = item.favoriteSeller.ur
            }

            // The language code "in" reads the property ind here. The Firestore lookups in this
            // file read a field named "in" instead.
            if (language == "in") {
                nameText = item.favoriteSeller.ind
            }

            if (language == "am") {
                nameText = item.favoriteSeller.am
            }

            if (language == "sw") {
                nameText = item.favoriteSeller.sw
            }

            if (language == "ko") {
                nameText = item.favoriteSeller.ko
            }

            if (language == "uk") {
                nameText = item.favoriteSeller.uk
            }

            if (language == "sq") {
                nameText = item.favoriteSeller.sq
            }

            if (language == "pl") {
                nameText = item.favoriteSeller.pl
            }

            if (language == "el") {
                nameText = item.favoriteSeller.el
            }

            if (language == "th") {
                nameText = item.favoriteSeller.th
            }

            if (language == "ta") {
                nameText = item.favoriteSeller.ta
            }

            if (language == "te") {
                nameText = item.favoriteSeller.te
            }

            if (language == "mr") {
                nameText = item.favoriteSeller.mr
            }

            // The short toast shows the merchant, which is also used as the dialog title. The name
            // line below carries the localized name instead.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()

            // Inflated without a parent because the AlertDialog hosts the view. Every control
            // below is looked up inside this one view.
            val dialogMainInformationView =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val dialogName: TextView =
                dialogMainInformationView.findViewById(R.id.textDialogMainInformationName)
            val dialogPCState: TextView =
                dialogMainInformationView.findViewById(R.id.textDialogMainInformationState)
            val dialogCity: TextView =
                dialogMainInformationView.findViewById(R.id.textDialogMainInformationCity)
            val dialogJob: TextView =
                dialogMainInformationView.findViewById(R.id.textDialogMainInformationJob)
            val image: ImageView =
                dialogMainInformationView.findViewById(R.id.imageDialogMainInformation)
            val btnCancel: Button =
                dialogMainInformationView.findViewById(R.id.btnDialogMainInformationOk)
            val btnLocation: FloatingActionButton =
                dialogMainInformationView.findViewById(R.id.btnDialogMainInformationLocation)
            val btnFavorite: FloatingActionButton =
                dialogMainInformationView.findViewById(R.id.btnDialogMainInformationFavorite)
            val btnCall: FloatingActionButton =
                dialogMainInformationView.findViewById(R.id.btnDialogMainInformationPhone)

            // The merchant string is the title, independent of the language code.
            val mAlertDialog =
                AlertDialog.Builder(context).setView(dialogMainInformationView)
                    .setTitle(item.favoriteSeller.merchant)
            // show() returns the AlertDialog itself. It is kept so that the cancel button can
            // dismiss it and so that unfollowSeller receives the open dialog.
            val mAlertDialogBox = mAlertDialog.show()

            // The image field is treated as a Storage path. An empty path shows the placeholder
            // directly without touching Storage. Otherwise the placeholder is shown until Glide
            // finishes loading.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            dialogName.text = nameText

            btnCall.setOnClickListener {
                val convertedPhoneNum = item.favoriteSeller.phone
                // Uri.encode escapes characters such as '+' and spaces, so "+1 555" becomes
                // "tel:%2B1%20555". ACTION_DIAL opens the dialer with the number filled in,
                // without placing the call.
                val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(convertedPhoneNum)))
                startActivity(i)
            }

            btnCancel.setOnClickListener {
                mAlertDialogBox.dismiss()
            }

            btnLocation.setOnClickListener {
                val convertedLatitude = item.favoriteSeller.latitudeVar
                val convertedLongitude = item.favoriteSeller.longitudeVar

                // A coordinate of exactly 0.0 on either axis counts as unset, and the tap then
                // does nothing. For example, latitude 36.75 and longitude 3.05 give a search path
                // ending in "36.75,3.05".
                if (convertedLatitude != 0.0 && convertedLongitude != 0.0) {
                    val mapSearchSeller =
                        "https://maps.google.com/maps/search/$convertedLatitude,$convertedLongitude"
                    val mapIntentSearchSeller = Intent(Intent.ACTION_VIEW, Uri.parse(mapSearchSeller))
                    startActivity(mapIntentSearchSeller)
                }
            }

            btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            btnFavorite.setOnClickListener {
                // Passes the same collection name, industry id and seller uid that locate this
                // favorite in favoriteListener's path, together with the open dialog.
                unfollowSeller("IndustryFavorite", arguments?.getString("industry"), currentUsersId, item.uid, mAlertDialogBox)
            }

            // The sector value is used twice, once as the document id and once as the
            // subcollection name, before the job id selects the document.
            val jobReference =
                db.collection("job").document(item.favoriteSeller.sector)
                    .collection(item.favoriteSeller.sector).document(item.favoriteSeller.job)

            // Runs asynchronously and fills dialogJob whenever it completes. If the language code
            // matches nothing below, the job line keeps the text defined in the layout.
            jobReference.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Uses the same code-to-field choice as the title. A matched code whose
                        // field is missing shows "null".
                        if (language == "ar") {
                            dialogJob.text = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            dialogJob.text = document.getString("en").toString()
                        }

                        if (language == "es") {
                            dialogJob.text = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            dialogJob.text = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            dialogJob.text = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            dialogJob.text = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            dialogJob.text = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            dialogJob.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            dialogJob.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            dialogJob.text = document.getString("vi").toString()
                        }

                        if (language == "th") {
                            dialogJob.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogJob.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogJob.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogJob.text = document.getString("mr").toString()
                        }

                        if (language == "jv") {
                            dialogJob.text = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            dialogJob.text = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            dialogJob.text = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            dialogJob.text = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            dialogJob.text = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            dialogJob.text = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            dialogJob.text = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            dialogJob.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogJob.text = document.getString("ur").toString()
                        }

                        if (language == "ms") {
                            dialogJob.text = document.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogJob.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogJob.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogJob.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogJob.text = document.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogJob.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            dialogJob.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            dialogJob.text = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            dialogJob.text = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            dialogJob.text = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            dialogJob.text = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            dialogJob.text = document.getString("sq").toString()
                        }

                        if (language == "pl") {
                            dialogJob.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The state document is maps/{country}/state/{state}, taken from the seller's own
            // country and state ids.
            val docRef2 =
                db.collection("maps").document(item.favoriteSeller.country)
                    .collection("state").document(item.favoriteSeller.state)

            // Writes only dialogPCState. If the read fails, the state line keeps its layout text
            // and the failure is only logged.
            docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        if (language == "ar") {
                            dialogPCState.text = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            dialogPCState.text = document.getString("en").toString()
                        }

                        if (language == "es") {
                            dialogPCState.text = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            dialogPCState.text = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            dialogPCState.text = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            dialogPCState.text = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            dialogPCState.text = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            dialogPCState.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            dialogPCState.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            dialogPCState.text = document.getString("vi").toString()
                        }

                        if (language == "th") {
                            dialogPCState.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogPCState.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogPCState.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogPCState.text = document.getString("mr").toString()
                        }

                        if (language == "jv") {
                            dialogPCState.text = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            dialogPCState.text = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            dialogPCState.text = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            dialogPCState.text = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            dialogPCState.text = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            dialogPCState.text = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            dialogPCState.text = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            dialogPCState.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogPCState.text = document.getString("ur").toString()
                        }

                        if (language == "ms") {
                            dialogPCState.text = document.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogPCState.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogPCState.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogPCState.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogPCState.text = document.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogPCState.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            dialogPCState.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            dialogPCState.text = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            dialogPCState.text = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            dialogPCState.text = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            dialogPCState.text = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            dialogPCState.text = document.getString("sq").toString()
                        }

                        if (language == "pl") {
                            dialogPCState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city document is nested under the state, so a city is found only when the
            // seller's country, state and city ids all match existing documents.
            val docRef3 =
                db.collection("maps").document(item.favoriteSeller.country)
                    .collection("state").document(item.favoriteSeller.state)
                    .collection("city").document(item.favoriteSeller.city)

            // The job, state and city reads all start before any completes and run in no fixed
            // order. Each callback writes only its own TextView, so the completion order does not
            // matter.
            docRef3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        if (language == "ar") {
                            dialogCity.text = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            dialogCity.text = document.getString("en").toString()
                        }

                        if (language == "es") {
                            dialogCity.text = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            dialogCity.text = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            dialogCity.text = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            dialogCity.text = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            dialogCity.text = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            dialogCity.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            dialogCity.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            dialogCity.text = document.getString("vi").toString()
                        }

                        if (language == "th") {
                            dialogCity.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogCity.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogCity.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogCity.text = document.getString("mr").toString()
                        }

                        if (language == "jv") {
                            dialogCity.text = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            dialogCity.text = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            dialogCity.text = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            dialogCity.text = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            dialogCity.text = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            dialogCity.text = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            dialogCity.text = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            dialogCity.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            dialogCity.text = document.getString("ur").toString()
                        }

                        if (language == "ms") {
                            dialogCity.text = document.getString("ms").toString()
                        }

                        if (language == "th") {
                            dialogCity.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            dialogCity.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            dialogCity.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            dialogCity.text = document.getString("mr").toString()
                        }

                        if (language == "in") {
                            dialogCity.text = document.getString("in").toString()
                        }

                        if (language == "uk") {
                            dialogCity.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            dialogCity.text = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            dialogCity.text = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            dialogCity.text = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            dialogCity.text = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            dialogCity.text = document.getString("sq").toString()
                        }

                        if (language == "pl") {
                            dialogCity.text = document.getString("pl").toString()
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

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * Having no active network yields null capabilities and therefore false. It must be called
     * while the fragment is attached, because the non-null cast of a null context throws.
     */
    fun isNetworkAvailable(): Boolean {
        val manager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null for a null activeNetwork, and the null check below
        // covers that case.
        val networkCapabilities =
            manager.getNetworkCapabilities(manager.activeNetwork)

        // Any one of the three transports is enough. A network that reports none of them returns
        // false even though it is connected.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
