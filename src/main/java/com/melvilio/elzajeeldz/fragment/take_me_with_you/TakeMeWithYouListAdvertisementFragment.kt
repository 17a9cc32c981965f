/*
 * Lists the ride advertisements posted for one departure city, arrival city and type, reading them
 * live from Firestore into a Groupie list, and opens a detail dialog on tap and on long press. The
 * route keys come in as fragment arguments. onCreateView registers the snapshot listener that
 * feeds initRecyclerView, and onDestroyView removes it again. onViewCreated looks up both city
 * names in the shared language to build the action bar title, and installs a back handler that
 * chooses the previous screen from stored flags. The tap dialog reads and writes a mirrored pair
 * of favorite documents, and every place or job name shown is looked up by language code.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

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
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouListAdvertisementBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouListAdvertisement
import com.melvilio.elzajeeldz.recyclerview.take_me_with_you.TakeMeWithYouListAdvertisementItem

/**
 * Holds per-view Firestore state: the snapshot registration and the Section currently shown. A
 * Firebase user must be signed in whenever an instance is constructed, because currentUsersId is
 * read while the fields are initialized and uses a non-null assertion.
 */
class TakeMeWithYouListAdvertisementFragment : Fragment() {

    /**
     * Firestore handle used by the title lookups, the list listener, the favorite read and every
     * name lookup. The favorite writes and deletes go through listUser instead, which is built
     * from firestoreInstance.
     */
    private val db = Firebase.firestore

    /**
     * Replaced by a new Section on each call to initRecyclerView, so after a snapshot it refers to
     * the Section built from that snapshot's items.
     */
    private var citySection: Section? = null

    /**
     * Set in onCreateView and removed in onDestroyView. Without the removal, snapshot callbacks
     * would keep arriving and calling initRecyclerView for a view that has already been destroyed.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Starts as the text "null" and keeps it until the departure lookup succeeds. A title built
     * before then shows "null" for the departure part until the departure callback rebuilds it.
     */
    private var cityListStart : String = "null"

    /**
     * Assigned in onCreateView each time a view is created. initRecyclerView reads it, so any
     * access before onCreateView throws the uninitialized lateinit property exception.
     */
    private lateinit var binding: FragmentTakeMeWithYouListAdvertisementBinding

