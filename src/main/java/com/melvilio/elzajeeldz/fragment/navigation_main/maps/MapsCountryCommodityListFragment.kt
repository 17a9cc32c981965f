/*
 * Shows the merchants listed under one commodity in one country as a live list, and lets the user
 * open, call or favorite any of them. onCreateView starts a Firestore snapshot listener on the
 * "commodity" collection chosen by the "countryList", "products", "productsType" and "productType"
 * arguments plus getJobTypeVar(). Each snapshot becomes MapsCountryCommodityListItem rows, which
 * initRecyclerView shows by building a fresh adapter. A tap goes to the customer information
 * screen; a long press opens a dialog that loads localized names and the favorite state, and can
 * write or delete mirrored favorite documents. onStart records this fragment's name through
 * setAFragmentView, the listener checks that name before listing, and onDestroyView removes the
 * listener.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.melvilio.elzajeeldz.databinding.FragmentMapsCountryCommodityListBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getJobTypeVar
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountryCommodityList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryCommodityListItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * Needs a signed-in Firebase user at construction. Every Firestore path is built from the string
 * arguments, and a missing argument ends up in the path as the text "null".
 */
class MapsCountryCommodityListFragment : Fragment() {

    /**
     * Only initRecyclerView uses this section, and it is replaced with a new one on every
     * snapshot.
     */
    private lateinit var countryCommodityListSection: Section
    private lateinit var binding: FragmentMapsCountryCommodityListBinding
    /**
     * animalsControl and productNext are assigned in countryCommodityListListener before the
     * listener is registered. productNext must be set before the first snapshot callback reads it.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var countryCommodityListRegistration: ListenerRegistration? = null
    /**
     * These seven constants are joined in a fixed order by countryCommodityListListener to build
     * productNext, the package name the listener compares against. Changing any of them, or their
     * order, changes when the list is shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * firestoreInstantiate, firestoreInstance and db all return the default FirebaseFirestore
     * instance. The first serves the list listener, the second serves the favorite writes through
     * listUser, and db serves the one-off reads.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }
    val db: FirebaseFirestore = Firebase.firestore
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used only to turn stored image paths into references for Glide in the long-press dialog.
     * Because it is lazy, it is created on the first long press whose item has a non-empty image.
     */
    private val storageInstance by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Reading this at construction forces the lazy firestoreInstance to initialise with the
     * fragment.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read at construction, so the !! throws a NullPointerException if no user is signed in. The
     * uid keys the current user's favorite documents and the merchant's subscriber entry for that
     * user.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Tap handler attached to each new adapter. Rows of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCountryCommodityListItem) {
            Toast.makeText(
                context,
                item.mapsCountryCommodityList.merchant,
                Toast.LENGTH_SHORT
            ).show()
            val bundle = Bundle()
            // Calling toString() on the nullable result turns a missing argument into the text
            // "null", so the next screen always receives a non-null string.
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productType", arguments?.getString("productType").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // Tells the customer information screen which screen opened it.
            bundle.putString("CustomerInformationFragmentVar", "MapsCountryCommodityListFragment")
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("profileImage", item.mapsCountryCommodityList.image)
            // The clicked row belongs to this fragment's view tree, so findNavController finds the
            // same NavController that hosts this fragment.
            view.findNavController().navigate(
                R.id.action_mapsCountryCommodityListFragment_to_customerInformationFragment,
                bundle
            )
        }
    }

    /**
     * Long-press handler: opens a details dialog for the merchant and fills it from three separate
     * asynchronous Firestore reads.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MapsCountryCommodityListItem) {
            Toast.makeText(
                this.context,
                item.mapsCountryCommodityList.merchant + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()
            // Set by the favorite read below. A missing "varFavorite" field becomes the text
            // "null" here, not null.
            var favoriteFlag: String? = null
            // Inflated with no parent because the dialog provides the container. Neither favorite
            // button is made visible here; only the favorite read or a button click does that.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val dialogBoxTransportImage = dialogView.findViewById(R.id.dialogBoxTransportImage) as ImageView
            val dialogBoxTransportTextName = dialogView.findViewById(R.id.dialogBoxTransportTextName) as TextView
            val dialogBoxTransportTextTransport = dialogView.findViewById(R.id.dialogBoxTransportTextTransport) as TextView
            val dialogBoxTransportTextType = dialogView.findViewById(R.id.dialogBoxTransportTextType) as TextView
            val dialogBoxTransportImageButtonPhone = dialogView.findViewById(R.id.dialogBoxTransportButtonPhone) as FloatingActionButton
            val dialogBoxBoxTransportImageFavorite = dialogView.findViewById(R.id.fcbAddFavoriteDialogTransportListInfo) as FloatingActionButton
            val dialogBoxBoxTransportImageFavoriteAttach = dialogView.findViewById(R.id.fcbFavoriteDialogTransportListInfo) as FloatingActionButton
            // The dialog title is the merchant name, so it is readable before any Firestore read
            // completes.
            val builder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.mapsCountryCommodityList.merchant)
            // show() builds and displays the dialog at once. The sector, type and favorite fields
            // fill in as each read completes, in any order. Only the phone button dismisses the
            // dialog in code.
            val alertDialog = builder.show()
            // An empty image path skips Storage entirely and shows the placeholder. A non-empty
            // path is resolved from the root of the default bucket, and the placeholder stays
            // visible while Glide loads.
            if (item.mapsCountryCommodityList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.mapsCountryCommodityList.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }

            dialogBoxTransportTextName.text = item.mapsCountryCommodityList.merchant

            // product/{products} holds the sector name translated into each language, with one
            // field per language code.
            val docRefProduct =
                db.collection("product")
                    .document(arguments?.getString("products").toString())
            docRefProduct.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        //set the language version of the product jobs
                        var sectorName = "Country"
                        if (getLanguage() == "ar") sectorName = documentSnapshot.getString("ar").toString()
                        if (getLanguage() == "en") sectorName = documentSnapshot.getString("en").toString()
                        if (getLanguage() == "es") sectorName = documentSnapshot.getString("es").toString()
                        if (getLanguage() == "fr") sectorName = documentSnapshot.getString("fr").toString()
                        if (getLanguage() == "pt") sectorName = documentSnapshot.getString("pt").toString()
                        if (getLanguage() == "zh") sectorName = documentSnapshot.getString("zh").toString()
                        if (getLanguage() == "hi") sectorName = documentSnapshot.getString("hi").toString()
                        if (getLanguage() == "fa") sectorName = documentSnapshot.getString("fa").toString()
                        if (getLanguage() == "it") sectorName = documentSnapshot.getString("it").toString()
                        if (getLanguage() == "vi") sectorName = documentSnapshot.getString("vi").toString()
                        if (getLanguage() == "jv") sectorName = documentSnapshot.getString("jv").toString()
                        if (getLanguage() == "pa") sectorName = documentSnapshot.getString("pa").toString()
                        if (getLanguage() == "bn") sectorName = documentSnapshot.getString("bn").toString()
                        if (getLanguage() == "ru") sectorName = documentSnapshot.getString("ru").toString()
                        if (getLanguage() == "ja") sectorName = documentSnapshot.getString("ja").toString()
                        if (getLanguage() == "tr") sectorName = documentSnapshot.getString("tr").toString()
                        if (getLanguage() == "de") sectorName = documentSnapshot.getString("de").toString()
                        if (getLanguage() == "ps") sectorName = documentSnapshot.getString("ps").toString()
                        if (getLanguage() == "ur") sectorName = documentSnapshot.getString("ur").toString()
                        if (getLanguage() == "ms") sectorName = documentSnapshot.getString("ms").toString()
                        if (getLanguage() == "in") sectorName = documentSnapshot.getString("in").toString()
                        if (getLanguage() == "uk") sectorName = documentSnapshot.getString("uk").toString()
                        if (getLanguage() == "am") sectorName = documentSnapshot.getString("am").toString()
                        if (getLanguage() == "sw") sectorName = documentSnapshot.getString("sw").toString()
                        if (getLanguage() == "ko") sectorName = documentSnapshot.getString("ko").toString()
                        if (getLanguage() == "el") sectorName = documentSnapshot.getString("el").toString()
                        if (getLanguage() == "sq") sectorName = documentSnapshot.getString("sq").toString()
                        if (getLanguage() == "pl") sectorName = documentSnapshot.getString("pl").toString()
                        if (getLanguage() == "th") sectorName = documentSnapshot.getString("th").toString()
                        if (getLanguage() == "te") sectorName = documentSnapshot.getString("te").toString()
                        if (getLanguage() == "ta") sectorName = documentSnapshot.getString("ta").toString()
                        if (getLanguage() == "mr") sectorName = documentSnapshot.getString("mr").toString()


                        dialogBoxTransportTextTransport.text = sectorName
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            dialogBoxTransportTextName.text = item.mapsCountryCommodityList.merchant

            // Localized product-type name, stored at product/{products}/{products}/{productsType}:
            // the subcollection has the same id as the sector document.
            val docRefProductProduct =
                db.collection("product")
                    .document(arguments?.getString("products").toString())
                    .collection(arguments?.getString("products").toString())
                    .document(arguments?.getString("productsType").toString())

            // Fills the type line independently of the sector read above, so either line may
            // appear first.
            docRefProductProduct.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        //set the language version of the product jobs
                        var productTypeName = "Country"
                        if (getLanguage() == "ar") productTypeName = documentSnapshot.getString("ar").toString()
                        if (getLanguage() == "en") productTypeName = documentSnapshot.getString("en").toString()
                        if (getLanguage() == "es") productTypeName = documentSnapshot.getString("es").toString()
                        if (getLanguage() == "fr") productTypeName = documentSnapshot.getString("fr").toString()
                        if (getLanguage() == "pt") productTypeName = documentSnapshot.getString("pt").toString()
                        if (getLanguage() == "zh") productTypeName = documentSnapshot.getString("zh").toString()
                        if (getLanguage() == "hi") productTypeName = documentSnapshot.getString("hi").toString()
                        if (getLanguage() == "fa") productTypeName = documentSnapshot.getString("fa").toString()
                        if (getLanguage() == "it") productTypeName = documentSnapshot.getString("it").toString()
                        if (getLanguage() == "vi") productTypeName = documentSnapshot.getString("vi").toString()
                        if (getLanguage() == "jv") productTypeName = documentSnapshot.getString("jv").toString()
                        if (getLanguage() == "pa") productTypeName = documentSnapshot.getString("pa").toString()
                        if (getLanguage() == "bn") productTypeName = documentSnapshot.getString("bn").toString()
                        if (getLanguage() == "ru") productTypeName = documentSnapshot.getString("ru").toString()
                        if (getLanguage() == "ja") productTypeName = documentSnapshot.getString("ja").toString()
                        if (getLanguage() == "tr") productTypeName = documentSnapshot.getString("tr").toString()
                        if (getLanguage() == "de") productTypeName = documentSnapshot.getString("de").toString()
                        if (getLanguage() == "ps") productTypeName = documentSnapshot.getString("ps").toString()
                        if (getLanguage() == "ur") productTypeName = documentSnapshot.getString("ur").toString()
                        if (getLanguage() == "ms") productTypeName = documentSnapshot.getString("ms").toString()
                        if (getLanguage() == "in") productTypeName = documentSnapshot.getString("in").toString()
                        if (getLanguage() == "uk") productTypeName = documentSnapshot.getString("uk").toString()
                        if (getLanguage() == "am") productTypeName = documentSnapshot.getString("am").toString()
                        if (getLanguage() == "sw") productTypeName = documentSnapshot.getString("sw").toString()
                        if (getLanguage() == "ko") productTypeName = documentSnapshot.getString("ko").toString()
                        if (getLanguage() == "el") productTypeName = documentSnapshot.getString("el").toString()
                        if (getLanguage() == "sq") productTypeName = documentSnapshot.getString("sq").toString()
                        if (getLanguage() == "pl") productTypeName = documentSnapshot.getString("pl").toString()
                        if (getLanguage() == "th") productTypeName = documentSnapshot.getString("th").toString()
                        if (getLanguage() == "te") productTypeName = documentSnapshot.getString("te").toString()
                        if (getLanguage() == "ta") productTypeName = documentSnapshot.getString("ta").toString()
                        if (getLanguage() == "mr") productTypeName = documentSnapshot.getString("mr").toString()

                        dialogBoxTransportTextType.text = productTypeName

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // One favorite document exists per user, per sector ("products" argument) and per
            // merchant_uid. Its "varFavorite" field decides which button the dialog shows.
            val docRefFavorite =
                db.collection("users")
                    .document(currentUsersId)
                    .collection("productsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite seller")
                    .document(item.mapsCountryCommodityList.merchant_uid)

            // A document that does not exist still reaches the success listener, as a snapshot
            // with no data.
            docRefFavorite.get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null) {
                        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                        //show the button matching the current favorite state
                        favoriteFlag = documentSnapshot.getString("varFavorite").toString()
                        if (favoriteFlag == "1") {
                            dialogBoxBoxTransportImageFavoriteAttach.setVisibility(View.VISIBLE)
                        } else {
                            dialogBoxBoxTransportImageFavorite.setVisibility(View.VISIBLE)
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adding a favorite writes the same map to two places: the current user's "favorite
            // seller" entry keyed by merchant_uid, and the merchant's "favorite Subscribers" entry
            // keyed by the current uid. set() replaces each whole document. The two writes are
            // independent, so one can succeed while the other fails.
            dialogBoxBoxTransportImageFavorite.setOnClickListener {
                //database
                val user = hashMapOf(
                    "city" to item.mapsCountryCommodityList.city,
                    "country" to item.mapsCountryCommodityList.country,
                    "state" to item.mapsCountryCommodityList.state,
                    "sector" to arguments?.getString("products").toString(),
                    "phone" to item.mapsCountryCommodityList.phone,
                    "merchant" to item.mapsCountryCommodityList.merchant,
                    "merchant_uid" to item.mapsCountryCommodityList.merchant_uid,
                    "image" to item.mapsCountryCommodityList.image,
                    "latitude" to item.mapsCountryCommodityList.latitudeVar,
                    "longitude" to item.mapsCountryCommodityList.longitudeVar,
                    "varFavorite" to "1",
                )
                //Insert the favorite documents
                listUser.document(currentUsersId).collection("productsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite seller")
                    .document(item.mapsCountryCommodityList.merchant_uid)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Mirror entry under the merchant, so the merchant's side can list this user as a
                // subscriber.
                listUser.document(item.mapsCountryCommodityList.merchant_uid).collection("productsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                //image design
                dialogBoxBoxTransportImageFavoriteAttach.setVisibility(View.VISIBLE)
                // The buttons swap as soon as the writes are sent, without waiting for them to
                // finish. INVISIBLE keeps the hidden button's layout space, so the dialog does not
                // resize.
                dialogBoxBoxTransportImageFavorite.setVisibility(View.INVISIBLE)

                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removing a favorite deletes both mirrored documents, matching the two writes of the
            // add button. Deleting a document that does not exist still succeeds.
            dialogBoxBoxTransportImageFavoriteAttach.setOnClickListener {
                //delete document to the database
                listUser.document(currentUsersId).collection("productsFavorite").document(
                    arguments?.getString("products").toString()
                ).collection("favorite seller")
                    .document(item.mapsCountryCommodityList.merchant_uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Removes this user from the merchant's subscriber list under the same sector id.
                listUser.document(item.mapsCountryCommodityList.merchant_uid).collection("productsFavorite").document(
                    arguments?.getString("products").toString()
                ).collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                //image design
                dialogBoxBoxTransportImageFavoriteAttach.setVisibility(View.INVISIBLE)
                // Restores the add button, so the dialog can toggle back and forth while it stays
                // open.
                dialogBoxBoxTransportImageFavorite.setVisibility(View.VISIBLE)

                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Opens the dialer with the merchant's number and closes the dialog.
            dialogBoxTransportImageButtonPhone.setOnClickListener {
                val phone = item.mapsCountryCommodityList.phone
                val intent = Intent(Intent.ACTION_DIAL)
                // Uri.encode escapes characters that are not URI-safe, so "+213 5" is sent as
                // "%2B213%205" after the "tel:" scheme.
                intent.data = Uri.parse("tel:" + Uri.encode(phone))
                // ACTION_DIAL only fills in the number in the dialer; it places no call and needs
                // no call permission.
                startActivity(intent)
                alertDialog.dismiss()
            }
            // Returning true consumes the long press, so no further long-press handling runs for
            // this row.
            return@OnItemLongClickListener true
        } else {
            // Rows of other types are not consumed.
            return@OnItemLongClickListener false
        }
    }

    /**
     * Records this fragment as the current view. The snapshot listener lists items only while this
     * name is recorded.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("MapsCountryCommodityListFragment")
    }

    /**
     * Sets the action bar title from Firestore and replaces the back button behavior for as long
     * as this view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // maps/{countryList}/job/{job
        // type}/products/{products}/productsType/{productsType}/products/{productType}. This is
        // the same document whose "commodity" subcollection the list listener watches, and it
        // holds the localized commodity title.
        val docRefProduct =
            db.collection("maps")
                .document(arguments?.getString("countryList").toString()).collection("job").document(getJobTypeVar())
                .collection("products").document(arguments?.getString("products").toString())
                .collection("productsType")
                .document(arguments?.getString("productsType").toString())
                .collection("products")
                .document(arguments?.getString("productType").toString())

        docRefProduct.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    //set the language version of the product jobs
                    var title = "Country"
                    // Same per-language lookup as in the dialog: "Country" stays for an unlisted
                    // code, and "null" appears when the matching field is missing.
                    if (getLanguage() == "ar") title = documentSnapshot.getString("ar").toString()
                    if (getLanguage() == "en") title = documentSnapshot.getString("en").toString()
                    if (getLanguage() == "es") title = documentSnapshot.getString("es").toString()
                    if (getLanguage() == "fr") title = documentSnapshot.getString("fr").toString()
                    if (getLanguage() == "pt") title = documentSnapshot.getString("pt").toString()
                    if (getLanguage() == "zh") title = documentSnapshot.getString("zh").toString()
                    if (getLanguage() == "hi") title = documentSnapshot.getString("hi").toString()
                    if (getLanguage() == "fa") title = documentSnapshot.getString("fa").toString()
                    if (getLanguage() == "it") title = documentSnapshot.getString("it").toString()
                    if (getLanguage() == "vi") title = documentSnapshot.getString("vi").toString()
                    if (getLanguage() == "jv") title = documentSnapshot.getString("jv").toString()
                    if (getLanguage() == "pa") title = documentSnapshot.getString("pa").toString()
                    if (getLanguage() == "bn") title = documentSnapshot.getString("bn").toString()
                    if (getLanguage() == "ru") title = documentSnapshot.getString("ru").toString()
                    if (getLanguage() == "ja") title = documentSnapshot.getString("ja").toString()
                    if (getLanguage() == "tr") title = documentSnapshot.getString("tr").toString()
                    if (getLanguage() == "de") title = documentSnapshot.getString("de").toString()
                    if (getLanguage() == "ps") title = documentSnapshot.getString("ps").toString()
                    if (getLanguage() == "ur") title = documentSnapshot.getString("ur").toString()
                    if (getLanguage() == "ms") title = documentSnapshot.getString("ms").toString()
                    if (getLanguage() == "th") title = documentSnapshot.getString("th").toString()
                    if (getLanguage() == "te") title = documentSnapshot.getString("te").toString()
                    if (getLanguage() == "ta") title = documentSnapshot.getString("ta").toString()
                    if (getLanguage() == "mr") title = documentSnapshot.getString("mr").toString()
                    if (getLanguage() == "in") title = documentSnapshot.getString("in").toString()
                    if (getLanguage() == "uk") title = documentSnapshot.getString("uk").toString()
                    if (getLanguage() == "am") title = documentSnapshot.getString("am").toString()
                    if (getLanguage() == "sw") title = documentSnapshot.getString("sw").toString()
                    if (getLanguage() == "ko") title = documentSnapshot.getString("ko").toString()
                    if (getLanguage() == "el") title = documentSnapshot.getString("el").toString()
                    if (getLanguage() == "sq") title = documentSnapshot.getString("sq").toString()
                    if (getLanguage() == "pl") title = documentSnapshot.getString("pl").toString()

                    // The title is set only while attached to an AppCompatActivity. A missing action
                    // bar just leaves the title unchanged.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = title

                } else {
                    Log.d(TAG, "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //action when the back botton is tap in the fragments
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed. It returns to the commodity screen with three of the four arguments;
            // "productType" is not passed back.
            val bundle = Bundle()
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(
                R.id.action_mapsCountryCommodityListFragment_to_mapsCountryCommodityFragment,
                bundle
            )
        }
    }

    /**
     * Registers the list listener before inflating the layout, then returns the binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Snapshot events arrive asynchronously on the main thread, so binding, assigned on the
        // next line, is already set when initRecyclerView first reads it.
        countryCommodityListRegistration = countryCommodityListListener(::initRecyclerView)
        binding = FragmentMapsCountryCommodityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here stops snapshots that would otherwise rebuild the adapter on a
        // destroyed view. Setting the field to null keeps a later call from removing it twice.
        // Each onCreateView registration is paired with this one removal.
        countryCommodityListRegistration?.remove()
        countryCommodityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the package name used as a gate, then starts listening on the commodity collection
     * and passes each accepted snapshot to onListen as a full list of rows.
     */
    private fun countryCommodityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Must run before addSnapshotListener so productNext is ready for the first callback.
        animalsControl =
            animalsJob + animalsUsers + animalsProduct
        // Both compared vals always hold these literals, so this branch always runs. If it were
        // skipped, reading productNext in the callback would throw
        // UninitializedPropertyAccessException.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // "?: null.toString()" replaces a missing argument with the text "null", the same result
        // as calling toString() on the nullable value elsewhere. This path must match the one
        // built in onViewCreated, with "/commodity" added.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList") ?: null.toString()).collection("job").document(getJobTypeVar())
            .collection("products").document(arguments?.getString("products").toString()).collection("productsType")
            .document(arguments?.getString("productsType") ?: null.toString()).collection("products").document(arguments?.getString("productType") ?: null.toString()).collection("commodity")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the current list stays as it is. Firestore sends no further
                    // events to a listener after an error, so the list stops updating until the
                    // view is recreated.
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // Snapshots are ignored while a different screen name is recorded, so nothing is
                // rebuilt for a view that is not current.
                if (getAFragmentView() == "MapsCountryCommodityListFragment") {
                    // only list the items when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Every accepted snapshot rebuilds the whole list rather than applying
                        // changes.
                        val items = mutableListOf<Item>()
                        // A null snapshot returns without calling onListen, which leaves the list
                        // on screen unchanged.
                        if (querySnapshot == null) return@addSnapshotListener
                        querySnapshot.documents.forEach {
                            // The document id is passed into each row together with the mapped
                            // data.
                            val key = it.id
                            // Documents that toObject maps to null are skipped instead of
                            // producing empty rows. requireActivity() throws if the fragment is
                            // detached when a snapshot arrives.
                            it.toObject(MapsCountryCommodityList::class.java)?.let { countryProductList ->
                                items.add(MapsCountryCommodityListItem(key, countryProductList, requireActivity()))
                            }
                        }
                        // An empty collection passes an empty list, which clears the list on
                        // screen.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Called for every accepted snapshot. It replaces the layout manager, adapter and section each
     * time instead of updating them.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.CountryCommodityListRecyclerView.apply {
            // A new layout manager on each snapshot returns the list to its top.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The new section holds only this snapshot's rows; nothing carries over from the
                // previous adapter.
                countryCommodityListSection = Section(item)
                add(countryCommodityListSection)
                // The click listeners must be attached again here because each snapshot creates a
                // new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

}
