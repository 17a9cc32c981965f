/*
 * Shows, for the signed-in user, the handmade entries stored under the "handmade" and
 * "classification" argument keys, and lets the user open one of them. onViewCreated reads the
 * parent document once and sets the action bar title in the current app language. onCreateView
 * starts a live listener on that document's "handmade" subcollection: each snapshot is mapped to
 * ListHandmadeItem rows and handed to initRecyclerView, which rebuilds the list. The shared global
 * aFragmentView, set in onStart, decides whether a snapshot may refresh the list, and
 * onDestroyView removes the listener. Back and item clicks both navigate on, passing the two
 * argument keys along.
 */
package com.melvilio.elzajeeldz.fragment.handmade.add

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
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentMyHandmadeListBinding
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class MyHandmadeListFragment : Fragment() {
    /**
     * Used only for the one-time title read; firestoreInstantiate below serves the live listener,
     * and both give the default Firestore instance.
     */
    private val db = Firebase.firestore

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private lateinit var binding: FragmentMyHandmadeListBinding
    /**
     * Kept so onDestroyView can stop the listener; null while no listener is registered.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Rebuilt from the latest snapshot's items on every refresh in initRecyclerView.
     */
    private var handmadeListSection: Section? = null

    /**
     * Read once when the fragment is constructed, so a user must already be signed in; the !!
     * throws a NullPointerException otherwise.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares aFragmentView against this exact string, so the two
        // literals must stay identical.
        aFragmentView = "MyHandmadeListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads users/{uid}/handmade/{handmade}/handmade/{classification}; an absent argument
        // becomes the text "null" through toString(), and that text is used as the document id.
        db.collection("users")
            .document(currentUsersId)
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A get() for a missing document still succeeds with a snapshot whose
                    // getData() is null, so this branch also runs in that case.
                    Log.d("exist", "Document Snapshot Data: " + document.getData())
                    // Title in the current app language, "Country" when no language matches
                    var listHandMadeName = "Country"
                    // Each check compares the same language value, so at most one branch assigns;
                    // for example, language "de" takes the title from field "de". An absent field
                    // is turned by toString() into the text "null".
                    if (language == "ar") {
                        listHandMadeName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        listHandMadeName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        listHandMadeName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        listHandMadeName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        listHandMadeName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        listHandMadeName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        listHandMadeName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        listHandMadeName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        listHandMadeName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        listHandMadeName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        listHandMadeName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        listHandMadeName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        listHandMadeName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        listHandMadeName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        listHandMadeName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        listHandMadeName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        listHandMadeName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        listHandMadeName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        listHandMadeName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        listHandMadeName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        listHandMadeName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        listHandMadeName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        listHandMadeName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        listHandMadeName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        listHandMadeName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        listHandMadeName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        listHandMadeName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        listHandMadeName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        listHandMadeName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        listHandMadeName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        listHandMadeName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        listHandMadeName = document.getString("pl").toString()
                    }

                    ((activity as? AppCompatActivity)?.supportActionBar)?.title = listHandMadeName
                } else {
                    // The tag comes from ContentValues.TAG, imported above.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback goes away with the view; it replaces the
        // default back action and returns to the classification screen with both keys, which that
        // screen receives again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle().apply {
                putString("classification", arguments?.getString("classification").toString())
                putString("handmade", arguments?.getString("handmade").toString())
            }
            view.findNavController().navigate(R.id.action_myHandmadeListFragment_to_addHandmadeClassificationFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The registration is removed in onDestroyView. Snapshots that arrive while another screen
        // is shown are dropped by the aFragmentView check in the listener. The first snapshot
        // comes asynchronously, after binding below has been inflated.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentMyHandmadeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration here stops snapshots from reaching binding after the view is gone;
     * resetting to null means a repeated call does nothing.
     */
    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "handmade" subcollection one level below the document read in onViewCreated.
     * Each snapshot carries the whole collection, so onListen always gets the complete list rather
     * than the changes. The caller owns the returned registration.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("users")
            .document(currentUsersId)
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A listener error is dropped without touching the list, which keeps whatever
                    // it last showed.
                    return@addSnapshotListener
                }
                // Only refresh the list while this fragment is the one shown
                if (aFragmentView == "MyHandmadeListFragment") {
                    // Each document becomes one row carrying its document id. The ?.let skips any
                    // document that toObject maps to null, so three documents with one such case
                    // give two rows.
                    val items = ArrayList<Item>().apply {
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            it.toObject(ListHandmade::class.java)?.let { it1 ->
                                add(ListHandmadeItem(it.id, it1, requireActivity()))
                            }
                        }
                    }
                    // onListen is initRecyclerView, as passed from onCreateView.
                    onListen(items)
                }
            }
    }

    private fun initRecyclerView(item: List<Item>) {
        // Each call creates a new layout manager, adapter and Section, so every snapshot replaces
        // the whole list and its scroll position starts over.
        binding.myHandmadeListListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                // The click listener must be attached to each new adapter, because the previous
                // adapter is thrown away.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only ListHandmadeItem rows react to a click; other item types fall through with no toast and
     * no navigation.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {
            // Starts empty, so a language matching no branch shows an empty toast, unlike the
            // title's "Country" fallback. Code "in" reads the property ind, while the title read
            // uses field "in".
            var listMessageName = ""
            if (language == "ar") {
                listMessageName = item.listHandmade.ar
            }
            if (language == "en") {
                listMessageName = item.listHandmade.en
            }
            if (language == "es") {
                listMessageName = item.listHandmade.es
            }
            if (language == "fr") {
                listMessageName = item.listHandmade.fr
            }
            if (language == "pt") {
                listMessageName = item.listHandmade.pt
            }
            if (language == "zh") {
                listMessageName = item.listHandmade.zh
            }
            if (language == "hi") {
                listMessageName = item.listHandmade.hi
            }
            if (language == "fa") {
                listMessageName = item.listHandmade.fa
            }
            if (language == "it") {
                listMessageName = item.listHandmade.it
            }
            if (language == "vi") {
                listMessageName = item.listHandmade.vi
            }
            if (language == "jv") {
                listMessageName = item.listHandmade.jv
            }
            if (language == "pa") {
                listMessageName = item.listHandmade.pa
            }
            if (language == "bn") {
                listMessageName = item.listHandmade.bn
            }
            if (language == "ru") {
                listMessageName = item.listHandmade.ru
            }
            if (language == "ja") {
                listMessageName = item.listHandmade.ja
            }
            if (language == "tr") {
                listMessageName = item.listHandmade.tr
            }
            if (language == "de") {
                listMessageName = item.listHandmade.de
            }
            if (language == "ps") {
                listMessageName = item.listHandmade.ps
            }
            if (language == "ur") {
                listMessageName = item.listHandmade.ur
            }
            if (language == "ms") {
                listMessageName = item.listHandmade.ms
            }
            if (language == "th") {
                listMessageName = item.listHandmade.th
            }
            if (language == "te") {
                listMessageName = item.listHandmade.te
            }
            if (language == "ta") {
                listMessageName = item.listHandmade.ta
            }
            if (language == "mr") {
                listMessageName = item.listHandmade.mr
            }
            if (language == "in") {
                listMessageName = item.listHandmade.ind
            }
            if (language == "uk") {
                listMessageName = item.listHandmade.uk
            }
            if (language == "am") {
                listMessageName = item.listHandmade.am
            }
            if (language == "sw") {
                listMessageName = item.listHandmade.sw
            }
            if (language == "ko") {
                listMessageName = item.listHandmade.ko
            }
            if (language == "el") {
                listMessageName = item.listHandmade.el
            }
            if (language == "sq") {
                listMessageName = item.listHandmade.sq
            }
            if (language == "pl") {
                listMessageName = item.listHandmade.pl
            }

            Toast.makeText(context, listMessageName, Toast.LENGTH_SHORT).show()
            // Passes on both keys received from the previous screen, plus the clicked row's
            // Firestore document id as "handmadeType", so the next screen can build the path one
            // level deeper.
            val bundle = Bundle().apply {
                putString("classification", arguments?.getString("classification").toString())
                putString("handmade", arguments?.getString("handmade").toString())
                putString("handmadeType", item.uid)
            }
            view.findNavController().navigate(R.id.action_myHandmadeListFragment_to_myHandmadeTypeListFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false. The fragment must
     * be attached, because casting a null context result to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean  {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return (activeNetwork != null) && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
