/*
 * Shows the kitchen entries listed under one restaurant type for one country, and acts on them.
 * The title is read once from kitchen/{kitchen}/kitchenType/{restaurant}, and a live Firestore
 * listener on maps/{countryList}/kitchenRestaurant/{restaurant}/kitchen rebuilds the RecyclerView
 * on every snapshot. A tap navigates to the info screen. A long press opens a dialog that is
 * filled in by three more one-shot reads (job, state, city) and that adds or removes a favorite by
 * writing two mirrored documents. Screen identity is shared through the global aFragmentView
 * marker, and localized text is picked through the global language code. The listener lives from
 * onCreateView to onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenRestaurantList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenRestaurantListItem

/**
 * Reads the navigation arguments "countryList", "kitchen", "restaurant" and "work". Each is turned
 * into text with toString() on a nullable value, so a missing argument becomes the literal text
 * "null" in Firestore paths and in forwarded bundles.
 */
class KitchenRestaurantCountryListFragment : Fragment() {
        /**
         * firestoreInstantiate, db and firestoreInstance all resolve to the default
         * FirebaseFirestore instance. Reads and writes through any of them go to the same
         * database.
         */
        private val firestoreInstantiate: FirebaseFirestore by lazy {  FirebaseFirestore.getInstance()  }
        private val db = Firebase.firestore
        private lateinit var binding: FragmentKitchenRestaurantCountryListBinding
        /**
         * Replaced by a new Section on every snapshot in initRecyclerView, so it always holds the
         * most recent list. It is uninitialized until the first snapshot arrives.
         */
        private lateinit var handmadeListSection: Section
        private val firestoreInstance: FirebaseFirestore by lazy {  FirebaseFirestore.getInstance()  }
        /**
         * Used only to resolve the Storage path kept in an entry's image field into a reference
         * that Glide can load for the dialog picture.
         */
        private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
        /**
         * Evaluated when the fragment object is constructed. A Firebase user must already be
         * signed in at that point, or the !! throws a NullPointerException before any lifecycle
         * method runs.
         */
        private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
        /**
         * Initializing this property touches firestoreInstance, so the lazy Firestore instance is
         * created when the fragment is constructed, not on first use.
         */
        private val listUser = firestoreInstance.collection("users")
        /**
         * Holds the handle of the snapshot listener that onCreateView starts, so onDestroyView can
         * detach it. It is null while no view exists.
         */
        private var servicesTypeRegistration: ListenerRegistration? = null
        /**
         * Claims the global screen marker each time the fragment becomes visible. The snapshot
         * listener checks this marker before it builds any list.
         */
        override fun onStart() {
                super.onStart()
                aFragmentView = "KitchenRestaurantCountryListFragment"
        }

