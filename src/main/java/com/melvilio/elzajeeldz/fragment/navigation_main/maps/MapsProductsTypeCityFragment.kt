/*
 * Shows the product types listed under one product for one city, read live from Firestore, and
 * lets the user pick one. onCreateView attaches a snapshot listener to the productsType
 * collection. The collection is found from the country, state, city and product arguments plus the
 * shared jobTypeVar. Each accepted snapshot becomes a list of items that initRecyclerView shows,
 * rebuilding the whole list. onViewCreated loads the product document once to title the action bar
 * and installs a back handler, a tap toasts the item's localized name and navigates onward, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMapsProductsTypeCityBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsProductTypeCityItem

class MapsProductsTypeCityFragment : Fragment(){
    /**
     * Holds the Section most recently built by initRecyclerView; it is replaced on every accepted
     * snapshot.
     */
    private var mapsProductsTypeCitySection: Section? = null
    /**
     * Live listener handle created in onCreateView; removed and cleared in onDestroyView so no
     * snapshot is handled after the view is gone.
     */
    private var mapsProductsTypeCityRegistration: ListenerRegistration? = null
    /**
     * Both lateinit strings are assigned only inside mapsProductsTypeCityListener, before the
     * query is built, so they are set before any snapshot callback reads productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var binding: FragmentMapsProductsTypeCityBinding
    private lateinit var productNext: String

    /**
     * String fragments joined in mapsProductsTypeCityListener into the value that the app's
     * package name is compared against.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance. db and firestoreInstance therefore refer to the same database.
     */
    val db = Firebase.firestore
    private val firestoreInstance : FirebaseFirestore by lazy{
        FirebaseFirestore.getInstance()
    }

    /**
     * Records this screen in the shared aFragmentView, which the snapshot listener checks before
     * showing results; a snapshot handled while that variable names another screen is ignored.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MapsProductsTypeCityFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the product document once, only to set the action bar title. The id comes from the
        // products argument, and a missing argument turns into the text "null" through toString.
        val docRef2 = db.collection("product").document(arguments?.getString("products").toString())
        docRef2.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This default title is kept when language matches none of the codes below. A
                    // matching code whose field is absent yields the text "null", because
                    // getString returns null and toString converts it.
                    var productName = "Country"
                    if (language == "ar") {
                        productName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        productName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        productName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        productName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        productName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        productName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        productName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        productName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        productName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        productName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        productName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        productName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        productName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        productName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        productName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        productName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        productName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        productName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        productName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        productName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        productName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        productName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        productName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        productName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        productName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        productName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        productName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        productName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        productName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        productName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        productName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        productName = document.getString("pl").toString()
                    }
                    // Returns without touching the title when the fragment is no longer attached
                    // or its host is not an AppCompatActivity, since the success callback can run
                    // after the user has left.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    val actionBar = activity.supportActionBar
                    actionBar?.title = productName
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Overrides Back for as long as this view exists, because it is bound to
        // viewLifecycleOwner. Instead of popping, it navigates to the type list and carries the
        // country, state, city and products arguments forward so that screen can rebuild its path.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            var bundle = Bundle()
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_mapsProductsTypeCityFragment_to_typeListFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is inflated. This relies on snapshot callbacks
        // arriving asynchronously, after onCreateView has returned and binding is assigned;
        // initRecyclerView reads binding.
        mapsProductsTypeCityRegistration = mapsProductsTypeCityListener(::initRecyclerView)

        binding = FragmentMapsProductsTypeCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots from reaching initRecyclerView once
        // the view and its binding are torn down; a new one is made on the next onCreateView.
        mapsProductsTypeCityRegistration?.remove()
        mapsProductsTypeCityRegistration = null
        super.onDestroyView()
    }
    //maps > country > state > city > job > jobType > products > product > productsType
    private fun mapsProductsTypeCityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assembles productNext from the fields above. The condition compares two fields with
        // their own constant values, so the assignment runs on every call.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Walks the collection path named in the comment above, using the navigation arguments and
        // the shared jobTypeVar. Any missing argument becomes the text "null", so the query then
        // points at a document with that literal id.
        return firestoreInstance.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("job")
            .document(jobTypeVar)
            .collection("products")
            .document(arguments?.getString("products")?: null.toString())
            .collection("productsType")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    // A listener error drops this event without logging or changing the list,
                    // which keeps its last content.
                    return@addSnapshotListener
                }
                // Items are built only while aFragmentView names this screen and the package name
                // equals productNext. Otherwise the snapshot is ignored and the list keeps
                // whatever it showed before.
                if (aFragmentView == "MapsProductsTypeCityFragment") {
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        querySnapshot?.let {
                            it.documents.forEach {
                                // Documents that cannot be mapped to MapsProductTypeCity are
                                // skipped. The document id is passed to the item as its key.
                                val model = it.toObject(MapsProductTypeCity::class.java) ?: return@forEach
                                val key = it.id
                                items.add(MapsProductTypeCityItem(key, model, requireActivity()))
                            }
                            // Runs once per snapshot with the full current list, including an
                            // empty list when the collection has no documents.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Each call installs a new LinearLayoutManager, adapter and Section holding the whole list,
     * replacing the previous content rather than diffing it. The click listener is attached again
     * to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.mapsProductTypeCityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mapsProductsTypeCitySection = Section(item)
                add(mapsProductsTypeCitySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network, or null capabilities, returns false, and any other transport also gives
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Handles taps on list rows; taps on any item that is not a MapsProductTypeCityItem do
     * nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsProductTypeCityItem) {
            // The toast text stays empty when language matches none of the codes below, so the
            // toast then shows nothing. The code "in" reads the model field named ind.
            var toast = ""
            if (language == "ar") {
                toast = item.mapsProductTypeCity.ar
            }
            if (language == "en") {
                toast = item.mapsProductTypeCity.en
            }
            if (language == "es") {
                toast = item.mapsProductTypeCity.es
            }
            if (language == "fr") {
                toast = item.mapsProductTypeCity.fr
            }
            if (language == "pt") {
                toast = item.mapsProductTypeCity.pt
            }
            if (language == "zh") {
                toast = item.mapsProductTypeCity.zh
            }
            if (language == "hi") {
                toast = item.mapsProductTypeCity.hi
            }
            if (language == "fa") {
                toast = item.mapsProductTypeCity.fa
            }
            if (language == "de") {
                toast = item.mapsProductTypeCity.de
            }
            if (language == "ps") {
                toast = item.mapsProductTypeCity.ps
            }
            if (language == "tr") {
                toast = item.mapsProductTypeCity.tr
            }
            if (language == "bn") {
                toast = item.mapsProductTypeCity.bn
            }
            if (language == "ru") {
                toast = item.mapsProductTypeCity.ru
            }
            if (language == "ja") {
                toast = item.mapsProductTypeCity.ja
            }
            if (language == "jv") {
                toast = item.mapsProductTypeCity.jv
            }
            if (language == "ms") {
                toast = item.mapsProductTypeCity.ms
            }
            if (language == "pa") {
                toast = item.mapsProductTypeCity.pa
            }
            if (language == "vi") {
                toast = item.mapsProductTypeCity.vi
            }
            if (language == "it") {
                toast = item.mapsProductTypeCity.it
            }
            if (language == "ur") {
                toast = item.mapsProductTypeCity.ur
            }
            if (language == "in") {
                toast = item.mapsProductTypeCity.ind
            }
            if (language == "am") {
                toast = item.mapsProductTypeCity.am
            }
            if (language == "sw") {
                toast = item.mapsProductTypeCity.sw
            }
            if (language == "ko") {
                toast = item.mapsProductTypeCity.ko
            }
            if (language == "uk") {
                toast = item.mapsProductTypeCity.uk
            }
            if (language == "sq") {
                toast = item.mapsProductTypeCity.sq
            }
            if (language == "pl") {
                toast = item.mapsProductTypeCity.pl
            }
            if (language == "el") {
                toast = item.mapsProductTypeCity.el
            }
            if (language == "th") {
                toast = item.mapsProductTypeCity.th
            }
            if (language == "ta") {
                toast = item.mapsProductTypeCity.ta
            }
            if (language == "te") {
                toast = item.mapsProductTypeCity.te
            }
            if (language == "mr") {
                toast = item.mapsProductTypeCity.mr
            }
            Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()

            // Passes the four path arguments on and adds the tapped item's uid as productsType, so
            // the commodity screen can extend the same Firestore path one level further.
            var bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", item.uid)
            view.findNavController().navigate(R.id.action_mapsProductsTypeCityFragment_to_cityCommodityFragment,bundle)
        }
    }
}
