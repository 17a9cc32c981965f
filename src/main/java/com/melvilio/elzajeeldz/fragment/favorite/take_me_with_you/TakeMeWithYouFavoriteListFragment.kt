/*
 * Shows the signed-in user's favourite sellers for one take-me-with-you entry, named by the
 * fragment argument "takeMeWithYou", as a live list. onCreateView starts a Firestore snapshot
 * listener on users/{uid}/TakeMeWithYouFavorite/{argument}/favorite seller. Each snapshot is
 * mapped to FavoriteItem rows and passed to initRecyclerView, which rebuilds the adapter and
 * attaches the tap and long-press handlers. A tap opens a seller dialog whose job, state and city
 * labels are filled by three independent Firestore reads in the global language, and a long press
 * navigates to that seller's list screen. The aFragmentView value set in onStart gates rebuilds,
 * and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Needs a signed-in Firebase user when the object is constructed, and reads the seller scope from
 * the argument "takeMeWithYou". When that argument is absent, every path built with toString()
 * gets the literal segment "null" instead.
 */
class TakeMeWithYouFavoriteListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, so no snapshot may be handled before
     * the layout is inflated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentKitchenFavoriteListBinding

    /**
     * Holds the section of the adapter built by the most recent initRecyclerView call. It is
     * replaced on every snapshot and stays null until the first snapshot arrives.
     */
    private var favoriteSection: Section? = null

    /**
     * Handle of the live query started in onCreateView, kept so that onDestroyView can remove it
     * and stop snapshot callbacks once the view is gone.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Default Firestore instance, created on first use by favoriteListener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once, when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, and the value does not follow later sign-ins or sign-outs.
     * It keys both the favourites path and the unfollow call.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Firebase.firestore returns the same default instance as firestoreInstance, so reads through
     * db and writes through firestoreInstance share one client.
     */
    val db = Firebase.firestore

    /**
     * Created on first use, when a tapped seller has a non-empty image path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }


    /**
     * Marks this screen as the visible one in the shared aFragmentView value. favoriteListener
     * rebuilds the list only while the value equals this exact string, so snapshots that arrive
     * after another screen has overwritten it are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TakeMeWithYouFavoriteListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so it is removed together with the view. It is added
        // disabled (the false argument), and while disabled the dispatcher skips it and back
        // presses fall through to the default handling. Once enabled, it goes to the
        // take-me-with-you favourite screen through the navigation action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_takeMeWithYouFavoriteListFragment_to_takeMeWithYouFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the layout is inflated. This works because Firestore delivers snapshot
        // events asynchronously on the main thread, so the first initRecyclerView call runs after
        // this method has assigned binding.
        favoriteRegistration = favoriteListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentKitchenFavoriteListBinding.inflate(
            inflater, container, false
        )



        return binding .root
    }

    override fun onDestroyView() {
        // Stops the listener before the view is torn down. Otherwise a later snapshot would call
        // initRecyclerView on a stale binding, and requireActivity in the listener could throw
        // after detachment. Clearing the field drops the finished handle, and onCreateView sets a
        // new one if the view is recreated.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Handles a tap on a row and ignores anything that is not a FavoriteItem. It shows the
     * merchant in a short toast and opens a dialog with the seller's name, image, job, state and
     * city, plus buttons to dial, open a map and unfollow. Name and image come from the item
     * itself. Job, state and city arrive later from Firestore, so those labels first show the
     * layout's own texts.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // only the branch for the current language contributes a non-empty part
            val favoriteSellerName = if (language == "ar") { item.favoriteSeller.ar } else { "" } +
                    if (language == "en") { (item.favoriteSeller.en) } else { "" } +
                    if (language == "es") { (item.favoriteSeller.es) } else { "" } +
                    if (language == "fr") { (item.favoriteSeller.fr) } else { "" } +
                    if (language == "pt") { (item.favoriteSeller.pt) } else { "" } +
                    if (language == "zh") { (item.favoriteSeller.zh) } else { "" } +
                    if (language == "hi") { (item.favoriteSeller.hi) } else { "" } +
                    if (language == "fa") { (item.favoriteSeller.fa) } else { "" } +
                    if (language == "de") { (item.favoriteSeller.de) } else { "" } +
                    if (language == "ps") { (item.favoriteSeller.ps) } else { "" } +
                    if (language == "tr") { (item.favoriteSeller.tr) } else { "" } +
                    if (language == "bn") { (item.favoriteSeller.bn) } else { "" } +
                    if (language == "ru") { (item.favoriteSeller.ru) } else { "" } +
                    if (language == "ja") { (item.favoriteSeller.ja) } else { "" } +
                    if (language == "jv") { (item.favoriteSeller.jv) } else { "" } +
                    if (language == "ms") { (item.favoriteSeller.ms) } else { "" } +
                    if (language == "pa") { (item.favoriteSeller.pa) } else { "" } +
                    if (language == "vi") { (item.favoriteSeller.vi) } else { "" } +
                    if (language == "it") { (item.favoriteSeller.it) } else { "" } +
                    if (language == "ur") { (item.favoriteSeller.ur) } else { "" } +
                    if (language == "in") { (item.favoriteSeller.ind) } else { "" } +
                    if (language == "am") { (item.favoriteSeller.am) } else { "" } +
                    if (language == "sw") { (item.favoriteSeller.sw) } else { "" } +
                    if (language == "ko") { (item.favoriteSeller.ko) } else { "" } +
                    if (language == "uk") { (item.favoriteSeller.uk) } else { "" } +
                    if (language == "sq") { (item.favoriteSeller.sq) } else { "" } +
                    if (language == "pl") { (item.favoriteSeller.pl) } else { "" } +
                    if (language == "el") { (item.favoriteSeller.el) } else { "" } +
                    if (language == "th") { (item.favoriteSeller.th) } else { "" } +
                    if (language == "ta") { (item.favoriteSeller.ta) } else { "" } +
                    if (language == "te") { (item.favoriteSeller.te) } else { "" } +
                    if (language == "mr") { (item.favoriteSeller.mr) } else { "" }

            // The toast shows the merchant field, not the language-specific name chosen above.
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_SHORT
            ).show()

            val inflater = LayoutInflater.from(context)
            // Inflated with a null parent because the AlertDialog takes ownership of the view. All
            // lookups below search this dialog view, not the fragment's layout.
            val dialogView = inflater.inflate(R.layout.dialog_box_main_information, null)

            // dialog result
            val dialogResult = AlertDialog.Builder(context).apply {
                // show() at the end of this builder displays the dialog at once and returns it.
                // The Ok and unfollow handlers keep that returned reference so they can dismiss
                // it.
                setView(dialogView)
                setTitle(item.favoriteSeller.merchant)
            }.show()

            // dialog information
            val dialogMainInformationName: TextView = dialogView
                .findViewById(R.id.textDialogMainInformationName)

            // Filled later by the read on maps/{country}/state/{state}.
            val dialogMainInformationState: TextView = dialogView
                .findViewById(R.id.textDialogMainInformationState)

            // Filled later by the read on the city subcollection under the seller's state
            // document.
            val dialogMainInformationCity: TextView = dialogView
                .findViewById(R.id.textDialogMainInformationCity)

            // Filled later by the read on the job collection, using the seller's sector and job.
            val dialogMainInformationJob: TextView = dialogView
                .findViewById(R.id.textDialogMainInformationJob)

            val dialogMainInformationImage: ImageView = dialogView
                .findViewById(R.id.imageDialogMainInformation)


            // The Ok button only dismisses the dialog and changes no data.
            val dialogMainInformationOk: Button = dialogView
                .findViewById(R.id.btnDialogMainInformationOk)

            val dialogMainInformationLocation: FloatingActionButton = dialogView
                .findViewById(R.id.btnDialogMainInformationLocation)

            val dialogMainInformationFavorite: FloatingActionButton = dialogView
                .findViewById(R.id.btnDialogMainInformationFavorite)

            val dialogMainInformationPhone: FloatingActionButton = dialogView
                .findViewById(R.id.btnDialogMainInformationPhone)

            // A non-empty image value is treated as a path inside the default Firebase Storage
            // bucket, and Glide shows image_ss until the download finishes. An empty value skips
            // Storage entirely and sets the same drawable directly.
            if (item.favoriteSeller.image.isNotEmpty()){
                //create a storage reference
                val storageRef = storageInstance
                    .getReference(item.favoriteSeller.image)
                GlideApp.with(requireContext())
                    .load(storageRef)  // Pass Firebase Storage Ref
                    // define a placeholder image here to show until
                    // the download is complete
                    .placeholder(R.drawable.image_ss)
                    .into(dialogMainInformationImage)
            } else {
                dialogMainInformationImage
                    .setImageResource(R.drawable.image_ss)
            }

            // The name picked above is the seller's field for the current language code. For
            // example, language "fr" gives favoriteSeller.fr and every other part contributes "".
            // The code "in" reads the field ind, and a code outside the list yields an empty name.
            dialogMainInformationName.text = favoriteSellerName

            dialogMainInformationPhone.setOnClickListener {
                val phoneNumber = item.favoriteSeller.phone


                val intent = Intent(Intent.ACTION_DIAL)
                // Uri.encode percent-escapes characters that would otherwise change the URI, so
                // "+213 555" becomes "tel:%2B213%20555". ACTION_DIAL only opens the dialer with
                // the number filled in and does not place the call, so no call permission is
                // needed.
                val uriString = "tel:" + Uri.encode(phoneNumber)
                intent.data = Uri.parse(uriString)

                // startActivity raises ActivityNotFoundException when no installed app handles
                // ACTION_DIAL.
                startActivity(intent)

            }

            // Dismisses the dialog returned by show(). Firestore reads still pending may complete
            // afterwards and write into the labels of the closed dialog.
            dialogMainInformationOk.setOnClickListener {
                dialogResult.dismiss()
            }

            dialogMainInformationLocation.setOnClickListener {
                val sellerLatitude = item.favoriteSeller.latitudeVar
                val sellerLongitude = item.favoriteSeller.longitudeVar

                // A coordinate of exactly 0.0 counts as unset, and the button does nothing unless
                // both values are non-zero. For example, latitude 36.75 with longitude 3.06 opens
                // the map, while 36.75 with 0.0 is ignored.
                if (sellerLatitude != 0.0 && sellerLongitude != 0.0) {
                    // The coordinates use Kotlin's default Double formatting, so 36.75 and 3.06
                    // give .../maps/search/36.75,3.06. ACTION_VIEW lets a browser or map app
                    // handle the https link.
                    val mapIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://maps.google.com/maps/search/$sellerLatitude,$sellerLongitude"
                        )
                    )

                    startActivity(mapIntent)
                }
            }

            dialogMainInformationFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            // The arguments line up with the path that favoriteListener reads: the
            // "TakeMeWithYouFavorite" collection, the same "takeMeWithYou" argument, the signed-in
            // user id and the row's uid. The open dialog is passed along as well. Unlike the
            // listener, the argument is passed here without toString(), so an absent argument
            // arrives as null rather than "null".
            dialogMainInformationFavorite.setOnClickListener {
                unfollowSeller("TakeMeWithYouFavorite", arguments?.getString("takeMeWithYou"), currentUsersId, item.uid, dialogResult)
            }

            // Job names live at job/{sector}/{sector}/{job}, where the sector value is both the
            // document id and the name of its subcollection. For example, sector "food" and job
            // "cook" read job/food/food/cook. The document holds one string field per language
            // code.
            val itemsJob = db.collection("job")
                .document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)
            // The read completes asynchronously. Its success callback sets the job label only when
            // the document exists and a branch matches the current language.
            itemsJob.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist","Document Snapshot Data: ${document.data}")

                        // Each check compares the global language code with one field name and
                        // copies that field into the label. getString returns null for a missing
                        // or non-string field, and toString() then shows the text "null". A code
                        // with no branch leaves the layout text in place. Unlike the name lookup,
                        // the code "in" here reads a field named "in", not "ind".
                        if (language == "ar") {
                            dialogMainInformationJob
                                .text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogMainInformationJob
                                .text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogMainInformationJob
                                .text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogMainInformationJob
                                .text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogMainInformationJob
                                .text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogMainInformationJob
                                .text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogMainInformationJob
                                .text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogMainInformationJob
                                .text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogMainInformationJob
                                .text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dialogMainInformationJob
                                .text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationJob
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationJob
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationJob
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationJob
                                .text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            dialogMainInformationJob
                                .text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogMainInformationJob
                                .text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogMainInformationJob
                                .text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogMainInformationJob
                                .text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogMainInformationJob
                                .text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogMainInformationJob
                                .text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogMainInformationJob
                                .text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogMainInformationJob
                                .text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dialogMainInformationJob
                                .text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogMainInformationJob
                                .text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationJob
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationJob
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationJob
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationJob
                                .text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dialogMainInformationJob
                                .text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogMainInformationJob
                                .text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogMainInformationJob
                                .text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogMainInformationJob
                                .text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogMainInformationJob
                                .text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogMainInformationJob
                                .text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogMainInformationJob
                                .text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogMainInformationJob
                                .text = document.getString("pl").toString()
                        }
                    } else {
                        // This branch is reached when the snapshot is null or the document does
                        // not exist.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State names are read from maps/{country}/state/{state}. The document holds one
            // string field per language code and is copied with the same per-language checks as
            // the job lookup.
            val stateSnapshot = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
            // The job, state and city reads run concurrently and may finish in any order. Each one
            // writes only its own label, so their completion order does not affect the result.
            stateSnapshot.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist","Document Snapshot Data: ${document.data}")

                        // The same rules apply here: a missing language field shows as "null", and
                        // an unmatched language code leaves the label untouched.
                        if (language == "ar") {
                            dialogMainInformationState
                                .text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogMainInformationState
                                .text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogMainInformationState
                                .text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogMainInformationState
                                .text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogMainInformationState
                                .text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogMainInformationState
                                .text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogMainInformationState
                                .text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogMainInformationState
                                .text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogMainInformationState
                                .text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dialogMainInformationState
                                .text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationState
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationState
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationState
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationState
                                .text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            dialogMainInformationState
                                .text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogMainInformationState
                                .text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogMainInformationState
                                .text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogMainInformationState
                                .text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogMainInformationState
                                .text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogMainInformationState
                                .text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogMainInformationState
                                .text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogMainInformationState
                                .text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dialogMainInformationState
                                .text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogMainInformationState
                                .text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationState
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationState
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationState
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationState
                                .text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dialogMainInformationState
                                .text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogMainInformationState
                                .text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogMainInformationState
                                .text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogMainInformationState
                                .text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogMainInformationState
                                .text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogMainInformationState
                                .text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogMainInformationState
                                .text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogMainInformationState
                                .text = document.getString("pl").toString()
                        }
                    } else {
                        // A missing state document only produces a log entry, and the state label
                        // keeps its layout text.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City documents sit one level below the state document. For example, country "c1",
            // state "s1" and city "t1" read maps/c1/state/s1/city/t1, which again holds one string
            // field per language code.
            val citySnapshot = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
                .collection("city")
                .document(item.favoriteSeller.city)
            // A failed read is only logged, and the city label keeps its layout text. A success
            // fills it by the same language-code checks as the state label.
            citySnapshot.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        Log.d("exist","Document Snapshot Data: ${document.data}")

                        if (language == "ar") {
                            dialogMainInformationCity
                                .text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            dialogMainInformationCity
                                .text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            dialogMainInformationCity
                                .text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            dialogMainInformationCity
                                .text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            dialogMainInformationCity
                                .text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            dialogMainInformationCity
                                .text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            dialogMainInformationCity
                                .text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            dialogMainInformationCity
                                .text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            dialogMainInformationCity
                                .text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            dialogMainInformationCity
                                .text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationCity
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationCity
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationCity
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationCity
                                .text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            dialogMainInformationCity
                                .text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            dialogMainInformationCity
                                .text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            dialogMainInformationCity
                                .text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            dialogMainInformationCity
                                .text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            dialogMainInformationCity
                                .text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            dialogMainInformationCity
                                .text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            dialogMainInformationCity
                                .text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            dialogMainInformationCity
                                .text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            dialogMainInformationCity
                                .text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            dialogMainInformationCity
                                .text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            dialogMainInformationCity
                                .text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            dialogMainInformationCity
                                .text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            dialogMainInformationCity
                                .text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            dialogMainInformationCity
                                .text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            dialogMainInformationCity
                                .text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            dialogMainInformationCity
                                .text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            dialogMainInformationCity
                                .text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            dialogMainInformationCity
                                .text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            dialogMainInformationCity
                                .text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            dialogMainInformationCity
                                .text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            dialogMainInformationCity
                                .text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            dialogMainInformationCity
                                .text = document.getString("pl").toString()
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
     * On a FavoriteItem, a long press shows the merchant in a long toast and opens the seller's
     * list screen, passing the same "takeMeWithYou" value plus the row's uid as "currentSellerId".
     * Returning true marks the event as handled. Other item types return false, leaving the long
     * press unconsumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_LONG
            ).show()


            val bundle = Bundle()
            // toString() turns a missing argument into the string "null". That matches the path
            // segment favoriteListener uses in the same case, so the next screen receives the same
            // value.
            bundle.putString("takeMeWithYou",
                arguments?.getString("takeMeWithYou").toString()
            )

            bundle.putString("currentSellerId",  item.uid)

            // findNavController walks up from the long-pressed row's view to the hosting
            // NavController.
            view.findNavController().navigate(
                R.id.action_takeMeWithYouFavoriteListFragment_to_listTakeMeWithYouFavoriteFragment,
                bundle
            )

            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Starts a real-time listener on this user's favourite sellers for the current "takeMeWithYou"
     * argument and returns its registration, which the caller owns and must remove. On every
     * change, onListen receives the full current list rather than a diff. When the collection is
     * empty, that list is empty and the RecyclerView is cleared.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("TakeMeWithYouFavorite")
            .document(arguments?.getString("takeMeWithYou")
                .toString())
            .collection("favorite seller")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // When listening fails, Firestore passes the error in e. The event is logged
                    // and the displayed list stays as it was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // The list is rebuilt only while aFragmentView names this screen. A snapshot that
                // arrives while another screen holds the value is skipped entirely, and the list
                // refreshes again only with the next snapshot after onStart has restored the
                // value.
                if (aFragmentView == "TakeMeWithYouFavoriteListFragment") {
                    // Rows are collected in the order of the snapshot's documents.
                    val item = mutableListOf<Item>()

                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The Firestore document id, not a field, identifies the row and is passed
                        // as the first FavoriteItem argument. For example, a document "abc" under
                        // favorite seller yields a row built with "abc".
                        val currentUniqueId = it.id
                        // toObject copies the document fields onto a Favorite, and a document
                        // whose result is null is skipped. requireActivity throws when the
                        // fragment is detached, which is why the registration is removed in
                        // onDestroyView.
                        it.toObject(Favorite::class.java)?.let { currentSeller ->
                            item.add(
                                FavoriteItem(
                                    currentUniqueId, currentSeller,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Hands the finished list to the callback, which is initRecyclerView when
                    // started from onCreateView.
                    onListen(item)
                }




            }
    }

    /**
     * Replaces the RecyclerView's layout manager and adapter on every call, so each snapshot
     * redraws the whole list from a new Section rather than updating the previous one. With a
     * fresh LinearLayoutManager, the scroll position starts again at the top.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.favoriteKitchenListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val bankGroupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                favoriteSection = Section(item)
                // The !! cannot fail here because the section was assigned on the line before.
                add(favoriteSection!!)
                // Listeners are attached to each new adapter because the previous adapter,
                // together with its listeners, is discarded.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

            adapter = bankGroupAdapter
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. It returns
     * false when there is no active network, because getNetworkCapabilities(null) returns null.
     * Only the transport type is checked, not whether the internet is actually reachable.
     */
    fun isNetworkAvailable(): Boolean {
        // When the fragment is not attached, context is null and the cast to ConnectivityManager
        // throws. Querying network state needs the ACCESS_NETWORK_STATE permission.
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities require API level 23 or later.
        val connectivityInformation = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork)
        return connectivityInformation != null && (connectivityInformation.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                connectivityInformation.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                connectivityInformation.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }




}
