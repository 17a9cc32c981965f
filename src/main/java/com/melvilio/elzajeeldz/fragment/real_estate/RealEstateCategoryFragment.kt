/*
 * Shows the categories stored under a chosen real estate entry and type in Firestore, and opens
 * the country screen when one is tapped. onCreateView starts a snapshot listener on the nested
 * "real_estate" subcollection, and each result goes to initRecyclerView, which rebuilds the list.
 * onDestroyView removes that listener. onViewCreated reads the parent document once to set the
 * toolbar title in the current language, and it registers a back handler that returns to the type
 * screen. The arguments "realEstate" and "realEstateType" pick the Firestore path, and every
 * navigation passes the upstream arguments forward.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstateCategory
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateCategoryItem

class RealEstateCategoryFragment : Fragment() {
    /**
     * Inflated in onCreateView after the listener is registered. Firestore delivers snapshot
     * callbacks on the main thread by default, so the first callback runs after onCreateView has
     * returned and this is already set.
     */
    private lateinit var binding: FragmentRealEstateCategoryBinding
    /**
     * Replaced with a new Section on every snapshot. Nothing updates it in place.
     */
    private var countrySection: Section? = null
    /**
     * Handle for the snapshot listener. It is kept so onDestroyView can stop updates that would
     * otherwise keep touching a view that no longer exists.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Used by countryListener, while db is used by onViewCreated. Both resolve to the default
     * Firestore instance.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * One of the fragments that are joined into productNext below.
     */
    private val animalsControl: String = animalsJob + animalsUsers + animalsProduct
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Joined from the fragments above and compared with the running package name in
     * countryListener. The list is filled only when the two are equal.
     */
    private val productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Records this screen as the current one. countryListener checks this value, so snapshots
        // that arrive while another screen has overwritten it are ignored.
        aFragmentView = "RealEstateCategoryFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers before inflating. The returned handle is stored so the listener can be removed
        // along with the view.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentRealEstateCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the listener before the view goes away. Without this, later snapshots would call
        // initRecyclerView on a binding whose view has been destroyed. Nulling the field keeps a
        // second call from acting on a stale handle.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points to real_estate/{realEstate}/real_estate/{realEstateType}, which is the parent of
        // the collection that countryListener watches. An argument that is absent becomes the text
        // "null" through toString().
        val docRef = db.collection("real_estate")
            .document(arguments?.getString("realEstate").toString()).collection("real_estate")
            .document(arguments?.getString("realEstateType").toString())
        // A one-shot read used only for the title. The list itself comes from the separate
        // snapshot listener.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Arabic reads field "ar". Any other language starts from "Country" and is
                    // overwritten by one of the checks below when the code matches. For example,
                    // "de" reads field "de", while a code not listed keeps "Country". A field
                    // missing from the document yields the text "null".
                    var toolBarTitle = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "Country"
                    }
                    if (language == "en") {
                        toolBarTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        toolBarTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        toolBarTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        toolBarTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        toolBarTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        toolBarTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        toolBarTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        toolBarTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        toolBarTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        toolBarTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        toolBarTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        toolBarTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        toolBarTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        toolBarTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        toolBarTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        toolBarTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        toolBarTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        toolBarTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        toolBarTitle = document.getString("ms").toString()
                    }
                    // The language code "in" reads a document field of the same name. The click
                    // handler instead reads the model property ind for this code.
                    if (language == "in") {
                        toolBarTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        toolBarTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        toolBarTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        toolBarTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        toolBarTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        toolBarTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        toolBarTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        toolBarTitle = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        toolBarTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        toolBarTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        toolBarTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        toolBarTitle = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = toolBarTitle
                } else {
                    // When the document does not exist, the toolbar title is left unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the handler is dropped when the view is destroyed. It
        // sends serviceType, serviceField and realEstate back to the type screen. realEstateType
        // is not passed, because the type is chosen on that screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf("serviceType" to arguments?.getString("serviceType").toString(),
                "serviceField" to arguments?.getString("serviceField").toString(),
                "realEstate" to arguments?.getString("realEstate").toString())
            view.findNavController()
                .navigate(R.id.action_realEstateCategoryFragment_to_realEstateTypeFragment, bundle)
        }
    }

    /**
     * Watches real_estate/{realEstate}/real_estate/{realEstateType}/real_estate. Each snapshot
     * holds the full current set of documents, so a new item list is built from scratch and handed
     * to onListen. This is how the screen follows remote additions and removals.
     */
    private fun countryListener(onListen: (items: List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.let {
            it.collection("real_estate")
                .document(arguments?.getString("realEstate").toString())
                .collection("real_estate")
                .document(arguments?.getString("realEstateType").toString())
                .collection("real_estate")
                .addSnapshotListener { snapshot, exception ->
                    if (exception != null) {
                        // On a listen error, the list keeps whatever it last showed.
                        Log.w("error db", "listen failed", exception)
                        return@addSnapshotListener
                    }
                    // Only fills the list while this screen is shown and under the expected package name
                    if (aFragmentView == "RealEstateCategoryFragment" && requireActivity().packageName == productNext) {
                        // The list is built fresh for each snapshot. For example, a snapshot of
                        // three documents of which one cannot be mapped produces two items.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                            val uid = documentSnapshot.id
                            // toObject returns null for a document it cannot map, and such a
                            // document is skipped without an error.
                            documentSnapshot.toObject(RealEstateCategory::class.java)?.let { country ->
                                items.add(RealEstateCategoryItem(uid, country, requireActivity()))
                            }
                        }
                        // Called even when the list is empty, so a snapshot with no documents
                        // clears the screen.
                        onListen(items)
                    }
                }
        }
    }

    /**
     * Builds a new LinearLayoutManager, adapter and Section on every call instead of updating the
     * existing ones. Each snapshot therefore replaces the whole list.
     */
    fun initRecyclerView(item: List<Item>) {
        val realEstateCategoryRecyclerView = binding.realEstateCategoryRecyclerView
        realEstateCategoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        realEstateCategoryRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            countrySection = Section(item)
            add(countrySection!!)
            // The same lazily created listener is attached to each new adapter.
            setOnItemClickListener(onItemClick)
        }
    }

    /**
     * Created once on first use and shared by every adapter that initRecyclerView builds. Taps on
     * items of any other type are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is RealEstateCategoryItem) {
                // Starts empty and takes the name field that matches the current language. If the
                // language matches none of the codes below, the toast shows empty text. Navigation
                // still happens in that case.
                var realEstateCategory = ""
                if (language == "ar") {
                    realEstateCategory = item.realEstateCategory.ar
                }
                if (language == "en") {
                    realEstateCategory = item.realEstateCategory.en
                }
                if (language == "es") {
                    realEstateCategory = item.realEstateCategory.es
                }
                if (language == "fr") {
                    realEstateCategory = item.realEstateCategory.fr
                }
                if (language == "pt") {
                    realEstateCategory = item.realEstateCategory.pt
                }
                if (language == "zh") {
                    realEstateCategory = item.realEstateCategory.zh
                }
                if (language == "hi") {
                    realEstateCategory = item.realEstateCategory.hi
                }
                if (language == "fa") {
                    realEstateCategory = item.realEstateCategory.fa
                }
                if (language == "it") {
                    realEstateCategory = item.realEstateCategory.it
                }
                if (language == "vi") {
                    realEstateCategory = item.realEstateCategory.vi
                }
                if (language == "jv") {
                    realEstateCategory = item.realEstateCategory.jv
                }
                if (language == "pa") {
                    realEstateCategory = item.realEstateCategory.pa
                }
                if (language == "bn") {
                    realEstateCategory = item.realEstateCategory.bn
                }
                if (language == "ru") {
                    realEstateCategory = item.realEstateCategory.ru
                }
                if (language == "ja") {
                    realEstateCategory = item.realEstateCategory.ja
                }
                if (language == "tr") {
                    realEstateCategory = item.realEstateCategory.tr
                }
                if (language == "de") {
                    realEstateCategory = item.realEstateCategory.de
                }
                if (language == "ps") {
                    realEstateCategory = item.realEstateCategory.ps
                }
                if (language == "ur") {
                    realEstateCategory = item.realEstateCategory.ur
                }
                if (language == "ms") {
                    realEstateCategory = item.realEstateCategory.ms
                }
                if (language == "in") {
                    // The code "in" maps to the property ind, not to a property named after the
                    // code.
                    realEstateCategory = item.realEstateCategory.ind
                }
                if (language == "am") {
                    realEstateCategory = item.realEstateCategory.am
                }
                if (language == "sw") {
                    realEstateCategory = item.realEstateCategory.sw
                }
                if (language == "ko") {
                    realEstateCategory = item.realEstateCategory.ko
                }
                if (language == "uk") {
                    realEstateCategory = item.realEstateCategory.uk
                }
                if (language == "sq") {
                    realEstateCategory = item.realEstateCategory.sq
                }
                if (language == "pl") {
                    realEstateCategory = item.realEstateCategory.pl
                }
                if (language == "el") {
                    realEstateCategory = item.realEstateCategory.el
                }
                if (language == "th") {
                    realEstateCategory = item.realEstateCategory.th
                }
                if (language == "ta") {
                    realEstateCategory = item.realEstateCategory.ta
                }
                if (language == "te") {
                    realEstateCategory = item.realEstateCategory.te
                }
                if (language == "mr") {
                    realEstateCategory = item.realEstateCategory.mr
                }
                // Shows the localized category name as feedback before navigating.
                Toast.makeText(context, realEstateCategory, Toast.LENGTH_SHORT).show()
                // Passes the tapped item's document id as "realEstateCategory" together with every
                // upstream argument. The country screen can then rebuild the full Firestore path
                // and the back chain.
                val bundle = bundleOf("realEstateCategory" to item.uid,
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString(),
                    "serviceType" to arguments?.getString("serviceType").toString(),
                    "serviceField" to arguments?.getString("serviceField").toString())
                view.findNavController()
                    .navigate(R.id.action_realEstateCategoryFragment_to_realEstateCountryFragment, bundle)
            }
        }
    }

    /**
     * Reports whether the active network offers a Wi-Fi, cellular or Ethernet transport. Any other
     * transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        context?.getSystemService(Context.CONNECTIVITY_SERVICE).let { connectivityManager ->
            connectivityManager as ConnectivityManager
            // When no network is active, the capabilities lookup returns null, and the when block
            // below answers false.
            val networkCapabilities = connectivityManager.activeNetwork
            val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities)
           return when {
                actNw == null -> false
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }
}
