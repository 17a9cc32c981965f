/*
 * Shows the signed-in user's restaurant entries for one kitchen as a Groupie list, and sets the
 * action bar title to that kitchen's name in the current app language. The kitchen id comes from
 * the "kitchen" argument. onCreateView registers a Firestore snapshot listener on
 * users/<uid>/kitchen/<id>/kitchenRestaurant. Each snapshot is mapped to MyListTypeKitchenItem
 * rows and handed to initRecyclerView, which rebuilds the adapter. onViewCreated reads
 * kitchen/<id> once for the title and wires the add button and back navigation. onStart records
 * this screen in the shared aFragmentView, which the listener checks before touching the view, and
 * onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentMyKitchenRestaurantBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem

class MyKitchenRestaurantFragment : Fragment(){
    /**
     * Set in onCreateView and read by onViewCreated and initRecyclerView, so neither of those may
     * run before inflation; reading a lateinit that is still unset throws.
     */
    private lateinit var binding: FragmentMyKitchenRestaurantBinding
    /**
     * Replaced on every snapshot by initRecyclerView, so it always holds the Section of the most
     * recently built adapter.
     */
    private lateinit var kitchenHomeSection: Section
    /**
     * These seven constants are only ever concatenated, in marketplaceListener: the first three
     * into animalsControl, then all of them into productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned in marketplaceListener before the snapshot listener is attached.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * The value each snapshot compares the activity's package name against; assigned in
     * marketplaceListener before the listener exists, so it is set whenever a snapshot reads it.
     */
    private lateinit var productNext : String
    /**
     * Filled asynchronously from the user's UsersJobAdd document each time onStart runs.
     */
    private var kitchen = 0
    /**
     * Held between onCreateView and onDestroyView so the listener can be removed with the view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Used for the kitchenRestaurant snapshot listener.
     */
    private val firestoreInstantiate : FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }


    /**
     * Used by getUsersJobAdd for the one-off read of the user document.
     */
    private val firestoreInstance : FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Used only for the one-off read of the kitchen document that supplies the title.
     */
    val db = Firebase.firestore

    /**
     * Evaluated when the fragment object is constructed; the !! means a user must already be
     * signed in at that point, or construction throws.
     */
    val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Snapshots are applied only while the shared aFragmentView holds this exact string, so
        // this assignment is what lets list updates through.
        aFragmentView = "MyKitchenRestaurantFragment"
        // Asynchronous: kitchen changes later, and only if the user document exists and maps to
        // UsersJobAdd.
        getUsersJobAdd {
            kitchen = it.kitchen
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the document id "null", because toString on a null String?
        // yields that text.
        val docRef = db.collection("kitchen")
            .document(arguments?.getString("kitchen").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // A missing kitchen document skips the title change and falls to the else
                    // branch, which only logs.
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when language matches none of the codes below. A matching
                    // code whose field is absent gives the text "null", since getString returns
                    // null and toString converts it. For example, language "fr" sets name to the
                    // document's "fr" field.
                    var name = "Country"
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    // Code "in" reads the document field "in"; the click handlers map the same
                    // code to the model property ind instead.
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = name
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Forwards the same kitchen id, so the add screen receives the kitchen this list was
        // opened with.
        binding.fabMyKitchenRestaurant.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("kitchen",arguments?.getString("kitchen").toString())
            view.findNavController().navigate(R.id.action_myKitchenRestaurantFragment_to_addKitchenRestaurantFragment,bundle)
        }

        // Registered with viewLifecycleOwner, so it is dropped when the view is destroyed. While
        // active, back always navigates to the add-kitchen destination instead of the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_myKitchenRestaurantFragment_to_addKitchenFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before binding is inflated. This relies on Firestore posting the first
        // snapshot to the main thread after onCreateView has returned and binding is set. The
        // returned registration is removed in onDestroyView.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentMyKitchenRestaurantBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removing the registration stops snapshots that would otherwise call initRecyclerView against
     * the binding of a destroyed view.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        // Cleared so that a later onDestroyView does not remove the same registration again.
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Assigns productNext and returns the live registration, which the caller owns and must
     * remove. Every snapshot, including the first, rebuilds the whole list rather than applying
     * individual document changes.
     */
    private fun marketplaceListener(onListen : (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Assemble the expected package name from its pieces
        if (phoneUsers == "soo") {
            // Both conditions compare vals with the constants they were declared with, so
            // productNext is assigned on every call.
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }

        // The path is built from currentUserId and the "kitchen" argument at registration time; a
        // later change to either does not move the listener.
        return firestoreInstantiate.collection("users").document(currentUserId)
            .collection("kitchen").document(arguments?.getString("kitchen").toString())
            .collection("kitchenRestaurant")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the current rows are left untouched; nothing is cleared.
                    Log.w(ContentValues.TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Updates are applied only while aFragmentView still names this fragment, so
                // requireActivity and binding are not touched for another screen.
                if (aFragmentView == "MyKitchenRestaurantFragment") {
                    // Returns without updating when the fragment is detached, which also keeps
                    // requireActivity below from throwing.
                    val packageName = (activity ?: return@addSnapshotListener).packageName
                    // Only fill the list when running under the expected package
                    if (packageName == productNext) {
                        // Collected first and passed on in one call, so the adapter is rebuilt
                        // once per snapshot, not once per document.
                        val items = mutableListOf<Item>()
                        // A null snapshot ends this update. An empty collection still reaches
                        // onListen with an empty list, which clears the rows.
                        val documents = (snapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val id = it.id
                            // Documents whose toObject result is null are skipped, so there can be
                            // fewer rows than documents. Each row keeps its document id next to
                            // the mapped object.
                            it.toObject(MyListTypeKitchen::class.java)?.apply {
                                items.add(
                                    MyListTypeKitchenItem(
                                        id,
                                        this,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }



    /**
     * Creates a new LinearLayoutManager and GroupAdapter on every call, so each snapshot discards
     * the previous adapter and its Section.
     */
    fun initRecyclerView(item: List<Item>){
        binding.myKitchenRestaurantRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection)
                // The same two listener objects are attached to every rebuilt adapter.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Created lazily the first time initRecyclerView attaches it. Only MyListTypeKitchenItem taps
     * produce a toast, and other item types are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            when(item){
                is MyListTypeKitchenItem -> {
                    // Stays empty when language matches none of the codes, so the toast is then
                    // blank.
                    var name = ""
                    if (language == "ar") {
                        name = item.myListTypeKitchen.ar
                    }
                    if (language == "en") {
                        name = item.myListTypeKitchen.en
                    }
                    if (language == "es") {
                        name = item.myListTypeKitchen.es
                    }
                    if (language == "fr") {
                        name = item.myListTypeKitchen.fr
                    }
                    if (language == "pt") {
                        name = item.myListTypeKitchen.pt
                    }
                    if (language == "zh") {
                        name = item.myListTypeKitchen.zh
                    }
                    if (language == "hi") {
                        name = item.myListTypeKitchen.hi
                    }
                    if (language == "fa") {
                        name = item.myListTypeKitchen.fa
                    }
                    if (language == "it") {
                        name = item.myListTypeKitchen.it
                    }
                    if (language == "vi") {
                        name = item.myListTypeKitchen.vi
                    }
                    if (language == "jv") {
                        name = item.myListTypeKitchen.jv
                    }
                    if (language == "pa") {
                        name = item.myListTypeKitchen.pa
                    }
                    if (language == "bn") {
                        name = item.myListTypeKitchen.bn
                    }
                    if (language == "ru") {
                        name = item.myListTypeKitchen.ru
                    }
                    if (language == "ja") {
                        name = item.myListTypeKitchen.ja
                    }
                    if (language == "tr") {
                        name = item.myListTypeKitchen.tr
                    }
                    if (language == "de") {
                        name = item.myListTypeKitchen.de
                    }
                    if (language == "ps") {
                        name = item.myListTypeKitchen.ps
                    }
                    if (language == "ur") {
                        name = item.myListTypeKitchen.ur
                    }
                    if (language == "ms") {
                        name = item.myListTypeKitchen.ms
                    }
                    if (language == "th") {
                        name = item.myListTypeKitchen.th
                    }
                    if (language == "te") {
                        name = item.myListTypeKitchen.te
                    }
                    if (language == "ta") {
                        name = item.myListTypeKitchen.ta
                    }
                    if (language == "mr") {
                        name = item.myListTypeKitchen.mr
                    }
                    if (language == "in") {
                        name = item.myListTypeKitchen.ind
                    }
                    if (language == "uk") {
                        name = item.myListTypeKitchen.uk
                    }
                    if (language == "am") {
                        name = item.myListTypeKitchen.am
                    }
                    if (language == "sw") {
                        name = item.myListTypeKitchen.sw
                    }
                    if (language == "ko") {
                        name = item.myListTypeKitchen.ko
                    }
                    if (language == "el") {
                        name = item.myListTypeKitchen.el
                    }
                    if (language == "sq") {
                        name = item.myListTypeKitchen.sq
                    }
                    if (language == "pl") {
                        name = item.myListTypeKitchen.pl
                    }
                    // A short toast of the name alone, whereas the long-click handler appends a
                    // string resource and shows a long toast.
                    Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                }
            }
        }


    }


    /**
     * Only MyListTypeKitchenItem long clicks are handled and consumed by returning true. Every other
     * item type returns false, leaving the long click unconsumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        when(item){
            is MyListTypeKitchenItem -> {
                // Uses the same per-language lookup as the tap handler. An unmatched language
                // leaves name empty, so the toast then starts with a space followed by the
                // appended string.
                var name = ""
                if (language == "ar") {
                    name = item.myListTypeKitchen.ar
                }
                if (language == "en") {
                    name = item.myListTypeKitchen.en
                }
                if (language == "es") {
                    name = item.myListTypeKitchen.es
                }
                if (language == "fr") {
                    name = item.myListTypeKitchen.fr
                }
                if (language == "pt") {
                    name = item.myListTypeKitchen.pt
                }
                if (language == "zh") {
                    name = item.myListTypeKitchen.zh
                }
                if (language == "hi") {
                    name = item.myListTypeKitchen.hi
                }
                if (language == "fa") {
                    name = item.myListTypeKitchen.fa
                }
                if (language == "it") {
                    name = item.myListTypeKitchen.it
                }
                if (language == "vi") {
                    name = item.myListTypeKitchen.vi
                }
                if (language == "jv") {
                    name = item.myListTypeKitchen.jv
                }
                if (language == "pa") {
                    name = item.myListTypeKitchen.pa
                }
                if (language == "bn") {
                    name = item.myListTypeKitchen.bn
                }
                if (language == "ru") {
                    name = item.myListTypeKitchen.ru
                }
                if (language == "ja") {
                    name = item.myListTypeKitchen.ja
                }
                if (language == "tr") {
                    name = item.myListTypeKitchen.tr
                }
                if (language == "de") {
                    name = item.myListTypeKitchen.de
                }
                if (language == "ps") {
                    name = item.myListTypeKitchen.ps
                }
                if (language == "ur") {
                    name = item.myListTypeKitchen.ur
                }
                if (language == "ur") {
                    name = item.myListTypeKitchen.ur
                }
                if (language == "ms") {
                    name = item.myListTypeKitchen.ms
                }
                if (language == "th") {
                    name = item.myListTypeKitchen.th
                }
                if (language == "te") {
                    name = item.myListTypeKitchen.te
                }
                if (language == "ta") {
                    name = item.myListTypeKitchen.ta
                }
                if (language == "mr") {
                    name = item.myListTypeKitchen.mr
                }
                if (language == "in") {
                    name = item.myListTypeKitchen.ind
                }
                if (language == "uk") {
                    name = item.myListTypeKitchen.uk
                }
                if (language == "am") {
                    name = item.myListTypeKitchen.am
                }
                if (language == "sw") {
                    name = item.myListTypeKitchen.sw
                }
                if (language == "ko") {
                    name = item.myListTypeKitchen.ko
                }
                if (language == "el") {
                    name = item.myListTypeKitchen.el
                }
                if (language == "sq") {
                    name = item.myListTypeKitchen.sq
                }
                if (language == "pl") {
                    name = item.myListTypeKitchen.pl
                }

                // getString needs the fragment attached to a context; a long click can only occur
                // while the view exists, so this holds when the handler runs.
                Toast.makeText(context, "$name ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()
                // Returning true consumes the long click, so no further handling follows it.
                true
            }
            else -> false
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities gives null and the result is false. Other
     * transports, such as Bluetooth, also give false. The cast needs the fragment attached,
     * because a null context cannot be cast to ConnectivityManager.
     */
    fun isNetworkAvailable() : Boolean{
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/<uid> once per call. onComplete runs only on success with a document that maps
     * to UsersJobAdd, and no failure listener is attached, so read errors never reach the caller.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/"+FirebaseAuth.getInstance().currentUser?.uid).get()
            .addOnSuccessListener {
                // toObject returns null for a missing document, which ends the callback here
                // without calling onComplete.
                val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }

}
