/*
 * Shows a live list of animal exhibitors for one country, product and product type, read from
 * Firestore under maps/{countryList}/animals/{products}/products/{productsType}/animalsExhibitor.
 * It also lets the user open a seller, see the seller's details in a dialog, call the seller or
 * mark the seller as a favorite. The three string arguments countryList, products and productsType
 * drive every query path and are passed on when navigating forward or back. onCreateView registers
 * a snapshot listener that rebuilds the RecyclerView on each change, and onDestroyView removes it.
 * onStart sets the shared aFragmentView marker, which the listener checks before updating. The
 * action bar title and the dialog texts are picked from per-language fields of Firestore
 * documents, using the global language code.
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSeller
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsSellerItem

/**
 * Expects the arguments bundle to carry countryList, products and productsType. A missing key
 * becomes the string "null" through toString, and that text is then used as a document id or
 * passed on unchanged.
 */
class AnimalExhibitorCountryFragment : Fragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws because it is lateinit.
     * initRecyclerView reads it from the snapshot callback, which is delivered only after
     * onCreateView has returned.
     */
    private lateinit var binding: FragmentAnimalExhibitorCountryBinding
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default app's
     * Firestore, so db and firestoreInstance reach the same database.
     */
    private val db = Firebase.firestore

    /**
     * Reaches the same default Firestore as db; in this class only listUser reads it.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Created on first use, which happens only when a long-press dialog loads a seller image with
     * a non-empty path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Reading firestoreInstance here forces the lazy instance at construction time, so the lazy
     * wrapper delays nothing.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once, when the fragment object is constructed, so a signed-in user must exist at that
     * moment; the !! throws if there is none. This id keys both the user's own favorites path and
     * the user's entry under a merchant's subscribers.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Holds the Section built from the most recent snapshot. It is replaced, not updated, on every
     * change.
     */
    private var animalsProductsCitySellerSection: Section? = null

    /**
     * Non-null from onCreateView until onDestroyView. Removing it there stops snapshots from
     * reaching a view that no longer exists.
     */
    private var animalsProductsCitySellerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Written on every start so the snapshot listener treats this screen as the visible one.
        // While another screen holds a different value, the listener ignores snapshots, until this
        // line runs again.
        aFragmentView = "AnimalExhibitorCountryFragment"
    }

    /**
     * Sets the action bar title from the country document and takes over the back action for as
     * long as this view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads maps/{countryList} once with get(), so the title does not follow later edits to
        // that document, unlike the exhibitor list.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // This fallback is kept only when language matches none of the codes below. A
                    // matching code overwrites it even when the document lacks that field, because
                    // getString then gives null and toString turns it into "null". For example,
                    // language "de" takes the de field, while an unlisted code such as "nl" keeps
                    // "Country".
                    var title = "Country"

                    // The checks are separate ifs rather than else-ifs. At most one can match,
                    // because each one compares the same value with a different code.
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

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Reached only when the snapshot reference itself is null. A snapshot of a
                    // document that does not exist is still non-null and takes the branch above,
                    // where every getString yields null.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }



        // Registered with viewLifecycleOwner, so the callback is removed together with the view
        // and is not stacked up when the view is recreated. While it is active it handles every
        // back press, so the default pop never runs; the user is sent to the country animals
        // screen instead.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                val bundle = Bundle()
                // Only products and productsType are passed to the previous screen; countryList is
                // not forwarded there.
                bundle.putString("products", arguments?.getString("products").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())

                // Uses the view received in onViewCreated to find the NavController, so the
                // navigation works only while that view is attached inside a navigation host.
                view.findNavController()
                    .navigate(R.id.action_animalExhibitorCountryFragment_to_countryAnimalsFragment, bundle)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering before inflating works because the first snapshot arrives later through a
        // callback, and by then binding has been assigned below.
        animalsProductsCitySellerRegistration = animalsProductsCitySellerListener(::initRecyclerView)

        binding = FragmentAnimalExhibitorCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so each view instance has exactly one live
        // listener. Clearing the field leaves room for the next onCreateView to store a fresh one.
        animalsProductsCitySellerRegistration?.remove()
        animalsProductsCitySellerRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can cancel it. onListen receives the whole rebuilt
     * list on each accepted snapshot, never a diff.
     */
    private fun animalsProductsCitySellerListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit):
            ListenerRegistration {
        // The path nests all three arguments. A missing argument turns its segment into "null",
        // and the query then reads that literal path. A snapshot error returns early, so the list
        // keeps whatever it last showed.
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("products").document(arguments?.getString("productsType").toString())
            .collection("animalsExhibitor")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) return@addSnapshotListener

                // Only update the list while this fragment is the one on screen
                if (aFragmentView == "AnimalExhibitorCountryFragment") {
                    // Rebuilt from scratch each time, so an empty collection produces an empty
                    // list and clears the screen.
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()

                    (querySnapshot ?: return@addSnapshotListener).documents.forEach { document ->
                        document.toObject(AnimalsSeller::class.java)?.let {
                            // Documents that toObject cannot map to AnimalsSeller are skipped
                            // silently. The document id is handed to the item alongside the mapped
                            // seller.
                            items.add(AnimalsProductsSellerItem(document.id, it, requireActivity()))
                        }
                    }
                    // Runs only when the marker matches. Snapshots dropped while another screen
                    // held the marker are not replayed, so the list catches up only on the next
                    // change.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new adapter and a new Section for every list it receives. The previous adapter is
     * discarded, and the click listeners are attached again each time.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.AnimalExhibitorCountryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>()
            // The field is assigned and then read on the same thread, so the !! on the next line
            // sees the Section just created.
            animalsProductsCitySellerSection = Section(item)
            adapter.add(animalsProductsCitySellerSection!!)
            adapter.setOnItemClickListener(onItemClick)
            adapter.setOnItemLongClickListener(onItemLongClick)
            this.adapter = adapter
        }
    }

    /**
     * Declared as a property so that every new adapter from initRecyclerView gets the same
     * listener instance. Taps on items that are not seller items do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant, Toast.LENGTH_SHORT).show()

            // Forwards the tapped item's uid together with the path arguments, so the next screen
            // can rebuild the same Firestore location.
            val bundle = Bundle()
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())

            view.findNavController()
                .navigate(R.id.action_animalExhibitorCountryFragment_to_animalExhibitorCountryListFragment, bundle)
        }
    }

    /**
     * Returns true to consume the long press only for seller items; any other item returns false.
     * The dialog shows the seller's image and name, the localized sector and type names, a call
     * button and a favorite toggle. Three Firestore reads fill it in after it is already showing.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AnimalsProductsSellerItem) {
            Toast.makeText(context, item.animalsSeller.merchant + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

            // Inflated with a null parent because the AlertDialog supplies its own container once
            // setView attaches this layout.
            val dialogLayout = LayoutInflater.from(context)
                .inflate(R.layout.dailog_box_transport_list, null)

            val image: ImageView = dialogLayout.findViewById(R.id.dialogBoxTransportImage)
            val textName: TextView = dialogLayout.findViewById(R.id.dialogBoxTransportTextName)
            val textTransport: TextView = dialogLayout.findViewById(R.id.dialogBoxTransportTextTransport)
            val textType: TextView = dialogLayout.findViewById(R.id.dialogBoxTransportTextType)
            val buttonPhone: FloatingActionButton = dialogLayout.findViewById(R.id.dialogBoxTransportButtonPhone)

            // These two buttons form a toggle. The favorite lookup below makes one of them
            // visible, and each click handler swaps which one is shown.
            val fcbAddFavoriteDialogTransportListInfo: FloatingActionButton = dialogLayout.findViewById(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo: FloatingActionButton = dialogLayout.findViewById(R.id.fcbFavoriteDialogTransportListInfo)

            val builder = context?.let {
                AlertDialog.Builder(it)
                    .setView(dialogLayout)
                    .setTitle(item.animalsSeller.merchant)
            }

            // show() creates the dialog, displays it and returns it, so the call button can
            // dismiss it later. The reads below start only after this point.
            val dialog = builder!!.show()

            // An empty image path skips Storage and shows the placeholder directly. A non-empty
            // path is resolved as a Storage reference and loaded through GlideApp, with the
            // placeholder shown until the image arrives.
            if (item.animalsSeller.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.animalsSeller.image))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            // Set at once from the list data, unlike the sector and type texts, which wait for
            // their reads to finish.
            textName.text = item.animalsSeller.merchant

            // Reads the top-level document animals/{products}, which is separate from the maps
            // path used for the list, to get the sector name in the user's language.
            val docRef = db.collection("animals").document(arguments?.getString("products").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Same selection rule as the action bar title: "Country" stays only for an
                        // unlisted code, and a listed code with no matching field gives "null".
                        var title = "Country"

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

                        // Assigned whenever the read completes, which is always after the dialog
                        // has been shown.
                        textTransport.text = title

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads the nested document animals/{products}/animals/{productsType}, whose language
            // fields name the product type shown in textType.
            val docRefT = db.collection("animals").document(arguments?.getString("products").toString())
                .collection("animals").document(arguments?.getString("productsType").toString())
            docRefT.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Uses the same fallback and per-language selection as the sector lookup
                        // above, applied to the type document.
                        var title = "Country"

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

                        textType.text = title

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Looks up users/{currentUsersId}/AnimalsFavorite/{products}/favorite
            // seller/{merchant_uid}. The add button writes this same document and the remove
            // button deletes it, so the toggle reflects earlier choices.
            db.collection("users")
                .document(currentUsersId)
                .collection("AnimalsFavorite")
                .document(arguments?.getString("products").toString())
                .collection("favorite seller")
                .document(item.animalsSeller.merchant_uid)

                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or field gives null, which toString turns into
                        // "null". Only the exact string "1" counts as a favorite; anything else
                        // shows the add button.
                        var varFavorite = document.getString("varFavorite").toString()

                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes one map to two mirrored places: the seller under the current user's
            // favorites, and the current user under the merchant's subscribers. Both entries are
            // keyed by products, so favoriting the same merchant in another sector creates a
            // separate pair.
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)
                // Built at click time from the seller object already in the list. sector stores
                // the products argument, and varFavorite "1" is the exact value the lookup above
                // tests.
                val sellerMap = hashMapOf(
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

                // set replaces the whole document, so pressing add again overwrites the entry
                // instead of adding a second one.
                listUser
                    .document(currentUsersId)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller")
                    .document(item.animalsSeller.merchant_uid)

                    .set(sellerMap)
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }

                // Stores the same seller map under the merchant's user document, keyed by the
                // current user's id.
                listUser
                    .document(item.animalsSeller.merchant_uid)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(sellerMap)
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }

                // The buttons swap right away, without waiting for either write to finish. A
                // failed write is only logged.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes both mirrored documents created by the add button. Firestore treats a delete
            // of a document that does not exist as a success, so a repeated press simply succeeds
            // again.
            fcbFavoriteDialogTransportListInfo.setOnClickListener {
                val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMessage = getString(R.string.Error_writing_document)

                listUser.document(currentUsersId)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite seller")
                    .document(item.animalsSeller.merchant_uid).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }

                listUser.document(item.animalsSeller.merchant_uid)
                    .collection("AnimalsFavorite")
                    .document(arguments?.getString("products").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId).delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMessage) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMessage, e) }

                // The same immediate swap as in the add handler, in the opposite direction.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            buttonPhone.setOnClickListener {
                val number = item.animalsSeller.phone
                // Uri.encode escapes characters such as "#" or "+" that would otherwise change the
                // meaning of the tel: URI. ACTION_DIAL only fills the number into the dialer and
                // needs no call permission. The dialog is dismissed right after.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
                dialog.dismiss()
            }

            // true tells Groupie the long press was handled, so no further long-click handling
            // runs for this item.
            true
        } else {
            false
        }
    }

    /**
     * Returns true only when the active network offers a Wi-Fi, cellular or Ethernet transport. No
     * network, no capabilities, or any other transport gives false. It checks the transport type,
     * not whether the network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Despite its name, this holds the Network handle. A null value means there is no default
        // network, so the method returns false at once.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // The branches are tested in order, but any one of the three transports is enough to give
        // true.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
