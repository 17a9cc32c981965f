/*
 * Shows the signed-in user's favorite sellers for one transport type, given as the "transportType"
 * argument, and lets the user inspect each seller or open it. onCreateView attaches a Firestore
 * snapshot listener to the user's favorites subcollection. Each snapshot becomes a list of
 * FavoriteItem rows, which initRecyclerView turns into a fresh adapter. onViewCreated reads the
 * transport document once to set a localized action-bar title. A tap opens a details dialog whose
 * job, state and city lines are filled by three separate reads, and a long press navigates onward
 * with the type and the seller id. onStart writes the shared aFragmentView marker, which the
 * listener checks before it touches the list, and onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.transport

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
import com.melvilio.elzajeeldz.databinding.FragmentTransportFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem

/**
 * Holds at most one snapshot listener, in favoriteRegistration. The listener is replaced in
 * onCreateView and removed in onDestroyView, so it lives as long as the view rather than the whole
 * fragment object.
 */
class TransportFavoriteListFragment : Fragment() {

    /**
     * Lazily obtained default Firestore instance, used only by favoriteListener. db below reaches
     * the same default instance through the ktx property and serves the one-shot reads.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, when the fragment object is constructed. The !! throws if no user is signed in,
     * so this screen must only be reached after sign-in. The id is the users document key for the
     * listener and is also passed to unfollowSeller.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db = Firebase.firestore
    private lateinit var binding: FragmentTransportFavoriteListBinding
    /**
     * Created on first use, which is the first time a favorite with a non-empty image path is
     * opened in the dialog. Its references are what Glide loads into the seller photo.
     */
    private val storageInstance by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Assigned only inside initRecyclerView, so reading it before the first snapshot has been
     * delivered throws UninitializedPropertyAccessException.
     */
    private lateinit var favoriteSection: Section

