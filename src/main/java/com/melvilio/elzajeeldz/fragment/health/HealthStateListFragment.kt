/*
 * Shows a live list of health entries for one country, state, health category and specialization,
 * all taken from the fragment's arguments, and lets the user open, favorite or phone each entry.
 * onCreateView registers a Firestore snapshot listener on the nested path. Each snapshot turns the
 * documents into HealthListItem rows and hands them to initRecyclerView, which rebuilds the
 * adapter. onViewCreated fetches the state document to set a localized action bar title. A tap
 * navigates on with the argument keys passed along. A long press opens a details dialog that reads
 * two localized labels, reads and toggles favorite state through two mirrored documents, and can
 * open the dialer. The listener only builds rows while the global aFragmentView holds the value
 * set in onStart, and the registration is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.health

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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentHealthStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthList
import com.melvilio.elzajeeldz.recyclerview.health.HealthListItem

/**
 * Every Firestore path here is built from the argument keys "countryList", "stateList", "health"
 * and "specialization" through `arguments?.getString(key).toString()`. A missing argument
 * therefore becomes the literal segment "null" rather than failing.
 */
class HealthStateListFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier, for example from a snapshot that somehow
     * arrived first, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHealthStateListBinding

    /**
     * Replaced by a new Section on every snapshot in initRecyclerView, so it always refers to the
     * section of the adapter currently attached.
     */
    private lateinit var healthStateListSection: Section

    /**
     * `db` and `firestoreInstance` both resolve to the default Firestore instance, so either can
     * be used for the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Only touched when a long-pressed entry has a non-empty image path, so the storage instance
     * is created on that first use.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Initialized at construction, which forces the lazy `firestoreInstance` straight away. It is
     * the same default Firestore instance as `db`.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read at construction with `!!`, so creating this fragment with no signed-in Firebase user
     * throws NullPointerException. The uid then stays fixed for the fragment's lifetime, even if
     * the auth state changes.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Non-null only between onCreateView and onDestroyView, so each view instance has at most one
     * active listener.
     */
    private var healthStateListRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before `binding` is inflated on the next line. This only works because
        // Firestore delivers snapshots asynchronously, after `onCreateView` has returned. The
        // returned registration is kept and removed in `onDestroyView`.
        healthStateListRegistration?.remove()
        healthStateListRegistration = healthStateListListener(::initRecyclerView)
        // Inflated without attaching to `container`; the fragment manager adds the returned root
        // itself.
        binding = FragmentHealthStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is removed before super so no further snapshot reaches initRecyclerView and
     * touches a binding whose view is gone. A later onCreateView registers a fresh one.
     */
    override fun onDestroyView() {
        healthStateListRegistration?.remove()
        healthStateListRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This global string gates healthStateListListener. Snapshots arriving while it holds any
        // other value, for example before this onStart runs or after another screen sets it, are
        // dropped without updating the list.
        aFragmentView = "HealthStateListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at maps/{countryList}/state/{stateList}, the same state document whose
        // subcollections the list listener reads, so the title and the list describe the same
        // place.
        val docRef = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Firestore's get() hands back a snapshot even when the document does not
                    // exist. In that case `document.data` is null and every getString below
                    // returns null.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title starts as the "ar" field for Arabic and as the fixed text
                    // "Country" for every other code. Each following `if` matches only its own
                    // code, so at most one of them replaces the title. For example, language "de"
                    // reads field "de", while a code missing from this chain, such as "nl", keeps
                    // "Country". A missing field gives the text "null" through toString. The
                    // result goes to the support action bar only when the host is an
                    // AppCompatActivity; otherwise the safe cast yields null and nothing is set.
                    var title = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "Country"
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
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. It is
        // registered with enabled set to false, so back presses pass to other handlers unless
        // something sets `isEnabled` to true.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // This bundle carries "countryList", "health" and "specialization" but not
            // "stateList". The destination therefore receives only those three keys.
            val bundle =
                bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "health" to arguments?.getString("health").toString(),
                    "specialization" to arguments?.getString("specialization")
                        .toString(),
                )
            view.findNavController()
                .navigate(
                    R.id.action_healthStateListFragment_to_healthStateFragment,
                    bundle
                )
        }
    }

    /**
     * Builds the query from four argument values and returns the registration so the caller can
     * remove it. The callback runs on every change to the collection, and once right away with the
     * current contents.
     */
    private fun healthStateListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path:
        // maps/{countryList}/state/{stateList}/health/{health}/health/{specialization}/health.
        // Every document of that last collection becomes one row.
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())
            .collection("health")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // A listener error is ignored. The list keeps whatever it last showed, and no
                    // empty list is pushed.
                    return@addSnapshotListener
                }
                if (aFragmentView == "HealthStateListFragment") {
                    // A fresh list per snapshot, so rows reflect exactly the current collection.
                    // Deleted documents disappear, and none are duplicated across snapshots.
                    val items = mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        val item = it.id
                        // The document id is passed to HealthListItem alongside the mapped data.
                        // Documents that map to null are skipped, so a collection of three
                        // documents where one fails to map yields two rows.
                        it.toObject(HealthList::class.java)?.let { it1 ->
                            items.add(
                                HealthListItem(
                                    item,
                                    it1,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Passes the list to initRecyclerView, which was bound by reference in
                    // onCreateView.
                    onListen(items)
                }
            }
    }

    /**
     * Called once per snapshot. Each call installs a new LinearLayoutManager and a new
     * GroupAdapter holding a single Section, and reattaches both click listeners, so nothing from
     * the previous adapter is reused.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.healthStateListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                healthStateListSection = Section(item)
                add(healthStateListSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Taps on any item type other than HealthListItem do nothing. For a HealthListItem, the
     * merchant name is shown in a toast and all four location keys are forwarded, along with the
     * item's uid as "currentSellerId".
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is HealthListItem) {
            Toast.makeText(this.context, item.healthList.merchant, Toast.LENGTH_SHORT).show()
            val bundle = bundleOf(
                "currentSellerId" to item.uid,
                "health" to arguments?.getString("health").toString(),
                "specialization" to arguments?.getString("specialization")
                    .toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "countryList" to arguments?.getString("countryList").toString(),
            )
            // The navigation action id is resolved against the current destination's graph. If
            // that action is not reachable from here, the NavController throws
            // IllegalArgumentException.
            view.findNavController().navigate(
                R.id.action_animalExhibitorStateFragment_to_animalExhibitorStateListFragment,
                bundle
            )
        }
    }

    /**
     * Builds and shows a details dialog for a HealthListItem. The dialog appears at once, and the
     * category label, specialization label and favorite buttons are filled in later by three
     * independent Firestore reads. Returning true consumes the long press; any other item type
     * returns false so the click is not consumed.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is HealthListItem) {
            Toast.makeText(
                this.context,
                item.healthList.merchant + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()


            // Inflated with a null parent because the view is handed to
            // AlertDialog.Builder.setView, which attaches it.
            val dialogView =
                LayoutInflater.from(context)
                    .inflate(R.layout.dailog_box_transport_list, null)
            val dialogName = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogImage = dialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogTransport =
                dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dialogType = dialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dialogPhone = dialogView.findViewById<FloatingActionButton>(
                R.id.dialogBoxTransportButtonPhone
            )
            val addFavorite = dialogView.findViewById<FloatingActionButton>(
                R.id.fcbAddFavoriteDialogTransportListInfo
            )
            val removeFavorite = dialogView.findViewById<FloatingActionButton>(
                R.id.fcbFavoriteDialogTransportListInfo
            )
            // show() is called before the image, texts and button listeners are set. Those views
            // are updated after the dialog is already on screen, which works because the dialog
            // keeps references to the same view objects.
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.healthList.merchant)
                .show()

            // A non-empty image value is treated as a Firebase Storage path and loaded through
            // Glide with a placeholder. An empty string skips the network and shows the
            // placeholder directly.
            if (item.healthList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.healthList.image))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogImage)
            } else {
                dialogImage.setImageResource(R.drawable.image_ss)
            }

            dialogName.text = item.healthList.merchant
            // Reads health/{health}; its localized name is written into the dialog's transport
            // text view once the read succeeds, which may be after the user has already seen the
            // dialog.
            val docRef = db.collection("health")
                .document(arguments?.getString("health").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same language selection as the action bar title: "ar" or "Country"
                        // first, then at most one matching code overrides. A missing field shows
                        // the text "null".
                        var title = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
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
                        dialogTransport.text = title
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            dialogName.text = item.healthList.merchant
            val docRef1 = db.collection("health")
                .document(arguments?.getString("health").toString())
                .collection("health")
                .document(arguments?.getString("specialization").toString())
            // Reads health/{health}/health/{specialization} and writes its localized name into the
            // type text view. This read runs independently of the previous one, so either text may
            // appear first.
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        var title = if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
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
                        dialogType.text = title
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads users/{currentUsersId}/HealthFavorite/{health}/favorite seller/{merchant_uid},
            // the same document the add and remove buttons write and delete below.
            val docRefFavorite = db.collection("users")
                .document(currentUsersId)
                .collection("HealthFavorite")
                .document(arguments?.getString("health").toString())
                .collection("favorite seller")
                .document(item.healthList.merchant_uid)
            docRefFavorite.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or field turns into the text "null" here, so only a
                        // stored "1" counts as favorited. Exactly one of the two buttons is made
                        // visible by this branch.
                        var varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            removeFavorite.visibility = View.VISIBLE
                        } else
                            addFavorite.visibility = View.VISIBLE
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Builds one map of the entry's fields, with "varFavorite" set to "1" so the read
            // above recognizes it next time. The map is then written to two places: the current
            // user's favorite seller document and the merchant's favorite Subscribers document
            // keyed by the current user.
            addFavorite.setOnClickListener {
                val user: MutableMap<String, Any> = HashMap()
                user["city"] = item.healthList.city
                user["country"] = item.healthList.country
                user["state"] = item.healthList.state
                user["sector"] = arguments?.getString("health").toString()
                user["phone"] = item.healthList.phone
                user["merchant"] = item.healthList.merchant
                user["merchant_uid"] = item.healthList.merchant_uid
                user["image"] = item.healthList.image
                user["latitude"] = item.healthList.latitudeVar
                user["longitude"] = item.healthList.longitudeVar
                user["varFavorite"] = "1"

                // set() replaces the whole document with this map, so fields stored there earlier
                // but absent from the map are removed.
                listUser.document(currentUsersId)
                    .collection("HealthFavorite")
                    .document(arguments?.getString("health").toString())
                    .collection("favorite seller")
                    .document(item.healthList.merchant_uid)
                    .set(user)
                    .addOnSuccessListener {
                        // isAdded is checked first because Fragment.getString needs an attached
                        // context and would throw if the write completed after the fragment was
                        // detached.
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
                // This second write is independent of the first. Either one can succeed while the
                // other fails, leaving the two sides out of step.
                listUser.document(item.healthList.merchant_uid)
                    .collection("HealthFavorite")
                    .document(arguments?.getString("health").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(user)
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
                // The buttons are swapped and the toast shown without waiting for either write, so
                // the UI reflects the request, not a confirmed result.
                removeFavorite.visibility = View.VISIBLE
                addFavorite.visibility = View.INVISIBLE
                Toast.makeText(
                    this.context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Deletes both mirrored documents written by the add button. Deleting a document that
            // does not exist still completes successfully in Firestore.
            removeFavorite.setOnClickListener {

                listUser.document(currentUsersId)
                    .collection("HealthFavorite")
                    .document(arguments?.getString("health").toString())
                    .collection("favorite seller")
                    .document(item.healthList.merchant_uid)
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

                // Independent of the first delete; a failure here leaves the merchant's subscriber
                // entry in place while the user's own entry is gone.
                listUser.document(item.healthList.merchant_uid)
                    .collection("HealthFavorite")
                    .document(arguments?.getString("health").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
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
                // Toggled right away, like the add button, without waiting for the deletes to
                // finish.
                removeFavorite.visibility = View.INVISIBLE
                addFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    this.context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission. Uri.encode escapes characters outside the unreserved set, so "+213 5"
            // becomes "%2B213%205" in the tel: URI. The dialog is dismissed after the dialer is
            // started.
            dialogPhone.setOnClickListener {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(item.healthList.phone)))
                startActivity(intent)
                alertDialog.dismiss()
            }
            // Consuming the long press keeps Groupie from also treating it as a regular click.
            return@OnItemLongClickListener true

        } else {
            return@OnItemLongClickListener false
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * Any other transport alone, or no active network at all, yields false.
     */
    fun isNetworkAvailable(): Boolean {
        // When the fragment has no context, the cast of null to the non-null ConnectivityManager
        // type throws instead of returning false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities gives null when there is no usable active network. The null check
        // turns that case into false before any transport is checked.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
