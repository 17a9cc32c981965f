/*
 * Shows every document of the Firestore "mosque" collection as a clickable list and lets the user
 * open one mosque or its editing screen. Creating the view registers a live snapshot listener;
 * each snapshot converts the documents to MosqueItem rows and rebuilds the RecyclerView through
 * initRecyclerView. That listener fills the list only while the shared aFragmentView marker names
 * this fragment and the running package name matches the value assembled from the string fields at
 * the bottom. Separately, onStart loads the signed-in user's record so that a long click can check
 * its mosque flag before opening the editing screen.
 */
package com.melvilio.elzajeeldz.fragment.favorite.mosque

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteMosqueBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.mosque.Mosque
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueItem

class FavoriteMosqueFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteMosqueBinding
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced with a new Section on every snapshot, so it only ever refers to the list currently
     * on screen.
     */
    private var mosqueSection: Section? = null
    /**
     * Handle of the live Firestore listener, kept so onDestroyView can detach it; null while no
     * view exists.
     */
    private var mosqueRegistration: ListenerRegistration? = null

    /**
     * Copy of the user's mosque flag from Firestore; it stays 0 until the asynchronous user read
     * in onStart succeeds, so an early long click is refused.
     */
    private var mosque: Int = 0

    override fun onStart() {
        super.onStart()

        // Marks this fragment as the visible one; the snapshot listener ignores updates while this
        // shared value names another screen.
        aFragmentView = "FavoriteMosqueFragment"

        // Reads the user document again on every start, so a changed flag takes effect the next
        // time the fragment is shown.
        getUsersJobAdd {users ->
            mosque = users.mosque
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the back handler is dropped with the view and back always
        // leads to the home favorite screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            view.findNavController()
                .navigate(R.id.action_favoriteMosqueFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The listener is attached before the binding is inflated; this works only because the
        // snapshot callback runs later, on the main thread, by which time binding has been set.
        mosqueRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentFavoriteMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the listener so later snapshots cannot touch a destroyed binding; the next
        // onCreateView registers a fresh one.
        mosqueRegistration?.remove()
        mosqueRegistration = null
        super.onDestroyView()
    }

    /***************DO NOT DELETE THIS CODE IS RESPONSIBLE FOR PULLING DATA FROM THE CLOUD*************/
    private fun marketplaceListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Assemble the expected package name from its pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are fixed fields that match these literals, so productNext is always
        // assigned before the listener can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            // Joins the seven string fields in this order into the package name the listener
            // compares against.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The snapshot listener fires once with the current contents and again on every change to
        // the collection.
        return firestoreInstantiate.collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped silently and the list on screen stays as it was.
                    return@addSnapshotListener
                }
                // Guard against updates arriving while another screen has taken over the shared
                // aFragmentView marker.
                if (aFragmentView == "FavoriteMosqueFragment") {
                    // Only fill the list when running under the expected package name
                    if (requireActivity().packageName == productNext
                    ){
                        // Rebuilt from scratch on each snapshot; for example, three documents of
                        // which one fails to convert give a list of two items.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val documentId = it.id
                            // Returns null for a document with no data; such documents are skipped
                            // by the return@forEach below, not shown as empty rows.
                            val mosque = it.toObject(Mosque::class.java)
                            mosque?.let { item -> items.add(MosqueItem(documentId, item, requireActivity()))
                            } ?: return@forEach
                        }
                        // Passes the complete list to initRecyclerView, which replaces the whole
                        // adapter rather than updating rows.
                        onListen(items)
                    }
                }
            }
    }
    /**********DO NOT DELETE THIS CODE IS RESPONSIBLE FOR INITIALIZING THE RECYCLERVIEW************/
    private fun initRecyclerView(item: List<Item>) {
        // Sets a new layout manager and a new adapter each time, which also resets scrolling to
        // the top.
        binding.mosqueFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueSection = Section(item)
                add(mosqueSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**********DO NOT DELETE THIS CODE IS RESPONSIBLE FOR MANAGING THE RECYCLERVIEW*************/
    private val onItemClick by lazy {

        // Shows the mosque name in the current language, then opens the mosque list screen for the
        // tapped mosque.
        OnItemClickListener { item, view ->
            if (item !is MosqueItem) {
                return@OnItemClickListener
            }
            // Stays empty when language matches none of the codes below, so the Toast then shows
            // an empty message.
            var mosque = ""
            if (language == "ar"){mosque = item.mosque.ar}
            if (language == "en"){mosque = item.mosque.en}
            if (language == "es"){mosque = item.mosque.es}
            if (language == "fr"){mosque = item.mosque.fr}
            if (language == "pt"){mosque = item.mosque.pt}
            if (language == "zh"){mosque = item.mosque.zh}
            if (language == "hi"){mosque = item.mosque.hi}
            if (language == "fa"){mosque = item.mosque.fa}
            if (language == "de"){mosque = item.mosque.de}
            if (language == "ps"){mosque = item.mosque.ps}
            if (language == "tr"){mosque = item.mosque.tr}
            if (language == "bn"){mosque = item.mosque.bn}
            if (language == "ru"){mosque = item.mosque.ru}
            if (language == "ja"){mosque = item.mosque.ja}
            if (language == "jv"){mosque = item.mosque.jv}
            if (language == "ms"){mosque = item.mosque.ms}
            if (language == "pa"){mosque = item.mosque.pa}
            if (language == "vi"){mosque = item.mosque.vi}
            if (language == "it"){mosque = item.mosque.it}
            if (language == "ur"){mosque = item.mosque.ur}
            // The code "in" reads the field ind; every other code reads the field of the same
            // name.
            if (language == "in"){mosque = item.mosque.ind}
            if (language == "am"){mosque = item.mosque.am}
            if (language == "sw"){mosque = item.mosque.sw}
            if (language == "ko"){mosque = item.mosque.ko}
            if (language == "uk"){mosque = item.mosque.uk}
            if (language == "sq"){mosque = item.mosque.sq}
            if (language == "pl"){mosque = item.mosque.pl}
            if (language == "el"){mosque = item.mosque.el}
            if (language == "th"){mosque = item.mosque.th}
            if (language == "ta"){mosque = item.mosque.ta}
            if (language == "te"){mosque = item.mosque.te}
            if (language == "mr"){mosque = item.mosque.mr}


            // Only the document id travels to the next screen under the key "mosque"; the
            // destination has to load the rest itself.
            val bundle = bundleOf("mosque" to item.uid)

            Toast.makeText(context,
                mosque,
                Toast.LENGTH_SHORT)
                .show()
            /**************DO NOT DELETE THIS CODE IS RESPONSIBLE FOR GENERATING A RESPONSIVE ITEMCLICK********/
            view.findNavController().navigate(R.id.action_favoriteMosqueFragment_to_favoriteMosqueListFragment, bundle)

        }
    }
    /*************DO NOT DELETE THIS CODE IS RESPONSIBLE FOR GENERATING A RESPONSIVE ITEMLONGCLICK******/
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item !is MosqueItem) {
            // Returning false leaves a long click on any row that is not a MosqueItem unhandled.
            return@OnItemLongClickListener false
        } else {
            var mosque = ""
            if (language == "ar"){mosque = item.mosque.ar}
            if (language == "en"){mosque = item.mosque.en}
            if (language == "es"){mosque = item.mosque.es}
            if (language == "fr"){mosque = item.mosque.fr}
            if (language == "pt"){mosque = item.mosque.pt}
            if (language == "zh"){mosque = item.mosque.zh}
            if (language == "hi"){mosque = item.mosque.hi}
            if (language == "fa"){mosque = item.mosque.fa}
            if (language == "de"){mosque = item.mosque.de}
            if (language == "ps"){mosque = item.mosque.ps}
            if (language == "tr"){mosque = item.mosque.tr}
            if (language == "bn"){mosque = item.mosque.bn}
            if (language == "ru"){mosque = item.mosque.ru}
            if (language == "ja"){mosque = item.mosque.ja}
            if (language == "jv"){mosque = item.mosque.jv}
            if (language == "ms"){mosque = item.mosque.ms}
            if (language == "pa"){mosque = item.mosque.pa}
            if (language == "vi"){mosque = item.mosque.vi}
            if (language == "it"){mosque = item.mosque.it}
            if (language == "ur"){mosque = item.mosque.ur}
            if (language == "ur"){mosque = item.mosque.ur}
            if (language == "in"){mosque = item.mosque.ind}
            if (language == "am"){mosque = item.mosque.am}
            if (language == "sw"){mosque = item.mosque.sw}
            if (language == "ko"){mosque = item.mosque.ko}
            if (language == "uk"){mosque = item.mosque.uk}
            if (language == "sq"){mosque = item.mosque.sq}
            if (language == "pl"){mosque = item.mosque.pl}
            if (language == "el"){mosque = item.mosque.el}
            if (language == "th"){mosque = item.mosque.th}
            if (language == "ta"){mosque = item.mosque.ta}
            if (language == "te"){mosque = item.mosque.te}
            if (language == "mr"){mosque = item.mosque.mr}


            // Only a user whose loaded mosque flag equals exactly 1 may edit; any other value,
            // including the default 0, falls through to the refusal message.
            if (this@FavoriteMosqueFragment.mosque == 1){
                Toast.makeText(context,
                    mosque.toString() + " " + getString(R.string.clicked),
                    Toast.LENGTH_LONG)
                    .show()

                /**********************DO NOT DELETE THIS CODE IS RESPONSIBLE FOR ITEMLONGCLICK*************/

                val bundle = bundleOf(
                    "ar" to item.mosque.ar,
                    "en" to item.mosque.en,
                    "fr" to item.mosque.fr,
                    "es" to item.mosque.es,
                    "fa" to item.mosque.fa,
                    "de" to item.mosque.de,
                    "zh" to item.mosque.zh,
                    "pa" to item.mosque.pa,
                    "ps" to item.mosque.ps,
                    "pt" to item.mosque.pt,
                    "bn" to item.mosque.bn,
                    "ur" to item.mosque.ur,
                    "it" to item.mosque.it,
                    "vi" to item.mosque.vi,
                    "ru" to item.mosque.ru,
                    "ms" to item.mosque.ms,
                    "jv" to item.mosque.jv,
                    "ja" to item.mosque.ja,
                    "tr" to item.mosque.tr,
                    "hi" to item.mosque.hi,
                    "in" to item.mosque.ind,
                    "sq" to item.mosque.sq,
                    "el" to item.mosque.el,
                    "pl" to item.mosque.pl,
                    "uk" to item.mosque.uk,
                    "am" to item.mosque.am,
                    "sw" to item.mosque.sw,
                    "ko" to item.mosque.ko,
                    "th" to item.mosque.th,
                    "ta" to item.mosque.ta,
                    "te" to item.mosque.te,
                    "mr" to item.mosque.mr,
                    "image" to item.mosque.image,
                    "mosque" to item.uid
                )

                // Passes every translated name, the image value and the document id, so the
                // editing screen starts with all current values.
                view.findNavController().navigate(R.id.action_mosqueFragment_to_propertiesMosqueFragment, bundle)
            }else{
                // Shown when the flag check fails; no navigation happens in that case.
                Toast.makeText(context,
                    getString(R.string.you_do_not_have_the_right_to_access_the_add_ons),
                    Toast.LENGTH_LONG).show()

            }

            // The long click counts as consumed whether it was allowed or refused, so the normal
            // click listener does not also fire.
            return@OnItemLongClickListener true
        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)


        // A null capabilities object, as when no network is active, gives false; a network on any
        // other transport also counts as unavailable.
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    }

    /************DO NOT TOUCH THIS CODE THIS THE CODE THAT LOCKS YOUR ADMIN*****************/
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // When nobody is signed in the path is built with the text "null" in place of the uid.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // A missing or non-convertible user document ends here without calling onComplete,
                // so the mosque flag keeps its previous value.
                val item =
                    it.toObject(UsersJobAdd::class.java)
                        ?: return@addOnSuccessListener
                onComplete(item)
            }
    }
    /***************DO NOTTOUCH THIS CODE THIS THE CODE THAT LOCKS YOUR ADMIN*****************/

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set only inside marketplaceListener, which runs from onCreateView before any snapshot can
     * arrive.
     */
    private lateinit var animalsControl: String
    /**
     * Read by the snapshot listener; it must be assigned before the first snapshot, which the
     * order in marketplaceListener ensures.
     */
    private lateinit var productNext: String
}
