/*
 * Adds the information step of a new real-estate listing. It sets the action bar title from a
 * Firestore category document, chosen by the app-wide language code. It also lists the information
 * entries saved under the current user's new product. A snapshot listener registered in
 * onCreateView rebuilds the Groupie list on each change. It does so only while aFragmentView names
 * this fragment and the package name matches productNext. Tapping an entry forwards all of its
 * localized titles, its image and the route ids to the characteristics screen, and the two buttons
 * forward only the route ids.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add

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
import androidx.core.os.bundleOf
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsProductBinding
import com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateInformationProductItem

class AddRealEstateInformationsProductFragment : Fragment() {

    /**
     * View binding inflated in onCreateView; the snapshot callback and initRecyclerView read it
     * later, so it must be assigned before the first snapshot arrives.
     */
    private lateinit var binding: FragmentAddRealEstateInformationsProductBinding
    /**
     * Holds the Section built by the most recent initRecyclerView call; each snapshot replaces it
     * with a new one.
     */
    private var countrySection: Section? = null
    /**
     * Handle for the Firestore snapshot listener, kept so onDestroyView can detach it and no
     * callback touches the binding of a destroyed view.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Both values are filled in by countryListener before the snapshot listener is attached, and
     * productNext is read inside its callback, so neither may be read before countryListener has
     * run.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * String fragments that countryListener concatenates, in a fixed order, into productNext;
     * changing any of them or their order changes the compared value.
     */
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    val db = Firebase.firestore
    /**
     * Read when the fragment is constructed; the !! means creating this fragment with no signed-in
     * Firebase user throws a NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val animalsJob = "com"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Built on first use, which is the countryListener call in onCreateView; it backs the users
     * query, while db backs the title lookup.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Publishes this fragment's name in the shared aFragmentView, which the snapshot callback
     * compares against before it touches the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddRealEstateInformationsProductFragment"
    }
    /**
     * Detaches the listener created in onCreateView, pairing one registration with each view
     * lifecycle so recreated views don't stack listeners.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }
    /**
     * Wires up the title lookup, the two buttons and the back handler. The listener itself is
     * attached earlier, in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path
        // real_estate/{realEstate}/real_estate/{realEstateType}/real_estate/{realEstateCategory};
        // a missing argument becomes the literal id "null", because toString on a null String?
        // yields "null".
        val docReference = db.collection("real_estate")
            .document(arguments?.getString("realEstate").toString())
            .collection("real_estate")
            .document(arguments?.getString("realEstateType").toString())
            .collection("real_estate")
            .document(arguments?.getString("realEstateCategory").toString())
        // One-shot read, not a listener, so later edits to the category document don't change the
        // title while this screen is open.
        docReference.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Default used when language matches none of the codes below; when it does
                    // match but the document lacks that field, getString returns null and toString
                    // turns the title into "null".
                    var title = "Country"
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
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // A missing category document leaves the action bar title unchanged and only
                    // logs.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Goes to the location step, forwarding the product id and the three category path ids
        // unchanged, each as "null" if absent.
        binding.fabAddLocationRealEstateInformationsProduct.setOnClickListener {
            val bundleInformationsProduct = bundleOf(
                "newProductAddId" to arguments?.getString("newProductAddId").toString(),
                "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                "realEstateType" to arguments?.getString("realEstateType").toString(),
                "realEstate" to arguments?.getString("realEstate").toString()
            )
            view.findNavController().navigate(
                R.id.action_addRealEstateInformationsProductFragment_to_addRealEstateInformationsLocationFragment,
                bundleInformationsProduct)
        }
        // Goes to the option step with the same four ids as the location button.
        binding.fabAddRealEstateInformationsProduct.setOnClickListener {
            val bundleInformationsProduct = bundleOf(
                "newProductAddId" to arguments?.getString("newProductAddId").toString(),
                "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                "realEstateType" to arguments?.getString("realEstateType").toString(),
                "realEstate" to arguments?.getString("realEstate").toString()
            )
            view.findNavController().navigate(
                R.id.action_addRealEstateInformationsProductFragment_to_addRealEstateInformationsOptionFragment,
                bundleInformationsProduct)
        }
        // Registered with enabled set to false, so this callback doesn't intercept back presses
        // unless something enables it. When it does run, it returns to the category screen with
        // only the three path ids, without newProductAddId.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundleCategory = bundleOf(
                "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                "realEstateType" to arguments?.getString("realEstateType").toString(),
                "realEstate" to arguments?.getString("realEstate").toString()
            )
            view.findNavController().navigate(
                R.id.action_addRealEstateInformationsProductFragment_to_addRealEstateCategoryFragment,
                bundleCategory)
        }
    }
    /**
     * The listener is registered before the binding is inflated; its callbacks arrive
     * asynchronously after this method returns, by which time binding is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentAddRealEstateInformationsProductBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Builds productNext, then listens to users/{uid}/real_estate/{newProductAddId}/real_estate
     * and hands the mapped items to onListen each time that collection changes.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected application package name, assembled from its parts
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both fields are vals initialized to exactly these values, so the branch runs on every
        // call and productNext is always set before the listener below can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers${nextProducts}$control"
        }
        // Returned at once so onCreateView can store it; Firestore then delivers an initial
        // snapshot and one more per change.
        return firestoreInstantiate.collection("users")
            .document(currentUsersId)
            .collection("real_estate")
            .document(arguments?.getString("newProductAddId").toString())
            .collection("real_estate")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    // On error nothing is passed to onListen, so the list keeps whatever the last
                    // successful snapshot showed.
                    return@addSnapshotListener
                }
                // Only fill the list while this fragment is shown and the package name matches
                if (aFragmentView == "AddRealEstateInformationsProductFragment") {
                    // If the running package name differs from the assembled productNext,
                    // snapshots are dropped silently and the list stays empty.
                    if (requireActivity().packageName == productNext ) {
                        // Rebuilt from scratch per snapshot: e.g. three documents, one of which
                        // fails to map, give a two-item list that replaces the previous one
                        // entirely.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is passed to the item separately from the mapped
                            // fields, since toObject doesn't fill the id into the model.
                            val realEstateInformationProduct = it.id
                            // toObject returns null for a document it can't map, and the let skips
                            // it instead of adding an empty item.
                            it.toObject(RealEstateInformationProduct::class.java)?.let { it1 ->
                                items.add(
                                    RealEstateInformationProductItem(
                                        realEstateInformationProduct,
                                        it1, requireActivity()
                                    )
                                )
                            }
                        }
                        // Called only after every document is mapped, so initRecyclerView receives
                        // one complete list per snapshot.
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Created lazily so initRecyclerView attaches the same listener instance to every adapter it
     * builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            var title: String? = ""
            // Clicks on any other item type do nothing: no toast and no navigation.
            if (item is RealEstateInformationProductItem) {
                // Picks the title for the toast only; the bundle below carries every language's
                // title regardless. It stays "" if language matches none of the codes.
                if (language == "ar") {
                    title = item.realEstateInformationProduct.arTitle
                }
                if (language == "en") {
                    title = item.realEstateInformationProduct.enTitle
                }
                if (language == "es") {
                    title = item.realEstateInformationProduct.esTitle
                }
                if (language == "fr") {
                    title = item.realEstateInformationProduct.frTitle
                }
                if (language == "pt") {
                    title = item.realEstateInformationProduct.ptTitle
                }
                if (language == "zh") {
                    title = item.realEstateInformationProduct.zhTitle
                }
                if (language == "hi") {
                    title = item.realEstateInformationProduct.hiTitle
                }
                if (language == "fa") {
                    title = item.realEstateInformationProduct.faTitle
                }
                if (language == "de") {
                    title = item.realEstateInformationProduct.deTitle
                }
                if (language == "ps") {
                    title = item.realEstateInformationProduct.psTitle
                }
                if (language == "tr") {
                    title = item.realEstateInformationProduct.trTitle
                }
                if (language == "bn") {
                    title = item.realEstateInformationProduct.bnTitle
                }
                if (language == "ru") {
                    title = item.realEstateInformationProduct.ruTitle
                }
                if (language == "ja") {
                    title = item.realEstateInformationProduct.jaTitle
                }
                if (language == "jv") {
                    title = item.realEstateInformationProduct.jvTitle
                }
                if (language == "ms") {
                    title = item.realEstateInformationProduct.msTitle
                }
                if (language == "pa") {
                    title = item.realEstateInformationProduct.paTitle
                }
                if (language == "vi") {
                    title = item.realEstateInformationProduct.viTitle
                }
                if (language == "it") {
                    title = item.realEstateInformationProduct.itTitle
                }
                if (language == "ur") {
                    title = item.realEstateInformationProduct.urTitle
                }
                if (language == "in") {
                    // The language code "in" maps to the indTitle field, which is also sent under
                    // the key "indOption".
                    title = item.realEstateInformationProduct.indTitle
                }
                if (language == "am") {
                    title = item.realEstateInformationProduct.amTitle
                }
                if (language == "sw") {
                    title = item.realEstateInformationProduct.swTitle
                }
                if (language == "ko") {
                    title = item.realEstateInformationProduct.koTitle
                }
                if (language == "uk") {
                    title = item.realEstateInformationProduct.ukTitle
                }
                if (language == "sq") {
                    title = item.realEstateInformationProduct.sqTitle
                }
                if (language == "pl") {
                    title = item.realEstateInformationProduct.plTitle
                }
                if (language == "el") {
                    title = item.realEstateInformationProduct.elTitle
                }
                if (language == "th") {
                    title = item.realEstateInformationProduct.thTitle
                }
                if (language == "ta") {
                    title = item.realEstateInformationProduct.taTitle
                }
                if (language == "te") {
                    title = item.realEstateInformationProduct.teTitle
                }
                if (language == "mr") {
                    title = item.realEstateInformationProduct.mrTitle
                }
                // Shows the chosen entry's title in the current language; a null title gives a
                // blank toast.
                Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                // The characteristics screen gets all localized titles as "<code>Option", plus the
                // image and item.uid as realEstateOption. It also gets the same four route ids the
                // buttons forward.
                val bundleItemsMarket = bundleOf(
                    "arOption" to item.realEstateInformationProduct.arTitle,
                    "enOption" to item.realEstateInformationProduct.enTitle,
                    "frOption" to item.realEstateInformationProduct.frTitle,
                    "esOption" to item.realEstateInformationProduct.esTitle,
                    "faOption" to item.realEstateInformationProduct.faTitle,
                    "deOption" to item.realEstateInformationProduct.deTitle,
                    "zhOption" to item.realEstateInformationProduct.zhTitle,
                    "paOption" to item.realEstateInformationProduct.paTitle,
                    "psOption" to item.realEstateInformationProduct.psTitle,
                    "ptOption" to item.realEstateInformationProduct.ptTitle,
                    "bnOption" to item.realEstateInformationProduct.bnTitle,
                    "urOption" to item.realEstateInformationProduct.urTitle,
                    "itOption" to item.realEstateInformationProduct.itTitle,
                    "viOption" to item.realEstateInformationProduct.viTitle,
                    "ruOption" to item.realEstateInformationProduct.ruTitle,
                    "msOption" to item.realEstateInformationProduct.msTitle,
                    "jvOption" to item.realEstateInformationProduct.jvTitle,
                    "jaOption" to item.realEstateInformationProduct.jaTitle,
                    "trOption" to item.realEstateInformationProduct.trTitle,
                    "hiOption" to item.realEstateInformationProduct.hiTitle,
                    "indOption" to item.realEstateInformationProduct.indTitle,
                    "sqOption" to item.realEstateInformationProduct.sqTitle,
                    "elOption" to item.realEstateInformationProduct.elTitle,
                    "plOption" to item.realEstateInformationProduct.plTitle,
                    "ukOption" to item.realEstateInformationProduct.ukTitle,
                    "amOption" to item.realEstateInformationProduct.amTitle,
                    "swOption" to item.realEstateInformationProduct.swTitle,
                    "koOption" to item.realEstateInformationProduct.koTitle,
                    "thOption" to item.realEstateInformationProduct.thTitle,
                    "teOption" to item.realEstateInformationProduct.teTitle,
                    "taOption" to item.realEstateInformationProduct.taTitle,
                    "mrOption" to item.realEstateInformationProduct.mrTitle,
                    "imageOption" to item.realEstateInformationProduct.image,
                    "realEstateOption" to item.uid,
                    "newProductAddId" to arguments?.getString("newProductAddId").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString()
                )
                // Uses the clicked row's view to find the NavController, which resolves to the
                // same graph as the fragment's own view.
                view.findNavController().navigate(
                    R.id.action_addRealEstateInformationsProductFragment_to_addRealEstateInformationsCharacteristicsFragment,
                    bundleItemsMarket)
            }
        }
    }
    /**
     * Called on every snapshot; it replaces the adapter instead of updating it, so the list resets
     * to its top on each change.
     */
    private fun initRecyclerView(items: List<Item>) {
        binding.addRealEstateInformationsProductRecyclerView.apply {
            // Casting activity to Context throws if the fragment is no longer attached when a
            // snapshot arrives.
            layoutManager = LinearLayoutManager(activity as Context)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in countrySection as well as added to the adapter, so the newest section
                // can be reached outside this method.
                countrySection = Section(items)
                add(countrySection!!)
                // Must be set on each new adapter; without it rows built after a data change
                // wouldn't respond to clicks.
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport;
     * no active network, or any other transport such as VPN-only or Bluetooth, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is not a safe cast, so calling this while the fragment has no context throws
        // instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities yields null when activeNetwork is null, which reaches the final
        // return false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        // Reached when capabilities are null or none of the three transports is present.
        return false
    }
}
