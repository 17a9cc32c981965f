/*
 * Lists the property choices stored under a chosen real-estate option and characteristic, and
 * records the user's pick against the listing being built. onViewCreated reads the parent document
 * once to set the toolbar title in the current language, while onCreateView attaches a live
 * Firestore listener whose snapshots become Groupie items handed to initRecyclerView. A click on
 * an item merges the previous screen's titles and the item's translations into a document under
 * the signed-in user's listing, then navigates on with the routing arguments. The listener is
 * removed in onDestroyView, and snapshots are shown only while the shared aFragmentView marker
 * names this fragment and the package check passes.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add.option

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsPropertiesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsProperties
import com.melvilio.elzajeeldz.recyclerview.real_estate.AddRealEstateInformationsPropertiesItem

class AddRealEstateInformationsPropertiesFragment : Fragment() {
    /**
     * animalsControl and productNext are assigned in countryListener before the listener is
     * attached, and the snapshot callback reads productNext, so that assignment has to stay ahead
     * of the listener registration.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private lateinit var binding: FragmentAddRealEstateInformationsPropertiesBinding

    /**
     * The seven string parts below are joined in countryListener to build the name compared with
     * the running package in the snapshot callback; editing any one of them changes that
     * comparison and can stop the list from ever filling.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Evaluated when the fragment object is constructed, so a signed-in Firebase user is required
     * at that moment; with none, the !! throws before any view exists.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Both this and db resolve to the default Firestore instance; this one serves the list
     * listener, while db serves the one-time title read and the save on click.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    val db = Firebase.firestore

    /**
     * Holds the items of the latest snapshot; initRecyclerView replaces it with a new Section on
     * every call.
     */
    private var countrySection: Section? = null

    /**
     * Kept so onDestroyView can detach the listener; set back to null once removed.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this global marker, so snapshots arriving after
        // another screen has written its own name into it are ignored.
        aFragmentView = "AddRealEstateInformationsPropertiesFragment"
    }

    /**
     * The document path nests the realEstateOption argument and then realEstateCharacteristics,
     * each under a collection named real_estate_option; countryListener uses the same path plus
     * one more level, so both must change together.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* GET DIRECTLY IN DATABASE REAL ESTATE NAME */
        val docRef = db.collection("real_estate_option").document(arguments?.getString("realEstateOption").toString())
            .collection("real_estate_option").document(arguments?.getString("realEstateCharacteristics").toString())
        // A single read, not a listener: the title is set once per view creation and does not
        // follow later edits of the document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title stays "Country" when language matches none of the codes below; for
                    // example language "fr" matches only the fr line and the title becomes that
                    // field, while "nl" matches nothing.
                    var realEstateNameOption = "Country"
                    if (language == "ar") realEstateNameOption =
                        "${document.getString("ar")}"
                    if (language == "en") realEstateNameOption = "${document.getString("en")}"
                    if (language == "es") realEstateNameOption = "${document.getString("es")}"
                    if (language == "fr") realEstateNameOption = "${document.getString("fr")}"
                    if (language == "pt") realEstateNameOption = "${document.getString("pt")}"
                    if (language == "zh") realEstateNameOption = "${document.getString("zh")}"
                    if (language == "hi") realEstateNameOption = "${document.getString("hi")}"
                    if (language == "fa") realEstateNameOption = "${document.getString("fa")}"
                    if (language == "it") realEstateNameOption = "${document.getString("it")}"
                    if (language == "vi") realEstateNameOption = "${document.getString("vi")}"
                    if (language == "jv") realEstateNameOption = "${document.getString("jv")}"
                    if (language == "pa") realEstateNameOption = "${document.getString("pa")}"
                    if (language == "bn") realEstateNameOption = "${document.getString("bn")}"
                    if (language == "ru") realEstateNameOption = "${document.getString("ru")}"
                    if (language == "ja") realEstateNameOption = "${document.getString("ja")}"
                    if (language == "tr") realEstateNameOption = "${document.getString("tr")}"
                    if (language == "de") realEstateNameOption = "${document.getString("de")}"
                    if (language == "ps") realEstateNameOption = "${document.getString("ps")}"
                    if (language == "ur") realEstateNameOption = "${document.getString("ur")}"
                    if (language == "ms") realEstateNameOption = "${document.getString("ms")}"
                    // The "in" code reads a field named "in" from this document, whereas the
                    // clicked item exposes the same language through its ind property.
                    if (language == "in") realEstateNameOption = "${document.getString("in")}"
                    if (language == "uk") realEstateNameOption = "${document.getString("uk")}"
                    if (language == "am") realEstateNameOption = "${document.getString("am")}"
                    if (language == "sw") realEstateNameOption = "${document.getString("sw")}"
                    if (language == "ko") realEstateNameOption = "${document.getString("ko")}"
                    if (language == "el") realEstateNameOption = "${document.getString("el")}"
                    if (language == "sq") realEstateNameOption = "${document.getString("sq")}"
                    if (language == "pl") realEstateNameOption = "${document.getString("pl")}"
                    if (language == "th") realEstateNameOption = "${document.getString("th")}"
                    if (language == "te") realEstateNameOption = "${document.getString("te")}"
                    if (language == "ta") realEstateNameOption = "${document.getString("ta")}"
                    if (language == "mr") realEstateNameOption = "${document.getString("mr")}"

                    (activity as? AppCompatActivity)?.supportActionBar?.title = realEstateNameOption // GET DATABASE REAL ESTATE NAME
                } else {
                    // A missing document is only logged; the title keeps whatever it showed
                    // before.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }.addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration happens on every view creation and is paired with removal in onDestroyView,
        // so a re-created view does not stack a second listener on the same collection.
        countryRegistration = countryListener(::initRecyclerView) // GET DATABASE RECYCLERVIEW
        binding = FragmentAddRealEstateInformationsPropertiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshot events from reaching initRecyclerView
        // once this view is gone.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name, then listens to the child collection of the characteristic
     * document; each accepted snapshot is turned into a complete fresh item list and passed to
     * onListen, which onCreateView binds to initRecyclerView.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct // expected package name, assembled from parts
        // Both comparisons test the constants against their own values, so productNext is assigned
        // on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        /* GET DIRECTLY ALL DATABASE */
        return firestoreInstantiate.collection("real_estate_option").document(arguments?.getString("realEstateOption").toString())
            .collection("real_estate_option").document(arguments?.getString("realEstateCharacteristics").toString())
            .collection("real_estate_option")
            .addSnapshotListener { snapshot, e -> // RECEIVE ALL ITEMS
                if (e != null) {
                    // On a listener error the callback logs and returns, leaving the list as it
                    // was.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // aFragmentView is shared with other screens, so this check depends on onStart
                // having written this fragment's name and on no later screen having overwritten
                // it.
                if (aFragmentView == "AddRealEstateInformationsPropertiesFragment") { // ONLY WHILE THIS FRAGMENT IS SHOWN
                    // When the running package differs from productNext the snapshot is dropped
                    // and the list stays as it was, empty if nothing was accepted before.
                    if (requireActivity().packageName == productNext) { // ONLY IN THE EXPECTED APP PACKAGE
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is captured separately because toObject maps only
                            // the stored fields, and each item needs its id.
                            val itId = it.id
                            // An item is added only when toObject returns an object; for example a
                            // snapshot of five mappable documents yields five items in snapshot
                            // order.
                            it.toObject(AddRealEstateInformationsProperties::class.java)?.let { it1 -> items.add(AddRealEstateInformationsPropertiesItem(itId, it1, requireActivity())) }
                        }
                        // Each call passes the whole current list rather than changes, and
                        // initRecyclerView rebuilds the adapter from it.
                        onListen(items) // RECEIVE ALL ITEMS OF CATEGORIES TO RECYCLERVIEW
                    }
                }
            }
    }

    /**
     * Lazy, so one listener instance is created on first use by initRecyclerView and reused by
     * every adapter it builds afterwards.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AddRealEstateInformationsPropertiesItem) { // LOCALIZED NAME OF THE CLICKED ITEM
                // Stays empty when language matches none of the codes below, and the toast then
                // shows empty text.
                var secondActivity = ""
                if (language == "ar") secondActivity = item.addRealEstateInformationsProperties.ar
                if (language == "en") secondActivity = item.addRealEstateInformationsProperties.en
                if (language == "es") secondActivity = item.addRealEstateInformationsProperties.es
                if (language == "fr") secondActivity = item.addRealEstateInformationsProperties.fr
                if (language == "pt") secondActivity = item.addRealEstateInformationsProperties.pt
                if (language == "zh") secondActivity = item.addRealEstateInformationsProperties.zh
                if (language == "hi") secondActivity = item.addRealEstateInformationsProperties.hi
                if (language == "fa") secondActivity = item.addRealEstateInformationsProperties.fa
                if (language == "de") secondActivity = item.addRealEstateInformationsProperties.de
                if (language == "ps") secondActivity = item.addRealEstateInformationsProperties.ps
                if (language == "tr") secondActivity = item.addRealEstateInformationsProperties.tr
                if (language == "bn") secondActivity = item.addRealEstateInformationsProperties.bn
                if (language == "ru") secondActivity = item.addRealEstateInformationsProperties.ru
                if (language == "ja") secondActivity = item.addRealEstateInformationsProperties.ja
                if (language == "jv") secondActivity = item.addRealEstateInformationsProperties.jv
                if (language == "ms") secondActivity = item.addRealEstateInformationsProperties.ms
                if (language == "pa") secondActivity = item.addRealEstateInformationsProperties.pa
                if (language == "vi") secondActivity = item.addRealEstateInformationsProperties.vi
                if (language == "it") secondActivity = item.addRealEstateInformationsProperties.it
                if (language == "ur") secondActivity = item.addRealEstateInformationsProperties.ur
                // The "in" language code maps to the ind property here and to the "in" key in the
                // saved map.
                if (language == "in") secondActivity = item.addRealEstateInformationsProperties.ind
                if (language == "am") secondActivity = item.addRealEstateInformationsProperties.am
                if (language == "sw") secondActivity = item.addRealEstateInformationsProperties.sw
                if (language == "ko") secondActivity = item.addRealEstateInformationsProperties.ko
                if (language == "uk") secondActivity = item.addRealEstateInformationsProperties.uk
                if (language == "sq") secondActivity = item.addRealEstateInformationsProperties.sq
                if (language == "pl") secondActivity = item.addRealEstateInformationsProperties.pl
                if (language == "el") secondActivity = item.addRealEstateInformationsProperties.el
                if (language == "th") secondActivity = item.addRealEstateInformationsProperties.th
                if (language == "ta") secondActivity = item.addRealEstateInformationsProperties.ta
                if (language == "te") secondActivity = item.addRealEstateInformationsProperties.te
                if (language == "mr") secondActivity = item.addRealEstateInformationsProperties.mr

                // Shows the clicked item's name in the current language, chosen by the chain
                // above.
                Toast.makeText(context, secondActivity, Toast.LENGTH_SHORT).show()

                /* SAVE SELECTED ITEM */
                val shoppingProducts = hashMapOf(
                    /* RECEIVE FROM PREVIOUS SCREEN */
                    "arTitle" to arguments?.getString("arOption").toString(),
                    "enTitle" to arguments?.getString("enOption").toString(),
                    "frTitle" to arguments?.getString("frOption").toString(),
                    "esTitle" to arguments?.getString("esOption").toString(),
                    "faTitle" to arguments?.getString("faOption").toString(),
                    "deTitle" to arguments?.getString("deOption").toString(),
                    "zhTitle" to arguments?.getString("zhOption").toString(),
                    "paTitle" to arguments?.getString("paOption").toString(),
                    "psTitle" to arguments?.getString("psOption").toString(),
                    "ptTitle" to arguments?.getString("ptOption").toString(),
                    "bnTitle" to arguments?.getString("bnOption").toString(),
                    "urTitle" to arguments?.getString("urOption").toString(),
                    "itTitle" to arguments?.getString("itOption").toString(),
                    "viTitle" to arguments?.getString("viOption").toString(),
                    "ruTitle" to arguments?.getString("ruOption").toString(),
                    "msTitle" to arguments?.getString("msOption").toString(),
                    "jvTitle" to arguments?.getString("jvOption").toString(),
                    "jaTitle" to arguments?.getString("jaOption").toString(),
                    "trTitle" to arguments?.getString("trOption").toString(),
                    "hiTitle" to arguments?.getString("hiOption").toString(),
                    "inTitle" to arguments?.getString("indOption").toString(),
                    "sqTitle" to arguments?.getString("sqOption").toString(),
                    "elTitle" to arguments?.getString("elOption").toString(),
                    "plTitle" to arguments?.getString("plOption").toString(),
                    "ukTitle" to arguments?.getString("ukOption").toString(),
                    "amTitle" to arguments?.getString("amOption").toString(),
                    "koTitle" to arguments?.getString("koAOption").toString(),
                    "swTitle" to arguments?.getString("swOption").toString(),
                    "thTitle" to arguments?.getString("thOption").toString(),
                    "taTitle" to arguments?.getString("taOption").toString(),
                    "teTitle" to arguments?.getString("teAOption").toString(),
                    "mrTitle" to arguments?.getString("mrOption").toString(),
                    "image" to arguments?.getString("imageOption").toString(),
                    /* MULTI LANGUAGES */
                    "ar" to item.addRealEstateInformationsProperties.ar,
                    "en" to item.addRealEstateInformationsProperties.en,
                    "fr" to item.addRealEstateInformationsProperties.fr,
                    "pt" to item.addRealEstateInformationsProperties.pt,
                    "es" to item.addRealEstateInformationsProperties.es,
                    "zh" to item.addRealEstateInformationsProperties.zh,
                    "fa" to item.addRealEstateInformationsProperties.fa,
                    "hi" to item.addRealEstateInformationsProperties.hi,
                    "de" to item.addRealEstateInformationsProperties.de,
                    "ps" to item.addRealEstateInformationsProperties.ps,
                    "tr" to item.addRealEstateInformationsProperties.tr,
                    "bn" to item.addRealEstateInformationsProperties.bn,
                    "ru" to item.addRealEstateInformationsProperties.ru,
                    "ja" to item.addRealEstateInformationsProperties.ja,
                    "jv" to item.addRealEstateInformationsProperties.jv,
                    "ms" to item.addRealEstateInformationsProperties.ms,
                    "pa" to item.addRealEstateInformationsProperties.pa,
                    "vi" to item.addRealEstateInformationsProperties.vi,
                    "it" to item.addRealEstateInformationsProperties.it,
                    "ur" to item.addRealEstateInformationsProperties.ur,
                    "in" to item.addRealEstateInformationsProperties.ind,
                    "uk" to item.addRealEstateInformationsProperties.uk,
                    "pl" to item.addRealEstateInformationsProperties.pl,
                    "sq" to item.addRealEstateInformationsProperties.sq,
                    "sw" to item.addRealEstateInformationsProperties.sw,
                    "am" to item.addRealEstateInformationsProperties.am,
                    "el" to item.addRealEstateInformationsProperties.el,
                    "ko" to item.addRealEstateInformationsProperties.ko,
                    "th" to item.addRealEstateInformationsProperties.th,
                    "ta" to item.addRealEstateInformationsProperties.ta,
                    "te" to item.addRealEstateInformationsProperties.te,
                    "mr" to item.addRealEstateInformationsProperties.mr,
                    "imageItem" to item.addRealEstateInformationsProperties.image,
                    "classItem" to "1"
                )
                // Writes to
                // users/{uid}/real_estate/{newProductAddId}/real_estate/{realEstateOption};
                // because the document is keyed by the option, a later pick for the same option
                // lands on the same document, and merge keeps fields it already holds while
                // overwriting the keys in the map. The write is not awaited, so navigation below
                // proceeds whether or not it succeeds.
                db.collection("users").document(currentUsersId).collection("real_estate")
                    .document(arguments?.getString("newProductAddId").toString()).collection("real_estate")
                    .document(arguments?.getString("realEstateOption").toString()).set(shoppingProducts, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Forwards the six routing arguments unchanged so the next screen can address the
                // same listing and option path.
                val bundle = Bundle()
                bundle.putString("realEstateCharacteristics",arguments?.getString("realEstateCharacteristics").toString())
                bundle.putString("realEstateOption",arguments?.getString("realEstateOption").toString())
                bundle.putString("newProductAddId",arguments?.getString("newProductAddId").toString())
                bundle.putString("realEstateCategory",arguments?.getString("realEstateCategory").toString())
                bundle.putString("realEstateType",arguments?.getString("realEstateType").toString())
                bundle.putString("realEstate",arguments?.getString("realEstate").toString())
                // Navigates from the clicked view's NavController to the product-information
                // screen.
                view.findNavController().navigate(R.id.action_addRealEstateInformationsPropertiesFragment_to_addRealEstateInformationsProductFragment, bundle)
            }
        }
    }

    /**
     * Creates a new layout manager, Section and adapter on every call, so each snapshot replaces
     * the whole list shown.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addRealEstateInformationsPropertiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            countrySection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // countrySection was assigned just above, so the elvis branch, which would return
                // from initRecyclerView itself, is not taken here.
                add(countrySection ?: return)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports WiFi, cellular or Ethernet transport; no
     * active network or no capabilities gives false.
     */
    fun isNetworkAvailable(): Boolean { // WRETHER INTERNET EXIST OR NOT
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
