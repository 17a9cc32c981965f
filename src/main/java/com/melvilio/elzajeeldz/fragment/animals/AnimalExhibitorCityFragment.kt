/*
 * Shows the animal exhibitors stored for one city, product and product type, and lets the user
 * open, call or favourite each one. Route keys (countryList, stateList, cityList, products,
 * productsType) arrive as fragment arguments. onCreateView starts a Firestore snapshot listener on
 * the matching animalsExhibitor collection, and every accepted snapshot rebuilds the RecyclerView
 * through initRecyclerView. onViewCreated separately reads the city document to set the action bar
 * title in the current language. A tap forwards the route keys plus the chosen seller to the next
 * screen, while a long press opens a dialog that loads localized labels and the favourite state
 * and mirrors favourite changes into both the user's and the merchant's documents; onDestroyView
 * stops the listener.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorCityBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem

/**
 * Every Firestore path here is built from arguments, so they must carry countryList, stateList,
 * cityList, products and productsType; a missing one becomes the text "null" inside the path,
 * because .toString() is called on a null String.
 */
class AnimalExhibitorCityFragment : Fragment() {
    private lateinit var binding: FragmentAnimalExhibitorCityBinding
    /**
     * Both db and firestoreInstance reach the default Firestore instance. Reads go through db, and
     * favourite writes go through listUser.
     */
    private val db = Firebase.firestore
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    private val firestoreInstance : FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Built during construction, which forces the lazy firestoreInstance to be created at once
     * rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once at construction. The !! throws if no user is signed in, so the fragment can only
     * be created after sign-in. This uid keys the user's favourites and the merchant's subscriber
     * entry.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Replaced by a new Section on every snapshot that initRecyclerView handles.
     */
    private var animalsProductsCitySellerSection: Section? = null

    /**
     * Kept so onDestroyView can stop the snapshot listener; it is null when no listener is active.
     */
    private var animalsProductsCitySellerRegistration: ListenerRegistration? = null

