/*
 * Shows a live list of the signed-in user's construction-material entries, read from Firestore
 * under a parent document whose id arrives in the "constructionMaterials" argument, and titles the
 * action bar with that parent's name in the current language. onCreateView registers a snapshot
 * listener that maps every update to MyListConstructionsMaterialsItem rows and hands the whole
 * list to initRecyclerView, which builds a Groupie adapter; onDestroyView removes that listener. A
 * tap toasts the row's localized name and navigates to the category screen with the parent id and
 * the row id, while a long press only toasts the name. Two globals steer the work: aFragmentView,
 * set in onStart, decides whether a snapshot is applied, and language selects which localized
 * field is read.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListConstructionsMaterialsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.MyListConstructionsMaterialsItem

class MyListConstructionsMaterialsFragment : Fragment() {

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    private val phoneUsers= "soo"

    private val passwordUsers= "ks.el"

    private val nextProducts = "zajee"
    private val control = "ldz"
    private var myListConstructionsMaterialsControl : String? = null
    private var productNext : String? = null

    /**
     * Read once when the fragment instance is built, so a user must already be signed in at
     * construction; with no current user the non-null assertion throws. Every Firestore path in
     * this class starts at this uid.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Created on first use, which is the call to marketplaceListener from onCreateView; like db it
     * is taken from the default Firebase app.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    private val db = Firebase.firestore

    /**
     * Holds the Section built from the most recent snapshot and is replaced on each update.
     */
    private var countrySection: Section? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentMyListConstructionsMaterialsBinding

    override fun onStart() {
        super.onStart()
        // Marks this screen as the current one in a shared global; the snapshot listener applies
        // updates only while the global holds exactly this string, so any other screen that
        // overwrites it stops this list from refreshing.
        aFragmentView = "MyListConstructionsMaterialsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time read of the parent document users/{uid}/ConstructionMaterials/{id}. If the
        // argument is missing, toString on the null gives the literal id "null".
        val documentReference = db.collection("users").document(currentUsersId!!)
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())

        documentReference.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each if compares against a different code, so at most one assigns; an
                    // unlisted code leaves the title as "Country". getString returns null for an
                    // absent field and toString turns that into the text "null", so language "fr"
                    // on a document with no "fr" field gives the title "null".
                    var categoryLanguage = "Country"
                    if (language == "ar") {
                        categoryLanguage = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        categoryLanguage = document.getString("en").toString()
                    }
                    if (language == "es") {
                        categoryLanguage = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        categoryLanguage = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        categoryLanguage = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        categoryLanguage = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        categoryLanguage = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        categoryLanguage = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        categoryLanguage = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        categoryLanguage = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        categoryLanguage = document.getString("th").toString()
                    }
                    if (language == "te") {
                        categoryLanguage = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        categoryLanguage = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        categoryLanguage = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        categoryLanguage = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        categoryLanguage = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        categoryLanguage = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        categoryLanguage = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        categoryLanguage = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        categoryLanguage = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        categoryLanguage = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        categoryLanguage = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        categoryLanguage = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        categoryLanguage = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        categoryLanguage = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        categoryLanguage = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        categoryLanguage = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        categoryLanguage = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        categoryLanguage = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        categoryLanguage = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        categoryLanguage = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        categoryLanguage = document.getString("pl").toString()
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.title = categoryLanguage
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Replaces the default back behaviour for as long as this view lives: back always
        // navigates to the add screen instead of popping the stack. Tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            view.findNavController().navigate(
                R.id.action_myListConstructionsMaterialsFragment_to_addConstructionsMaterialsFragment)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Each snapshot, including the first, becomes a row list passed to initRecyclerView, which
        // reads the binding assigned on the next line. A new registration is made every time the
        // view is recreated, matched by the removal in onDestroyView.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentMyListConstructionsMaterialsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Stops snapshot delivery so no later update reaches initRecyclerView with the binding of
        // a destroyed view; nulling the field means the old registration is not removed a second
        // time.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the subcollection users/{uid}/ConstructionMaterials/{id}/ConstructionMaterials
     * and returns the registration for the caller to remove. onListen receives the complete
     * current list on every change, never a diff.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the app's package name from its pieces
        myListConstructionsMaterialsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = myListConstructionsMaterialsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("users").document(currentUsersId).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On error the update is logged and skipped, and the list already on screen
                    // stays as it was.
                    Log.w(TAG, "Listen failed.", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // A snapshot that arrives while aFragmentView names another screen is dropped
                // rather than queued; the list then shows only data delivered while this screen
                // was marked current.
                if (aFragmentView == "MyListConstructionsMaterialsFragment") {
                    val items = mutableListOf<Item>()
                    // A detached fragment has no activity, so the update is abandoned before any
                    // row is built.
                    val hostActivity = activity ?: return@addSnapshotListener
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // The Firestore document id, not a stored field, becomes the row's uid,
                        // which the tap handler later forwards as a navigation argument.
                        val uid = it.id
                        // Rows keep the order of the query snapshot, and the let skips any null
                        // that toObject returns.
                        it.toObject(MyListConstructionsMaterials::class.java)?.let { it1 ->
                            items.add(MyListConstructionsMaterialsItem(uid, it1,hostActivity))
                        }
                    }
                    // An empty snapshot still reaches onListen, with an empty list, which empties
                    // the screen.
                    onListen(items)
                }
            }
    }

    private val onItemClick = OnItemClickListener { item, view ->

        if (item is MyListConstructionsMaterialsItem) {
            // Picks the tapped row's name for the current language. Code "in" reads the property
            // ind here, whereas the title lookup reads the document field "in"; an unlisted code
            // leaves the toast text empty.
            var mainActivityLanguage = ""
            if (language == "ar") { mainActivityLanguage = item.myListConstructionsMaterials.ar }
            if (language == "en") { mainActivityLanguage = item.myListConstructionsMaterials.en }
            if (language == "es") { mainActivityLanguage = item.myListConstructionsMaterials.es }
            if (language == "fr") { mainActivityLanguage = item.myListConstructionsMaterials.fr }
            if (language == "pt") { mainActivityLanguage = item.myListConstructionsMaterials.pt }
            if (language == "zh") { mainActivityLanguage = item.myListConstructionsMaterials.zh }
            if (language == "hi") { mainActivityLanguage = item.myListConstructionsMaterials.hi }
            if (language == "fa") { mainActivityLanguage = item.myListConstructionsMaterials.fa }
            if (language == "de") { mainActivityLanguage = item.myListConstructionsMaterials.de }
            if (language == "ps") { mainActivityLanguage = item.myListConstructionsMaterials.ps }
            if (language == "tr") { mainActivityLanguage = item.myListConstructionsMaterials.tr }
            if (language == "bn") { mainActivityLanguage = item.myListConstructionsMaterials.bn }
            if (language == "ru") { mainActivityLanguage = item.myListConstructionsMaterials.ru }
            if (language == "ja") { mainActivityLanguage = item.myListConstructionsMaterials.ja }
            if (language == "jv") { mainActivityLanguage = item.myListConstructionsMaterials.jv }
            if (language == "ms") { mainActivityLanguage = item.myListConstructionsMaterials.ms }
            if (language == "pa") { mainActivityLanguage = item.myListConstructionsMaterials.pa }
            if (language == "vi") { mainActivityLanguage = item.myListConstructionsMaterials.vi }
            if (language == "it") { mainActivityLanguage = item.myListConstructionsMaterials.it }
            if (language == "ur") { mainActivityLanguage = item.myListConstructionsMaterials.ur }
            if (language == "in") { mainActivityLanguage = item.myListConstructionsMaterials.ind }
            if (language == "am") { mainActivityLanguage = item.myListConstructionsMaterials.am }
            if (language == "sw") { mainActivityLanguage = item.myListConstructionsMaterials.sw }
            if (language == "ko") { mainActivityLanguage = item.myListConstructionsMaterials.ko }
            if (language == "uk") { mainActivityLanguage = item.myListConstructionsMaterials.uk }
            if (language == "sq") { mainActivityLanguage = item.myListConstructionsMaterials.sq }
            if (language == "pl") { mainActivityLanguage = item.myListConstructionsMaterials.pl }
            if (language == "el") { mainActivityLanguage = item.myListConstructionsMaterials.el}
            if (language == "th") { mainActivityLanguage = item.myListConstructionsMaterials.th}
            if (language == "ta") { mainActivityLanguage = item.myListConstructionsMaterials.ta}
            if (language == "te") { mainActivityLanguage = item.myListConstructionsMaterials.te}
            if (language == "mr") { mainActivityLanguage = item.myListConstructionsMaterials.mr}
            Toast.makeText(context, mainActivityLanguage, Toast.LENGTH_SHORT).show()

            // Forwards the parent id unchanged plus the tapped row's id: argument "X" and a row
            // with uid "Y" give constructionMaterials="X" and constructionMaterialsType="Y" to the
            // category screen.
            val bundle = Bundle()
            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bundle.putString("constructionMaterialsType", item.uid)
            view.findNavController().navigate(R.id.action_myListConstructionsMaterialsFragment_to_myListConstructionsMaterialsCategoryFragment, bundle)
        }
    }

    /**
     * Returns true only for rows of this list's item type, marking the long press as handled, and
     * false for any other item so it is left unhandled.
     */
    val onItemLongClick     = OnItemLongClickListener { item, _ ->

        if (item is MyListConstructionsMaterialsItem) {
            // This handler covers the same language codes as the click handler. For any code not
            // listed here, the toast is empty.
            var mainActivityLanguage = ""
            if (language == "ar") { mainActivityLanguage = item.myListConstructionsMaterials.ar }
            if (language == "en") { mainActivityLanguage = item.myListConstructionsMaterials.en }
            if (language == "es") { mainActivityLanguage = item.myListConstructionsMaterials.es }
            if (language == "fr") { mainActivityLanguage = item.myListConstructionsMaterials.fr }
            if (language == "pt") { mainActivityLanguage = item.myListConstructionsMaterials.pt }
            if (language == "zh") { mainActivityLanguage = item.myListConstructionsMaterials.zh }
            if (language == "hi") { mainActivityLanguage = item.myListConstructionsMaterials.hi }
            if (language == "fa") { mainActivityLanguage = item.myListConstructionsMaterials.fa }
            if (language == "de") { mainActivityLanguage = item.myListConstructionsMaterials.de }
            if (language == "ps") { mainActivityLanguage = item.myListConstructionsMaterials.ps }
            if (language == "tr") { mainActivityLanguage = item.myListConstructionsMaterials.tr }
            if (language == "bn") { mainActivityLanguage = item.myListConstructionsMaterials.bn }
            if (language == "ru") { mainActivityLanguage = item.myListConstructionsMaterials.ru }
            if (language == "ja") { mainActivityLanguage = item.myListConstructionsMaterials.ja }
            if (language == "jv") { mainActivityLanguage = item.myListConstructionsMaterials.jv }
            if (language == "ms") { mainActivityLanguage = item.myListConstructionsMaterials.ms }
            if (language == "pa") { mainActivityLanguage = item.myListConstructionsMaterials.pa }
            if (language == "vi") { mainActivityLanguage = item.myListConstructionsMaterials.vi }
            if (language == "it") { mainActivityLanguage = item.myListConstructionsMaterials.it }
            if (language == "ur") { mainActivityLanguage = item.myListConstructionsMaterials.ur }
            if (language == "in") { mainActivityLanguage = item.myListConstructionsMaterials.ind }
            if (language == "am") { mainActivityLanguage = item.myListConstructionsMaterials.am }
            if (language == "sw") { mainActivityLanguage = item.myListConstructionsMaterials.sw }
            if (language == "ko") { mainActivityLanguage = item.myListConstructionsMaterials.ko }
            if (language == "uk") { mainActivityLanguage = item.myListConstructionsMaterials.uk }
            if (language == "sq") { mainActivityLanguage = item.myListConstructionsMaterials.sq }
            if (language == "pl") { mainActivityLanguage = item.myListConstructionsMaterials.pl }
            if (language == "el") { mainActivityLanguage = item.myListConstructionsMaterials.el }
            if (language == "th") { mainActivityLanguage = item.myListConstructionsMaterials.th }
            if (language == "ta") { mainActivityLanguage = item.myListConstructionsMaterials.ta }
            if (language == "te") { mainActivityLanguage = item.myListConstructionsMaterials.te }
            if (language == "mr") { mainActivityLanguage = item.myListConstructionsMaterials.mr }
            Toast.makeText(context, mainActivityLanguage, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("constructionMaterials", item.uid)

            true
        } else {
            false
        }

    }

    /**
     * Builds a fresh layout manager, adapter and Section on each snapshot rather than updating the
     * existing Section, so the list is redrawn from scratch on every change and both click
     * listeners are attached again each time.
     */
    private fun initRecyclerView(item: List<Item>) {

        val recyclerViewFamily =  binding.recyclerMyListConstructionsMaterials
        recyclerViewFamily.layoutManager = LinearLayoutManager(activity)
        recyclerViewFamily.adapter = GroupAdapter<GroupieViewHolder>().apply {
            countrySection = Section(item)
            add(countrySection!!)
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
        }
    }

    /**
     * True only when the active network offers Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities receives null and returns null, giving false. Needs
     * an attached context: when context is null, the cast of null to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
