/*
 * Shows a live list of kitchen chefs for the country and chef type passed in the fragment
 * arguments, and lets the user open a chef's info screen or a detail dialog. onCreateView
 * registers a Firestore snapshot listener on maps/{countryList}/kitchenChefs/{chef}/kitchen, and
 * each snapshot is turned into KitchenChefListItem rows that initRecyclerView shows. onDestroyView
 * removes that listener. onViewCreated loads the localized action bar title and installs a back
 * callback. Two global values are shared with the rest of the app: aFragmentView, set in onStart,
 * decides whether snapshots are applied, and language picks which localized field is shown. A long
 * press opens a dialog that runs several independent Firestore reads and can add or remove
 * favorite documents stored in two mirrored places.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChefList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefListItem

/**
 * Reads the argument keys countryList, kitchen, work and chef as strings. A missing key becomes
 * the text "null" through toString, so that text is used as a document id or passed on to the next
 * screen.
 */
class KitchenChefCountryListFragment : Fragment() {
    /**
     * db, firestoreInstantiate and firestoreInstance all refer to the default Firestore instance,
     * so reads and writes through any of them see the same data.
     */
    private val db = Firebase.firestore

    /**
     * Assigned in onCreateView and read by initRecyclerView on every snapshot. onCreateView
     * registers the listener before this is inflated. That order works because Firestore delivers
     * snapshot callbacks on the main thread, so the first one runs only after onCreateView has
     * returned.
     */
    private lateinit var binding : FragmentKitchenChefCityListBinding
    /**
     * Used only by servicesTypeListener for the chef list query.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Although this is lazy, the listUser initializer below reads it while the fragment is being
     * constructed, so it is resolved right away.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Used only to turn a chef's profileImage path into a storage reference that Glide loads in
     * the long-press dialog.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /**
     * Holds the Section built from the latest snapshot. Each call to initRecyclerView replaces it,
     * together with the whole adapter.
     */
    private var handmadeListSection: Section? = null

    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so a view that has been torn
     * down gets no more snapshot callbacks. A new view registers a fresh listener.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Evaluated when the fragment is constructed. The !! throws if no user is signed in, so this
     * screen can only be created while a Firebase user is logged in. The id is the key for all
     * favorite reads and writes below.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of both favorite paths: users/{currentUsersId}/... for the chefs this user marked, and
     * users/{chef uid}/... for the chef's list of subscribers.
     */
    private val listUser = firestoreInstance.collection("users")


    /**
     * Runs every time the fragment becomes visible again, so this screen takes back ownership of
     * the global marker after another screen has changed it.
     */
    override fun onStart() {
        super.onStart()
        // servicesTypeListener compares against this exact string. If another screen later writes
        // its own name here, snapshots that arrive for this still-registered listener are dropped
        // until this onStart runs again.
        aFragmentView = "KitchenChefCountryListFragment"
    }

