/*
 * Shows the product types recorded for one country, state, job type and product, taken from the
 * fragment's "countryList", "stateList" and "products" arguments and the shared jobTypeVar.
 * onViewCreated reads the product document once to set the action-bar title in the current
 * language. onCreateView registers a live Firestore listener whose snapshots become
 * MapsProductTypeStateItem rows, which initRecyclerView places in a Groupie adapter. A click on a
 * row shows that type's name in the current language and moves on with the row's document id as
 * "productsType". Back navigation returns to the state-type screen with the same three arguments,
 * and onDestroyView ends the listener.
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
import com.melvilio.elzajeeldz.databinding.FragmentMapsProductTypsStateBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsProductTypeStateItem

/**
 * The fragment keeps only the one snapshot registration; the string pieces below are joined once
 * per registration into productNext, which the listener compares with the running package name.
 */
@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
class MapsProductTypsStateFragment : Fragment() {

    /**
     * Used for the one-time title lookup; the product-type list below reads through
     * firestoreInstance instead.
     */
    val db = Firebase.firestore
    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentMapsProductTypsStateBinding
    /**
     * Replaced by a new Section on every snapshot, so it holds only the latest list.
     */
    private var mapsProductTypeStateSection: Section? = null
    /**
     * Kept so onDestroyView can remove the listener; null when none is registered.
     */
    private var productTypeRegistration: ListenerRegistration? = null
    /**
     * lateinit, and set in mapsProductsTypeStateListener before the snapshot listener is
     * registered, so the comparison in the listener never reads it unset.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Created on first use, which is the mapsProductsTypeStateListener call in onCreateView.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Pieces joined in a fixed order by mapsProductsTypeStateListener; changing any of them
     * changes productNext and so whether any rows are shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The document id is the "products" argument, and the same id names the products document
        // under the maps path in the listener; if the argument is missing, toString() makes the id
        // the string "null".
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A missing document still arrives here as a snapshot, with null data, so the
                    // title lookup below runs on it.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // get data from document
                    var ProductStr = "Country"
                    // Each branch reads the field named by the language code, so "in" reads the
                    // "in" field. If language matches none of the branches, ProductStr keeps
                    // "Country".
                    if (language == "ar") {
                        ProductStr = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        ProductStr = document.getString("en").toString()
                    }
                    if (language == "es") {
                        ProductStr = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        ProductStr = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        ProductStr = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        ProductStr = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        ProductStr = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        ProductStr = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        ProductStr = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        ProductStr = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        ProductStr = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        ProductStr = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        ProductStr = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        ProductStr = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        ProductStr = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        ProductStr = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        ProductStr = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        ProductStr = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        ProductStr = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        ProductStr = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        ProductStr = document.getString("th").toString()
                    }
                    if (language == "te") {
                        ProductStr = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        ProductStr = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        ProductStr = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        ProductStr = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        ProductStr = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        ProductStr = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        ProductStr = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        ProductStr = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        ProductStr = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        ProductStr = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        ProductStr = document.getString("pl").toString()
                    }

                    // getString gives null for a missing field and toString() turns it into
                    // "null", so a document without a field for the current language leaves the
                    // title as it was. With language "fr" and no "fr" field, for example, the
                    // title is not set.
                    if (ProductStr != "null") (activity as? AppCompatActivity)?.supportActionBar?.title = ProductStr

                } else {
                    // The title keeps its previous value here and on failure below, and the list
                    // listener is unaffected.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val action = Bundle()
            // Passes on the same three arguments this fragment received; an absent one is passed
            // as the string "null".
            action.putString("stateList", arguments?.getString("stateList").toString())
            action.putString("products", arguments?.getString("products").toString())
            action.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController().navigate(R.id.action_mapsProductTypsStateFragment_to_stateTypeFragment, action)
        }
    }


    /**
     * Registers the listener before the binding is inflated; initRecyclerView, which reads
     * binding, runs only from the listener's callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        productTypeRegistration = mapsProductsTypeStateListener(::initRecyclerView)

        binding = FragmentMapsProductTypsStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Records this screen in the shared aFragmentView, which the snapshot listener checks
        // before it rebuilds the list.
        aFragmentView = "MapsProductTypsStateFragment"
    }

    override fun onDestroyView() {
        // Stops further snapshots once the view is gone, since the listener calls
        // requireActivity() and reads binding.
        productTypeRegistration?.remove()
        productTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can remove it; onListen receives one complete list
     * per accepted snapshot.
     */
    private fun mapsProductsTypeStateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Assemble the expected application package name
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both values are constants equal to the literals, so productNext is always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens on
        // maps/{countryList}/state/{stateList}/job/{jobTypeVar}/products/{products}/productsType,
        // where the arguments are read when the listener is registered and jobTypeVar is read at
        // the same moment.
        return firestoreInstance.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products").document((arguments?.getString("products")).toString())
            .collection("productsType")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if( firebaseFirestoreException != null ){
                    // Listen failed, bail out
                    return@addSnapshotListener
                }

