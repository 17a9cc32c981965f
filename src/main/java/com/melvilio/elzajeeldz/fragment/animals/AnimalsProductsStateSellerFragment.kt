/*
 * Shows a live list of sellers stored at a Firestore path built from six navigation arguments, and
 * lets the user open a seller, inspect it in a dialog, phone it, or mark it as a favorite.
 * onCreateView attaches a snapshot listener whose results pass through initRecyclerView into a
 * Groupie adapter wired to the tap and long-tap listeners, and onDestroyView detaches it. The
 * long-tap dialog starts three independent one-shot reads: the product name, the product type name
 * and the favorite state. Its favorite buttons write or delete mirrored records under both the
 * current user and the seller. A shared screen marker set in onStart gates the listener, and a
 * shared language code picks which per-language field fills the labels and the action-bar title.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsStateSellerBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem

/**
 * The arguments must carry countryList, stateList, products, productsType, productsCategory and
 * seller, each of which is used as a Firestore path segment.
 */
class AnimalsProductsStateSellerFragment : Fragment() {

    /**
     * Holds the Section built by the latest initRecyclerView call; it is replaced on every
     * snapshot rather than updated in place.
     */
    private var animalsProductsStateSellerSection: Section? = null
    /**
     * Used for the seller listener, the dialog reads and the title read; listUser reaches the same
     * default Firestore instance through firestoreInstance.
     */
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAnimalsProductsStateSellerBinding
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var animalsProductsStateSellerRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned ListenerRegistration is kept and removed in onDestroyView.
        animalsProductsStateSellerRegistration = animalsProductsStateSellerListener {
            // initRecyclerView reads binding, so this relies on the first snapshot being delivered
            // after the inflate below has assigned it.
            initRecyclerView(it)
        }
        // Inflate the layout for this fragment
        binding =
            FragmentAnimalsProductsStateSellerBinding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read only when a long-tapped seller has a non-empty image path, so it is created on the
     * first such long-tap.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Listens to every document of
     * maps/{countryList}/state/{stateList}/animals/{products}/products/{productsType}/productsType/{productsCategory}/productsCategory/{seller}/animalsSeller.
     * A missing argument becomes the segment "null" through toString; with no "seller" key, for
     * example, the path ends .../productsCategory/null/animalsSeller. Each accepted snapshot is
     * turned into a new list of AnimalsProductsSellerItem and handed to onListen. Updates continue
     * until the returned registration is removed.
     */
    private fun animalsProductsStateSellerListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("products")
            .document(arguments?.getString("productsType").toString())
            .collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory")
            .document(arguments?.getString("seller").toString())
            .collection("animalsSeller")

            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the snapshot is skipped and the list already on screen
                    // stays as it was.
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while the shared marker names another screen are dropped
                // entirely; onStart sets the marker to this fragment's name.
                if (aFragmentView == "AnimalsProductsStateSellerFragment") {
                    val item = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the item's uid, which a tap passes on as
                        // currentSellerId.
                        val uid = it.id
                        // Documents that do not map to AnimalsSeller are skipped, so the list can
                        // be shorter than the snapshot.
                        it.toObject(AnimalsSeller::class.java)?.let { it1 ->
                            item.add(
                                AnimalsProductsSellerItem( uid,
                                    it1,requireActivity())
                            )
                        }
                    }
                    // An empty collection still reaches onListen with an empty list, which clears
                    // the RecyclerView.
                    onListen(item)
                }
            }
    /**
     * A tap toasts the merchant name and then navigates to the seller screen. It passes the
     * seller's document id plus every path argument this screen received, so the next screen gets
     * the same path values. Items of any other type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is AnimalsProductsSellerItem -> {
                Toast.makeText(
                    context,
                    item.animalsSeller.merchant,
                    Toast.LENGTH_SHORT
                )
                    .show()

                // animalsBac carries this screen's name alongside the seller id.
                val bundle = Bundle()
                bundle.putString("currentSellerId", item.uid )
                bundle.putString("animalsBac","AnimalsProductsStateSellerFragment" )
                // Missing arguments are forwarded as the string "null", not omitted.
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
                bundle.putString(  "countryList", arguments?.getString("countryList").toString())
                bundle.putString(  "products", arguments?.getString("products").toString())
                bundle.putString(  "productsType", arguments?.getString("productsType").toString())
                bundle.putString(  "seller", arguments?.getString("seller").toString())
                view.findNavController().navigate(R.id.action_animalsProductsStateSellerFragment_to_animalsSellerFragment, bundle)

            }
        }
    }
    /**
     * A long tap on a seller opens an info dialog and returns true, which consumes the event; any
     * other item returns false. The dialog is shown first and its labels are filled later by three
     * separate Firestore reads, so each stays blank until its read succeeds. The call button and
     * both favorite buttons get their click handlers here.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(
                context,
                item.animalsSeller.merchant + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            )
                .show()
            // Inflated without a parent because setView hands the view to the dialog, which
            // supplies its own container.
            val dailogView =
                LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            //AlertDialogBuilder
            val mBuilder =
                AlertDialog.Builder(context)
                    .setView(dailogView)
                    .setTitle(item.animalsSeller.merchant)
            // show() returns the dialog, which is kept so the call button can dismiss it.
            val mAlertDialog = mBuilder.show()
            val dAnimalsProductsImage =
                dailogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dAnimalsProductsName =
                dailogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            // In this dialog the Transport text view shows the product name and the Type text view
            // shows the product type name.
            val dAnimalsProductsNumber =
                dailogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dAnimalseProductsType =
                dailogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dAnimalsProductsCall =
                dailogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            // The add and remove favorite buttons are alternatives: the favorite read below makes
            // one of them visible, and each click swaps them.
            val dAnimalsFavoriteAdd =
                dailogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val dAnimalsFavorite =
                dailogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // image is treated as a Firebase Storage path; an empty value shows the placeholder
            // drawable without touching storage.
            if (item.animalsSeller.image.isNotEmpty()) {
                // requireContext throws if the fragment has been detached by the time of the long
                // tap.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.animalsSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dAnimalsProductsImage)
            } else {
                dAnimalsProductsImage.setImageResource(R.drawable.image_ss)
            }
            dAnimalsProductsName?.text = item.animalsSeller.merchant

            // Reads animals/{products}, whose per-language fields hold the product's display name.
            val docRef = db.collection("animals")
                .document(arguments?.getString("products").toString())

            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // "Country" is kept only when the shared language code matches none of the
                        // 32 codes checked below. A matching code whose field is absent yields the
                        // string "null" through toString. For example, language "fr" shows the
                        // document's "fr" field, while an unlisted code shows "Country".
                        var language = "Country"
                        if (com.melvilio.elzajeeldz.language == "ar"){
                            language = (document.getString("ar").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "en"){
                            language = (document.getString("en").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "es"){
                            language = (document.getString("es").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "fr"){
                            language = (document.getString("fr").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pt"){
                            language = (document.getString("pt").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "zh"){
                            language  = (document.getString("zh").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "hi"){
                            language = (document.getString("hi").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "fa"){
                            language = (document.getString("fa").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "it"){
                            language = (document.getString("it").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "vi"){
                            language = (document.getString("vi").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "jv"){
                            language = (document.getString("jv").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pa"){
                            language = (document.getString("pa").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "bn"){
                            language = (document.getString("bn").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ru"){
                            language = (document.getString("ru").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ja"){
                            language = (document.getString("ja").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "tr"){
                            language = (document.getString("tr").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "de"){
                            language = (document.getString("de").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ps"){
                            language = (document.getString("ps").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ur"){
                            language = (document.getString("ur").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ms"){
                            language = (document.getString("ms").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "in"){
                            language = (document.getString("in").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "uk"){
                            language = (document.getString("uk").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "am"){
                            language = (document.getString("am").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "sw"){
                            language = (document.getString("sw").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ko"){
                            language = (document.getString("ko").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "el"){
                            language = (document.getString("el").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "sq"){
                            language = (document.getString("sq").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pl"){
                            language = (document.getString("pl").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "th"){
                            language = (document.getString("th").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "te"){
                            language = (document.getString("te").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ta"){
                            language = (document.getString("ta").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "mr"){
                            language = (document.getString("mr").toString())
                        }
                        dAnimalsProductsNumber?.text =language

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Reads animals/{products}/animals/{productsType} for the product type's per-language
            // name, using the same field selection and fallback as the read above.
            val docRef2 = db.collection("animals")
                .document(arguments?.getString("products").toString())
                .collection("animals")
                .document(arguments?.getString("productsType").toString())
                    docRef2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var language = "Country"
                        if (com.melvilio.elzajeeldz.language == "ar"){
                            language = (document.getString("ar").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "en"){
                            language = (document.getString("en").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "es"){
                            language = (document.getString("es").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "fr"){
                            language = (document.getString("fr").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pt"){
                            language = (document.getString("pt").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "zh"){
                            language  = (document.getString("zh").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "hi"){
                            language = (document.getString("hi").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "fa"){
                            language = (document.getString("fa").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "it"){
                            language = (document.getString("it").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "vi"){
                            language = (document.getString("vi").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "jv"){
                            language = (document.getString("jv").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pa"){
                            language = (document.getString("pa").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "bn"){
                            language = (document.getString("bn").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ru"){
                            language = (document.getString("ru").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ja"){
                            language = (document.getString("ja").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "tr"){
                            language = (document.getString("tr").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "de"){
                            language = (document.getString("de").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ps"){
                            language = (document.getString("ps").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ur"){
                            language = (document.getString("ur").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ms"){
                            language = (document.getString("ms").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "in"){
                            language = (document.getString("in").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "uk"){
                            language = (document.getString("uk").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "am"){
                            language = (document.getString("am").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "sw"){
                            language = (document.getString("sw").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ko"){
                            language = (document.getString("ko").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "el"){
                            language = (document.getString("el").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "sq"){
                            language = (document.getString("sq").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "pl"){
                            language = (document.getString("pl").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "th"){
                            language = (document.getString("th").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "te"){
                            language = (document.getString("te").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "ta"){
                            language = (document.getString("ta").toString())
                        }
                        if (com.melvilio.elzajeeldz.language == "mr"){
                            language = (document.getString("mr").toString())
                        }
                        dAnimalseProductsType?.text =language

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }



            // Assigned only inside the success callback below, and read only there.
            lateinit var varFavorite: String
            // Points to users/{current user}/AnimalsFavorite/{products}/favorite
            // seller/{merchant_uid}; when this record has varFavorite "1", the seller counts as a
            // favorite of the current user.
            val docRef4 = db.collection("users")
                .document(currentUsersId)
                .collection("AnimalsFavorite")
                .document(arguments?.getString("products").toString())
                .collection("favorite seller").document(item.animalsSeller.merchant_uid)


            docRef4.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // A missing document or field yields the string "null", which falls to the
                        // else branch and shows the add button.
                        varFavorite = (document.getString("varFavorite").toString())
                        if (varFavorite == "1"){
                            dAnimalsFavorite.visibility = View.VISIBLE
                        }else{
                            dAnimalsFavoriteAdd.visibility = View.VISIBLE
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }



            // Adding a favorite writes the same map to two mirrored documents: one lists the
            // seller under the current user, the other lists the current user under the seller,
            // each keyed by the other's uid. The two writes are independent, so one can succeed
            // while the other fails, and either outcome is only logged.
            dAnimalsFavoriteAdd.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // Copies the seller's data into the favorite record; "sector" holds the products
                // argument, and varFavorite "1" is the value the favorite-state read tests.
                var user: MutableMap<String, Any> = hashMapOf(
                    "city" to item.animalsSeller.city,
                    "country" to item.animalsSeller.country,
                    "state" to item.animalsSeller.state,
                    "sector" to arguments?.getString("products").toString(),
                    "phone" to item.animalsSeller.phone,
                    "merchant" to item.animalsSeller.merchant,
                    "merchant_uid" to item.animalsSeller.merchant_uid,
                    "image" to item.animalsSeller.image,
                    "latitude" to item.animalsSeller.latitudeVar,
                    "longitude" to item.animalsSeller.longitudeVar,
                    "varFavorite" to "1"
                )

                // set() replaces any existing document at this path, so adding the same seller
                // twice still leaves one record.
                listUser.document(currentUsersId)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller")
                    .document(item.animalsSeller.merchant_uid)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMessage
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            writeErrorMessage,
                            e
                        )
                    }
                 // Mirror record stored under the seller's uid and keyed by the current user's
                 // uid, holding the same seller data.
                 listUser.document(item.animalsSeller.merchant_uid)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(user)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMessage
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            writeErrorMessage,
                            e
                        )
                    }

                // The buttons swap at once, before either write completes, so the dialog shows the
                // favorite state even if a write later fails. INVISIBLE keeps the hidden button's
                // layout space.
                dAnimalsFavorite.visibility = View.VISIBLE
                dAnimalsFavoriteAdd.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            // Removing a favorite deletes both mirrored documents written by the add button.
            // Firestore reports success when deleting a document that does not exist, so a
            // repeated removal is also only logged as written.
            dAnimalsFavorite.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                listUser.document(currentUsersId)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller").document(item.animalsSeller.merchant_uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMessage
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            writeErrorMessage,
                            e
                        )
                    }

                listUser.document(item.animalsSeller.merchant_uid)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers").document( currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            writtenMessage
                        )
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            writeErrorMessage,
                            e
                        )
                    }
                // The same immediate swap as the add path, in reverse, again without waiting for
                // the deletes.
                dAnimalsFavorite.visibility = View.INVISIBLE
                dAnimalsFavoriteAdd.visibility = View.VISIBLE


                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                )
                    .show()
            }

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Uri.encode escapes characters such as '#' that would otherwise be read as URI
            // syntax. The dialog is closed once the dialer is started.
            dAnimalsProductsCall.setOnClickListener {
                val phone = item.animalsSeller.phone
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + Uri.encode(phone))
                startActivity(intent)
                mAlertDialog.dismiss()
            }
            true
        } else false

    }

    /**
     * Called on every accepted snapshot. Each call creates a new layout manager, adapter and
     * Section, so the scroll position is not kept across updates, and the click listeners are
     * attached again to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.AnimalsProductsStateSellerRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsProductsStateSellerSection = Section(item)
                // The non-null assertion reads the Section assigned on the line above.
                add(animalsProductsStateSellerSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }

        }
    }

    /**
     * Initialized after firestoreInstance in declaration order. Touching the lazy delegate here
     * creates the instance during construction.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read in a property initializer with a non-null assertion, so creating this fragment without
     * a signed-in Firebase user throws NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Sets the shared screen marker tested by the snapshot listener; snapshots are shown until
     * another screen overwrites it.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AnimalsProductsStateSellerFragment"
    }

    /**
     * Removing the registration before super stops snapshot callbacks that would otherwise reach
     * initRecyclerView after the view is gone; nulling it prevents a second remove.
     */
    override fun onDestroyView() {
        animalsProductsStateSellerRegistration?.remove()
        animalsProductsStateSellerRegistration = null
        super.onDestroyView()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same path as the listener but stops at the seller document itself, whose
        // per-language fields supply the action-bar title.
        val docRef1 = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("products")
            .document(arguments?.getString("productsType").toString())
            .collection("productsType")
            .document(arguments?.getString("productsCategory").toString())
            .collection("productsCategory")
            .document(arguments?.getString("seller").toString())

        docRef1.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Uses the same language fallback as the dialog reads; the result becomes the
                    // action-bar title only when the host is an AppCompatActivity that has an
                    // action bar.
                    var language = "Country"
                    if (com.melvilio.elzajeeldz.language == "ar"){
                        language = (document.getString("ar").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "en"){
                        language = (document.getString("en").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "es"){
                        language = (document.getString("es").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "fr"){
                        language = (document.getString("fr").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "pt"){
                        language = (document.getString("pt").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "zh"){
                        language  = (document.getString("zh").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "hi"){
                        language = (document.getString("hi").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "fa"){
                        language = (document.getString("fa").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "it"){
                        language = (document.getString("it").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "vi"){
                        language = (document.getString("vi").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "jv"){
                        language = (document.getString("jv").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "pa"){
                        language = (document.getString("pa").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "bn"){
                        language = (document.getString("bn").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ru"){
                        language = (document.getString("ru").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ja"){
                        language = (document.getString("ja").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "tr"){
                        language = (document.getString("tr").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "de"){
                        language = (document.getString("de").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ps"){
                        language = (document.getString("ps").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ur"){
                        language = (document.getString("ur").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ms"){
                        language = (document.getString("ms").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "in"){
                        language = (document.getString("in").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "uk"){
                        language = (document.getString("uk").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "am"){
                        language = (document.getString("am").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "sw"){
                        language = (document.getString("sw").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ko"){
                        language = (document.getString("ko").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "el"){
                        language = (document.getString("el").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "sq"){
                        language = (document.getString("sq").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "pl"){
                        language = (document.getString("pl").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "th"){
                        language = (document.getString("th").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "te"){
                        language = (document.getString("te").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "ta"){
                        language = (document.getString("ta").toString())
                    }
                    if (com.melvilio.elzajeeldz.language == "mr"){
                        language = (document.getString("mr").toString())
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.title = language


                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // A back press goes to the category screen with the five path arguments, leaving out
        // seller. The callback is tied to viewLifecycleOwner, so it is removed along with the
        // view. It is added with enabled set to false, and the dispatcher calls it only while it
        // is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            view.findNavController().navigate(R.id.action_animalsProductsStateSellerFragment_to_animalsProductsStateCategoryFragment, bundle)
        }
    }


    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and therefore false. The as cast needs the fragment
     * to be attached, because a null context cannot be cast to ConnectivityManager and throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }

}
