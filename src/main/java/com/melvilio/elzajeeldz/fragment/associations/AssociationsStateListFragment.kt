/*
 * Shows a live list of association entries for one country, state, association and classification,
 * all read from the arguments bundle, and builds the Firestore document paths from those same four
 * keys. onCreateView attaches a snapshot listener. Each delivery becomes a list of
 * AssociationsListItem, which initRecyclerView puts into a fresh adapter, and onDestroyView
 * removes the listener. onViewCreated sets the action bar title from the state's name in the
 * current global language and adds a back handler. A tap shows a toast and navigates on with the
 * arguments. A long press opens a details dialog that fills its fields from four separate reads
 * and can add or remove the entry as a favorite in two mirrored documents.
 */
package com.melvilio.elzajeeldz.fragment.associations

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
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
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
import com.google.firebase.storage.ktx.storage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsStateListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.associations.AssociationsList
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListItem

class AssociationsStateListFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default instance, so
     * db, firestoreInstantiate and firestoreInstance all point at the same Firestore.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Lazy, so Storage is only created the first time a long-pressed entry has a non-empty
     * profileImage path.
     */
    private val storageInstance: FirebaseStorage by lazy {
        Firebase.storage
    }

    /**
     * The three fields below are joined in marketplaceListener to form animalsControl.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * These four fields are appended to animalsControl in marketplaceListener to form productNext,
     * which is compared with the running app's package name.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both values are assigned only in marketplaceListener. That runs from onCreateView, before
     * any snapshot callback can read productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Used only for the snapshot listener in marketplaceListener, so it is first touched from
     * onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Property initializers run when the fragment is constructed, so this forces the lazy
     * firestoreInstance at once rather than on first use.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * A property initializer, so it runs when the fragment is constructed. The !! throws
     * NullPointerException if no user is signed in at that moment. The value is the key for the
     * favorite documents written from the long-press dialog.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned in onCreateView. initRecyclerView reads it from the snapshot callback, which
     * Firestore delivers only after onCreateView has returned.
     */
    private lateinit var binding: FragmentAssociationsStateListBinding

    /**
     * Replaced by a new Section on every call to initRecyclerView, so it always wraps the latest
     * snapshot's items.
     */
    private lateinit var associationsSection: Section
    /**
     * Holds the registration from the current view so that onDestroyView can remove it. It is null
     * before the first onCreateView and after each onDestroyView.
     */
    private var associationsRegistration: ListenerRegistration? = null
    /**
     * These three flags are kept as the strings "false" or whatever text is stored, not as
     * Booleans. onStart reloads them with the same "false" fallback.
     */
    private var cityIdiosyncrasyAssociationsVal : String = "false"
    private var countryIdiosyncrasyAssociationsVal : String = "false"
    private var stateIdiosyncrasyAssociationsVal : String = "false"
    /**
     * Runs each time the fragment becomes visible, including on return from a later screen, so the
     * global marker and the flags are refreshed on every start.
     */
    override fun onStart() {
        super.onStart()

        // aFragmentView is shared across the app. The snapshot callback only rebuilds the list
        // while it holds this fragment's name, so another screen that overwrites it stops updates
        // here until onStart sets it back.
        aFragmentView = "AssociationsStateListFragment"
        val pref = requireActivity().getSharedPreferences("idiosyncrasy", 0) // 0 - for private mode

        // getString returns String?. The "false" default covers a missing key, and toString()
        // turns a stored null into the text "null".
        cityIdiosyncrasyAssociationsVal = pref.getString("city_idiosyncrasy_associations", "false").toString()
        countryIdiosyncrasyAssociationsVal = pref.getString("country_idiosyncrasy_associations", "false").toString()
        stateIdiosyncrasyAssociationsVal = pref.getString("state_idiosyncrasy_associations", "false").toString()

    }

    /**
     * Does two independent things: it reads the state document to title the action bar, and it
     * installs a back handler bound to the view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes the text "null" through toString(). For example, with no
        // "stateList" the path uses the document id "null" rather than failing.
        val languageList = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())

        // The read is asynchronous, so the title is set whenever it returns, which may be after
        // the view has changed.
        languageList.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Each if below compares language with a different code, so at most one of
                    // them assigns. A code that is not listed, such as "nl", leaves the default
                    // "Country". A listed code whose field is absent gives the text "null",
                    // because getString returns null and toString() turns it into "null".
                    var languageAnimals = "Country"

                    if (language == "ar"){
                        languageAnimals = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        languageAnimals = document.getString("en").toString()
                    }
                    if (language == "es"){
                        languageAnimals = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        languageAnimals = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        languageAnimals = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        languageAnimals = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        languageAnimals = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        languageAnimals = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        languageAnimals = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        languageAnimals = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        languageAnimals = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        languageAnimals = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        languageAnimals = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        languageAnimals = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        languageAnimals = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        languageAnimals = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        languageAnimals = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        languageAnimals = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        languageAnimals = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        languageAnimals = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        languageAnimals = document.getString("th").toString()
                    }
                    if (language == "te"){
                        languageAnimals = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        languageAnimals = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        languageAnimals = document.getString("mr").toString()
                    }
                    // Here the field name is the same as the code "in". The tap and long-press
                    // handlers read the model's property ind for this code.
                    if (language == "in"){
                        languageAnimals = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        languageAnimals = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        languageAnimals = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        languageAnimals = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        languageAnimals = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        languageAnimals = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        languageAnimals = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        languageAnimals = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = languageAnimals

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and is
        // added again with the next view. Registering it overrides the default back behaviour
        // while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Forwards countryList, associations and classification but not stateList. Missing
            // values are passed on as the text "null".
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())

            view.findNavController().navigate(
                R.id.action_associationsClassificationFragment_to_associationsFragment,
                bundle
            )

        }

    }

    /**
     * The listener is attached on every view creation. A fragment that comes back from the back
     * stack therefore gets a new registration, paired with the removal in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs before binding is assigned. It works because Firestore delivers snapshot callbacks
        // later on the main thread, after onCreateView has returned. Each onCreateView attaches
        // a listener, and its registration is removed in onDestroyView.
        associationsRegistration = marketplaceListener {
            // Each snapshot's item list goes straight into initRecyclerView, which rebuilds the
            // adapter.
            initRecyclerView(it) }
        // Inflate the layout for this fragment
        binding =
            FragmentAssociationsStateListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration first means no snapshot callback reaches initRecyclerView once
     * this view is being torn down. Clearing the field lets the next onCreateView store a new one.
     */
    override fun onDestroyView() {
        associationsRegistration?.remove()
        associationsRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the nested path
     * maps/{countryList}/state/{stateList}/associations/{associations}/associations/{classification}/associations
     * list and listens to that collection. Firestore calls the lambda once with the current
     * contents and again after every change, until the returned registration is removed.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Sets animalsControl from the three fields above. productNext is set only inside the
        // following if.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides of this test are fields initialized with exactly these literals, so it holds
        // and productNext is assigned before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The listener is attached to firestoreInstantiate. The existing note above the fields
        // explains that this is the same default instance as db.
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("associations")
            .document(arguments?.getString("associations").toString())
            .collection("associations")
            .document(arguments?.getString("classification").toString())
            .collection("associations list")
            .addSnapshotListener { value, e ->

                if (e != null) {
                    // On a listener error the error is logged, and the list keeps its last
                    // content.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }

                // Skips the whole update while another screen owns the global marker, so the list
                // keeps whatever it last showed.
                if (aFragmentView == "AssociationsStateListFragment") {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when a snapshot arrives.
                    val packageName = requireActivity().packageName

                    // The list is built only when the installed package name equals productNext.
                    // Otherwise every snapshot is ignored and the recycler keeps its earlier
                    // content, which is nothing before the first accepted snapshot.
                    if (packageName == productNext) {

                        // A new list is built for each snapshot, so removed documents disappear
                        // and changed ones show their new values.
                        val associationsList = ArrayList<AssociationsListItem>()
                        // A null snapshot without an error ends this callback with no update.
                        val documents = (value ?: return@addSnapshotListener).documents
                        documents.forEach {
                            // The document id becomes the item's uid. The tap handler passes it
                            // on, and the long-press dialog uses it as the key of the favorite
                            // documents.
                            val uid = it.id
                            // toObject yields null for a document it cannot map. return@forEach
                            // then skips just that document and continues with the next, like
                            // continue. For example, three documents with one unmappable give two
                            // items.
                            val associationsListVal = it.toObject(AssociationsList::class.java) ?: return@forEach

                            // Each item gets the activity as a context for its own binding.
                            associationsList.add(
                                AssociationsListItem(
                                    uid,
                                    associationsListVal,
                                    requireActivity(),
                                )
                            )


                        }

                        // Passes the complete list every time, so the receiver replaces the old
                        // content rather than merging into it.
                        onListen(associationsList)
                    }
                }

            }
    }

    /**
     * Called for every accepted snapshot. It creates a new layout manager and adapter each time,
     * so the list is redrawn from scratch and the scroll position is not carried over.
     */
    fun initRecyclerView(associationsList: List<Item>) {

        binding.assStateListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val associationsAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is wrapped around the list it receives, and associationsSection is
                // updated to point at this new section.
                associationsSection = Section(associationsList)
                add(associationsSection)
                // Both listeners are fragment fields, so each new adapter reuses the same handler
                // instances.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)

            }
            adapter = associationsAdapter
        }

    }

    /**
     * Lazy, so the listener is built on the first initRecyclerView call and the same instance is
     * reused afterwards.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item !is AssociationsListItem) return@OnItemClickListener

            // Stays empty if language matches none of the codes below, so the toast then shows no
            // text.
            var admin = ""

            if (language == "ar"){
                admin = item.associationsList.ar
            }
            if (language == "en"){
                admin = item.associationsList.en
            }
            if (language == "es"){
                admin = item.associationsList.es
            }
            if (language == "fr"){
                admin = item.associationsList.fr
            }
            if (language == "pt"){
                admin = item.associationsList.pt
            }
            if (language == "zh"){
                admin = item.associationsList.zh
            }
            if (language == "hi"){
                admin = item.associationsList.hi
            }
            if (language == "fa"){
                admin = item.associationsList.fa
            }
            if (language == "de"){
                admin = item.associationsList.de
            }
            if (language == "ps"){
                admin = item.associationsList.ps
            }
            if (language == "tr"){
                admin = item.associationsList.tr
            }
            if (language == "bn"){
                admin = item.associationsList.bn
            }
            if (language == "ru"){
                admin = item.associationsList.ru
            }
            if (language == "ja"){
                admin = item.associationsList.ja
            }
            if (language == "jv"){
                admin = item.associationsList.jv
            }
            if (language == "ms"){
                admin = item.associationsList.ms
            }
            if (language == "pa"){
                admin = item.associationsList.pa
            }
            if (language == "vi"){
                admin = item.associationsList.vi
            }
            if (language == "it"){
                admin = item.associationsList.it
            }
            if (language == "ur"){
                admin = item.associationsList.ur
            }
            // The code "in" reads the model property ind, not a property named after the code.
            if (language == "in"){
                admin = item.associationsList.ind
            }
            if (language == "am"){
                admin = item.associationsList.am
            }
            if (language == "sw"){
                admin = item.associationsList.sw
            }
            if (language == "ko"){
                admin = item.associationsList.ko
            }
            if (language == "uk"){
                admin = item.associationsList.uk
            }
            if (language == "sq"){
                admin = item.associationsList.sq
            }
            if (language == "pl"){
                admin = item.associationsList.pl
            }
            if (language == "el"){
                admin = item.associationsList.el
            }
            if (language == "th"){
                admin = item.associationsList.th
            }
            if (language == "ta"){
                admin = item.associationsList.ta
            }
            if (language == "te"){
                admin = item.associationsList.te
            }
            if (language == "mr"){
                admin = item.associationsList.mr
            }

            // The toast shows the entry's name in the current language just before navigation
            // starts.
            Toast.makeText(context, admin, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()

            // The key is named currentUsersId, but it carries the tapped entry's document id, not
            // the signed-in user's id.
            bundle.putString("currentUsersId", item.uid)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("associations", arguments?.getString("associations").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            // The fixed value "state" goes under varBac, together with the four path arguments.
            bundle.putString("varBac", "state")

            // The navigation is started from the clicked row's view, which finds the same
            // NavController that hosts this fragment.
            view.findNavController().navigate(R.id.action_associationsStateListFragment_to_listAssociationsFragment, bundle)
        }
    }

    /**
     * Not lazy, so it is created with the fragment. It builds and shows a new dialog on each long
     * press and returns true, which marks the long press as handled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item !is AssociationsListItem) return@OnItemLongClickListener false

        // The same language selection as the tap handler. It stays empty when no code matches.
        var admin = ""

        if (language == "ar"){
            admin = item.associationsList.ar
        }
        if (language == "en"){
            admin = item.associationsList.en
        }
        if (language == "es"){
            admin = item.associationsList.es
        }
        if (language == "fr"){
            admin = item.associationsList.fr
        }
        if (language == "pt"){
            admin = item.associationsList.pt
        }
        if (language == "zh"){
            admin = item.associationsList.zh
        }
        if (language == "hi"){
            admin = item.associationsList.hi
        }
        if (language == "fa"){
            admin = item.associationsList.fa
        }
        if (language == "de"){
            admin = item.associationsList.de
        }
        if (language == "ps"){
            admin = item.associationsList.ps
        }
        if (language == "tr"){
            admin = item.associationsList.tr
        }
        if (language == "bn"){
            admin = item.associationsList.bn
        }
        if (language == "ru"){
            admin = item.associationsList.ru
        }
        if (language == "ja"){
            admin = item.associationsList.ja
        }
        if (language == "jv"){
            admin = item.associationsList.jv
        }
        if (language == "ms"){
            admin = item.associationsList.ms
        }
        if (language == "pa"){
            admin = item.associationsList.pa
        }
        if (language == "vi"){
            admin = item.associationsList.vi
        }
        if (language == "it"){
            admin = item.associationsList.it
        }
        if (language == "ur"){
            admin = item.associationsList.ur
        }
        if (language == "ur"){
            admin = item.associationsList.ur
        }
        if (language == "in"){
            admin = item.associationsList.ind
        }
        if (language == "am"){
            admin = item.associationsList.am
        }
        if (language == "sw"){
            admin = item.associationsList.sw
        }
        if (language == "ko"){
            admin = item.associationsList.ko
        }
        if (language == "uk"){
            admin = item.associationsList.uk
        }
        if (language == "sq"){
            admin = item.associationsList.sq
        }
        if (language == "pl"){
            admin = item.associationsList.pl
        }
        if (language == "el"){
            admin = item.associationsList.el
        }
        if (language == "th"){
            admin = item.associationsList.th
        }
        if (language == "ta"){
            admin = item.associationsList.ta
        }
        if (language == "te"){
            admin = item.associationsList.te
        }
        if (language == "mr"){
            admin = item.associationsList.mr
        }

        Toast.makeText(context, admin, Toast.LENGTH_SHORT).show()

        // Declared without a value. It is assigned only inside the favorite-read callback below.
        var varFavorite: String

        // The dialog layout is inflated with no parent. The dialog's setView then becomes its
        // container.
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_associations_list_info, null)

        val membersName: TextView = dialogView.findViewById(R.id.textDialogAssociationListInfoName)
        val membersInfo: TextView = dialogView.findViewById(R.id.textDialogAssociationListInfo)
        val membersClassification: TextView = dialogView.findViewById(R.id.textDialogAssociationListInfoClassification)
        val membersState: TextView = dialogView.findViewById(R.id.textDialogAssociationListInfoState)
        val membersCity: TextView = dialogView.findViewById(R.id.textDialogAssociationListInfoCity)

        val membersProfileImage: ImageView =
            dialogView.findViewById(R.id.imageDialogAssociationListInfo)
        val mCloseBtn: Button = dialogView.findViewById(R.id.btnDialogAssociationListInfo)
        val phoneCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbPhoneDialogAssociationListInfo)
        val locationCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbLocationDialogAssociationListInfo)
        val removeFavoriteCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbFavoriteDialogAssociationListInfo)
        val favoriteCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbAddFavoriteDialogAssociationListInfo)
        val facebookCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbFacebookDialogAssociationListInfo)
        val viberCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbViberDialogAssociationListInfo)
        val whatsappCall: FloatingActionButton =
            dialogView.findViewById(R.id.fcbWhatsAppDialogAssociationListInfo)

        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(context)
            .setView(dialogView)

        //show dialog
        val mAlertDialog = mBuilder.setTitle(item.associationsList.name).show()

        // An empty path means there is no image, and the placeholder is shown directly. Otherwise
        // Glide loads the Storage reference and shows the placeholder until the image arrives.
        if (item.associationsList.profileImage.isNotEmpty()) {
            val profileImageRef = storageInstance.getReference(item.associationsList.profileImage)
            GlideApp.with(requireContext())
                .load(profileImageRef)
                .placeholder(R.drawable.image_ss)
                .into(membersProfileImage)

        } else {
            membersProfileImage.setImageResource(R.drawable.image_ss)
        }
        // Reads users/{current user}/AssociationsFavorite/{associations}/favorite seller/{entry
        // uid}. This is the same document that the add and remove buttons below write and delete.
        val docRef = db.collection("users").document(currentUsersId)
            .collection("AssociationsFavorite")
            .document(arguments?.getString("associations").toString())
            .collection("favorite seller").document(item.uid)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // A missing field gives the text "null", which is not "1", so the add button
                    // is shown.
                    varFavorite = document.getString("varFavorite").toString()

                    // Only one of the two buttons is made visible here, based on the stored "1".
                    // The other keeps the visibility it has in the layout.
                    if (varFavorite == "1") {
                        removeFavoriteCall.visibility = VISIBLE
                    } else {
                        favoriteCall.visibility = VISIBLE
                    }

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Writes the same map to two documents: the entry under the current user's "favorite
        // seller" collection, and the current user under the entry's "favorite Subscribers"
        // collection. set() replaces any earlier document at each path.
        favoriteCall.setOnClickListener {

            // Copies the entry's fields so that the favorite can be shown without reading the
            // entry again. varFavorite "1" is the value the read above checks.
            val user = hashMapOf(
                "city" to item.associationsList.city,
                "country" to item.associationsList.country,
                "state" to item.associationsList.state,
                "associations" to item.associationsList.associations,
                "sector" to item.associationsList.sector,
                "phone" to item.associationsList.phone,
                "merchant" to item.associationsList.name,
                "merchant_uid" to item.uid,
                "image" to item.associationsList.profileImage,
                "latitude" to item.associationsList.latitudeVar,
                "longitude" to item.associationsList.longitudeVar,
                "varFavorite" to "1"
            )


            /*-----------------------------------MERCHANT------------------------------------------------*/
            listUser.document(currentUsersId)
                .collection("AssociationsFavorite")
                .document(arguments?.getString("associations").toString())
                .collection("favorite seller").document(item.uid).set(user)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", getString(R.string.Error_writing_document), e)
                }

            // Mirrors the first write. The entry's uid is used as a user document id, with the
            // current user's id as the key inside it.
            listUser.document(item.uid)
                .collection("AssociationsFavorite")
                .document(arguments?.getString("associations").toString())
                .collection("favorite Subscribers").document(currentUsersId).set(user)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", getString(R.string.Error_writing_document), e)
                }

            // The buttons switch and the toast appears right away, without waiting for either
            // write to succeed.
            removeFavoriteCall.visibility = VISIBLE
            favoriteCall.visibility = INVISIBLE

            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
                .show()
        }

        // Deletes both mirrored documents written by the add button, using the same two paths.
        removeFavoriteCall.setOnClickListener {

            /*-----------------------------------MERCHANT------------------------------------------------*/
            listUser.document(currentUsersId)
                .collection("AssociationsFavorite")
                .document(arguments?.getString("associations").toString())
                .collection("favorite seller").document(item.uid).delete()
                .addOnSuccessListener {
                    // The delete callbacks log the same string resources as the writes.
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", getString(R.string.Error_writing_document), e)
                }

            listUser.document(item.uid)
                .collection("AssociationsFavorite")
                .document(arguments?.getString("associations").toString())
                .collection("favorite Subscribers").document(currentUsersId).delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    )
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", getString(R.string.Error_writing_document), e)
                }

            // As with adding, the buttons switch at once, whatever the deletes later report.
            removeFavoriteCall.visibility = INVISIBLE
            favoriteCall.visibility = VISIBLE

            Toast.makeText(
                context,
                getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()

        }

        membersName.text = item.associationsList.name

        // Uses the entry's own country and state fields, not the fragment arguments, to find the
        // state name shown in the dialog.
        val docRefState = db.collection("maps")
            .document(item.associationsList.country)
            .collection("state").document(item.associationsList.state)

        docRefState.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The same language selection as in onViewCreated. It falls back to "Country"
                    // for codes that are not listed and to "null" for a missing field.
                    var languageCountries = "Country"

                    if (language == "ar"){
                        languageCountries = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        languageCountries = document.getString("en").toString()
                    }
                    if (language == "es"){
                        languageCountries = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        languageCountries = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        languageCountries = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        languageCountries = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        languageCountries = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        languageCountries = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        languageCountries = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        languageCountries = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        languageCountries = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        languageCountries = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        languageCountries = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        languageCountries = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        languageCountries = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        languageCountries = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        languageCountries = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        languageCountries = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        languageCountries = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        languageCountries = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        languageCountries = document.getString("th").toString()
                    }
                    if (language == "te"){
                        languageCountries = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        languageCountries = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        languageCountries = document.getString("mr").toString()
                    }
                    if (language == "in"){
                        languageCountries = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        languageCountries = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        languageCountries = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        languageCountries = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        languageCountries = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        languageCountries = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        languageCountries = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        languageCountries = document.getString("pl").toString()
                    }

                    membersState.text = languageCountries

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes one level deeper than the state read, to maps/{country}/state/{state}/city/{city}
        // from the entry's own fields.
        val docRefCity = db.collection("maps")
            .document(item.associationsList.country)
            .collection("state").document(item.associationsList.state)
            .collection("city").document(item.associationsList.city)

        docRefCity.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    var languageCountries = "Country"

                    if (language == "ar"){
                        languageCountries = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        languageCountries = document.getString("en").toString()
                    }
                    if (language == "es"){
                        languageCountries = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        languageCountries = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        languageCountries = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        languageCountries = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        languageCountries = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        languageCountries = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        languageCountries = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        languageCountries = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        languageCountries = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        languageCountries = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        languageCountries = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        languageCountries = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        languageCountries = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        languageCountries = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        languageCountries = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        languageCountries = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        languageCountries = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        languageCountries = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        languageCountries = document.getString("th").toString()
                    }
                    if (language == "te"){
                        languageCountries = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        languageCountries = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        languageCountries = document.getString("mr").toString()
                    }
                    if (language == "in"){
                        languageCountries = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        languageCountries = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        languageCountries = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        languageCountries = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        languageCountries = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        languageCountries = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        languageCountries = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        languageCountries = document.getString("pl").toString()
                    }

                    membersCity.text = languageCountries

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The association's display name comes from the top-level associations collection, keyed
        // by the fragment's "associations" argument.
        val associationsRef = db.collection("associations")
            .document(arguments?.getString("associations").toString())

        associationsRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The variable starts as "Country" even though it holds an association name,
                    // so an unlisted language shows that word.
                    var languageAssociations = "Country"

                    if (language == "ar"){
                        languageAssociations = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        languageAssociations = document.getString("en").toString()
                    }
                    if (language == "es"){
                        languageAssociations = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        languageAssociations = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        languageAssociations = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        languageAssociations = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        languageAssociations = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        languageAssociations = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        languageAssociations = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        languageAssociations = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        languageAssociations = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        languageAssociations = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        languageAssociations = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        languageAssociations = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        languageAssociations = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        languageAssociations = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        languageAssociations = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        languageAssociations = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        languageAssociations = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        languageAssociations = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        languageAssociations = document.getString("th").toString()
                    }
                    if (language == "te"){
                        languageAssociations = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        languageAssociations = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        languageAssociations = document.getString("mr").toString()
                    }
                    if (language == "in"){
                        languageAssociations = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        languageAssociations = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        languageAssociations = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        languageAssociations = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        languageAssociations = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        languageAssociations = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        languageAssociations = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        languageAssociations = document.getString("pl").toString()
                    }

                    membersInfo.text = languageAssociations

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The classification name is read from a subcollection of the same association document,
        // keyed by the "classification" argument.
        val classificationRef = db.collection("associations")
            .document(arguments?.getString("associations").toString())
            .collection("associations")
            .document(arguments?.getString("classification").toString())

        classificationRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The same selection again, and it fills the classification line of the
                    // dialog.
                    var languageclassificationRef = "Country"

                    if (language == "ar"){
                        languageclassificationRef = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        languageclassificationRef = document.getString("en").toString()
                    }
                    if (language == "es"){
                        languageclassificationRef = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        languageclassificationRef = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        languageclassificationRef = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        languageclassificationRef = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        languageclassificationRef = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        languageclassificationRef = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        languageclassificationRef = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        languageclassificationRef = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        languageclassificationRef = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        languageclassificationRef = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        languageclassificationRef = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        languageclassificationRef = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        languageclassificationRef = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        languageclassificationRef = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        languageclassificationRef = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        languageclassificationRef = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        languageclassificationRef = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        languageclassificationRef = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        languageclassificationRef = document.getString("th").toString()
                    }
                    if (language == "te"){
                        languageclassificationRef = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        languageclassificationRef = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        languageclassificationRef = document.getString("mr").toString()
                    }
                    if (language == "in"){
                        languageclassificationRef = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        languageclassificationRef = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        languageclassificationRef = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        languageclassificationRef = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        languageclassificationRef = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        languageclassificationRef = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        languageclassificationRef = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        languageclassificationRef = document.getString("pl").toString()
                    }

                    membersClassification.text = languageclassificationRef

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // Uri.encode escapes characters such as '+' (to %2B) so that they survive in the tel: URI.
        phoneCall.setOnClickListener { //start call
            val contact = "tel:" + Uri.encode(item.associationsList.phone)
            startActivity(Intent(Intent.ACTION_DIAL, contact.toUri()))

        }

        locationCall.setOnClickListener {
            // A coordinate of exactly 0.0 is taken as unset. For example, latitude 0.0 with any
            // longitude makes the button do nothing.
            if (item.associationsList.latitudeVar != 0.0 && item.associationsList.longitudeVar != 0.0) {
                // The Doubles are turned into text by concatenation. For example, 36.5 and 3.2 add
                // the path suffix 36.5,3.2 to the search address.
                val urlTitle =
                    "https://maps.google.com/maps/search/" + item.associationsList.latitudeVar + "," + item.associationsList.longitudeVar
                val map: Uri = urlTitle.toUri()
                startActivity(Intent(Intent.ACTION_VIEW, map))

            }
        }

        facebookCall.setOnClickListener {


        }

        // Sends a tel: URI to one named activity by its package and class, so the dialer is not
        // involved.
        viberCall.setOnClickListener {
            val uri = "tel:" + Uri.encode(item.associationsList.phone)
            val mIntent = Intent(Intent.ACTION_VIEW)
            mIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
            mIntent.data = uri.toUri()
            startActivity(mIntent)
        }

        whatsappCall.setOnClickListener {
            // setPackage limits the smsto: intent to that one package, and the raw phone string is
            // put into the URI without encoding.
            val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = "smsto:${item.associationsList.phone}".toUri()
                setPackage("com.whatsapp")
            }
            // The chooser is given an empty title.
            startActivity(Intent.createChooser(sendIntent, ""))


        }

        //cancel button click of custom layout
        mCloseBtn.setOnClickListener {
            // Closing only dismisses the dialog. Reads and writes already started still run and
            // may update its views afterwards.
            mAlertDialog.dismiss()
        }
        // Returning true reports the long press as consumed.
        return@OnItemLongClickListener true
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // Any other transport, such as Bluetooth or VPN on its own, falls through to false.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }
}