                // The listener stays registered until the view is destroyed, so a snapshot only redraws
                // the list while this fragment is the one shown.
                if(aFragmentView == "MapsProductTypsStateFragment"){
                    // Rows are built only when the running package name equals productNext;
                    // otherwise the snapshot leaves the list unchanged.
                    if(requireActivity().packageName == productNext){
                        val items = mutableListOf<Item>()
                        // A null snapshot returns without calling onListen, so the previous list
                        // stays on screen.
                        if (querySnapshot == null) return@addSnapshotListener
                        querySnapshot.documents.forEach {
                            // A document that does not map to MapsProductTypeState is skipped, so
                            // three documents with one unmappable give two rows.
                            val mapsProductType = it.toObject(MapsProductTypeState::class.java) ?: return@forEach
                            // The Firestore document id becomes the item's uid, which onItemClick
                            // passes on as "productsType".
                            items.add(MapsProductTypeStateItem(it.id, mapsProductType, requireActivity()))
                        }

                        // Passes the whole list each time, including an empty one when the
                        // collection has no documents, which clears the list on screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Only MapsProductTypeStateItem clicks are handled; other items do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is MapsProductTypeStateItem) {
            // MapsProductTypeState Clicked
            var state = ""

            // Picks the item's name field for the current language; language "in" reads the
            // property ind. If no branch matches, state stays "" and the toast is empty.
            if (language == "ar") {
                state = item.mapsProductTypeState.ar
            }
            if (language == "en") {
                state = item.mapsProductTypeState.en
            }
            if (language == "es") {
                state = item.mapsProductTypeState.es
            }
            if (language == "fr") {
                state = item.mapsProductTypeState.fr
            }
            if (language == "pt") {
                state = item.mapsProductTypeState.pt
            }
            if (language == "zh") {
                state = item.mapsProductTypeState.zh
            }
            if (language == "hi") {
                state = item.mapsProductTypeState.hi
            }
            if (language == "fa") {
                state = item.mapsProductTypeState.fa
            }
            if (language == "de") {
                state = item.mapsProductTypeState.de
            }
            if (language == "ps") {
                state = item.mapsProductTypeState.ps
            }
            if (language == "tr") {
                state = item.mapsProductTypeState.tr
            }
            if (language == "bn") {
                state = item.mapsProductTypeState.bn
            }
            if (language == "ru") {
                state = item.mapsProductTypeState.ru
            }
            if (language == "ja") {
                state = item.mapsProductTypeState.ja
            }
            if (language == "jv") {
                state = item.mapsProductTypeState.jv
            }
            if (language == "ms") {
                state = item.mapsProductTypeState.ms
            }
            if (language == "pa") {
                state = item.mapsProductTypeState.pa
            }
            if (language == "vi") {
                state = item.mapsProductTypeState.vi
            }
            if (language == "it") {
                state = item.mapsProductTypeState.it
            }
            if (language == "ur") {
                state = item.mapsProductTypeState.ur
            }
            if (language == "in") {
                state = item.mapsProductTypeState.ind
            }
            if (language == "am") {
                state = item.mapsProductTypeState.am
            }
            if (language == "sw") {
                state = item.mapsProductTypeState.sw
            }
            if (language == "ko") {
                state = item.mapsProductTypeState.ko
            }
            if (language == "uk") {
                state = item.mapsProductTypeState.uk
            }
            if (language == "sq") {
                state = item.mapsProductTypeState.sq
            }
            if (language == "pl") {
                state = item.mapsProductTypeState.pl
            }
            if (language == "el") {
                state = item.mapsProductTypeState.el
            }
            if (language == "th") {
                state = item.mapsProductTypeState.th
            }
            if (language == "ta") {
                state = item.mapsProductTypeState.ta
            }
            if (language == "te") {
                state = item.mapsProductTypeState.te
            }
            if (language == "mr") {
                state = item.mapsProductTypeState.mr
            }
            Toast.makeText(context, state, Toast.LENGTH_SHORT).show()
            // Forwards the three received arguments, plus the clicked row's document id as
            // "productsType", to the commodity screen.
            val action = Bundle()
            action.putString("countryList", arguments?.getString("countryList").toString())
            action.putString("stateList", arguments?.getString("stateList").toString())
            action.putString("products", arguments?.getString("products").toString())
            action.putString("productsType", item.uid)
            view.findNavController().navigate(R.id.action_mapsProductTypsStateFragment_to_stateCommodityFragment, action)
        }
    }


    /**
     * Each call builds a new layout manager, Section and adapter, so the list is replaced as a
     * whole rather than updated item by item.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.mapsProductTypeStateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            mapsProductTypeStateSection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The Section was assigned on the line above, so the non-null assertion holds
                // here.
                add(mapsProductTypeStateSection!!)
                // The same onItemClick instance is attached to every adapter built here.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Checks the capabilities of the currently active network, not every network the device has.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities gives null when there is no active network, and that case returns
        // false below.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (activeNetwork != null) {
            // connected to the internet
            when {
                // True for Wi-Fi, cellular or Ethernet transport. Any other transport, such as
                // Bluetooth or VPN alone, falls to the else branch and returns false.
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            false
        }
    }
}
