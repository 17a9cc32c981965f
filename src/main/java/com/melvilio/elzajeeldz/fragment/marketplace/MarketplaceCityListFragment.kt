/*
 * Shows the live list of merchants for one city under a chosen marketplace, type and category in
 * Firestore, and lets the user open a merchant's products, view its details or manage it as a
 * favorite. The Firestore path from maps/country/state/city down to the Company collection is
 * built from string arguments supplied by navigation, and the same arguments are passed on by
 * every outgoing navigation. onCreateView registers a snapshot listener whose results rebuild the
 * RecyclerView through initRecyclerView, and onDestroyView removes that registration. The shared
 * aFragmentView global, set in onStart, gates snapshot updates, and the language global picks
 * which localized field appears in the title, the toasts and the dialog text.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceListItem

/**
 * Arguments read here are countryList, stateList, cityList, marketplace, marketplaceType and
 * marketplaceCategory. Any key missing from the bundle becomes the text "null" through toString,
 * and that text is then used as a Firestore document id.
 */
class MarketplaceCityListFragment: Fragment() {
    /**
     * Assigned in onCreateView just after the listener is registered. initRecyclerView reads it
     * from the snapshot callback, which runs as a later callback once onCreateView has returned.
     */
    private lateinit var binding: FragmentMarketplaceCityListBinding
    /**
     * Handle for the live Company listener, kept so onDestroyView can detach it. It is null while
     * no listener is attached.
     */
    private var cityRegistration: ListenerRegistration? = null
    /**
     * The default Firestore instance. firestoreInstance below resolves to the same default
     * instance, so reads and writes through either one reach the same database.
     */
    private val db = Firebase.firestore
    /**
     * Filled inside cityListener from the first three fragments below. It is used only to build
     * productNext.
     */
    private lateinit var animalsControl:String
    /**
     * The seven fixed fragments from here down to control are joined in cityListener, in a set
     * order, into productNext. Changing any fragment or the order changes the package name the
     * snapshot listener requires before it shows anything.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set in cityListener before the snapshot listener is attached. The listener compares the host
     * activity's package name against it, and reading it before assignment would throw.
     */
    private lateinit var productNext:String
    /**
     * Lazily created, but listUser below touches it during construction, so in practice it is
     * initialized together with the fragment.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used only to resolve the merchant image path in the long-press dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Read once, when the fragment is constructed. The non-null assertion throws if no user is
     * signed in at that moment, so this fragment may only be created after sign-in, and the id
     * stays fixed for its lifetime.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * The top-level users collection. Inside the favorite click lambdas, this.listUser resolves to
     * this field, not to the local of the same name declared in onItemLongClick; both point at the
     * same collection.
     */
    private val listUser = firestoreInstance.collection("users")

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared global. The snapshot listener ignores updates
        // while the global names another fragment, so coming back through onStart turns the
        // updates on again.
        aFragmentView = "MarketplaceCityListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Two independent setups follow: an asynchronous read that sets the action bar title, and
        // the back-press handler. Neither depends on the merchant list.
        super.onViewCreated(view, savedInstanceState)
        //get toolbar to set screen title
        val documentCountry = db.collection("maps").document(
        arguments?.getString("countryList").toString()
        ).collection("state").document(
        arguments?.getString("stateList").toString()
        ).collection("city"
        ).document(
            arguments?.getString("cityList").toString())

        // A one-time read of maps/{countryList}/state/{stateList}/city/{cityList}. The title
        // arrives asynchronously and is not refreshed if the document changes later.
        documentCountry.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    //get toolbar to set screen title
                    var title = "Country"
                    // Each if is checked separately, but language holds one code, so at most one
                    // branch assigns. An unlisted code keeps the default "Country", and a listed
                    // code whose field is absent gives the text "null". Example: with language
                    // "fr" the title becomes the document's fr field.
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
                    // This code reads a document field literally named in, while the list-item
                    // handlers below read the model's ind property for the same language code.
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

