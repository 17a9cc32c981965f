/*
 * Shows a live list of construction-material sellers for one state and lets the user open a
 * seller, see its details in a dialog and mark it as a favorite. onCreateView attaches a Firestore
 * snapshot listener on
 * maps/{countryList}/state/{stateList}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials.
 * Each snapshot is turned into list items and handed to initRecyclerView, and onDestroyView
 * detaches the listener. onViewCreated sets the action-bar title from the localized state name and
 * registers a back handler. The navigation arguments, the global aFragmentView marker set in
 * onStart, language and mCountry are the shared state that decides which documents are read and
 * whether updates are applied.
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
import com.melvilio.elzajeeldz.databinding.FragmentStateConstructionMaterialsListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterialsList
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsListItem

/**
 * Expects the arguments countryList, stateList, constructionMaterials and
 * constructionMaterialsBac. Each is read with arguments?.getString inside a string template, so a
 * missing key turns into the text "null" in Firestore paths and in forwarded bundles.
 */
class StateConstructionMaterialsListFragment : Fragment() {
    /**
     * Holds the Section built by the latest initRecyclerView call; it is replaced on every
     * snapshot.
     */
    private var mosqueCityListSection: Section? = null
    /**
     * Handle of the snapshot listener created in onCreateView. onDestroyView removes and clears
     * it, so no later snapshot reaches a destroyed view.
     */
    private var mosqueCityListRegistration: ListenerRegistration? = null
    /**
     * Default Firestore instance. listUser below reaches the same default instance through
     * firestoreInstance.
     */
    private val db = Firebase.firestore
    /**
     * Read when the fragment object is constructed, so a signed-in user must exist by then or the
     * !! throws. Used as the current user's document id in every favorite path.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Assigned in onCreateView. initRecyclerView reads it, so the list cannot be built before that
     * point.
     */
    private lateinit var binding: FragmentStateConstructionMaterialsListBinding
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Initializing this property forces the lazy firestoreInstance at construction time. It points
     * at the users collection used by the add and remove favorite handlers.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Created on first use, when a seller's profile image path is loaded in the long-press dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Tap handler. It forwards this screen's location and category arguments unchanged, adds the
     * tapped document id as currentConstructionMaterialsId, and navigates to the seller list
     * screen. Items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is ConstructionMaterialsListItem) {

            Toast.makeText(context, item.constructionMaterialsList.name, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString(
                "constructionMaterialsBac",
                "${arguments?.getString("constructionMaterialsBac")}"
            )
            // item.uid is the Firestore document id given to the item when mosqueCityListListener
            // built it.
            bundle.putString("currentConstructionMaterialsId", item.uid)
            bundle.putString(
                "countryList",
                "${arguments?.getString("countryList")}"
            )
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString("cityList", "${arguments?.getString("cityList")}")
            bundle.putString(
                "constructionMaterials",
                "${arguments?.getString("constructionMaterials")}"
            )
            // Stores this fragment's own name under constructionMaterialsBacList, so the
            // destination receives which screen opened it.
            bundle.putString(
                "constructionMaterialsBacList",
                "StateConstructionMaterialsListFragment"
            )
            // Finds the NavController from the clicked row's view; the action id ties this move to
            // the navigation graph.
            view.findNavController()
                .navigate(R.id.action_stateConstructionMaterialsListFragment_to_constructionMaterialsListFragment, bundle)
        }
    }

    /**
     * Long-press handler. It builds and shows a detail dialog, then fills it from four
     * asynchronous Firestore reads: favorite state, job, state and city. The lambda's last
     * expression is its return value, which tells the adapter whether the long press was handled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if(item is ConstructionMaterialsListItem) {

            Toast.makeText(context, item.constructionMaterialsList.name, Toast.LENGTH_LONG).show()
            // This local view shadows the listener's view parameter. From here on, view, including
            // view.context in the write callbacks, means the dialog layout.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)
            val textDialogMainInformationName =
                view.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState = view.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity = view.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob = view.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation = view.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val btnDialogMainInformationOk = view.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation = view.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationLocation
            )
            val btnDialogMainInformationFavorite = view.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationFavorite
            )
            val btnDialogMainInformationPhone = view.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddDialogMainInformationFavorite = view.findViewById<FloatingActionButton>(
                R.id.btnAddDialogMainInformationFavorite
            )

            // The dialog is shown before its fields are filled. Each text view updates in place
            // when its Firestore read completes, and stays as laid out if that read fails.
            val alertDialog = AlertDialog.Builder(context)
                .setView(view)
                .setTitle(item.constructionMaterialsList.name)
                .show()
            // An empty profileImage path means there is no stored image, so the placeholder
            // drawable is set directly instead of asking storage for a reference.
            if(item.constructionMaterialsList.profileImage.isNotEmpty()) {
                // Loads the image from the storage reference at this path and shows image_ss until
                // it arrives.
                GlideApp.with(requireContext())
                    .load(
                        storageInstance.getReference("${item.constructionMaterialsList.profileImage}")
                    )
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialogMainInformation)
            }
            else {
                imageDialogMainInformation.setImageResource(R.drawable.image_ss)
            }

            // The name is set straight from the item. Job, state and city need lookups and are
            // filled later in the success callbacks below.
            textDialogMainInformationName.text = item.constructionMaterialsList.name
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Uri.encode escapes characters such as # or spaces so they survive inside the tel:
            // URI.
            btnDialogMainInformationPhone.setOnClickListener {
                val phoneNumber: String = item.constructionMaterialsList.phone
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + Uri.encode(phoneNumber))
                    )
                )
            }
            // Only this button closes the dialog from inside its custom layout.
            btnDialogMainInformationOk.setOnClickListener {
                alertDialog.dismiss()
            }
            btnDialogMainInformationLocation.setOnClickListener {
                val latitude: Double = item.constructionMaterialsList.latitudeVar
                val longitude: Double = item.constructionMaterialsList.longitudeVar
                // A coordinate of exactly 0.0 counts as not set. With latitude 36.75 and longitude
                // 0.0 the condition is false and the tap does nothing. Otherwise a map search URL
                // built from both values is opened with ACTION_VIEW.
                if (latitude != 0.0 && longitude != 0.0) {
                    // Create a Uri from an intent string. Use the result to create an Intent.
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")
                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                    // Attempt to start an activity that can handle the Intent
                    startActivity(mapIntent)
                }
            }
            // Show the remove or the add button depending on whether this seller is already a favorite
            var varFavorite : String? = ""
            // Favorite path for the current user is
            // users/{currentUsersId}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
            // seller/{item.uid}. The add and remove handlers below build the same path.
            val usersRef = db.collection("users").document(currentUsersId).collection("ConstructionMaterialsFavorite")
            val lResidentCity = usersRef.document("${arguments?.getString("constructionMaterials")}").collection("favorite seller").document(item.uid)
            // Reads whether this seller is already a favorite so the dialog can show the matching
            // button. Neither button is made visible by this code until the read returns.
            lResidentCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        varFavorite = "${document.getString("varFavorite")}"
                        // Only the exact string "1" counts as a favorite and reveals the remove
                        // button. Any other value reveals the add button instead. That includes
                        // the "null" produced when the document or its field is absent, because
                        // getString then returns null.
                        if (varFavorite == "1") {
                            btnDialogMainInformationFavorite.visibility = View.VISIBLE
                        } else {
                            btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        // Reached only if the snapshot object itself is null, not when the
                        // document is merely missing.
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // Add handler. It writes the same seller summary to two documents: one under the current
        // user, keyed by the seller, and a mirror under the seller's user document, keyed by the
        // current user.
        btnAddDialogMainInformationFavorite.setOnClickListener {
            // varFavorite "1" is the marker that the favorite check above compares against.
            // Latitude and longitude are stored as doubles.
            val favoriteSeller = hashMapOf(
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
            // Same document that the dialog's initial favorite check reads, so a successful write
            // makes the next dialog show the remove button.
            val usersRef1 = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
            val lResidentCity1 = usersRef1.document("${arguments?.getString("constructionMaterials")}").collection("favorite seller").document(item.uid)
            lResidentCity1
                .set(favoriteSeller)
                .addOnSuccessListener { documentReference ->
                    Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", view.context.getString(R.string.Error_writing_document), e)
                }
            // Mirror entry at
            // users/{item.uid}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
            // Subscribers/{currentUsersId}. It receives the same favoriteSeller map as the
            // user-side entry.
            val usersSub = listUser.document(item.uid)
                .collection("ConstructionMaterialsFavorite")
            val lResidentVillage2 = usersSub.document("${arguments?.getString("constructionMaterials")}").collection("favorite Subscribers").document(currentUsersId)
            // set replaces any existing document at this path, so adding twice leaves one document
            // holding the latest values.
            lResidentVillage2
                .set(favoriteSeller)
                .addOnSuccessListener { documentReference ->
                    Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", view.context.getString(R.string.Error_writing_document), e)
                }
            // The buttons are swapped right away without waiting for either write. A failed write
            // is only logged, so the buttons can differ from the stored state until the dialog is
            // opened again.
            btnDialogMainInformationFavorite.visibility = View.VISIBLE
            btnAddDialogMainInformationFavorite.visibility = View.GONE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Remove handler. It deletes both documents written by the add handler, then swaps the
        // buttons back without waiting for the deletes.
        btnDialogMainInformationFavorite.setOnClickListener {
            val usersRef2 = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
            val lResidentCity2 = usersRef2.document("${arguments?.getString("constructionMaterials")}").collection("favorite seller").document(item.uid)
            // Deleting a document that does not exist still succeeds in Firestore, so a repeated
            // remove also reaches the success log.
            lResidentCity2.delete()
                .addOnSuccessListener { documentReference ->
                    Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", view.context.getString(R.string.Error_writing_document), e)
                }
            val usersSub1 = listUser.document(item.uid)
                .collection("ConstructionMaterialsFavorite")
            val lResidentVillage3 = usersSub1.document("${arguments?.getString("constructionMaterials")}").collection("favorite Subscribers").document(currentUsersId)
            lResidentVillage3.delete()
                .addOnSuccessListener { documentReference ->
                    Log.d("TAG", view.context.getString(R.string.DocumentSnapshot_successfully_written))
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", view.context.getString(R.string.Error_writing_document), e)
                }
            btnDialogMainInformationFavorite.visibility = View.GONE
            btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
        }
            // Job names are stored as one document per job under job/{sector}/{sector}/{job}, with
            // one field per language code.
            val jJob =
                db.collection("job").document(item.constructionMaterialsList.sector)
                    .collection(item.constructionMaterialsList.sector)
                    .document(item.constructionMaterialsList.job)
            jJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Picks the field named by the current language code; for example,
                        // language "fr" shows the fr field. A code not in the list leaves the job
                        // text unchanged, and a missing field shows the text "null".
                        when (language) {
                            "ar" -> textDialogMainInformationJob.text =
                                "${document.getString("ar")}"
                            "en" -> textDialogMainInformationJob.text =
                                "${document.getString("en")}"
                            "es" -> textDialogMainInformationJob.text =
                                "${document.getString("es")}"
                            "fr" -> textDialogMainInformationJob.text =
                                "${document.getString("fr")}"
                            "pt" -> textDialogMainInformationJob.text =
                                "${document.getString("pt")}"
                            "zh" -> textDialogMainInformationJob.text =
                                "${document.getString("zh")}"
                            "hi" -> textDialogMainInformationJob.text =
                                "${document.getString("hi")}"
                            "fa" -> textDialogMainInformationJob.text =
                                "${document.getString("fa")}"
                            "it" -> textDialogMainInformationJob.text =
                                "${document.getString("it")}"
                            "vi" -> textDialogMainInformationJob.text =
                                "${document.getString("vi")}"
                            "th" -> textDialogMainInformationJob.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationJob.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationJob.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationJob.text =
                                "${document.getString("mr")}"
                            "jv" -> textDialogMainInformationJob.text =
                                "${document.getString("jv")}"
                            "pa" -> textDialogMainInformationJob.text =
                                "${document.getString("pa")}"
                            "bn" -> textDialogMainInformationJob.text =
                                "${document.getString("bn")}"
                            "ru" -> textDialogMainInformationJob.text =
                                "${document.getString("ru")}"
                            "ja" -> textDialogMainInformationJob.text =
                                "${document.getString("ja")}"
                            "tr" -> textDialogMainInformationJob.text =
                                "${document.getString("tr")}"
                            "de" -> textDialogMainInformationJob.text =
                                "${document.getString("de")}"
                            "ps" -> textDialogMainInformationJob.text =
                                "${document.getString("ps")}"
                            "ur" -> textDialogMainInformationJob.text =
                                "${document.getString("ur")}"
                            "ms" -> textDialogMainInformationJob.text =
                                "${document.getString("ms")}"
                            "th" -> textDialogMainInformationJob.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationJob.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationJob.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationJob.text =
                                "${document.getString("mr")}"
                            "in" -> textDialogMainInformationJob.text =
                                "${document.getString("in")}"
                            "uk" -> textDialogMainInformationJob.text =
                                "${document.getString("uk")}"
                            "am" -> textDialogMainInformationJob.text =
                                "${document.getString("am")}"
                            "sw" -> textDialogMainInformationJob.text =
                                "${document.getString("sw")}"
                            "ko" -> textDialogMainInformationJob.text =
                                "${document.getString("ko")}"
                            "el" -> textDialogMainInformationJob.text =
                                "${document.getString("el")}"
                            "sq" -> textDialogMainInformationJob.text =
                                "${document.getString("sq")}"
                            "pl" -> textDialogMainInformationJob.text =
                                "${document.getString("pl")}"
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // State name lookup under maps/{mCountry}/state/{state}. This uses the global
            // mCountry, not the countryList argument used by the list query.
            val stateRef = db.collection("maps").document(mCountry)
                .collection("state").document(item.constructionMaterialsList.state)
            stateRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection as for the job: the field named by language is
                        // shown, and an unlisted code leaves the text as it is.
                        when (language) {
                            "ar" -> textDialogMainInformationState.text =
                                "${document.getString("ar")}"
                            "en" -> textDialogMainInformationState.text =
                                "${document.getString("en")}"
                            "es" -> textDialogMainInformationState.text =
                                "${document.getString("es")}"
                            "fr" -> textDialogMainInformationState.text =
                                "${document.getString("fr")}"
                            "pt" -> textDialogMainInformationState.text =
                                "${document.getString("pt")}"
                            "zh" -> textDialogMainInformationState.text =
                                "${document.getString("zh")}"
                            "hi" -> textDialogMainInformationState.text =
                                "${document.getString("hi")}"
                            "fa" -> textDialogMainInformationState.text =
                                "${document.getString("fa")}"
                            "it" -> textDialogMainInformationState.text =
                                "${document.getString("it")}"
                            "vi" -> textDialogMainInformationState.text =
                                "${document.getString("vi")}"
                            "th" -> textDialogMainInformationState.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationState.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationState.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationState.text =
                                "${document.getString("mr")}"
                            "jv" -> textDialogMainInformationState.text =
                                "${document.getString("jv")}"
                            "pa" -> textDialogMainInformationState.text =
                                "${document.getString("pa")}"
                            "bn" -> textDialogMainInformationState.text =
                                "${document.getString("bn")}"
                            "ru" -> textDialogMainInformationState.text =
                                "${document.getString("ru")}"
                            "ja" -> textDialogMainInformationState.text =
                                "${document.getString("ja")}"
                            "tr" -> textDialogMainInformationState.text =
                                "${document.getString("tr")}"
                            "de" -> textDialogMainInformationState.text =
                                "${document.getString("de")}"
                            "ps" -> textDialogMainInformationState.text =
                                "${document.getString("ps")}"
                            "ur" -> textDialogMainInformationState.text =
                                "${document.getString("ur")}"
                            "ms" -> textDialogMainInformationState.text =
                                "${document.getString("ms")}"
                            "th" -> textDialogMainInformationState.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationState.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationState.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationState.text =
                                "${document.getString("mr")}"
                            "in" -> textDialogMainInformationState.text =
                                "${document.getString("in")}"
                            "uk" -> textDialogMainInformationState.text =
                                "${document.getString("uk")}"
                            "am" -> textDialogMainInformationState.text =
                                "${document.getString("am")}"
                            "sw" -> textDialogMainInformationState.text =
                                "${document.getString("sw")}"
                            "ko" -> textDialogMainInformationState.text =
                                "${document.getString("ko")}"
                            "el" -> textDialogMainInformationState.text =
                                "${document.getString("el")}"
                            "sq" -> textDialogMainInformationState.text =
                                "${document.getString("sq")}"
                            "pl" -> textDialogMainInformationState.text =
                                "${document.getString("pl")}"
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The city document sits under its state document, at
            // maps/{mCountry}/state/{state}/city/{city}.
            val cityRef = db.collection("maps").document(mCountry)
                .collection("state").document(item.constructionMaterialsList.state)
                .collection("city").document(item.constructionMaterialsList.city)
            cityRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same per-language field choice as for the job and state lookups.
                        when (language) {
                            "ar" -> textDialogMainInformationCity.text =
                                "${document.getString("ar")}"
                            "en" -> textDialogMainInformationCity.text =
                                "${document.getString("en")}"
                            "es" -> textDialogMainInformationCity.text =
                                "${document.getString("es")}"
                            "fr" -> textDialogMainInformationCity.text =
                                "${document.getString("fr")}"
                            "pt" -> textDialogMainInformationCity.text =
                                "${document.getString("pt")}"
                            "zh" -> textDialogMainInformationCity.text =
                                "${document.getString("zh")}"
                            "hi" -> textDialogMainInformationCity.text =
                                "${document.getString("hi")}"
                            "fa" -> textDialogMainInformationCity.text =
                                "${document.getString("fa")}"
                            "it" -> textDialogMainInformationCity.text =
                                "${document.getString("it")}"
                            "vi" -> textDialogMainInformationCity.text =
                                "${document.getString("vi")}"
                            "th" -> textDialogMainInformationCity.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationCity.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationCity.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationCity.text =
                                "${document.getString("mr")}"
                            "jv" -> textDialogMainInformationCity.text =
                                "${document.getString("jv")}"
                            "pa" -> textDialogMainInformationCity.text =
                                "${document.getString("pa")}"
                            "bn" -> textDialogMainInformationCity.text =
                                "${document.getString("bn")}"
                            "ru" -> textDialogMainInformationCity.text =
                                "${document.getString("ru")}"
                            "ja" -> textDialogMainInformationCity.text =
                                "${document.getString("ja")}"
                            "tr" -> textDialogMainInformationCity.text =
                                "${document.getString("tr")}"
                            "de" -> textDialogMainInformationCity.text =
                                "${document.getString("de")}"
                            "ps" -> textDialogMainInformationCity.text =
                                "${document.getString("ps")}"
                            "ur" -> textDialogMainInformationCity.text =
                                "${document.getString("ur")}"
                            "ms" -> textDialogMainInformationCity.text =
                                "${document.getString("ms")}"
                            "th" -> textDialogMainInformationCity.text =
                                "${document.getString("th")}"
                            "te" -> textDialogMainInformationCity.text =
                                "${document.getString("te")}"
                            "ta" -> textDialogMainInformationCity.text =
                                "${document.getString("ta")}"
                            "mr" -> textDialogMainInformationCity.text =
                                "${document.getString("mr")}"
                            "in" -> textDialogMainInformationCity.text =
                                "${document.getString("in")}"
                            "uk" -> textDialogMainInformationCity.text =
                                "${document.getString("uk")}"
                            "am" -> textDialogMainInformationCity.text =
                                "${document.getString("am")}"
                            "sw" -> textDialogMainInformationCity.text =
                                "${document.getString("sw")}"
                            "ko" -> textDialogMainInformationCity.text =
                                "${document.getString("ko")}"
                            "el" -> textDialogMainInformationCity.text =
                                "${document.getString("el")}"
                            "sq" -> textDialogMainInformationCity.text =
                                "${document.getString("sq")}"
                            "pl" -> textDialogMainInformationCity.text =
                                "${document.getString("pl")}"
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
        // Returns true for seller items, so the adapter treats the long press as consumed, and
        // false for any other item.
        item is ConstructionMaterialsListItem
    }

    override fun onStart() {
        super.onStart()
        // Publishes this fragment's name in the shared aFragmentView marker, which the snapshot
        // listener checks before rebuilding the list.
        aFragmentView = "StateConstructionMaterialsListFragment"
    }

    /**
     * Uses the same countryList and stateList arguments as the list query.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This state document path matches the prefix of the list query, so the title names the
        // state whose sellers are listed.
        val docRef = db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title is the field for the current language. An unlisted code falls back
                    // to the text "Country", and a missing field gives "null".
                    val stateList =  when (language) {
                        "ar" -> "${document.getString("ar")}"
                        "en" -> "${document.getString("en")}"
                        "es" -> "${document.getString("es")}"
                        "fr" -> "${document.getString("fr")}"
                        "pt" -> "${document.getString("pt")}"
                        "zh" -> "${document.getString("zh")}"
                        "hi" -> "${document.getString("hi")}"
                        "fa" -> "${document.getString("fa")}"
                        "it" -> "${document.getString("it")}"
                        "vi" -> "${document.getString("vi")}"
                        "th" -> "${document.getString("th")}"
                        "te" -> "${document.getString("te")}"
                        "ta" -> "${document.getString("ta")}"
                        "mr" -> "${document.getString("mr")}"
                        "jv" -> "${document.getString("jv")}"
                        "pa" -> "${document.getString("pa")}"
                        "bn" -> "${document.getString("bn")}"
                        "ru" -> "${document.getString("ru")}"
                        "ja" -> "${document.getString("ja")}"
                        "tr" -> "${document.getString("tr")}"
                        "de" -> "${document.getString("de")}"
                        "ps" -> "${document.getString("ps")}"
                        "ur" -> "${document.getString("ur")}"
                        "ms" -> "${document.getString("ms")}"
                        "th" -> "${document.getString("th")}"
                        "te" -> "${document.getString("te")}"
                        "ta" -> "${document.getString("ta")}"
                        "mr" -> "${document.getString("mr")}"
                        "in" -> "${document.getString("in")}"
                        "uk" -> "${document.getString("uk")}"
                        "am" -> "${document.getString("am")}"
                        "sw" -> "${document.getString("sw")}"
                        "ko" -> "${document.getString("ko")}"
                        "el" -> "${document.getString("el")}"
                        "sq" -> "${document.getString("sq")}"
                        "pl" -> "${document.getString("pl")}"
                        else -> "Country"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = stateList
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled set to false, so this block does not run on back press unless
        // the callback is enabled. Because it is tied to viewLifecycleOwner, it is removed
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback (
            viewLifecycleOwner,
            false
        ) {
            // Rebuilds the arguments for the state screen; cityList and the item id are not passed
            // on.
            val bundle = Bundle()
            bundle.putString(
                "constructionMaterialsBac",
                "${arguments?.getString("constructionMaterialsBac")}"
            )
            bundle.putString(
                "countryList",
                "${arguments?.getString("countryList")}"
            )
            bundle.putString("stateList", "${arguments?.getString("stateList")}")
            bundle.putString(
                "constructionMaterials",
                "${arguments?.getString("constructionMaterials")}"
            )

            // Here view is the onViewCreated parameter, the fragment's root view.
            view.findNavController()
                .navigate(R.id.action_stateConstructionMaterialsListFragment_to_stateConstructionMaterialsFragment, bundle)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is assigned. Its callback runs asynchronously
        // after this method has returned, so initRecyclerView finds binding already set.
        mosqueCityListRegistration = mosqueCityListListener(::initRecyclerView)
        binding =
            FragmentStateConstructionMaterialsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view goes away stops further snapshots from calling
        // initRecyclerView on a destroyed binding. Nulling the field lets the next onCreateView
        // store a fresh registration.
        mosqueCityListRegistration?.remove()
        mosqueCityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the list query from the arguments and returns its registration. Each snapshot becomes
     * a list of ConstructionMaterialsListItem that is passed to onListen.
     */
    private fun mosqueCityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps")
            .document("${arguments?.getString("countryList")}")
            .collection("state")
            .document("${arguments?.getString("stateList")}")
            .collection("ConstructionMaterials")
            .document("${arguments?.getString("constructionMaterials")}")
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On a listener error the callback returns without touching the list, so the
                    // items already shown stay.
                    return@addSnapshotListener
                }
                // Snapshots are dropped while another screen's name is in aFragmentView, for
                // example after a later fragment's onStart has overwritten it.
                if(aFragmentView == "StateConstructionMaterialsListFragment") {

                    // A null snapshot ends the callback. Otherwise every document is mapped in
                    // order, so an empty collection gives an empty list and clears the screen.
                    val items = mutableListOf<Item>()
                    (snapshots ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the item uid, which is used for navigation and
                        // favorite paths. A null result from toObject is skipped by the check
                        // below.
                        val items1 =
                            it.toObject(ConstructionMaterialsList::class.java)?.let { it1 ->
                                ConstructionMaterialsListItem(
                                    it.id,
                                    it1,
                                    requireActivity()
                                )
                            }
                        if (items1 != null) {
                            items.add(items1)
                        }
                    }
                    // Called with the whole list each time, so the screen always shows the latest
                    // full snapshot rather than a diff.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager and the adapter on every call, so each snapshot rebuilds the
     * list from scratch and re-attaches both click listeners.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.stateConstructionMaterialsListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new Section is also kept in mosqueCityListSection.
                mosqueCityListSection = Section(item)
                add(mosqueCityListSection!!)

                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. It needs an
     * attached context, because a null context makes the cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