    /**
     * Forwards the route arguments unchanged, plus the tapped seller, so the next screen can
     * rebuild the same Firestore path. Items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant, Toast.LENGTH_SHORT).show()
            var bundle = Bundle()
            // A missing argument is passed on as the text "null" instead of being left out of the
            // bundle.
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // item.uid is the Firestore document id of the exhibitor, set in the listener from
            // it.id. It need not equal the merchant_uid field that the favourite paths use.
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("nameSeller", item.animalsSeller.merchant)
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("seller", arguments?.getString("seller").toString())
            view.findNavController().navigate(
                R.id.action_animalExhibitorCityFragment_to_animalExhibitorCityListFragmentt,
                bundle
            )
        }
    }

    /**
     * Returns true to consume the long press for seller items and false for other types, so
     * default handling can continue. The dialog is shown first and filled in afterwards: the
     * product label, the type label and the favourite state come from three separate reads that
     * may finish in any order.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        var varFavorite: String? = null
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
            val inflater = LayoutInflater.from(context)
            // Inflated with a null parent because the AlertDialog takes the view through setView.
            val dialogBoxView = inflater.inflate(R.layout.dailog_box_transport_list, null)
            val imageView = dialogBoxView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val textName = dialogBoxView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val textTransport =
                dialogBoxView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val textType = dialogBoxView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val buttonPhone = dialogBoxView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val addFavoriteButton = dialogBoxView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val favoriteButton = dialogBoxView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            var alertDialog = AlertDialog.Builder(context)
            // alert keeps the shown dialog so the phone button can dismiss it later.
            val alert = alertDialog.setView(dialogBoxView)
                .setTitle(item.animalsSeller.merchant)
                .show()
            // An empty image path skips Storage and shows the bundled placeholder. A non-empty one
            // is resolved as a Storage path and loaded by Glide, which shows the same placeholder
            // while the image loads.
            if (item.animalsSeller.image.count() > 0) {
                val imagePath = storageInstance.getReference(item.animalsSeller.image)
                GlideApp.with(requireContext())
                    .load(imagePath)
                    .placeholder(R.drawable.image_ss)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.image_ss)
            }
            textName.text = item.animalsSeller.merchant

            // Product document at animals/<products>; its per-language fields supply the label
            // shown in textTransport.
            val docRef = db.collection("animals")
                .document(arguments?.getString("products").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var content: String
                        // The fallback is kept only when language matches none of the codes below.
                        // On a match, getString returns null for an absent field and toString
                        // turns it into text; for example, language "de" with no "de" field shows
                        // "null".
                        content = "Country"
                        // These are independent ifs rather than else-if, but each compares against
                        // a different code, so at most one can match and their order does not
                        // change the result.
                        if (language == "ar") {
                            content = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            content = document.getString("en").toString()
                        }
                        if (language == "es") {
                            content = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            content = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            content = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            content = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            content = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            content = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            content = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            content = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            content = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            content = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            content = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            content = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            content = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            content = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            content = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            content = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            content = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            content = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            content = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            content = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            content = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            content = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            content = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            content = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            content = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            content = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            content = document.getString("th").toString()
                        }
                        if (language == "te") {
                            content = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            content = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            content = document.getString("mr").toString()
                        }
                        // The update runs in the main-thread callback, even if the dialog has
                        // already been dismissed by then.
                        textTransport.text = content
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Type document at animals/<products>/animals/<productsType>. It is read the same way
            // as the product label and fills textType.
            val favoriteRef = db.collection("animals")
                .document(arguments?.getString("products").toString()).collection("animals")
                .document(arguments?.getString("productsType").toString())
            favoriteRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var favorite: String
                        // Uses the same per-language selection and the same "Country" fallback as
                        // the product label above.
                        favorite = "Country"
                        if (language == "ar") {
                            favorite = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            favorite = document.getString("en").toString()
                        }
                        if (language == "es") {
                            favorite = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            favorite = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            favorite = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            favorite = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            favorite = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            favorite = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            favorite = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            favorite = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            favorite = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            favorite = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            favorite = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            favorite = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            favorite = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            favorite = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            favorite = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            favorite = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            favorite = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            favorite = document.getString("ms").toString()
                        }
                        if (language == "in") {
                            favorite = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            favorite = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            favorite = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            favorite = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            favorite = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            favorite = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            favorite = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            favorite = document.getString("pl").toString()
                        }
                        if (language == "th") {
                            favorite = document.getString("th").toString()
                        }
                        if (language == "te") {
                            favorite = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            favorite = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            favorite = document.getString("mr").toString()
                        }
                        textType.text = favorite
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Favourite marker at users/<me>/AnimalsFavorite/<products>/favorite
            // seller/<merchant_uid>. This is the same document the add and remove buttons write
            // and delete.
            val doc = db.collection("users").document(currentUsersId).collection("AnimalsFavorite")
                .document(arguments?.getString("products").toString())
                .collection("favorite seller").document(item.animalsSeller.merchant_uid)
            doc.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var  favorite :String
                        // A missing document or field gives "null", so only a stored "1" counts as
                        // a favourite.
                        favorite = document.getString("varFavorite").toString()
                        varFavorite = favorite
                        // Exactly one of the two buttons is made visible here. If the read fails,
                        // neither button is changed.
                        if (varFavorite == "1") {
                            favoriteButton.visibility = View.VISIBLE
                        } else {
                            addFavoriteButton.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Adds the seller as a favourite by writing two mirrored documents.
            addFavoriteButton.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // The same map is stored on both sides. Its varFavorite "1" is the flag the state
                // read above checks.
                var favorite = hashMapOf(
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
                // User side, keyed by merchant_uid. Adding the same seller twice overwrites one
                // document rather than creating a duplicate.
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller").document(item.animalsSeller.merchant_uid)
                    .set(favorite)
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
                // Merchant side: the merchant's subscriber list, keyed by the current uid. The two
                // writes are independent, so one can succeed while the other fails.
                listUser.document(item.animalsSeller.merchant_uid)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(favorite)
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

                // The buttons are swapped right away, without waiting for either write, so the UI
                // shows the new state even if saving fails.
                favoriteButton.visibility = View.VISIBLE
                addFavoriteButton.visibility = View.INVISIBLE
                // Confirms the add to the user as soon as both writes are issued.
                Toast.makeText(
                    context, getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removes the favourite by deleting both mirrored documents that the add handler
            // wrote.
            favoriteButton.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller").document(item.animalsSeller.merchant_uid)
                    .delete()
                    .addOnSuccessListener {
                        // The deletes log the same written and error strings as the add path.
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
                    .collection("favorite Subscribers").document(currentUsersId)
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
                // As when adding, the visible state changes before the deletes complete.
                favoriteButton.visibility = View.INVISIBLE
                addFavoriteButton.visibility = View.VISIBLE
                Toast.makeText(
                    context, getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            buttonPhone.setOnClickListener {
                val phone = item.animalsSeller.phone
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. Uri.encode escapes characters such as spaces or + in the stored phone so
                // the tel: URI stays valid.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))))
                // The dialog is closed after the dialer is launched.
                alert.dismiss()
            }
            true
        } else
            false
    }

    /**
     * Sets the screen title from the city document and registers a back handler. The title read
     * runs independently of the exhibitor listener started in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // City document at maps/<country>/state/<state>/city/<city>, the same prefix that the
        // exhibitor listener's path extends.
        var docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    var content: String
                    // Same language selection as in the dialog; here the result becomes the action
                    // bar title.
                    content = "Country"
                    if (language == "ar") {
                        content = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        content = document.getString("en").toString()
                    }
                    if (language == "es") {
                        content = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        content = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        content = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        content = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        content = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        content = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        content = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        content = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        content = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        content = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        content = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        content = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        content = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        content = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        content = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        content = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        content = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        content = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        content = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        content = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        content = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        content = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        content = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        content = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        content = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        content = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        content = document.getString("th").toString()
                    }
                    if (language == "te") {
                        content = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        content = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        content = document.getString("mr").toString()
                    }
                    // A detached fragment or a missing support action bar leaves the title
                    // unchanged.
                    val appCompatActivity = (activity as? AppCompatActivity)
                    val actionBar = appCompatActivity?.supportActionBar
                    actionBar?.title = content
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled = false, so the dispatcher passes back presses over it until its
        // isEnabled is set to true. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val sharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each preference defaults to the text "false" when absent, and toString also maps a
            // null result to "null".
            val cityVar =
                sharedPreferences?.getString("city_idiosyncrasy_animals", "false").toString()
            val countryVar =
                sharedPreferences?.getString("country_idiosyncrasy_animals", "false").toString()
            val stateVar =
                sharedPreferences?.getString("state_idiosyncrasy_animals", "false").toString()

            // When all three are "false", navigation goes back to the type list with only products
            // and productsType. Any other value leads to the city list, which also needs stateList
            // and countryList; for example, city "false", country "true", state "false" goes to
            // the city list.
            if (countryVar == "false" && cityVar == "false" && stateVar == "false") {
                var bundle = Bundle()
                bundle.putString(
                    "products",
                    arguments?.getString("products").toString()
                )
                bundle.putString(
                    "productsType",
                    arguments?.getString("productsType").toString()
                )
                view.findNavController().navigate(
                    R.id.action_animalExhibitorCityFragment_to_animalsTypeFragment2,
                    bundle
                )
            } else {
                var bundle = Bundle()
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("products", arguments?.getString("products").toString())
                bundle.putString(
                    "productsType",
                    arguments?.getString("productsType").toString()
                )
                view.findNavController().navigate(
                    R.id.action_animalExhibitorCityFragment_to_cityAnimalsFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Starts the listener before inflating. Firestore delivers snapshot callbacks later on the
     * main thread, so binding is assigned before initRecyclerView first runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        animalsProductsCitySellerRegistration = animalsProductsCitySellerListener(::initRecyclerView)
        binding = FragmentAnimalExhibitorCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the shared marker that the snapshot listener checks before it updates the list.
        aFragmentView = "AnimalExhibitorCityFragment"
    }

    override fun onDestroyView() {
        // Removing the registration before the view is destroyed stops further snapshots from
        // reaching initRecyclerView and the old binding.
        animalsProductsCitySellerRegistration?.remove()
        animalsProductsCitySellerRegistration = null
        super.onDestroyView()
    }

    //listens for the animal exhibitors of the city
    private fun animalsProductsCitySellerListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Path is
        // maps/<country>/state/<state>/city/<city>/animals/<products>/products/<productsType>/animalsExhibitor,
        // and each document in it is one exhibitor.
        var list = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("animalsExhibitor")
        // The listener fires once with the current contents and again on every change. The
        // returned registration is the only way to stop it.
        return list.addSnapshotListener { value, e ->
            if (e != null) {
                Log.w("error db", "listen failed with ", e)
                return@addSnapshotListener
            }
            // Snapshots that arrive while the marker names another screen are dropped, not queued,
            // so the list waits for the next change.
            if (aFragmentView == "AnimalExhibitorCityFragment") {
                val item = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()

                (value ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot map to AnimalsSeller return null and are
                    // skipped, so the list can be shorter than the snapshot.
                    it.toObject(AnimalsSeller::class.java)?.let { it1 ->
                        AnimalsProductsSellerItem(
                            it.id, it1, requireActivity()
                        )
                    }?.let { it2 ->
                        item.add(
                            it2
                        )
                    }
                }
                // The whole list is handed over each time, even when it is empty, so an emptied
                // collection clears the view.
                onListen(item)
            }
        }
    }

    //adds the items to the recyclerView
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        // Each call builds a new layout manager, adapter and Section instead of updating the
        // existing ones, so the scroll position resets on every accepted snapshot.
        binding.AnimalExhibitorCityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsProductsCitySellerSection = Section(item)
                add(animalsProductsCitySellerSection!!)
                // The click and long-click handlers are attached again to each new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Needs an attached fragment, because a null context makes the cast to ConnectivityManager
     * throw. Returns true only when the active network reports Wi-Fi, cellular or Ethernet
     * transport; with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val  networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
