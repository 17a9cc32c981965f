/*
 * Lists the entries stored under one country, state, animal product, product type and category in
 * Firestore, and sets the action bar title to that category's name in the current language. The
 * five path keys come from the fragment arguments. onCreateView opens a live snapshot listener
 * that feeds initRecyclerView, and onDestroyView removes it. onStart writes the shared
 * aFragmentView marker, and the listener only builds the list while that marker holds this
 * fragment's name. Tapping an entry shows its localized name in a toast and opens the seller
 * screen, passing the same path keys plus the entry's document id.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsStateCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

class AnimalsProductsStateCategoryFragment : Fragment() {

    /**
     * Inflated in onCreateView and read by initRecyclerView, so the list can only be built after
     * onCreateView has assigned it.
     */
    private lateinit var binding: FragmentAnimalsProductsStateCategoryBinding

    private val db = Firebase.firestore

    /**
     * Holds the section the adapter shows; it is replaced with a new Section each time a snapshot
     * arrives.
     */
    private var animalsProductsStateCategorySection: Section? = null

    /**
     * Live listener handle, set in onCreateView and removed in onDestroyView so no updates reach a
     * view that no longer exists.
     */
    private var animalsProductsStateCategoryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen in the shared aFragmentView; the snapshot
        // listener ignores updates whenever another screen has written a different name here.
        aFragmentView = "AnimalsProductsStateCategoryFragment"
    }

    override fun onDestroyView() {
        // Removing the listener before the view goes away stops snapshots from calling
        // initRecyclerView on a destroyed binding; the next onCreateView registers a fresh one.
        animalsProductsStateCategoryRegistration?.remove()
        animalsProductsStateCategoryRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the path
        // maps/{countryList}/state/{stateList}/animals/{products}/products/{productsType}/productsType/{productsCategory}.
        // A missing argument becomes the text "null" through toString() and is used as that
        // document id.
        val setTitle = db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("productsType")
            .document(arguments?.getString("productsCategory").toString())

        // One-time read of the category document; only its per-language name fields are used, for
        // the action bar title.
        setTitle.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" if language matches none of the codes below. Each check is a
                    // separate if, but since language holds one value at most one branch assigns.
                    var setTitle = "Country"
                    if (language == "ar") {
                        // The field name equals the language code, so language "fr" reads field
                        // "fr". If the document lacks that field, getString gives null and
                        // toString() turns it into the text "null", which becomes the title.
                        setTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        setTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        setTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        setTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        setTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        setTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        setTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        setTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        setTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        setTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        setTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        setTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        setTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        setTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        setTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        setTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        setTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        setTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        setTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        setTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        setTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        setTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        setTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        setTitle = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        // Here the code "in" reads the document field "in", unlike the click
                        // handler, which reads the model property ind for the same code.
                        setTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        setTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        setTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        setTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        setTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        setTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        setTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        setTitle = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = setTitle
                } else {
                    // Only logged; the title keeps whatever the action bar already showed.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view. It is registered
        // with enabled set to false, so it handles a back press only after something sets
        // isEnabled to true.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, // LifecycleOwner
            false
        ) {
            // Sends back the four keys the parent state screen needs; productsCategory is left out
            // because that screen sits one level above the category.
            val bundle = Bundle()
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            view.findNavController()
                .navigate(
                    R.id.action_animalsProductsStateCategoryFragment_to_animalsProductsStateFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before the binding is inflated. This works only if the first
        // snapshot is delivered after onCreateView returns, because initRecyclerView reads
        // binding.
        animalsProductsStateCategoryRegistration = animalsProductsStateCategoryListener(::initRecyclerView)

        //inflate this fragment layout
        binding = FragmentAnimalsProductsStateCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listens to the productsCategory subcollection under the same document path the title uses.
     * Every snapshot is turned into a full list of AnimalsProductsLocalItem and passed to
     * onListen.
     */
    private fun animalsProductsStateCategoryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("animals")
            .document(arguments?.getString("products").toString()).collection("products")
            .document(arguments?.getString("productsType").toString()).collection("productsType")
            .document(arguments?.getString("productsCategory").toString()).collection("productsCategory")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped silently, and the list keeps its last contents.
                    return@addSnapshotListener
                }

                // Snapshots arriving while another screen has set aFragmentView are skipped
                // completely, so the list is not rebuilt while that name differs.
                if (aFragmentView == "AnimalsProductsStateCategoryFragment") {
                    val foundItem = ArrayList<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // Documents that toObject cannot map to AnimalsProductsLocal are skipped,
                        // so the list may be shorter than the snapshot. The document id is kept as
                        // uid for later navigation.
                        val animalsProductsLocal = it.toObject(AnimalsProductsLocal::class.java) ?: return@forEach
                        foundItem.add(
                            AnimalsProductsLocalItem(
                                uid,
                                animalsProductsLocal,
                                requireActivity()
                            )
                        )
                    }
                    // Always called with the complete current list, even an empty one, so removals
                    // in Firestore also clear rows on screen.
                    onListen(foundItem)
                }
            }
    }

    /**
     * Called for every snapshot. It builds a new layout manager, Section and adapter each time, so
     * the whole list is replaced rather than patched.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.AnimalsProductsStateCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            animalsProductsStateCategorySection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section was assigned two lines above, so the non-null assertion cannot fail
                // here.
                add(animalsProductsStateCategorySection!!)

                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles taps only on AnimalsProductsLocalItem rows; taps on any other row type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsLocalItem) {
            // Stays empty if language matches none of the codes below, so the toast then shows no
            // text.
            var text = ""
            if (language == "ar") {
                text = item.animalsProductsLocal.ar
            }
            if (language == "en") {
                text = item.animalsProductsLocal.en
            }
            if (language == "es") {
                text = item.animalsProductsLocal.es
            }
            if (language == "fr") {
                text = item.animalsProductsLocal.fr
            }
            if (language == "pt") {
                text = item.animalsProductsLocal.pt
            }
            if (language == "zh") {
                text = item.animalsProductsLocal.zh
            }
            if (language == "hi") {
                text = item.animalsProductsLocal.hi
            }
            if (language == "fa") {
                text = item.animalsProductsLocal.fa
            }
            if (language == "de") {
                text = item.animalsProductsLocal.de
            }
            if (language == "ps") {
                text = item.animalsProductsLocal.ps
            }
            if (language == "tr") {
                text = item.animalsProductsLocal.tr
            }
            if (language == "bn") {
                text = item.animalsProductsLocal.bn
            }
            if (language == "ru") {
                text = item.animalsProductsLocal.ru
            }
            if (language == "ja") {
                text = item.animalsProductsLocal.ja
            }
            if (language == "jv") {
                text = item.animalsProductsLocal.jv
            }
            if (language == "ms") {
                text = item.animalsProductsLocal.ms
            }
            if (language == "pa") {
                text = item.animalsProductsLocal.pa
            }
            if (language == "vi") {
                text = item.animalsProductsLocal.vi
            }
            if (language == "it") {
                text = item.animalsProductsLocal.it
            }
            if (language == "ur") {
                text = item.animalsProductsLocal.ur
            }
            if (language == "in") {
                // The code "in" maps to the property ind, not a property named in.
                text = item.animalsProductsLocal.ind
            }
            if (language == "am") {
                text = item.animalsProductsLocal.am
            }
            if (language == "sw") {
                text = item.animalsProductsLocal.sw
            }
            if (language == "ko") {
                text = item.animalsProductsLocal.ko
            }
            if (language == "uk") {
                text = item.animalsProductsLocal.uk
            }
            if (language == "sq") {
                text = item.animalsProductsLocal.sq
            }
            if (language == "pl") {
                text = item.animalsProductsLocal.pl
            }
            if (language == "el") {
                text = item.animalsProductsLocal.el
            }
            if (language == "th") {
                text = item.animalsProductsLocal.th
            }
            if (language == "ta") {
                text = item.animalsProductsLocal.ta
            }
            if (language == "te") {
                text = item.animalsProductsLocal.te
            }
            if (language == "mr") {
                text = item.animalsProductsLocal.mr
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // seller is the tapped row's Firestore document id. The five path keys are forwarded
            // so the seller screen can build the full document path.
            bundle.putString("seller", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
            view.findNavController().navigate(
                R.id.action_animalsProductsStateCategoryFragment_to_animalsProductsStateSellerFragment,
                bundle
            )
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment. If context is null, the non-null cast to
        // ConnectivityManager throws instead of returning false.
        val connectivityManager =
            context?.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns true only when the active network has cellular, Wi-Fi or Ethernet transport. It
        // returns false when there is no active network, because capabilities is then null, and
        // also for any other transport type.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
