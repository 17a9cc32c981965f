/*
 * Shows a live list of construction-materials entries for one city, read from Firestore at a path
 * built from the fragment's string arguments, and offers actions for each entry. onCreateView
 * registers a snapshot listener whose results go to initRecyclerView, which rebuilds the adapter
 * on each snapshot, and onDestroyView removes that listener. A tap forwards the location arguments
 * to a detail destination. A long press opens a dialog that fills in localized job, state and city
 * names, can dial or open a map, and adds or removes the entry from two mirrored favorite
 * documents. The shared aFragmentView value set in onStart decides whether incoming snapshots
 * update the list.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.app.AlertDialog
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
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCityConstructionMaterialsListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterialsList
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsListItem

/**
 * Expects string arguments countryList, stateList, cityList and constructionMaterials, plus
 * constructionMaterialsBac, which is only passed on. Each is read as
 * arguments?.getString(...).toString(), so a missing key becomes the literal four-letter text
 * "null" in every Firestore path and forwarded bundle. For example, a missing cityList makes the
 * list query and the title lookup both address a city document whose id is "null".
 */
class CityConstructionMaterialsListFragment : Fragment() {

    /**
     * Valid from onCreateView until the view is destroyed. Apart from onCreateView,
     * initRecyclerView is its only reader.
     */
    private lateinit var binding: FragmentCityConstructionMaterialsListBinding


    /**
     * Holds the items of the most recent accepted snapshot. initRecyclerView replaces it with a
     * new Section on every call, so a reference kept to an older Section no longer reflects what
     * is displayed.
     */
    private lateinit var mosqueCityListSection: Section

    /**
     * All reads in this fragment go through this instance: the list query, the favorite-flag read,
     * the job, state and city label lookups, and the action-bar title lookup. Favorite writes and
     * deletes go through listUser instead.
     */
    private val db = Firebase.firestore

    /**
     * Lazy, so Storage is first touched only when a long-pressed entry has a non-empty
     * profileImage. That value is resolved with getReference and handed to Glide as the load
     * model.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Evaluated when the fragment object is constructed. The !! makes construction throw a
     * NullPointerException if no user is signed in at that moment. The uid keys both the current
     * user's own favorite documents and the subscriber document written under each merchant.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Reading firestoreInstance here forces the lazy instance at construction. It and
     * Firebase.firestore both give the default Firestore instance, so paths built from db and
     * listUser point at the same "users" collection.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")

    /**
     * Set in onCreateView, then removed and cleared in onDestroyView, so each created view owns
     * one active listener.
     */
    private var mosqueCityListRegistration: ListenerRegistration? = null

