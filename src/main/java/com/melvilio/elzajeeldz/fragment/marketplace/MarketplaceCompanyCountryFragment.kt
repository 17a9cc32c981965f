/*
 * Shows the companies filed under one marketplace category for one country, read live from
 * Firestore, and lets the user open a company's listing or inspect it in a details dialog.
 * onCreateView starts a snapshot listener through cityListener, whose results go to
 * initRecyclerView; that method rebuilds the list and attaches the click and long-click handlers,
 * and onDestroyView removes the listener again. onViewCreated separately loads the country
 * document to set a localized action-bar title and installs a back handler. The arguments
 * countryList, marketplace, marketplaceType, marketplaceCategory and stateList form the Firestore
 * path and are forwarded unchanged in every navigation bundle. The long-click dialog reads and
 * writes favourite records under the signed-in user's document.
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCompanyCountryBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyItem
import com.melvilio.elzajeeldz.setAFragmentView

@Suppress("PrivatePropertyName", "RedundantSemicolon")
class MarketplaceCompanyCountryFragment : Fragment() {
    /**
     * Assigned in onCreateView. initRecyclerView reads it, so it must be inflated before the first
     * snapshot result reaches that method; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMarketplaceCompanyCountryBinding
    /**
     * Holds the Company-collection listener from onCreateView until onDestroyView removes it.
     * While it stays registered, every accepted snapshot rebuilds the whole list.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Built in cityListener from the first three name pieces and then used as the prefix of
     * productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Read inside the snapshot lambda and compared with the activity's package name. The
     * assignment in cityListener therefore has to stay ahead of addSnapshotListener, or the first
     * snapshot would read it uninitialized.
     */
    private lateinit var productNext: String
    /**
     * Both this and firestoreInstance hold the default app's Firestore instance, so reads through
     * either see the same data.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Created on first use, which is the listUser initializer below; it resolves to the same
     * default instance as db.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Created on first use, so Storage is only touched when a long-pressed company has a non-empty
     * image path to load.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Read once, when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, so this screen must only be created after sign-in. Every
     * favourite path in the long-click dialog is keyed by this id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of every favourite write and delete in the long-click dialog. A company's document id
     * is also used as a document id in this collection, so the merchant side of a favourite lands
     * under users/{company uid}.
     */
    private val listUser = firestoreInstance.collection("users")

    // Pieces of the expected package name
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * cityListener joins these in declaration order. animalsJob, animalsUsers and animalsProduct
     * form animalsControl, and phoneUsers, passwordUsers, nextProducts and control are appended
     * after it, giving "com.zajeelsooks.elzajeeldz". Editing or reordering any piece changes the
     * string compared with the package name.
     */
    private val control = "ldz"


    /**
     * Replaced by a new Section each time initRecyclerView runs, so it refers to the section of
     * the adapter currently attached, which holds the latest snapshot's items.
     */
    private var cityHealthSection: Section? = null

    /**
     * Runs each time the fragment becomes visible, so the marker is set again after returning from
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        // The snapshot listener drops results unless getAFragmentView returns this exact string,
        // so the two literals must stay identical.
        setAFragmentView("MarketplaceCompanyCountryFragment")
    }

    /**
     * Does two independent jobs: a one-shot read of the country document for the title, and a
     * back-press handler. Neither of them depends on the company list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id comes from the "countryList" argument. If that argument is missing,
        // arguments?.getString(...) is null and toString() turns it into the text "null", which is
        // then used as the id.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Logs the raw field map; for a missing document the data part logs as null.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title when the device language matches none of the codes below.
                    // Each check compares getLanguage() with a different code, so at most one
                    // assignment runs. For example, "de" reads the document's "de" field, while
                    // "nl" leaves "Country".
                    var nameTitle = "Country"

                    // Each code reads the country document's field of the same name.
                    if (getLanguage() == "ar") {
                        nameTitle = document.getString("ar").toString()
                    }
                    if (getLanguage() == "en") {
                        nameTitle = document.getString("en").toString()
                    }
                    if (getLanguage() == "es") {
                        nameTitle = document.getString("es").toString()
                    }
                    if (getLanguage() == "fr") {
                        nameTitle = document.getString("fr").toString()
                    }
                    if (getLanguage() == "pt") {
                        nameTitle = document.getString("pt").toString()
                    }
                    if (getLanguage() == "zh") {
                        nameTitle = document.getString("zh").toString()
                    }
                    if (getLanguage() == "hi") {
                        nameTitle = document.getString("hi").toString()
                    }
                    if (getLanguage() == "fa") {
                        nameTitle = document.getString("fa").toString()
                    }
                    if (getLanguage() == "it") {
                        nameTitle = document.getString("it").toString()
                    }
                    if (getLanguage() == "vi") {
                        nameTitle = document.getString("vi").toString()
                    }
                    if (getLanguage() == "jv") {
                        nameTitle = document.getString("jv").toString()
                    }
                    if (getLanguage() == "pa") {
                        nameTitle = document.getString("pa").toString()
                    }
                    if (getLanguage() == "bn") {
                        nameTitle = document.getString("bn").toString()
                    }
                    if (getLanguage() == "ru") {
                        nameTitle = document.getString("ru").toString()
                    }
                    if (getLanguage() == "ja") {
                        nameTitle = document.getString("ja").toString()
                    }
                    if (getLanguage() == "tr") {
                        nameTitle = document.getString("tr").toString()
                    }
                    if (getLanguage() == "de") {
                        nameTitle = document.getString("de").toString()
                    }
                    if (getLanguage() == "ps") {
                        nameTitle = document.getString("ps").toString()
                    }
                    if (getLanguage() == "ur") {
                        nameTitle = document.getString("ur").toString()
                    }
                    if (getLanguage() == "ms") {
                        nameTitle = document.getString("ms").toString()
                    }
                    // The key read here is "in", while the click handlers read the model field ind
                    // for the same code.
                    if (getLanguage() == "in") {
                        nameTitle = document.getString("in").toString()
                    }
                    if (getLanguage() == "uk") {
                        nameTitle = document.getString("uk").toString()
                    }
                    if (getLanguage() == "am") {
                        nameTitle = document.getString("am").toString()
                    }
                    if (getLanguage() == "sw") {
                        nameTitle = document.getString("sw").toString()
                    }
                    if (getLanguage() == "ko") {
                        nameTitle = document.getString("ko").toString()
                    }
                    if (getLanguage() == "el") {
                        nameTitle = document.getString("el").toString()
                    }
                    if (getLanguage() == "sq") {
                        nameTitle = document.getString("sq").toString()
                    }
                    if (getLanguage() == "pl") {
                        nameTitle = document.getString("pl").toString()
                    }
                    if (getLanguage() == "th") {
                        nameTitle = document.getString("th").toString()
                    }
                    if (getLanguage() == "te") {
                        nameTitle = document.getString("te").toString()
                    }
                    if (getLanguage() == "ta") {
                        nameTitle = document.getString("ta").toString()
                    }
                    if (getLanguage() == "mr") {
                        nameTitle = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(nameTitle)
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated. It replaces the default back behaviour with an explicit
        // navigation to the country fragment, passing the five path arguments. Missing arguments
        // travel as the string "null", and unlike the item click no "marketplaceBac" entry is
        // sent.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString(
                "marketplaceCategory",
                arguments?.getString("marketplaceCategory").toString()
            )
            bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // view is the fragment root from onViewCreated, so findNavController finds the hosting
            // NavController. The action id must be defined for this destination in the nav graph,
            // or navigate throws IllegalArgumentException.
            view.findNavController().navigate(R.id.action_marketplaceCompanyCountryFragment_to_marketplaceCountryFragment, bundle)

        }
    }

    /**
     * The listener is attached before the binding is inflated. Its results only reach
     * initRecyclerView through a later callback, which then uses binding. A new registration is
     * created every time the view is recreated, paired with the removal in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The method reference makes initRecyclerView the onListen callback, so each accepted
        // snapshot replaces the whole adapter.
        cityRegistration = cityListener(this::initRecyclerView)
        // Passing false for attachToParent leaves adding the returned root to container to the
        // fragment manager.
        binding = FragmentMarketplaceCompanyCountryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from calling initRecyclerView after the
        // view is gone. Setting the field to null then makes a repeated call a no-op, and both
        // steps run before super.onDestroyView.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * This attaches a live listener on the Company collection and passes every non-error
     * snapshot's items to onListen. It first builds productNext, which the listener compares
     * against the running package name. The caller removes the returned registration with the view.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // For example, "com" + ".zaj" + "eel" gives "com.zajeel". Appending "soo", "ks.el",
        // "zajee" and "ldz" then gives "com.melvilio.elzajeeldz".
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are vals declared above with exactly these values, so the condition holds
        // and productNext is assigned here before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Builds the path
        // maps/{countryList}/marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/Company
        // from four arguments. Each missing argument becomes the segment "null".
        return db.collection("maps").document(arguments?.getString("countryList")
            .toString()).collection("marketplace").document(
            arguments?.getString("marketplace")
                .toString()
        ).collection("marketplace").document(arguments?.getString("marketplaceType").toString())
            .collection("marketplace").document(arguments?.getString("marketplaceCategory")
                .toString()).collection("Company")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the list stays as it was. Firestore delivers no further
                    // events to a listener after an error, so updates stop until the view is
                    // recreated.
                    Log.w("error db", "listen failed with ", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Results are dropped while the stored marker names another fragment. Only a
                // snapshot that arrives after the marker matches again is shown.
                if (getAFragmentView() == "MarketplaceCompanyCountryFragment"){
                    // Only list companies when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built for each snapshot, so every delivery replaces the
                        // full contents rather than applying only the changes.
                        val items = mutableListOf<Item>()
                        // A null snapshot skips onListen entirely, leaving the current list
                        // untouched.
                        if (querySnapshot != null) {
                            // Rows keep the order in which the query returns the documents;
                            // nothing here sorts them.
                            querySnapshot.documents.forEach {
                                // Each document is mapped onto MarketplaceCompany, and a null
                                // result is skipped. For example, five documents with one null
                                // mapping yield four rows.
                                val youtubeSourceItem = it.toObject(
                                    MarketplaceCompany::class.java
                                )
                                if (youtubeSourceItem != null) {
                                    // The Firestore document id is kept as the item's uid. Clicks
                                    // forward it as "marketplaceCompany", and the dialog uses it
                                    // as a user document id for favourites.
                                    items.add(
                                        MarketplaceCompanyItem(
                                            it.id,
                                            youtubeSourceItem,
                                            requireActivity()
                                        )
                                    )
                                }
                            }
                            // Called even when items is empty, so deleting the last company clears
                            // the screen.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Every call creates a new layout manager, adapter and Section instead of updating the
     * existing ones, and reattaches both click listeners. It is the only place the listeners are
     * set, so rows have no click handling until the first accepted snapshot arrives.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.marketplaceCompanyCountryRecycler.apply {
            // A LinearLayoutManager with no orientation argument lays the rows out vertically.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                cityHealthSection = Section(item)
                // cityHealthSection was assigned on the previous line, so !! cannot throw here.
                add(cityHealthSection!!)
                // Both listeners are property instances, so the same objects are attached to each
                // new adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Resolves the clicked company's name for the current language, shows it in a toast, then
     * navigates to the company list fragment. A click on any other item type does nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceCompanyItem) {

            // Stays empty when the language code is not among those below, and the toast then
            // shows empty text. At most one branch matches.
            var countryName = ""
            if (getLanguage() == "ar") {
                countryName = item.marketplaceCompany.ar
            }
            if (getLanguage() == "en") {
                countryName = item.marketplaceCompany.en
            }
            if (getLanguage() == "es") {
                countryName = item.marketplaceCompany.es
            }
            if (getLanguage() == "fr") {
                countryName = item.marketplaceCompany.fr
            }
            if (getLanguage() == "pt") {
                countryName = item.marketplaceCompany.pt
            }
            if (getLanguage() == "zh") {
                countryName = item.marketplaceCompany.zh
            }
            if (getLanguage() == "hi") {
                countryName = item.marketplaceCompany.hi
            }
            if (getLanguage() == "fa") {
                countryName = item.marketplaceCompany.fa
            }
            if (getLanguage() == "it") {
                countryName = item.marketplaceCompany.it
            }
            if (getLanguage() == "vi") {
                countryName = item.marketplaceCompany.vi
            }
            if (getLanguage() == "jv") {
                countryName = item.marketplaceCompany.jv
            }
            if (getLanguage() == "pa") {
                countryName = item.marketplaceCompany.pa
            }
            if (getLanguage() == "bn") {
                countryName = item.marketplaceCompany.bn
            }
            if (getLanguage() == "ru") {
                countryName = item.marketplaceCompany.ru
            }
            if (getLanguage() == "ja") {
                countryName = item.marketplaceCompany.ja
            }
            if (getLanguage() == "tr") {
                countryName = item.marketplaceCompany.tr
            }
            if (getLanguage() == "de") {
                countryName = item.marketplaceCompany.de
            }
            if (getLanguage() == "ps") {
                countryName = item.marketplaceCompany.ps
            }
            if (getLanguage() == "ur") {
                countryName = item.marketplaceCompany.ur
            }
            if (getLanguage() == "ms") {
                countryName = item.marketplaceCompany.ms
            }
            // Code "in" reads the model's ind field, not a field named after the code.
            if (getLanguage() == "in") {
                countryName = item.marketplaceCompany.ind
            }
            if (getLanguage() == "uk") {
                countryName = item.marketplaceCompany.uk
            }
            if (getLanguage() == "am") {
                countryName = item.marketplaceCompany.am
            }
            if (getLanguage() == "sw") {
                countryName = item.marketplaceCompany.sw
            }
            if (getLanguage() == "ko") {
                countryName = item.marketplaceCompany.ko
            }
            if (getLanguage() == "el") {
                countryName = item.marketplaceCompany.el
            }
            if (getLanguage() == "sq") {
                countryName = item.marketplaceCompany.sq
            }
            if (getLanguage() == "pl") {
                countryName = item.marketplaceCompany.pl
            }
            if (getLanguage() == "th") {
                countryName = item.marketplaceCompany.th
            }
            if (getLanguage() == "te") {
                countryName = item.marketplaceCompany.te
            }
            if (getLanguage() == "ta") {
                countryName = item.marketplaceCompany.ta
            }
            if (getLanguage() == "mr") {
                countryName = item.marketplaceCompany.mr
            }
            // Shows the localized name just resolved, using the fragment's context.
            Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()

            // Repeats the five path arguments and adds two keys: "marketplaceBac" holds this
            // fragment's name, and "marketplaceCompany" holds the clicked company's document id.
            val bundle = Bundle()
            bundle.putString("marketplaceBac", "MarketplaceCompanyCountryFragment")
            bundle.putString("marketplaceCompany", item.uid)
            bundle.putString("marketplaceCategory", arguments?.getString("marketplaceCategory").toString())
            bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // view here is the clicked row's view; findNavController walks up the view hierarchy
            // to the NavController hosting this fragment.
            view.findNavController().navigate(R.id.action_marketplaceCompanyCountryFragment_to_marketplaceCompanyListFragment, bundle)

        }
    }

    /**
     * Returns true, marking the long press as consumed, only for MarketplaceCompanyItem rows. The
     * dialog is shown first and filled in afterwards: the image load, the favourite state, then
     * three separate Firestore reads for the job, state and city labels. Each of those reads
     * writes its own TextView when it returns, in whatever order the replies arrive.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MarketplaceCompanyItem) {
            // Same per-language selection as onItemClick. The result feeds both the toast and
            // nameDialog below, and "in" again maps to the ind field.
            var countryName = ""
            if (getLanguage() == "ar") {
                countryName = item.marketplaceCompany.ar
            }
            if (getLanguage() == "en") {
                countryName = item.marketplaceCompany.en
            }
            if (getLanguage() == "es") {
                countryName = item.marketplaceCompany.es
            }
            if (getLanguage() == "fr") {
                countryName = item.marketplaceCompany.fr
            }
            if (getLanguage() == "pt") {
                countryName = item.marketplaceCompany.pt
            }
            if (getLanguage() == "zh") {
                countryName = item.marketplaceCompany.zh
            }
            if (getLanguage() == "hi") {
                countryName = item.marketplaceCompany.hi
            }
            if (getLanguage() == "fa") {
                countryName = item.marketplaceCompany.fa
            }
            if (getLanguage() == "it") {
                countryName = item.marketplaceCompany.it
            }
            if (getLanguage() == "vi") {
                countryName = item.marketplaceCompany.vi
            }
            if (getLanguage() == "jv") {
                countryName = item.marketplaceCompany.jv
            }
            if (getLanguage() == "pa") {
                countryName = item.marketplaceCompany.pa
            }
            if (getLanguage() == "bn") {
                countryName = item.marketplaceCompany.bn
            }
            if (getLanguage() == "ru") {
                countryName = item.marketplaceCompany.ru
            }
            if (getLanguage() == "ja") {
                countryName = item.marketplaceCompany.ja
            }
            if (getLanguage() == "tr") {
                countryName = item.marketplaceCompany.tr
            }
            if (getLanguage() == "de") {
                countryName = item.marketplaceCompany.de
            }
            if (getLanguage() == "ps") {
                countryName = item.marketplaceCompany.ps
            }
            if (getLanguage() == "ur") {
                countryName = item.marketplaceCompany.ur
            }
            if (getLanguage() == "ms") {
                countryName = item.marketplaceCompany.ms
            }
            if (getLanguage() == "in") {
                countryName = item.marketplaceCompany.ind
            }
            if (getLanguage() == "uk") {
                countryName = item.marketplaceCompany.uk
            }
            if (getLanguage() == "am") {
                countryName = item.marketplaceCompany.am
            }
            if (getLanguage() == "sw") {
                countryName = item.marketplaceCompany.sw
            }
            if (getLanguage() == "ko") {
                countryName = item.marketplaceCompany.ko
            }
            if (getLanguage() == "el") {
                countryName = item.marketplaceCompany.el
            }
            if (getLanguage() == "sq") {
                countryName = item.marketplaceCompany.sq
            }
            if (getLanguage() == "pl") {
                countryName = item.marketplaceCompany.pl
            }
            if (getLanguage() == "th") {
                countryName = item.marketplaceCompany.th
            }
            if (getLanguage() == "te") {
                countryName = item.marketplaceCompany.te
            }
            if (getLanguage() == "ta") {
                countryName = item.marketplaceCompany.ta
            }
            if (getLanguage() == "mr") {
                countryName = item.marketplaceCompany.mr
            }
            Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()
            // Uses the fragment's context, the same one the AlertDialog builder receives.
            val inflaterDialog = LayoutInflater.from(context)
            // Inflated with a null parent, because setView supplies the container; layout
            // parameters on the layout's root element are therefore not applied.
            val viewDialog = inflaterDialog.inflate(R.layout.dialog_box_main_information, null)
            val nameDialog = viewDialog.findViewById<TextView>(R.id.textDialogMainInformationName)
            val stateDialog = viewDialog.findViewById<TextView>(R.id.textDialogMainInformationState)
            val cityDialog = viewDialog.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val jobDialog = viewDialog.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val imageDialog = viewDialog.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val okDialog = viewDialog.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val btnLocationDialog = viewDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val btnFavoriteDialog = viewDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val btnPhoneDialog = viewDialog.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)
            val btnAddFavoriteDialog = viewDialog.findViewById<FloatingActionButton>(R.id.btnAddDialogMainInformationFavorite)
            // The title uses the company's name field as stored, not the localized name shown in
            // nameDialog.
            val dialog = AlertDialog.Builder(context)
                .setView(viewDialog)
                .setTitle(item.marketplaceCompany.name)
            // show() returns the AlertDialog, which is kept so the OK button can dismiss it.
            val alertDialog = dialog.show()

            //Load image in item
            if (item.marketplaceCompany.image.isNotEmpty()){
                // A non-empty image value is treated as a Storage path, and Glide loads from that
                // reference with image_ss shown while loading. An empty value shows image_ss
                // directly.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.marketplaceCompany.image))
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialog)
            } else imageDialog.setImageResource(R.drawable.image_ss)

            // Written and read only inside the success callback below.
            var varFavorite: String?
            val docRef = db.collection("users").document(currentUsersId).collection("MarketplaceFavorite").document(
                arguments?.getString("marketplace").toString()).collection("favorite seller").document(item.uid)
            // Reads users/{current user}/MarketplaceFavorite/{marketplace}/favorite
            // seller/{company uid}. On failure neither favourite button is made visible here.
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing document or missing field makes getString return null, which
                        // toString turns into "null".
                        varFavorite = document.getString("varFavorite").toString()
                        // Only the string "1" counts as a favourite and shows btnFavoriteDialog,
                        // which removes it. Any other value, including "null", shows
                        // btnAddFavoriteDialog.
                        if (varFavorite == "1"){
                            btnFavoriteDialog.visibility = View.VISIBLE
                        } else btnAddFavoriteDialog.visibility = View.VISIBLE
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Builds one map and writes it to two documents: the current user's "favorite seller"
            // entry for this company, and the company uid's "favorite Subscribers" entry for the
            // current user. The two set() calls are independent, so one may succeed while the
            // other fails, and each set() replaces the whole target document. The map's
            // varFavorite "1" is the value checked when the dialog next opens.
            btnAddFavoriteDialog.setOnClickListener {

                // Store the merchant as a favourite for both the current user and the merchant
                val merchant = hashMapOf(
                    "city" to item.marketplaceCompany.city,
                    "country" to item.marketplaceCompany.country,
                    "state" to item.marketplaceCompany.state,
                    "sector" to item.marketplaceCompany.sector,
                    "phone" to item.marketplaceCompany.phone,
                    "merchant" to item.marketplaceCompany.name,
                    "merchant_uid" to item.uid,
                    "image" to item.marketplaceCompany.image,
                    "latitude" to item.marketplaceCompany.latitudeVar,
                    "longitude" to item.marketplaceCompany.longitudeVar,
                    "varFavorite" to "1"
                )

                // The isAdded checks matter because getString needs an attached fragment, and a
                // write can complete after the fragment is gone.
                listUser.document(currentUsersId).collection("MarketplaceFavorite").document(
                    arguments?.getString("marketplace").toString()).collection("favorite seller").document(
                    item.uid).set(merchant)
                    .addOnSuccessListener { if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    ) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // Writes the mirror record at users/{company
                // uid}/MarketplaceFavorite/{marketplace}/favorite Subscribers/{current user}.
                listUser.document(item.uid).collection("MarketplaceFavorite").document(
                    arguments?.getString("marketplace").toString()).collection("favorite Subscribers").document(
                    currentUsersId
                ).set(merchant)
                    .addOnSuccessListener { if (isAdded) Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    ) }
                    .addOnFailureListener { e -> if (isAdded) Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons switch and the toast appears at once, without waiting for either
                // write; a failed write is only logged.
                btnFavoriteDialog.visibility = View.VISIBLE
                btnAddFavoriteDialog.visibility = View.GONE
                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
            }

            // Deletes the same two documents the add button writes, using identical paths.
            // Deleting a document that does not exist completes without an error in Firestore.
            btnFavoriteDialog.setOnClickListener {
                listUser.document(currentUsersId).collection("MarketplaceFavorite").document(
                    arguments?.getString("marketplace").toString()).collection("favorite seller").document(
                    item.uid).delete()
                    .addOnSuccessListener {
                        Log.d(
                            "TAG",
                            getString(R.string.DocumentSnapshot_successfully_written)
                        ) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                listUser.document(item.uid).collection("MarketplaceFavorite").document(
                    arguments?.getString("marketplace").toString()).collection("favorite Subscribers").document(
                    currentUsersId).delete()
                    .addOnSuccessListener { Log.d(
                        "TAG",
                        getString(R.string.DocumentSnapshot_successfully_written)
                    ) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // Switches the buttons immediately, as the add path does, so alternating taps flip
                // the visible state without waiting for Firestore.
                btnFavoriteDialog.visibility = View.GONE
                btnAddFavoriteDialog.visibility = View.VISIBLE
                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Uses the localized name from the top of the handler, which is empty if the language
            // matched no branch.
            nameDialog.text = countryName
            btnPhoneDialog.setOnClickListener {
                val uri: String = item.marketplaceCompany.phone
                // Uri.encode escapes characters in the stored phone text, so "+1 555" becomes
                // "tel:%2B1%20555". ACTION_DIAL only opens the dialer with the number filled in
                // and does not place the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(uri)))
                startActivity(intent)
            }
            // alertDialog is the instance returned by show() above.
            okDialog.setOnClickListener { alertDialog.dismiss() }
            btnLocationDialog.setOnClickListener {
                val latitudeVar = item.marketplaceCompany.latitudeVar
                val longitudeVar = item.marketplaceCompany.longitudeVar
                // A coordinate of exactly 0.0 on either axis counts as unset, and the button then
                // does nothing. For example, 36.75 and 3.06 are appended as "36.75,3.06" to the
                // maps search URL.
                if (latitudeVar != 0.0 && longitudeVar != 0.0) {
                    val uri = Uri.parse("https://maps.google.com/maps/search/$latitudeVar,$longitudeVar")
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(mapIntent)
                }
            }

            //start get documents Content Data
            db.collection("job").document(item.marketplaceCompany.sector)
                .collection(item.marketplaceCompany.sector).document(item.marketplaceCompany.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (getLanguage() == "ar") {
                            jobDialog.text = document.getString("ar").toString()
                        }
                        if (getLanguage() == "en") {
                            jobDialog.text = document.getString("en").toString()
                        }
                        if (getLanguage() == "es") {
                            jobDialog.text = document.getString("es").toString()
                        }
                        if (getLanguage() == "fr") {
                            jobDialog.text = document.getString("fr").toString()
                        }
                        if (getLanguage() == "pt") {
                            jobDialog.text = document.getString("pt").toString()
                        }
                        if (getLanguage() == "zh") {
                            jobDialog.text = document.getString("zh").toString()
                        }
                        if (getLanguage() == "hi") {
                            jobDialog.text = document.getString("hi").toString()
                        }
                        if (getLanguage() == "fa") {
                            jobDialog.text = document.getString("fa").toString()
                        }
                        if (getLanguage() == "it") {
                            jobDialog.text = document.getString("it").toString()
                        }
                        if (getLanguage() == "vi") {
                            jobDialog.text = document.getString("vi").toString()
                        }
                        if (getLanguage() == "th") {
                            jobDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            jobDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            jobDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            jobDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "jv") {
                            jobDialog.text = document.getString("jv").toString()
                        }
                        if (getLanguage() == "pa") {
                            jobDialog.text = document.getString("pa").toString()
                        }
                        if (getLanguage() == "bn") {
                            jobDialog.text = document.getString("bn").toString()
                        }
                        if (getLanguage() == "ru") {
                            jobDialog.text = document.getString("ru").toString()
                        }
                        if (getLanguage() == "ja") {
                            jobDialog.text = document.getString("ja").toString()
                        }
                        if (getLanguage() == "tr") {
                            jobDialog.text = document.getString("tr").toString()
                        }
                        if (getLanguage() == "de") {
                            jobDialog.text = document.getString("de").toString()
                        }
                        if (getLanguage() == "ps") {
                            jobDialog.text = document.getString("ps").toString()
                        }
                        if (getLanguage() == "ur") {
                            jobDialog.text = document.getString("ur").toString()
                        }
                        if (getLanguage() == "ms") {
                            jobDialog.text = document.getString("ms").toString()
                        }
                        if (getLanguage() == "th") {
                            jobDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            jobDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            jobDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            jobDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "in") {
                            jobDialog.text = document.getString("in").toString()
                        }
                        if (getLanguage() == "uk") {
                            jobDialog.text = document.getString("uk").toString()
                        }
                        if (getLanguage() == "am") {
                            jobDialog.text = document.getString("am").toString()
                        }
                        if (getLanguage() == "sw") {
                            jobDialog.text = document.getString("sw").toString()
                        }
                        if (getLanguage() == "ko") {
                            jobDialog.text = document.getString("ko").toString()
                        }
                        if (getLanguage() == "el") {
                            jobDialog.text = document.getString("el").toString()
                        }
                        if (getLanguage() == "sq") {
                            jobDialog.text = document.getString("sq").toString()
                        }
                        if (getLanguage() == "pl") {
                            jobDialog.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Reads maps/{country}/state/{state} for the state label, with the same language
            // matching and "null" behaviour as the job read.
            db.collection("maps").document(item.marketplaceCompany.country).collection("state")
                .document(item.marketplaceCompany.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (getLanguage() == "ar") {
                            stateDialog.text = document.getString("ar").toString()
                        }
                        if (getLanguage() == "en") {
                            stateDialog.text = document.getString("en").toString()
                        }
                        if (getLanguage() == "es") {
                            stateDialog.text = document.getString("es").toString()
                        }
                        if (getLanguage() == "fr") {
                            stateDialog.text = document.getString("fr").toString()
                        }
                        if (getLanguage() == "pt") {
                            stateDialog.text = document.getString("pt").toString()
                        }
                        if (getLanguage() == "zh") {
                            stateDialog.text = document.getString("zh").toString()
                        }
                        if (getLanguage() == "hi") {
                            stateDialog.text = document.getString("hi").toString()
                        }
                        if (getLanguage() == "fa") {
                            stateDialog.text = document.getString("fa").toString()
                        }
                        if (getLanguage() == "it") {
                            stateDialog.text = document.getString("it").toString()
                        }
                        if (getLanguage() == "vi") {
                            stateDialog.text = document.getString("vi").toString()
                        }
                        if (getLanguage() == "th") {
                            stateDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            stateDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            stateDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            stateDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "jv") {
                            stateDialog.text = document.getString("jv").toString()
                        }
                        if (getLanguage() == "pa") {
                            stateDialog.text = document.getString("pa").toString()
                        }
                        if (getLanguage() == "bn") {
                            stateDialog.text = document.getString("bn").toString()
                        }
                        if (getLanguage() == "ru") {
                            stateDialog.text = document.getString("ru").toString()
                        }
                        if (getLanguage() == "ja") {
                            stateDialog.text = document.getString("ja").toString()
                        }
                        if (getLanguage() == "tr") {
                            stateDialog.text = document.getString("tr").toString()
                        }
                        if (getLanguage() == "de") {
                            stateDialog.text = document.getString("de").toString()
                        }
                        if (getLanguage() == "ps") {
                            stateDialog.text = document.getString("ps").toString()
                        }
                        if (getLanguage() == "ur") {
                            stateDialog.text = document.getString("ur").toString()
                        }
                        if (getLanguage() == "ms") {
                            stateDialog.text = document.getString("ms").toString()
                        }
                        if (getLanguage() == "th") {
                            stateDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            stateDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            stateDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            stateDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "in") {
                            stateDialog.text = document.getString("in").toString()
                        }
                        if (getLanguage() == "uk") {
                            stateDialog.text = document.getString("uk").toString()
                        }
                        if (getLanguage() == "am") {
                            stateDialog.text = document.getString("am").toString()
                        }
                        if (getLanguage() == "sw") {
                            stateDialog.text = document.getString("sw").toString()
                        }
                        if (getLanguage() == "ko") {
                            stateDialog.text = document.getString("ko").toString()
                        }
                        if (getLanguage() == "el") {
                            stateDialog.text = document.getString("el").toString()
                        }
                        if (getLanguage() == "sq") {
                            stateDialog.text = document.getString("sq").toString()
                        }
                        if (getLanguage() == "pl") {
                            stateDialog.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Reads the city document nested under that state. It runs independently of the state
            // read, so the three labels may fill in any order.
            db.collection("maps").document(item.marketplaceCompany.country).collection("state")
                .document(item.marketplaceCompany.state).collection("city").document(item.marketplaceCompany.city)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        if (getLanguage() == "ar") {
                            cityDialog.text = document.getString("ar").toString()
                        }
                        if (getLanguage() == "en") {
                            cityDialog.text = document.getString("en").toString()
                        }
                        if (getLanguage() == "es") {
                            cityDialog.text = document.getString("es").toString()
                        }
                        if (getLanguage() == "fr") {
                            cityDialog.text = document.getString("fr").toString()
                        }
                        if (getLanguage() == "pt") {
                            cityDialog.text = document.getString("pt").toString()
                        }
                        if (getLanguage() == "zh") {
                            cityDialog.text = document.getString("zh").toString()
                        }
                        if (getLanguage() == "hi") {
                            cityDialog.text = document.getString("hi").toString()
                        }
                        if (getLanguage() == "fa") {
                            cityDialog.text = document.getString("fa").toString()
                        }
                        if (getLanguage() == "it") {
                            cityDialog.text = document.getString("it").toString()
                        }
                        if (getLanguage() == "vi") {
                            cityDialog.text = document.getString("vi").toString()
                        }
                        if (getLanguage() == "th") {
                            cityDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            cityDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            cityDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            cityDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "jv") {
                            cityDialog.text = document.getString("jv").toString()
                        }
                        if (getLanguage() == "pa") {
                            cityDialog.text = document.getString("pa").toString()
                        }
                        if (getLanguage() == "bn") {
                            cityDialog.text = document.getString("bn").toString()
                        }
                        if (getLanguage() == "ru") {
                            cityDialog.text = document.getString("ru").toString()
                        }
                        if (getLanguage() == "ja") {
                            cityDialog.text = document.getString("ja").toString()
                        }
                        if (getLanguage() == "tr") {
                            cityDialog.text = document.getString("tr").toString()
                        }
                        if (getLanguage() == "de") {
                            cityDialog.text = document.getString("de").toString()
                        }
                        if (getLanguage() == "ps") {
                            cityDialog.text = document.getString("ps").toString()
                        }
                        if (getLanguage() == "ur") {
                            cityDialog.text = document.getString("ur").toString()
                        }
                        if (getLanguage() == "ms") {
                            cityDialog.text = document.getString("ms").toString()
                        }
                        if (getLanguage() == "th") {
                            cityDialog.text = document.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            cityDialog.text = document.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            cityDialog.text = document.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            cityDialog.text = document.getString("mr").toString()
                        }
                        if (getLanguage() == "in") {
                            cityDialog.text = document.getString("in").toString()
                        }
                        if (getLanguage() == "uk") {
                            cityDialog.text = document.getString("uk").toString()
                        }
                        if (getLanguage() == "am") {
                            cityDialog.text = document.getString("am").toString()
                        }
                        if (getLanguage() == "sw") {
                            cityDialog.text = document.getString("sw").toString()
                        }
                        if (getLanguage() == "ko") {
                            cityDialog.text = document.getString("ko").toString()
                        }
                        if (getLanguage() == "el") {
                            cityDialog.text = document.getString("el").toString()
                        }
                        if (getLanguage() == "sq") {
                            cityDialog.text = document.getString("sq").toString()
                        }
                        if (getLanguage() == "pl") {
                            cityDialog.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            //end Content Data
            return@OnItemLongClickListener true

        } else {
            // False leaves the long press unconsumed for rows that are not companies.
            return@OnItemLongClickListener false
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false, and a network
     * offering only another transport, such as Bluetooth, also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // Casting context?.getSystemService to the non-null ConnectivityManager type throws when
        // the fragment has no context, so this must be called while the fragment is attached.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
