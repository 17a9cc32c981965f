/*
 * Shows a live list of service entries stored in Firestore for one tourist record, and opens
 * detail dialogs for them in the user's chosen language. onCreateView starts a snapshot listener
 * through touristListener and passes it initRecyclerView. Each snapshot becomes a list of
 * TouristInformationServiceListItem objects and replaces the whole RecyclerView adapter.
 * onDestroyView removes that listener again. onViewCreated separately reads one document to set
 * the action bar title. Item taps are handled by onItemClick. The global language, secondLanguage
 * and aFragmentView values are shared with the rest of the app: the first two pick which
 * translated field is read, and the last gates delivery of snapshots.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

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
import com.melvilio.elzajeeldz.databinding.FragmentTouristFavoriteServicesBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformationServiceList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceListItem
import com.melvilio.elzajeeldz.secondLanguage

/**
 * Fragment whose view is a single RecyclerView of services. It depends on three string arguments:
 * "tourist", "currentSellerId" and "services". Each one is read with
 * arguments?.getString(...).toString(), so a missing argument becomes the literal text "null" and
 * is then used as a Firestore document id, not skipped.
 */
class TouristFavoriteServicesFragment : Fragment() {

    /**
     * db and firestoreInstance both resolve to the default Firestore instance, so the queries
     * below use the same database whichever field they go through.
     */
    private val db = Firebase.firestore
    /**
     * Holds the Section most recently built by initRecyclerView. It is replaced on every snapshot
     * and stays null until the first snapshot arrives.
     */
    private var touristSection: Section? = null
    /**
     * The fragment owns this snapshot-listener handle. It is set in onCreateView and removed and
     * cleared in onDestroyView, so each view instance has at most one live listener.
     */
    private var touristRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView. Any access before then, including from a listener callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTouristFavoriteServicesBinding
    /**
     * These seven constant fragments are joined in a fixed order inside touristListener. The
     * result becomes productNext, which is compared with the running package name. Reordering or
     * editing any of them changes that comparison and stops the list from filling.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Built by touristListener before the snapshot listener is registered, then read inside every
     * snapshot callback. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var productNext: String
    /**
     * Intermediate prefix set by touristListener. It is only used to build productNext.
     */
    private lateinit var animalsControl: String

