/*
 * Lists the signed-in user's saved sellers for one handmade category, whose id arrives in the
 * fragment argument "handmade". onCreateView registers a Firestore snapshot listener on that
 * user's saved-seller collection. Each delivered snapshot becomes a list of FavoriteItem rows that
 * initRecyclerView puts into a fresh adapter, along with the tap and long-press handlers. A tap
 * opens a dialog showing the seller's localized name, job, state and city, with dial, map and
 * unfollow buttons; a long press navigates onward with the category and seller id. The shared
 * aFragmentView value set in onStart gates list refreshes, onViewCreated sets the action bar title
 * and redirects the back button, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeFavoriteListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Favorite
import com.melvilio.elzajeeldz.recyclerview.favorite.FavoriteItem
import com.melvilio.elzajeeldz.fragment.favorite.unfollowSeller

/**
 * Lifecycle order matters here: onCreateView starts the listener and inflates the binding,
 * onViewCreated sets the title and the back handler, and onStart marks this screen as current so
 * that snapshots are applied. onDestroyView detaches the listener.
 */
class HandmadeFavoriteListFragment : Fragment() {
    /**
     * Assigned in onCreateView and read only by initRecyclerView, which runs from snapshot
     * callbacks that Firestore delivers after onCreateView has returned.
     */
    private lateinit var binding: FragmentHandmadeFavoriteListBinding
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read eagerly when the fragment object is constructed, including when the system recreates
     * it. The non-null assertion throws if no user is signed in at that moment, so this screen
     * must only be reached after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Both this and firestoreInstance resolve to the default Firestore instance. The one-shot
     * reads use this field; the snapshot listener uses firestoreInstance.
     */
    val db = Firebase.firestore

