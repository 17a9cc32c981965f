/*
 * Shows the categories stored under one kitchen, kitchen type and country, taken from the
 * navigation arguments, and lets the user pick one to go deeper. The view is inflated and a
 * Firestore snapshot listener is registered on the category subcollection. Each snapshot is turned
 * into list items and rebuilds the RecyclerView. Separately, the parent country document is read
 * once to set the action bar title in the current language. A tap shows a toast with the localized
 * name and navigates on, carrying the arguments forward; the back button returns with the kitchen
 * and kitchen type only.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.add.MyListKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListKitchenItem

class AddKitchenCategoryFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it, so no snapshot may be rendered before
     * inflation.
     */
    private lateinit var binding: FragmentAddKitchenCategoryBinding
    /**
     * Replaced by a fresh Section on every snapshot, so it only ever refers to the latest list.
     */
    private var kitchenHomeSection: Section? = null
    /**
     * Held so the snapshot listener can be removed when the view goes away or is recreated; null
     * means nothing is registered.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Fragments joined in marketplaceListener into productNext, which the snapshot callback
     * compares with the running package name before showing any data.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Built in marketplaceListener from three of the fragments above, and used as the first part
     * of productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * Only assigned inside marketplaceListener; since it is lateinit, the callback that reads it
     * relies on that call having run first.
     */
    private lateinit var productNext: String
    private val control = "ldz"

    /**
     * Created once per fragment instance and reused by each adapter built in initRecyclerView.
     * Clicks on items of other types are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MyListKitchenItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text.
                var text: String? = ""

                if (language == "ar") text = item.myListKitchen.ar
                if (language == "en") text = item.myListKitchen.en
                if (language == "es") text = item.myListKitchen.es
                if (language == "fr") text = item.myListKitchen.fr
                if (language == "pt") text = item.myListKitchen.pt
                if (language == "zh") text = item.myListKitchen.zh
                if (language == "hi") text = item.myListKitchen.hi
                if (language == "fa") text = item.myListKitchen.fa
                if (language == "de") text = item.myListKitchen.de
                if (language == "ps") text = item.myListKitchen.ps
                if (language == "tr") text = item.myListKitchen.tr
                if (language == "bn") text = item.myListKitchen.bn
                if (language == "ru") text = item.myListKitchen.ru
                if (language == "ja") text = item.myListKitchen.ja
                if (language == "jv") text = item.myListKitchen.jv
                if (language == "ms") text = item.myListKitchen.ms
                if (language == "pa") text = item.myListKitchen.pa
                if (language == "vi") text = item.myListKitchen.vi
                if (language == "it") text = item.myListKitchen.it
                if (language == "ur") text = item.myListKitchen.ur
                // The language code "in" maps to the model's ind property, not one named after the
                // code.
                if (language == "in") text = item.myListKitchen.ind
                if (language == "am") text = item.myListKitchen.am
                if (language == "sw") text = item.myListKitchen.sw
                if (language == "ko") text = item.myListKitchen.ko
                if (language == "uk") text = item.myListKitchen.uk
                if (language == "sq") text = item.myListKitchen.sq
                if (language == "pl") text = item.myListKitchen.pl
                if (language == "el") text = item.myListKitchen.el
                if (language == "th") text = item.myListKitchen.th
                if (language == "ta") text = item.myListKitchen.ta
                if (language == "te") text = item.myListKitchen.te
                if (language == "mr") text = item.myListKitchen.mr

                // Runs before navigation, so the toast outlives this fragment.
                Toast.makeText(context, text , Toast.LENGTH_SHORT).show()
                val fileObject = Bundle()
                // toString on a missing argument yields the text "null" rather than null, and that
                // text is passed on.
                fileObject.putString("kitchenType",  arguments?.getString("kitchenType").toString())
                fileObject.putString("kitchen",  arguments?.getString("kitchen").toString())
                fileObject.putString("country",  arguments?.getString("country").toString())
                // The tapped item's Firestore document id, taken from the snapshot in
                // marketplaceListener, identifies the chosen category for the next screen.
                fileObject.putString("kitchenCategory", item.uid)
                // Navigates from the tapped view's NavController, carrying all four keys.
                view.findNavController().navigate(R.id.action_addKitchenCountryFragment_to_addKitchenCategoryFragment, fileObject)
            }
        }
    }

    /**
     * Default Firestore instance, resolved on first use by marketplaceListener; the one-shot title
     * read below goes through db instead.
     */
    private val firestoreInstantiate by lazy{
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared global; the snapshot callback drops updates
        // unless the value still matches this name.
        aFragmentView = "AddKitchenCategoryFragment"
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so callbacks don't touch the binding or activity after the view
        // is destroyed; clearing the field keeps a second removal harmless.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same path as the listener below, minus the final subcollection, so this reads the
        // country document whose subcollection holds the categories.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
            .collection("kitchenType").document(arguments?.getString("kitchenType").toString())
            .collection("kitchen").document(arguments?.getString("country").toString())
        // A single read, independent of the snapshot listener; its result only affects the action
        // bar title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // data is null when the document does not exist, and the branch below still
                    // runs; getString then returns null for every field.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Kept as the title when the language code matches none of the checks; a field
                    // that is absent gives the text "null" through toString.
                    var text = "Country"

                    if (language == "ar") text = document.getString("ar").toString()
                    if (language == "en") text = document.getString("en").toString()
                    if (language == "es") text = document.getString("es").toString()
                    if (language == "fr") text = document.getString("fr").toString()
                    if (language == "pt") text = document.getString("pt").toString()
                    if (language == "zh") text = document.getString("zh").toString()
                    if (language == "hi") text = document.getString("hi").toString()
                    if (language == "fa") text = document.getString("fa").toString()
                    if (language == "it") text = document.getString("it").toString()
                    if (language == "vi") text = document.getString("vi").toString()
                    if (language == "jv") text = document.getString("jv").toString()
                    if (language == "pa") text = document.getString("pa").toString()
                    if (language == "bn") text = document.getString("bn").toString()
                    if (language == "ru") text = document.getString("ru").toString()
                    if (language == "ja") text = document.getString("ja").toString()
                    if (language == "tr") text = document.getString("tr").toString()
                    if (language == "de") text = document.getString("de").toString()
                    if (language == "ps") text = document.getString("ps").toString()
                    if (language == "ur") text = document.getString("ur").toString()
                    if (language == "ms") text = document.getString("ms").toString()
                    if (language == "th") text = document.getString("th").toString()
                    if (language == "te") text = document.getString("te").toString()
                    if (language == "ta") text = document.getString("ta").toString()
                    if (language == "mr") text = document.getString("mr").toString()
                    if (language == "in") text = document.getString("in").toString()
                    if (language == "uk") text = document.getString("uk").toString()
                    if (language == "am") text = document.getString("am").toString()
                    if (language == "sw") text = document.getString("sw").toString()
                    if (language == "ko") text = document.getString("ko").toString()
                    if (language == "el") text = document.getString("el").toString()
                    if (language == "sq") text = document.getString("sq").toString()
                    if (language == "pl") text = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = text
                } else {
                    // Logged only when the success callback receives a null snapshot.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up across view recreations.
        this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val fileObject = Bundle()
            // Only kitchen and kitchenType are passed back; the country screen is chosen here
            // again, so it is not needed.
            fileObject.putString("kitchenType",  arguments?.getString("kitchenType").toString())
            fileObject.putString("kitchen",  arguments?.getString("kitchen").toString())
            view.findNavController().navigate(R.id.action_addKitchenCategoryFragment_to_addKitchenCountryFragment, fileObject)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops any earlier registration first, so recreating the view (for example when returning
        // from the back stack) leaves one active listener.
        marketplaceRegistration?.remove()
        // Registered before binding is assigned; initRecyclerView, which needs binding, only runs
        // later from the listener callback.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding =
            FragmentAddKitchenCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    //Created method marketplace listener to read the data from firebase
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Together with the next step, assembles the value compared with the package name inside
        // the callback; the string is built from the fragment fields above.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens to the category subcollection under the same kitchen, kitchen type and country
        // document read in onViewCreated; missing arguments become the text "null" in the path.
        return firestoreInstantiate.collection("kitchen").document(arguments?.getString("kitchen").toString())
            .collection("kitchenType").document(arguments?.getString("kitchenType").toString())
            .collection("kitchen").document(arguments?.getString("country").toString())
            .collection("kitchen").addSnapshotListener { value, error ->
                if (error != null) {
                    // On error the callback returns without touching the list, so the last shown
                    // items stay on screen.
                    Log.w(TAG, "Listen failed.", error)
                    return@addSnapshotListener
                }
                // Drops snapshots that arrive while another screen has set the shared global, even
                // if this listener is still registered.
                if (aFragmentView == "AddKitchenCategoryFragment") {
                    // only show the data when the app runs under its expected package name
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt from scratch on each snapshot; the full current result set
                        // replaces the previous list, so an empty collection clears it.
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The document id becomes the item's uid, which the click handler
                            // passes on as kitchenCategory.
                            val documentData = it.id
                            // Documents that fail to map to MyListKitchen give null and are
                            // skipped rather than shown as empty rows.
                            it.toObject(MyListKitchen::class.java)?.let { myListKitchen ->
                                items.add(MyListKitchenItem(documentData, myListKitchen, requireActivity() as Context)
                                ) }
                        }
                        // Hands the list to initRecyclerView through the function reference passed
                        // in from onCreateView.
                        onListen(items)
                    }
                }
            }
    }

    //method initRecyclerView to inflate the data to this fragment's list
    fun initRecyclerView(item: List<Item>) {
        // Every call sets a new layout manager and adapter, so scroll position and item state
        // reset on each snapshot.
        binding.addKitchenCategoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section is stored in the field before being added; the non-null assertion on
                // the next line holds because of this assignment.
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)
                // Attached to each new adapter, since the old adapter and its listener are
                // discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    //Created a method to make sure that the device internet is connected
    fun isNetworkAvailable(): Boolean {
        // Needs an attached context: a null context reaches the cast to the non-null
        // ConnectivityManager type and throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Reads the capabilities of the active network only; no active network gives null here.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only Wi-Fi, cellular and Ethernet transports count as connected; a network with another
        // transport, such as Bluetooth, returns false.
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        // Reached when there is no active network or its capabilities are unavailable.
        return false
    }
}