    /**
     * Publishes this screen's name to the shared aFragmentView. The snapshot callback in
     * cityListener only builds items while the value still matches. Running again on every start
     * lets the list accept snapshots again after another screen has overwritten the value and the
     * user comes back.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TakeMeWithYouListAdvertisementFragment"
    }

    /**
     * Starts two independent lookups that together set the action bar title as arrival city, a
     * dash, then departure city, and registers the back handler. The lookups can finish in either
     * order. Each success callback writes the title using whatever the other one has stored so
     * far, so the title ends up with both names once both lookups have succeeded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declared outside the callbacks so the arrival lambda can assign it and the departure
        // lambda can read it.
        var title: String? = null
        // Departure city document at
        // maps/{countryListStart}/state/{stateListStart}/city/{cityListStart}. A missing argument
        // becomes the text "null" through toString and is then used as that document ID.
        db.collection("maps").document(arguments?.getString("countryListStart").toString())
            .collection("state").document(arguments?.getString("stateListStart").toString())
            .collection("city").document(arguments?.getString("cityListStart").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Fallback for a language code that has no branch below. The ifs are
                    // independent and test distinct codes, so at most one matches and overwrites
                    // this. Example: with language "fr" only the fr test passes, and cityListStart
                    // becomes the document's fr field; with a code missing from the list it stays
                    // "Country".
                    cityListStart = "Country"
                    if (language == "ar") {
                        // getString returns null when the document lacks this field or does not
                        // exist, and toString turns that null into the text "null", which then
                        // appears in the title.
                        cityListStart = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        // Every branch reads the key equal to its language code, so a city
                        // document needs one string field per supported code for the name to show
                        // in every language.
                        cityListStart = document.getString("en").toString()
                    }
                    if (language == "es") {
                        cityListStart = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        cityListStart = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        cityListStart = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        cityListStart = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        cityListStart = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        cityListStart = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        cityListStart = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        cityListStart = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        cityListStart = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        cityListStart = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        cityListStart = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        cityListStart = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        cityListStart = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        cityListStart = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        cityListStart = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        cityListStart = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        cityListStart = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        cityListStart = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        cityListStart = document.getString("th").toString()
                    }
                    if (language == "te") {
                        cityListStart = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        cityListStart = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        cityListStart = document.getString("mr").toString()
                    }
                    // Code "in" reads the document key "in". The advertisement model used in the
                    // dialogs holds the same language in its field named ind.
                    if (language == "in") {
                        cityListStart = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        cityListStart = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        cityListStart = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        cityListStart = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        cityListStart = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        cityListStart = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        cityListStart = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        // After the last test, cityListStart holds one of three things: the
                        // localized name, "Country", or "null".
                        cityListStart = document.getString("pl").toString()
                    }
                    // Only rebuilds the title when the arrival callback has already set title.
                    // Otherwise the arrival callback writes it later, reading the departure name
                    // stored here. Example: arrival resolves to "B" first and the title reads "B -
                    // null"; then departure resolves to "A" and this line rewrites it as "B - A".
                    title?.let {
                        (activity as? AppCompatActivity)?.supportActionBar?.title = "$it - $cityListStart"
                    }
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        // Arrival city document, with the same path shape built from the three ...Arrivals
        // arguments. Its name goes into the local title instead of a field, because only this
        // method's two callbacks share it.
        db.collection("maps").document(arguments?.getString("countryListArrivals").toString())
            .collection("state").document(arguments?.getString("stateListArrivals").toString())
            .collection("city").document(arguments?.getString("cityListArrivals").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same fallback as the departure lookup: a language code missing from the list
                    // leaves the arrival part as "Country". Unlike the departure callback, this
                    // one sets the action bar title unconditionally after the chain. Both safe
                    // calls make that a no-op when the activity is not an AppCompatActivity or has
                    // no support action bar.
                    title = "Country"
                    if (language == "ar") {
                        // A document with no field for the current language gives the arrival part
                        // the text "null", so the title reads "null - " followed by the departure
                        // name.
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

                    (activity as? AppCompatActivity)?.supportActionBar?.title = "$title - $cityListStart"

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Callback :
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // The three flags are stored as the texts "true" and "false", not booleans. A missing
            // key reads as "false".
            val cityIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
                .getString("city_idiosyncrasy_take_me_with_you", "false").toString()
            // All three flags come from the same "idiosyncrasy" preferences file and are read
            // again on every back press. A value changed elsewhere therefore takes effect on the
            // next press without recreating this view.
            val countryIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
                .getString("country_idiosyncrasy_take_me_with_you", "false").toString()
            val stateIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)
                .getString("state_idiosyncrasy_take_me_with_you", "false").toString()

            // The handler is bound to viewLifecycleOwner, so it is dropped together with the view.
            // While enabled it consumes every back press. When bacTakeMeWithYou is neither
            // "complex" nor "simple", including a missing argument that reads as "null", pressing
            // back does nothing on this screen.
            if (arguments?.getString("bacTakeMeWithYou").toString() == "complex") {
                // Only the exact combination country "false", city "true", state "false" leads
                // back to takeMeWithYouFragment. Example: country "true" with city "true" fails
                // the first test and falls to the else branch.
                if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "true" && stateIdiosyncrasy == "false") {
                    // The bundle is empty, so takeMeWithYouFragment receives no route arguments
                    // from this screen.
                    val bundle = Bundle()
                    view.findNavController()
                        .navigate(
                            R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouFragment,
                            bundle
                        )
                } else {
                    // Every other flag combination goes to the departure state screen. Only
                    // countryListStart is passed forward, and the other route arguments are not
                    // carried over.
                    val bundle = Bundle()
                    bundle.putString(
                        "countryListStart",
                        arguments?.getString("countryListStart").toString()
                    )
                    // view is this fragment's root view, captured by the callback.
                    // findNavController walks up from it to the hosting NavController.
                    view.findNavController()
                        .navigate(
                            R.id.action_takeMeWithYouCityStartFragment_to_takeMeWithYouStateStartFragment,
                            bundle
                        )
                }
            }
            // Tested separately from "complex", but the two values cannot both match, so at most
            // one navigation runs per press. The location screen receives only the type argument.
            if (arguments?.getString("bacTakeMeWithYou").toString() == "simple") {
                val bundle = Bundle()
                bundle.putString(
                    "type",
                    arguments?.getString("type").toString()
                )
                view.findNavController()
                    .navigate(
                        R.id.action_takeMeWithYouListAdvertisementFragment_to_takeMeWithYouLocationFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * Runs on every view creation, so a fresh listener and binding are created each time the
     * fragment comes back from the back stack. onDestroyView pairs with this by removing the
     * registration made here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // The listener is registered before binding is inflated. Firestore delivers snapshot
        // callbacks asynchronously on the main thread, so binding is assigned on the next line
        // before initRecyclerView can touch it. The returned ListenerRegistration is kept so
        // onDestroyView can remove the listener.
        cityRegistration = cityListener(this::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTakeMeWithYouListAdvertisementBinding.inflate(inflater, container, false)

        // initRecyclerView later reaches the RecyclerView through this same binding whose root is
        // returned here.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any further snapshot callbacks for the view being destroyed.
        cityRegistration?.remove()
        // Cleared so the field only ever refers to the listener of a live view.
        cityRegistration = null
    }

    /**
     * Registers a live listener on the advertisement collection for the route given in the
     * arguments. For each accepted snapshot it calls onListen with a freshly built item list.
     * Before registering, it rebuilds animalsControl and productNext from the constant piece
     * fields; the snapshot callback compares productNext against the package name.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Concatenates three fixed pieces. The field is lateinit and is set here before
        // productNext reads it on the next line.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are vals holding exactly "soo" and "zajee", so this test
        // passes on every call. productNext is therefore always assigned before any snapshot
        // callback reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Path: maps/{countryListStart}/state/{stateListStart}/city/{cityListStart}, then
        // takeMeWithYou/{countryListArrivals}/state/{stateListArrivals}/city/{cityListArrivals}/type/{type}/takeMeWithYou.
        // Each of the seven arguments becomes one document ID, and a missing one becomes "null".
        return db.collection("maps").document(arguments?.getString("countryListStart").toString())
            .collection("state").document(arguments?.getString("stateListStart").toString())
            .collection("city").document(arguments?.getString("cityListStart").toString())
            .collection("takeMeWithYou").document(arguments?.getString("countryListArrivals").toString())
            .collection("state").document(arguments?.getString("stateListArrivals").toString())
            .collection("city").document(arguments?.getString("cityListArrivals").toString())
            .collection("type").document(arguments?.getString("type").toString())
            .collection("takeMeWithYou")
            .addSnapshotListener { cityListSnapshot, e ->
                if (e != null) {
                    // On a listener error the callback returns without calling onListen, so the
                    // list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // aFragmentView is shared across the app and set in onStart. Snapshots that arrive
                // while another screen has written its own name are dropped rather than queued, so
                // the list only updates when a later snapshot arrives after this screen is current
                // again.
                if (aFragmentView == "TakeMeWithYouListAdvertisementFragment") {
                    // requireActivity needs the fragment to be attached when the snapshot arrives,
                    // and throws otherwise.
                    val packageName = requireActivity().packageName
                    // The list is only filled when running under the expected package name
                    if (packageName == productNext) {
                        // Built from scratch for every snapshot, so deleted advertisements
                        // disappear and the list always mirrors the whole query result.
                        val items = mutableListOf<Item>()
                        (cityListSnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The Firestore document ID is passed to the item separately from the
                            // mapped model.
                            val docId = it.id
                            val recipe =
                                it.toObject(TakeMeWithYouListAdvertisement::class.java) ?: return@forEach
                            items.add(TakeMeWithYouListAdvertisementItem(docId, recipe, requireActivity()))

                        }
                        // Called even with an empty list, which clears the advertisements shown.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Rebuilds the whole list UI from the given items: a new layout manager, a new GroupAdapter
     * holding a single Section, and both click listeners. It is called once per accepted snapshot,
     * so every update swaps in a new adapter instead of changing the old one.
     */
    fun initRecyclerView(item: List<Item>) {
        // apply scopes the setup to the RecyclerView. layoutManager and adapter below are
        // RecyclerView properties, while activity refers to the fragment's activity.
        binding.takeMeWithYouListAdvertisementRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val mainAdapter = GroupAdapter<GroupieViewHolder>()
            // The whole item list becomes the content of one Section, stored in citySection.
            citySection = Section(item)
            // citySection was assigned on the previous line, so the non-null assertion cannot fail
            // here.
            mainAdapter.add(citySection!!)
            // onItemClick and onItemLongClick are property values created at construction, so the
            // same listener objects are attached on every rebuild.
            mainAdapter.setOnItemClickListener(onItemClick)
            mainAdapter.setOnItemLongClickListener(onItemLongClick)
            // Assigning the new adapter replaces the previous adapter and its Section.
            adapter = mainAdapter
        }
    }

    /**
     * Reports whether the active network offers a wifi, cellular or ethernet transport.
     */
    fun isNetworkAvailable() : Boolean {
        // The fragment must have a context: when it is detached, the safe call yields null and the
        // cast to ConnectivityManager throws.
        val connectivityManager : ConnectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result, for example when there is no active network, makes the method return
        // false.
        val activeNetwork : NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only wifi, cellular and ethernet count. A network whose only transport is, for example,
        // Bluetooth yields false.
        return if (activeNetwork != null){
            (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else false
    }

    /**
     * Created on first access, which happens during construction when listUser is initialized.
     */
    private val firestoreInstance by lazy {
        Firebase.firestore
    }
    /**
     * Property initializers run in declaration order, so firestoreInstance is set up just above
     * before this line uses it.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Read once at construction. The non-null assertion throws if no Firebase user is signed in at
     * that moment, and the value stays fixed for this fragment instance even if the signed-in user
     * changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Opens the details dialog for a tapped advertisement. It shows a toast and fills the name
     * field with the text for the current language, then sets up the profile image, the dial and
     * map buttons, the favorite toggle, and the job, state and city names looked up by language.
     * Taps on other item types do nothing.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is TakeMeWithYouListAdvertisementItem) {
            // First link of a fall-through chain: each step keeps the previous value unless
            // language equals its own code. The final advertisementMr therefore holds the field
            // for the current language, or "" when no code matches. Example: with "ru",
            // advertisementRu takes the ru field and every later step passes it on unchanged.
            val advertisement = if (language == "ar") {
                item.takeMeWithYouListAdvertisement.ar
            } else {
                ""
            }
            val advertisementEn = if (language == "en") {
                item.takeMeWithYouListAdvertisement.en
            } else {
                advertisement
            }
            val advertisementEs = if (language == "es") {
                item.takeMeWithYouListAdvertisement.es
            } else {
                advertisementEn
            }
            val advertisementFr = if (language == "fr") {
                item.takeMeWithYouListAdvertisement.fr
            } else {
                advertisementEs
            }
            val advertisementPt = if (language == "pt") {
                item.takeMeWithYouListAdvertisement.pt
            } else {
                advertisementFr
            }
            val advertisementZh = if (language == "zh") {
                item.takeMeWithYouListAdvertisement.zh
            } else {
                advertisementPt
            }
            val advertisementHi = if (language == "hi") {
                item.takeMeWithYouListAdvertisement.hi
            } else {
                advertisementZh
            }
            val advertisementFa = if (language == "fa") {
                item.takeMeWithYouListAdvertisement.fa
            } else {
                advertisementHi
            }
            val advertisementDe = if (language == "de") {
                item.takeMeWithYouListAdvertisement.de
            } else {
                advertisementFa
            }
            val advertisementPs = if (language == "ps") {
                item.takeMeWithYouListAdvertisement.ps
            } else {
                advertisementDe
            }
            val advertisementTr = if (language == "tr") {
                item.takeMeWithYouListAdvertisement.tr
            } else {
                advertisementPs
            }
            val advertisementBn = if (language == "bn") {
                item.takeMeWithYouListAdvertisement.bn
            } else {
                advertisementTr
            }
            val advertisementRu = if (language == "ru") {
                item.takeMeWithYouListAdvertisement.ru
            } else {
                advertisementBn
            }
            val advertisementJa = if (language == "ja") {
                item.takeMeWithYouListAdvertisement.ja
            } else {
                advertisementRu
            }
            val advertisementJv = if (language == "jv") {
                item.takeMeWithYouListAdvertisement.jv
            } else {
                advertisementJa
            }
            val advertisementMs = if (language == "ms") {
                item.takeMeWithYouListAdvertisement.ms
            } else {
                advertisementJv
            }
            val advertisementPa = if (language == "pa") {
                item.takeMeWithYouListAdvertisement.pa
            } else {
                advertisementMs
            }
            val advertisementVi = if (language == "vi") {
                item.takeMeWithYouListAdvertisement.vi
            } else {
                advertisementPa
            }
            val advertisementIt = if (language == "it") {
                item.takeMeWithYouListAdvertisement.it
            } else {
                advertisementVi
            }
            val advertisementUr = if (language == "ur") {
                item.takeMeWithYouListAdvertisement.ur
            } else {
                advertisementIt
            }
            // Language code "in" reads the model's ind field.
            val advertisementInd = if (language == "in") {
                item.takeMeWithYouListAdvertisement.ind
            } else {
                advertisementUr
            }
            val advertisementAm = if (language == "am") {
                item.takeMeWithYouListAdvertisement.am
            } else {
                advertisementInd
            }
            val advertisementSw = if (language == "sw") {
                item.takeMeWithYouListAdvertisement.sw
            } else {
                advertisementAm
            }
            val advertisementKo = if (language == "ko") {
                item.takeMeWithYouListAdvertisement.ko
            } else {
                advertisementSw
            }
            val advertisementUk = if (language == "uk") {
                item.takeMeWithYouListAdvertisement.uk
            } else {
                advertisementKo
            }
            val advertisementSq = if (language == "sq") {
                item.takeMeWithYouListAdvertisement.sq
            } else {
                advertisementUk
            }
            val advertisementPl = if (language == "pl") {
                item.takeMeWithYouListAdvertisement.pl
            } else {
                advertisementSq
            }
            val advertisementEl = if (language == "el") {
                item.takeMeWithYouListAdvertisement.el
            } else {
                advertisementPl
            }
            val advertisementTh = if (language == "th") {
                item.takeMeWithYouListAdvertisement.th
            } else {
                advertisementEl
            }
            val advertisementTa = if (language == "ta") {
                item.takeMeWithYouListAdvertisement.ta
            } else {
                advertisementTh
            }
            val advertisementTe = if (language == "te") {
                item.takeMeWithYouListAdvertisement.te
            } else {
                advertisementTa
            }
            // Last link. advertisementMr is the only value of the chain used afterwards, for the
            // toast and the name text.
            val advertisementMr = if (language == "mr") {
                item.takeMeWithYouListAdvertisement.mr
            } else {
                advertisementTe
            }
        // The toast shows the same localized text that the dialog's name field receives. With a
        // language missing from the chain it is empty.
        Toast.makeText(context, advertisementMr, Toast.LENGTH_SHORT).show()
            // Filled by the favorite lookup callback, which tests it against "1".
            var varFavorite =""


            // Inflated with a null parent because AlertDialog.Builder.setView attaches it. Because
            // there is no parent, layout_ attributes on the XML root are not applied.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)
            // Four text views and one image of the tap dialog. The name text is set directly
            // below; job, state and city are filled by the lookups once they return.
            val textDialogMainInformationName =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textDialogMainInformationState =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textDialogMainInformationCity =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textDialogMainInformationJob =
                dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialogMainInformation =
                dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)


            val btnDialogMainInformationOk =
                dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnDialogMainInformationLocation = dialogView.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationLocation
            )
            // btnDialogMainInformationFavorite removes an existing favorite and
            // btnAddDialogMainInformationFavorite adds one. The code below keeps them in opposite
            // visibility states.
            val btnDialogMainInformationFavorite = dialogView.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationFavorite
            )
            val btnAddDialogMainInformationFavorite = dialogView.findViewById<FloatingActionButton>(
                R.id.btnAddDialogMainInformationFavorite
            )
            val btnDialogMainInformationPhone = dialogView.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationPhone
            )


            // The dialog is shown before any lookup below completes, so the job, state and city
            // texts and the favorite button appear as their callbacks run. The dialog title is the
            // advertiser's name, while the name TextView receives the localized text.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.takeMeWithYouListAdvertisement.name)
                .show()
            when {
                // An empty profileImage path skips Glide and sets the placeholder directly. A
                // non-empty one is resolved as a Storage path from the bucket root, with the same
                // placeholder shown while it loads.
                item.takeMeWithYouListAdvertisement.profileImage.isNotEmpty() -> {
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.takeMeWithYouListAdvertisement.profileImage))
                        .placeholder(R.drawable.image_ss)
                        .into(imageDialogMainInformation)
                }
                else -> {
                    // Uses the same drawable that Glide shows as its placeholder, so empty paths
                    // and images still loading look alike.
                    imageDialogMainInformation.setImageResource(R.drawable.image_ss)
                }
            }
        textDialogMainInformationName.text = advertisementMr
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            // Uri.encode escapes characters such as spaces or # in the stored phone text before it
            // is put into the tel URI.
            btnDialogMainInformationPhone.setOnClickListener {
                val number = item.takeMeWithYouListAdvertisement.phone
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${Uri.encode(number)}")
                )
                startActivity(intent)
            }
            btnDialogMainInformationOk.setOnClickListener {
                // dialog is the instance returned by show(), so this closes the dialog that is on
                // screen.
                dialog.dismiss()
            }
            btnDialogMainInformationLocation.setOnClickListener {
                val latitude = item.takeMeWithYouListAdvertisement.latitudeVar
                val longitude = item.takeMeWithYouListAdvertisement.longitudeVar
                // Both coordinates must be non-zero. A value of exactly 0.0 in either one makes
                // the button do nothing, whether it is unset or a real point on the equator or the
                // prime meridian. Example: 36.7 and 3.05 open the maps search URL ending in
                // 36.7,3.05.
                if (latitude != 0.0 && longitude != 0.0) {
                    val uri: String =
                        "https://maps.google.com/maps/search/${item.takeMeWithYouListAdvertisement.latitudeVar},${item.takeMeWithYouListAdvertisement.longitudeVar}"
                    // ACTION_VIEW on an https URL opens whichever app handles it. startActivity
                    // throws ActivityNotFoundException if no app can.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }
            }


            // The current user's favorite entry for this advertiser, filed under the route's type.
            // Its varFavorite field decides which favorite button appears. The add and remove
            // handlers write the same path through listUser.
            val docRef = db.collection("users").document(currentUsersId)
                .collection("TakeMeWithYouFavorite").document(arguments?.getString("type").toString())
                .collection("favorite seller").document(item.takeMeWithYouListAdvertisement.currentUserUid)

            // The read is asynchronous. Until it returns, both favorite buttons keep the
            // visibility they have in the layout.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document or field gives the text "null", which is not "1", so
                        // the add button is shown.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            btnDialogMainInformationFavorite.visibility = View.VISIBLE
                        } else {
                            btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adding writes the same map twice. One copy goes under the current user as a favorite
            // seller, keyed by the advertiser UID; the other goes under the advertiser as a
            // favorite subscriber, keyed by the current user. The varFavorite value "1" in the map
            // is what the lookup above tests.
            btnAddDialogMainInformationFavorite.setOnClickListener {
                val users = hashMapOf(
                    "city" to item.takeMeWithYouListAdvertisement.city,
                    "country" to item.takeMeWithYouListAdvertisement.country,
                    "state" to item.takeMeWithYouListAdvertisement.state,
                    "sector" to item.takeMeWithYouListAdvertisement.sector,
                    "phone" to item.takeMeWithYouListAdvertisement.phone,
                    "merchant" to item.takeMeWithYouListAdvertisement.name,
                    "merchant_uid" to item.takeMeWithYouListAdvertisement.currentUserUid,
                    "image" to item.takeMeWithYouListAdvertisement.profileImage,
                    "latitude" to item.takeMeWithYouListAdvertisement.latitudeVar,
                    "longitude" to item.takeMeWithYouListAdvertisement.longitudeVar,
                    "varFavorite" to "1"
                )
                // listUser points at the same users collection that docRef reaches through db.
                val userDoc1 = listUser.document(currentUsersId)
                // set overwrites the whole document, so adding the same advertiser again leaves
                // one entry holding the latest data.
                userDoc1.collection("TakeMeWithYouFavorite").document(arguments?.getString("type").toString())
                    .collection("favorite seller").document(item.takeMeWithYouListAdvertisement.currentUserUid).set(users)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Mirror entry under the advertiser. The two writes are independent, so one can
                // succeed while the other fails, and neither is undone.
                val userDoc2 = listUser.document(item.takeMeWithYouListAdvertisement.currentUserUid)
                userDoc2.collection("TakeMeWithYouFavorite").document(arguments?.getString("type").toString())
                    .collection("favorite Subscribers").document(currentUsersId).set(users)
                    .addOnSuccessListener {
                        Log.d(
                            "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons change right away, before either write completes. A failed write
                // shows only in the log.
                btnDialogMainInformationFavorite.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnAddDialogMainInformationFavorite.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removing deletes both mirrored documents. Firestore reports success when deleting a
            // document that does not exist, so removal also goes through when only one of the pair
            // was written.
            btnDialogMainInformationFavorite.setOnClickListener {
                val userDoc1 = listUser.document(currentUsersId)
                userDoc1.collection("TakeMeWithYouFavorite").document(arguments?.getString("type").toString())
                    .collection("favorite seller").document(item.takeMeWithYouListAdvertisement.currentUserUid).delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                val userDoc2 = listUser.document(item.takeMeWithYouListAdvertisement.currentUserUid)
                userDoc2.collection("TakeMeWithYouFavorite").document(arguments?.getString("type").toString())
                    .collection("favorite Subscribers").document(currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG", getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }
                // Same immediate change as the add path, in reverse.
                btnDialogMainInformationFavorite.visibility = View.INVISIBLE
                btnAddDialogMainInformationFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()

            }
            // Job name from job/{sector}/{sector}/{job}: the sector is used both as the document
            // ID and as the name of its subcollection. The key equal to language fills the job
            // text. For a code with no branch, the TextView keeps its layout text because there is
            // no fallback assignment.
            db.collection("job")
                .document(item.takeMeWithYouListAdvertisement.sector).collection(item.takeMeWithYouListAdvertisement.sector)
                .document(item.takeMeWithYouListAdvertisement.job).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Example: with language "ru" only the ru test passes, and the job text
                        // becomes that key's value, or "null" if the document has no ru field.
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
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // State name from maps/{country}/state/{state}, the same collection tree the title
            // lookups read one level deeper.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.state).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same rule as the job text: only the key equal to language is applied,
                        // and a missing field shows as "null".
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
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // City name from maps/{country}/state/{state}/city/{city}. The job, state and city
            // lookups run concurrently and fill their own text views in whatever order they
            // finish.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.state).collection("city")
                .document(item.takeMeWithYouListAdvertisement.city).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A language code with no branch leaves the city text as the layout sets
                        // it.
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
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    /**
     * Created on the first image load. Both dialogs use it to turn profileImage paths into Storage
     * references.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance() }
    /**
     * Assigned at the start of each cityListener call from the three pieces declared below it.
     */
    private lateinit var animalsControl: String
    /**
     * These constant pieces are initialized at construction, before onCreateView calls
     * cityListener, so they are already set whenever they are concatenated.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * lateinit. Read in the snapshot callback and assigned only by cityListener, which runs before
     * any snapshot for its registration can arrive.
     */
    private lateinit var productNext: String

    /**
     * Opens the trip dialog for a long-pressed advertisement. It shows the type text for the
     * current language, takes price, name, date, time and places straight from the model, and
     * looks up the departure and destination state and city names by language. Returns true for
     * advertisement items so the long press counts as handled, and false otherwise.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is TakeMeWithYouListAdvertisementItem) {
            // Same fall-through chain as in onItemClick; its final value fills the type text here.
            val advertisement = if (language == "ar") {
                item.takeMeWithYouListAdvertisement.ar
            } else {
                ""
            }
            val advertisementEn = if (language == "en") {
                item.takeMeWithYouListAdvertisement.en
            } else {
                advertisement
            }
            val advertisementEs = if (language == "es") {
                item.takeMeWithYouListAdvertisement.es
            } else {
                advertisementEn
            }
            val advertisementFr = if (language == "fr") {
                item.takeMeWithYouListAdvertisement.fr
            } else {
                advertisementEs
            }
            val advertisementPt = if (language == "pt") {
                item.takeMeWithYouListAdvertisement.pt
            } else {
                advertisementFr
            }
            val advertisementZh = if (language == "zh") {
                item.takeMeWithYouListAdvertisement.zh
            } else {
                advertisementPt
            }
            val advertisementHi = if (language == "hi") {
                item.takeMeWithYouListAdvertisement.hi
            } else {
                advertisementZh
            }
            val advertisementFa = if (language == "fa") {
                item.takeMeWithYouListAdvertisement.fa
            } else {
                advertisementHi
            }
            val advertisementDe = if (language == "de") {
                item.takeMeWithYouListAdvertisement.de
            } else {
                advertisementFa
            }
            val advertisementPs = if (language == "ps") {
                item.takeMeWithYouListAdvertisement.ps
            } else {
                advertisementDe
            }
            val advertisementTr = if (language == "tr") {
                item.takeMeWithYouListAdvertisement.tr
            } else {
                advertisementPs
            }
            val advertisementBn = if (language == "bn") {
                item.takeMeWithYouListAdvertisement.bn
            } else {
                advertisementTr
            }
            val advertisementRu = if (language == "ru") {
                item.takeMeWithYouListAdvertisement.ru
            } else {
                advertisementBn
            }
            val advertisementJa = if (language == "ja") {
                item.takeMeWithYouListAdvertisement.ja
            } else {
                advertisementRu
            }
            val advertisementJv = if (language == "jv") {
                item.takeMeWithYouListAdvertisement.jv
            } else {
                advertisementJa
            }
            val advertisementMs = if (language == "ms") {
                item.takeMeWithYouListAdvertisement.ms
            } else {
                advertisementJv
            }
            val advertisementPa = if (language == "pa") {
                item.takeMeWithYouListAdvertisement.pa
            } else {
                advertisementMs
            }
            val advertisementVi = if (language == "vi") {
                item.takeMeWithYouListAdvertisement.vi
            } else {
                advertisementPa
            }
            val advertisementIt = if (language == "it") {
                item.takeMeWithYouListAdvertisement.it
            } else {
                advertisementVi
            }
            val advertisementUr = if (language == "ur") {
                item.takeMeWithYouListAdvertisement.ur
            } else {
                advertisementIt
            }
            val advertisementUr2 = if (language == "ur") {
                item.takeMeWithYouListAdvertisement.ur
            } else {
                advertisementUr
            }
            // Code "in" reads the ind field here as well.
            val advertisementInd = if (language == "in") {
                item.takeMeWithYouListAdvertisement.ind
            } else {
                advertisementUr2
            }
            val advertisementAm = if (language == "am") {
                item.takeMeWithYouListAdvertisement.am
            } else {
                advertisementInd
            }
            val advertisementSw = if (language == "sw") {
                item.takeMeWithYouListAdvertisement.sw
            } else {
                advertisementAm
            }
            val advertisementKo = if (language == "ko") {
                item.takeMeWithYouListAdvertisement.ko
            } else {
                advertisementSw
            }
            val advertisementUk = if (language == "uk") {
                item.takeMeWithYouListAdvertisement.uk
            } else {
                advertisementKo
            }
            val advertisementSq = if (language == "sq") {
                item.takeMeWithYouListAdvertisement.sq
            } else {
                advertisementUk
            }
            val advertisementPl = if (language == "pl") {
                item.takeMeWithYouListAdvertisement.pl
            } else {
                advertisementSq
            }
            val advertisementEl = if (language == "el") {
                item.takeMeWithYouListAdvertisement.el
            } else {
                advertisementPl
            }
            val advertisementTh = if (language == "th") {
                item.takeMeWithYouListAdvertisement.th
            } else {
                advertisementEl
            }
            val advertisementTa = if (language == "ta") {
                item.takeMeWithYouListAdvertisement.ta
            } else {
                advertisementTh
            }
            val advertisementTe = if (language == "te") {
                item.takeMeWithYouListAdvertisement.te
            } else {
                advertisementTa
            }
            val advertisementMr = if (language == "mr") {
                item.takeMeWithYouListAdvertisement.mr
            } else {
                advertisementTe
            }
            // Shows the localized text as a toast before the dialog opens. It is empty when the
            // language is missing from the chain.
            Toast.makeText(context, advertisementMr, Toast.LENGTH_SHORT).show()

            // Uses a different layout from the tap dialog, inflated with a null parent for the
            // same attachment reason.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_take_me_with_you, null)
            val btnTakeMeWithYou =
                dialogView.findViewById<Button>(R.id.btnTakeMeWithYou)
            val textTakeMeWithYouType =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouType)
            val textTakeMeWithYouCityDepartures =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouCityDepartures)
            val textTakeMeWithYouStateDepartures =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouStateDepartures)
            val textTakeMeWithYouDate =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouDate)
            val textTakeMeWithYouTime =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouTime)
            val textTakeMeWithYouCityDestination =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouCityDestination)
            val textTakeMeWithYouStateDestination =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouStateDestination)
            val textTakeMeWithYouNumberOfPlaces =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouNumberOfPlaces)
            val textTakeMeWithYouPrice =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouPrice)
            val textTakeMeWithYouName =
                dialogView.findViewById<TextView>(R.id.textTakeMeWithYouName)
            val imageTakeMeWithYou = dialogView.findViewById<ImageView>(R.id.imageTakeMeWithYou)

            // Same image rule as the tap dialog: an empty path shows the placeholder without
            // starting a load.
            when {
                item.takeMeWithYouListAdvertisement.profileImage.isNotEmpty() -> {
                    GlideApp.with(requireContext())
                        .load(storageInstance.getReference(item.takeMeWithYouListAdvertisement.profileImage))
                        .placeholder(R.drawable.image_ss)
                        .into(imageTakeMeWithYou)
                }
                else -> {
                    imageTakeMeWithYou.setImageResource(R.drawable.image_ss)
                }
            }
        // Here the localized advertisement text goes into the type field, whereas the tap dialog
        // puts it in the name field.
        textTakeMeWithYouType.text = advertisementMr
        // Price, name, date, time and places are shown as stored, with no formatting or
        // localization.
        textTakeMeWithYouPrice.text = item.takeMeWithYouListAdvertisement.price
            textTakeMeWithYouName.text = item.takeMeWithYouListAdvertisement.name

        textTakeMeWithYouDate.text = item.takeMeWithYouListAdvertisement.date
        textTakeMeWithYouTime.text = item.takeMeWithYouListAdvertisement.time

        textTakeMeWithYouNumberOfPlaces.text = item.takeMeWithYouListAdvertisement.places


            // Departure state from the ad's country and stateStart. All four route lookups use the
            // same country field, so both ends of the trip are resolved within one country's map
            // data.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateStart).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Only the key equal to language is applied. With no matching branch, the
                        // departure state keeps its layout text; with a missing field it shows
                        // "null".
                        if (language == "ar") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textTakeMeWithYouStateDepartures.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Departure city from country, then stateStart, then cityStart.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateStart).collection("city")
                .document(item.takeMeWithYouListAdvertisement.cityStart).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same key pick as the departure state; the two texts can arrive in either
                        // order.
                        if (language == "ar") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textTakeMeWithYouCityDepartures.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Destination state from country and stateArrivals.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateArrivals).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A document without the current language's key shows "null" as the
                        // destination state.
                        if (language == "ar") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textTakeMeWithYouStateDestination.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Destination city from country, then stateArrivals, then cityArrivals.
            db.collection("maps")
                .document(item.takeMeWithYouListAdvertisement.country).collection("state")
                .document(item.takeMeWithYouListAdvertisement.stateArrivals).collection("city")
                .document(item.takeMeWithYouListAdvertisement.cityArrivals).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same per-language pick, filling the destination city text once this
                        // lookup returns.
                        if (language == "ar") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("vi").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ms").toString()
                        }
                        if (language == "th") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("th").toString()
                        }
                        if (language == "te") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("te").toString()
                        }
                        if (language == "ta") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("mr").toString()
                        }
                        if (language == "in") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            textTakeMeWithYouCityDestination.text =
                                document.getString("pl").toString()
                        }
                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Built and shown after the four lookups have started. Their callbacks fill the text
            // views in dialogView while the dialog is already on screen. No title is set, unlike
            // the tap dialog.
            AlertDialog.Builder(context)
                .setView(dialogView)
                .show()
            btnTakeMeWithYou.setOnClickListener {
            }
            // true marks the long press as consumed.
            true
        } else {
            // Items that are not advertisements leave the long press unhandled.
            false
        }
    }
}