        /**
         * Starts a one-shot read that sets the action bar title, and installs the back-press
         * override. Both depend on the arguments, and the title read finishes asynchronously after
         * the view is already shown.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The title comes from kitchen/{kitchen}/kitchenType/{restaurant}. For example,
                // kitchen "k1" and restaurant "r2" give kitchen/k1/kitchenType/r2.
                val docRef =
                        db.collection("kitchen")
                                .document(arguments?.getString("kitchen").toString())
                                .collection("kitchenType")
                                .document(arguments?.getString("restaurant").toString())
                docRef.get().addOnSuccessListener { document ->
                        if (document != null) {
                                Log.d("exist", "Document Snapshot Data: ${document.data}")
                                // "Country" stays as the title only when the global language code
                                // matches none of the checks below. If the language is matched but
                                // the document lacks that field, getString returns null and the
                                // title becomes the text "null".
                                var name = "Country"
                                // The checks are independent ifs, so at most one matches for a
                                // given code. The document is expected to carry one field per
                                // language code, for example language "fr" reads the field "fr".
                                if (language == "ar" ) name = document.getString("ar").toString()
                                if (language == "en" ) name = document.getString("en").toString()
                                if (language == "es" ) name = document.getString("es").toString()
                                if (language == "fr" ) name = document.getString("fr").toString()
                                if (language == "pt" ) name = document.getString("pt").toString()
                                if (language == "zh" ) name = document.getString("zh").toString()
                                if (language == "hi" ) name = document.getString("hi").toString()
                                if (language == "fa" ) name = document.getString("fa").toString()
                                if (language == "it" ) name = document.getString("it").toString()
                                if (language == "vi" ) name = document.getString("vi").toString()
                                if (language == "jv" ) name = document.getString("jv").toString()
                                if (language == "pa" ) name = document.getString("pa").toString()
                                if (language == "bn" ) name = document.getString("bn").toString()
                                if (language == "ru" ) name = document.getString("ru").toString()
                                if (language == "ja" ) name = document.getString("ja").toString()
                                if (language == "tr" ) name = document.getString("tr").toString()
                                if (language == "de" ) name = document.getString("de").toString()
                                if (language == "ps" ) name = document.getString("ps").toString()
                                if (language == "ur" ) name = document.getString("ur").toString()
                                if (language == "ms" ) name = document.getString("ms").toString()
                                if (language == "th" ) name = document.getString("th").toString()
                                if (language == "te" ) name = document.getString("te").toString()
                                if (language == "ta" ) name = document.getString("ta").toString()
                                if (language == "mr" ) name = document.getString("mr").toString()
                                if (language == "in" ) name = document.getString("in").toString()
                                if (language == "uk" ) name = document.getString("uk").toString()
                                if (language == "am" ) name = document.getString("am").toString()
                                if (language == "sw" ) name = document.getString("sw").toString()
                                if (language == "ko" ) name = document.getString("ko").toString()
                                if (language == "el" ) name = document.getString("el").toString()
                                if (language == "sq" ) name = document.getString("sq").toString()
                                if (language == "pl" ) name = document.getString("pl").toString()
                                (activity as AppCompatActivity?)?.supportActionBar?.setTitle(
                                        name
                                )
                        } else { Log.d("ContentValues", "No such document") }
                }
                        .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
                // Tied to viewLifecycleOwner, so the override is removed with the view. It
                // forwards countryList, kitchen and work, but not restaurant, because the country
                // screen it returns to sits one level higher.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        val bundle = Bundle()
                        bundle.putString("countryList", arguments?.getString("countryList").toString())
                        bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                        bundle.putString("work", arguments?.getString("work").toString())
                        view.findNavController().navigate(R.id.action_kitchenRestaurantCountryListFragment_to_kitchenRestaurantCountryFragment,bundle)
                }
        }

        /**
         * The listener is registered before binding is assigned. This still works because
         * Firestore delivers snapshot callbacks asynchronously on the main thread, after this
         * method has returned and binding has been inflated.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
                // A new registration is made each time the view is created, and onDestroyView
                // removes it. This keeps exactly one live listener per view and stops callbacks
                // from touching a destroyed binding.
                servicesTypeRegistration = servicesTypeListener (::initRecyclerView)
                binding = FragmentKitchenRestaurantCountryListBinding.inflate(inflater, container, false)
                return binding.root
        }

        /**
         * Detaching before super.onDestroyView stops snapshots from reaching initRecyclerView
         * after the binding's views are gone.
         */
        override fun onDestroyView() {
                servicesTypeRegistration?.remove()
                servicesTypeRegistration = null
                super.onDestroyView()
        }
        /**
         * Listens to maps/{countryList}/kitchenRestaurant/{restaurant}/kitchen and passes a
         * freshly built item list to onListen on every change. A listen error is logged and that
         * event is dropped; the listener itself stays registered.
         */
        private fun servicesTypeListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
                return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
                .collection("kitchenRestaurant").document(arguments?.getString("restaurant").toString())
                .collection("kitchen").addSnapshotListener { snapshot, e ->
                        if (e != null) { Log.w("error db", "listen failed with ", e); return@addSnapshotListener }
                        // Snapshots are applied only while aFragmentView still names this
                        // fragment. onStart sets it, so a listener firing after another screen
                        // has taken over the marker builds no list.
                        if (aFragmentView == "KitchenRestaurantCountryListFragment")
                        {
                                // A null snapshot yields nothing, and onListen is not called, so
                                // the previous list stays on screen.
                                val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                                if (snapshot == null) { return@addSnapshotListener }
                                snapshot.documents.forEach { document ->
                                        val kitchenRestaurantCountryListItem = document.id
                                        // Documents that toObject cannot map to
                                        // KitchenRestaurantList are skipped. The other documents
                                        // still produce items, in the snapshot's order.
                                        val currentItem = document.toObject(KitchenRestaurantList::class.java) ?: return@forEach
                                        val context = requireActivity()
                                        items.add(KitchenRestaurantListItem(kitchenRestaurantCountryListItem, currentItem, context ))
                                }
                                // Runs even when the query is empty, so an empty collection clears
                                // the list rather than leaving stale rows.
                                onListen(items)
                        }
                }
        }
        /**
         * Rebuilds the whole RecyclerView setup from the given list on each call. The layout
         * manager, adapter and section are all replaced, so the list is redrawn from scratch, not
         * diffed.
         */
        fun initRecyclerView (item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
                binding.kitchenRestaurantCountryListRecycler.apply {
                        layoutManager = LinearLayoutManager(activity)
                        // The click listeners must be attached to every new adapter. Without them,
                        // rows created by a later snapshot would ignore taps and long presses.
                        adapter = GroupAdapter<GroupieViewHolder>().apply {
                                handmadeListSection = Section(item)
                                add(handmadeListSection)
                                setOnItemClickListener(onItemClick)
                                setOnItemLongClickListener(onItemLongClick)
                        }
                }
        }
        /**
         * Only KitchenRestaurantListItem rows react. The row view itself is used to find the
         * NavController, which resolves to the NavHost that contains this fragment.
         */
        val onItemClick = OnItemClickListener { item, view ->
                if (item is KitchenRestaurantListItem) {
                        Toast.makeText(context, item.kitchenRestaurantList.name, Toast.LENGTH_SHORT).show()
                        val bundle = Bundle()
                        bundle.putString("countryList", arguments?.getString("countryList").toString())
                        bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                        bundle.putString("work", arguments?.getString("work").toString())
                        bundle.putString("restaurant", arguments?.getString("restaurant").toString())
                        // backKitchen names this screen so the info screen can tell where it was
                        // opened from. currentSellerId carries the entry's uid, the same key the
                        // favorite documents below use.
                        bundle.putString("backKitchen", "KitchenRestaurantCountryListFragment")
                        bundle.putString("currentSellerId", item.uid)
                        view.findNavController().navigate(R.id.action_kitchenRestaurantCountryListFragment_to_kitchenRestaurantInfoFragment, bundle)
                }
        }
        /**
         * Builds and shows a details dialog for the pressed entry, then starts four Firestore
         * reads that fill it in asynchronously. It returns true to consume the press for
         * KitchenRestaurantListItem rows, and false for anything else.
         */
        val onItemLongClick = OnItemLongClickListener { item, _ ->
                if (item is KitchenRestaurantListItem) {
                        // Stays empty when no check matches the language code. The "in" code maps
                        // to the model field named ind, unlike the other codes, which use the
                        // field of the same name.
                        var itemName = ""
                        if (language == "ar") itemName = item.kitchenRestaurantList.ar
                        if (language == "en") itemName = item.kitchenRestaurantList.en
                        if (language == "es") itemName = item.kitchenRestaurantList.es
                        if (language == "fr") itemName = item.kitchenRestaurantList.fr
                        if (language == "pt") itemName = item.kitchenRestaurantList.pt
                        if (language == "zh") itemName = item.kitchenRestaurantList.zh
                        if (language == "hi") itemName = item.kitchenRestaurantList.hi
                        if (language == "fa") itemName = item.kitchenRestaurantList.fa
                        if (language == "de") itemName = item.kitchenRestaurantList.de
                        if (language == "ps") itemName = item.kitchenRestaurantList.ps
                        if (language == "tr") itemName = item.kitchenRestaurantList.tr
                        if (language == "bn") itemName = item.kitchenRestaurantList.bn
                        if (language == "ru") itemName = item.kitchenRestaurantList.ru
                        if (language == "ja") itemName = item.kitchenRestaurantList.ja
                        if (language == "jv") itemName = item.kitchenRestaurantList.jv
                        if (language == "ms") itemName = item.kitchenRestaurantList.ms
                        if (language == "pa") itemName = item.kitchenRestaurantList.pa
                        if (language == "vi") itemName = item.kitchenRestaurantList.vi
                        if (language == "it") itemName = item.kitchenRestaurantList.it
                        if (language == "ur") itemName = item.kitchenRestaurantList.ur
                        if (language == "in") itemName = item.kitchenRestaurantList.ind
                        if (language == "am") itemName = item.kitchenRestaurantList.am
                        if (language == "sw") itemName = item.kitchenRestaurantList.sw
                        if (language == "ko") itemName = item.kitchenRestaurantList.ko
                        if (language == "uk") itemName = item.kitchenRestaurantList.uk
                        if (language == "sq") itemName = item.kitchenRestaurantList.sq
                        if (language == "pl") itemName = item.kitchenRestaurantList.pl
                        if (language == "el") itemName = item.kitchenRestaurantList.el
                        if (language == "th") itemName = item.kitchenRestaurantList.th
                        if (language == "ta") itemName = item.kitchenRestaurantList.ta
                        if (language == "te") itemName = item.kitchenRestaurantList.te
                        if (language == "mr") itemName = item.kitchenRestaurantList.mr
                        Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

                        // Inflated with a null parent because an AlertDialog hosts it. Every
                        // widget below is looked up from this one view, so the dialog layout must
                        // contain all of these ids.
                        val mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)
                        val textName = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
                        val textState = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
                        val textCity = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
                        val textJob = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
                        val imageDialog = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
                        val btnOk = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
                        val btnLocation = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
                        val btnFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
                        val btnTelephone = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
                        val btnAddFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
                        val mBuilder = AlertDialog.Builder(context)
                                .setView(mDialogView)
                                .setTitle(item.kitchenRestaurantList.name)
                        // show() both creates and displays the dialog. The returned instance is
                        // kept so the OK button can dismiss this exact dialog.
                        val  mAlertDialog = mBuilder.show()

                        // An empty image path skips Storage and shows the placeholder directly. A
                        // non-empty path is treated as a Storage object path, and Glide shows the
                        // placeholder until the download finishes.
                        if (item.kitchenRestaurantList.image.isNotEmpty())
                        {
                                val imgRef = storageInstance.getReference(item.kitchenRestaurantList.image)
                                GlideApp.with(requireContext())
                                        .load(imgRef)
                                        .placeholder(R.drawable.image_ss)
                                        .into(imageDialog)
                        } else { imageDialog.setImageResource(R.drawable.image_ss) }

                        var varFavorite: String? = null
                        // The user's own favorite record lives at
                        // users/{me}/KitchenFavorite/{kitchen}/favorite seller/{uid}. Reading it
                        // decides which favorite button becomes visible.
                        val docRef = db.collection("users").document(currentUsersId).collection("KitchenFavorite")
                                .document(arguments?.getString("kitchen").toString()).collection("favorite seller").document(item.uid)
                        docRef.get().addOnSuccessListener { document ->
                                if (document != null) {
                                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                                        // A missing document still succeeds, with a null field,
                                        // which becomes the text "null". So only a stored "1"
                                        // shows the remove button; any other value, or no
                                        // document, shows the add button.
                                        varFavorite = document.getString("varFavorite").toString()
                                        if (varFavorite == "1") {
                                        btnFavorite.visibility = View.VISIBLE
                                } else {
                                                btnAddFavorite.visibility = View.VISIBLE
                                        }
                                } else {
                                        Log.d("ContentValues", "No such document")
                                }
                        }.addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                        }

                        // Adding a favorite writes the same map to two mirrored paths, one under
                        // the current user and one under the entry's uid. The remove handler
                        // deletes exactly these two paths, so both must stay in step.
                        btnAddFavorite.setOnClickListener {
                                val listFavoriteMenu = hashMapOf(
                                        "city" to item.kitchenRestaurantList.city,
                                        "country" to item.kitchenRestaurantList.country,
                                        "state" to item.kitchenRestaurantList.state,
                                        "sector" to item.kitchenRestaurantList.sector,
                                        "phone" to item.kitchenRestaurantList.phone,
                                        "merchant" to item.kitchenRestaurantList.name,
                                        "merchant_uid" to item.uid,
                                        "image" to item.kitchenRestaurantList.image,
                                        "latitude" to item.kitchenRestaurantList.latitudeVar,
                                        "longitude" to item.kitchenRestaurantList.longitudeVar,
                                        "varFavorite" to "1"
                                )
                                // set() overwrites any existing document at this path. varFavorite
                                // "1" is the value the read above checks to show the remove button
                                // next time.
                                listUser.document(currentUsersId).collection("KitchenFavorite").document(arguments?.getString("kitchen").toString()).collection("favorite seller").document(item.uid).set(listFavoriteMenu)
                                        .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty(), ) }
                                        .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
                                // The mirror copy sits under the entry's user document, in
                                // "favorite Subscribers", keyed by the current user's id.
                                listUser.document(item.uid).collection("KitchenFavorite").document(arguments?.getString("kitchen").toString()).collection("favorite Subscribers").document(currentUsersId).set(listFavoriteMenu)
                                        .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty(), ) }
                                        .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
                                // The buttons are swapped right away, without waiting for either
                                // write to finish. A failed write is only logged, so the dialog
                                // can show a state that Firestore does not hold.
                                btnFavorite.visibility = View.VISIBLE
                                btnAddFavorite.visibility = View.GONE
                                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
                        }

                        // Deletes both mirrored documents and swaps the buttons back. As with
                        // adding, the UI changes before the deletes finish, and failures are only
                        // logged.
                        btnFavorite.setOnClickListener {
                                listUser.document(currentUsersId).collection("KitchenFavorite").document(arguments?.getString("kitchen").toString()).collection("favorite seller").document(item.uid)
                                        .delete().addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty(),) }
                                        .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
                                listUser.document(item.uid).collection("KitchenFavorite").document(arguments?.getString("kitchen").toString()).collection("favorite Subscribers").document(currentUsersId).delete()
                                        .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty(),) }
                                        .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
                                btnFavorite.visibility = View.GONE
                                btnAddFavorite.visibility = View.VISIBLE
                                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
                        }
                        // The body shows the localized name chosen above, while the dialog title
                        // uses the entry's plain name field.
                        textName.text = itemName

                        btnTelephone.setOnClickListener{
                                val phoneNumber = item.kitchenRestaurantList.phone
                                // Uri.encode escapes characters such as '+' or '#' so the whole
                                // number survives in the tel: URI. ACTION_DIAL only opens the
                                // dialer with the number filled in; it does not place the call.
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber.toString())))
                                startActivity(intent)
                        }
                        btnOk.setOnClickListener { mAlertDialog.dismiss() }
                        btnLocation.setOnClickListener {
                                val latitudeVar = item.kitchenRestaurantList.latitudeVar
                                val longitudeVar = item.kitchenRestaurantList.longitudeVar
                                if (latitudeVar != 0.0 && longitudeVar != 0.0){
                                        val uri = "https://maps.google.com/maps/search/$latitudeVar,$longitudeVar"
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                        startActivity(intent)
                                }
                        }
                        // The job label is read from job/{sector}/{sector}/{job}. The sector value
                        // is used both as the document id and as the subcollection name.
                        val docRef2 = db.collection("job")
                                .document(item.kitchenRestaurantList.sector)
                                .collection(item.kitchenRestaurantList.sector)
                                .document(item.kitchenRestaurantList.job)
                        docRef2.get().addOnSuccessListener { document ->
                                if (document != null) {
                                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                                        // Null means the language code matched no check. Some
                                        // codes appear twice in this chain, which does not change
                                        // the result, because each match reads the same field
                                        // again.
                                        var nameJob: String? = null
                                        if (language == "ar") nameJob = document.getString("ar").toString()
                                        if (language == "en") nameJob = document.getString("en").toString()
                                        if (language == "es") nameJob = document.getString("es").toString()
                                        if (language == "fr") nameJob = document.getString("fr").toString()
                                        if (language == "pt") nameJob = document.getString("pt").toString()
                                        if (language == "zh") nameJob = document.getString("zh").toString()
                                        if (language == "hi") nameJob = document.getString("hi").toString()
                                        if (language == "fa") nameJob = document.getString("fa").toString()
                                        if (language == "it") nameJob = document.getString("it").toString()
                                        if (language == "vi") nameJob = document.getString("vi").toString()
                                        if (language == "th") nameJob = document.getString("th").toString()
                                        if (language == "te") nameJob = document.getString("te").toString()
                                        if (language == "ta") nameJob = document.getString("ta").toString()
                                        if (language == "mr") nameJob = document.getString("mr").toString()
                                        if (language == "jv") nameJob = document.getString("jv").toString()
                                        if (language == "pa") nameJob = document.getString("pa").toString()
                                        if (language == "bn") nameJob = document.getString("bn").toString()
                                        if (language == "ru") nameJob = document.getString("ru").toString()
                                        if (language == "ja") nameJob = document.getString("ja").toString()
                                        if (language == "tr") nameJob = document.getString("tr").toString()
                                        if (language == "de") nameJob = document.getString("de").toString()
                                        if (language == "ps") nameJob = document.getString("ps").toString()
                                        if (language == "ur") nameJob = document.getString("ur").toString()
                                        if (language == "ms") nameJob = document.getString("ms").toString()
                                        if (language == "th") nameJob = document.getString("th").toString()
                                        if (language == "te") nameJob = document.getString("te").toString()
                                        if (language == "ta") nameJob = document.getString("ta").toString()
                                        if (language == "mr") nameJob = document.getString("mr").toString()
                                        if (language == "in") nameJob = document.getString("in").toString()
                                        if (language == "uk") nameJob = document.getString("uk").toString()
                                        if (language == "am") nameJob = document.getString("am").toString()
                                        if (language == "sw") nameJob = document.getString("sw").toString()
                                        if (language == "ko") nameJob = document.getString("ko").toString()
                                        if (language == "el") nameJob = document.getString("el").toString()
                                        if (language == "sq") nameJob = document.getString("sq").toString()
                                        if (language == "pl") nameJob = document.getString("pl").toString()
                                        // The TextView keeps its layout text when no language
                                        // matched. A matched but missing field shows the text
                                        // "null".
                                        if (nameJob != null) textJob.text = nameJob
                                } else { Log.d("ContentValues", "No such document") }
                        }
                                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
                        // The state label comes from maps/{country}/state/{state}, using the same
                        // per-language field lookup as the job label.
                        val docRef3 = db.collection("maps").document(item.kitchenRestaurantList.country)
                                .collection("state").document(item.kitchenRestaurantList.state)
                        docRef3.get().addOnSuccessListener { document ->
                                if (document != null) {
                                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                                        var nameState: String? = null
                                        if (language == "ar") nameState = document.getString("ar").toString()
                                        if (language == "en") nameState = document.getString("en").toString()
                                        if (language == "es") nameState = document.getString("es").toString()
                                        if (language == "fr") nameState = document.getString("fr").toString()
                                        if (language == "pt") nameState = document.getString("pt").toString()
                                        if (language == "zh") nameState = document.getString("zh").toString()
                                        if (language == "hi") nameState = document.getString("hi").toString()
                                        if (language == "fa") nameState = document.getString("fa").toString()
                                        if (language == "it") nameState = document.getString("it").toString()
                                        if (language == "vi") nameState = document.getString("vi").toString()
                                        if (language == "th") nameState = document.getString("th").toString()
                                        if (language == "te") nameState = document.getString("te").toString()
                                        if (language == "ta") nameState = document.getString("ta").toString()
                                        if (language == "mr") nameState = document.getString("mr").toString()
                                        if (language == "jv") nameState = document.getString("jv").toString()
                                        if (language == "pa") nameState = document.getString("pa").toString()
                                        if (language == "bn") nameState = document.getString("bn").toString()
                                        if (language == "ru") nameState = document.getString("ru").toString()
                                        if (language == "ja") nameState = document.getString("ja").toString()
                                        if (language == "tr") nameState = document.getString("tr").toString()
                                        if (language == "de") nameState = document.getString("de").toString()
                                        if (language == "ps") nameState = document.getString("ps").toString()
                                        if (language == "ur") nameState = document.getString("ur").toString()
                                        if (language == "ms") nameState = document.getString("ms").toString()
                                        if (language == "th") nameState = document.getString("th").toString()
                                        if (language == "te") nameState = document.getString("te").toString()
                                        if (language == "ta") nameState = document.getString("ta").toString()
                                        if (language == "mr") nameState = document.getString("mr").toString()
                                        if (language == "in") nameState = document.getString("in").toString()
                                        if (language == "uk") nameState = document.getString("uk").toString()
                                        if (language == "am") nameState = document.getString("am").toString()
                                        if (language == "sw") nameState = document.getString("sw").toString()
                                        if (language == "ko") nameState = document.getString("ko").toString()
                                        if (language == "el") nameState = document.getString("el").toString()
                                        if (language == "sq") nameState = document.getString("sq").toString()
                                        if (language == "pl") nameState = document.getString("pl").toString()
                                        if (nameState != null) textState.text = nameState
                                } else { Log.d("ContentValues", "No such document") }
                        }
                                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
                        // The city document is nested under its state:
                        // maps/{country}/state/{state}/city/{city}. The entry's country, state and
                        // city values must all be set, or the path cannot be built.
                        val docRef4 = db.collection("maps").document(item.kitchenRestaurantList.country)
                                .collection("state").document(item.kitchenRestaurantList.state).collection("city").document(item.kitchenRestaurantList.city)
                        docRef4.get().addOnSuccessListener { document ->
                                if (document != null) {
                                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                                        var nameCity: String? = null
                                        if (language == "ar") nameCity = document.getString("ar").toString()
                                        if (language == "en") nameCity = document.getString("en").toString()
                                        if (language == "es") nameCity = document.getString("es").toString()
                                        if (language == "fr") nameCity = document.getString("fr").toString()
                                        if (language == "pt") nameCity = document.getString("pt").toString()
                                        if (language == "zh") nameCity = document.getString("zh").toString()
                                        if (language == "hi") nameCity = document.getString("hi").toString()
                                        if (language == "fa") nameCity = document.getString("fa").toString()
                                        if (language == "it") nameCity = document.getString("it").toString()
                                        if (language == "vi") nameCity = document.getString("vi").toString()
                                        if (language == "th") nameCity = document.getString("th").toString()
                                        if (language == "te") nameCity = document.getString("te").toString()
                                        if (language == "ta") nameCity = document.getString("ta").toString()
                                        if (language == "mr") nameCity = document.getString("mr").toString()
                                        if (language == "jv") nameCity = document.getString("jv").toString()
                                        if (language == "pa") nameCity = document.getString("pa").toString()
                                        if (language == "bn") nameCity = document.getString("bn").toString()
                                        if (language == "ru") nameCity = document.getString("ru").toString()
                                        if (language == "ja") nameCity = document.getString("ja").toString()
                                        if (language == "tr") nameCity = document.getString("tr").toString()
                                        if (language == "de") nameCity = document.getString("de").toString()
                                        if (language == "ps") nameCity = document.getString("ps").toString()
                                        if (language == "ur") nameCity = document.getString("ur").toString()
                                        if (language == "ms") nameCity = document.getString("ms").toString()
                                        if (language == "th") nameCity = document.getString("th").toString()
                                        if (language == "te") nameCity = document.getString("te").toString()
                                        if (language == "ta") nameCity = document.getString("ta").toString()
                                        if (language == "mr") nameCity = document.getString("mr").toString()
                                        if (language == "in") nameCity = document.getString("in").toString()
                                        if (language == "uk") nameCity = document.getString("uk").toString()
                                        if (language == "am") nameCity = document.getString("am").toString()
                                        if (language == "sw") nameCity = document.getString("sw").toString()
                                        if (language == "ko") nameCity = document.getString("ko").toString()
                                        if (language == "el") nameCity = document.getString("el").toString()
                                        if (language == "sq") nameCity = document.getString("sq").toString()
                                        if (language == "pl") nameCity = document.getString("pl").toString()
                                        if (nameCity != null) textCity.text = nameCity
                                } else { Log.d("ContentValues", "No such document") }
                        }
                                .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
                        // The press is reported as consumed as soon as the dialog is shown. The
                        // four reads above complete later and update widgets of a dialog that may
                        // already be dismissed.
                        return@OnItemLongClickListener true
                }
                // Rows of any other type leave the long press unconsumed, so no dialog appears.
                false
        }
        /**
         * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
         * transport. It must be called while the fragment has a context, because a null context
         * makes the cast to ConnectivityManager throw.
         */
        fun isNetworkAvailable(): Boolean {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork )
                // Capabilities are null when there is no active network, or when the active
                // network has already gone. Both cases fall through to false.
                if (capabilities != null) {
                        when {
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> { return true }
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> { return true }
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> { return true }
                        }
                }
                // Reached when there are no capabilities, or when the active network has none of
                // the three checked transports.
                return false
        }
}