                    // Without an attached AppCompatActivity or a support action bar, the title
                    // is just not set.
                    val compatActivity = activity as? AppCompatActivity
                    // The safe cast and the safe calls skip the assignment quietly when the host
                    // is not an AppCompatActivity or has no support action bar.
                    compatActivity?.supportActionBar?.title = title
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Replaces the default back behaviour only while the view exists. It is tied to
        // viewLifecycleOwner, so the callback goes away with the view instead of piling up on
        // repeat visits.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            //read idiosyncrasy preferences shared file
            val sharedPreferences2 = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // The three flags are stored as strings in the idiosyncrasy preferences file, and a
            // missing key reads as "false" through the default value.
            val idiosyncrasyCity =
                sharedPreferences2.getString("city_idiosyncrasy_marketplace", "false").toString()
            val idiosyncrasyCountry =
                sharedPreferences2.getString("country_idiosyncrasy_marketplace", "false").toString()
            val idiosyncrasyState =
                sharedPreferences2.getString("state_idiosyncrasy_marketplace", "false").toString()
            // Back goes to the category screen only when all three flags read exactly "false". Any
            // other value in any one of them, such as "true" in state_idiosyncrasy_marketplace
            // alone, sends the user to the city screen instead.
            if (idiosyncrasyCountry=="false" && idiosyncrasyCity == "false" && idiosyncrasyState=="false"){
                //go to category fragment
                val bundle = Bundle().apply {
                    // The category screen is given only the three marketplace keys; none of the
                    // location keys are passed.
                    putString(
                        "marketplaceCategory",
                        arguments?.getString("marketplaceCategory").toString()
                    )
                    putString(
                        "marketplaceType",
                        arguments?.getString("marketplaceType").toString()
                    )
                    putString(
                        "marketplace",
                        arguments?.getString("marketplace").toString()
                    )
                }
                // Navigates with the view captured by onViewCreated, which is still attached while
                // this lifecycle-bound callback can fire.
                view.findNavController().navigate(
                    R.id.action_marketplaceCityListFragment_to_marketplaceCategoryFragment,
                    bundle
                )
            }else {
                //go to city fragment
                val bundle = Bundle().apply {
                    // The city screen gets the country and state ids plus the three marketplace
                    // keys; cityList is not among the keys passed here.
                    putString(
                        "marketplaceCategory",
                        arguments?.getString("marketplaceCategory").toString()
                    )
                    putString(
                        "stateList",
                        arguments?.getString("stateList").toString()
                    )
                    putString(
                        "countryList",
                        arguments?.getString("countryList").toString()
                    )
                    putString(
                        "marketplaceType",
                        arguments?.getString("marketplaceType").toString()
                    )
                    putString(
                        "marketplace",
                        arguments?.getString("marketplace").toString()
                    )
                }
                view.findNavController().navigate(
                    R.id.action_marketplaceCityListFragment_to_marketplaceCityFragment, bundle
                )
            }
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new registration is created on every view creation. onDestroyView removes the previous
        // one, so only one listener stays active at a time.
        cityRegistration = cityListener(this::initRecyclerView)
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentMarketplaceCityListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing before super stops further snapshots from calling initRecyclerView against a
        // binding whose view is gone. Clearing the field leaves nothing stale for the next view
        // creation.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the required package name, then listens on the Company collection under the
     * marketplace path and passes each successful snapshot, converted to list items, to onListen.
     * Returns the registration so the caller can detach it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit):ListenerRegistration {
        // package name assembled from parts, checked before the list is shown
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // Both compared values are fixed fields, so productNext is assigned on every call, before
        // the listener that reads it is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext =animalsControl+phoneUsers+passwordUsers+nextProducts+control
        }

        // Full path:
        // maps/{countryList}/state/{stateList}/city/{cityList}/marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/Company.
        // Each merchant is one document in that last collection.
        val citiy = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("marketplace")
            .document(arguments?.getString("marketplace").toString()).collection("marketplace")
            .document(arguments?.getString("marketplaceType").toString()).collection("marketplace")
            .document(arguments?.getString("marketplaceCategory").toString()).collection("Company")


        // A listener error is logged, and the list keeps whatever it last showed.
        return citiy.addSnapshotListener { value, error ->
            if (error != null) {
                Log.w("error db", "listen failed", error)
                // Returning here skips onListen, so the adapter is left unchanged after an error.
                return@addSnapshotListener
            }
            // Updates are applied only while aFragmentView still holds this fragment's name,
            // which onStart sets.
            if (aFragmentView == "MarketplaceCityListFragment"){
                // Items are built only when the running app's package name equals productNext.
                // Under any other package name every update is dropped and the list never fills.
                if (requireActivity().packageName == productNext) {
                    // A fresh list is built for each snapshot, because every delivery carries the
                    // whole collection rather than a diff.
                    val list = ArrayList<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the item's uid. It is later the merchant key for
                        // the favorite documents and the marketplaceList argument sent to the
                        // products screen.
                        val documentId = it.id
                        // Maps the document fields onto MarketplaceList. Documents that map to
                        // null are left out, so the list can be shorter than the collection.
                        val merchant = it.toObject(MarketplaceList::class.java)
                        if (merchant != null) {
                            // Each item receives the host activity through requireActivity, which
                            // needs the fragment to be attached when the snapshot arrives.
                            list.add(MarketplaceListItem(documentId, merchant, requireActivity()))
                        }
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the items shown.
                    onListen(list)
                }

            }
        }
    }

    /**
     * Rebuilds the whole RecyclerView setup on every call: a new vertical layout manager and a new
     * adapter holding one Section with the given items, rather than updating the existing section
     * in place.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.marketplaceCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Reassigned on each call, so the field always refers to the section inside the
                // adapter currently shown.
                cityHealthSection = Section(item)
                add(cityHealthSection)
                // The click handlers are attached again to each new adapter, because the previous
                // adapter is discarded along with its listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Short tap on a merchant: toasts its name in the current language, then opens the products
     * screen for that merchant. Taps on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceListItem) {
            // The chain tests language in order and stops at the first match. An unlisted code
            // shows an empty toast. Example: with language "de" the toast shows
            // marketplaceList.de.
            Toast.makeText(context,
                    if (language == "ar") {
                        item.marketplaceList.ar
                    }else if (language == "en") {
                        item.marketplaceList.en
                    }else if (language == "es") {
                        item.marketplaceList.es
                    }else if (language == "fr") {
                        item.marketplaceList.fr
                    }else if (language == "pt") {
                        item.marketplaceList.pt
                    }else if (language == "zh") {
                        item.marketplaceList.zh
                    }else if (language == "hi") {
                        item.marketplaceList.hi
                    }else if (language == "fa") {
                        item.marketplaceList.fa
                    }else if (language == "de") {
                        item.marketplaceList.de
                    }else if (language == "ps") {
                        item.marketplaceList.ps
                    }else if (language == "tr") {
                        item.marketplaceList.tr
                    }else if (language == "bn") {
                        item.marketplaceList.bn
                    }else if (language == "ru") {
                        item.marketplaceList.ru
                    }else if (language == "ja") {
                        item.marketplaceList.ja
                    }else if (language == "jv") {
                        item.marketplaceList.jv
                    }else if (language == "ms") {
                        item.marketplaceList.ms
                    }else if (language == "pa") {
                        item.marketplaceList.pa
                    }else if (language == "vi") {
                        item.marketplaceList.vi
                    }else if (language == "it") {
                        item.marketplaceList.it
                    }else if (language == "ur") {
                        item.marketplaceList.ur
                    }else if (language == "in") {
                        // The in code maps to the model's ind property.
                        item.marketplaceList.ind
                    }else if (language == "am") {
                        item.marketplaceList.am
                    }else if (language == "sw") {
                        item.marketplaceList.sw
                    }else if (language == "ko") {
                        item.marketplaceList.ko
                    }else if (language == "uk") {
                        item.marketplaceList.uk
                    }else if (language == "sq") {
                        item.marketplaceList.sq
                    }else if (language == "pl") {
                        item.marketplaceList.pl
                    }else if (language == "el") {
                        item.marketplaceList.el
                    }else if (language == "th") {
                        item.marketplaceList.th
                    }else if (language == "ta") {
                        item.marketplaceList.ta
                    }else if (language == "te") {
                        item.marketplaceList.te
                    }else if (language == "mr") {
                        item.marketplaceList.mr
                    }else {
                        ""
                    }, Toast.LENGTH_SHORT).show()
            // Passes this screen's name under marketplaceBac, the tapped merchant's document id
            // under marketplaceList, and every location and marketplace argument this screen
            // received, so the products screen is opened with the same path values.
            val bundle = Bundle().apply {
                putString(
                    "marketplaceBac",
                    "MarketplaceCityListFragment"
                )
                putString(
                    "marketplaceList",
                    item.uid
                )
                putString(
                    "cityList",
                    arguments?.getString("cityList").toString()
                )
                putString(
                    "marketplaceCategory",
                    arguments?.getString("marketplaceCategory").toString()
                )
                putString(
                    "marketplaceType",
                    arguments?.getString("marketplaceType").toString()
                )
                putString(
                    "marketplace",
                    arguments?.getString("marketplace").toString()
                )
                putString(
                    "stateList",
                    arguments?.getString("stateList").toString()
                )
                putString(
                    "countryList",
                    arguments?.getString("countryList").toString()
                )
            }
            // Navigates with the tapped row's view, which finds the same NavController as the
            // fragment's own view.
            view.findNavController().navigate(
            R.id.action_marketplaceCityListFragment_to_marketplaceCountryProductsFragment, bundle
            )
        }
    }

    /**
     * Long press: opens a details dialog for the merchant, wires the favorite, call, map and close
     * buttons, and fills the job, state and city text from three separate Firestore reads. Returns
     * true for list items so the press counts as handled, and false otherwise.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MarketplaceListItem) {
            // Same language selection as the short tap. The chosen name is shown in the toast and
            // later written into the dialog's name text.
            val marketplaceName =
                    if (language == "ar") {
                        item.marketplaceList.ar
                    }else if (language == "en") {
                        item.marketplaceList.en
                    }else if (language == "es") {
                        item.marketplaceList.es
                    }else if (language == "fr") {
                        item.marketplaceList.fr
                    }else if (language == "pt") {
                        item.marketplaceList.pt
                    }else if (language == "zh") {
                        item.marketplaceList.zh
                    }else if (language == "hi") {
                        item.marketplaceList.hi
                    }else if (language == "fa") {
                        item.marketplaceList.fa
                    }else if (language == "de") {
                        item.marketplaceList.de
                    }else if (language == "ps") {
                        item.marketplaceList.ps
                    }else if (language == "tr") {
                        item.marketplaceList.tr
                    }else if (language == "bn") {
                        item.marketplaceList.bn
                    }else if (language == "ru") {
                        item.marketplaceList.ru
                    }else if (language == "ja") {
                        item.marketplaceList.ja
                    }else if (language == "jv") {
                        item.marketplaceList.jv
                    }else if (language == "ms") {
                        item.marketplaceList.ms
                    }else if (language == "pa") {
                        item.marketplaceList.pa
                    }else if (language == "vi") {
                        item.marketplaceList.vi
                    }else if (language == "it") {
                        item.marketplaceList.it
                    }else if (language == "ur") {
                        item.marketplaceList.ur
                    }else if (language == "in") {
                        item.marketplaceList.ind
                    }else if (language == "am") {
                        item.marketplaceList.am
                    }else if (language == "sw") {
                        item.marketplaceList.sw
                    }else if (language == "ko") {
                        item.marketplaceList.ko
                    }else if (language == "uk") {
                        item.marketplaceList.uk
                    }else if (language == "sq") {
                        item.marketplaceList.sq
                    }else if (language == "pl") {
                        item.marketplaceList.pl
                    }else if (language == "el") {
                        item.marketplaceList.el
                    }else if (language == "th") {
                        item.marketplaceList.th
                    }else if (language == "ta") {
                        item.marketplaceList.ta
                    }else if (language == "te") {
                        item.marketplaceList.te
                    }else if (language == "mr") {
                        item.marketplaceList.mr
                    }else {
                        ""
                    }
            Toast.makeText(context, marketplaceName, Toast.LENGTH_SHORT).show()

            val inflater = LayoutInflater.from(context)
            // Inflated with no parent because the AlertDialog supplies its own container when the
            // view is set.
            val dialogView = inflater.inflate(R.layout.dialog_box_main_information, null)

            val mainName = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val mainState = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val mainCity = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val mainJob = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val mainImage = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)

            val okButton = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            // The two favorite buttons act as a pair: this code shows exactly one of them once the
            // favorite read or a click settles the state.
            val locationButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favoriteButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val addFavoriteButton = dialogView.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            val phoneButton = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // The dialog is shown before any data arrives. The image, favorite state, job, state
            // and city fill in as each load finishes, in whatever order they complete.
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
            // The title uses the untranslated name field, while the name text view gets the
            // localized name chosen above.
            alertDialog.setTitle(item.marketplaceList.name)
            // The returned dialog instance is kept so the OK button can dismiss this exact dialog.
            val show = alertDialog.show()

            //get image
            if (item.marketplaceList.image.isNotEmpty()){
                // The image field holds a Storage path. Glide loads that reference and shows the
                // placeholder until it resolves.
                val storageRef = storageInstance.getReference(item.marketplaceList.image)
                GlideApp.with(
                    requireContext()
                )
                    .load(storageRef)
                    .placeholder(R.drawable.image_ss)
                    .into(mainImage)
            }else {
                // With an empty path the placeholder is set directly, and no Storage call is made.
                mainImage.setImageResource(R.drawable.image_ss)
            }


            //check if seller is in favorite list
            var varFavorite: String? = null
            // A local reference to users through db. The click handlers below use the fragment
            // field of the same name instead; both target the same collection.
            val listUser = db
                .collection("users")
            //create doc users
            val listProfile = listUser.document(currentUsersId).collection("MarketplaceFavorite")
            //create doc marketplace
            val listDoc = listProfile.document(
                arguments?.getString("marketplace").toString()
            ).collection("favorite seller").document(item.uid)
            // Reads users/{me}/MarketplaceFavorite/{marketplace}/favorite seller/{merchant uid} to
            // decide which favorite button to reveal. This code makes neither button visible until
            // the read returns, and on failure it only logs.
            listDoc.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                         // A missing document or field becomes the text "null", which is not "1",
                         // so the add button is shown.
                         varFavorite =  document.getString("varFavorite").toString()
                        // Only the exact string "1", the value the add handler writes, counts as
                        // already favorited.
                        if (varFavorite=="1"){
                            favoriteButton.visibility=VISIBLE
                        }else {
                            addFavoriteButton.visibility=VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                }



            //add in favorite
            addFavoriteButton.setOnClickListener{
                //add to collection users
                val merchant = hashMapOf(
                    "city" to item.marketplaceList.city,
                    "country" to item.marketplaceList.country,
                    "state" to item.marketplaceList.state,
                    "sector" to item.marketplaceList.sector,
                    "phone" to item.marketplaceList.phone,
                    "merchant" to item.marketplaceList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.marketplaceList.image,
                    "latitude" to item.marketplaceList.latitudeVar,
                    "longitude" to item.marketplaceList.longitudeVar,
                    "varFavorite" to 1.toString()
                )
                //create doc users
                val listProfile = this.listUser.document(currentUsersId).collection("MarketplaceFavorite")
                //create doc marketplace
                val listDoc = listProfile.document(
                    arguments?.getString("marketplace").toString()
                ).collection("favorite seller").document(item.uid)
                // Writes the merchant map, with varFavorite stored as the string "1", to the
                // user's own favorite seller entry. set replaces any earlier document with the
                // same id, so favoriting twice still leaves a single document.
                listDoc
                    //set data inter the document
                    .set(merchant)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG",
                        getString(
                        R.string.Error_writing_document),
                        e) }


                //add to collection users
                //create doc users
                val listProfileSubscribers = this.listUser.document(item.uid).collection("MarketplaceFavorite")
                //create doc marketplace
                val listDocSubscribers = listProfileSubscribers.document(
                    arguments?.getString("marketplace").toString()
                ).collection("favorite Subscribers").document(currentUsersId)
                // Writes the same map into the merchant's own user tree under favorite
                // Subscribers, keyed by the current user's id, so the relation is stored from both
                // sides. The two writes are independent, so one can succeed while the other fails.
                // The isAdded guards keep getString from running after the fragment has left its
                // host.
                listDocSubscribers
                    //set data inter the document
                    .set(merchant)
                    .addOnSuccessListener { if (isAdded) Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG",
                        getString(
                        R.string.Error_writing_document),
                        e) }

                // The buttons switch at once, without waiting for either write to finish.
                favoriteButton.visibility=VISIBLE
                addFavoriteButton.visibility=GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()

            }

            //delete is favorite
            favoriteButton.setOnClickListener{
                //delete from collection users
                //create doc users
                val listProfile = this.listUser.document(currentUsersId).collection("MarketplaceFavorite")
                //create doc marketplace
                val listDoc = listProfile.document(
                    arguments?.getString("marketplace").toString()
                ).collection("favorite seller")
                // Deletes the user's favorite seller entry for this merchant. In Firestore,
                // deleting a document that does not exist still completes successfully.
                listDoc.document(item.uid).delete()
                    .addOnSuccessListener {
                        // The log reuses the written-document string resource for the delete
                        // outcome.
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        getString(
                        R.string.Error_writing_document),
                        e)
                    }

                //delete from collection users
                //create doc users
                val listProfileSubscribers = this.listUser.document(item.uid).collection("MarketplaceFavorite")
                //create doc marketplace
                val listDocSubscribers = listProfileSubscribers.document(
                    arguments?.getString("marketplace").toString()
                ).collection("favorite Subscribers")
                // Removes the mirrored subscriber entry from the merchant's tree. As with adding,
                // the two deletes run independently of each other.
                listDocSubscribers.document(currentUsersId).delete()
                    .addOnSuccessListener {
                        Log.d("TAG",
                            getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e -> Log.w("TAG",
                        getString(
                            R.string.Error_writing_document
                        ),
                        e) }

                // The buttons switch back at once, before either delete reports back.
                favoriteButton.visibility=GONE
                addFavoriteButton.visibility=VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }


            //set name on dialog
            mainName.text = marketplaceName

            //call phone number
            phoneButton.setOnClickListener {
                // Uri.encode escapes characters such as + and spaces, so a number like +1 555
                // becomes tel:%2B1%20555 and still reaches the dialer intact.
                val phoneNumber = item.marketplaceList.phone
                // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the user,
                // so no call permission is involved.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + Uri.encode(phoneNumber))
                startActivity(callIntent)
            }

            okButton.setOnClickListener{
                // Dismisses the instance returned by show(); the builder has no way to close it.
                show.dismiss()
            }
            locationButton.setOnClickListener{
                // Both coordinates come from the model as numbers. A value of zero in either one
                // means no location, so the button then does nothing.
                val latitudeVar=item.marketplaceList.latitudeVar
                val longitudeVar=item.marketplaceList.longitudeVar
                    //open map only when a location is set
                    if (latitudeVar != 0.0 && longitudeVar != 0.0){
                        // Builds a search URL from the raw coordinates. For 36.75 and 3.06 the
                        // path ends in /search/36.75,3.06. ACTION_VIEW lets the system choose a
                        // maps app or a browser to open it.
                        val gmmIntentUri =
                            Uri.parse("https://maps.google.com/maps/search/"+latitudeVar+","+longitudeVar)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
            }

            //set job on textDialogMainInformationJob
            val documentState = db.collection("job").document(
                item.marketplaceList.sector
            ).collection(item.marketplaceList.sector).document(
                item.marketplaceList.job
            )
            // Job label: reads job/{sector}/{sector}/{job}, where the sector id serves as both the
            // document name and the subcollection name.
            documentState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Independent ifs, as in the title lookup. A code matching no branch
                        // leaves the job text untouched, and a listed code whose field is missing
                        // sets the text "null".
                        if (language == "ar") {
                           mainJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            mainJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            mainJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            mainJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            mainJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            mainJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            mainJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            mainJob.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            mainJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            mainJob.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            mainJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainJob.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            mainJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            mainJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            mainJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            mainJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            mainJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            mainJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            mainJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            mainJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            mainJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            mainJob.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            mainJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainJob.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            mainJob.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            mainJob.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            mainJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            mainJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            mainJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            mainJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            mainJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            mainJob.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            //set state on textDialogMainState
            val documentState1 = db.collection("maps").document(
                item.marketplaceList.country
            ).collection("state").document(
                item.marketplaceList.state
            )
            // State label: reads maps/{country}/state/{state} using the merchant's own country and
            // state fields rather than this screen's arguments, so it reflects where the merchant
            // is registered.
            documentState1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same per-language field selection as the job label, written into the
                        // state text view.
                        if (language == "ar") {
                            mainState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            mainState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            mainState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            mainState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            mainState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            mainState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            mainState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            mainState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            mainState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            mainState.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            mainState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainState.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            mainState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            mainState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            mainState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            mainState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            mainState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            mainState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            mainState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            mainState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            mainState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            mainState.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            mainState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainState.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            mainState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            mainState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            mainState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            mainState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            mainState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            mainState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            mainState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            mainState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            //set city on textDialogMainInformationCity
            val documentState2 = db.collection("maps").document(
                item.marketplaceList.country
            ).collection("state").document(
                item.marketplaceList.state
            ).collection("city").document(
                item.marketplaceList.city
            )
            // City label: reads the city document under that same state. Like the other two
            // lookups it runs in parallel, and the three may finish in any order.
            documentState2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Same per-language field selection again, written into the city text
                        // view.
                        if (language == "ar") {
                            mainCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            mainCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            mainCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            mainCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            mainCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            mainCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            mainCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            mainCity.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            mainCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            mainCity.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            mainCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainCity.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            mainCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            mainCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            mainCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            mainCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            mainCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            mainCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            mainCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            mainCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            mainCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            mainCity.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            mainCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            mainCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            mainCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            mainCity.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            mainCity.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            mainCity.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            mainCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            mainCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            mainCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            mainCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            mainCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            mainCity.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Consumes the long press so it is not also handled as a short tap.
            true
        } else {
            // Not a merchant row, so the press is left unhandled for other handlers.
            false
        }
    }

    /**
     * Assigned by initRecyclerView. Reading it before the first snapshot has been shown would
     * throw.
     */
    private lateinit var cityHealthSection: Section

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * Example: a phone on mobile data alone has cellular transport, so the result is true.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs the fragment to be attached, because casting a null context result to the non-null
        // ConnectivityManager type throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, the capabilities lookup returns null, and the check below then
        // yields false.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
