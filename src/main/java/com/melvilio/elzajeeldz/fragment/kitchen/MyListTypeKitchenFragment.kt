/*
 * Shows the kitchen types stored under one kitchen document in Firestore as a clickable list, and
 * navigates onward with the chosen type. The kitchen document id comes from the "kitchen" fragment
 * argument. That id titles the action bar in the user's language and keys a snapshot listener on
 * that document's "kitchenType" subcollection. onCreateView registers the listener and
 * onDestroyView removes it. Each snapshot is mapped into MyListTypeKitchenItem rows and handed to
 * initRecyclerView, which rebuilds the adapter. A row tap goes to the country screen and a long
 * press to the kitchen list screen, both passing the kitchen id and the type's document id.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.databinding.FragmentMyListTypeKitchenBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem

class MyListTypeKitchenFragment: Fragment() {

    /**
     * The string parts below are joined in marketplaceListener into "com.melvilio.elzajeeldz".
     * The listener compares that value with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set to the first three parts joined, each time marketplaceListener runs.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Expected package name, assigned inside marketplaceListener before the listener is
     * registered, so it is initialised by the time any snapshot callback reads it.
     */
    private lateinit var productNext: String
    private lateinit var binding: FragmentMyListTypeKitchenBinding
    /**
     * Lazily fetched Firestore handle used by marketplaceListener; firestoreInstance and db are
     * taken from the same library entry points.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Holds the kitchen value from the signed-in user's document once getUsersJobAdd completes; it
     * stays 0 until then or if that read yields nothing.
     */
    private var kitchen = 0

    /**
     * Marks this fragment as the current screen in the shared aFragmentView value, which the
     * snapshot listener checks before touching the list, then loads the user's document
     * asynchronously.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MyListTypeKitchenFragment"
        getUsersJobAdd { addUser ->
            kitchen = addUser.kitchen

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "kitchen" argument the nullable string's toString() yields "null", and that
        // text is used as the document id.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString())
        docRef.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")
                    // "Country" is the fallback title. Each following line overwrites it only when
                    // language equals that code, so at most one line changes it. For example,
                    // language "fr" takes the document's "fr" field, and an unlisted code keeps
                    // "Country". A matched but absent field becomes the text "null" through
                    // toString().
                    var upDateTitle = "Country"
                    upDateTitle = if (language == "ar") documentSnapshot.getString("ar").toString() else upDateTitle
                    upDateTitle = if (language == "en") documentSnapshot.getString("en").toString() else upDateTitle
                    upDateTitle = if (language == "es") documentSnapshot.getString("es").toString() else upDateTitle
                    upDateTitle = if (language == "fr") documentSnapshot.getString("fr").toString() else upDateTitle
                    upDateTitle = if (language == "pt") documentSnapshot.getString("pt").toString() else upDateTitle
                    upDateTitle = if (language == "zh") documentSnapshot.getString("zh").toString() else upDateTitle
                    upDateTitle = if (language == "hi") documentSnapshot.getString("hi").toString() else upDateTitle
                    upDateTitle = if (language == "fa") documentSnapshot.getString("fa").toString() else upDateTitle
                    upDateTitle = if (language == "it") documentSnapshot.getString("it").toString() else upDateTitle
                    upDateTitle = if (language == "vi") documentSnapshot.getString("vi").toString() else upDateTitle
                    upDateTitle = if (language == "jv") documentSnapshot.getString("jv").toString() else upDateTitle
                    upDateTitle = if (language == "pa") documentSnapshot.getString("pa").toString() else upDateTitle
                    upDateTitle = if (language == "bn") documentSnapshot.getString("bn").toString() else upDateTitle
                    upDateTitle = if (language == "ru") documentSnapshot.getString("ru").toString() else upDateTitle
                    upDateTitle = if (language == "ja") documentSnapshot.getString("ja").toString() else upDateTitle
                    upDateTitle = if (language == "tr") documentSnapshot.getString("tr").toString() else upDateTitle
                    upDateTitle = if (language == "de") documentSnapshot.getString("de").toString() else upDateTitle
                    upDateTitle = if (language == "ps") documentSnapshot.getString("ps").toString() else upDateTitle
                    upDateTitle = if (language == "ur") documentSnapshot.getString("ur").toString() else upDateTitle
                    upDateTitle = if (language == "ms") documentSnapshot.getString("ms").toString() else upDateTitle
                    upDateTitle = if (language == "th") documentSnapshot.getString("th").toString() else upDateTitle
                    upDateTitle = if (language == "te") documentSnapshot.getString("te").toString() else upDateTitle
                    upDateTitle = if (language == "ta") documentSnapshot.getString("ta").toString() else upDateTitle
                    upDateTitle = if (language == "mr") documentSnapshot.getString("mr").toString() else upDateTitle
                    upDateTitle = if (language == "in") documentSnapshot.getString("in").toString() else upDateTitle
                    upDateTitle = if (language == "uk") documentSnapshot.getString("uk").toString() else upDateTitle
                    upDateTitle = if (language == "am") documentSnapshot.getString("am").toString() else upDateTitle
                    upDateTitle = if (language == "sw") documentSnapshot.getString("sw").toString() else upDateTitle
                    upDateTitle = if (language == "ko") documentSnapshot.getString("ko").toString() else upDateTitle
                    upDateTitle = if (language == "el") documentSnapshot.getString("el").toString() else upDateTitle
                    upDateTitle = if (language == "sq") documentSnapshot.getString("sq").toString() else upDateTitle
                    upDateTitle = if (language == "pl") documentSnapshot.getString("pl").toString() else upDateTitle
                    (activity as? AppCompatActivity)?.supportActionBar?.title = upDateTitle
                } else {
                    // Logged under the ContentValues tag, unlike the other messages here, which
                    // use their own tags.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner so the callback is dropped with the view. While it is active,
        // Back always navigates to the add-kitchen screen instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_myListTypeKitchenFragment_to_addKitchenFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes any listener left from an earlier view before registering a new one, so only one
        // subscription feeds initRecyclerView. The listener is registered before binding is
        // inflated here, and initRecyclerView reads binding only when a snapshot arrives.
        marketplaceRegistration?.remove()
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentMyListTypeKitchenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops Firestore updates once the view is gone, so initRecyclerView is not called against a
     * destroyed binding; nulling the field keeps the next onCreateView from removing it twice.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Current snapshot subscription, owned by the view lifecycle between onCreateView and
     * onDestroyView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Replaced with a new Section on every snapshot.
     */
    private var kitchenHomeSection: Section? = null

    /**
     * Created on first use by initRecyclerView and reused by every adapter built afterwards.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is MyListTypeKitchenItem -> {
                    // Starts empty, so a language with no matching line shows an empty toast. The
                    // code "in" reads the model's ind field.
                    var upDateTitle = ""
                    upDateTitle = if (language == "ar") item.myListTypeKitchen.ar else upDateTitle
                    upDateTitle = if (language == "en") item.myListTypeKitchen.en else upDateTitle
                    upDateTitle = if (language == "es") item.myListTypeKitchen.es else upDateTitle
                    upDateTitle = if (language == "fr") item.myListTypeKitchen.fr else upDateTitle
                    upDateTitle = if (language == "pt") item.myListTypeKitchen.pt else upDateTitle
                    upDateTitle = if (language == "zh") item.myListTypeKitchen.zh else upDateTitle
                    upDateTitle = if (language == "hi") item.myListTypeKitchen.hi else upDateTitle
                    upDateTitle = if (language == "fa") item.myListTypeKitchen.fa else upDateTitle
                    upDateTitle = if (language == "de") item.myListTypeKitchen.de else upDateTitle
                    upDateTitle = if (language == "ps") item.myListTypeKitchen.ps else upDateTitle
                    upDateTitle = if (language == "tr") item.myListTypeKitchen.tr else upDateTitle
                    upDateTitle = if (language == "bn") item.myListTypeKitchen.bn else upDateTitle
                    upDateTitle = if (language == "ru") item.myListTypeKitchen.ru else upDateTitle
                    upDateTitle = if (language == "ja") item.myListTypeKitchen.ja else upDateTitle
                    upDateTitle = if (language == "jv") item.myListTypeKitchen.jv else upDateTitle
                    upDateTitle = if (language == "ms") item.myListTypeKitchen.ms else upDateTitle
                    upDateTitle = if (language == "pa") item.myListTypeKitchen.pa else upDateTitle
                    upDateTitle = if (language == "vi") item.myListTypeKitchen.vi else upDateTitle
                    upDateTitle = if (language == "it") item.myListTypeKitchen.it else upDateTitle
                    upDateTitle = if (language == "ur") item.myListTypeKitchen.ur else upDateTitle
                    upDateTitle = if (language == "in") item.myListTypeKitchen.ind else upDateTitle
                    upDateTitle = if (language == "am") item.myListTypeKitchen.am else upDateTitle
                    upDateTitle = if (language == "sw") item.myListTypeKitchen.sw else upDateTitle
                    upDateTitle = if (language == "ko") item.myListTypeKitchen.ko else upDateTitle
                    upDateTitle = if (language == "uk") item.myListTypeKitchen.uk else upDateTitle
                    upDateTitle = if (language == "sq") item.myListTypeKitchen.sq else upDateTitle
                    upDateTitle = if (language == "pl") item.myListTypeKitchen.pl else upDateTitle
                    upDateTitle = if (language == "el") item.myListTypeKitchen.el else upDateTitle
                    upDateTitle = if (language == "th") item.myListTypeKitchen.th else upDateTitle
                    upDateTitle = if (language == "ta") item.myListTypeKitchen.ta else upDateTitle
                    upDateTitle = if (language == "te") item.myListTypeKitchen.te else upDateTitle
                    upDateTitle = if (language == "mr") item.myListTypeKitchen.mr else upDateTitle
                    Toast.makeText(context, upDateTitle, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    // Forwards the same kitchen id this fragment received, with the tapped row's
                    // Firestore document id as "kitchenType".
                    bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                    bundle.putString("kitchenType", item.uid)
                    view.findNavController().navigate(R.id.action_myListTypeKitchenFragment_to_addKitchenCountryFragment, bundle)
                }
            }
        }
    }

    /**
     * Returns true only for MyListTypeKitchenItem, which marks the long press as handled. Any other item
     * returns false and is left to the default handling.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            when (item) {
                is MyListTypeKitchenItem -> {
                    // Same language selection as the tap handler, with "" as the fallback, so an
                    // unlisted language produces a toast of just the clicked suffix.
                    var upDateTitle = ""
                    upDateTitle = if (language == "ar") item.myListTypeKitchen.ar else upDateTitle
                    upDateTitle = if (language == "en") item.myListTypeKitchen.en else upDateTitle
                    upDateTitle = if (language == "es") item.myListTypeKitchen.es else upDateTitle
                    upDateTitle = if (language == "fr") item.myListTypeKitchen.fr else upDateTitle
                    upDateTitle = if (language == "pt") item.myListTypeKitchen.pt else upDateTitle
                    upDateTitle = if (language == "zh") item.myListTypeKitchen.zh else upDateTitle
                    upDateTitle = if (language == "hi") item.myListTypeKitchen.hi else upDateTitle
                    upDateTitle = if (language == "fa") item.myListTypeKitchen.fa else upDateTitle
                    upDateTitle = if (language == "de") item.myListTypeKitchen.de else upDateTitle
                    upDateTitle = if (language == "ps") item.myListTypeKitchen.ps else upDateTitle
                    upDateTitle = if (language == "tr") item.myListTypeKitchen.tr else upDateTitle
                    upDateTitle = if (language == "bn") item.myListTypeKitchen.bn else upDateTitle
                    upDateTitle = if (language == "ru") item.myListTypeKitchen.ru else upDateTitle
                    upDateTitle = if (language == "ja") item.myListTypeKitchen.ja else upDateTitle
                    upDateTitle = if (language == "jv") item.myListTypeKitchen.jv else upDateTitle
                    upDateTitle = if (language == "ms") item.myListTypeKitchen.ms else upDateTitle
                    upDateTitle = if (language == "pa") item.myListTypeKitchen.pa else upDateTitle
                    upDateTitle = if (language == "vi") item.myListTypeKitchen.vi else upDateTitle
                    upDateTitle = if (language == "it") item.myListTypeKitchen.it else upDateTitle
                    upDateTitle = if (language == "ur") item.myListTypeKitchen.ur else upDateTitle
                    upDateTitle = if (language == "ur") item.myListTypeKitchen.ur else upDateTitle
                    upDateTitle = if (language == "in") item.myListTypeKitchen.ind else upDateTitle
                    upDateTitle = if (language == "am") item.myListTypeKitchen.am else upDateTitle
                    upDateTitle = if (language == "sw") item.myListTypeKitchen.sw else upDateTitle
                    upDateTitle = if (language == "ko") item.myListTypeKitchen.ko else upDateTitle
                    upDateTitle = if (language == "uk") item.myListTypeKitchen.uk else upDateTitle
                    upDateTitle = if (language == "sq") item.myListTypeKitchen.sq else upDateTitle
                    upDateTitle = if (language == "pl") item.myListTypeKitchen.pl else upDateTitle
                    upDateTitle = if (language == "el") item.myListTypeKitchen.el else upDateTitle
                    upDateTitle = if (language == "th") item.myListTypeKitchen.th else upDateTitle
                    upDateTitle = if (language == "ta") item.myListTypeKitchen.ta else upDateTitle
                    upDateTitle = if (language == "te") item.myListTypeKitchen.te else upDateTitle
                    upDateTitle = if (language == "mr") item.myListTypeKitchen.mr else upDateTitle
                    Toast.makeText(context, upDateTitle + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
                    val bundle = Bundle()
                    bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                    bundle.putString("kitchenType", item.uid)
                    // Goes to the kitchen list screen, whereas a tap goes to the country screen;
                    // both carry the same two bundle keys.
                    view.findNavController().navigate(R.id.action_myListTypeKitchenFragment_to_myListKitchenFragment, bundle)
                    true
                }
                else -> false
            }
        }

    /**
     * Builds the expected package name, then subscribes to the "kitchenType" subcollection of the
     * argument's kitchen document. The returned registration must be removed by the caller, as
     * onCreateView and onDestroyView do.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = (animalsJob + animalsUsers + animalsProduct)
        // Both sides are constants, so the branch is always taken and productNext is always
        // assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // Joins the fixed parts in this exact order; changing any part or the order changes
            // the name compared below and stops the list from filling.
            productNext = (animalsControl + phoneUsers + passwordUsers + nextProducts + control)
        }

        return firestoreInstantiate.collection("kitchen").document(arguments?.getString("kitchen").toString()).collection("kitchenType").addSnapshotListener { snapshot, error ->
            if (error != null) {
                // On a listen error the list is left as it was and no items are delivered.
                Log.w(ContentValues.TAG, "Listen failed.", error)
                return@addSnapshotListener
            }
            // Snapshots that arrive while another screen has set aFragmentView are ignored, so
            // requireActivity() and the binding are only used while this screen is current.
            if (aFragmentView == "MyListTypeKitchenFragment") {
                val packageNames = requireActivity().packageName
                // Items are only listed when running under the expected package name
                if (packageNames == productNext) {
                    // A fresh list per snapshot, so every update redraws all documents rather than
                    // applying changes.
                    val items = mutableListOf<Item>()
                    snapshot ?: return@addSnapshotListener
                    snapshot.documents.forEach {

                        val uid = it.id
                        // Documents that do not map onto MyListTypeKitchen are skipped, and the
                        // rest still appear.
                        val myListTypeKitchen = it.toObject(
                            MyListTypeKitchen::class.java)
                            ?: return@forEach
                        items.add(MyListTypeKitchenItem(uid, myListTypeKitchen, requireActivity()))
                    }
                    // An empty subcollection still reaches onListen, giving an empty list.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Called once per snapshot. Each call installs a new LinearLayoutManager and a new
     * GroupAdapter holding one Section of the given items, so nothing carries over between
     * updates. Both click listeners are re-attached to each new adapter.
     */
    fun initRecyclerView(item: List<Item>)
    {

        binding.MyListTypeKitchenRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads the signed-in user's document at "users/{uid}" and calls onComplete with it mapped to
     * UsersJobAdd. If the document cannot be mapped, or the read fails (there is no failure
     * listener), onComplete is never called.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                val add = documentSnapshot.toObject(UsersJobAdd::class.java)
                add ?: return@addOnSuccessListener
                onComplete(add)
            }
    }
}