    /**
     * Lazy, so the instance is looked up on first use, which is the first call to touristListener.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Lazy as well. It is first touched when onItemClick loads a profile image from a storage
     * path.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Runs after onCreateView, so the list listener is already registered here. This method only
     * sets the action bar title and registers the back-press callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the path tourist/{tourist}/Services from the fragment arguments. It is a
        // different collection tree from the one touristListener listens to (mapsTourist/...).
        val userFavoriteRef = db.collection("tourist").document(arguments?.getString("tourist").toString())
            .collection("Services")
        // The "services" argument names one document inside that collection. Its per-language
        // string fields hold the title text.
        val documentReference = userFavoriteRef.document(arguments?.getString("services").toString())

        // get() also succeeds when the document does not exist; the title is then left unchanged.
        documentReference.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                Log.d("exist", "Document Snapshot Data: " + document.data)

                // Stays "Country" when language matches none of the codes below. Only one branch
                // can match, because each one tests the same value. If the matched field is
                // missing from the document, getString returns null and toString() turns the title
                // into "null". For example, language "fr" with field fr = "Hôtels" sets the title
                // to "Hôtels". The title is applied only if the activity is an AppCompatActivity
                // with a support action bar.
                var country = "Country"

                if (language == "ar") {
                    country = document.getString("ar").toString()
                }
                if (language == "en") {
                    country = document.getString("en").toString()
                }
                if (language == "es") {
                    country = document.getString("es").toString()
                }
                if (language == "fr") {
                    country = document.getString("fr").toString()
                }
                if (language == "pt") {
                    country = document.getString("pt").toString()
                }
                if (language == "zh") {
                    country = document.getString("zh").toString()
                }
                if (language == "hi") {
                    country = document.getString("hi").toString()
                }
                if (language == "fa") {
                    country = document.getString("fa").toString()
                }
                if (language == "it") {
                    country = document.getString("it").toString()
                }
                if (language == "vi") {
                    country = document.getString("vi").toString()
                }
                if (language == "jv") {
                    country = document.getString("jv").toString()
                }
                if (language == "pa") {
                    country = document.getString("pa").toString()
                }
                if (language == "bn") {
                    country = document.getString("bn").toString()
                }
                if (language == "ru") {
                    country = document.getString("ru").toString()
                }
                if (language == "ja") {
                    country = document.getString("ja").toString()
                }
                if (language == "tr") {
                    country = document.getString("tr").toString()
                }
                if (language == "de") {
                    country = document.getString("de").toString()
                }
                if (language == "ps") {
                    country = document.getString("ps").toString()
                }
                if (language == "ur") {
                    country = document.getString("ur").toString()
                }
                if (language == "ms") {
                    country = document.getString("ms").toString()
                }
                if (language == "th") {
                    country = document.getString("th").toString()
                }
                if (language == "te") {
                    country = document.getString("te").toString()
                }
                if (language == "ta") {
                    country = document.getString("ta").toString()
                }
                if (language == "mr") {
                    country = document.getString("mr").toString()
                }
                // The language code here is "in", and it reads a document field also named "in".
                // Contrast the item model, which stores the same language in a property called
                // ind.
                if (language == "in") {
                    country = document.getString("in").toString()
                }
                if (language == "uk") {
                    country = document.getString("uk").toString()
                }
                if (language == "am") {
                    country = document.getString("am").toString()
                }
                if (language == "sw") {
                    country = document.getString("sw").toString()
                }
                if (language == "ko") {
                    country = document.getString("ko").toString()
                }
                if (language == "el") {
                    country = document.getString("el").toString()
                }
                if (language == "sq") {
                    country = document.getString("sq").toString()
                }
                if (language == "pl") {
                    country = document.getString("pl").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = country
            } else {
                // Reached when the read succeeds but the document is absent. The action bar title
                // keeps whatever it showed before.
                Log.d(ContentValues.TAG, "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered with enabled = false and tied to viewLifecycleOwner. While it stays disabled,
        // back presses go to the dispatcher's other callbacks or the default behaviour, and this
        // lambda does not run. It is unregistered automatically when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Forwards only "tourist" and "currentSellerId" to the destination. "services" is not
            // passed on.
            val args = Bundle()
            args.putString("tourist", arguments?.getString("tourist").toString())
            args.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            // Navigates with the NavController found from this fragment's root view, using the
            // action defined in the navigation graph.
            view.findNavController().navigate(R.id.action_favoriteServicesProductFragment_to_listServicesFavoriteFragment, args)
        }
    }

    /**
     * onStart runs on each return to the foreground. Re-stamping the global here means snapshots
     * are accepted again after another fragment has overwritten it.
     */
    override fun onStart() {
        super.onStart()
        // touristListener compares against this exact string. Renaming it in only one place
        // silently stops list updates.
        aFragmentView = "TouristFavoriteServicesFragment"
    }

