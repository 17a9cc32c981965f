/*
 * Shows a live list of animal exhibitors for one state, product and product type, read from a
 * Firestore path built from the navigation arguments. onCreateView registers a snapshot listener
 * whose results go to initRecyclerView, and onDestroyView removes that registration.
 * initRecyclerView rebuilds the Groupie adapter from each snapshot. onViewCreated sets the action
 * bar title to the state's localized name and sends Back to the state animals screen. A tap opens
 * the seller's list screen with the arguments forwarded. A long press opens a dialog with
 * localized names, a favorite toggle mirrored in two user documents, and a dial button.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorStateBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem
import com.melvilio.elzajeeldz.setAFragmentView
import java.util.ArrayList

class AnimalExhibitorStateFragment : Fragment(){
    /**
     * Assigned in onCreateView just after the listener is registered; initRecyclerView reads it
     * whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentAnimalExhibitorStateBinding
    /**
     * Holds the section of the adapter most recently built; each snapshot replaces it with a new
     * Section.
     */
    private var animalsProductsCitySellerSection: Section? = null
    /**
     * Handle for the exhibitor snapshot listener; it is set in onCreateView and removed and
     * cleared in onDestroyView, so the listener lives as long as the view.
     */
    private var animalsProductsCitySellerRegistration: ListenerRegistration? = null


    /**
     * Used for every read and for the favorite check; the favorite writes go through listUser,
     * which is built on firestoreInstance.
     */
    private val db = Firebase.firestore

    /**
     * Lazy, but it is forced as soon as the fragment is constructed, because listUser below is an
     * eager property that reads it.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Root of the per-user documents where both sides of a favorite link are written and deleted.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Used only to turn a seller's image path into a Storage reference for Glide in the long-press
     * dialog.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }

    /**
     * Read once at construction with !!, so the fragment needs a signed-in user when it is
     * created; otherwise construction throws a NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs on every return to the foreground, so the marker is set again after another screen has
     * overwritten it.
     */
    override fun onStart() {
        super.onStart()

        // The snapshot listener compares getAFragmentView() with this exact string; the two must
        // stay identical or the list is never filled.
        setAFragmentView("AnimalExhibitorStateFragment")
    }

    /**
     * Removing the registration before the view is torn down stops later snapshots from reaching
     * initRecyclerView and the binding of a dead view.
     */
    override fun onDestroyView() {
        animalsProductsCitySellerRegistration?.remove()
        // Cleared so that this call finds nothing to remove again; onCreateView assigns a fresh
        // registration if the view is recreated.
        animalsProductsCitySellerRegistration = null
        super.onDestroyView()
    }

    /**
     * Handles the title lookup and the Back behaviour; the exhibitor list itself is wired up in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is maps/{countryList}/state/{stateList}; a missing argument becomes the literal
        // document id "null" through toString() on a null String.
        val stateNameRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())

        // One-shot read, so the title does not follow later edits to the state document.
        stateNameRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A state document that does not exist still arrives here as a non-null
                    // snapshot; getString then returns null, and toString() turns that into the
                    // text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" only when getLanguage() matches none of the 32 codes below.
                    // Each code is a distinct equality test, so at most one branch assigns. For
                    // example, "fr" reads the field "fr".
                    var StateName: String? = "Country"
                    if (getLanguage() == "ar"){StateName = document.getString("ar").toString()      }
                    if (getLanguage() == "en"){StateName = document.getString("en").toString()      }
                    if (getLanguage() == "es"){StateName = document.getString("es").toString()      }
                    if (getLanguage() == "fr"){StateName = document.getString("fr").toString()      }
                    if (getLanguage() == "pt"){StateName = document.getString("pt").toString()      }
                    if (getLanguage() == "zh"){StateName = document.getString("zh").toString()      }
                    if (getLanguage() == "hi"){StateName = document.getString("hi").toString()      }
                    if (getLanguage() == "fa"){StateName = document.getString("fa").toString()      }
                    if (getLanguage() == "it"){StateName = document.getString("it").toString()      }
                    if (getLanguage() == "vi"){StateName = document.getString("vi").toString()      }
                    if (getLanguage() == "jv"){StateName = document.getString("jv").toString()      }
                    if (getLanguage() == "pa"){StateName = document.getString("pa").toString()      }
                    if (getLanguage() == "bn"){StateName = document.getString("bn").toString()      }
                    if (getLanguage() == "ru"){StateName = document.getString("ru").toString()      }
                    if (getLanguage() == "ja"){StateName = document.getString("ja").toString()      }
                    if (getLanguage() == "tr"){StateName = document.getString("tr").toString()      }
                    if (getLanguage() == "de"){StateName = document.getString("de").toString()      }
                    if (getLanguage() == "ps"){StateName = document.getString("ps").toString()      }
                    if (getLanguage() == "ur"){StateName = document.getString("ur").toString()      }
                    if (getLanguage() == "ms"){StateName = document.getString("ms").toString()      }
                    if (getLanguage() == "th"){StateName = document.getString("th").toString()      }
                    if (getLanguage() == "te"){StateName = document.getString("te").toString()      }
                    if (getLanguage() == "ta"){StateName = document.getString("ta").toString()      }
                    if (getLanguage() == "mr"){StateName = document.getString("mr").toString()      }
                    if (getLanguage() == "in"){StateName = document.getString("in").toString()      }
                    if (getLanguage() == "uk"){StateName = document.getString("uk").toString()      }
                    if (getLanguage() == "am"){StateName = document.getString("am").toString()      }
                    if (getLanguage() == "sw"){StateName = document.getString("sw").toString()      }
                    if (getLanguage() == "ko"){StateName = document.getString("ko").toString()      }
                    if (getLanguage() == "el"){StateName = document.getString("el").toString()      }
                    if (getLanguage() == "sq"){StateName = document.getString("sq").toString()      }
                    if (getLanguage() == "pl"){StateName = document.getString("pl").toString()      }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = StateName
                } else { Log.d(TAG, "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ",exception)
            }



        // Bound to viewLifecycleOwner, so the callback goes away with the view. It navigates
        // forward by action instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Forwards countryList, products and productsType; stateList is not passed, because
            // the target screen picks the state.
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            // Uses the view captured by onViewCreated to find the NavController for this
            // fragment's view.
            view.findNavController().navigate(R.id.action_animalExhibitorStateFragment_to_stateAnimalsFragment, bundle)

        }

    }

    // On click show detals of List sector
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsSellerItem){

            // Other item types fall through and the tap does nothing.
            Toast.makeText(context, item.animalsSeller.merchant, Toast.LENGTH_SHORT).show()

            // item.uid is the Firestore document id of the seller, taken from the snapshot in
            // animalsProductsCitySellerListener; the other entries copy this fragment's arguments
            // unchanged.
            val bundle = Bundle().apply {
                // The destination receives both this document id and the seller's display name.
                putString("currentSellerId", item.uid)
                putString("nameSeller", item.animalsSeller.merchant)
                putString("products", arguments?.getString("products").toString())
                putString("productsType", arguments?.getString("productsType").toString())
                putString("productsAdjective", arguments?.getString("productsAdjective").toString())
                putString("seller", arguments?.getString("seller").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("countryList", arguments?.getString("countryList").toString())
            }

            // Uses the view handed to the listener, which sits inside this fragment's hierarchy,
            // to resolve the NavController.
            view.findNavController().navigate(R.id.action_animalExhibitorStateFragment_to_animalExhibitorStateListFragment,bundle)
        }
    }

    // Show dialog box with seller details, favorite toggle and phone call
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is AnimalsProductsSellerItem){
            // The seller name and a localized suffix are joined with a single space.
            Toast.makeText(context, item.animalsSeller.merchant +" "+"${getString(R.string.clicked)}",Toast.LENGTH_LONG).show()
            // dilog box
            val inflat = LayoutInflater.from(context)
            // Inflated with no parent, because the view is handed to AlertDialog.Builder.setView.
            val viewLayout = inflat.inflate(R.layout.dailog_box_transport_list, null)

            // directory
            val ivImageTransportListDailogBox = viewLayout.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            // Holds the seller's merchant name, which is also the dialog title.
            val tvNameDilogBoxTransportList = viewLayout.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            // Filled later by the animals/{products} lookup.
            val tvTransportDailogBoxTransportList = viewLayout.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            // Filled later by the animals/{products}/animals/{productsType} lookup.
            val tvSectorDailogBoxTransportList = viewLayout.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            // Opens the dialer with the seller's phone number and closes the dialog.
            val btnPhoneDilogBoxTransportList = viewLayout.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            // Shown when the seller is not yet a favorite; a click writes both favorite documents.
            val fcbAddFavoriteDialogTransportListDilogBoxTransportList = viewLayout.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            // Shown when varFavorite is "1"; a click deletes both favorite documents.
            val fcbFavoriteDialogTransportListDilogBoxTransportList = viewLayout.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            // create dialog
            val dialog = AlertDialog.Builder(context).setView(viewLayout).setTitle(item.animalsSeller.merchant).show()

            // viewing information on dialog
            if (item.animalsSeller.image.isNotEmpty()){
                // The image string is treated as a Firebase Storage path, and the placeholder is
                // shown while it loads. An empty string skips the lookup and uses the same
                // drawable directly.
                GlideApp.with(requireContext()).load(storageInstance.getReference(item.animalsSeller.image)).placeholder(R.drawable.image_ss).into(ivImageTransportListDailogBox)
            }else{
                ivImageTransportListDailogBox.setImageResource(R.drawable.image_ss)
            }
            // Set at once, while the two localized labels below fill in only after their reads
            // finish.
            tvNameDilogBoxTransportList.text = item.animalsSeller.merchant

            // sector name in the current language
            val animalNameRef = db.collection("animals").document(arguments?.getString("products").toString())

            // The three Firestore reads in this dialog start together and finish in any order;
            // each one updates only its own view.
            animalNameRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same language selection as the state title: "Country" survives only for
                        // an unlisted language, and a missing field shows "null".
                        var sectorName: String? = "Country"
                        if (getLanguage() == "ar"){sectorName = document.getString("ar").toString()      }
                        if (getLanguage() == "en"){sectorName = document.getString("en").toString()      }
                        if (getLanguage() == "es"){sectorName = document.getString("es").toString()      }
                        if (getLanguage() == "fr"){sectorName = document.getString("fr").toString()      }
                        if (getLanguage() == "pt"){sectorName = document.getString("pt").toString()      }
                        if (getLanguage() == "zh"){sectorName = document.getString("zh").toString()      }
                        if (getLanguage() == "hi"){sectorName = document.getString("hi").toString()      }
                        if (getLanguage() == "fa"){sectorName = document.getString("fa").toString()      }
                        if (getLanguage() == "it"){sectorName = document.getString("it").toString()      }
                        if (getLanguage() == "vi"){sectorName = document.getString("vi").toString()      }
                        if (getLanguage() == "jv"){sectorName = document.getString("jv").toString()      }
                        if (getLanguage() == "pa"){sectorName = document.getString("pa").toString()      }
                        if (getLanguage() == "bn"){sectorName = document.getString("bn").toString()      }
                        if (getLanguage() == "ru"){sectorName = document.getString("ru").toString()      }
                        if (getLanguage() == "ja"){sectorName = document.getString("ja").toString()      }
                        if (getLanguage() == "tr"){sectorName = document.getString("tr").toString()      }
                        if (getLanguage() == "de"){sectorName = document.getString("de").toString()      }
                        if (getLanguage() == "ps"){sectorName = document.getString("ps").toString()      }
                        if (getLanguage() == "ur"){sectorName = document.getString("ur").toString()      }
                        if (getLanguage() == "ms"){sectorName = document.getString("ms").toString()      }
                        if (getLanguage() == "th"){sectorName = document.getString("th").toString()      }
                        if (getLanguage() == "te"){sectorName = document.getString("te").toString()      }
                        if (getLanguage() == "ta"){sectorName = document.getString("ta").toString()      }
                        if (getLanguage() == "mr"){sectorName = document.getString("mr").toString()      }
                        if (getLanguage() == "in"){sectorName = document.getString("in").toString()      }
                        if (getLanguage() == "uk"){sectorName = document.getString("uk").toString()      }
                        if (getLanguage() == "am"){sectorName = document.getString("am").toString()      }
                        if (getLanguage() == "sw"){sectorName = document.getString("sw").toString()      }
                        if (getLanguage() == "ko"){sectorName = document.getString("ko").toString()      }
                        if (getLanguage() == "el"){sectorName = document.getString("el").toString()      }
                        if (getLanguage() == "sq"){sectorName = document.getString("sq").toString()      }
                        if (getLanguage() == "pl"){sectorName = document.getString("pl").toString()      }

                        // Result goes into the view called Transport in the layout, which shows
                        // the product name here.
                        tvTransportDailogBoxTransportList.text = sectorName

                    } else { Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ",exception)
                }
            // product type name in the current language
            val productsNameRef = db.collection("animals").document(arguments?.getString("products").toString()).collection("animals").document(arguments?.getString("productsType").toString())
            // Reads the product type document under animals/{products}/animals/{productsType}, not
            // the maps path used for the list.
            productsNameRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same fallback rules: "Country" for an unlisted language, and "null" for
                        // a missing field.
                        var productsName: String? = "Country"
                        if (getLanguage() == "ar"){productsName = document.getString("ar").toString()      }
                        if (getLanguage() == "en"){productsName = document.getString("en").toString()      }
                        if (getLanguage() == "es"){productsName = document.getString("es").toString()      }
                        if (getLanguage() == "fr"){productsName = document.getString("fr").toString()      }
                        if (getLanguage() == "pt"){productsName = document.getString("pt").toString()      }
                        if (getLanguage() == "zh"){productsName = document.getString("zh").toString()      }
                        if (getLanguage() == "hi"){productsName = document.getString("hi").toString()      }
                        if (getLanguage() == "fa"){productsName = document.getString("fa").toString()      }
                        if (getLanguage() == "it"){productsName = document.getString("it").toString()      }
                        if (getLanguage() == "vi"){productsName = document.getString("vi").toString()      }
                        if (getLanguage() == "jv"){productsName = document.getString("jv").toString()      }
                        if (getLanguage() == "pa"){productsName = document.getString("pa").toString()      }
                        if (getLanguage() == "bn"){productsName = document.getString("bn").toString()      }
                        if (getLanguage() == "ru"){productsName = document.getString("ru").toString()      }
                        if (getLanguage() == "ja"){productsName = document.getString("ja").toString()      }
                        if (getLanguage() == "tr"){productsName = document.getString("tr").toString()      }
                        if (getLanguage() == "de"){productsName = document.getString("de").toString()      }
                        if (getLanguage() == "ps"){productsName = document.getString("ps").toString()      }
                        if (getLanguage() == "ur"){productsName = document.getString("ur").toString()      }
                        if (getLanguage() == "ms"){productsName = document.getString("ms").toString()      }
                        if (getLanguage() == "th"){productsName = document.getString("th").toString()      }
                        if (getLanguage() == "te"){productsName = document.getString("te").toString()      }
                        if (getLanguage() == "ta"){productsName = document.getString("ta").toString()      }
                        if (getLanguage() == "mr"){productsName = document.getString("mr").toString()      }
                        if (getLanguage() == "in"){productsName = document.getString("in").toString()      }
                        if (getLanguage() == "uk"){productsName = document.getString("uk").toString()      }
                        if (getLanguage() == "am"){productsName = document.getString("am").toString()      }
                        if (getLanguage() == "sw"){productsName = document.getString("sw").toString()      }
                        if (getLanguage() == "ko"){productsName = document.getString("ko").toString()      }
                        if (getLanguage() == "el"){productsName = document.getString("el").toString()      }
                        if (getLanguage() == "sq"){productsName = document.getString("sq").toString()      }
                        if (getLanguage() == "pl"){productsName = document.getString("pl").toString()      }

                        // Result goes into the view called Type in the layout.
                        tvSectorDailogBoxTransportList.text = productsName
                    } else { Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ",exception)
                }

            // fcb Add || remove Toggle_favorite_list  || nested collection
            val itemIdRef = db.collection("users").document(currentUsersId).collection("AnimalsFavorite").document(arguments?.getString("products").toString()).collection("favorite seller").document(item.animalsSeller.merchant_uid)
            // Reads users/{me}/AnimalsFavorite/{products}/favorite seller/{merchant_uid}, the same
            // document that the add button writes and the delete button removes.
            itemIdRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field gives the string "null", which counts as not
                        // a favorite.
                        val varFavorite = document.getString("varFavorite").toString()
                        // Only one of the two buttons is made visible here; their starting
                        // visibility comes from the dialog layout.
                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListDilogBoxTransportList.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogTransportListDilogBoxTransportList.visibility = View.VISIBLE
                        }
                    } else { Log.d(TAG, "No such document") }
                }
                .addOnFailureListener { exception -> Log.d("error db", "get failed with ",exception)
                }

            // fcb Add  favorite list
            fcbAddFavoriteDialogTransportListDilogBoxTransportList.setOnClickListener {
                // The same map is written to both sides of the link. The "sector" field takes the
                // products argument, and varFavorite "1" is what the check above looks for.
                val merchantList = hashMapOf(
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

                // Both strings are resolved here, while the fragment is attached, so the write
                // callbacks only log strings they have already captured.
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // merchant
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite seller").document(item.animalsSeller.merchant_uid)
                    .set(merchantList)
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }
                // users
                listUser.document(item.animalsSeller.merchant_uid).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite Subscribers").document(currentUsersId)
                    .set(merchantList)
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }
                // The buttons swap at once, without waiting for either write; a failed write is
                // only logged.
                fcbFavoriteDialogTransportListDilogBoxTransportList.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListDilogBoxTransportList.visibility = View.INVISIBLE
                // The confirmation toast shows whether or not the writes succeed.
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // fcb Delet  favorite list
            fcbFavoriteDialogTransportListDilogBoxTransportList.setOnClickListener {
                // Resolved before the deletes for the same reason as in the add handler.
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // merchant Delet  favorite list
                listUser.document(currentUsersId).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite seller")
                    .document(item.animalsSeller.merchant_uid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }
                // users Delet  favorite list
                listUser.document(item.animalsSeller.merchant_uid).collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString()).collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }
                // Swaps the buttons back at once; as with adding, the delete results are only
                // logged.
                fcbFavoriteDialogTransportListDilogBoxTransportList.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListDilogBoxTransportList.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // dilog click phone number
            btnPhoneDilogBoxTransportList.setOnClickListener {
                // Uri.encode escapes characters such as spaces or '#' before the number is placed
                // after "tel:".
                val phoneNumber = item.animalsSeller.phone
                // ACTION_DIAL only fills in the dialer and does not place the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))))
                // The dialog is dismissed after the dialer has been started.
                dialog.dismiss()
            }
            // Tells Groupie the long press was handled for a seller row.
            return@OnItemLongClickListener true
        }
        // Any other item type leaves the long press unhandled.
        return@OnItemLongClickListener false
    }

    /**
     * The listener is registered before the view is inflated; its callbacks arrive later, by which
     * time binding has been set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The wrapper only forwards its callback, so the next line is the same as calling
        // animalsProductsCitySellerListener(::initRecyclerView).
        val allProducts: ((List<Item>) -> Unit) -> ListenerRegistration = { onListen -> animalsProductsCitySellerListener(onListen) }
        // Each onCreateView makes a new registration, and onDestroyView removes the one before it.
        animalsProductsCitySellerRegistration = allProducts(::initRecyclerView)
        binding = FragmentAnimalExhibitorStateBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listens on
     * maps/{countryList}/state/{stateList}/animals/{products}/products/{productsType}/animalsExhibitor
     * and returns the registration so the caller can stop it.
     */
    private fun animalsProductsCitySellerListener(onListen: (List<Item>) -> Unit):
            ListenerRegistration {
        return db
            .collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("products").document(arguments?.getString("productsType").toString())
            .collection("animalsExhibitor")
            .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error nothing is passed on, so the list keeps whatever it
                    // showed last.
                    Log.w(TAG, "Listen failed.", firebaseFirestoreException)
                    return@addSnapshotListener
                }

                // The snapshot listener stays registered until the view is destroyed, so the list is
                // rebuilt only while onStart has marked this fragment as the current view.
                if(getAFragmentView()=="AnimalExhibitorStateFragment"){
                    // Built fresh for each snapshot, so every call of onListen carries the whole
                    // collection and not just the changes.
                    val allCities = ArrayList<Item>()
                    (documentSnapshot ?: return@addSnapshotListener).documents.forEach {

                        // The document id becomes the item uid that onItemClick passes on as
                        // currentSellerId.
                        val currentSellerId = it.id
                        // A document that maps to null is skipped, and the rest of the list is
                        // still built.
                        val seller = it.toObject(AnimalsSeller::class.java) ?: return@forEach
                        // requireActivity() needs the fragment to be attached when a snapshot
                        // arrives.
                        allCities.add(
                            AnimalsProductsSellerItem(
                                uid = currentSellerId,
                                animalsSeller = seller,
                                context = requireActivity()
                            )
                        )
                    }

                    // With an empty collection this still runs and shows an empty list.
                    onListen(allCities)
                }
            }
    }

    /**
     * Each call installs a new layout manager and a new adapter holding the full list, so the
     * previous section and its items are discarded.
     */
    fun initRecyclerView(item: List<Item>){
        val recyclerView = binding.AnimalExhibitorStateRecyclerView

        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Replaces the stored section with the one built from this snapshot.
                animalsProductsCitySellerSection = Section(item)
                add(animalsProductsCitySellerSection!!)
                setOnItemClickListener(onItemClick)  // On click show detals of List sector
                setOnItemLongClickListener(onItemLongClick)  // Show dialog box with seller details
            }

        }
    }

    // network internet connection
    fun isNetworkAvailable(): Boolean {
        // Needs an attached context: when context is null, the safe call gives null and the cast
        // to ConnectivityManager throws.
        val connectivityManager =
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network, activeNetwork is null, getNetworkCapabilities returns null and
        // the result is false.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // True only when the active network has a cellular, Wi-Fi or Ethernet transport; any other
        // transport gives false.
        return (capabilities != null) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
