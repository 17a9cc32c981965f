/*
 * Shows a live Firestore list of construction-material sellers for one country and category, and
 * lets the signed-in user open a seller, see its details in a dialog, and add or remove it as a
 * favorite. onCreateView registers a snapshot listener on
 * maps/{countryList}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials, and each
 * snapshot is mapped into ConstructionMaterialsListItem rows and passed to initRecyclerView, which
 * installs a fresh Groupie adapter wired to the click and long-click listeners. A tap navigates
 * onward with the incoming arguments plus the seller's document id, while a long press builds a
 * details dialog whose image, favorite state and localized job, state and city names arrive
 * through separate asynchronous reads. The global aFragmentView, set in onStart, decides whether
 * incoming snapshots rebuild the list, and onDestroyView removes the listener. The global language
 * value picks which per-language field of each Firestore document supplies the text shown.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.FragmentCountryConstructionMaterialsListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterialsList
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsListItem

/**
 * Reads its navigation arguments "countryList", "constructionMaterials" and
 * "constructionMaterialsBac" in several places, both to build Firestore paths and to forward them
 * when navigating. A missing argument does not fail: the nullable lookup followed by toString()
 * turns it into the text "null", which is then used as a document id or forwarded value.
 */
class CountryConstructionMaterialsListFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * initRecyclerView is its only reader, and it runs from the snapshot listener after the view
     * exists.
     */
    private lateinit var binding: FragmentCountryConstructionMaterialsListBinding
    /**
     * Holds the Section created by the most recent initRecyclerView call; each new snapshot
     * replaces it together with the adapter.
     */
    private var mosqueCityListSection: Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener registered in onCreateView; null
     * before registration and after removal.
     */
    private var mosqueCityListRegistration: ListenerRegistration? = null
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default app's
     * Firestore, so paths built from db and from firestoreInstance or listUser reach the same
     * data.
     */
    private val db = Firebase.firestore
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Evaluated when the fragment object is constructed, so a user must already be signed in; with
     * no current user the !! throws and the fragment cannot even be created. Every favorite path
     * below is keyed by this id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Declared after firestoreInstance, so the lazy instance is initialized here during
     * construction rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Handles a tap on a seller row; any other item type is ignored. The bundle forwards the three
     * navigation arguments unchanged, adds the tapped document id as
     * "currentConstructionMaterialsId", and names this fragment under
     * "constructionMaterialsBacList" so the destination can tell where it was opened from.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ConstructionMaterialsListItem) {
        // context is nullable here; a tap can only arrive while the list is on screen, so the
        // fragment is attached when this runs.
        Toast.makeText(context, item.constructionMaterialsList.name, Toast.LENGTH_SHORT).show()
        val bundle = Bundle()
        // Each forwarded value goes through toString(), so an absent argument is sent on as the
        // text "null" instead of being left out.
        bundle.putString(
            "constructionMaterialsBac", this.arguments?.getString("constructionMaterialsBac")
                .toString()
        )
        bundle.putString(
            "currentConstructionMaterialsId", item.uid
        )
        bundle.putString(
            "countryList", this.arguments?.getString("countryList").toString())
        bundle.putString(
            "constructionMaterials", this.arguments?.getString("constructionMaterials").toString())
        bundle.putString("constructionMaterialsBacList", "CountryConstructionMaterialsListFragment")
        // Uses the clicked row's view to find the NavController, which works because the row sits
        // inside this fragment's navigation host.
        view.findNavController()
            .navigate(R.id.action_countryConstructionMaterialsListFragment_to_constructionMaterialsListFragment, bundle)
        }
    }

    /**
     * show information dialog box
     */

    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ConstructionMaterialsListItem) {
        // Builds and shows a details dialog for a long-pressed seller. The name and image are set
        // at once; favorite state and the localized job, state and city labels fill in later as
        // their Firestore reads complete, in whatever order they finish. Each button listener
        // captures the pressed item, so a dialog always acts on the seller it was opened for.
        Toast.makeText(context, item.constructionMaterialsList.name, Toast.LENGTH_LONG).show()
        // Inflated with a null parent because the view is handed to AlertDialog.setView, which
        // supplies its own container.
        val inflater = LayoutInflater.from(context)
            .inflate(R.layout.dialog_box_main_information, null)

        val dialog_box_main_information_name =
            inflater.findViewById<TextView>(R.id.textDialogMainInformationName)

        val dialog_box_main_information_state =
            inflater.findViewById<TextView>(R.id.textDialogMainInformationState)

        val dialog_box_main_information_city =
            inflater.findViewById<TextView>(R.id.textDialogMainInformationCity)

        val dialog_box_main_information_job =
            inflater.findViewById<TextView>(R.id.textDialogMainInformationJob)

        val dialog_box_main_information_image =
            inflater.findViewById<ImageView>(R.id.imageDialogMainInformation)

        // OK button
        val dialog_main_information_btn_OK =
            inflater.findViewById<Button>(R.id.btnDialogMainInformationOk)

        // Location button
        val dialog_main_information_btn_Location =
            inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)

        // Favorite button
        val dialog_main_information_btn_favorite =
            inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)

        // Phone button
        val dialog_main_information_btn_phone =
            inflater.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

        // add Favorite button
        val dialog_main_information_btn_add_favorite =
            inflater.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)

        // show() both builds and displays the dialog and returns it, so the OK button below can
        // dismiss this same instance. The dialog is visible before any of the asynchronous reads
        // below finish.
        val dialog = AlertDialog.Builder(this.context).setView(inflater)
            .setTitle(item.constructionMaterialsList.name).show()

        // Only a non-empty profileImage path is turned into a Storage reference; otherwise the
        // placeholder drawable is set directly with no network request.
        if (item.constructionMaterialsList.profileImage.count() > 0) {
            // Reference to an image file in Firebase Storage
            val storageReference =
                storageInstance.getReference(item.constructionMaterialsList.profileImage)
            // Download directly from StorageReference using Glide
            GlideApp.with(this.requireContext())
                .load(storageReference)
                .placeholder(R.drawable.image_ss)
                .into(dialog_box_main_information_image)
        } else {
            dialog_box_main_information_image.setImageResource(R.drawable.image_ss)
        }

        // Set synchronously from the list item; the state, city and job views are filled only when
        // their lookups return.
        dialog_box_main_information_name.text = item.constructionMaterialsList.name

        /**
         * make phone call by click on dialog box button
         */
        dialog_main_information_btn_phone.setOnClickListener {
            val phoneNumber = item.constructionMaterialsList.phone
            // Uri.encode escapes characters such as '+', '#' or spaces so the whole number
            // survives inside the tel: URI. ACTION_DIAL only opens the dialer with the number
            // filled in and does not place the call, so no call permission is involved.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
            startActivity(intent)
        }

        /**
         * close the dialog box by click on OK button
         */
        dialog_main_information_btn_OK.setOnClickListener {
            dialog.dismiss()
        }

        /**
         * make map location in web browser by click on dialog box button
         */
        dialog_main_information_btn_Location.setOnClickListener {
            val latitude = item.constructionMaterialsList.latitudeVar
            val longitude = item.constructionMaterialsList.longitudeVar
            // Opens a map only when both coordinates are nonzero; if either is exactly 0.0 the tap
            // does nothing. For example latitude 36.75 with longitude 0.0 is skipped, while 36.75
            // and 3.06 goes on to build the URL.
            if (latitude != 0.0 && longitude != 0.0){
                val url = "https://maps.google.com/maps/search/" + latitude + "," + longitude;
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }

        // Holds the last favorite flag read from Firestore; the read below sets it, and the button
        // listeners do not consult it.
        var varFavorite: String? = null
        // Path users/{me}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite
        // seller/{seller id}. The add listener writes this same document and the remove listener
        // deletes it, so its varFavorite field is what decides which button appears on the next
        // long press.
        val mFirestore = db.collection("users").document(currentUsersId)
            .collection("ConstructionMaterialsFavorite")
            .document(this.arguments?.getString("constructionMaterials")
                .toString()).collection("favorite seller")
            .document(item.uid)

        mFirestore.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // getString returns null for a missing document or field, and toString() turns
                    // that into "null", which is not "1"; so a seller never saved as a favorite
                    // takes the else branch and shows the add button.
                    varFavorite = document.getString("varFavorite").toString()

                    // Only one of the two favorite buttons is made visible here; the other keeps
                    // whatever visibility the layout or a later button press gives it.
                    if (varFavorite == "1") {
                        dialog_main_information_btn_favorite.visibility = View.VISIBLE
                    } else {
                        dialog_main_information_btn_add_favorite.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        /**
         * add person to favorite list and save data in my firestore
         */
        dialog_main_information_btn_add_favorite.setOnClickListener {
            // The same map is written to two places: the user's own favorite list and a mirror
            // entry under the seller's "favorite Subscribers" collection. "varFavorite" set to "1"
            // is the value the read above checks when the dialog is opened again.
            val favorite = hashMapOf(
                "city" to item.constructionMaterialsList.city,
                "state" to item.constructionMaterialsList.state,
                "sector" to item.constructionMaterialsList.sector,
                "phone" to item.constructionMaterialsList.phone,
                "merchant" to item.constructionMaterialsList.name,
                "merchant_uid" to item.uid,
                "image" to item.constructionMaterialsList.profileImage,
                "latitude" to item.constructionMaterialsList.latitudeVar,
                "longitude" to item.constructionMaterialsList.longitudeVar,
                "varFavorite" to "1"
            )

            // set() replaces any existing document at this path, so adding the same seller twice
            // overwrites the entry instead of duplicating it.
            listUser.document(currentUsersId)
                .collection("ConstructionMaterialsFavorite")
                .document(
                    this.arguments?.getString("constructionMaterials").toString()
                )
                .collection("favorite seller")
                .document(item.uid)
                .set(favorite)
                .addOnSuccessListener {
                    // getString needs an attached fragment and would throw once it is detached, so
                    // the isAdded check guards logging when the write completes after the user has
                    // left the screen.
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }
            // Mirror document on the seller's side: users/{seller
            // id}/ConstructionMaterialsFavorite/{constructionMaterials}/favorite Subscribers/{my
            // id}. Both writes are started independently, so one can succeed while the other
            // fails, and a failure is only logged.
            val mFirestore_uid = listUser.document(item.uid)
                .collection("ConstructionMaterialsFavorite")
                .document(this.arguments?.getString("constructionMaterials").toString())
                .collection("favorite Subscribers")
                .document(currentUsersId)

            mFirestore_uid.set(favorite)
                .addOnSuccessListener {
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // The buttons swap immediately, before either write has completed, so the dialog shows
            // the new favorite state whether or not Firestore accepts it.
            dialog_main_information_btn_favorite.visibility = View.VISIBLE
            dialog_main_information_btn_add_favorite.visibility = View.GONE

            Toast.makeText(
                context, getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * remove person from favorite list and delete data in my firestore
         */
        dialog_main_information_btn_favorite.setOnClickListener {
            // This local db shadows the db field inside the listener; it points at the user's own
            // "favorite seller" collection, the same place the add listener writes.
            val db = listUser.document(currentUsersId)
                .collection("ConstructionMaterialsFavorite")
                .document(
                    this.arguments?.getString("constructionMaterials").toString()
                )
                .collection("favorite seller")
            // Deletes exactly the document written by the add listener. Firestore treats deleting
            // a missing document as success, so removing a seller that was never added still
            // reaches the success branch.
            db.document(item.uid)
                .delete()
                .addOnSuccessListener {
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }
            // The seller-side mirror is removed separately, so the two deletes can finish in
            // either order or one can fail alone.
            val db_seller = listUser.document(item.uid)
                .collection("ConstructionMaterialsFavorite")
                .document(this.arguments?.getString("constructionMaterials").toString())
                .collection("favorite Subscribers")
            db_seller.document(currentUsersId)
                .delete()
                .addOnSuccessListener {
                    if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    if (isAdded) Log.w(
                        "TAG",
                        getString(R.string.Error_writing_document),
                        e
                    )
                }

            // As with adding, the buttons swap at once without waiting for the deletes to finish.
            dialog_main_information_btn_favorite.visibility = View.GONE
            dialog_main_information_btn_add_favorite.visibility = View.VISIBLE

            Toast.makeText(
                context, getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            )
                .show()
        }

        // Path job/{sector}/{sector}/{job}: the sector value names both the document and the
        // subcollection under it. The job document holds one text field per language code.
        val docRef_job =
            db.collection("job").document(item.constructionMaterialsList.sector)
                .collection(item.constructionMaterialsList.sector)
                .document(item.constructionMaterialsList.job)

        docRef_job.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The global language picks the field: with language "fr" only the fr check
                    // matches and the job view shows that document's "fr" field. If language
                    // matches none of the listed codes the view keeps its layout text, and a
                    // missing field shows as the text "null".
                    if (language == "ar") {
                        dialog_box_main_information_job.text =
                            document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialog_box_main_information_job.text =
                            document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialog_box_main_information_job.text =
                            document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialog_box_main_information_job.text =
                            document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialog_box_main_information_job.text =
                            document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialog_box_main_information_job.text =
                            document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialog_box_main_information_job.text =
                            document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialog_box_main_information_job.text =
                            document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialog_box_main_information_job.text =
                            document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialog_box_main_information_job.text =
                            document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_job.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_job.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_job.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_job.text =
                            document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialog_box_main_information_job.text =
                            document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialog_box_main_information_job.text =
                            document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialog_box_main_information_job.text =
                            document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialog_box_main_information_job.text =
                            document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialog_box_main_information_job.text =
                            document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialog_box_main_information_job.text =
                            document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialog_box_main_information_job.text =
                            document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialog_box_main_information_job.text =
                            document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialog_box_main_information_job.text =
                            document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialog_box_main_information_job.text =
                            document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_job.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_job.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_job.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_job.text =
                            document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialog_box_main_information_job.text =
                            document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialog_box_main_information_job.text =
                            document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialog_box_main_information_job.text =
                            document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialog_box_main_information_job.text =
                            document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialog_box_main_information_job.text =
                            document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialog_box_main_information_job.text =
                            document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialog_box_main_information_job.text =
                            document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialog_box_main_information_job.text =
                            document.getString("pl").toString()
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // State labels come from maps/{mCountry}/state/{state}, keyed by the global mCountry
        // rather than the "countryList" argument that builds the list and the title.
        val docRef_state = db.collection("maps").document(mCountry)
            .collection("state").document(item.constructionMaterialsList.state)

        docRef_state.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same per-language selection as for the job: one field per language code,
                    // chosen by the global language value, with an unmatched code leaving the view
                    // unchanged.
                    if (language == "ar") {
                        dialog_box_main_information_state.text =
                            document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialog_box_main_information_state.text =
                            document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialog_box_main_information_state.text =
                            document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialog_box_main_information_state.text =
                            document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialog_box_main_information_state.text =
                            document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialog_box_main_information_state.text =
                            document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialog_box_main_information_state.text =
                            document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialog_box_main_information_state.text =
                            document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialog_box_main_information_state.text =
                            document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialog_box_main_information_state.text =
                            document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_state.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_state.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_state.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_state.text =
                            document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialog_box_main_information_state.text =
                            document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialog_box_main_information_state.text =
                            document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialog_box_main_information_state.text =
                            document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialog_box_main_information_state.text =
                            document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialog_box_main_information_state.text =
                            document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialog_box_main_information_state.text =
                            document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialog_box_main_information_state.text =
                            document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialog_box_main_information_state.text =
                            document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialog_box_main_information_state.text =
                            document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialog_box_main_information_state.text =
                            document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_state.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_state.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_state.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_state.text =
                            document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialog_box_main_information_state.text =
                            document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialog_box_main_information_state.text =
                            document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialog_box_main_information_state.text =
                            document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialog_box_main_information_state.text =
                            document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialog_box_main_information_state.text =
                            document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialog_box_main_information_state.text =
                            document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialog_box_main_information_state.text =
                            document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialog_box_main_information_state.text =
                            document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The city document is nested under its state, maps/{mCountry}/state/{state}/city/{city},
        // so both the state and city values of the item are needed to reach it.
        val docRef =
            db.collection("maps").document(mCountry).collection("state")
                .document(item.constructionMaterialsList.state)
                .collection("city")
                .document(item.constructionMaterialsList.city)

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same per-language field selection as the job and state lookups, applied to
                    // the city view.
                    if (language == "ar") {
                        dialog_box_main_information_city.text =
                            document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialog_box_main_information_city.text =
                            document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialog_box_main_information_city.text =
                            document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialog_box_main_information_city.text =
                            document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialog_box_main_information_city.text =
                            document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialog_box_main_information_city.text =
                            document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialog_box_main_information_city.text =
                            document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialog_box_main_information_city.text =
                            document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialog_box_main_information_city.text =
                            document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialog_box_main_information_city.text =
                            document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_city.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_city.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_city.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_city.text =
                            document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialog_box_main_information_city.text =
                            document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialog_box_main_information_city.text =
                            document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialog_box_main_information_city.text =
                            document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialog_box_main_information_city.text =
                            document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialog_box_main_information_city.text =
                            document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialog_box_main_information_city.text =
                            document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialog_box_main_information_city.text =
                            document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialog_box_main_information_city.text =
                            document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialog_box_main_information_city.text =
                            document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialog_box_main_information_city.text =
                            document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialog_box_main_information_city.text =
                            document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialog_box_main_information_city.text =
                            document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialog_box_main_information_city.text =
                            document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialog_box_main_information_city.text =
                            document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialog_box_main_information_city.text =
                            document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialog_box_main_information_city.text =
                            document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialog_box_main_information_city.text =
                            document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialog_box_main_information_city.text =
                            document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialog_box_main_information_city.text =
                            document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialog_box_main_information_city.text =
                            document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialog_box_main_information_city.text =
                            document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialog_box_main_information_city.text =
                            document.getString("pl").toString()
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
            // Returning true marks the long press as handled, so the row's ordinary click listener
            // does not also fire and navigate away under the dialog.
            return@OnItemLongClickListener true
    }
        // Any item that is not a ConstructionMaterialsListItem is left unhandled and returns
        // false.
        false
}

    /**
     * view if fragment is on start
     */

    override fun onStart() {
        // Sets the shared aFragmentView global; the snapshot listener in mosqueCityListListener
        // rebuilds the list only while this value still names this fragment, so when another
        // screen overwrites it, later snapshots are ignored.
        super.onStart()
        // mark this fragment as the current view.
        aFragmentView = "CountryConstructionMaterialsListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads maps/{countryList} to get the country's name in the current language for the
        // action bar title.
        val docRef = db.collection("maps")
            .document(this.arguments?.getString("countryList").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" stays as the title only when language matches none of the codes
                    // below; a matching code with a missing field yields the text "null" instead.
                    var mName = "Country"

                    if (language == "ar") {
                        mName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        mName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        mName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        mName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        mName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        mName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        mName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        mName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        mName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        mName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        mName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        mName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        mName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        mName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        mName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        mName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        mName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        mName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        mName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        mName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        mName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        mName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        mName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        mName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        mName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        mName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        mName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        mName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        mName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        mName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        mName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        mName = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = mName
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and cannot
        // fire against a destroyed view. Instead of popping the back stack it navigates explicitly
        // to the country screen, forwarding "constructionMaterialsBac" and "countryList".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val bundle = Bundle()
            bundle.putString(
                "constructionMaterialsBac", this@CountryConstructionMaterialsListFragment.arguments?.getString("constructionMaterialsBac")
                    .toString()
            )
            bundle.putString(
                "countryList",
                this@CountryConstructionMaterialsListFragment.arguments?.getString(
                    "countryList"
                ).toString()
            )
            // This key is spelled "constructionsMaterials" for both the read and the write, so
            // whatever arrived under that exact key is passed through as is, or the text "null" if
            // it was absent.
            bundle.putString(
                "constructionsMaterials",
                this@CountryConstructionMaterialsListFragment.arguments?.getString(
                    "constructionsMaterials"
                ).toString()
            )
            view.findNavController()
                .navigate(R.id.action_countryConstructionMaterialsListFragment_to_countryConstructionMaterialsFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The listener is registered before binding is assigned. This works because Firestore
        // delivers snapshots later on the main thread, after onCreateView has returned and binding
        // exists. The returned registration is kept so the listener is removed with the view.
        mosqueCityListRegistration = mosqueCityListListener(this::initRecyclerView)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentCountryConstructionMaterialsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView and
        // requireActivity after the view is gone; resetting it to null lets the next onCreateView
        // store a fresh registration.
        mosqueCityListRegistration?.remove()
        mosqueCityListRegistration = null
        super.onDestroyView()
    }

    /**
     * show data from my firestore
     */

    private fun mosqueCityListListener(onListen: (List<Item>) -> Unit):
            ListenerRegistration {
        // Listens to
        // maps/{countryList}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials.
        // Firestore calls back on every change with the full current result, and the whole list is
        // rebuilt each time rather than patched.
        return db.collection("maps")
            .document(this.arguments?.getString("countryList").toString())
            .collection("ConstructionMaterials")
            .document(this.arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // Snapshots that arrive while aFragmentView names another screen are dropped
                // entirely, not queued for later.
                if (aFragmentView == "CountryConstructionMaterialsListFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // Each document is mapped to ConstructionMaterialsList; a null mapping is
                        // skipped, and the Firestore document id becomes the row's uid, later used
                        // as the favorite document id and the navigation argument.
                        it.toObject(ConstructionMaterialsList::class.java)?.let { item ->
                            val uid = it.id
                            // requireActivity throws if a snapshot arrives while the fragment is
                            // detached; onDestroyView removes the listener before that can happen.
                            items.add(ConstructionMaterialsListItem(uid, item, requireActivity()))
                        }
                    }
                    // Receives the complete list for this snapshot, so an empty collection clears
                    // the screen and an added or removed seller appears or disappears on the next
                    // callback.
                    onListen(items)
                }
            }
    }

    /**
     * Called once per accepted snapshot and builds everything from scratch: a new
     * LinearLayoutManager, a new GroupAdapter and a new Section holding the given items. Both
     * listeners are attached to each new adapter, so taps and long presses keep working after
     * every refresh.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.countryConstructionMaterialsListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val cityAdapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueCityListSection = Section(item)
                // The !! cannot fail because the Section was assigned on the line above within the
                // same call.
                add(mosqueCityListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = cityAdapter
        }
    }

    /**
     * Decides from the active network's transport type alone: cellular, Wi-Fi or Ethernet returns
     * true, and no active network or any other transport returns false. It must be called while
     * attached, since a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, which falls through
        // to the final false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

}