    /**
     * Replaced with a new Section on every snapshot by initRecyclerView; nothing else in this
     * class reads it.
     */
    private var favoriteSection: Section? = null
    /**
     * Kept so that onDestroyView can detach the listener; it is null before onCreateView and after
     * onDestroyView.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Lazily created on the first dialog that has a non-empty image path, and reused after that.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }

    /**
     * Handles a tap on a row. Rows that are not FavoriteItem are ignored. For a seller it builds
     * and shows a dialog at once, then fills the job, state and city fields as three independent
     * Firestore reads complete.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is FavoriteItem) {
            // Stays empty when the current language matches none of the codes tested below, so the
            // dialog's name field would then be blank.
            var sellerName = ""
            if (language == "ar") {
                sellerName = item.favoriteSeller.ar
            }
            if (language == "en") {
                sellerName = item.favoriteSeller.en
            }
            if (language == "es") {
                sellerName = item.favoriteSeller.es
            }
            if (language == "fr") {
                sellerName = item.favoriteSeller.fr
            }
            if (language == "pt") {
                sellerName = item.favoriteSeller.pt
            }
            if (language == "zh") {
                sellerName = item.favoriteSeller.zh
            }
            if (language == "hi") {
                sellerName = item.favoriteSeller.hi
            }
            if (language == "fa") {
                sellerName = item.favoriteSeller.fa
            }
            if (language == "de") {
                sellerName = item.favoriteSeller.de
            }
            if (language == "ps") {
                sellerName = item.favoriteSeller.ps
            }
            if (language == "tr") {
                sellerName = item.favoriteSeller.tr
            }
            if (language == "bn") {
                sellerName = item.favoriteSeller.bn
            }
            if (language == "ru") {
                sellerName = item.favoriteSeller.ru
            }
            if (language == "ja") {
                sellerName = item.favoriteSeller.ja
            }
            if (language == "jv") {
                sellerName = item.favoriteSeller.jv
            }
            if (language == "ms") {
                sellerName = item.favoriteSeller.ms
            }
            if (language == "pa") {
                sellerName = item.favoriteSeller.pa
            }
            if (language == "vi") {
                sellerName = item.favoriteSeller.vi
            }
            if (language == "it") {
                sellerName = item.favoriteSeller.it
            }
            if (language == "ur") {
                sellerName = item.favoriteSeller.ur
            }
            // The code "in" is the one case where the property name differs from the code: it
            // reads the seller property ind.
            if (language == "in") {
                sellerName = item.favoriteSeller.ind
            }
            if (language == "am") {
                sellerName = item.favoriteSeller.am
            }
            if (language == "sw") {
                sellerName = item.favoriteSeller.sw
            }
            if (language == "ko") {
                sellerName = item.favoriteSeller.ko
            }
            if (language == "uk") {
                sellerName = item.favoriteSeller.uk
            }
            if (language == "sq") {
                sellerName = item.favoriteSeller.sq
            }
            if (language == "pl") {
                sellerName = item.favoriteSeller.pl
            }
            if (language == "el") {
                sellerName = item.favoriteSeller.el
            }
            if (language == "th") {
                sellerName = item.favoriteSeller.th
            }
            if (language == "ta") {
                sellerName = item.favoriteSeller.ta
            }
            if (language == "te") {
                sellerName = item.favoriteSeller.te
            }
            if (language == "mr") {
                sellerName = item.favoriteSeller.mr
            }
            // Shows the untranslated merchant value as a short toast, separately from the dialog
            // that also uses it as its title.
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_SHORT).show()
            val inflater2 = LayoutInflater.from(context)
            // Inflated with no parent, so any layout params on the layout's root are dropped; the
            // AlertDialog supplies its own container once setView is called.
            val view = inflater2.inflate(R.layout.dialog_box_main_information, null)
            val text = view.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = view.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val image = view.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnOK = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocation = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavorite = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnCall = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val builder = AlertDialog.Builder(context)
                .setView(view)
                .setTitle(item.favoriteSeller.merchant)

            // show() both creates and displays the dialog, returning the instance that the OK and
            // unfollow handlers need. The job, state and city fields are still unset at this point
            // and fill in as their reads return.
            val mAlertDialog = builder.show()
            // A non-empty image value is treated as a path under the default storage bucket and
            // loaded through Glide with the placeholder while pending; an empty value skips
            // storage entirely and shows the placeholder.
            if (item.favoriteSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.favoriteSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            // The localized name chosen above; the dialog title keeps the merchant value.
            text.text = sellerName
            btnCall.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Uri.encode escapes characters such as '+' and spaces, so "+213 555"
                // becomes tel:%2B213%20555.
                val number: String = item.favoriteSeller.phone
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(number)}")))
            }
            btnOK.setOnClickListener {
                mAlertDialog.dismiss()
            }
            btnLocation.setOnClickListener {
                val lati = item.favoriteSeller.latitudeVar
                val long = item.favoriteSeller.longitudeVar
                // A coordinate of exactly 0.0 is treated as "no location", so nothing happens when
                // either value is zero. For example, 36.7 and 3.05 produce a maps search for
                // "36.7,3.05".
                if (lati != 0.0 && long != 0.0) startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://maps.google.com/maps/search/${lati}" + "," + long)
                    )
                )
            }
            // Tapping it passes the same collection name the listener reads, "HandmadeFavorite",
            // plus the raw category argument, the user id, the row's uid and the open dialog.
            btnFavorite.visibility = View.VISIBLE // the shared dialog layout hides it for the feeds
            btnFavorite.setOnClickListener {
                unfollowSeller("HandmadeFavorite", arguments?.getString("handmade"), currentUsersId, item.uid, mAlertDialog)
            }
            // The job document sits at job/{sector}/{sector}/{job}, with sector used both as
            // document id and subcollection name; sector "s1" and job "j1" give job/s1/s1/j1.
            val docRefJob = db.collection("job")
                .document(item.favoriteSeller.sector)
                .collection(item.favoriteSeller.sector)
                .document(item.favoriteSeller.job)
            // This read and the state and city reads below all start at once, and each touches
            // only its own TextView, so the fields can appear in any order.
            docRefJob.get()
                .addOnSuccessListener { document ->

                    if (document != null && document.exists()) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            // getString returns null for a missing field, and toString on that
                            // null yields the literal text "null", which is then shown.
                            job.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            job.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            job.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            job.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            job.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            job.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            job.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            job.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            job.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            job.text = document.getString("vi").toString()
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
                        // The job lookup ends here with nothing shown for the job.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->

                    Log.d("error db", "get failed with ", exception)
                }
            // The state document is at maps/{country}/state/{state}; country "c1" and state "s1"
            // give maps/c1/state/s1.
            val docRef = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
            docRef.get()
                .addOnSuccessListener { document ->

                    if (document != null && document.exists()) {
                        // The field chosen below matches the language code exactly, as in the job
                        // lookup, including the code "in".
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            state.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            state.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            state.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            state.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            state.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            state.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            state.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            state.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            state.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            state.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            state.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            state.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            state.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            state.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            state.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            state.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            state.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            state.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            state.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            state.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            state.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            state.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            state.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            state.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            state.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            state.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            state.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            state.text = document.getString("pl").toString()
                        }
                    } else {
                        // The state field stays as inflated when its document is absent.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->

                    Log.d("error db", "get failed with ", exception)
                }
            // The city document is nested under the state document, so both the state id and the
            // city id must match: maps/c1/state/s1/city/t1 for city "t1".
            val docRef2 = db.collection("maps")
                .document(item.favoriteSeller.country)
                .collection("state")
                .document(item.favoriteSeller.state)
                .collection("city")
                .document(item.favoriteSeller.city)
            docRef2.get()
                .addOnSuccessListener { document ->

                    if (document != null && document.exists()) {
                        // The same per-language field selection fills the city view.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (language == "ar") {
                            city.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            city.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            city.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            city.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            city.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            city.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            city.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            city.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            city.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            city.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            city.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            city.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            city.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            city.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            city.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            city.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            city.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            city.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            city.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            city.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            city.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            city.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            city.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            city.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            city.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            city.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            city.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            city.text = document.getString("pl").toString()
                        }
                    } else {
                        // The city field stays as inflated when its document is absent.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->

                    Log.d("error db", "get failed with ", exception)
                }
        }
    }
    /**
     * Handles a long press on a row. For a seller it opens the per-seller screen, passing the
     * category and the row's uid.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is FavoriteItem) {
            Toast.makeText(context, item.favoriteSeller.merchant, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // toString turns an absent argument into the text "null", so the next screen always
            // receives a non-null string under the same key this screen reads.
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            bundle.putString("currentSellerId", item.uid)
            // The NavController is found from the pressed row view, which belongs to this
            // fragment's navigation host.
            view.findNavController()
                .navigate(
                    R.id.action_handmadeFavoriteListFragment_to_listHandmadeFavoriteFragment,
                    bundle
                )
            // Returning true consumes the long press; returning false for other row types lets the
            // adapter treat it as not handled.
            true
        } else false
    }

    /**
     * Runs after onCreateView has already registered the listener. A snapshot that arrives while
     * aFragmentView still names another screen is dropped, and the list keeps its old contents
     * until the next snapshot.
     */
    override fun onStart() {
        super.onStart()
        // favoriteListener compares against this exact string, so the two must stay identical.
        aFragmentView = "HandmadeFavoriteListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the category document itself from the "handmade" collection to title the screen.
        // An absent argument makes the document id the text "null".
        val docRegFavorite = db.collection("handmade")
            .document(arguments?.getString("handmade").toString())
        docRegFavorite.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" is kept as the title when the language matches none of the codes
                    // below.
                    var favoriteName = "Country"
                    if (language == "ar") {
                        favoriteName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        favoriteName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        favoriteName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        favoriteName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        favoriteName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        favoriteName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        favoriteName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        favoriteName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        favoriteName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        favoriteName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        favoriteName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        favoriteName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        favoriteName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        favoriteName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        favoriteName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        favoriteName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        favoriteName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        favoriteName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        favoriteName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        favoriteName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        favoriteName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        favoriteName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        favoriteName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        favoriteName = document.getString("mr").toString()
                    }
                    // Here the Firestore field for the code "in" is also named "in", unlike the
                    // seller property ind used in the dialog.
                    if (language == "in") {
                        favoriteName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        favoriteName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        favoriteName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        favoriteName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        favoriteName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        favoriteName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        favoriteName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        favoriteName = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        favoriteName
                } else {
                    // When this branch runs, the action bar keeps whatever title it already had.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with viewLifecycleOwner, so the callback is removed with the view. Back then
        // navigates by an explicit action to the category screen instead of popping the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_handmadeFavoriteListFragment_to_handmadeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener starts before `binding` is assigned. This works because Firestore delivers
        // snapshots asynchronously on the main thread, after onCreateView has returned and
        // inflated the binding. The returned registration is kept and removed in onDestroyView.
        favoriteRegistration = favoriteListener(::initRecyclerView)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHandmadeFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the snapshot listener before the view goes away, so no callback reaches the
        // binding of a destroyed view. Nulling the field means a later call will not remove it a
        // second time.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    //region ============================== Local Fire Store Function ==================================
    private fun favoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens on users/{uid}/HandmadeFavorite/{handmade}/favorite seller. For user "u1" and
        // category "h1", that is users/u1/HandmadeFavorite/h1/favorite seller, with one document
        // per saved seller.
        return firestoreInstance.collection("users").document(currentUsersId)
            .collection("HandmadeFavorite")
            .document(arguments?.getString("handmade").toString()).collection("favorite seller")
            .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // Errors end the callback silently; the list keeps its last contents and
                    // nothing is logged.
                    return@addSnapshotListener
                }
                // Only refresh the list while this fragment is the one on screen
                if (aFragmentView == "HandmadeFavoriteListFragment") {
                    // A new list on every snapshot: the whole collection is rebuilt each time
                    // rather than changed item by item.
                    val items = mutableListOf<Item>()
                    // A null snapshot adds nothing and leaves the current adapter as it is.
                    if (documentSnapshot == null) {
                        return@addSnapshotListener
                    }
                    // Documents that toObject cannot map, which return null, are skipped. Each
                    // kept row gets the document id as its first constructor argument, and
                    // requireActivity() requires the fragment to still be attached.
                    documentSnapshot.documents.forEach {
                        it.toObject(Favorite::class.java)?.let { user ->
                            items.add(FavoriteItem(it.id,user, requireActivity()))
                        }
                    }
                    // In this class, onListen is always initRecyclerView, passed by reference from
                    // onCreateView.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager and the adapter on every call, so the rows are recreated from
     * the given list each time a snapshot arrives.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.favoriteHandmadeListRecycler.apply {
            // Uses the host activity as the context for the layout manager.
            layoutManager = LinearLayoutManager(this@HandmadeFavoriteListFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section takes the complete list for this snapshot; an empty list yields an
                // empty Section and no rows.
                favoriteSection = Section(item)
                // favoriteSection was assigned on the line above, so the assertion holds.
                add(favoriteSection!!)
                // The handlers must be reattached here because each call builds a new adapter that
                // starts without listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet. It looks only at
     * transport type, not at whether the network has validated internet access.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network returns false.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        // Capabilities can be null for a network that has just gone away, and that case also
        // returns false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // Transports are tested in order and the first match returns true; any other transport,
        // such as Bluetooth, returns false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