    /**
     * Null when no listener is attached. Calling remove() before each reassignment keeps at most
     * one listener on the favorites collection.
     */
    private var favoriteRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Publishes this screen's name into the shared aFragmentView marker. favoriteListener
        // compares against the same literal and ignores snapshots once another screen has
        // overwritten it, so the two strings must stay identical.
        aFragmentView = "TransportFavoriteListFragment"
    }

    /**
     * Sets only the title and the back handler. The favorites list itself is driven by the
     * listener attached in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot read of transport/{transportType}. A missing argument becomes the literal
        // string "null" through toString(), so the read then targets a document with that id and
        // takes the "No such document" branch unless such a document exists.
        db.collection("transport").document(arguments?.getString("transportType").toString()).get()
            .addOnSuccessListener {
                if (it != null && it.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${it.data}")

                    // The title uses the document field whose key equals the current language
                    // code, e.g. language "fr" reads the "fr" field. "Country" remains only when
                    // the code matches none of the listed keys. A matching key whose field is
                    // absent still yields the text "null", because getString returns null and
                    // toString() turns it into that string.
                    var title = "Country"
                    if (language == "ar") {
                        title = it.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = it.getString("en").toString()
                    }
                    if (language == "es") {
                        title = it.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = it.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = it.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = it.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = it.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = it.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = it.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = it.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = it.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = it.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = it.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = it.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = it.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = it.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = it.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = it.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = it.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = it.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = it.getString("th").toString()
                    }
                    if (language == "te") {
                        title = it.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = it.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = it.getString("mr").toString()
                    }
                    // The code "in" is read under the key "in" here, so the transport document
                    // must store that translation under that exact key.
                    if (language == "in") {
                        title = it.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = it.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = it.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = it.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = it.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = it.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = it.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = it.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // The action-bar title is not touched on this path or on failure; only a log
                    // line is written.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed. The
        // false argument registers it disabled; the dispatcher skips a disabled callback, so the
        // navigation below runs only while isEnabled is true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Navigates by action id, which resolves only while the controller's current
            // destination is this fragment.
            view.findNavController()
                .navigate(R.id.action_transportFavoriteListFragment_to_transportFavoriteFragment)
        }
    }

    /**
     * Handles a tap on a row, and only FavoriteItem rows react. The dialog is built and shown
     * first. The image and the job, state and city lookups then fill its views as each
     * asynchronous result arrives, in no fixed order.
     */
    @SuppressLint("ResourceAsColor", "InflateParams")
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is FavoriteItem) {
            // Stays empty unless the language code matches one of the keys below; in that case the
            // dialog's name line is blank.
            var favoriteSellerMainName = ""
            if (language == "ar") {
                favoriteSellerMainName = item.favoriteSeller.ar
            }
            if (language == "en") {
                favoriteSellerMainName = item.favoriteSeller.en
            }
            if (language == "es") {
                favoriteSellerMainName = item.favoriteSeller.es
            }
            if (language == "fr") {
                favoriteSellerMainName = item.favoriteSeller.fr
            }
            if (language == "pt") {
                favoriteSellerMainName = item.favoriteSeller.pt
            }
            if (language == "zh") {
                favoriteSellerMainName = item.favoriteSeller.zh
            }
            if (language == "hi") {
                favoriteSellerMainName = item.favoriteSeller.hi
            }
            if (language == "fa") {
                favoriteSellerMainName = item.favoriteSeller.fa
            }
            if (language == "de") {
                favoriteSellerMainName = item.favoriteSeller.de
            }
            if (language == "ps") {
                favoriteSellerMainName = item.favoriteSeller.ps
            }
            if (language == "tr") {
                favoriteSellerMainName = item.favoriteSeller.tr
            }
            if (language == "bn") {
                favoriteSellerMainName = item.favoriteSeller.bn
            }
            if (language == "ru") {
                favoriteSellerMainName = item.favoriteSeller.ru
            }
            if (language == "ja") {
                favoriteSellerMainName = item.favoriteSeller.ja
            }
            if (language == "jv") {
                favoriteSellerMainName = item.favoriteSeller.jv
            }
            if (language == "ms") {
                favoriteSellerMainName = item.favoriteSeller.ms
            }
            if (language == "pa") {
                favoriteSellerMainName = item.favoriteSeller.pa
            }
            if (language == "vi") {
                favoriteSellerMainName = item.favoriteSeller.vi
            }
            if (language == "it") {
                favoriteSellerMainName = item.favoriteSeller.it
            }
            if (language == "ur") {
                favoriteSellerMainName = item.favoriteSeller.ur
            }
            // The code "in" reads the favorite's ind field, while every other code reads the field
            // with its own name.
            if (language == "in") {
                favoriteSellerMainName = item.favoriteSeller.ind
            }
            if (language == "am") {
                favoriteSellerMainName = item.favoriteSeller.am
            }
            if (language == "sw") {
                favoriteSellerMainName = item.favoriteSeller.sw
            }
            if (language == "ko") {
                favoriteSellerMainName = item.favoriteSeller.ko
            }
            if (language == "uk") {
                favoriteSellerMainName = item.favoriteSeller.uk
            }
            if (language == "sq") {
                favoriteSellerMainName = item.favoriteSeller.sq
            }
            if (language == "pl") {
                favoriteSellerMainName = item.favoriteSeller.pl
            }
            if (language == "el") {
                favoriteSellerMainName = item.favoriteSeller.el
            }
            if (language == "th") {
                favoriteSellerMainName = item.favoriteSeller.th
            }
            if (language == "ta") {
                favoriteSellerMainName = item.favoriteSeller.ta
            }
            if (language == "te") {
                favoriteSellerMainName = item.favoriteSeller.te
            }
            if (language == "mr") {
                favoriteSellerMainName = item.favoriteSeller.mr
            }
            // Shows the merchant field, the same value that becomes the dialog title below.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
            // The !! throws NullPointerException when context is null, which is the case whenever
            // the fragment is not attached.
            val builder: AlertDialog.Builder = context?.let { AlertDialog.Builder(it) }!!

            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated with a null parent because the AlertDialog supplies the container. As a
            // result, the layout root's own layout parameters are not applied, which is what the
            // InflateParams suppression above covers.
            val dialogView: View = inflater.inflate(R.layout.dialog_box_main_information, null)
            builder.setView(dialogView)

            // Each cast throws if dialog_box_main_information lacks the id or declares a different
            // view type, so the layout must keep every one of these views with these types.
            val photoOfSeller = dialogView.findViewById<View>(R.id.imageDialogMainInformation) as ImageView
            val favoriteSellerName = dialogView.findViewById<View>(R.id.textDialogMainInformationName) as TextView
            val sellerState = dialogView.findViewById<View>(R.id.textDialogMainInformationState) as TextView
            val sellerCity = dialogView.findViewById<View>(R.id.textDialogMainInformationCity) as TextView
            val sellerJob = dialogView.findViewById<View>(R.id.textDialogMainInformationJob) as TextView
            val btnOk = dialogView.findViewById<View>(R.id.btnDialogMainInformationOk) as Button
            val btnLocation = dialogView.findViewById<View>(R.id.btnDialogMainInformationLocation)
                    as FloatingActionButton
            val btnFavorite = dialogView.findViewById<View>(R.id.btnDialogMainInformationFavorite)
                    as FloatingActionButton
            val btnPhone = dialogView.findViewById<View>(R.id.btnDialogMainInformationPhone)
                    as FloatingActionButton

            // The title comes from the unlocalized merchant field, while the name line below shows
            // the localized name.
            builder.setTitle(item.favoriteSeller.merchant)

            // show() creates and displays the dialog and returns it. Later writes go into
            // dialogView, which the dialog already contains, so they appear in the visible dialog.
            // The returned reference is what btnOk dismisses and what is passed to unfollowSeller.
            val dialog: AlertDialog = builder.show()

            // An empty image path shows the bundled placeholder directly. Otherwise the path is
            // resolved as a Cloud Storage reference and loaded through the app's GlideApp, with
            // the same placeholder shown while loading.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(photoOfSeller)
            } else {
                photoOfSeller.setImageResource(R.drawable.image_ss)
            }

            // Set after show(), from the localized name chosen at the top of this listener.
            favoriteSellerName.text = favoriteSellerMainName
            btnPhone.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. Uri.encode escapes characters such as '#' or spaces so
                // they survive inside the tel: URI.
                val sellerPhoneNumber = item.favoriteSeller.phone
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + Uri.encode(sellerPhoneNumber))
                )
                startActivity(intent)
            }

            btnOk.setOnClickListener {
                dialog.dismiss()
            }
            btnLocation.setOnClickListener {
                val latitudeFave = item.favoriteSeller.latitudeVar
                val longitudeFave = item.favoriteSeller.longitudeVar
                // Opens the map only when both coordinates are non-zero. For example, latitude
                // 36.7 with longitude 0.0 makes the tap do nothing.
                if (latitudeFave != 0.0 && longitudeFave != 0.0) {
                    // The raw doubles are embedded in the search path, e.g. 36.75 and 3.06 give a
                    // path ending in /search/36.75,3.06. The VIEW intent lets the system choose an
                    // app that handles the URL.
                    val uri = "https://maps.google.com/maps/search/$latitudeFave,$longitudeFave"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }
            }

            btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            btnFavorite.setOnClickListener {
                // Passes the favorites collection name, the raw transportType argument (possibly
                // null, because it is not stringified here), the user id, the tapped row's uid and
                // the open dialog.
                unfollowSeller("TransportFavorite", arguments?.getString("transportType"), currentUsersId, item.uid, dialog)
            }

            // Job names live at job/{sector}/{sector}/{job]: the sector value is used both as the
            // document id and as the name of the subcollection beneath it. The result fills the
            // job line, using the field keyed by the current language code.
            db.collection("job").document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)
                .get()
                .addOnSuccessListener {
                    // A missing document still arrives here as a snapshot; it takes the else branch.
                    if (it != null && it.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${it.data}")
                        if (language == "ar") {
                            sellerJob.text = it.getString("ar").toString()
                        }
                        if (language == "en") {
                            sellerJob.text = it.getString("en").toString()
                        }
                        if (language == "es") {
                            sellerJob.text = it.getString("es").toString()
                        }
                        if (language == "fr") {
                            sellerJob.text = it.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sellerJob.text = it.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sellerJob.text = it.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sellerJob.text = it.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sellerJob.text = it.getString("fa").toString()
                        }
                        if (language == "it") {
                            sellerJob.text = it.getString("it").toString()
                        }
                        if (language == "vi") {
                            sellerJob.text = it.getString("vi").toString()
                        }
                        if (language == "th") {
                            sellerJob.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerJob.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerJob.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerJob.text = it.getString("mr").toString()
                        }
                        if (language == "jv") {
                            sellerJob.text = it.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sellerJob.text = it.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sellerJob.text = it.getString("bn").toString()
                        }
                        if (language == "ru") {
                            sellerJob.text = it.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sellerJob.text = it.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sellerJob.text = it.getString("tr").toString()
                        }
                        if (language == "de") {
                            sellerJob.text = it.getString("de").toString()
                        }
                        if (language == "ps") {
                            sellerJob.text = it.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sellerJob.text = it.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sellerJob.text = it.getString("ms").toString()
                        }
                        if (language == "th") {
                            sellerJob.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerJob.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerJob.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerJob.text = it.getString("mr").toString()
                        }
                        // Here "in" reads the document's "in" key, whereas the favorite model
                        // stores the same language under ind.
                        if (language == "in") {
                            sellerJob.text = it.getString("in").toString()
                        }
                        if (language == "uk") {
                            sellerJob.text = it.getString("uk").toString()
                        }
                        if (language == "am") {
                            sellerJob.text = it.getString("am").toString()
                        }
                        if (language == "sw") {
                            sellerJob.text = it.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sellerJob.text = it.getString("ko").toString()
                        }
                        if (language == "el") {
                            sellerJob.text = it.getString("el").toString()
                        }
                        if (language == "sq") {
                            sellerJob.text = it.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sellerJob.text = it.getString("pl").toString()
                        }
                    } else {
                        // With no job document, the job line keeps whatever text the layout gives
                        // it.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // State names come from maps/{country}/state/{state}. This read runs in parallel with
            // the job and city reads, and each read writes only its own TextView.
            db.collection("maps").document(item.favoriteSeller.country).collection("state")
                .document(item.favoriteSeller.state)
                .get()
                .addOnSuccessListener {
                    if (it != null && it.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${it.data}")
                        if (language == "ar") {
                            sellerState.text = it.getString("ar").toString()
                        }
                        if (language == "en") {
                            sellerState.text = it.getString("en").toString()
                        }
                        if (language == "es") {
                            sellerState.text = it.getString("es").toString()
                        }
                        if (language == "fr") {
                            sellerState.text = it.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sellerState.text = it.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sellerState.text = it.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sellerState.text = it.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sellerState.text = it.getString("fa").toString()
                        }
                        if (language == "it") {
                            sellerState.text = it.getString("it").toString()
                        }
                        if (language == "vi") {
                            sellerState.text = it.getString("vi").toString()
                        }
                        if (language == "th") {
                            sellerState.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerState.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerState.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerState.text = it.getString("mr").toString()
                        }
                        if (language == "jv") {
                            sellerState.text = it.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sellerState.text = it.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sellerState.text = it.getString("bn").toString()
                        }
                        if (language == "ru") {
                            sellerState.text = it.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sellerState.text = it.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sellerState.text = it.getString("tr").toString()
                        }
                        if (language == "de") {
                            sellerState.text = it.getString("de").toString()
                        }
                        if (language == "ps") {
                            sellerState.text = it.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sellerState.text = it.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sellerState.text = it.getString("ms").toString()
                        }
                        if (language == "th") {
                            sellerState.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerState.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerState.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerState.text = it.getString("mr").toString()
                        }
                        if (language == "in") {
                            sellerState.text = it.getString("in").toString()
                        }
                        if (language == "uk") {
                            sellerState.text = it.getString("uk").toString()
                        }
                        if (language == "am") {
                            sellerState.text = it.getString("am").toString()
                        }
                        if (language == "sw") {
                            sellerState.text = it.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sellerState.text = it.getString("ko").toString()
                        }
                        if (language == "el") {
                            sellerState.text = it.getString("el").toString()
                        }
                        if (language == "sq") {
                            sellerState.text = it.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sellerState.text = it.getString("pl").toString()
                        }
                    } else {
                        // A missing state document leaves the state line unchanged; only a log
                        // line is written.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City documents sit one level below the state document, so a city id is found only
            // together with its country and state ids. If any of the three ids does not match, the
            // read lands on a missing document.
            db.collection("maps").document(item.favoriteSeller.country).collection("state")
                .document(item.favoriteSeller.state)
                .collection("city").document(item.favoriteSeller.city)
                .get()
                .addOnSuccessListener {
                    if (it != null && it.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${it.data}")
                        if (language == "ar") {
                            sellerCity.text = it.getString("ar").toString()
                        }
                        if (language == "en") {
                            sellerCity.text = it.getString("en").toString()
                        }
                        if (language == "es") {
                            sellerCity.text = it.getString("es").toString()
                        }
                        if (language == "fr") {
                            sellerCity.text = it.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sellerCity.text = it.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sellerCity.text = it.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sellerCity.text = it.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sellerCity.text = it.getString("fa").toString()
                        }
                        if (language == "it") {
                            sellerCity.text = it.getString("it").toString()
                        }
                        if (language == "vi") {
                            sellerCity.text = it.getString("vi").toString()
                        }
                        if (language == "th") {
                            sellerCity.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerCity.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerCity.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerCity.text = it.getString("mr").toString()
                        }
                        if (language == "jv") {
                            sellerCity.text = it.getString("jv").toString()
                        }
                        if (language == "pa") {
                            sellerCity.text = it.getString("pa").toString()
                        }
                        if (language == "bn") {
                            sellerCity.text = it.getString("bn").toString()
                        }
                        if (language == "ru") {
                            sellerCity.text = it.getString("ru").toString()
                        }
                        if (language == "ja") {
                            sellerCity.text = it.getString("ja").toString()
                        }
                        if (language == "tr") {
                            sellerCity.text = it.getString("tr").toString()
                        }
                        if (language == "de") {
                            sellerCity.text = it.getString("de").toString()
                        }
                        if (language == "ps") {
                            sellerCity.text = it.getString("ps").toString()
                        }
                        if (language == "ur") {
                            sellerCity.text = it.getString("ur").toString()
                        }
                        if (language == "ms") {
                            sellerCity.text = it.getString("ms").toString()
                        }
                        if (language == "th") {
                            sellerCity.text = it.getString("th").toString()
                        }
                        if (language == "te") {
                            sellerCity.text = it.getString("te").toString()
                        }
                        if (language == "ta") {
                            sellerCity.text = it.getString("ta").toString()
                        }
                        if (language == "mr") {
                            sellerCity.text = it.getString("mr").toString()
                        }
                        if (language == "in") {
                            sellerCity.text = it.getString("in").toString()
                        }
                        if (language == "uk") {
                            sellerCity.text = it.getString("uk").toString()
                        }
                        if (language == "am") {
                            sellerCity.text = it.getString("am").toString()
                        }
                        if (language == "sw") {
                            sellerCity.text = it.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sellerCity.text = it.getString("ko").toString()
                        }
                        if (language == "el") {
                            sellerCity.text = it.getString("el").toString()
                        }
                        if (language == "sq") {
                            sellerCity.text = it.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sellerCity.text = it.getString("pl").toString()
                        }
                    } else {
                        // A missing city document leaves the city line unchanged; only a log line
                        // is written.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * Long press on a FavoriteItem shows the merchant and navigates with transportType and
     * currentSellerId in the bundle. Returning true marks the press as consumed; any other item
     * type returns false, so the press is not consumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(
                context,
                item.favoriteSeller.merchant,
                Toast.LENGTH_LONG
            ).show()
            val bundle = Bundle()
            // toString() turns a missing argument into the string "null", so the bundle never
            // carries a null transportType.
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("currentSellerId", item.uid)
            view.findNavController().navigate(
                R.id.action_transportFavoriteListFragment_to_listTransportFavoriteFragment, bundle
            )
            true
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Removes any earlier registration before attaching a new one. Recreating the view, for
        // example when returning from the back stack, therefore leaves one listener rather than
        // two.
        favoriteRegistration?.remove()
        // The listener is attached before binding is inflated, and its callback reaches binding
        // through initRecyclerView. This works because Firestore delivers snapshot events
        // asynchronously, after this method has returned.
        favoriteRegistration = favoriteListener(::initRecyclerView)

        binding = FragmentTransportFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from reaching initRecyclerView once binding refers to a
        // destroyed view. Nulling the field makes the later remove() in onCreateView do nothing.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{uid}/TransportFavorite/{transportType}/favorite seller, which holds one
     * document per favorited seller. Each event carries the whole current collection, so onListen
     * receives the full list rather than a set of changes.
     */
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users")
            .document(currentUsersId).collection("TransportFavorite")
            .document(arguments?.getString("transportType").toString())
            .collection("favorite seller")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Failures such as a permission error are logged and the event is dropped.
                    // Firestore sends no further events to a listener after an error, so the list
                    // stays as it was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only rebuild the list while this fragment is the one on screen
                if (aFragmentView == "TransportFavoriteListFragment") {
                    val items = mutableListOf<Item>()
                    if (snapshot == null) return@addSnapshotListener
                    // Documents that toObject maps to null are skipped. The document id is passed
                    // alongside the mapped Favorite. requireActivity() throws if the fragment is
                    // detached when a snapshot arrives.
                    snapshot.documents.forEach {
                        val id = it.id
                        it.toObject(Favorite::class.java)?.let { it1 ->
                            items.add(FavoriteItem(id, it1, requireActivity()))
                        }
                    }
                    // An empty collection still calls onListen with an empty list, which leaves
                    // the recycler with no rows.
                    onListen(items)
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView(item: List<Item>) {
        // Each call replaces both the layout manager and the adapter instead of updating
        // favoriteSection, so every snapshot rebuilds all rows. The click and long-click listeners
        // are attached again to each new adapter.
        binding.favoriteTransportListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                favoriteSection = Section(item)
                add(favoriteSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or ethernet transport. With no
     * active network, getNetworkCapabilities returns null and the result is false. A null context
     * makes the cast to ConnectivityManager throw, so this must be called while the fragment is
     * attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // The checks look only at the transport type, not at whether the network has validated
            // internet access. A network with several transports, such as Wi-Fi together with a
            // VPN, returns true at its first match.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    true
                }

                else -> false
            }
        }
        return false
    }
}