    /**
     * The listener is registered before the layout is inflated. This is safe because Firestore
     * delivers snapshot callbacks asynchronously on the main thread, so initRecyclerView, which
     * reads binding, runs only after this method has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // The method reference passes initRecyclerView as the onListen callback. Every snapshot
        // therefore rebuilds the adapter from scratch.
        touristRegistration = touristListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentTouristFavoriteServicesBinding.inflate(inflater, container, false)

        // attachToParent is false on the line above, so the fragment manager adds this root to the
        // container itself.
        return binding.root
    }

    /**
     * Detaching the listener before the view goes away stops callbacks that would touch binding
     * and requireActivity() after the view is gone.
     */
    override fun onDestroyView() {
        touristRegistration?.remove()
        // Cleared so that a second onDestroyView, or a later recreation, never removes a stale
        // handle twice.
        touristRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration for the query below, and calls onListen with the converted list for
     * each accepted snapshot. It also sets animalsControl and productNext as side effects. Those
     * two must be assigned before registration, because the snapshot callback reads productNext.
     */
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Concatenates the first three fragments in declaration order. The result is also stored
        // in animalsControl.
        val animalsInit = "$animalsJob$animalsUsers$animalsProduct"
        animalsControl = animalsInit
        val city = phoneUsers
        val animals = nextProducts
        // Both sides of this check are constant fields compared with their own initial literals.
        // The condition therefore holds on every call, and productNext is assigned here each time.
        if (city == "soo" && animals == "zajee") {
            productNext = "$animalsControl$city$passwordUsers$animals$control"
        }

        // The query path is
        // mapsTourist/{tourist}/touristUid/{currentSellerId}/service/{services}/service. It takes
        // three of the fragment arguments, and a missing one becomes the text "null" in the path.
        val userFavoriteRef = firestoreInstance.collection("mapsTourist")
            .document(arguments?.getString("tourist").toString()).collection("touristUid")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("service")

        // addSnapshotListener without an executor or activity delivers callbacks on the main
        // thread. It keeps doing so until the returned registration is removed in onDestroyView.
        return userFavoriteRef.document(arguments?.getString("services").toString())
            .collection("service").addSnapshotListener { value, e ->

            if (e != null) {
                // On a listener error the snapshot is ignored and the current list stays on
                // screen. After such an error Firestore sends no further events on this
                // registration.
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }

            // Snapshots that arrive while aFragmentView names another screen are dropped
            // completely. Nothing queues them, so the list catches up only when the next snapshot
            // arrives after onStart restores the value.
            if (aFragmentView == "TouristFavoriteServicesFragment") {
                // Items are only delivered when running under the expected package name
                if (requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    // Checked after the gates so that an error-free callback with no snapshot
                    // leaves the list unchanged rather than emptying it.
                    if (value == null) {
                        return@addSnapshotListener
                    }
                    // Each document is mapped to the model class by field name. A document that
                    // cannot be mapped returns null from toObject and is skipped, so the list can
                    // be shorter than value.documents. The document id is kept alongside the model
                    // in each item.
                    value.documents.forEach { document ->
                        document.toObject(TouristInformationServiceList::class.java)?.let { it ->

                            items.add(TouristInformationServiceListItem(document.id, it, requireActivity()))
                        }
                    }
                    // Called even when items is empty. An empty collection therefore clears the
                    // list instead of keeping old rows.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Rebuilds the RecyclerView completely on each call. It sets a new LinearLayoutManager, a new
     * Section holding all items and a new GroupAdapter. Any previous adapter and section are
     * dropped rather than diffed.
     */
    internal fun initRecyclerView(items: List<Item>) {

        binding.touristFavoriteServiceRecycler.apply {
            // A LinearLayoutManager gives a vertical, single-column list. Passing activity ties it
            // to the hosting activity's context.
            layoutManager = LinearLayoutManager(activity)
            val section = Section(items)
            // Keeps a reference to the latest section. Nothing else in this class reads it.
            touristSection = section

            // GroupAdapter with the plain GroupieViewHolder, because the items come from the
            // kotlinandroidextensions Item type.
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(section)
                // Only the tap handler is attached here, so item taps reach onItemClick.
                // onItemLongClick is not registered on this adapter.
                setOnItemClickListener(onItemClick)
            }
            this.adapter = adapter
        }
    }

    /**
     * Handles a tap on a service row. It picks the localized name, shows it in a toast and opens a
     * dialog. It then fills the dialog's job, state and city texts from three independent
     * Firestore reads, which can finish in any order after the dialog is already visible. Taps on
     * any other item type return at once.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item !is TouristInformationServiceListItem) return@OnItemClickListener

        // Stays empty when language matches none of the codes below. In that case both the toast
        // and the name view show an empty string.
        var travelTo = ""

        // The smart cast from the guard above already holds, so each inner is-check is always
        // true. Only the outer language test decides which property is copied.
        if (language == "ar") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ar
            }
        }
        if (language == "en") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.en
            }
        }
        if (language == "es") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.es
            }
        }
        if (language == "fr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.fr
            }
        }
        if (language == "pt") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pt
            }
        }
        if (language == "zh") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.zh
            }
        }
        if (language == "hi") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.hi
            }
        }
        if (language == "fa") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.fa
            }
        }
        if (language == "de") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.de
            }
        }
        if (language == "ps") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ps
            }
        }
        if (language == "tr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.tr
            }
        }
        if (language == "bn") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.bn
            }
        }
        if (language == "ru") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ru
            }
        }
        if (language == "ja") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ja
            }
        }
        if (language == "jv") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.jv
            }
        }
        if (language == "ms") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ms
            }
        }
        if (language == "pa") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pa
            }
        }
        if (language == "vi") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.vi
            }
        }
        if (language == "it") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.it
            }
        }
        if (language == "ur") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ur
            }
        }
        // The language code "in" reads the model property ind.
        if (language == "in") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ind
            }
        }
        if (language == "am") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.am
            }
        }
        if (language == "sw") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.sw
            }
        }
        if (language == "ko") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ko
            }
        }
        if (language == "uk") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.uk
            }
        }
        if (language == "sq") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.sq
            }
        }
        if (language == "pl") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pl
            }
        }
        if (language == "el") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.el
            }
        }
        if (language == "th") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.th
            }
        }
        if (language == "ta") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ta
            }
        }
        if (language == "te") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.te
            }
        }
        if (language == "mr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.mr
            }
        }

        // The toast shows the same localized name that is later placed in the dialog's name view.
        Toast.makeText(context, travelTo, Toast.LENGTH_SHORT).show()

        // Inflated with a null parent, because AlertDialog.Builder.setView attaches the view
        // itself.
        val mDialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_box_main_information, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this.context)
            .setView(mDialogView)

        val textDialogMainInformationName = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationName)

        val textDialogMainInformationState = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
        val textDialogMainInformationCity = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)

        val textDialogMainInformationJob = mDialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)

        val imageDialogMainInformation = mDialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)

        val btnDialogMainInformationOk = mDialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
        val btnDialogMainInformationLocation = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
        val btnDialogMainInformationFavorite = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)

        val btnDialogMainInformationPhone = mDialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

        // show() creates and displays the dialog immediately. All view setup below runs on an
        // already visible dialog. The title is the model's name field and is not localized, unlike
        // the name text view.
        val mAlertDialog = mBuilder.setTitle(item.touristInformationServiceList.name).show()

        // A non-empty profileImage is treated as a path inside the default Firebase Storage
        // bucket. Glide loads it through the generated GlideApp module, showing image_ss until it
        // finishes. An empty path shows image_ss directly.
        if (item.touristInformationServiceList.profileImage.isNotEmpty()) {

            GlideApp.with(requireContext())
                .load(storageInstance.getReference(item.touristInformationServiceList.profileImage))
                .placeholder(R.drawable.image_ss)
                .into(imageDialogMainInformation)
        } else {

            // The same drawable is used here and as the Glide placeholder, so a missing image
            // looks the same as one still loading.
            imageDialogMainInformation.setImageResource(R.drawable.image_ss)
        }
        // Fills the name view with the localized name chosen above.
        textDialogMainInformationName.text = travelTo

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. Uri.encode escapes characters such as '#' or spaces that
        // would otherwise break the tel: URI.
        btnDialogMainInformationPhone.setOnClickListener {

            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(
                        "tel:" + Uri.encode(
                            item.touristInformationServiceList.phone
                        )
                    )
                )
            )
        }

        // Only this button closes the dialog. Tapping outside it or pressing back also closes it,
        // because the builder keeps the default cancelable setting.
        btnDialogMainInformationOk.setOnClickListener {
            mAlertDialog.dismiss()
        }

        // Opens a map search URL for the stored coordinates. The system resolves the ACTION_VIEW
        // intent to a maps app or a browser.
        btnDialogMainInformationLocation.setOnClickListener {

            val latitude = item.touristInformationServiceList.latitudeVar
            val longitude = item.touristInformationServiceList.longitudeVar

            // A coordinate equal to exactly 0.0 counts as unset. If either one is zero, the tap
            // does nothing. For example, 36.75 and 3.06 build ".../maps/search/36.75,3.06", while
            // 0.0 and 3.06 open nothing.
            if (latitude != 0.0 && longitude != 0.0) {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://maps.google" + ".com/maps/search/" + latitude + "," + longitude
                        )
                    )
                startActivity(intent)
            }
        }

        // The favorite button gets an empty listener, so tapping it has no effect.
        btnDialogMainInformationFavorite.setOnClickListener {}

        // The job name lives at job/{sector}/{sector}/{job}. The sector id is used both as the
        // document id and as the subcollection name. Empty sector or job strings are passed to the
        // path builder unchanged.
        val docRef = db.collection("job").document(item.touristInformationServiceList.sector)
            .collection(item.touristInformationServiceList.sector)
            .document(item.touristInformationServiceList.job)
        // The dialog's job text stays at its layout default until this read succeeds. It also
        // stays there if the document is missing or the read fails, since both cases only log.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Same language-to-field mapping as the title lookup. Exactly one key is read,
                    // unless language is unknown, in which case the text is left untouched. Some
                    // codes are tested twice further down; the second test writes the same value
                    // again.
                    if (language == "ar") {
                        textDialogMainInformationJob.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationJob.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationJob.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationJob.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationJob.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationJob.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationJob.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationJob.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationJob.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationJob.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationJob.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationJob.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationJob.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationJob.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationJob.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationJob.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationJob.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationJob.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationJob.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationJob.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationJob.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationJob.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationJob.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationJob.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationJob.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationJob.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationJob.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationJob.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationJob.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationJob.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationJob.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationJob.text = document.getString("pl").toString()
                    }
                } else {
                    // When the job document is missing, nothing is written to the dialog. The
                    // dialog stays open with the layout's default job text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The state name lives at maps/{country}/state/{state}. Both ids come straight from the
        // tapped item's model.
        val docRefState = db.collection("maps").document(item.touristInformationServiceList.country)
            .collection("state").document(item.touristInformationServiceList.state)
        docRefState.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Fills the state text with the field that matches language. A missing field
                    // shows as "null", because of toString() on a null result.
                    if (language == "ar") {
                        textDialogMainInformationState.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationState.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationState.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationState.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationState.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationState.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationState.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationState.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationState.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationState.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationState.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationState.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationState.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationState.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationState.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationState.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationState.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationState.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationState.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationState.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationState.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationState.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationState.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationState.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationState.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationState.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationState.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationState.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationState.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationState.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationState.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationState.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The city document sits one level below the state document used above. It reuses the same
        // country and state ids and adds city.
        val docRefCity =
            db.collection("maps").document(item.touristInformationServiceList.country)
                .collection("state").document(item.touristInformationServiceList.state)
                .collection("city").document(item.touristInformationServiceList.city)
        // This read is independent of the job and state reads. The three texts can appear in any
        // order or not at all.
        docRefCity.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Fills the city text using the same language mapping as the state and job
                    // lookups.
                    if (language == "ar") {
                        textDialogMainInformationCity.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        textDialogMainInformationCity.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        textDialogMainInformationCity.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        textDialogMainInformationCity.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        textDialogMainInformationCity.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        textDialogMainInformationCity.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        textDialogMainInformationCity.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        textDialogMainInformationCity.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        textDialogMainInformationCity.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        textDialogMainInformationCity.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        textDialogMainInformationCity.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        textDialogMainInformationCity.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        textDialogMainInformationCity.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        textDialogMainInformationCity.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        textDialogMainInformationCity.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        textDialogMainInformationCity.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        textDialogMainInformationCity.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        textDialogMainInformationCity.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        textDialogMainInformationCity.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        textDialogMainInformationCity.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        textDialogMainInformationCity.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        textDialogMainInformationCity.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        textDialogMainInformationCity.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        textDialogMainInformationCity.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        textDialogMainInformationCity.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        textDialogMainInformationCity.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        textDialogMainInformationCity.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        textDialogMainInformationCity.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        textDialogMainInformationCity.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        textDialogMainInformationCity.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        textDialogMainInformationCity.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        textDialogMainInformationCity.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Long-press handler that opens a second dialog layout. It shows the localized name in
     * language and secondLanguage, an image, and height, weight and lifespan read from a codeRef
     * document. It returns true to consume the long press, and false for items of any other type.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item !is TouristInformationServiceListItem) return@OnItemLongClickListener false

        // Stays empty if language matches no code below. The dialog title, the toast and the first
        // name view then all show an empty string.
        var travelTo = ""

        if (language == "ar") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ar
            }
        }
        if (language == "en") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.en
            }
        }
        if (language == "es") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.es
            }
        }
        if (language == "fr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.fr
            }
        }
        if (language == "pt") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pt
            }
        }
        if (language == "zh") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.zh
            }
        }
        if (language == "hi") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.hi
            }
        }
        if (language == "fa") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.fa
            }
        }
        if (language == "de") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.de
            }
        }
        if (language == "ps") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ps
            }
        }
        if (language == "tr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.tr
            }
        }
        if (language == "bn") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.bn
            }
        }
        if (language == "ru") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ru
            }
        }
        if (language == "ja") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ja
            }
        }
        if (language == "jv") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.jv
            }
        }
        if (language == "ms") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ms
            }
        }
        if (language == "pa") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pa
            }
        }
        if (language == "vi") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.vi
            }
        }
        if (language == "it") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.it
            }
        }
        if (language == "ur") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ur
            }
        }
        if (language == "ur") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ur
            }
        }
        // As in onItemClick, the language code "in" reads the model property ind.
        if (language == "in") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ind
            }
        }
        if (language == "am") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.am
            }
        }
        if (language == "sw") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.sw
            }
        }
        if (language == "ko") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ko
            }
        }
        if (language == "uk") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.uk
            }
        }
        if (language == "sq") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.sq
            }
        }
        if (language == "pl") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.pl
            }
        }
        if (language == "el") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.el
            }
        }
        if (language == "th") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.th
            }
        }
        if (language == "ta") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.ta
            }
        }
        if (language == "te") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.te
            }
        }
        if (language == "mr") {
            if (item is TouristInformationServiceListItem) {
                travelTo = item.touristInformationServiceList.mr
            }
        }

        // The same lookup as above, but driven by secondLanguage. This lets the dialog show the
        // name in two languages side by side. It stays empty for an unknown code, and equals
        // travelTo when both settings name the same language.
        var travelTo2 = ""

        // Each branch copies a property from the already smart-cast item. Only the secondLanguage
        // comparison matters.
        if (secondLanguage == "ar") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ar
            }
        }
        if (secondLanguage == "en") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.en
            }
        }
        if (secondLanguage == "es") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.es
            }
        }
        if (secondLanguage == "fr") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.fr
            }
        }
        if (secondLanguage == "pt") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.pt
            }
        }
        if (secondLanguage == "zh") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.zh
            }
        }
        if (secondLanguage == "hi") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.hi
            }
        }
        if (secondLanguage == "fa") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.fa
            }
        }
        if (secondLanguage == "de") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.de
            }
        }
        if (secondLanguage == "ps") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ps
            }
        }
        if (secondLanguage == "tr") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.tr
            }
        }
        if (secondLanguage == "bn") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.bn
            }
        }
        if (secondLanguage == "ru") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ru
            }
        }
        if (secondLanguage == "ja") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ja
            }
        }
        if (secondLanguage == "jv") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.jv
            }
        }
        if (secondLanguage == "ms") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ms
            }
        }
        if (secondLanguage == "pa") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.pa
            }
        }
        if (secondLanguage == "vi") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.vi
            }
        }
        if (secondLanguage == "it") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.it
            }
        }
        if (secondLanguage == "ur") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ur
            }
        }
        if (secondLanguage == "in") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ind
            }
        }
        if (secondLanguage == "am") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.am
            }
        }
        if (secondLanguage == "sw") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.sw
            }
        }
        if (secondLanguage == "ko") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ko
            }
        }
        if (secondLanguage == "uk") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.uk
            }
        }
        if (secondLanguage == "sq") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.sq
            }
        }
        if (secondLanguage == "pl") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.pl
            }
        }
        if (secondLanguage == "el") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.el
            }
        }
        if (secondLanguage == "th") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.th
            }
        }
        if (secondLanguage == "ta") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.ta
            }
        }
        if (secondLanguage == "te") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.te
            }
        }
        if (secondLanguage == "mr") {
            if (item is TouristInformationServiceListItem) {
                travelTo2 = item.touristInformationServiceList.mr
            }
        }

        // The toast and the dialog title show the primary-language name. The second-language name
        // appears only inside the dialog.
        Toast.makeText(context, travelTo, Toast.LENGTH_SHORT).show()

        // This uses the dialog_box_main_animals layout, not the one used by onItemClick. It is
        // inflated with a null parent for the same reason as there.
        val mDialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_box_main_animals, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this.context).setView(mDialogView).setTitle(travelTo)
        //show dialog
        val mAlertDialog = mBuilder.show()

        // Looked up after show(). The dialog has already created its window, and these views
        // belong to the inflated mDialogView.
        val textDialogMainAnimal = mDialogView.findViewById<TextView>(R.id.textDialogMainAnimal)
        val textDialogMainAnimalSecond = mDialogView.findViewById<TextView>(R.id.textDialogMainAnimalSecond)

        val textDialogMainAnimalHeight = mDialogView.findViewById<TextView>(R.id.textDialogMainAnimalHeight)
        val textDialogMainAnimalLifespan = mDialogView.findViewById<TextView>(R.id.textDialogMainAnimalLifespan)
        val textDialogMainAnimalWeight = mDialogView.findViewById<TextView>(R.id.textDialogMainAnimalWeight)

        val imageDialogMainAnimal = mDialogView.findViewById<ImageView>(R.id.imageDialogMainAnimal)

        // Here the profileImage string is handed to Glide as is, rather than wrapped in a storage
        // reference as onItemClick does. An empty value shows image_ss without starting a load.
        if (item.touristInformationServiceList.profileImage.isNotEmpty()) {

            GlideApp.with(requireContext()).load((item).touristInformationServiceList.profileImage).placeholder(R.drawable.image_ss).into(imageDialogMainAnimal)
        } else {

            imageDialogMainAnimal.setImageResource(R.drawable.image_ss)
        }
        // Primary and second-language names go into separate text views.
        textDialogMainAnimal.text = travelTo
        textDialogMainAnimalSecond.text = travelTo2

        // toString() on codeRef means a null value would look up a document literally named
        // "null". The height, weight and lifespan views keep their layout defaults until the read
        // succeeds.
        val docRef = db.collection("codeRef").document(item.touristInformationServiceList.codeRef.toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Each line is label, value and unit joined with single spaces. For example,
                    // height "120" reads as the height label, then "120", then the centimeter
                    // string. A missing field appears as "null". If the fragment is detached when
                    // the read returns, context is null and the labels also become "null".
                    textDialogMainAnimalHeight.text =
                        this.context?.getString(R.string.height) + " " + document.getString("height") + " " + this.context?.getString(R.string.centimeter)
                    textDialogMainAnimalWeight.text =
                        this.context?.getString(R.string.weight) + " " + document.getString("weight") + " " + this.context?.getString(R.string.kilogram)
                    textDialogMainAnimalLifespan.text =
                        this.context?.getString(R.string.lifespan) + " " + document.getString("lifespan") + " " + this.context?.getString(R.string.years)

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tapping the image closes this dialog. The layout's other views get no handlers here.
        imageDialogMainAnimal.setOnClickListener {
            mAlertDialog.dismiss()
        }
        // Returning true tells the adapter the long press was consumed, so no click follows it.
        true
    }

    /**
     * Reports true when the active network has a Wi-Fi, cellular or Ethernet transport. It returns
     * false when there is no active network, because getNetworkCapabilities then yields null and
     * every null-safe check fails.
     */
    fun isNetworkAvailable(): Boolean {

        // Needs an attached context. With no context, the non-null cast of a null result throws
        // instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // Reflects what the system reports for the current default network. Having a transport
        // does not mean the network actually reaches the internet.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Each test compares a nullable Boolean with true, so null capabilities give false rather
        // than throwing. Any one of the three transports is enough to return true.
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }
}
