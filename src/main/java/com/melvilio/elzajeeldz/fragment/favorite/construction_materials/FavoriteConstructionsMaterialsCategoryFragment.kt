/*
 * Shows the rows of one construction-material type for a seller, read from Firestore under users,
 * where the arguments currentSellerId, constructionMaterials and constructionMaterialsType give
 * the document ids along the path. onCreateView starts a snapshot listener on that type's
 * ConstructionMaterials subcollection. Each snapshot is turned into rows and handed to
 * initRecyclerView, which rebuilds the adapter. onViewCreated reads the type document once to set
 * the action bar title in the current language. The listener lives from onCreateView to
 * onDestroyView and obeys the global aFragmentView, which onStart sets to this fragment's name;
 * back press returns to the list fragment with the seller and material arguments.
 */
package com.melvilio.elzajeeldz.fragment.favorite.construction_materials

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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteConstructionsMaterialsCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.MyListConstructionsMaterialsCategoryItem

/**
 * Needs the arguments currentSellerId, constructionMaterials and constructionMaterialsType; a
 * missing argument becomes the text "null" through toString() and is then used as that document
 * id.
 */
class FavoriteConstructionsMaterialsCategoryFragment : Fragment() {
    /**
     * Holds the section most recently built by initRecyclerView; every snapshot replaces it with a
     * new one.
     */
    private var countrySection: Section? = null
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentFavoriteConstructionsMaterialsCategoryBinding
    /**
     * FirebaseFirestore.getInstance() and Firebase.firestore both return the default Firestore
     * instance, so db and firestoreInstantiate reach the same database.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val db = Firebase.firestore
    /**
     * Handle of the snapshot listener started in onCreateView; onDestroyView removes and clears
     * it.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    
    private var productNext: String? = null
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
    
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the one on screen; the snapshot handler in marketplaceListener
        // compares against this global and drops snapshots while another fragment has set it.
        aFragmentView = "FavoriteConstructionsMaterialsCategoryFragment"
    }
    
    /**
     * Runs after onCreateView has registered the list listener; the title read below and that
     * listener proceed independently, so either may finish first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Same type document whose subcollection marketplaceListener watches; here it is read once
        // only for its per-language title fields.
        val docRef = db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterialsType").toString())
        // A one-time read not tied to the listener registration; if the fragment has detached when
        // it completes, activity is null and the title is left unchanged.
        docRef.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    // A document that does not exist also lands in this branch, as the get
                    // succeeds with an empty snapshot; its data logs as null and getString returns
                    // null.
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // Title in the current language, "Country" if none matches
                    var text = "Country"
                    // The codes are distinct, so at most one branch assigns; e.g. with language
                    // "de" the text stays "Country" until the de check replaces it with the
                    // document's de field.
                    if (language == "ar") {
                        // getString returns null for an absent field, and toString() turns that
                        // into the text "null", which then becomes the title.
                        text = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        text = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        text = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        text = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        text = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        text = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        text = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        text = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        text = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        text = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "th") {
                        text = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        text = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        text = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        text = documentSnapshot.getString("mr").toString()
                    }
                    if (language == "jv") {
                        text = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        text = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        text = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        text = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        text = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        text = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        text = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        text = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        text = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        text = documentSnapshot.getString("ms").toString()
                    }
                    // Here the code in reads the document field named in, while the click
                    // listeners read the model property ind for the same code.
                    if (language == "in") {
                        text = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        text = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        text = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        text = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        text = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        text = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        text = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        text = documentSnapshot.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = text
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Only currentSellerId and constructionMaterials are forwarded;
            // constructionMaterialsType is not passed on.
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            // While this callback is enabled the dispatcher does not pop the fragment itself, so
            // this navigation action is the route taken on back.
            view.findNavController().navigate(R.id.action_favoriteConstructionsMaterialsCategoryFragment_to_listConstructionMaterialsFavoriteFragment, bundle)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated; this relies on Firestore delivering snapshots
        // later on the main thread, after onCreateView has returned and binding is set.
        marketplaceRegistration = marketplaceListener(
            onListen = { initRecyclerView(it) }
        )
        
        binding = FragmentFavoriteConstructionsMaterialsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing stops further snapshots, whose handler would otherwise call initRecyclerView on
        // a binding whose view is gone; clearing the field lets a later onCreateView register
        // afresh.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }
    
    /**
     * Returns the registration of a listener on the type document's ConstructionMaterials
     * subcollection; every snapshot, the first load and each later change alike, is mapped in full
     * to a new list of rows and passed to onListen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles the app's package name from its pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Same path as in onViewCreated but one level deeper, into the subcollection; a missing
        // type argument again becomes the id "null" through the elvis fallback.
        val docRef = firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterialsType") ?: null.toString())
            .collection("ConstructionMaterials")
        return docRef.addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) return@addSnapshotListener
            // Error snapshots are dropped silently, as are snapshots that arrive while
            // aFragmentView names another fragment; in both cases the list last shown stays as it
            // is.
            if(aFragmentView == "FavoriteConstructionsMaterialsCategoryFragment") {
                val items1 = mutableListOf<Item>()

                // A null snapshot returns before onListen, so the recycler keeps its old rows.
                if (documentSnapshot == null) return@addSnapshotListener
                // Rows keep the order in which Firestore returns the documents, and each row
                // carries the document id.
                documentSnapshot.documents.forEach {
                    val documentId = it.id

                    // return@forEach skips only a document whose toObject gives null, not the
                    // rest; requireActivity() throws if the fragment is no longer attached when
                    // the snapshot arrives.
                    items1.add(
                        MyListConstructionsMaterialsCategoryItem(
                            documentId,
                            it.toObject(MyListConstructionsMaterialsCategory::class.java) ?: return@forEach,
                            requireActivity()
                        )
                    )
                }
                // An empty collection still calls onListen with an empty list, which clears the
                // recycler.
                onListen(items1)
            }
        }
    }
    /**
     * Rebuilds the recycler on each call: a new LinearLayoutManager and GroupAdapter replace the
     * old ones, so previous rows and scroll position are not carried over.
     */
    fun initRecyclerView(
        marketplaceItem: List<Item>
    ) {
        binding.favoriteConstructionsMaterialsCategoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section holds exactly the given items, and countrySection is reassigned so
                // it points at the section now shown.
                countrySection = Section(marketplaceItem)

                countrySection?.let {
                    add(it)
                }
                // The same two listener instances are attached to every new adapter; onItemClick
                // is created on its first use here.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Shows a toast with the clicked row's name in the current language. Each step takes its
     * language's field if the code matches, otherwise the previous result, starting from an empty
     * string. With language "fr", text3 takes the fr field and text4 through text31 keep it; a
     * code not listed ends in an empty toast. Rows of other item types are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if(item is MyListConstructionsMaterialsCategoryItem) {
                val text = if (language == "ar") item.myListConstructionsMaterialsCategory.ar else ""
                val text1 = if (language == "en") item.myListConstructionsMaterialsCategory.en else text
                val text2 = if (language == "es") item.myListConstructionsMaterialsCategory.es else text1
                val text3 = if (language == "fr") item.myListConstructionsMaterialsCategory.fr else text2
                val text4 = if (language == "pt") item.myListConstructionsMaterialsCategory.pt else text3
                val text5 = if (language == "zh") item.myListConstructionsMaterialsCategory.zh else text4
                val text6 = if (language == "hi") item.myListConstructionsMaterialsCategory.hi else text5
                val text7 = if (language == "fa") item.myListConstructionsMaterialsCategory.fa else text6
                val text8 = if (language == "de") item.myListConstructionsMaterialsCategory.de else text7
                val text9 = if (language == "ps") item.myListConstructionsMaterialsCategory.ps else text8
                val text10 = if (language == "tr") item.myListConstructionsMaterialsCategory.tr else text9
                val text11 = if (language == "bn") item.myListConstructionsMaterialsCategory.bn else text10
                val text12 = if (language == "ru") item.myListConstructionsMaterialsCategory.ru else text11
                val text13 = if (language == "ja") item.myListConstructionsMaterialsCategory.ja else text12
                val text14 = if (language == "jv") item.myListConstructionsMaterialsCategory.jv else text13
                val text15 = if (language == "ms") item.myListConstructionsMaterialsCategory.ms else text14
                val text16 = if (language == "pa") item.myListConstructionsMaterialsCategory.pa else text15
                val text17 = if (language == "vi") item.myListConstructionsMaterialsCategory.vi else text16
                val text18 = if (language == "it") item.myListConstructionsMaterialsCategory.it else text17
                val text19 = if (language == "ur") item.myListConstructionsMaterialsCategory.ur else text18
                // The code in selects the model property ind.
                val text20 = if (language == "in") item.myListConstructionsMaterialsCategory.ind else text19
                val text21 = if (language == "am") item.myListConstructionsMaterialsCategory.am else text20
                val text22 = if (language == "sw") item.myListConstructionsMaterialsCategory.sw else text21
                val text23 = if (language == "ko") item.myListConstructionsMaterialsCategory.ko else text22
                val text24 = if (language == "uk") item.myListConstructionsMaterialsCategory.uk else text23
                val text25 = if (language == "sq") item.myListConstructionsMaterialsCategory.sq else text24
                val text26 = if (language == "pl") item.myListConstructionsMaterialsCategory.pl else text25
                val text27 = if (language == "el") item.myListConstructionsMaterialsCategory.el else text26
                val text28 = if (language == "th") item.myListConstructionsMaterialsCategory.th else text27
                val text29 = if (language == "ta") item.myListConstructionsMaterialsCategory.ta else text28
                val text30 = if (language == "te") item.myListConstructionsMaterialsCategory.te else text29
                val text31 = if (language == "mr") item.myListConstructionsMaterialsCategory.mr else text30
                Toast.makeText(context, text31, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same lookup as onItemClick but covering only the codes from ar down to in, so a code such as
     * ko, el or mr gives an empty toast. Returning true consumes the long press, so no click
     * follows; rows of other types return false and the press is passed on.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if(item is MyListConstructionsMaterialsCategoryItem) {
            val text = if (language == "ar") item.myListConstructionsMaterialsCategory.ar else ""
            val text1 = if (language == "en") item.myListConstructionsMaterialsCategory.en else text
            val text2 = if (language == "es") item.myListConstructionsMaterialsCategory.es else text1
            val text3 = if (language == "fr") item.myListConstructionsMaterialsCategory.fr else text2
            val text4 = if (language == "pt") item.myListConstructionsMaterialsCategory.pt else text3
            val text5 = if (language == "zh") item.myListConstructionsMaterialsCategory.zh else text4
            val text6 = if (language == "hi") item.myListConstructionsMaterialsCategory.hi else text5
            val text7 = if (language == "fa") item.myListConstructionsMaterialsCategory.fa else text6
            val text8 = if (language == "de") item.myListConstructionsMaterialsCategory.de else text7
            val text9 = if (language == "ps") item.myListConstructionsMaterialsCategory.ps else text8
            val text10 = if (language == "tr") item.myListConstructionsMaterialsCategory.tr else text9
            val text11 = if (language == "bn") item.myListConstructionsMaterialsCategory.bn else text10
            val text12 = if (language == "ru") item.myListConstructionsMaterialsCategory.ru else text11
            val text13 = if (language == "ja") item.myListConstructionsMaterialsCategory.ja else text12
            val text14 = if (language == "jv") item.myListConstructionsMaterialsCategory.jv else text13
            val text15 = if (language == "ms") item.myListConstructionsMaterialsCategory.ms else text14
            val text16 = if (language == "pa") item.myListConstructionsMaterialsCategory.pa else text15
            val text17 = if (language == "vi") item.myListConstructionsMaterialsCategory.vi else text16
            val text18 = if (language == "it") item.myListConstructionsMaterialsCategory.it else text17
            val text19 = if (language == "ur") item.myListConstructionsMaterialsCategory.ur else text18
            val text30 = if (language == "in") item.myListConstructionsMaterialsCategory.ind else text19
            // text30 takes its value from text19 and holds the name for every code checked above.
            Toast.makeText(context, text30, Toast.LENGTH_SHORT).show()
            true
        } else {
            false
        }
    }
    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport;
     * with no active network the capabilities are null and the result is false. The fragment must
     * be attached, since the cast needs a non-null context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }
}
