/*
 * Shows the Firestore "mosque" collection as a clickable list and opens a properties screen for
 * the chosen entry. onCreateView registers a snapshot listener whose built items go to
 * initRecyclerView, and onDestroyView removes that listener. onStart reads the signed-in user's
 * document and leaves for the main screen when its mosque value is 0. The shared aFragmentView
 * value and a package name check decide whether a snapshot is shown at all. A click shows the name
 * in the current language as a toast and hands every name, the image and the item's uid to the
 * next screen in a bundle.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentAddMosqueBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.mosque.Mosque
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueItem

class AddMosqueFragment : Fragment() {
    private lateinit var binding: FragmentAddMosqueBinding
    /**
     * Copied from the user's document in onStart; a value of 0 sends the user back to the main
     * screen, but only after the fetch succeeds.
     */
    private var mosque = 0
    /**
     * Holds the current items; replaced by a new Section on every call to initRecyclerView.
     */
    private var mosqueSection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; null once it has been removed.
     */
    private var mosqueRegistration: ListenerRegistration? = null
    // Pieces of the expected package name, joined in mosqueListener
    private lateinit var animalsControl: String
    /**
     * Assigned only inside mosqueListener, before the listener is registered, so it is set by the
     * time the comparison at the equality check reads it; reading a lateinit before assignment
     * would throw.
     */
    private lateinit var productNext: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * This lazy property and firestoreInstance both call getInstance() for the default database.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen; the snapshot listener ignores updates once
        // another screen has set a different value.
        aFragmentView = "AddMosqueFragment"
        getUsersJobAdd { usersjobadd ->
            mosque = usersjobadd.mosque
            // view can be null if the fetch completes after the view is gone, in which case no
            // navigation happens.
            if (mosque == 0) view?.findNavController()?.navigate(R.id.mainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the handler is dropped with the view; back goes to the
        // add-new screen instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_addMosqueFragment_to_addNewFragment)
        }
    }

    override fun onDestroyView() {
        // Without removal the listener would keep firing after the view is destroyed and reach
        // binding and requireActivity.
        mosqueRegistration?.remove()
        mosqueRegistration = null
        super.onDestroyView()
    }

    // create view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated; snapshots arrive asynchronously,
        // after this method has returned and binding is set.
        mosqueRegistration = mosqueListener(::initRecyclerView)
        binding = FragmentAddMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Listens to the mosque collection and passes the built items on, only when the package name matches
    private fun mosqueListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both comparisons test constants against their own values, so the branch always runs and
        // productNext is always set here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control}
        return firestoreInstantiate.collection("mosque")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On error the previous list stays on screen; nothing is cleared.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // requireActivity throws if the fragment is detached, which is one reason
                // onDestroyView removes the listener first.
                if (aFragmentView == "AddMosqueFragment") { val nextAnimals = requireActivity().packageName
                    // When the running package name differs from productNext, every snapshot is
                    // ignored and the list stays empty.
                    if (nextAnimals == productNext) {
                        val servel = ArrayList<Item>()
                        (snapshots ?: return@addSnapshotListener).documents.forEach {
                            val docReferal = it.id // Document id
                            // Documents that fail to convert are skipped, so 5 documents with 1
                            // bad one give 4 items.
                            it.toObject(Mosque::class.java)?.let { bird ->
                                val context: Context = requireActivity()
                                servel.add(MosqueItem(docReferal, bird, context))
                            }
                        }
                        // Each snapshot passes the whole collection, not just the changes, and the
                        // list is rebuilt from it.
                        onListen(servel)
    }}}}
    // Shows the items in the recycler view
    fun initRecyclerView(item: List<Item>) {
        // A new layout manager and adapter are created on every call, so the scroll position
        // resets with each snapshot.
        binding.addMosqueRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>()
                .apply {
                    mosqueSection = Section(item)
                    add(mosqueSection!!)
                    setOnItemClickListener(onItemClick)
                }
        }
    }
    // On Click
    private val onItemClick by lazy {
        // Clicks on items that are not MosqueItem do nothing.
        OnItemClickListener { item, view ->
            if (item is MosqueItem) {
                // If language matches none of the codes below, itemName stays empty and the toast
                // shows no text. The codes don't overlap, so at most one branch applies.
                var itemName = ""
                // For example, with language "fr" only the "fr" line matches, itemName becomes
                // item.mosque.fr and every later line keeps it; the code "in" reads the ind field.
                itemName = if (language == "ar") item.mosque.ar else itemName
                itemName = if (language == "en") item.mosque.en else itemName
                itemName = if (language == "es") item.mosque.es else itemName
                itemName = if (language == "fr") item.mosque.fr else itemName
                itemName = if (language == "pt") item.mosque.pt else itemName
                itemName = if (language == "zh") item.mosque.zh else itemName
                itemName = if (language == "hi") item.mosque.hi else itemName
                itemName = if (language == "fa") item.mosque.fa else itemName
                itemName = if (language == "de") item.mosque.de else itemName
                itemName = if (language == "ps") item.mosque.ps else itemName
                itemName = if (language == "tr") item.mosque.tr else itemName
                itemName = if (language == "bn") item.mosque.bn else itemName
                itemName = if (language == "ru") item.mosque.ru else itemName
                itemName = if (language == "ja") item.mosque.ja else itemName
                itemName = if (language == "jv") item.mosque.jv else itemName
                itemName = if (language == "ms") item.mosque.ms else itemName
                itemName = if (language == "pa") item.mosque.pa else itemName
                itemName = if (language == "vi") item.mosque.vi else itemName
                itemName = if (language == "it") item.mosque.it else itemName
                itemName = if (language == "ur") item.mosque.ur else itemName
                itemName = if (language == "in") item.mosque.ind else itemName
                itemName = if (language == "am") item.mosque.am else itemName
                itemName = if (language == "sw") item.mosque.sw else itemName
                itemName = if (language == "ko") item.mosque.ko else itemName
                itemName = if (language == "uk") item.mosque.uk else itemName
                itemName = if (language == "sq") item.mosque.sq else itemName
                itemName = if (language == "pl") item.mosque.pl else itemName
                itemName = if (language == "el") item.mosque.el else itemName
                itemName = if (language == "th") item.mosque.th else itemName
                itemName = if (language == "ta") item.mosque.ta else itemName
                itemName = if (language == "te") item.mosque.te else itemName
                itemName = if (language == "mr") item.mosque.mr else itemName
                Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
                // Keys are language codes plus "image" and "mosque"; the "in" key carries the ind
                // field and "mosque" carries item.uid.
                val bundle = Bundle().apply {
                    putString("ar", item.mosque.ar)
                    putString("en", item.mosque.en)
                    putString("fr", item.mosque.fr)
                    putString("es", item.mosque.es)
                    putString("fa", item.mosque.fa)
                    putString("de", item.mosque.de)
                    putString("zh", item.mosque.zh)
                    putString("pa", item.mosque.pa)
                    putString("ps", item.mosque.ps)
                    putString("pt", item.mosque.pt)
                    putString("bn", item.mosque.bn)
                    putString("ur", item.mosque.ur)
                    putString("it", item.mosque.it)
                    putString("vi", item.mosque.vi)
                    putString("ru", item.mosque.ru)
                    putString("ms", item.mosque.ms)
                    putString("jv", item.mosque.jv)
                    putString("ja", item.mosque.ja)
                    putString("tr", item.mosque.tr)
                    putString("hi", item.mosque.hi)
                    putString("in", item.mosque.ind)
                    putString("sq", item.mosque.sq)
                    putString("el", item.mosque.el)
                    putString("pl", item.mosque.pl)
                    putString("uk", item.mosque.uk)
                    putString("am", item.mosque.am)
                    putString("sw", item.mosque.sw)
                    putString("ko", item.mosque.ko)
                    putString("th", item.mosque.th)
                    putString("ta", item.mosque.ta)
                    putString("te", item.mosque.te)
                    putString("mr", item.mosque.mr)
                    putString("image", item.mosque.image)
                    putString("mosque", item.uid)
                }
                // Uses the NavController found from the clicked row's view.
                view.findNavController()
                    .navigate(
                        R.id.action_addMosqueFragment_to_propertiesMosqueFragment,
                        bundle
                    )
            }
        }
    }
    //********************* Start Net Check *******************
    // Check net connection
    fun isNetworkAvailable(): Boolean {
        // The cast fails if context is null, so this is meant for when the fragment is attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport;
        // with no active network the capabilities are null and the result is false.
        return networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    //******************* Start Get Users Job Data *******************
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With no signed-in user the template yields the path "users/null"; only a success
        // listener is attached, so on failure onComplete never runs.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { onComplete(it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener) }
    }
}
