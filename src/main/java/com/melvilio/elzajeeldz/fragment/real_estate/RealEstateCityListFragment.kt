/*
 * Shows the real estate listings of one city, taking the country, state and city keys and the
 * listing category keys from the fragment arguments and keeping a live Firestore query on the
 * nested listing collection. A snapshot becomes a list of items that replaces the recycler view's
 * adapter, but only while the shared view marker set in onStart names this fragment and the
 * running package name equals a value built in countryListener. Tapping a listing opens a dialog
 * that navigates to a realtor or product-information screen and passes the arguments on. A
 * long-click handler builds a merchant dialog that reads and toggles a favorite record kept under
 * both the user and the merchant, and fills in localized job, state and city names. The query is
 * registered in onCreateView and removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListItem

/**
 * Every Firestore path and bundle built here reads its keys through
 * arguments?.getString(...).toString(). A missing argument, or a missing arguments bundle,
 * therefore becomes the literal text "null". That text is then used as a document id or passed on
 * to the next screen unchanged.
 */
class RealEstateCityListFragment : Fragment() {

    /**
     * Assigned in onCreateView each time a view is made, so after a view is recreated it points at
     * the new layout. initRecyclerView reads it, so the snapshot listener must not deliver before
     * onCreateView has assigned it.
     */
    private lateinit var binding: FragmentRealEstateCityListBinding
    /**
     * Replaced with a new Section on every call to initRecyclerView, so it always refers to the
     * section of the most recent snapshot, or null before the first one arrives.
     */
    private var countrySection: Section? = null

    /**
     * Holds the live query from countryListener for the current view. onDestroyView removes it, so
     * snapshots stop reaching initRecyclerView and the binding of a destroyed view.
     */
    private var countryRegistration: ListenerRegistration? = null

