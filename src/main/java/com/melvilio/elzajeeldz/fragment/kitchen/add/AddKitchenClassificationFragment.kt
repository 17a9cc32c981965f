/*
 * Shows the kitchen entries stored under one Firestore path and lets the user open one of them.
 * The path comes from four navigation arguments: kitchen, kitchenType, country and
 * kitchenCategory. A one-time get on the document at that path sets the action bar title in the
 * current language. A snapshot listener on its child collection turns each child document into a
 * MyListKitchenItem and rebuilds the RecyclerView through initRecyclerView. The listener is
 * registered in onCreateView, removed in onDestroyView, and only fills the list while the shared
 * aFragmentView names this fragment, which onStart sets. A tap shows the entry's localized name,
 * and a long press passes the four arguments plus the entry's id on to the next screen.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenClassificationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.add.MyListKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListKitchenItem

/**
 * Holds no list data of its own beyond the current Section and the listener registration;
 * everything shown comes from Firestore and the arguments Bundle.
 */
class AddKitchenClassificationFragment : Fragment() {

    /**
     * Set in onCreateView and read by initRecyclerView, which only runs from the snapshot
     * callback, after onCreateView has returned.
     */
    private lateinit var binding: FragmentAddKitchenClassificationBinding

    /**
     * Replaced by a new Section on every accepted snapshot, so it always refers to the list built
     * most recently.
     */
    private var kitchenHomeSection: Section? = null

