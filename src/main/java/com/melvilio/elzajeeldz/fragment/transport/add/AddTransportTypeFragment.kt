/*
 * Lets the user pick a vehicle type within one transport category and save it to their Firestore
 * profile. The category id comes from the "transport" navigation argument. It is used once to set
 * the action bar title from the category document, and once to open a snapshot listener on that
 * category's "type" subcollection that rebuilds the list on every change. A tap opens a dialog
 * that saves a named car record under the user's own "transport" subcollection. A long press opens
 * the same dialog with the name field hidden and merges the chosen type into the user document.
 * Both saves navigate back to the transport screen on success.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddTransportTypeBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * onCreateView starts the type listener, onStart loads the user's name and avatar, and
 * onDestroyView removes the listener. The tap handler cannot save until the onStart fetch has
 * filled usersName and profileImage.
 */
class AddTransportTypeFragment : Fragment() {

    /**
     * Filled only by the getUserInfo callback in onStart. The tap handler checks isInitialized
     * before reading it, because reading a lateinit before it is set throws.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String

    /**
     * The ktx accessor returns the default Firestore instance, the same one firestoreInstance
     * resolves to. Both names reach the same database.
     */
    private val db = Firebase.firestore

    /**
     * Created lazily on first access. It is used for the type listener, the profile fetch and the
     * id generation in the tap handler.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Read when the fragment object is constructed. A signed-in user must already exist, or the
     * non-null assertion throws before any lifecycle method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Replaced with a new Section each time initRecyclerView runs, so it always holds the latest
     * snapshot's items.
     */
    private var transportTypeSection: Section? = null

    private lateinit var binding: FragmentAddTransportTypeBinding

    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"
    private var nameVal:String = " TODO()"