    /**
     * Handles a tap on a ConstructionMaterialsListItem and ignores every other item type. It
     * toasts the entry name, then navigates with a new bundle. The bundle copies the five incoming
     * arguments unchanged and adds the tapped document id and an origin marker.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is ConstructionMaterialsListItem -> {
                Toast.makeText(
                    context, item.constructionMaterialsList.name,
                    Toast.LENGTH_LONG
                )
                    .show()

                val bundle = Bundle()
                // item.uid is the Firestore document id the item was built with in
                // mosqueCityListListener, so the next screen receives the same id the list row
                // came from.
                bundle.putString("currentConstructionMaterialsId", item.uid)
                bundle.putString(
                    "constructionMaterialsBac",
                    arguments?.getString("constructionMaterialsBac").toString()
                )
                bundle.putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
                bundle.putString(
                    "stateList",
                    arguments?.getString("stateList").toString()
                )
                bundle.putString(
                    "cityList",
                    arguments?.getString("cityList").toString()
                )
                bundle.putString(
                    "constructionMaterials",
                    arguments?.getString("constructionMaterials").toString()
                )
                // A fixed string naming this class, sent under constructionMaterialsBacList.
                // Unlike the other bundle values, it does not come from this fragment's arguments.
                bundle.putString(
                    "constructionMaterialsBacList",
                    "CityConstructionMaterialsListFragment"
                )
                // findNavController walks up from the tapped row view to the enclosing NavHost.
                // The action id must be reachable from the current destination, or navigate throws
                // an IllegalArgumentException.
                view.findNavController()
                    .navigate(
                        R.id.action_cityConstructionMaterialsListFragment_to_constructionMaterialsListFragment,
                        bundle
                    )
            }
        }
    }


    /**
     * For a ConstructionMaterialsListItem, builds and shows a detail dialog at once. It then
     * starts four independent Firestore reads (favorite flag, job, state, city), whose callbacks
     * fill in the dialog in whatever order they return. Returning true consumes the press. Any
     * other item type returns false, so default handling continues.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        when (item) {
            is ConstructionMaterialsListItem -> {


                Toast.makeText(
                    context, item.constructionMaterialsList.name,
                    Toast.LENGTH_SHORT
                ).show()

                // Inflated with a null root because the dialog provides its own container through
                // setView. As a result, the layout params on the dialog layout's root element are
                // not applied.
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_main_information, null)
                val textName =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
                val textState =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
                val textCity =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
                val textJob =
                    dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
                val imageView =
                    dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
                val btnOk =
                    dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
                val btnLocation =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                val btnFavorite =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                val btnPhone =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                val btnAddFavorite =
                    dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

                // Uses the nullable context. show() returns the created AlertDialog, which is kept
                // so the OK button can dismiss it. The dialog appears before any lookup finishes,
                // so the state, city and job fields first show whatever the layout defines.
                val mBuilder = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setTitle(item.constructionMaterialsList.name)
                val mAlertDialog = mBuilder.show()

                // profileImage is treated as a Storage path. An empty value skips the network load
                // and shows the same drawable that Glide uses as its placeholder while loading.
                if (item.constructionMaterialsList.profileImage.isNotEmpty()) {

                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.constructionMaterialsList.profileImage))
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)
                } else {

                    imageView.setImageResource(R.drawable.image_ss)
                }
                // Only the name is filled synchronously. The job, state and city texts are set
                // later by the lookup callbacks below.
                textName.text = item.constructionMaterialsList.name

                // ACTION_DIAL only opens the dialer with the number prefilled, so no call
                // permission is needed. Uri.encode escapes reserved characters; for example, "+12
                // 34" becomes tel:%2B12%2034. If no app handles the intent, startActivity throws
                // ActivityNotFoundException.
                btnPhone.setOnClickListener {


                    val phone = item.constructionMaterialsList.phone
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:${Uri.encode(phone)}")
                        )
                    )
                }
                // Closes the dialog. Lookups started below may still complete afterwards and set
                // text on views that are no longer shown.
                btnOk.setOnClickListener {

                    mAlertDialog.dismiss()

                }
                btnLocation.setOnClickListener {

                    val latitudeVar = item.constructionMaterialsList.latitudeVar
                    val longitudeVar = item.constructionMaterialsList.longitudeVar
                    // A coordinate of exactly 0.0 on either axis counts as unset, and the press
                    // then does nothing. So a point on the equator or the prime meridian never
                    // opens. For example, latitude 36.7 and longitude 3.0 build a maps search URL
                    // ending in /36.7,3.0, which opens in any app that handles ACTION_VIEW for it.
                    if (latitudeVar != 0.0 && longitudeVar != 0.0) {
                        val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/${latitudeVar},${longitudeVar}")
                        startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                    }
                }
                // Declared without a value and assigned only inside the success callback below. It
                // holds the stored varFavorite field as text.
                var varFavorite: String

                // The favorite flag is read from users/{current
                // uid}/ConstructionMaterialsFavorite/{constructionMaterials argument}/favorite
                // seller/{item uid}. The add and remove handlers use this same path through
                // listUser, so this read sees what they write.
                val reference = db.collection("users").document(
                    currentUsersId
                ).collection("ConstructionMaterialsFavorite")
                reference.document(
                    arguments?.getString("constructionMaterials").toString()
                ).collection("favorite seller")
                    .document(item.uid)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            // A missing document still arrives here as a snapshot. getString then
                            // returns null, and toString turns it into "null", which is not "1",
                            // so the add button is shown. Only a stored "1" shows the remove
                            // button. If the read fails, neither button is made visible by this
                            // code.
                            varFavorite = document.getString("varFavorite").toString()
                            if (varFavorite == "1") {

                                btnFavorite.visibility = View.VISIBLE
                            } else {

                                btnAddFavorite.visibility = View.VISIBLE

                            }
                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Writes the same map to two places. One is the current user's favorite-seller
                // document. The other is a favorite-subscribers document keyed by the current uid,
                // under users/{item uid}. The two set calls are separate and not batched, so one
                // can succeed while the other fails. set replaces any existing document at each
                // path as a whole.
                btnAddFavorite.setOnClickListener {
                    val list = hashMapOf(

                        "city" to item.constructionMaterialsList.city,
                        "state" to item.constructionMaterialsList.state,
                        "sector" to item.constructionMaterialsList.sector,
                        "phone" to item.constructionMaterialsList.phone,
                        "merchant" to item.constructionMaterialsList.name,
                        "merchant_uid" to item.uid,
                        "image" to item.constructionMaterialsList.profileImage,
                        "latitude" to item.constructionMaterialsList.latitudeVar,
                        "longitude" to item.constructionMaterialsList.longitudeVar,
                        "varFavorite" to "1",
                    )

                    // The varFavorite value "1" in the map is exactly what the flag read above
                    // checks for. Writing it here therefore makes a later long press show the
                    // remove button.
                    listUser.document(
                        currentUsersId
                    ).collection("ConstructionMaterialsFavorite")
                        .document(
                            arguments?.getString("constructionMaterials").toString()
                        )
                        .collection("favorite seller")
                        .document(item.uid).set(list)

                        .addOnSuccessListener {
                            // getString needs an attached context, so each callback logs only
                            // while isAdded is true. If the fragment has gone, the write still
                            // completes but nothing is logged.
                            if (isAdded) Log.d(
                                "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->
                            if (isAdded) Log.w(
                                "TAG", getString(R.string.Error_writing_document),
                                e
                            )
                        }

                    // This path uses the listed entry's document id as a users document id. The
                    // remove handler deletes at the same path.
                    listUser.document(
                        item.uid
                    ).collection("ConstructionMaterialsFavorite")
                        .document(
                            arguments?.getString("constructionMaterials").toString()
                        )
                        .collection("favorite Subscribers")
                        .document(currentUsersId).set(list)

                        .addOnSuccessListener {
                            if (isAdded) Log.d(
                                "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                            )
                        }
                        .addOnFailureListener { e ->

                            if (isAdded) Log.w(
                                "TAG", getString(R.string.Error_writing_document),
                                e
                            )
                        }
                    // The buttons and toast switch immediately, without waiting for either write
                    // to be confirmed. The dialog therefore shows the new state whether or not the
                    // writes later succeed.
                    btnFavorite.visibility = View.VISIBLE
                    btnAddFavorite.visibility = View.GONE

                    Toast.makeText(
                        context, getString(
                            R.string.add_in_favorite_list
                        ),
                        Toast.LENGTH_LONG
                    ).show()


                }
                // Deletes both documents the add handler writes, at the same two paths. In
                // Firestore, deleting a document that does not exist completes successfully, so a
                // repeated press still reaches the success callbacks.
                btnFavorite.setOnClickListener {

                    val documentReference = listUser.document(
                        currentUsersId
                    ).collection("ConstructionMaterialsFavorite")
                        .document(
                            arguments?.getString("constructionMaterials").toString()
                        )
                        .collection("favorite seller")
                        .document(item.uid)
                    documentReference.delete().addOnSuccessListener {
                        if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }.addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                    listUser.document(
                        item.uid
                    ).collection("ConstructionMaterialsFavorite")
                        .document(
                            arguments?.getString("constructionMaterials").toString()
                        )
                        .collection("favorite Subscribers")
                        .document(currentUsersId).delete()

                        .addOnSuccessListener {
                            if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                        }
                        .addOnFailureListener { e ->
                            if (isAdded) Log.w(
                                "TAG", getString(R.string.Error_writing_document),
                                e
                            )
                        }

                    // Mirrors the add handler's toggle: the remove button hides and the add button
                    // shows before the deletes are confirmed.
                    btnFavorite.visibility = View.GONE
                    btnAddFavorite.visibility = View.VISIBLE
                    Toast.makeText(
                        context, getString(
                            R.string.romove_in_favorite_list
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }

                val sectorList =
                    db.collection("job")

                // Job labels live at job/{sector}/{sector}/{job}, where the sector id names both
                // the document and its subcollection. The callback copies the field whose key
                // equals the current language code. For example, language "de" sets textJob to the
                // document's "de" field. A missing field shows "null", and a code with no branch
                // leaves textJob as it was.
                val refe = sectorList.document(item.constructionMaterialsList.sector)
                refe.collection(item.constructionMaterialsList.sector)
                    .document(item.constructionMaterialsList.job)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            // The ifs are not chained with else, so every comparison runs. Only
                            // branches equal to language assign text, and they all read the same
                            // field.
                            if (language == "ar") {

                                textJob.text = document.getString("ar").toString()

                            }
                            if (language == "en") {
                                textJob.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textJob.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textJob.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textJob.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textJob.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textJob.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textJob.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textJob.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textJob.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textJob.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textJob.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textJob.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textJob.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textJob.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textJob.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textJob.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textJob.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textJob.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textJob.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textJob.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textJob.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textJob.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textJob.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textJob.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textJob.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textJob.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textJob.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textJob.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textJob.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textJob.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textJob.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textJob.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textJob.text = document.getString("pl").toString()
                            }

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // State names come from maps/{mCountry}/state/{state id}. mCountry is the shared
                // imported value, not this fragment's countryList argument, so this path and the
                // list path match only while both hold the same country.
                val stateList = db.collection("maps").document(mCountry)
                    .collection("state")
                stateList.document(item.constructionMaterialsList.state)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            // Same field-per-language selection as for the job label, here applied
                            // to textState. An unmatched code leaves the layout text, and a
                            // missing field shows "null".
                            if (language == "ar") {

                                textState.text = document.getString("ar").toString()

                            }
                            if (language == "en") {
                                textState.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textState.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textState.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textState.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textState.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textState.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textState.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textState.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textState.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textState.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textState.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textState.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textState.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textState.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textState.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textState.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textState.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textState.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textState.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textState.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textState.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textState.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textState.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textState.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textState.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textState.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textState.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textState.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textState.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textState.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textState.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textState.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textState.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textState.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textState.text = document.getString("pl").toString()
                            }

                        } else {
                            Log.d("ContentValues", "No such document")
                        }

                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                val cityList = db.collection("maps").document(mCountry)
                    .collection("state")
                // City names come from maps/{mCountry}/state/{state}/city/{city}. This is one
                // level below the state document read above, and the language selection works as
                // it does for textState.
                cityList.document(
                    item.constructionMaterialsList.state
                ).collection("city")
                    .document(item.constructionMaterialsList.city)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            if (language == "ar") {
                                textCity.text = document.getString("ar").toString()
                            }
                            if (language == "en") {
                                textCity.text = document.getString("en").toString()
                            }
                            if (language == "es") {
                                textCity.text = document.getString("es").toString()
                            }
                            if (language == "fr") {
                                textCity.text = document.getString("fr").toString()
                            }
                            if (language == "pt") {
                                textCity.text = document.getString("pt").toString()
                            }
                            if (language == "zh") {
                                textCity.text = document.getString("zh").toString()
                            }
                            if (language == "hi") {
                                textCity.text = document.getString("hi").toString()
                            }
                            if (language == "fa") {
                                textCity.text = document.getString("fa").toString()
                            }
                            if (language == "it") {
                                textCity.text = document.getString("it").toString()
                            }
                            if (language == "vi") {
                                textCity.text = document.getString("vi").toString()
                            }
                            if (language == "th") {
                                textCity.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textCity.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textCity.text = document.getString("mr").toString()
                            }
                            if (language == "jv") {
                                textCity.text = document.getString("jv").toString()
                            }
                            if (language == "pa") {
                                textCity.text = document.getString("pa").toString()
                            }
                            if (language == "bn") {
                                textCity.text = document.getString("bn").toString()
                            }
                            if (language == "ru") {
                                textCity.text = document.getString("ru").toString()
                            }
                            if (language == "ja") {
                                textCity.text = document.getString("ja").toString()
                            }
                            if (language == "tr") {
                                textCity.text = document.getString("tr").toString()
                            }
                            if (language == "de") {
                                textCity.text = document.getString("de").toString()
                            }
                            if (language == "ps") {
                                textCity.text = document.getString("ps").toString()
                            }
                            if (language == "ur") {
                                textCity.text = document.getString("ur").toString()
                            }
                            if (language == "ms") {
                                textCity.text = document.getString("ms").toString()
                            }
                            if (language == "th") {
                                textCity.text = document.getString("th").toString()
                            }
                            if (language == "te") {
                                textCity.text = document.getString("te").toString()
                            }
                            if (language == "ta") {
                                textCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr") {
                                textCity.text = document.getString("mr").toString()
                            }
                            if (language == "in") {
                                textCity.text = document.getString("in").toString()
                            }
                            if (language == "uk") {
                                textCity.text = document.getString("uk").toString()
                            }
                            if (language == "am") {
                                textCity.text = document.getString("am").toString()
                            }
                            if (language == "sw") {
                                textCity.text = document.getString("sw").toString()
                            }
                            if (language == "ko") {
                                textCity.text = document.getString("ko").toString()
                            }
                            if (language == "el") {
                                textCity.text = document.getString("el").toString()
                            }
                            if (language == "sq") {
                                textCity.text = document.getString("sq").toString()
                            }
                            if (language == "pl") {
                                textCity.text = document.getString("pl").toString()
                            }

                        } else {
                            Log.d("ContentValues", "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // Consumes the long press for list items, so the tap handler is not also triggered
                // by it.
                true
            }
            else -> false
        }
    }


    /**
     * Records this screen in the shared aFragmentView on every start. The snapshot listener
     * compares against the same string, so snapshots are applied again once this screen starts,
     * even after another screen has changed the value.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "CityConstructionMaterialsListFragment"

    }



    /**
     * Reads the city document at maps/{countryList}/state/{stateList}/city/{cityList}, taken from
     * the arguments, and puts its localized name in the support action bar. It then registers a
     * back-press callback tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val reference =
            db.collection("maps").document(
                arguments?.getString("countryList").toString()
            ).collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("city")
        reference.document(arguments?.getString("cityList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title used when language matches none of the codes below. A
                    // matching code whose field is missing gives "null" instead.
                    var title: String = "Country"
                    if (language == "ar") {

                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }

                    // No title is set once the fragment has left its activity. A host without a
                    // support action bar simply gets no title.
                    val appCompatActivity = (activity as? AppCompatActivity)
                    val actionBar = appCompatActivity?.supportActionBar
                    actionBar?.setTitle(title)
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled set to false, so the dispatcher skips it until something enables
        // it. Back presses meanwhile reach other callbacks or the default behavior.
        // viewLifecycleOwner removes the callback when the view is destroyed. When it does run, it
        // navigates to the city-level destination with the same five arguments, but without a
        // tapped id or the origin marker.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle()
            bundle.putString(
                "constructionMaterialsBac",
                arguments?.getString("constructionMaterialsBac").toString()
            )

            bundle.putString(
                "countryList",
                arguments?.getString("countryList").toString()
            )
            bundle.putString(
                "stateList",
                arguments?.getString("stateList").toString()
            )
            bundle.putString(
                "cityList",
                arguments?.getString("cityList").toString()
            )
            bundle.putString(
                "constructionMaterials",
                arguments?.getString("constructionMaterials").toString()
            )
            view.findNavController().navigate(
                R.id.action_cityConstructionMaterialsListFragment_to_cityConstructionMaterialsFragment,
                bundle
            )

        }

    }

    /**
     * Registers the Firestore listener first and inflates the binding second. This order works
     * because snapshot callbacks are delivered asynchronously, after this method has returned and
     * binding has been assigned. Each newly created view, for example after returning from the
     * back stack, registers its own fresh listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mosqueCityListRegistration = mosqueCityListListener(::initRecyclerView)
        binding =
            FragmentCityConstructionMaterialsListBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removes the listener before the view goes away, so no later snapshot calls initRecyclerView
     * against a destroyed view's binding. Clearing the field leaves nothing stale for the next
     * onCreateView.
     */
    override fun onDestroyView() {
        mosqueCityListRegistration?.remove()
        mosqueCityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to
     * maps/{countryList}/state/{stateList}/city/{cityList}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials.
     * It converts each snapshot into list items and hands them to onListen. Every snapshot carries
     * the whole result set, so onListen receives the complete current list each time, not a diff.
     */
    private fun mosqueCityListListener(
        onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit
    )
            : ListenerRegistration {


        val reference =
            db.collection("maps").document(
                arguments?.getString("countryList").toString()
            ).collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("city")
                .document(arguments?.getString("cityList").toString())
                .collection("ConstructionMaterials")

        val snapshotListener = reference.document(
            arguments?.getString("constructionMaterials").toString()
        )
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->

                if (e != null) return@addSnapshotListener
                // Error events have already returned before this check. Snapshots that arrive
                // while aFragmentView names another screen are dropped, not queued, so the list
                // changes only while this screen is the recorded one.
                if (aFragmentView == "CityConstructionMaterialsListFragment") {
                    val dealsList = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot without an error ends the callback, and nothing is passed
                    // on.
                    snapshot ?: return@addSnapshotListener
                    snapshot.documents.forEach { document ->
                        // documents that cannot be mapped are skipped
                        val constructionMaterialsList =
                            document.toObject(ConstructionMaterialsList::class.java) ?: return@forEach
                        // Each item receives the Firestore document id, the mapped object and the
                        // activity. requireActivity() throws if the fragment is no longer attached
                        // when a snapshot arrives.
                        dealsList.add(
                            ConstructionMaterialsListItem(
                                document.id,
                                constructionMaterialsList,
                                requireActivity()
                            )
                        )
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the displayed rows.
                    onListen(dealsList)
                }
            }


        return snapshotListener

    }

    /**
     * Called for every accepted snapshot. Each call builds a new layout manager, adapter and
     * Section and swaps them into the RecyclerView, so the list is redrawn from scratch and the
     * scroll position is not carried over. The tap and long-press handlers are attached to each
     * new adapter.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        val recyclerView =
            binding.cityConstructionMaterialsListRecycler
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        mosqueCityListSection = Section(item)

        adapter.add(mosqueCityListSection)
        adapter.setOnItemClickListener(onItemClick)
        adapter.setOnItemLongClickListener(onItemLongClick)
        recyclerView.adapter = adapter


    }

    /**
     * Returns true when the active network has a Wi-Fi, cellular or Ethernet transport. It checks
     * the transport only, not whether the internet is actually reachable. With no active network
     * the capabilities are null and the result is false; a network with only another transport,
     * such as Bluetooth, also gives false. The fragment must be attached, because casting a null
     * context's service to the non-null type throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return network != null &&
                (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
    }


}