    /**
     * These seven literals are joined in marketplaceListener, in a fixed order, into the value
     * compared with the app's package name; changing any of them or their order stops the list
     * from being filled.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned in marketplaceListener before the listener is attached, so the snapshot
     * callback can read productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Kept so onDestroyView can detach the Firestore listener; null before onCreateView and after
     * the view is destroyed.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares this shared value with this fragment's name and drops any
        // update that arrives while it names another screen.
        aFragmentView = "AddKitchenClassificationFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each argument goes through toString, so a missing one becomes the text "null" and is
        // used as a document id instead of failing.
        val docRef: DocumentReference =
            db.collection("kitchen").document(arguments?.getString("kitchen").toString())
                .collection("kitchenType").document(arguments?.getString("kitchenType").toString())
                .collection("kitchen").document(arguments?.getString("country").toString())
                .collection("kitchen")
                .document(arguments?.getString("kitchenCategory").toString())

        // Reads the category document once to set the title; later changes to that document do not
        // update the title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. For a matched
                    // code whose field is absent, getString returns null and toString turns the
                    // title into the text "null".
                    var lang = "Country"
                    if (language == "ar")
                        lang = document.getString("ar").toString()
                    if (language == "en")
                        lang = document.getString("en").toString()
                    if (language == "es")
                        lang = document.getString("es").toString()
                    if (language == "fr")
                        lang = document.getString("fr").toString()
                    if (language == "pt")
                        lang = document.getString("pt").toString()
                    if (language == "zh")
                        lang = document.getString("zh").toString()
                    if (language == "hi")
                        lang = document.getString("hi").toString()
                    if (language == "fa")
                        lang = document.getString("fa").toString()
                    if (language == "it")
                        lang = document.getString("it").toString()
                    if (language == "vi")
                        lang = document.getString("vi").toString()
                    if (language == "jv")
                        lang = document.getString("jv").toString()
                    if (language == "pa")
                        lang = document.getString("pa").toString()
                    if (language == "bn")
                        lang = document.getString("bn").toString()
                    if (language == "ru")
                        lang = document.getString("ru").toString()
                    if (language == "ja")
                        lang = document.getString("ja").toString()
                    if (language == "tr")
                        lang = document.getString("tr").toString()
                    if (language == "de")
                        lang = document.getString("de").toString()
                    if (language == "ps")
                        lang = document.getString("ps").toString()
                    if (language == "ur")
                        lang = document.getString("ur").toString()
                    if (language == "ms")
                        lang = document.getString("ms").toString()
                    if (language == "th")
                        lang = document.getString("th").toString()
                    if (language == "te")
                        lang = document.getString("te").toString()
                    if (language == "ta")
                        lang = document.getString("ta").toString()
                    if (language == "mr")
                        lang = document.getString("mr").toString()
                    // The code "in" reads the document field named "in", while the click handlers
                    // read the property ind for the same code.
                    if (language == "in")
                        lang = document.getString("in").toString()
                    if (language == "uk")
                        lang = document.getString("uk").toString()
                    if (language == "am")
                        lang = document.getString("am").toString()
                    if (language == "sw")
                        lang = document.getString("sw").toString()
                    if (language == "ko")
                        lang = document.getString("ko").toString()
                    if (language == "el")
                        lang = document.getString("el").toString()
                    if (language == "sq")
                        lang = document.getString("sq").toString()
                    if (language == "pl")
                        lang = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = lang
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Registered disabled (false), so it only replaces the default back behaviour once its
        // isEnabled is set to true; because it is bound to viewLifecycleOwner, it is dropped
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {

            // Passes back country, kitchenType and kitchen; kitchenCategory is not included in the
            // bundle.
            val bundle = Bundle()
            bundle.putString("country", arguments?.getString("country").toString())
            bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            view.findNavController().navigate(R.id.action_addKitchenClassificationFragment_to_addKitchenCategoryFragment, bundle)


        }

    }


    /**
     * Both firestoreInstantiate and db reach the default Firestore instance: marketplaceListener
     * uses the first and onViewCreated the second.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    val db = Firebase.firestore


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Starts listening before the binding is inflated; this order works only because results
        // reach initRecyclerView later on the main thread, after binding has been assigned.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        binding =
            FragmentAddKitchenClassificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration stops callbacks that would otherwise touch the binding of a
     * destroyed view; clearing the field lets the next onCreateView register anew.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }


    /**
     * Returns the registration so the caller can remove it; each accepted snapshot is passed to
     * onListen as a complete list, not as individual changes.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit):
            ListenerRegistration {

        // Assemble the expected package name from its pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // productNext is assigned only inside this condition; if the assignment were skipped,
        // reading the lateinit field in the callback would throw.
        if (phoneUsers == "soo" && nextProducts == "zajee")
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"

        // Listens on the kitchen subcollection under the same document that onViewCreated reads
        // for the title.
        return firestoreInstantiate.collection("kitchen")
            .document(arguments?.getString("kitchen").toString())
            .collection("kitchenType").document(arguments?.getString("kitchenType").toString())
            .collection("kitchen").document(arguments?.getString("country").toString())
            .collection("kitchen")
            .document(arguments?.getString("kitchenCategory").toString())
            .collection("kitchen")
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // On error the current list is left unchanged and nothing is retried here.
                    Log.w(ContentValues.TAG, "Listen failed.", error)
                    return@addSnapshotListener
                }

                // Only fill the list while this fragment is shown and the package name matches
                if (aFragmentView == "AddKitchenClassificationFragment" && requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    // A null snapshot leaves the list as it is, while an empty one produces an
                    // empty list that clears the RecyclerView.
                    snapshots ?: return@addSnapshotListener
                    snapshots.documents.forEach {
                        // The document id becomes the item's uid, which the long press forwards as
                        // kitchenClassification.
                        val uid = it.id
                        // A null result from toObject skips only that document; the loop continues
                        // with the rest.
                        val myListKitchen = it.toObject(MyListKitchen::class.java) ?: return@forEach
                        items.add(
                            MyListKitchenItem(
                                uid,
                                myListKitchen,
                                requireActivity()
                            )
                        )
                    }
                    // Called once per accepted snapshot with the whole list; for example, three
                    // child documents give three items in document order.
                    onListen(items)
                }

            }
    }

    /**
     * Builds a fresh LayoutManager, adapter and Section on every call instead of updating the
     * previous adapter, so the list is redrawn from scratch for each snapshot.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.addKitchenClassificationRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)
                // Both listeners are attached again because each call creates a new adapter that
                // carries none of the old adapter's listeners.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }


    /**
     * Created on first use and then shared by every adapter built in initRecyclerView.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MyListKitchenItem) {
                // Stays empty when language matches none of the codes, so the toast then shows
                // blank text.
                var lang = ""
                if (language == "ar") lang = item.myListKitchen.ar
                if (language == "en") lang = item.myListKitchen.en
                if (language == "es") lang = item.myListKitchen.es
                if (language == "fr") lang = item.myListKitchen.fr
                if (language == "pt") lang = item.myListKitchen.pt
                if (language == "zh") lang = item.myListKitchen.zh
                if (language == "hi") lang = item.myListKitchen.hi
                if (language == "fa") lang = item.myListKitchen.fa
                if (language == "de") lang = item.myListKitchen.de
                if (language == "ps") lang = item.myListKitchen.ps
                if (language == "tr") lang = item.myListKitchen.tr
                if (language == "bn") lang = item.myListKitchen.bn
                if (language == "ru") lang = item.myListKitchen.ru
                if (language == "ja") lang = item.myListKitchen.ja
                if (language == "jv") lang = item.myListKitchen.jv
                if (language == "ms") lang = item.myListKitchen.ms
                if (language == "pa") lang = item.myListKitchen.pa
                if (language == "vi") lang = item.myListKitchen.vi
                if (language == "it") lang = item.myListKitchen.it
                if (language == "ur") lang = item.myListKitchen.ur
                if (language == "in") lang = item.myListKitchen.ind
                if (language == "am") lang = item.myListKitchen.am
                if (language == "sw") lang = item.myListKitchen.sw
                if (language == "ko") lang = item.myListKitchen.ko
                if (language == "uk") lang = item.myListKitchen.uk
                if (language == "sq") lang = item.myListKitchen.sq
                if (language == "pl") lang = item.myListKitchen.pl
                if (language == "el") lang = item.myListKitchen.el
                if (language == "th") lang = item.myListKitchen.th
                if (language == "ta") lang = item.myListKitchen.ta
                if (language == "te") lang = item.myListKitchen.te
                if (language == "mr") lang = item.myListKitchen.mr
                Toast.makeText(context, lang, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Acts only on MyListKitchenItem. For any other item it returns false so the long press is not
     * consumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MyListKitchenItem) {
            // Same name lookup as the tap handler; the name is only displayed, and navigation
            // below uses the document id.
            var lang = ""
            if (language == "ar") lang = item.myListKitchen.ar
            if (language == "en") lang = item.myListKitchen.en
            if (language == "es") lang = item.myListKitchen.es
            if (language == "fr") lang = item.myListKitchen.fr
            if (language == "pt") lang = item.myListKitchen.pt
            if (language == "zh") lang = item.myListKitchen.zh
            if (language == "hi") lang = item.myListKitchen.hi
            if (language == "fa") lang = item.myListKitchen.fa
            if (language == "de") lang = item.myListKitchen.de
            if (language == "ps") lang = item.myListKitchen.ps
            if (language == "tr") lang = item.myListKitchen.tr
            if (language == "bn") lang = item.myListKitchen.bn
            if (language == "ru") lang = item.myListKitchen.ru
            if (language == "ja") lang = item.myListKitchen.ja
            if (language == "jv") lang = item.myListKitchen.jv
            if (language == "ms") lang = item.myListKitchen.ms
            if (language == "pa") lang = item.myListKitchen.pa
            if (language == "vi") lang = item.myListKitchen.vi
            if (language == "it") lang = item.myListKitchen.it
            if (language == "ur") lang = item.myListKitchen.ur
            if (language == "ur") lang = item.myListKitchen.ur
            if (language == "in") lang = item.myListKitchen.ind
            if (language == "am") lang = item.myListKitchen.am
            if (language == "sw") lang = item.myListKitchen.sw
            if (language == "ko") lang = item.myListKitchen.ko
            if (language == "uk") lang = item.myListKitchen.uk
            if (language == "sq") lang = item.myListKitchen.sq
            if (language == "pl") lang = item.myListKitchen.pl
            if (language == "el") lang = item.myListKitchen.el
            if (language == "th") lang = item.myListKitchen.th
            if (language == "ta") lang = item.myListKitchen.ta
            if (language == "te") lang = item.myListKitchen.te
            if (language == "mr") lang = item.myListKitchen.mr

            // getString resolves R.string.clicked through the fragment, so the fragment must be
            // attached when the long press happens.
            Toast.makeText(
                context,
                lang + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

            // Forwards all four path arguments plus the chosen document's id, so the next screen
            // receives the full path down to this entry.
            val bundle = Bundle()
            bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
            bundle.putString("kitchenCategory", arguments?.getString("kitchenCategory").toString())
            bundle.putString("country", arguments?.getString("country").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())

            bundle.putString("kitchenClassification", item.uid)

            view.findNavController().navigate(
                R.id.action_myListTypeKitchenFragment_to_myListKitchenFragment,
                bundle
            )

            // Returning true marks the long press as handled, so no further long-press handling
            // runs for it.
            true
        } else {
            false
        }
    }

    /*
    Check if the device has Internet connection
    returns true if yes, false if no
     */
    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment: with no context, the nullable result is cast to a
        // non-null type and the cast throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns false when there is no active network, because the capabilities are then null.
        // Otherwise it checks only for a Wi-Fi, cellular or Ethernet transport, not whether that
        // network can actually reach the internet.
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


}