    /**
     * Each start of the fragment repeats the profile fetch and reassigns both fields when it
     * succeeds.
     */
    override fun onStart() {
        super.onStart()
        // Sets the shared global that transportListener checks, so snapshots are turned into list
        // items only while this value is current.
        aFragmentView = "AddTransportTypeFragment"

        getUserInfo {
            usersName = it.name
            profileImage = it.profileImage
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"

        // If the argument is missing, the safe call yields null and toString() turns it into the
        // literal id "null". The request then asks for a document with that id instead of failing.
        val docRef = db.collection("transport").document(arguments?.getString("transport").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The chain starts with "Country" for the Arabic-miss case, and each later
                    // line overrides it only when its code matches. Because at most one code can
                    // equal language, the last match wins. For example, with language "de" only
                    // the "de" line replaces the value. With a code not in the list, the title
                    // stays "Country". A missing field makes getString return null, which
                    // toString() turns into "null".
                    var transportJobAdd = if (language == "ar") document.getString("ar").toString() else "Country"
                    transportJobAdd = if (language == "en") document.getString("en").toString() else transportJobAdd
                    transportJobAdd = if (language == "es") document.getString("es").toString() else transportJobAdd
                    transportJobAdd = if (language == "fr") document.getString("fr").toString() else transportJobAdd
                    transportJobAdd = if (language == "pt") document.getString("pt").toString() else transportJobAdd
                    transportJobAdd = if (language == "zh") document.getString("zh").toString() else transportJobAdd
                    transportJobAdd = if (language == "hi") document.getString("hi").toString() else transportJobAdd
                    transportJobAdd = if (language == "fa") document.getString("fa").toString() else transportJobAdd
                    transportJobAdd = if (language == "it") document.getString("it").toString() else transportJobAdd
                    transportJobAdd = if (language == "vi") document.getString("vi").toString() else transportJobAdd
                    transportJobAdd = if (language == "jv") document.getString("jv").toString() else transportJobAdd
                    transportJobAdd = if (language == "pa") document.getString("pa").toString() else transportJobAdd
                    transportJobAdd = if (language == "bn") document.getString("bn").toString() else transportJobAdd
                    transportJobAdd = if (language == "ru") document.getString("ru").toString() else transportJobAdd
                    transportJobAdd = if (language == "ja") document.getString("ja").toString() else transportJobAdd
                    transportJobAdd = if (language == "tr") document.getString("tr").toString() else transportJobAdd
                    transportJobAdd = if (language == "de") document.getString("de").toString() else transportJobAdd
                    transportJobAdd = if (language == "ps") document.getString("ps").toString() else transportJobAdd
                    transportJobAdd = if (language == "ur") document.getString("ur").toString() else transportJobAdd
                    transportJobAdd = if (language == "ms") document.getString("ms").toString() else transportJobAdd
                    transportJobAdd = if (language == "in") document.getString("in").toString() else transportJobAdd
                    transportJobAdd = if (language == "uk") document.getString("uk").toString() else transportJobAdd
                    transportJobAdd = if (language == "am") document.getString("am").toString() else transportJobAdd
                    transportJobAdd = if (language == "sw") document.getString("sw").toString() else transportJobAdd
                    transportJobAdd = if (language == "ko") document.getString("ko").toString() else transportJobAdd
                    transportJobAdd = if (language == "el") document.getString("el").toString() else transportJobAdd
                    transportJobAdd = if (language == "sq") document.getString("sq").toString() else transportJobAdd
                    transportJobAdd = if (language == "pl") document.getString("pl").toString() else transportJobAdd
                    transportJobAdd = if (language == "th") document.getString("th").toString() else transportJobAdd
                    transportJobAdd = if (language == "te") document.getString("te").toString() else transportJobAdd
                    transportJobAdd = if (language == "ta") document.getString("ta").toString() else transportJobAdd
                    transportJobAdd = if (language == "mr") document.getString("mr").toString() else transportJobAdd

                    (activity as AppCompatActivity?)?.supportActionBar?.title = transportJobAdd
                } else {
                    // Only reached if the snapshot object itself is null. A document that does not
                    // exist arrives as a non-null snapshot with null data, which takes the branch
                    // above instead.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. It is
        // registered with enabled set to false, so while it stays disabled it does not intercept
        // back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_addTransportTypeFragment_to_addTransportFragment)
        }

    }

    /**
     * Holds the snapshot listener started in onCreateView. Keeping the handle is what allows
     * onDestroyView to stop it.
     */
    private var transportRegistration: ListenerRegistration? = null

    /**
     * The listener's callback writes into binding, so removing it here stops updates for a view
     * that no longer exists. The field is set to null so a later view starts from a clean state.
     */
    override fun onDestroyView() {
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is attached before binding is inflated on the next line. Firestore delivers
        // snapshot callbacks asynchronously on the main thread, so initRecyclerView first runs
        // after this method has returned and binding is assigned.
        transportRegistration = transportListener(::initRecyclerView)

        binding = FragmentAddTransportTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun transportListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Listens to the "type" subcollection of the category named by the navigation argument.
        // With the argument missing, the category id becomes "null", just as in onViewCreated.
        return firestoreInstance.collection("transport").document(arguments?.getString("transport").toString()).collection("type")
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) {
                    // On error the snapshot is skipped without clearing the list, so the last
                    // shown items stay on screen.
                    Log.w("error db", "listen failed with ", error)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while the shared aFragmentView holds another value are
                // dropped entirely. They are not queued for later.
                if (aFragmentView == "AddTransportTypeFragment") {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()

                    if (querySnapshot == null)
                        return@addSnapshotListener

                    // Each document's id becomes the item's uid. The tap handler later saves that
                    // id as "transportType".
                    querySnapshot.documents.forEach {document ->
                        val uid = document.id
                        // Documents that toObject cannot map are left out, so the list can be
                        // shorter than the snapshot.
                        document.toObject(Transport::class.java)?.let {
                            items.add(TransportItem(uid, it, requireActivity()))
                        }
                    }

                    // The full list is passed on every change, not a diff, so the receiver must
                    // replace what it shows.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and section on each call. Every snapshot therefore
     * rebuilds the list from scratch, and scroll position is not kept.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        binding.addTransportTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {

                transportTypeSection = Section(item)
                // The non-null assertion holds because the field was assigned on the line above.
                add(transportTypeSection!!)

                // Both handlers are attached to every new adapter, because each rebuild discards
                // the previous adapter and its listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)

            }
        }
    }

    /**
     * Runs only for TransportItem entries; any other item type is ignored. The name lookup follows
     * the same last-match chain as the title, except that it starts from an empty string. The "in"
     * code reads the ind property.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TransportItem) {

            var transport = if (language == "ar") item.transport.ar else ""
            transport = if (language == "en") item.transport.en else transport
            transport = if (language == "es") item.transport.es else transport
            transport = if (language == "fr") item.transport.fr else transport
            transport = if (language == "pt") item.transport.pt else transport
            transport = if (language == "zh") item.transport.zh else transport
            transport = if (language == "hi") item.transport.hi else transport
            transport = if (language == "fa") item.transport.fa else transport
            transport = if (language == "de") item.transport.de else transport
            transport = if (language == "ps") item.transport.ps else transport
            transport = if (language == "tr") item.transport.tr else transport
            transport = if (language == "bn") item.transport.bn else transport
            transport = if (language == "ru") item.transport.ru else transport
            transport = if (language == "ja") item.transport.ja else transport
            transport = if (language == "jv") item.transport.jv else transport
            transport = if (language == "ms") item.transport.ms else transport
            transport = if (language == "pa") item.transport.pa else transport
            transport = if (language == "vi") item.transport.vi else transport
            transport = if (language == "it") item.transport.it else transport
            transport = if (language == "ur") item.transport.ur else transport
            transport = if (language == "in") item.transport.ind else transport
            transport = if (language == "am") item.transport.am else transport
            transport = if (language == "sw") item.transport.sw else transport
            transport = if (language == "ko") item.transport.ko else transport
            transport = if (language == "uk") item.transport.uk else transport
            transport = if (language == "sq") item.transport.sq else transport
            transport = if (language == "pl") item.transport.pl else transport
            transport = if (language == "el") item.transport.el else transport
            transport = if (language == "th") item.transport.th else transport
            transport = if (language == "ta") item.transport.ta else transport
            transport = if (language == "te") item.transport.te else transport
            transport = if (language == "mr") item.transport.mr else transport

            Toast.makeText(context, transport, Toast.LENGTH_SHORT).show()

            // Inflated with no parent, so the dialog's own window provides the layout parameters
            // once setView attaches it.
            val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_box_new_car, null)

            val buttonUpload = view1.findViewById<Button>(R.id.buttonAddNewCar)
            val buttonCancel = view1.findViewById<Button>(R.id.buttonCancelNewCar)
            val carUsersName = view1.findViewById<EditText>(R.id.textAddNewCar)
            val imageCar = view1.findViewById<ImageView>(R.id.imageAddNewCar)

            val mBuilder = AlertDialog.Builder(context)
                    .setView(view1)
                    .setTitle(transport)
            val  mAlertDialog = mBuilder.show()

            // An empty image string shows the bundled placeholder directly instead of asking Glide
            // to load it. Otherwise the same drawable shows while Glide loads the remote image.
            if (item.transport.image.isNotEmpty()) {
                GlideApp.with(requireContext()).load(item.transport.image).placeholder(R.drawable.image_ss).into(imageCar)
            } else {
                imageCar.setImageResource(R.drawable.image_ss)
            }

            // A new dialog and new listeners are created on each tap. The save handler only
            // captures the views and the item for this one dialog.
            buttonUpload.setOnClickListener {
                val carUserName = carUsersName.text.toString()

                // An empty name moves focus back to the field and leaves the dialog open, so
                // nothing is written.
                if (carUserName.isEmpty()) {
                    carUsersName.requestFocus()
                    return@setOnClickListener
                }
                // Blocks the save until the profile fetch started in onStart has filled both
                // fields. The user sees a wait message instead of a crash from an uninitialized
                // lateinit.
                if (!::usersName.isInitialized || !::profileImage.isInitialized) {
                    Toast.makeText(context, R.string.please_wait_, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Calling document() with no path creates a random id on the client without
                // writing anything. The id is only used as the key of the new car record below.
                val firestore = firestoreInstance.collection("users").document()
                val carUid = firestore.id

                // Every translation is copied into the car record, so it can be shown without
                // reading the type document again. usersName and profileImage are lateinit and set
                // only when the profile fetch started in onStart succeeds; until then the check
                // above refuses to save.
                val users = hashMapOf(
                        "carName" to carUserName,
                        "transportType" to item.uid,
                        "transport" to arguments?.getString("transport").toString(),
                        "ar" to item.transport.ar,
                        "en" to item.transport.en,
                        "fr" to item.transport.fr,
                        "pt" to item.transport.pt,
                        "es" to item.transport.es,
                        "zh" to item.transport.zh,
                        "fa" to item.transport.fa,
                        "hi" to item.transport.hi,
                        "de" to item.transport.de,
                        "ps" to item.transport.ps,
                        "tr" to item.transport.tr,
                        "bn" to item.transport.bn,
                        "ru" to item.transport.ru,
                        "ja" to item.transport.ja,
                        "jv" to item.transport.jv,
                        "ms" to item.transport.ms,
                        "pa" to item.transport.pa,
                        "vi" to item.transport.vi,
                        "it" to item.transport.it,
                        "ur" to item.transport.ur,
                        "ind" to item.transport.ind,
                        "ko" to item.transport.ko,
                        "uk" to item.transport.uk,
                        "sw" to item.transport.sw,
                        "pl" to item.transport.pl,
                        "el" to item.transport.el,
                        "am" to item.transport.am,
                        "sq" to item.transport.sq,
                        "th" to item.transport.th,
                        "ta" to item.transport.ta,
                        "te" to item.transport.te,
                        "mr" to item.transport.mr,
                        "image" to item.transport.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "profileImage" to profileImage,
                        "usersName" to usersName,
                        "currentUsersId" to currentUsersId,
                        "addressTransport" to "0",
                )

                // The record goes under the user's own "transport" subcollection. Because carUid
                // is freshly generated, the merge in the next step in effect creates a new
                // document.
                val docRef = db.collection("users").document(currentUsersId).collection("transport").document(carUid)

                // Merge keeps any fields already in the target document and replaces only the keys
                // listed in users.
                docRef.set(users, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!")
                            // Runs only after the write is confirmed. The dialog is dismissed
                            // after navigation, so it closes even though the fragment is being
                            // replaced.
                            view.findNavController().navigate(R.id.action_addTransportTypeFragment_to_addTransportFragment)
                            mAlertDialog.dismiss()
                        }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e)
                            // Uses the dialog view's context because the dialog stays open after a
                            // failure, letting the user try again.
                            Toast.makeText(view1.context, R.string.Error_writing_document, Toast.LENGTH_SHORT).show()
                        }

            }
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }

        }
    }

    /**
     * Uses the same dialog layout as a tap, but hides the name field. A save here updates the user
     * document instead of adding a car record.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TransportItem) {

            var modification = if (language == "ar") item.transport.ar else ""
            modification = if (language == "en") item.transport.en else modification
            modification = if (language == "es") item.transport.es else modification
            modification = if (language == "fr") item.transport.fr else modification
            modification = if (language == "pt") item.transport.pt else modification
            modification = if (language == "zh") item.transport.zh else modification
            modification = if (language == "hi") item.transport.hi else modification
            modification = if (language == "fa") item.transport.fa else modification
            modification = if (language == "de") item.transport.de else modification
            modification = if (language == "ps") item.transport.ps else modification
            modification = if (language == "tr") item.transport.tr else modification
            modification = if (language == "bn") item.transport.bn else modification
            modification = if (language == "ru") item.transport.ru else modification
            modification = if (language == "ja") item.transport.ja else modification
            modification = if (language == "jv") item.transport.jv else modification
            modification = if (language == "ms") item.transport.ms else modification
            modification = if (language == "pa") item.transport.pa else modification
            modification = if (language == "vi") item.transport.vi else modification
            modification = if (language == "it") item.transport.it else modification
            modification = if (language == "ur") item.transport.ur else modification
            modification = if (language == "in") item.transport.ind else modification
            modification = if (language == "am") item.transport.am else modification
            modification = if (language == "sw") item.transport.sw else modification
            modification = if (language == "ko") item.transport.ko else modification
            modification = if (language == "uk") item.transport.uk else modification
            modification = if (language == "sq") item.transport.sq else modification
            modification = if (language == "pl") item.transport.pl else modification
            modification = if (language == "el") item.transport.el else modification
            modification = if (language == "th") item.transport.th else modification
            modification = if (language == "ta") item.transport.ta else modification
            modification = if (language == "te") item.transport.te else modification
            modification = if (language == "mr") item.transport.mr else modification

            Toast.makeText(context, modification, Toast.LENGTH_SHORT).show()

            val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_box_new_car, null)

            val buttonUpload = view1.findViewById<Button>(R.id.buttonAddNewCar)
            val buttonCancel = view1.findViewById<Button>(R.id.buttonCancelNewCar)
            val carUsersName = view1.findViewById<EditText>(R.id.textAddNewCar)
            val imageCar = view1.findViewById<ImageView>(R.id.imageAddNewCar)

            val mBuilder = AlertDialog.Builder(context)
                    .setView(view1)
                    .setTitle(modification)
            val  mAlertDialog = mBuilder.show()

            // Hidden after show(), so the empty name is never checked and the save proceeds with
            // no input.
            carUsersName.visibility = GONE

            if (item.transport.image.isNotEmpty()) {
                GlideApp.with(requireContext()).load(item.transport.image).placeholder(R.drawable.image_ss).into(imageCar)
            } else {
                imageCar.setImageResource(R.drawable.image_ss)
            }

            // Unlike the tap save, this path does not check usersName or profileImage, because it
            // writes neither of them.
            buttonUpload.setOnClickListener {

                val users = hashMapOf(
                        "transportType" to item.uid,
                        "transports" to arguments?.getString("transport").toString(),
                        "imageTransports" to item.transport.image,
                )

                // Merges three fields into users/{uid}, so the rest of the profile stays as it is.
                // Calling again with another type overwrites the same three keys.
                db.collection("users").document(currentUsersId).set(users, SetOptions.merge())
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!")
                            view.findNavController().navigate(R.id.action_addTransportTypeFragment_to_addTransportFragment)
                            mAlertDialog.dismiss()
                        }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e)
                            Toast.makeText(view1.context, R.string.Error_writing_document, Toast.LENGTH_SHORT).show()
                        }

            }
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }

            // Returning true tells the adapter the long press was consumed. Non-TransportItem
            // entries return false so default handling can apply.
            true
        } else {
            false
        }
    }

    /**
     * Reads the signed-in user's profile document. If the document is missing or cannot be mapped,
     * toObject yields null and the callback never runs. With no failure listener attached, errors
     * are silent, and both lateinit fields stay unset in either case.
     */
    private fun getUserInfo(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val userUsersName = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(userUsersName)
            }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. A
     * phone on Wi-Fi yields true at the first branch.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is applied to the result of a safe call, so if context is null the cast itself
        // throws instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        // Reached when there is no active network, because getNetworkCapabilities then returns
        // null.
        return false
    }
}
