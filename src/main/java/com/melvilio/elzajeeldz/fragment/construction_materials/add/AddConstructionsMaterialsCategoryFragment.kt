/*
 * Lists the categories stored under one chosen construction material and type, and lets the user
 * pick one to go on to entering its characteristics. Two bundle arguments, constructionMaterials
 * and constructionMaterialsType, choose the Firestore path for both the one-time title lookup in
 * onViewCreated and the live snapshot listener opened in onCreateView. Each accepted snapshot is
 * turned into ConstructionsMaterialsCategoryItem rows and passed to initRecyclerView, which
 * rebuilds the adapter. A click shows the category's name in the current language and navigates on
 * with the two arguments plus the clicked document id. The listener lives from onCreateView until
 * onDestroyView, where it is removed.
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView as AFragmentView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddConstructionsMaterialsCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCategoryItem

/**
 * Shares the global AFragmentView and language values with the rest of the app; onStart writes
 * AFragmentView and the snapshot callback reads it back.
 */
class AddConstructionsMaterialsCategoryFragment : Fragment() {
    private lateinit var binding: FragmentAddConstructionsMaterialsCategoryBinding
    /**
     * Replaced by a new Section on every accepted snapshot, so it only ever holds the latest list.
     */
    private lateinit var countrySection: Section
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set inside marketplaceListener from the three fields above it, then used as the start of
     * productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in marketplaceListener before the listener is attached, then compared with the
     * running package name inside every snapshot callback.
     */
    private lateinit var productNext : String
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val db = Firebase.firestore
    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen; the snapshot callback drops data while this
        // global holds any other value, for instance after another fragment has started.
        AFragmentView = "ConstructionsMaterialsCategoryFragment"
    }

    /**
     * Sets the action bar title from the parent type document and installs a back handler; both
     * read the same two arguments the listener uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If an argument is missing, the template yields the text "null", and toString on a null
        // String does the same, so the lookup targets a document literally named null.
        val countryTitle = db.collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterials")}").collection("ConstructionMaterials").document(arguments?.getString("constructionMaterialsType").toString())
        // The result arrives asynchronously; the title stays as it was until the success listener
        // runs, and a failed read is only logged.
        countryTitle.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title starts as "Country", and each block below overwrites it only when
                    // language equals its code, so an unlisted code keeps "Country". If the
                    // matching field is absent, getString returns null and "$user" turns that into
                    // the text "null", which becomes the title.
                    var textLanguage ="Country"
                    if (language == "ar"){
                        val user = document.getString("ar")
                        textLanguage = "$user"
                    }
                    if (language == "en"){
                        val user = document.getString("en")
                        textLanguage = "$user"
                    }
                    if (language == "es"){
                        val user = document.getString("es")
                        textLanguage = "$user"
                    }
                    if (language == "fr"){
                        val user = document.getString("fr")
                        textLanguage = "$user"
                    }
                    if (language == "pt"){
                        val user = document.getString("pt")
                        textLanguage = "$user"
                    }
                    if (language == "zh"){
                        val user = document.getString("zh")
                        textLanguage = "$user"
                    }
                    if (language == "hi"){
                        val user = document.getString("hi")
                        textLanguage = "$user"
                    }
                    if (language == "fa"){
                        val user = document.getString("fa")
                        textLanguage = "$user"
                    }
                    if (language == "it"){
                        val user = document.getString("it")
                        textLanguage = "$user"
                    }
                    if (language == "vi"){
                        val user = document.getString("vi")
                        textLanguage = "$user"
                    }
                    if (language == "th"){
                        val user = document.getString("th")
                        textLanguage = "$user"
                    }
                    if (language == "te"){
                        val user = document.getString("te")
                        textLanguage = "$user"
                    }
                    if (language == "ta"){
                        val user = document.getString("ta")
                        textLanguage = "$user"
                    }
                    if (language == "mr"){
                        val user = document.getString("mr")
                        textLanguage = "$user"
                    }
                    if (language == "jv"){
                        val user = document.getString("jv")
                        textLanguage = "$user"
                    }
                    if (language == "pa"){
                        val user = document.getString("pa")
                        textLanguage = "$user"
                    }
                    if (language == "bn"){
                        val user = document.getString("bn")
                        textLanguage = "$user"
                    }
                    if (language == "ru"){
                        val user = document.getString("ru")
                        textLanguage = "$user"
                    }
                    if (language == "ja"){
                        val user = document.getString("ja")
                        textLanguage = "$user"
                    }
                    if (language == "tr"){
                        val user = document.getString("tr")
                        textLanguage = "$user"
                    }
                    if (language == "de"){
                        val user = document.getString("de")
                        textLanguage = "$user"
                    }
                    if (language == "ps"){
                        val user = document.getString("ps")
                        textLanguage = "$user"
                    }
                    if (language == "ur"){
                        val user = document.getString("ur")
                        textLanguage = "$user"
                    }
                    if (language == "ms"){
                        val user = document.getString("ms")
                        textLanguage = "$user"
                    }
                    if (language == "in"){
                        val user = document.getString("in")
                        textLanguage = "$user"
                    }
                    if (language == "uk"){
                        val user = document.getString("uk")
                        textLanguage = "$user"
                    }
                    if (language == "am"){
                        val user = document.getString("am")
                        textLanguage = "$user"
                    }
                    if (language == "sw"){
                        val user = document.getString("sw")
                        textLanguage = "$user"
                    }
                    if (language == "ko"){
                        val user = document.getString("ko")
                        textLanguage = "$user"
                    }
                    if (language == "el"){
                        val user = document.getString("el")
                        textLanguage = "$user"
                    }
                    if (language == "sq"){
                        val user = document.getString("sq")
                        textLanguage = "$user"
                    }
                    if (language == "pl"){
                        val user = document.getString("pl")
                        textLanguage = "$user"
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = textLanguage
                } else {
                    // A missing document leads to a log line only, and the title is left as it
                    // was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered with enabled set to false, so the dispatcher passes back presses by this
        // callback while that flag stays false. When it runs, it goes to the type fragment with
        // the same two arguments. Binding it to viewLifecycleOwner removes it together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            // The string template stores a missing argument as the text "null" instead of leaving
            // the key out.
            bundle.putString("constructionMaterials", "${arguments?.getString("constructionMaterials")}")
            bundle.putString("constructionMaterialsType", "${arguments?.getString("constructionMaterialsType")}")
            view.findNavController().navigate(R.id.action_addConstructionsMaterialsCategoryFragment_to_addConstructionsMaterialsTypeFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is attached before the binding is inflated. Snapshots reach
        // initRecyclerView through the callback, which Firestore runs later on the main thread,
        // after onCreateView has returned and binding is set.
        marketplaceRegistration = marketplaceListener (this::initRecyclerView)
        binding = FragmentAddConstructionsMaterialsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone, because the callback writes into binding
        // and calls requireActivity. Setting the field to null makes a second call do nothing.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then opens a snapshot listener on the category subcollection three
     * levels under ConstructionMaterials and returns its registration so the caller can remove it.
     * Each accepted snapshot is passed to onListen as a complete list, not as changes.
     */
    private fun marketplaceListener (onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Order matters: animalsControl is the first three fragments, and productNext appends the
        // remaining four in the order shown.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Path:
        // ConstructionMaterials/{constructionMaterials}/ConstructionMaterials/{constructionMaterialsType}/ConstructionMaterials,
        // below the same parent document the title lookup reads in onViewCreated.
        return firestoreInstantiate.collection("ConstructionMaterials").document("${arguments?.getString("constructionMaterials")}").collection("ConstructionMaterials").document(arguments?.getString("constructionMaterialsType").toString()).collection("ConstructionMaterials").addSnapshotListener{ value, exception ->
            if (exception != null) {
                // On a listen error the callback returns without touching the list, so the rows
                // already shown stay on screen.
                Log.w(TAG, "Listen failed", exception)
                return@addSnapshotListener
            }
            // Items are only listed when the app runs under the expected package name
            if(AFragmentView == "ConstructionsMaterialsCategoryFragment" && requireActivity().packageName == productNext){
                // A null snapshot is checked only after the screen and package checks pass; in
                // either case nothing reaches onListen.
                val item: MutableList<Item> = ArrayList()
                if (value == null) return@addSnapshotListener
                    value.documents.forEach {
                        val uid = it.id
                        // If toObject returns null, that document is skipped and the others still
                        // load. The Firestore document id, not a field, becomes the item's uid,
                        // which is used later for navigation.
                        val constructionsMaterialsCategory = it.toObject(ConstructionsMaterialsCategory::class.java) ?: return@forEach

                        item.add(ConstructionsMaterialsCategoryItem(uid, constructionsMaterialsCategory, requireActivity()))
                    }
                // An empty collection still calls onListen with an empty list, which clears the
                // rows shown.
                onListen(item)
            }
        }
    }

    /**
     * Called once for each accepted snapshot. It sets a new layout manager and a new GroupAdapter
     * each time instead of updating the old ones, so the list is drawn again from the top.
     */
    fun initRecyclerView (item: List<Item>) {
        binding.recyclerAddConstructionsMaterialsCategory.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                // onItemClick is lazy, so every adapter built here shares the one listener
                // instance created on the first call.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Acts only on ConstructionsMaterialsCategoryItem rows; clicks on any other item type do
     * nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if(item is ConstructionsMaterialsCategoryItem){
                // Same language chain as the title lookup, but the default here is an empty
                // string, so an unlisted language shows an empty toast.
                var textLanguage =""
                if (language == "ar"){
                    textLanguage = item.constructionsMaterialsCategory.ar
                }
                if (language == "en"){
                    textLanguage = item.constructionsMaterialsCategory.en
                }
                if (language == "es"){
                    textLanguage = item.constructionsMaterialsCategory.es
                }
                if (language == "fr"){
                    textLanguage = item.constructionsMaterialsCategory.fr
                }
                if (language == "pt"){
                    textLanguage = item.constructionsMaterialsCategory.pt
                }
                if (language == "zh"){
                    textLanguage = item.constructionsMaterialsCategory.zh
                }
                if (language == "hi"){
                    textLanguage = item.constructionsMaterialsCategory.hi
                }
                if (language == "fa"){
                    textLanguage = item.constructionsMaterialsCategory.fa
                }
                if (language == "de"){
                    textLanguage = item.constructionsMaterialsCategory.de
                }
                if (language == "ps"){
                    textLanguage = item.constructionsMaterialsCategory.ps
                }
                if (language == "tr"){
                    textLanguage = item.constructionsMaterialsCategory.tr
                }
                if (language == "bn"){
                    textLanguage = item.constructionsMaterialsCategory.bn
                }
                if (language == "ru"){
                    textLanguage = item.constructionsMaterialsCategory.ru
                }
                if (language == "ja"){
                    textLanguage = item.constructionsMaterialsCategory.ja
                }
                if (language == "jv"){
                    textLanguage = item.constructionsMaterialsCategory.jv
                }
                if (language == "ms"){
                    textLanguage = item.constructionsMaterialsCategory.ms
                }
                if (language == "pa"){
                    textLanguage = item.constructionsMaterialsCategory.pa
                }
                if (language == "vi"){
                    textLanguage = item.constructionsMaterialsCategory.vi
                }
                if (language == "it"){
                    textLanguage = item.constructionsMaterialsCategory.it
                }
                if (language == "ur"){
                    textLanguage = item.constructionsMaterialsCategory.ur
                }
                // The language code "in" reads the model property ind; every other code reads the
                // property with its own name.
                if (language == "in"){
                    textLanguage = item.constructionsMaterialsCategory.ind
                }
                if (language == "am"){
                    textLanguage = item.constructionsMaterialsCategory.am
                }
                if (language == "sw"){
                    textLanguage = item.constructionsMaterialsCategory.sw
                }
                if (language == "ko"){
                    textLanguage = item.constructionsMaterialsCategory.ko
                }
                if (language == "uk"){
                    textLanguage = item.constructionsMaterialsCategory.uk
                }
                if (language == "sq"){
                    textLanguage = item.constructionsMaterialsCategory.sq
                }
                if (language == "pl"){
                    textLanguage = item.constructionsMaterialsCategory.pl
                }
                if (language == "el"){
                    textLanguage = item.constructionsMaterialsCategory.el
                }
                if (language == "th"){
                    textLanguage = item.constructionsMaterialsCategory.th
                }
                if (language == "ta"){
                    textLanguage = item.constructionsMaterialsCategory.ta
                }
                if (language == "te"){
                    textLanguage = item.constructionsMaterialsCategory.te
                }
                if (language == "mr"){
                    textLanguage = item.constructionsMaterialsCategory.mr
                }
                // The toast shows the chosen name before navigation; for example, with language
                // "fr" it shows the category's fr property.
                Toast.makeText(context,textLanguage, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // Passes the two incoming arguments on unchanged so the characteristics screen can
                // build the same path; a missing one arrives there as the text "null".
                bundle.putString("constructionMaterials", "${arguments?.getString("constructionMaterials")}")
                bundle.putString("constructionMaterialsType", "${arguments?.getString("constructionMaterialsType")}")
                // The clicked row's uid is the Firestore document id captured in
                // marketplaceListener, which names the category under the current type.
                bundle.putString("constructionsMaterialsCategory", item.uid)
                view.findNavController().navigate(R.id.action_addConstructionsMaterialsCategoryFragment_to_addConstructionsMaterialsCharacteristicsFragment, bundle)
            }
        }
    }

    /**
     * Requires the fragment to be attached, because it gets ConnectivityManager from getContext()
     * and casts the result to a non-null type. Returns true when the active network reports
     * cellular, Wi-Fi or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork)
        // With no active network, getNetworkCapabilities returns null and the method falls through
        // to false.
        if (capabilities != null){
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                return true
            }else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                return true
            }else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                return true
            }
        }
        // Also reached when the active network uses only some other transport, such as Bluetooth.
        return false
    }
}
