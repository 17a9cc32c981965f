/*
 * Lists ride offers stored in Firestore for one start country and one type, titles the action bar
 * with the localized name of a city, and opens a contact dialog on tap and a detail dialog on long
 * press. onCreateView registers a snapshot listener through cityListener, which maps each document
 * to a TakeMeWithYouLocationListItem and passes the list to initRecyclerView. initRecyclerView
 * installs a new Groupie adapter carrying onItemClick and onItemLongClick. The listener only
 * delivers while the shared global aFragmentView holds the name onStart writes and the package
 * name equals productNext. cityRegistration holds the listener from onCreateView until
 * onDestroyView removes it.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouLocationListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouLocationList
import com.melvilio.elzajeeldz.recyclerview.take_me_with_you.TakeMeWithYouLocationListItem
import java.util.Locale

/**
 * Every Firestore lookup takes its ids from the fragment arguments. The navigation that opens this
 * fragment is expected to set countryListArrivals, stateListArrivals, cityListArrivals,
 * countryListStart and type. bacTakeMeWithYou is read only by the back handler.
 */
class TakeMeWithYouLocationListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView from snapshot callbacks; reading it
     * before inflate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTakeMeWithYouLocationListBinding
    /**
     * Single Firestore handle used for the list listener, the title lookup and the four place-name
     * lookups of the long-press dialog.
     */
    private val db = Firebase.firestore
    /**
     * These seven fixed pieces are joined in cityListener to build productNext, the value the list
     * listener compares with the running package name. Editing any one of them changes that value,
     * and snapshots then stop reaching the list.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * phoneUsers and nextProducts are also tested against their own literals in cityListener
     * before productNext is assigned, so changing either literal leaves productNext unassigned.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set in cityListener from the first three pieces and used there only as the prefix of
     * productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the condition in cityListener and read on every snapshot; if it were
     * never assigned, the first snapshot would throw UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * Replaced by a new Section on every accepted snapshot in initRecyclerView, so it holds the
     * rows of the most recent snapshot only.
     */
    private var citySection: Section? = null
    /**
     * Handle for the list listener, kept from onCreateView to onDestroyView so the listener stops
     * when the view goes away; null outside that span.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * Created on the first dialog image load, not at construction; both dialogs resolve
     * profileImage paths against it.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Runs each time the fragment becomes visible, which comes after onCreateView has already
     * registered the listener.
     */
    override fun onStart() {
        super.onStart()
        // Shared global marker that the snapshot listener checks. While it holds this name,
        // snapshots rebuild the list. A snapshot that arrives while it holds any other value is
        // ignored rather than queued, so the list keeps its old rows until the next change in the
        // collection.
        aFragmentView = "TakeMeWithYouLocationListFragment"
    }

    /**
     * Sets the action bar title from the arrival city document and installs the back handler; both
     * need the view, which the list listener does not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is maps/{countryListArrivals}/state/{stateListArrivals}/city/{cityListArrivals}.
        // toString on a missing argument yields the text null, so an absent argument reads a
        // document whose id is null instead of failing early.
        val docLabel = db.collection("maps").document(arguments?.getString("countryListArrivals").toString())
            .collection("state").document(arguments?.getString("stateListArrivals").toString())
            .collection("city").document(arguments?.getString("cityListArrivals").toString())
        // The read is asynchronous: the title changes only when the callback runs, and a failure
        // only logs.
        docLabel.get().addOnSuccessListener { document ->
            if (document != null) {
                // For a document id with no document, the snapshot still reaches this branch; its
                // data logs as null and every getString below returns null.
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Kept only when language matches none of the codes below. When a code matches but
                // the document lacks that field, getString returns null and toString turns it into
                // the text null, so language fr with no fr field gives the title null followed by
                // a space. The title always gets a trailing space.
                var jobLabel = "Country"
                // The codes tested in this chain are all different, so at most one assignment
                // runs, and the field read always has the same name as the code.
                if (language == "ar") {
                    jobLabel = document.getString("ar").toString()
                }
                if (language == "en") {
                    jobLabel = document.getString("en").toString()
                }
                if (language == "es") {
                    jobLabel = document.getString("es").toString()
                }
                if (language == "fr") {
                    jobLabel = document.getString("fr").toString()
                }
                if (language == "pt") {
                    jobLabel = document.getString("pt").toString()
                }
                if (language == "zh") {
                    jobLabel = document.getString("zh").toString()
                }
                if (language == "hi") {
                    jobLabel = document.getString("hi").toString()
                }
                if (language == "fa") {
                    jobLabel = document.getString("fa").toString()
                }
                if (language == "it") {
                    jobLabel = document.getString("it").toString()
                }
                if (language == "vi") {
                    jobLabel = document.getString("vi").toString()
                }
                if (language == "jv") {
                    jobLabel = document.getString("jv").toString()
                }
                if (language == "pa") {
                    jobLabel = document.getString("pa").toString()
                }
                if (language == "bn") {
                    jobLabel = document.getString("bn").toString()
                }
                if (language == "ru") {
                    jobLabel = document.getString("ru").toString()
                }
                if (language == "ja") {
                    jobLabel = document.getString("ja").toString()
                }
                if (language == "tr") {
                    jobLabel = document.getString("tr").toString()
                }
                if (language == "de") {
                    jobLabel = document.getString("de").toString()
                }
                if (language == "ps") {
                    jobLabel = document.getString("ps").toString()
                }
                if (language == "ur") {
                    jobLabel = document.getString("ur").toString()
                }
                if (language == "ms") {
                    jobLabel = document.getString("ms").toString()
                }
                if (language == "th") {
                    jobLabel = document.getString("th").toString()
                }
                if (language == "te") {
                    jobLabel = document.getString("te").toString()
                }
                if (language == "ta") {
                    jobLabel = document.getString("ta").toString()
                }
                if (language == "mr") {
                    jobLabel = document.getString("mr").toString()
                }
                // For code in the field read is also named in, unlike the list model below, which
                // keeps this language in a property called ind.
                if (language == "in") {
                    jobLabel = document.getString("in").toString()
                }
                if (language == "uk") {
                    jobLabel = document.getString("uk").toString()
                }
                if (language == "am") {
                    jobLabel = document.getString("am").toString()
                }
                if (language == "sw") {
                    jobLabel = document.getString("sw").toString()
                }
                if (language == "ko") {
                    jobLabel = document.getString("ko").toString()
                }
                if (language == "el") {
                    jobLabel = document.getString("el").toString()
                }
                if (language == "sq") {
                    jobLabel = document.getString("sq").toString()
                }
                if (language == "pl") {
                    // A language code with no branch here, in onItemLongClick or in its four
                    // lookups leaves those labels at their defaults.
                    jobLabel = document.getString("pl").toString()
                }
                (activity as? AppCompatActivity)?.supportActionBar?.title = "$jobLabel "
            } else {
                // Logs under the ContentValues tag and leaves the action bar title unchanged.
                Log.d(ContentValues.TAG, "No such document")
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view adds a fresh one. While enabled, it takes every back press. When
        // bacTakeMeWithYou is not simple, back therefore does nothing on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // A missing argument becomes the text null here and takes the same no-op path as any
            // other value.
            if (arguments?.getString("bacTakeMeWithYou").toString() == "simple") {
                val bundle = Bundle()
                // Only type is forwarded; the location arguments this fragment received are not
                // passed on.
                bundle.putString("type", arguments?.getString("type").toString())
                // The action id must be defined from this destination in the navigation graph, or
                // navigate throws IllegalArgumentException.
                view.findNavController().navigate(R.id.action_takeMeWithYouLocationListFragment_to_takeMeWithYouLocationFragment, bundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener starts before the binding is inflated. This relies on the first snapshot
        // arriving asynchronously, after inflate below has assigned binding, because
        // initRecyclerView reads binding. The returned registration is kept so that
        // onDestroyView can remove it.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentTakeMeWithYouLocationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration here stops snapshot callbacks that would otherwise call
     * initRecyclerView on a destroyed view and requireActivity on a detached fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cityRegistration?.remove()
        // Cleared so a later onCreateView starts from a fresh registration.
        cityRegistration = null
    }

    /**
     * Builds productNext, then attaches a listener to
     * takeMeWithYou/{countryListStart}/type/{type}/takeMeWithYou and returns its registration.
     * Each accepted snapshot becomes a complete new list passed to onListen. There is no
     * incremental update: additions, edits and deletions all arrive as a full rebuild.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        /** Variables For Control */
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are the literals these fields were initialized with, so the branch runs
        // unless one of those declarations is edited.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // The pieces join into "com.melvilio.elzajeeldz": "com" + ".zaj" + "eel" makes
            // animalsControl, then "soo" + "ks.el" + "zajee" + "ldz" is appended. The listener
            // compares this against the running package name.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Arguments become path segments through toString, so a missing countryListStart or type
        // listens under a document id of null instead of failing.
        return db.collection("takeMeWithYou").document(arguments?.getString("countryListStart").toString()).collection("type")
            .document(arguments?.getString("type").toString()).collection("takeMeWithYou").addSnapshotListener { docSnapshot, e ->
                if (e != null) {return@addSnapshotListener}
                // Both gates must pass: aFragmentView must still name this screen and the package
                // name must equal productNext. A snapshot rejected here is dropped, as is one with
                // an error, and the adapter keeps its previous rows.
                if (aFragmentView == "TakeMeWithYouLocationListFragment" && this.requireActivity().packageName == productNext) {
                    // A fresh list per snapshot. Documents come in the snapshot's order, which
                    // with no orderBy on this query is ascending document id.
                    val items = ArrayList<Item>()
                    (docSnapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id travels with the row as its key, separate from the
                        // mapped fields.
                        val key = it.id
                        // Each document is mapped to TakeMeWithYouLocationList by property name,
                        // and the row item is also given the activity.
                        it.toObject(TakeMeWithYouLocationList::class.java)?.let { it1 ->
                            items.add(TakeMeWithYouLocationListItem(key, it1, requireActivity())) }
                    }
                    // An empty collection passes an empty list, which leaves the recycler with no
                    // rows.
                    onListen(items)
                }
            }
    }

    /**
     * Called for every accepted snapshot. Each call replaces the layout manager, the section and
     * the adapter rather than updating the existing ones, so the click listeners are attached
     * again every time.
     */
    fun initRecyclerView(item: List<Item>) {
        // Works on the recycler from binding, so the view must still exist when a snapshot is
        // accepted; onDestroyView removing the listener keeps that true.
        binding.takeMeWithYouLocationListRecycler.apply {
            layoutManager = LinearLayoutManager(activity as Context?)
            val anyAdapter = GroupAdapter<GroupieViewHolder>()
            // The Section wraps the items as given, and citySection keeps a reference to it.
            citySection = Section(item)
            // The !! cannot fail here because citySection was assigned on the line before.
            anyAdapter.add(citySection!!)
            anyAdapter.setOnItemClickListener(onItemClick)
            anyAdapter.setOnItemLongClickListener(onItemLongClick)
            // Setting a new adapter discards the previous rows and their view holders.
            adapter = anyAdapter
        }
    }

    /** CLICK EVENTS IN THE FOR LIST */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TakeMeWithYouLocationListItem) {
            // Tap handler: for a TakeMeWithYouLocationListItem it shows the name in a toast and
            // builds a contact dialog titled with the same name. Taps on rows of any other item
            // type do nothing.
            Toast.makeText(context, item.takeMeWithYouListAdvertisement.name, Toast.LENGTH_SHORT).show()
            // Inflated with no parent, so the layout's root parameters are not applied and
            // AlertDialog places the view itself; the !! below throws only if inflation returns
            // null.
            val contactsDialogBoxLayoutView: View? =
                this.let { LayoutInflater.from(context).inflate(R.layout.dialog_box_contacts, null) }
            /** View for Dialog Box Contact List*/
            val phone: ImageButton? = contactsDialogBoxLayoutView!!.findViewById(R.id.imageButtonContactPhone)
            // Each lookup returns null when dialog_box_contacts lacks that id, and the !! on the
            // matching listener below then throws, so every id listed here must exist in that
            // layout.
            val viber: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactViber)
            val whatsapp: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactWhatsapp)
            val messenger: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactMessenger)
            val facebook: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactFacebook)
            val maps: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactLocation)
            val telegram: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactTelegram)
            val imo: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactImo)
            val line: ImageButton? = contactsDialogBoxLayoutView.findViewById(R.id.imageButtonContactLine)
            // Avatar view, filled either from storage or with the fixed placeholder.
            val imageContact: ImageView? = contactsDialogBoxLayoutView.findViewById(R.id.imageDialogBoxContact1)

            /** AlertDialog with the contacts of the item */
            val makeDialogBoxContacts =
                AlertDialog.Builder(context).setView(contactsDialogBoxLayoutView)
                    .setTitle(item.takeMeWithYouListAdvertisement.name)
            // show builds and displays the dialog at once and returns it. contactAlert is what the
            // imo and line buttons close; the other buttons leave it open behind the launched app.
            val contactAlert = makeDialogBoxContacts.show()
            /** For Image Download Simple*/
            if (item.takeMeWithYouListAdvertisement.profileImage.isNotEmpty()) {
                // profileImage is used as a path under the root of the default storage bucket. The
                // placeholder shows while Glide loads, and requireContext ties the request to the
                // fragment's context.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.takeMeWithYouListAdvertisement.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageContact!!)
            } else {
                // An empty path skips the network and shows the placeholder directly.
                imageContact!!.setImageResource(R.drawable.image_ss)
            }

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed. The number is inserted unencoded, for example phone
            // 0555123456 gives tel:0555123456.
            phone.let { phone!!.setOnClickListener{
                Toast.makeText(context, context?.getString(R.string.phone).toString(), Toast.LENGTH_LONG).show()
                val dialPhone = Intent(Intent.ACTION_DIAL)
                dialPhone.data = Uri.parse("tel:${item.takeMeWithYouListAdvertisement.phone}")
                startActivity(dialPhone)
            }}
            // Targets one activity by package and class name. On a device without that app,
            // startActivity fails with ActivityNotFoundException, which this listener does not
            // catch.
            viber.let { viber!!.setOnClickListener{
                Toast.makeText(context, context?.getString(R.string.viber).toString(), Toast.LENGTH_LONG).show()
                // Uri.encode escapes characters such as plus and space, so +1 555 becomes
                // %2B1%20555 in the tel URI.
                val uriSSS = Uri.parse("tel:${Uri.encode(item.takeMeWithYouListAdvertisement.phone)}")
                val viberIntent = Intent(Intent.ACTION_VIEW).apply {
                    setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                    data = uriSSS
                }
                requireContext().startActivity(viberIntent)
            }}
            // Opens a web URL with the stored phone as its phone parameter; the system picks the
            // app or browser that handles it.
            whatsapp.let {  whatsapp!!.setOnClickListener{
                Toast.makeText(context, context?.getString(R.string.whatsapp).toString(), Toast.LENGTH_LONG).show()
                val newMessage = Intent(Intent.ACTION_VIEW)
                val url = "https://api.whatsapp.com/send?phone=${item.takeMeWithYouListAdvertisement.phone}"
                newMessage.data = Uri.parse(url)
                startActivity(newMessage)
            }}
            // The facebook field serves as the m.me user name here and as a profile path in the
            // next button. setPackage limits the intent to that one app, so without it installed
            // startActivity throws ActivityNotFoundException.
            messenger.let {  messenger!!.setOnClickListener{
                Toast.makeText(context, context?.getString(R.string.messenger).toString(), Toast.LENGTH_LONG).show()
                val intentBd = Intent()
                intentBd.action = Intent.ACTION_VIEW
                intentBd.setPackage("com.facebook.orca")
                intentBd.data = Uri.parse("https://m.me/${item.takeMeWithYouListAdvertisement.facebook}")
                startActivity(intentBd)
            }}
            // No package is set, so any app or browser that handles the web URL can open it.
            facebook.let {  facebook!!.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.facebook).toString(), Toast.LENGTH_LONG).show()
                val newPost = Intent(Intent.ACTION_VIEW)
                newPost.data = Uri.parse("https://www.facebook.com/${item.takeMeWithYouListAdvertisement.facebook}")
                startActivity(newPost)
            }}
            // %f with Locale.ENGLISH always writes a dot and six decimals, whatever the device
            // locale: latitude 36.75 and longitude 3.06 give geo:36.750000,3.060000. Zero
            // coordinates produce geo:0.000000,0.000000.
            maps.let {  maps!!.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.maps_google).toString(), Toast.LENGTH_LONG).show()
                val gmmIntentUri =
                    Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f", item.takeMeWithYouListAdvertisement.latitudeVar, item.takeMeWithYouListAdvertisement.longitudeVar))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                requireContext().startActivity(mapIntent)
            }}

            // The phone field is used as the path after telegram.me; no separate user name field
            // is read.
            telegram.let {  telegram!!.setOnClickListener {
                Toast.makeText(context, context?.getString(R.string.telegram).toString(), Toast.LENGTH_LONG).show()
                val object1 = Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/${item.takeMeWithYouListAdvertisement.phone}"))
                startActivity(object1)
            }}

            // imo and line only close the contact dialog and launch nothing.
            imo.let { imo!!.setOnClickListener{
                contactAlert.dismiss()
            }}

            line.let { line!!.setOnClickListener{
                contactAlert.dismiss()
            }}

        }
    }
    /** LONG CLICK FOR THE EVENTS OF ITEMS*/
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is TakeMeWithYouLocationListItem) {
            // Long-press handler: picks the advertisement's text for the global language code,
            // then shows a detail dialog. Starts empty, so a code with no branch below shows an
            // empty toast and an empty type label.
            var mySelect = ""
            if (language == "ar") {mySelect = item.takeMeWithYouListAdvertisement.ar}
            if (language == "en") {mySelect = item.takeMeWithYouListAdvertisement.en}
            if (language == "es") {mySelect = item.takeMeWithYouListAdvertisement.es}
            if (language == "fr") {mySelect = item.takeMeWithYouListAdvertisement.fr}
            if (language == "pt") {mySelect = item.takeMeWithYouListAdvertisement.pt}
            if (language == "zh") {mySelect = item.takeMeWithYouListAdvertisement.zh}
            if (language == "hi") {mySelect = item.takeMeWithYouListAdvertisement.hi}
            if (language == "fa") {mySelect = item.takeMeWithYouListAdvertisement.fa}
            if (language == "de") {mySelect = item.takeMeWithYouListAdvertisement.de}
            if (language == "ps") {mySelect = item.takeMeWithYouListAdvertisement.ps}
            if (language == "tr") {mySelect = item.takeMeWithYouListAdvertisement.tr}
            if (language == "bn") {mySelect = item.takeMeWithYouListAdvertisement.bn}
            if (language == "ru") {mySelect = item.takeMeWithYouListAdvertisement.ru}
            if (language == "ja") {mySelect = item.takeMeWithYouListAdvertisement.ja}
            if (language == "jv") {mySelect = item.takeMeWithYouListAdvertisement.jv}
            if (language == "ms") {mySelect = item.takeMeWithYouListAdvertisement.ms}
            if (language == "pa") {mySelect = item.takeMeWithYouListAdvertisement.pa}
            if (language == "vi") {mySelect = item.takeMeWithYouListAdvertisement.vi}
            if (language == "it") {mySelect = item.takeMeWithYouListAdvertisement.it}
            if (language == "ur") {mySelect = item.takeMeWithYouListAdvertisement.ur}
            if (language == "ur") {mySelect = item.takeMeWithYouListAdvertisement.ur}
            // For code in, the model property is ind, while the map documents read below use a
            // field named in.
            if (language == "in") {mySelect = item.takeMeWithYouListAdvertisement.ind}
            if (language == "am") {mySelect = item.takeMeWithYouListAdvertisement.am}
            if (language == "sw") {mySelect = item.takeMeWithYouListAdvertisement.sw}
            if (language == "ko") {mySelect = item.takeMeWithYouListAdvertisement.ko}
            if (language == "uk") {mySelect = item.takeMeWithYouListAdvertisement.uk}
            if (language == "sq") {mySelect = item.takeMeWithYouListAdvertisement.sq}
            if (language == "pl") {mySelect = item.takeMeWithYouListAdvertisement.pl}
            if (language == "el") {mySelect = item.takeMeWithYouListAdvertisement.el}
            if (language == "th") {mySelect = item.takeMeWithYouListAdvertisement.th}
            if (language == "ta") {mySelect = item.takeMeWithYouListAdvertisement.ta}
            if (language == "te") {mySelect = item.takeMeWithYouListAdvertisement.te}
            if (language == "mr") {mySelect = item.takeMeWithYouListAdvertisement.mr}

            // The same per-language text is shown again in the dialog's type label.
            Toast.makeText(context, mySelect, Toast.LENGTH_SHORT).show()

            // Inflated with no parent, as in the contact dialog. Every lookup below relies on ids
            // in dialog_box_main_take_me_with_you, and the !! uses throw if one is missing.
            val dialogLongClickItem: View? =
                this.let { LayoutInflater.from(context).inflate(R.layout.dialog_box_main_take_me_with_you, null) }

            val mainButton = dialogLongClickItem!!.findViewById<Button?>(R.id.btnTakeMeWithYou)
            val textType = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouType)
            // These four labels are written later from the Firestore callbacks, after the dialog
            // is already on screen.
            val dialogTextTakeMeWithYouCityDepartures = dialogLongClickItem.findViewById<TextView>(R.id.textTakeMeWithYouCityDepartures)
            val dialogTextTakeMeWithYouStateDepartures = dialogLongClickItem.findViewById<TextView>(R.id.textTakeMeWithYouStateDepartures)
            val dialogTextTakeMeWithYouDate = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouDate)
            val dialogTextTakeMeWithYouTime = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouTime)
            val dialogTextTakeMeWithYouCityDestination = dialogLongClickItem.findViewById<TextView>(R.id.textTakeMeWithYouCityDestination)
            val dialogTextTakeMeWithYouStateDestination = dialogLongClickItem.findViewById<TextView>(R.id.textTakeMeWithYouStateDestination)
            val dialogTextTakeMeWithYouNumberOfPlaces = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouNumberOfPlaces)
            val dialogTextTakeMeWithYouPrice = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouPrice)
            val dialogTextTakeMeWithYouName = dialogLongClickItem.findViewById<TextView?>(R.id.textTakeMeWithYouName)

            val imageTakeMeWithYou = dialogLongClickItem.findViewById<ImageView?>(R.id.imageTakeMeWithYou)

            // Same image rule as the contact dialog: a storage path loads with a placeholder, and
            // an empty path shows the placeholder only.
            if (item.takeMeWithYouListAdvertisement.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.takeMeWithYouListAdvertisement.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(imageTakeMeWithYou!!)
            } else {
                imageTakeMeWithYou!!.setImageResource(R.drawable.image_ss)
            }

            // Empty when no language code matched above.
            textType!!.text = mySelect

            // Price, name, date, time and places are shown as stored, with no formatting.
            dialogTextTakeMeWithYouPrice!!.text = item.takeMeWithYouListAdvertisement.price
            dialogTextTakeMeWithYouName!!.text = item.takeMeWithYouListAdvertisement.name
            dialogTextTakeMeWithYouDate!!.text = item.takeMeWithYouListAdvertisement.date
            dialogTextTakeMeWithYouTime!!.text = item.takeMeWithYouListAdvertisement.time

            dialogTextTakeMeWithYouNumberOfPlaces!!.text = item.takeMeWithYouListAdvertisement.places

            /** TEXT LOCATIONS START */

            /** Departure state and city names */
            val docDepartureState = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateStart)

            // Four independent reads fill the departure state, departure city, arrival state and
            // arrival city labels. They run asynchronously and complete in any order, after the
            // dialog shown at the end of this listener is already visible, so each label changes
            // once its result arrives. A failed read only logs and leaves its label as the layout
            // set it.
            docDepartureState.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // This chain writes the label only when a code matches; a code with no branch
                    // leaves the layout's text in place.
                    if (language == "ar") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("mr").toString()
                    }
                    // For code in this reads the field named in, as the title lookup does.
                    if (language == "in") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialogTextTakeMeWithYouStateDepartures.text = document.getString("pl").toString()
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Departure city path is maps/{country}/state/{stateStart}/city/{cityStart}; it needs
            // stateStart as well because city documents live under their state.
            val docDepartureCityName = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateStart).collection("city")
                .document(item.takeMeWithYouListAdvertisement.cityStart)
            // Fills the departure city label by the same language rule as the state lookup.
            docDepartureCityName.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialogTextTakeMeWithYouCityDepartures.text = document.getString("pl").toString()
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            /** Arrival state and city names */
            val docArrivalState = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateArrivals)

            // Arrival state uses the same country document as departure, so both ends of a ride
            // are looked up within one country.
            docArrivalState.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialogTextTakeMeWithYouStateDestination.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Arrival city path is maps/{country}/state/{stateArrivals}/city/{cityArrivals}.
            val docArrivalCityName = db.collection("maps").document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateArrivals).collection("city")
                .document(item.takeMeWithYouListAdvertisement.cityArrivals)
            // Last of the four reads to start, but its result can land before or after the others.
            docArrivalCityName.get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    if (language == "ar") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        dialogTextTakeMeWithYouCityDestination.text = document.getString("pl").toString()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The detail dialog is shown without a kept reference, so nothing in this listener
            // closes it; it closes only through the dialog's own dismissal.
            AlertDialog.Builder(context).setView(dialogLongClickItem).show()
            mainButton!!.setOnClickListener {
            }
            // Returning true marks the long press as handled, so the row's tap handler does not
            // also run.
            return@OnItemLongClickListener true
        }
        // Rows of other item types are not handled, and the long press falls through.
        return@OnItemLongClickListener false
    }

    /** END OF CLICK EVENTS */

    /** NETWORK */
    fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment: with no context, the cast of null to ConnectivityManager
        // throws before any check below.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network; getNetworkCapabilities
        // then returns null and the function returns false.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Counts the network as available when it uses Wi-Fi, cellular or Ethernet. This tests
        // transport only, not whether the internet is actually reachable, and a network with only
        // another transport, such as Bluetooth, gives false.
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

}