    /**
     * Starts a one-shot read for the screen title and sets up back handling. The chef list itself
     * comes from the listener registered in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path kitchen/{kitchen}/kitchenType/{chef}. The document holds one localized name per
        // language code, with fields named after the codes checked below.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString()).collection("kitchenType").document(arguments?.getString("chef").toString())
        // The result arrives asynchronously. If the fragment has lost its activity by then, the
        // safe cast below yields null and the title is simply not set.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Kept only when the global language matches none of the codes below. For
                    // example, language "fr" replaces it with the document's "fr" field.
                    var title: String = "Country"
                    // language is compared for equality with a different literal in each test, so
                    // only one of these branches can assign the title.
                    if (language == "ar") { title = document.getString("ar").toString() }
                    if (language == "en") { title = document.getString("en").toString() }
                    if (language == "es") { title = document.getString("es").toString() }
                    if (language == "fr") { title = document.getString("fr").toString() }
                    if (language == "pt") { title = document.getString("pt").toString() }
                    if (language == "zh") { title = document.getString("zh").toString() }
                    if (language == "hi") { title = document.getString("hi").toString() }
                    if (language == "fa") { title = document.getString("fa").toString() }
                    if (language == "it") { title = document.getString("it").toString() }
                    if (language == "vi") { title = document.getString("vi").toString() }
                    if (language == "jv") { title = document.getString("jv").toString() }
                    if (language == "pa") { title = document.getString("pa").toString() }
                    if (language == "bn") { title = document.getString("bn").toString() }
                    if (language == "ru") { title = document.getString("ru").toString() }
                    if (language == "ja") { title = document.getString("ja").toString() }
                    if (language == "tr") { title = document.getString("tr").toString() }
                    if (language == "de") { title = document.getString("de").toString() }
                    if (language == "ps") { title = document.getString("ps").toString() }
                    if (language == "ur") { title = document.getString("ur").toString() }
                    if (language == "ms") { title = document.getString("ms").toString() }
                    if (language == "th") { title = document.getString("th").toString() }
                    if (language == "te") { title = document.getString("te").toString() }
                    if (language == "ta") { title = document.getString("ta").toString() }
                    if (language == "mr") { title = document.getString("mr").toString() }
                    // Here the document field is named "in", matching the language code. The list
                    // item model exposes the same language through the property ind instead.
                    if (language == "in") { title = document.getString("in").toString() }
                    if (language == "uk") { title = document.getString("uk").toString() }
                    if (language == "am") { title = document.getString("am").toString() }
                    if (language == "sw") { title = document.getString("sw").toString() }
                    if (language == "ko") { title = document.getString("ko").toString() }
                    if (language == "el") { title = document.getString("el").toString() }
                    if (language == "sq") { title = document.getString("sq").toString() }
                    if (language == "pl") { title = document.getString("pl").toString() }


                    (activity as? AppCompatActivity)?.supportActionBar?.title = title

                } else {
                    // Only the null-snapshot case lands here. In that case the action bar keeps
                    // whatever title it already had.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }


        // Registered with enabled set to false and tied to viewLifecycleOwner, so it is removed
        // along with the view. While it stays disabled, the system's default back handling
        // applies. When enabled, it navigates to the country screen with the bundle built below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false ) {
            // Handle the back button event
            val bundle = Bundle()
            // Only countryList, kitchen and work are forwarded. chef is not, unlike the bundle
            // built for an item click.
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("kitchen",arguments?.getString("kitchen").toString())
            bundle.putString("work",arguments?.getString("work").toString())

            // Uses the view passed to onViewCreated to find the NavController. The action id must
            // exist in the navigation graph from this destination.
            view.findNavController().navigate(R.id.action_kitchenChefCountryListFragment_to_kitchenChefCountryFragment, bundle)

        }
    }
    /**
     * Created during construction, but it reads arguments only when a click happens. Clicks on
     * anything other than a KitchenChefListItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenChefListItem) {


            // Shows the chef's stored name, not the localized name that the long-press dialog
            // uses.
            Toast.makeText(context, item.kitchenChefList.name, Toast.LENGTH_SHORT).show()

            // Forwards all four incoming arguments, so the next screen can build the same
            // Firestore paths.
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("kitchen",arguments?.getString("kitchen").toString())
            bundle.putString("work",arguments?.getString("work").toString())
            bundle.putString("chef",arguments?.getString("chef").toString())
            // The same string this fragment writes into aFragmentView, passed as a marker for the
            // screen that launched the info page.
            bundle.putString("backKitchen", "KitchenChefCountryListFragment")
            // item.uid is the Firestore document id of the chef entry, taken from the snapshot in
            // servicesTypeListener.
            bundle.putString("currentSellerId", item.uid)
            // Navigates through the clicked row's view, which sits inside this fragment's NavHost.
            view.findNavController().navigate(R.id.action_kitchenChefCountryListFragment_to_kitchenChefInfoFragment, bundle)

        }



    }

    /**
     * Builds and shows a detail dialog for the pressed chef, then fills it in as four asynchronous
     * reads complete: favorite status, job name, state name and city name. It returns true to
     * consume the press, or false for rows of another type.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is KitchenChefListItem) {
            // Stays empty when language matches none of the codes below. In that case both the
            // toast and the dialog name field show empty text.
            var languageInformationName = ""
            if (language == "ar") { languageInformationName = item.kitchenChefList.ar}
            if (language == "en") { languageInformationName = item.kitchenChefList.en}
            if (language == "es") { languageInformationName = item.kitchenChefList.es}
            if (language == "fr") { languageInformationName = item.kitchenChefList.fr}
            if (language == "pt") { languageInformationName = item.kitchenChefList.pt}
            if (language == "zh") { languageInformationName = item.kitchenChefList.zh}
            if (language == "hi") { languageInformationName = item.kitchenChefList.hi}
            if (language == "fa") { languageInformationName = item.kitchenChefList.fa}
            if (language == "de") { languageInformationName = item.kitchenChefList.de}
            if (language == "ps") { languageInformationName = item.kitchenChefList.ps}
            if (language == "tr") { languageInformationName = item.kitchenChefList.tr}
            if (language == "bn") { languageInformationName = item.kitchenChefList.bn}
            if (language == "ru") { languageInformationName = item.kitchenChefList.ru}
            if (language == "ja") { languageInformationName = item.kitchenChefList.ja}
            if (language == "jv") { languageInformationName = item.kitchenChefList.jv}
            if (language == "ms") { languageInformationName = item.kitchenChefList.ms}
            if (language == "pa") { languageInformationName = item.kitchenChefList.pa}
            if (language == "vi") { languageInformationName = item.kitchenChefList.vi}
            if (language == "it") { languageInformationName = item.kitchenChefList.it}
            if (language == "ur") { languageInformationName = item.kitchenChefList.ur}
            // The language code "in" maps to the model property ind, not to a property named in.
            if (language == "in") { languageInformationName = item.kitchenChefList.ind}
            if (language == "am") { languageInformationName = item.kitchenChefList.am}
            if (language == "sw") { languageInformationName = item.kitchenChefList.sw}
            if (language == "ko") { languageInformationName = item.kitchenChefList.ko}
            if (language == "uk") { languageInformationName = item.kitchenChefList.uk}
            if (language == "sq") { languageInformationName = item.kitchenChefList.sq}
            if (language == "pl") { languageInformationName = item.kitchenChefList.pl}
            if (language == "el") { languageInformationName = item.kitchenChefList.el}
            if (language == "th") { languageInformationName = item.kitchenChefList.th}
            if (language == "ta") { languageInformationName = item.kitchenChefList.ta}
            if (language == "te") { languageInformationName = item.kitchenChefList.te}
            if (language == "mr") { languageInformationName = item.kitchenChefList.mr }


            // Shown immediately, before any of the dialog's reads finish.
            Toast.makeText(context, languageInformationName, Toast.LENGTH_SHORT).show()

            // custom alertDialog
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
            // These five views are filled in by the reads below. Any field whose language has no
            // branch keeps the text or image from the layout.
            val nameDialog = view.findViewById<TextView>(R.id.textDialogMainInformationName)
            val stateDialog = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val cityDialog = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val jobDialog = view.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialog = view.findViewById<ImageView>(R.id.imageDialogMainInformation)


            // favoriteDialog (already a favorite, press to remove) and addFavoriteDialog (press to
            // add) are switched opposite to each other. The first visibility change comes from the
            // favorite read below.
            val okDialog = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val locationDailog = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favoriteDialog = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phoneDialog = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val addFavoriteDialog = view.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)


            // The dialog title is the chef's raw name, while nameDialog shows the localized one.
            val builder = AlertDialog.Builder(context)
                .setView(view)
                .setTitle(item.kitchenChefList.name)

            // The dialog appears before any data arrives. The returned AlertDialog is kept so that
            // the OK button can dismiss it.
            val dialog = builder.show()


            // An empty path skips the storage lookup and shows the placeholder straight away.
            // Otherwise the path is resolved in Firebase Storage, and the placeholder shows until
            // the image loads.
            if (item.kitchenChefList.profileImage.isNotEmpty()) {
                // requireContext throws if the fragment is detached. A long press can only reach
                // this point while the list view is attached.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.kitchenChefList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialog)
            } else {
                imageDialog.setImageResource(R.drawable.image_ss)
            }




            // users/{me}/KitchenFavorite/{kitchen}/favorite seller/{chef uid}. This is the same
            // document that the add and remove handlers below write and delete.
            val docRef = db.collection("users").document(currentUsersId).collection("KitchenFavorite").document(arguments?.getString("kitchen").toString()).collection("favorite seller").document(item.uid)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A document that does not exist yields a null field, which becomes the
                        // text "null", so the add button is shown. Only the exact string "1"
                        // counts as a favorite.
                        val varFavorite: String = document.getString("varFavorite").toString()
                        // The layout decides which of the two buttons starts visible. This branch
                        // only turns one of them on and never hides the other.
                        if (varFavorite == "1") {
                            favoriteDialog.visibility = View.VISIBLE
                        } else {
                            addFavoriteDialog.visibility = View.VISIBLE
                        }
                    } else {
                        // Reached only for a null snapshot. Neither favorite button is changed
                        // here.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }






            // add favorite partie
            addFavoriteDialog.setOnClickListener {
                // A snapshot of the chef's current details, with varFavorite set to "1". The same
                // map is written to both mirrored locations, so later edits to the chef are not
                // reflected in these copies.
                val favoriteSelr = hashMapOf(
                    "city" to item.kitchenChefList.city,
                    "country" to item.kitchenChefList.country,
                    "state" to item.kitchenChefList.state,
                    "sector" to item.kitchenChefList.sector,
                    "phone" to item.kitchenChefList.phone,
                    "merchant" to item.kitchenChefList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.kitchenChefList.profileImage,
                    "latitude" to item.kitchenChefList.latitudeVar,
                    "longitude" to item.kitchenChefList.longitudeVar,
                    "varFavorite" to "1"
                )

                // set replaces the whole document, so adding the same chef again overwrites the
                // earlier copy rather than creating a duplicate.
                listUser
                    .document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .set(favoriteSelr)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty())
                    }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }


                // Mirror entry under the chef: users/{chef uid}/KitchenFavorite/{kitchen}/favorite
                // Subscribers/{me}. The two writes are independent, so one can succeed while the
                // other fails.
                listUser
                    .document(item.uid)
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(favoriteSelr)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty())

                    }
                    .addOnFailureListener { e -> Log.w("TAG",context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // The buttons are switched immediately, without waiting for either write. A failed
                // write shows up only in the log.
                favoriteDialog.visibility = View.VISIBLE
                addFavoriteDialog.visibility = View.GONE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // remove favorite
            favoriteDialog.setOnClickListener {


                // Deletes the current user's entry. Deleting a document that does not exist still
                // succeeds in Firestore.
                listUser
                    .document(currentUsersId)
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty())
                    }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }


                // Removes the matching entry from the chef's subscriber list. Like the adds, this
                // delete is independent of the one above.
                listUser
                    .document(item.uid)
                    .collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty())
                    }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // The button state is flipped back at once, whatever the outcome of the deletes.
                favoriteDialog.visibility = View.GONE
                addFavoriteDialog.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // tel Dailog

            nameDialog.text = languageInformationName
            // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
            // permission. Uri.encode escapes characters such as spaces or # so the tel URI stays
            // valid.
            phoneDialog.setOnClickListener {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(item.kitchenChefList.phone))))
            }




            // close Dailog
            okDialog.setOnClickListener {
                // The only explicit way to close the dialog shown here. Closing it does not cancel
                // any pending reads or writes.
                dialog.dismiss()

            }

            // A coordinate of exactly 0.0 counts as missing, so a press does nothing unless both
            // coordinates are nonzero. For example, latitude 36.7 and longitude 3.1 give
            // .../maps/search/36.7,3.1.
            locationDailog.setOnClickListener {


                val latitudeVar = item.kitchenChefList.latitudeVar
                val longitudeVar = item.kitchenChefList.longitudeVar

                if (latitudeVar != 0.0) {
                    if (longitudeVar != 0.0) {
                        // Kotlin formats the doubles with their default toString, and the pair
                        // becomes the search term in the URL.
                        val uri = "https://maps.google.com/maps/search/$latitudeVar,$longitudeVar"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        startActivity(intent)
                    }
                }

            }

            // job name
            val docRef1 = db.collection("job").document(item.kitchenChefList.sector).collection(item.kitchenChefList.sector).document(item.kitchenChefList.job)
            // Path job/{sector}/{sector}/{job}: the sector value is used both as the document id
            // and as the name of the subcollection under it.
            docRef1.get()
                .addOnSuccessListener { document1 ->
                    if (document1 != null) {
                        Log.d("exist", "Document Snapshot Data: " + document1.data)

                        // Fills the job label with the field named after the language code. If no
                        // branch matches, the layout's text is kept.
                        if (language == "ar") { jobDialog.text = document1.getString("ar").toString() }
                        if (language == "en") { jobDialog.text = document1.getString("en").toString() }
                        if (language == "es") { jobDialog.text = document1.getString("es").toString() }
                        if (language == "fr") { jobDialog.text = document1.getString("fr").toString() }
                        if (language == "pt") { jobDialog.text = document1.getString("pt").toString() }
                        if (language == "zh") { jobDialog.text = document1.getString("zh").toString() }
                        if (language == "hi") { jobDialog.text = document1.getString("hi").toString() }
                        if (language == "fa") { jobDialog.text = document1.getString("fa").toString() }
                        if (language == "it") { jobDialog.text = document1.getString("it").toString() }
                        if (language == "vi") { jobDialog.text = document1.getString("vi").toString() }
                        if (language == "th") { jobDialog.text = document1.getString("th").toString() }
                        if (language == "te") { jobDialog.text = document1.getString("te").toString() }
                        if (language == "ta") { jobDialog.text = document1.getString("ta").toString() }
                        if (language == "mr") { jobDialog.text = document1.getString("mr").toString() }
                        if (language == "jv") { jobDialog.text = document1.getString("jv").toString() }
                        if (language == "pa") { jobDialog.text = document1.getString("pa").toString() }
                        if (language == "bn") { jobDialog.text = document1.getString("bn").toString() }
                        if (language == "ru") { jobDialog.text = document1.getString("ru").toString() }
                        if (language == "ja") { jobDialog.text = document1.getString("ja").toString() }
                        if (language == "tr") { jobDialog.text = document1.getString("tr").toString() }
                        if (language == "de") { jobDialog.text = document1.getString("de").toString() }
                        if (language == "ps") { jobDialog.text = document1.getString("ps").toString() }
                        if (language == "ur") { jobDialog.text = document1.getString("ur").toString() }
                        if (language == "ms") { jobDialog.text = document1.getString("ms").toString() }
                        if (language == "th") { jobDialog.text = document1.getString("th").toString() }
                        if (language == "te") { jobDialog.text = document1.getString("te").toString() }
                        if (language == "ta") { jobDialog.text = document1.getString("ta").toString() }
                        if (language == "mr") { jobDialog.text = document1.getString("mr").toString() }
                        // As with the title, the job document stores this language under the field
                        // "in".
                        if (language == "in") { jobDialog.text = document1.getString("in").toString() }
                        if (language == "uk") { jobDialog.text = document1.getString("uk").toString() }
                        if (language == "am") { jobDialog.text = document1.getString("am").toString() }
                        if (language == "sw") { jobDialog.text = document1.getString("sw").toString() }
                        if (language == "ko") { jobDialog.text = document1.getString("ko").toString() }
                        if (language == "el") { jobDialog.text = document1.getString("el").toString() }
                        if (language == "sq") { jobDialog.text = document1.getString("sq").toString() }
                        if (language == "pl") { jobDialog.text = document1.getString("pl").toString() }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }


            // Path maps/{country}/state/{state}. It holds the localized state name, with one field
            // per language code.
            val docReference = db.collection("maps").document(item.kitchenChefList.country).collection("state").document(item.kitchenChefList.state)
            // Runs in parallel with the job and city reads. Each one updates only its own
            // TextView, so they can finish in any order.
            docReference.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each branch writes the field named after the matching code into the
                        // state label. Codes with no branch leave the layout's text in place.
                        if (language == "ar") {
                            stateDialog.text = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            stateDialog.text = document.getString("en").toString()
                        }

                        if (language == "es") {
                            stateDialog.text = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            stateDialog.text = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            stateDialog.text = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            stateDialog.text = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            stateDialog.text = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            stateDialog.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            stateDialog.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            stateDialog.text = document.getString("vi").toString()
                        }

                        if (language == "th") {
                            stateDialog.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            stateDialog.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            stateDialog.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            stateDialog.text = document.getString("mr").toString()
                        }

                        if (language == "jv") {
                            stateDialog.text = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            stateDialog.text = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            stateDialog.text = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            stateDialog.text = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            stateDialog.text = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            stateDialog.text = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            stateDialog.text = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            stateDialog.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            stateDialog.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            stateDialog.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            stateDialog.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            stateDialog.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            stateDialog.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            stateDialog.text = document.getString("mr").toString()
                        }
                        // Again, the language "in" reads the document field "in".
                        if (language == "in") {
                            stateDialog.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            stateDialog.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            stateDialog.text = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            stateDialog.text = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            stateDialog.text = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            stateDialog.text = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            stateDialog.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            stateDialog.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")

                    }



                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }


            // Path maps/{country}/state/{state}/city/{city}. It is nested under the same state
            // document read above.
            val docRefer = db.collection("maps").document(item.kitchenChefList.country).collection("state").document(item.kitchenChefList.state).collection("city").document(item.kitchenChefList.city)
            docRefer.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same pattern as the state label: the field named after the language code
                        // goes into the city label.
                        if (language == "ar") {
                            cityDialog.text = document.getString("ar").toString()
                        }

                        if (language == "en") {
                            cityDialog.text = document.getString("en").toString()
                        }

                        if (language == "es") {
                            cityDialog.text = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            cityDialog.text = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            cityDialog.text = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            cityDialog.text = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            cityDialog.text = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            cityDialog.text = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            cityDialog.text = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            cityDialog.text = document.getString("vi").toString()
                        }

                        if (language == "th") {
                            cityDialog.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            cityDialog.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            cityDialog.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            cityDialog.text = document.getString("mr").toString()
                        }

                        if (language == "jv") {
                            cityDialog.text = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            cityDialog.text = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            cityDialog.text = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            cityDialog.text = document.getString("ru").toString()
                        }

                        if (language == "ja") {
                            cityDialog.text = document.getString("ja").toString()
                        }

                        if (language == "tr") {
                            cityDialog.text = document.getString("tr").toString()
                        }

                        if (language == "de") {
                            cityDialog.text = document.getString("de").toString()
                        }

                        if (language == "ps") {
                            cityDialog.text = document.getString("ps").toString()
                        }

                        if (language == "ur") {
                            cityDialog.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            cityDialog.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            cityDialog.text = document.getString("th").toString()
                        }

                        if (language == "te") {
                            cityDialog.text = document.getString("te").toString()
                        }

                        if (language == "ta") {
                            cityDialog.text = document.getString("ta").toString()
                        }

                        if (language == "mr") {
                            cityDialog.text = document.getString("mr").toString()
                        }
                        // The language "in" reads the city document's "in" field.
                        if (language == "in") {
                            cityDialog.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            cityDialog.text = document.getString("uk").toString()
                        }

                        if (language == "am") {
                            cityDialog.text = document.getString("am").toString()
                        }

                        if (language == "sw") {
                            cityDialog.text = document.getString("sw").toString()
                        }

                        if (language == "ko") {
                            cityDialog.text = document.getString("ko").toString()
                        }

                        if (language == "el") {
                            cityDialog.text = document.getString("el").toString()
                        }

                        if (language == "sq") {
                            cityDialog.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            cityDialog.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")

                    }



                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)

                }


            // Consumes the long press, so it does not also count as a normal click.
            true
        } else {
            // Rows that are not chef items are left unconsumed.
            false
        }
    }
    /**
     * Listens to maps/{countryList}/kitchenChefs/{chef}/kitchen. Here "kitchen" is a fixed
     * subcollection name, not the kitchen argument. Each delivered snapshot passes the full
     * current list to onListen, and the caller must remove the returned registration.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("kitchenChefs")
            .document(arguments?.getString("chef").toString())
            .collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // After a listen error, Firestore delivers no further events to this listener,
                    // so the list stays as it was until the view is recreated.
                    Log.w("error db", "listen failed", e)
                    // context can be null if the fragment has been detached, and then the toast is
                    // skipped.
                    context?.let { Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show() }
                    return@addSnapshotListener
                }
                // Snapshots are applied only while this screen is the one recorded in the global
                // marker. Others are dropped, and they are not replayed later.
                if (aFragmentView == "KitchenChefCountryListFragment") {
                    val items = mutableListOf<Item>()

                    // Checked only after the error branch, so a null snapshot without an error
                    // simply produces no update.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // Every snapshot rebuilds the list from all of its documents, not just the
                    // changed ones. For example, a collection with 3 chef documents yields 3 rows.
                    snapshot.documents.forEach {
                        // The document id is kept separately because the mapped model does not
                        // carry it. It becomes currentSellerId on click and the favorite key on
                        // long press.
                        val uid = it.id
                        // Documents that map to null are skipped. requireActivity supplies the
                        // context each row needs and throws if the fragment has no activity.
                        it.toObject(KitchenChefList::class.java)?.let { list ->
                            items.add(KitchenChefListItem(uid, list, requireActivity()))
                        }
                    }

                    // An empty collection passes an empty list, which leaves an empty
                    // RecyclerView.
                    onListen(items)
                }
            }

    }



    /**
     * Registers the listener before inflating the binding. This only works because snapshot
     * callbacks are delivered later on the main thread.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bound method reference passes each snapshot's item list straight to
        // initRecyclerView.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        // attachToParent is false, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentKitchenChefCityListBinding.inflate(inflater, container, false)
        val view = binding.root
        return view

    }

    /**
     * The registration is removed before super, so no snapshot can reach a binding whose view is
     * being destroyed.
     */
    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds a new layout manager, adapter and Section on every call. As a result, each Firestore
     * update redraws the whole list and resets its scroll position.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.kitchenChefCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new Section is stored in handmadeListSection and then added as the adapter's
                // only group.
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                // The click listeners are fields created when the fragment was constructed, so
                // every rebuilt adapter gets the same two handlers.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }

    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, when its capabilities are unavailable, or for
     * any other transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network, which gives an early
        // false.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        // Capabilities can be null for a network that has just been lost, which also gives false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            // Checked in order, but any one of these three transports is enough, so the order does
            // not change the result.
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