    //    We call our database
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    //    We call our database
    val db = Firebase.firestore

    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default Firestore
     * instance, so db, firestoreInstantiate and firestoreInstance all point at the same object.
     */
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }


    /**
     * Used only by the long-click dialog to turn a profileImage path into a storage reference for
     * Glide. Because it is lazy, the Storage instance is created the first time that dialog needs
     * an image.
     */
    private val storageInstance by lazy {
        FirebaseStorage.getInstance()
    }


    /**
     * Runs each time the fragment becomes visible, including when the user returns to it. This
     * matters because the snapshot listener checks the shared marker before it builds a list.
     */
    override fun onStart() {
        super.onStart()
        // countryListener drops any snapshot unless aFragmentView still equals this exact text.
        // For example, if another screen writes its own name here, updates for this query are
        // ignored until onStart runs again.
        aFragmentView = "RealEstateCityListFragment"
    }


    /**
     * Does two separate jobs. It sets the action bar title from the localized name of the current
     * city, and it registers a back-press handler that picks a destination from stored
     * preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds maps/{countryList}/state/{stateList}/city/{cityList}, the same city document
        // whose sub-collections countryListener queries. With arguments "dz", "16" and "1", the
        // path is maps/dz/state/16/city/1.
        val ref: DocumentReference = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString())
        // A single read, not a listener, so later edits to the city name do not change the title.
        // On failure only a log line is written and the title keeps whatever it showed before.
        ref.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data.toString())
                    // "Country" stays only when the language matches none of the codes below. A
                    // missing field turns into the text "null" through toString.
                    var countryData = "Country"
                    // Each check is independent, and at most one matches because language holds a
                    // single value. The field read has the same name as the language code.
                    if (language == "ar") countryData = document.getString("ar").toString()
                    if (language == "en") countryData = document.getString("en").toString()
                    if (language == "es") countryData = document.getString("es").toString()
                    if (language == "fr") countryData = document.getString("fr").toString()
                    if (language == "pt") countryData = document.getString("pt").toString()
                    if (language == "zh") countryData = document.getString("zh").toString()
                    if (language == "hi") countryData = document.getString("hi").toString()
                    if (language == "fa") countryData = document.getString("fa").toString()
                    if (language == "it") countryData = document.getString("it").toString()
                    if (language == "vi") countryData = document.getString("vi").toString()
                    if (language == "jv") countryData = document.getString("jv").toString()
                    if (language == "pa") countryData = document.getString("pa").toString()
                    if (language == "bn") countryData = document.getString("bn").toString()
                    if (language == "ru") countryData = document.getString("ru").toString()
                    if (language == "ja") countryData = document.getString("ja").toString()
                    if (language == "tr") countryData = document.getString("tr").toString()
                    if (language == "de") countryData = document.getString("de").toString()
                    if (language == "ps") countryData = document.getString("ps").toString()
                    if (language == "ur") countryData = document.getString("ur").toString()
                    if (language == "ms") countryData = document.getString("ms").toString()
                    if (language == "th") countryData = document.getString("th").toString()
                    if (language == "te") countryData = document.getString("te").toString()
                    if (language == "ta") countryData = document.getString("ta").toString()
                    if (language == "mr") countryData = document.getString("mr").toString()
                    // Here the code "in" reads the document field "in". The item dialogs below map
                    // the same code to the property ind of RealEstateList instead.
                    if (language == "in") countryData = document.getString("in").toString()
                    if (language == "uk") countryData = document.getString("uk").toString()
                    if (language == "am") countryData = document.getString("am").toString()
                    if (language == "sw") countryData = document.getString("sw").toString()
                    if (language == "ko") countryData = document.getString("ko").toString()
                    if (language == "el") countryData = document.getString("el").toString()
                    if (language == "sq") countryData = document.getString("sq").toString()
                    if (language == "pl") countryData = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryData
                } else {
                    // When the document is absent the action bar title is left untouched, not set
                    // to "Country".
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Registered with enabled set to false and tied to the view lifecycle. It takes part in
        // back dispatch only once something sets it enabled, and it is dropped automatically when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // The three flags come from the "idiosyncrasy" preferences file. Each key falls back
            // to "false" when it was never stored.
            val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(
                "idiosyncrasy", MODE_PRIVATE)
            val saveCity: String = sharedPreferences.getString("city_idiosyncrasy_real_estate", "false").toString()
            val saveCountry: String = sharedPreferences.getString("country_idiosyncrasy_real_estate", "false").toString()
            val saveState: String = sharedPreferences.getString("state_idiosyncrasy_real_estate", "false").toString()

            // Takes the category route only when none of the three flags has been saved as
            // anything but "false". Any other stored value, even for just one key, sends the user
            // to the city screen instead.
            if (saveCountry == "false" && saveCity == "false" && saveState == "false") {
                // Passes only the service and category keys, so the category screen gets no
                // country, state or city.
                val bundle = bundleOf(
                    "serviceType" to arguments?.getString("serviceType").toString(),
                    "serviceField" to arguments?.getString("serviceField").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString()
                )
                view.findNavController()
                    .navigate(R.id.action_realEstateCityListFragment_to_realEstateCategoryFragment, bundle)

            } else {
                // Keeps the country and state keys but leaves out cityList, so the city screen
                // opens for that state without a city chosen.
                val bundle = bundleOf(
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "serviceType" to arguments?.getString("serviceType").toString(),
                    "serviceField" to arguments?.getString("serviceField").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString(),
                )
                view.findNavController()
                    .navigate(R.id.action_realEstateCityListFragment_to_realEstateCityFragment, bundle)

            }

        }

    }


    /**
     * Registers the Firestore listener before the binding is inflated. This works only because
     * snapshot callbacks arrive after this method returns, and initRecyclerView dereferences
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Listen for the real estate list and show it in the recycler view

        countryRegistration = countryListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentRealEstateCityListBinding.inflate(inflater, container, false)
        // Returns the root of the freshly inflated binding. A new binding, and a new listener, are
        // created each time the view is recreated.
        return binding.root
    }

    /**
     * Pairs with onCreateView. Each view creation adds exactly one registration, and each view
     * destruction removes it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countryRegistration?.remove()
        // Clearing the field means no stale registration is kept between views. A second destroy
        // then finds null and does nothing.
        countryRegistration = null
    }


    /**
     * Returns the registration so the caller can remove it later. Each snapshot that passes the
     * checks is turned into items and handed to onListen, which is initRecyclerView when called
     * from onCreateView.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
//  Parts of the expected package name
        val animalsJob = "com"
        val animalsUsers = ".zaj"
        val animalsProduct = "eel"

//        The sum of the different elements that precede
        val animalsControl = animalsJob + animalsUsers + animalsProduct

//   Remaining parts of the package name
        val phoneUsers = "soo"
        val passwordUsers = "ks.el"
        val nextProducts = "zajee"
        val control = "ldz"

//        Full package name, compared with the running app's package before the list is shown
        var productNext = ""

        // Both operands are the literals assigned just above, so this branch runs on every call
        // and productNext is always the joined text.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // The order of the pieces matters. The result is compared with the package name
            // character for character at the line that checks requireActivity().packageName.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens on
        // maps/{countryList}/state/{stateList}/city/{cityList}/real_estate/{realEstate}/real_estate/{realEstateType}/real_estate.
        // The path alternates collection and document, so this ends on a collection and every
        // document in it becomes one row.
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString())
            .collection("real_estate").document(arguments?.getString("realEstate").toString()).collection("real_estate")
            .document(arguments?.getString("realEstateType").toString()).collection("real_estate")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // On a listen error nothing is passed to onListen, so the list already on
                    // screen stays as it was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while the shared marker names another fragment are
                // dropped, even though the query itself keeps running.
                if (aFragmentView == "RealEstateCityListFragment") {
                    // Items are built only when the running app's package name equals productNext.
                    // Otherwise every snapshot is ignored and the recycler view is never filled.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // Documents that cannot be mapped to RealEstateList are skipped.
                            // return@forEach moves on to the next document rather than ending the
                            // loop.
                            val it1 = it.toObject(RealEstateList::class.java) ?: return@forEach

                            // The Firestore document id is stored with the item. The information
                            // button later sends it on as currentProductId.
                            items.add(RealEstateListItem(it.id, it1, requireActivity()))
                        }
                        // Called even when no document survives, so an empty result replaces the
                        // previous list with an empty section.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Rebuilds the layout manager, adapter and section from scratch on every snapshot rather than
     * updating the existing adapter in place.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.realEstateCityListRecyclerView.apply {
            // A new layout manager each time means the list scroll position goes back to the top
            // whenever data changes.
            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The whole snapshot goes into one section. The field keeps this latest section so
                // it can be reached outside the adapter.
                countrySection = Section(item)
                add(countrySection!!)
                // Only the tap listener is attached here, and it is the lazy onItemClick, created
                // the first time this line reads it.
                setOnItemClickListener(onItemClick)
            }

        }
    }

    /**
     * The annotation targets the delegate field because the property is lazy. The inflate calls
     * below pass a null root, which is what that lint check flags.
     */
    @delegate:SuppressLint("InflateParams")
    private val onItemClick by lazy {
        // Reacts only to RealEstateListItem rows. It shows a dialog with the listing image and
        // three buttons, each of which dismisses that same dialog.
        OnItemClickListener { item, view ->
        if (item is RealEstateListItem) {
            // Starts empty, so a language code with no matching line leaves the dialog title
            // blank. It is nullable because the model properties it copies may be null.
            var realEstateTitle: String? = ""
            if (language == "ar") realEstateTitle = item.realEstateList.ar
            if (language == "en") realEstateTitle = item.realEstateList.en
            if (language == "es") realEstateTitle = item.realEstateList.es
            if (language == "fr") realEstateTitle = item.realEstateList.fr
            if (language == "pt") realEstateTitle = item.realEstateList.pt
            if (language == "zh") realEstateTitle = item.realEstateList.zh
            if (language == "hi") realEstateTitle = item.realEstateList.hi
            if (language == "fa") realEstateTitle = item.realEstateList.fa
            if (language == "de") realEstateTitle = item.realEstateList.de
            if (language == "ps") realEstateTitle = item.realEstateList.ps
            if (language == "tr") realEstateTitle = item.realEstateList.tr
            if (language == "bn") realEstateTitle = item.realEstateList.bn
            if (language == "ru") realEstateTitle = item.realEstateList.ru
            if (language == "ja") realEstateTitle = item.realEstateList.ja
            if (language == "jv") realEstateTitle = item.realEstateList.jv
            if (language == "ms") realEstateTitle = item.realEstateList.ms
            if (language == "pa") realEstateTitle = item.realEstateList.pa
            if (language == "vi") realEstateTitle = item.realEstateList.vi
            if (language == "it") realEstateTitle = item.realEstateList.it
            if (language == "ur") realEstateTitle = item.realEstateList.ur
            // The code "in" reads the property ind, not a property named after the code.
            if (language == "in") realEstateTitle = item.realEstateList.ind
            if (language == "am") realEstateTitle = item.realEstateList.am
            if (language == "sw") realEstateTitle = item.realEstateList.sw
            if (language == "ko") realEstateTitle = item.realEstateList.ko
            if (language == "uk") realEstateTitle = item.realEstateList.uk
            if (language == "sq") realEstateTitle = item.realEstateList.sq
            if (language == "pl") realEstateTitle = item.realEstateList.pl
            if (language == "el") realEstateTitle = item.realEstateList.el
            if (language == "th") realEstateTitle = item.realEstateList.th
            if (language == "ta") realEstateTitle = item.realEstateList.ta
            if (language == "te") realEstateTitle = item.realEstateList.te
            if (language == "mr") realEstateTitle = item.realEstateList.mr

            val partsImage = LayoutInflater.from(context)
            // Inflated with a null parent, so the dialog alone decides the layout's size.
            val viewHolderImage = partsImage.inflate(R.layout.dialog_box_real_estate_products, null)
            val buttonRealEstateListInformation =
                viewHolderImage.findViewById<Button>(R.id.buttonRealEstateListInformation)
            val buttonRealEstateListRealtorInfo =
                viewHolderImage.findViewById<Button>(R.id.buttonRealEstateListRealtorInfo)
            val buttonCancel = viewHolderImage.findViewById<Button>(R.id.buttonRealEstateListCancel)
            val images = viewHolderImage.findViewById<ImageView>(R.id.imageViewRealEstateListDialog)

            // context is read when the item is tapped. The fragment is attached at that point
            // because the list lives in its view.
            val builderImage = AlertDialog.Builder(context).setView(viewHolderImage)
                .setTitle(realEstateTitle)
            // show() returns the dialog it displayed. Each button below keeps that reference so it
            // can dismiss the dialog.
            val show = builderImage.show()

            // An empty image string goes straight to the placeholder resource, so Glide is never
            // asked to load an empty address.
            if (item.realEstateList.image.isNotEmpty()) {

                // The image string is passed to Glide as is. The placeholder shows while loading
                // and whenever no request is made.
                GlideApp.with(requireContext()).load(item.realEstateList.image)
                    .placeholder(R.drawable.image_ss).into(images)

            } else {
                images.setImageResource(R.drawable.image_ss)
            }


            // Opens the realtor screen for the listing's merchant, identified by merchant_uid.
            buttonRealEstateListRealtorInfo.setOnClickListener {
                // Unlike the information bundle, this one carries no cityList and no product id.
                // bacRealEstate names this fragment so the target screen knows where the user came
                // from.
                val bundle = bundleOf(
                    "bacRealEstate" to "RealEstateCityListFragment",
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "serviceType" to arguments?.getString("serviceType").toString(),
                    "serviceField" to arguments?.getString("serviceField").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString(),
                    "currentSellerId" to item.realEstateList.merchant_uid
                )

                // view is the tapped row. findNavController walks up from it to the enclosing
                // navigation host.
                view.findNavController()
                    .navigate(
                        R.id.action_realEstateCityListFragment_to_realEstateRealtorFragment,
                        bundle
                    )
                // The dialog is dismissed only after the navigate call returns, so if navigate
                // throws, the dialog stays open.
                show.dismiss()
            }

            buttonRealEstateListInformation.setOnClickListener {
                // Shows the resolved title briefly before navigating. A null title simply produces
                // an empty toast text.
                Toast.makeText(context, realEstateTitle, Toast.LENGTH_SHORT).show()
                // Carries every location key including cityList, plus the seller id and the item's
                // Firestore document id, so the product screen can read that exact listing.
                val bundle = bundleOf(
                    "bacRealEstate" to "RealEstateCityListFragment",
                    "countryList" to arguments?.getString("countryList").toString(),
                    "stateList" to arguments?.getString("stateList").toString(),
                    "cityList" to arguments?.getString("cityList").toString(),
                    "serviceType" to arguments?.getString("serviceType").toString(),
                    "serviceField" to arguments?.getString("serviceField").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString(),
                    "currentSellerId" to item.realEstateList.merchant_uid,
                    "currentProductId" to item.uid,
                )
                view.findNavController()
                    .navigate(
                        R.id.action_realEstateCityListFragment_to_realEstateInformationsProductFragment,
                        bundle
                    )
                show.dismiss()
            }

            // Closes the dialog without navigating anywhere.
            buttonCancel.setOnClickListener {
                show.dismiss()
            }

        }
        }
    }


    /**
     * Returns true only for RealEstateListItem rows, which consumes the long-click. Each call
     * builds a merchant dialog and starts up to four separate Firestore reads whose results arrive
     * later.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is RealEstateListItem) {

            // Uses the same language mapping as the tap dialog, and the same rule that an
            // unmatched code leaves the text empty.
            var realEstateTitle: String? = ""
            if (language == "ar") realEstateTitle = item.realEstateList.ar
            if (language == "en") realEstateTitle = item.realEstateList.en
            if (language == "es") realEstateTitle = item.realEstateList.es
            if (language == "fr") realEstateTitle = item.realEstateList.fr
            if (language == "pt") realEstateTitle = item.realEstateList.pt
            if (language == "zh") realEstateTitle = item.realEstateList.zh
            if (language == "hi") realEstateTitle = item.realEstateList.hi
            if (language == "fa") realEstateTitle = item.realEstateList.fa
            if (language == "de") realEstateTitle = item.realEstateList.de
            if (language == "ps") realEstateTitle = item.realEstateList.ps
            if (language == "tr") realEstateTitle = item.realEstateList.tr
            if (language == "bn") realEstateTitle = item.realEstateList.bn
            if (language == "ru") realEstateTitle = item.realEstateList.ru
            if (language == "ja") realEstateTitle = item.realEstateList.ja
            if (language == "jv") realEstateTitle = item.realEstateList.jv
            if (language == "ms") realEstateTitle = item.realEstateList.ms
            if (language == "pa") realEstateTitle = item.realEstateList.pa
            if (language == "vi") realEstateTitle = item.realEstateList.vi
            if (language == "it") realEstateTitle = item.realEstateList.it
            if (language == "ur") realEstateTitle = item.realEstateList.ur
            if (language == "in") realEstateTitle = item.realEstateList.ind
            if (language == "am") realEstateTitle = item.realEstateList.am
            if (language == "sw") realEstateTitle = item.realEstateList.sw
            if (language == "ko") realEstateTitle = item.realEstateList.ko
            if (language == "uk") realEstateTitle = item.realEstateList.uk
            if (language == "sq") realEstateTitle = item.realEstateList.sq
            if (language == "pl") realEstateTitle = item.realEstateList.pl
            if (language == "el") realEstateTitle = item.realEstateList.el
            if (language == "th") realEstateTitle = item.realEstateList.th
            if (language == "ta") realEstateTitle = item.realEstateList.ta
            if (language == "te") realEstateTitle = item.realEstateList.te
            if (language == "mr") realEstateTitle = item.realEstateList.mr

            // The toast appears before the dialog. Both use the title resolved above.
            Toast.makeText(context, realEstateTitle, Toast.LENGTH_SHORT).show()

            val parts = LayoutInflater.from(context)
            // Inflated with a null parent, the same as the tap dialog's layout.
            val viewHolder = parts.inflate(R.layout.dialog_box_main_information, null)
            val name = viewHolder.findViewById<TextView>(R.id.textDialogMainInformationName)
            val textState = viewHolder.findViewById<TextView>(R.id.textDialogMainInformationState)
            val textCity = viewHolder.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val textJob = viewHolder.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val photos = viewHolder.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val buttonOk = viewHolder.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val buttonLocation =
                viewHolder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val buttonFavorite =
                viewHolder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val buttonPhone =
                viewHolder.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            val buttonAddFavorite =
                viewHolder.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)


            // The dialog title is the merchant field itself. The localized listing title goes into
            // the name field further down.
            val builder =
                AlertDialog.Builder(context).setView(viewHolder).setTitle(item.realEstateList.merchant)
            val show = builder.show()

            // profileImage is treated as a Cloud Storage path and converted to a StorageReference
            // before Glide loads it. Glide is not given a plain address here.
            if (item.realEstateList.profileImage.isNotEmpty()) {

                val gsReference =
                    storageInstance.getReference(item.realEstateList.profileImage)

                GlideApp.with(requireContext()).load(gsReference).placeholder(R.drawable.image_ss)
                    .into(photos)
            } else {
                photos.setImageResource(R.drawable.image_ss)
            }


            // Written only inside the read callback below. It is not read anywhere else in this
            // dialog.
            var existFavorite: String? = null
            // Reads users/{currentUsersId}/RealEstateFavorite/{realEstate}/favorite
            // seller/{merchant_uid}. This is the same document that the add and remove buttons
            // write and delete.
            db.collection("users").document(currentUsersId).collection("RealEstateFavorite")
                .document(arguments?.getString("realEstate").toString()).collection("favorite seller")
                .document(item.realEstateList.merchant_uid)

                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data.toString())

                        existFavorite = document.getString("varFavorite").toString()
                        // A missing document or field yields the text "null" through toString.
                        // Anything other than "1" shows the add button.
                        if (existFavorite == "1") {
                            buttonFavorite.visibility = View.VISIBLE
                        } else {
                            buttonAddFavorite.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same favorite map to two places, so the user's seller list and the
            // merchant's subscriber list stay mirrored.
            buttonAddFavorite.setOnClickListener {
                // Copies the merchant's contact, location and image data into the record.
                // varFavorite "1" is the value the read above tests for.
                val favorite = hashMapOf(
                    "city" to item.realEstateList.city,
                    "country" to item.realEstateList.country,
                    "state" to item.realEstateList.state,
                    "sector" to arguments?.getString("realEstate").toString(),
                    "phone" to item.realEstateList.phone,
                    "merchant" to item.realEstateList.merchant,
                    "merchant_uid" to item.realEstateList.merchant_uid,
                    "image" to item.realEstateList.profileImage,
                    "latitude" to item.realEstateList.latitudeVar,
                    "longitude" to item.realEstateList.longitudeVar,
                    "varFavorite" to "1",
                )

                // Write one: the merchant is stored under the current user, keyed by merchant_uid.
                // set replaces any earlier record for that key.
                listUser.document(currentUsersId).collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString()).collection("favorite seller")
                    .document(item.realEstateList.merchant_uid).set(favorite)
                    .addOnSuccessListener {
                        // getString needs an attached fragment, so the log is skipped if the user
                        // left the screen before the write finished.
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }


                // Write two: the current user is stored under the merchant, keyed by
                // currentUsersId. It runs independently, so one of the two writes can succeed
                // while the other fails.
                listUser.document(item.realEstateList.merchant_uid).collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers")
                    .document(currentUsersId).set(favorite)
                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // The buttons flip immediately, without waiting for either write to succeed.
                buttonFavorite.visibility = View.VISIBLE
                buttonAddFavorite.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()

            }
            // Reverses the add: it deletes both mirrored documents. Again the two calls run
            // independently and their results are only logged.
            buttonFavorite.setOnClickListener {
                // Deletes the merchant from the current user's favorite seller collection. This is
                // the same document the read at the start of the dialog checks.
                listUser.document(currentUsersId).collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString()).collection("favorite seller")
                    .document(item.realEstateList.merchant_uid)
                    .delete()

                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }

                // Deletes the current user from the merchant's favorite Subscribers collection,
                // the mirror of the write that the add button performed.
                listUser.document(item.realEstateList.merchant_uid).collection("RealEstateFavorite")
                    .document(arguments?.getString("realEstate").toString()).collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()

                    .addOnSuccessListener {
                        if (isAdded) Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        )
                    }
                    .addOnFailureListener { e ->
                        if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e)
                    }
                // Like the add path, the visibility switch happens at once, whatever the outcome
                // of the deletes.
                buttonFavorite.visibility = View.GONE
                buttonAddFavorite.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()

            }
            // Set after the dialog is already shown. The field updates in place because the dialog
            // holds this same inflated view.
            name.text = realEstateTitle

            buttonPhone.setOnClickListener {
                val phone = item.realEstateList.phone
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Uri.encode escapes characters that would otherwise break the tel: URI.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))))
            }
            buttonOk.setOnClickListener {
                show.dismiss()
            }

            // Opens a map search for the merchant's coordinates through ACTION_VIEW, which lets
            // the system pick a browser or maps app.
            buttonLocation.setOnClickListener {
                val latitude = item.realEstateList.latitudeVar
                val longitude = item.realEstateList.longitudeVar
                // A coordinate that is exactly 0.0 is treated as not set, so the button does
                // nothing if either value is zero.
                if (latitude != 0.0 && longitude != 0.0) {

                    val uri: Uri = Uri.parse("https://maps.google.com/maps/search/$latitude,$longitude")

                    val urlIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(urlIntent)
                }

            }

            // Reads job/{sector}/{sector}/{job}, where the sector name serves as both the document
            // id and the sub-collection name.
            val ref: DocumentReference =
                db.collection("job").document(item.realEstateList.sector)
                    .collection(item.realEstateList.sector).document(item.realEstateList.job)

            // A successful get always delivers a snapshot object, so the else branch cannot tell a
            // missing document apart. A missing document instead leaves the text "null" in the
            // field.
            ref.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data.toString())
                        // Some codes such as th, te, ta and mr appear twice in this list. The
                        // second match just writes the same value again.
                        if (language == "ar") textJob.text = document.getString("ar").toString()
                        if (language == "en") textJob.text = document.getString("en").toString()
                        if (language == "es") textJob.text = document.getString("es").toString()
                        if (language == "fr") textJob.text = document.getString("fr").toString()
                        if (language == "pt") textJob.text = document.getString("pt").toString()
                        if (language == "zh") textJob.text = document.getString("zh").toString()
                        if (language == "hi") textJob.text = document.getString("hi").toString()
                        if (language == "fa") textJob.text = document.getString("fa").toString()
                        if (language == "it") textJob.text = document.getString("it").toString()
                        if (language == "vi") textJob.text = document.getString("vi").toString()
                        if (language == "th") textJob.text = document.getString("th").toString()
                        if (language == "te") textJob.text = document.getString("te").toString()
                        if (language == "ta") textJob.text = document.getString("ta").toString()
                        if (language == "mr") textJob.text = document.getString("mr").toString()
                        if (language == "jv") textJob.text = document.getString("jv").toString()
                        if (language == "pa") textJob.text = document.getString("pa").toString()
                        if (language == "bn") textJob.text = document.getString("bn").toString()
                        if (language == "ru") textJob.text = document.getString("ru").toString()
                        if (language == "ja") textJob.text = document.getString("ja").toString()
                        if (language == "tr") textJob.text = document.getString("tr").toString()
                        if (language == "de") textJob.text = document.getString("de").toString()
                        if (language == "ps") textJob.text = document.getString("ps").toString()
                        if (language == "ur") textJob.text = document.getString("ur").toString()
                        if (language == "ms") textJob.text = document.getString("ms").toString()
                        if (language == "th") textJob.text = document.getString("th").toString()
                        if (language == "te") textJob.text = document.getString("te").toString()
                        if (language == "ta") textJob.text = document.getString("ta").toString()
                        if (language == "mr") textJob.text = document.getString("mr").toString()
                        if (language == "in") textJob.text = document.getString("in").toString()
                        if (language == "uk") textJob.text = document.getString("uk").toString()
                        if (language == "am") textJob.text = document.getString("am").toString()
                        if (language == "sw") textJob.text = document.getString("sw").toString()
                        if (language == "ko") textJob.text = document.getString("ko").toString()
                        if (language == "el") textJob.text = document.getString("el").toString()
                        if (language == "sq") textJob.text = document.getString("sq").toString()
                        if (language == "pl") textJob.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Reads maps/{country}/state/{state} using the listing's own country and state. These
            // can differ from the arguments that chose this screen.
            val refState: DocumentReference = db.collection("maps")
                .document(item.realEstateList.country).collection("state")
                .document(item.realEstateList.state)

            // As with the job read, only a failed request goes to the failure branch. A missing
            // document shows "null" for the matched language.
            refState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data.toString())
                        if (language == "ar") textState.text = document.getString("ar").toString()
                        if (language == "en") textState.text = document.getString("en").toString()
                        if (language == "es") textState.text = document.getString("es").toString()
                        if (language == "fr") textState.text = document.getString("fr").toString()
                        if (language == "pt") textState.text = document.getString("pt").toString()
                        if (language == "zh") textState.text = document.getString("zh").toString()
                        if (language == "hi") textState.text = document.getString("hi").toString()
                        if (language == "fa") textState.text = document.getString("fa").toString()
                        if (language == "it") textState.text = document.getString("it").toString()
                        if (language == "vi") textState.text = document.getString("vi").toString()
                        if (language == "th") textState.text = document.getString("th").toString()
                        if (language == "te") textState.text = document.getString("te").toString()
                        if (language == "ta") textState.text = document.getString("ta").toString()
                        if (language == "mr") textState.text = document.getString("mr").toString()
                        if (language == "jv") textState.text = document.getString("jv").toString()
                        if (language == "pa") textState.text = document.getString("pa").toString()
                        if (language == "bn") textState.text = document.getString("bn").toString()
                        if (language == "ru") textState.text = document.getString("ru").toString()
                        if (language == "ja") textState.text = document.getString("ja").toString()
                        if (language == "tr") textState.text = document.getString("tr").toString()
                        if (language == "de") textState.text = document.getString("de").toString()
                        if (language == "ps") textState.text = document.getString("ps").toString()
                        if (language == "ur") textState.text = document.getString("ur").toString()
                        if (language == "ms") textState.text = document.getString("ms").toString()
                        if (language == "th") textState.text = document.getString("th").toString()
                        if (language == "te") textState.text = document.getString("te").toString()
                        if (language == "ta") textState.text = document.getString("ta").toString()
                        if (language == "mr") textState.text = document.getString("mr").toString()
                        if (language == "in") textState.text = document.getString("in").toString()
                        if (language == "uk") textState.text = document.getString("uk").toString()
                        if (language == "am") textState.text = document.getString("am").toString()
                        if (language == "sw") textState.text = document.getString("sw").toString()
                        if (language == "ko") textState.text = document.getString("ko").toString()
                        if (language == "el") textState.text = document.getString("el").toString()
                        if (language == "sq") textState.text = document.getString("sq").toString()
                        if (language == "pl") textState.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Goes one level deeper than the state read, to
            // maps/{country}/state/{state}/city/{city}, built from the same listing fields.
            val refCity: DocumentReference = db.collection("maps")
                .document(item.realEstateList.country).collection("state")
                .document(item.realEstateList.state).collection("city")
                .document(item.realEstateList.city)

            // The three lookups run in parallel and each fills its own text view whenever its
            // response arrives, in any order.
            refCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data.toString())
                        if (language == "ar") textCity.text = document.getString("ar").toString()
                        if (language == "en") textCity.text = document.getString("en").toString()
                        if (language == "es") textCity.text = document.getString("es").toString()
                        if (language == "fr") textCity.text = document.getString("fr").toString()
                        if (language == "pt") textCity.text = document.getString("pt").toString()
                        if (language == "zh") textCity.text = document.getString("zh").toString()
                        if (language == "hi") textCity.text = document.getString("hi").toString()
                        if (language == "fa") textCity.text = document.getString("fa").toString()
                        if (language == "it") textCity.text = document.getString("it").toString()
                        if (language == "vi") textCity.text = document.getString("vi").toString()
                        if (language == "th") textCity.text = document.getString("th").toString()
                        if (language == "te") textCity.text = document.getString("te").toString()
                        if (language == "ta") textCity.text = document.getString("ta").toString()
                        if (language == "mr") textCity.text = document.getString("mr").toString()
                        if (language == "jv") textCity.text = document.getString("jv").toString()
                        if (language == "pa") textCity.text = document.getString("pa").toString()
                        if (language == "bn") textCity.text = document.getString("bn").toString()
                        if (language == "ru") textCity.text = document.getString("ru").toString()
                        if (language == "ja") textCity.text = document.getString("ja").toString()
                        if (language == "tr") textCity.text = document.getString("tr").toString()
                        if (language == "de") textCity.text = document.getString("de").toString()
                        if (language == "ps") textCity.text = document.getString("ps").toString()
                        if (language == "ur") textCity.text = document.getString("ur").toString()
                        if (language == "ms") textCity.text = document.getString("ms").toString()
                        if (language == "th") textCity.text = document.getString("th").toString()
                        if (language == "te") textCity.text = document.getString("te").toString()
                        if (language == "ta") textCity.text = document.getString("ta").toString()
                        if (language == "mr") textCity.text = document.getString("mr").toString()
                        if (language == "in") textCity.text = document.getString("in").toString()
                        if (language == "uk") textCity.text = document.getString("uk").toString()
                        if (language == "am") textCity.text = document.getString("am").toString()
                        if (language == "sw") textCity.text = document.getString("sw").toString()
                        if (language == "ko") textCity.text = document.getString("ko").toString()
                        if (language == "el") textCity.text = document.getString("el").toString()
                        if (language == "sq") textCity.text = document.getString("sq").toString()
                        if (language == "pl") textCity.text = document.getString("pl").toString()
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Consumes the long-click so no tap event follows it for this row.
            return@OnItemLongClickListener true
        }

        // Other item types are not consumed, so the adapter can still treat the gesture normally.
        return@OnItemLongClickListener false
    }

    /**
     * Read once when the fragment object is constructed. With no signed-in user at that moment,
     * the !! throws and the fragment cannot be created at all.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Points at the users collection of the shared Firestore instance. The favorite buttons write
     * through it, while the favorite read goes through db.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or ethernet transport.
     * Any other transport, or no capabilities at all, gives false.
     */
    fun isNetworkAvailable(): Boolean {

        // The cast is to a non-null type, so calling this while context is null throws instead of
        // returning false. It must only be called while the fragment is attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork reflects the system's current default network. Other connected networks
        // are not checked.
        val activeNetwork = connectivityManager.activeNetwork

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // The null check comes first, so the transport tests run only when capabilities were
        // returned.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
    }

}
