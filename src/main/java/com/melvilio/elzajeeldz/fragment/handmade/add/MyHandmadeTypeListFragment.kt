/*
 * Shows the items stored under one chosen handmade type in the signed-in user's Firestore tree,
 * using three string arguments ("handmade", "classification", "handmadeType") to build the
 * document path. onViewCreated reads the type document once to set the action bar title in the
 * current language. It also registers a back-press callback that navigates to the list fragment.
 * onCreateView starts a snapshot listener on the type's child collection and feeds each result to
 * initRecyclerView, and onDestroyView removes that listener. onStart sets the shared aFragmentView
 * marker, and the listener publishes results only while that marker holds the value set there.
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
import com.melvilio.elzajeeldz.databinding.FragmentMyHandmadeTypeListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class MyHandmadeTypeListFragment: Fragment() {

    /**
     * The one-shot title read uses db and the snapshot listener uses firestoreInstantiate; both
     * come from the default Firebase app.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance()}
    /**
     * Evaluated when the fragment object is constructed, so a user must already be signed in; with
     * no current user the `!!` throws.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var binding: FragmentMyHandmadeTypeListBinding
    /**
     * Holds the live snapshot listener so onDestroyView can remove it; null before onCreateView
     * and after onDestroyView.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Replaced with a new Section on every initRecyclerView call.
     */
    private var handmadeListSection: Section? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument passes through toString(), so a missing argument becomes the document id
        // "null".
        db.collection("users")
            .document(currentUsersId)
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // A successful get can still return a document that does not exist, in which
                    // case every getString below yields null and toString turns the title into the
                    // text "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" only when language matches none of the codes below; each
                    // code is a distinct literal, so at most one branch assigns.
                    @Suppress var title = "Country"
                    if (language == "ar") title = document.getString("ar").toString()
                    if (language == "en") title = document.getString("en").toString()
                    if (language == "es") title = document.getString("es").toString()
                    if (language == "fr") title = document.getString("fr").toString()
                    if (language == "pt") title = document.getString("pt").toString()
                    if (language == "zh") title = document.getString("zh").toString()
                    if (language == "hi") title = document.getString("hi").toString()
                    if (language == "fa") title = document.getString("fa").toString()
                    if (language == "it") title = document.getString("it").toString()
                    if (language == "vi") title = document.getString("vi").toString()
                    if (language == "jv") title = document.getString("jv").toString()
                    if (language == "pa") title = document.getString("pa").toString()
                    if (language == "bn") title = document.getString("bn").toString()
                    if (language == "ru") title = document.getString("ru").toString()
                    if (language == "ja") title = document.getString("ja").toString()
                    if (language == "tr") title = document.getString("tr").toString()
                    if (language == "de") title = document.getString("de").toString()
                    if (language == "ps") title = document.getString("ps").toString()
                    if (language == "ur") title = document.getString("ur").toString()
                    if (language == "ms") title = document.getString("ms").toString()
                    if (language == "th") title = document.getString("th").toString()
                    if (language == "te") title = document.getString("te").toString()
                    if (language == "ta") title = document.getString("ta").toString()
                    if (language == "mr") title = document.getString("mr").toString()
                    // This branch reads the Firestore field "in", whereas the item click handler
                    // reads the model property ind for the same code.
                    if (language == "in") title = document.getString("in").toString()
                    if (language == "uk") title = document.getString("uk").toString()
                    if (language == "am") title = document.getString("am").toString()
                    if (language == "sw") title = document.getString("sw").toString()
                    if (language == "ko") title = document.getString("ko").toString()
                    if (language == "el") title = document.getString("el").toString()
                    if (language == "sq") title = document.getString("sq").toString()
                    if (language == "pl") title = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Logs under the TAG constant imported from ContentValues, not a tag defined
                    // in this class.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Callback is registered with the activity's OnBackPressedDispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Only "classification" and "handmade" are forwarded, one level up the path;
            // "handmadeType" is dropped. The callback is tied to viewLifecycleOwner, so it is
            // removed when the view is destroyed.
            val bundle = Bundle()
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())
            // Uses the view passed to onViewCreated to find the NavController.
            view.findNavController().navigate(R.id.action_myHandmadeTypeListFragment_to_myHandmadeListFragment, bundle)
        }

    }


    /**
     * Initialized at construction and attached to each new adapter in initRecyclerView; clicks on
     * items that are not ListHandmadeItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is ListHandmadeItem) {

            // Remains empty if language matches none of the codes, so the toast then shows no
            // text.
            var placeName = ""

            if (language == "ar") placeName = item.listHandmade.ar
            if (language == "en") placeName = item.listHandmade.en
            if (language == "es") placeName = item.listHandmade.es
            if (language == "fr") placeName = item.listHandmade.fr
            if (language == "pt") placeName = item.listHandmade.pt
            if (language == "zh") placeName = item.listHandmade.zh
            if (language == "hi") placeName = item.listHandmade.hi
            if (language == "fa") placeName = item.listHandmade.fa
            if (language == "it") placeName = item.listHandmade.it
            if (language == "vi") placeName = item.listHandmade.vi
            if (language == "jv") placeName = item.listHandmade.jv
            if (language == "pa") placeName = item.listHandmade.pa
            if (language == "bn") placeName = item.listHandmade.bn
            if (language == "ru") placeName = item.listHandmade.ru
            if (language == "ja") placeName = item.listHandmade.ja
            if (language == "tr") placeName = item.listHandmade.tr
            if (language == "de") placeName = item.listHandmade.de
            if (language == "ps") placeName = item.listHandmade.ps
            if (language == "ur") placeName = item.listHandmade.ur
            if (language == "ms") placeName = item.listHandmade.ms
            if (language == "th") placeName = item.listHandmade.th
            if (language == "te") placeName = item.listHandmade.te
            if (language == "ta") placeName = item.listHandmade.ta
            if (language == "mr") placeName = item.listHandmade.mr
            // The code "in" maps to the property ind rather than a property named after the code.
            if (language == "in") placeName = item.listHandmade.ind
            if (language == "uk") placeName = item.listHandmade.uk
            if (language == "am") placeName = item.listHandmade.am
            if (language == "sw") placeName = item.listHandmade.sw
            if (language == "ko") placeName = item.listHandmade.ko
            if (language == "el") placeName = item.listHandmade.el
            if (language == "sq") placeName = item.listHandmade.sq
            if (language == "pl") placeName = item.listHandmade.pl

            Toast.makeText(context, placeName, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is assigned; snapshot results arrive asynchronously, so
        // binding is set on the next line before initRecyclerView first touches it.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentMyHandmadeTypeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stopping the listener here keeps later snapshots from calling initRecyclerView or
        // requireActivity after the view is gone; clearing the field lets a new view register
        // afresh.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens one level deeper than the title read: the "handmade" collection under the
     * handmadeType document. Returns the ListenerRegistration from addSnapshotListener, and errors
     * end the callback without any log or UI change.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit) =
        firestoreInstantiate.collection("users")
            .document(currentUsersId)
            .collection("handmade")
            .document(arguments?.getString("handmade").toString())
            .collection("handmade")
            .document(arguments?.getString("classification").toString())
            .collection("handmade")
            .document(arguments?.getString("handmadeType").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // Results are delivered only while the shared marker equals
                // "MyHandmadeListFragment", the value onStart assigns; another screen that changes
                // the marker suppresses updates here until this fragment starts again.
                if (aFragmentView == "MyHandmadeListFragment") {

                    // Built fresh for each snapshot, so every update replaces the whole displayed
                    // list rather than patching it.
                    val handmadeListType = mutableListOf<Item>()

                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        val idHandmadeSelected = it.id
                        // The document id is captured from the snapshot and passed alongside the
                        // mapped object; documents whose toObject returns null are skipped.
                        // requireActivity throws if a snapshot arrives while the fragment is
                        // detached.
                        it.toObject(ListHandmade::class.java)?.let { listHandmade ->
                            handmadeListType.add(ListHandmadeItem(idHandmadeSelected, listHandmade,
                                requireActivity()))
                        }
                    }
                    // onListen is initRecyclerView, passed as a function reference from
                    // onCreateView.
                    onListen(handmadeListType)
                }
            }

    /**
     * Each call installs a new LinearLayoutManager and a new GroupAdapter holding a single Section
     * of the given items, instead of updating the previous adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.myHandmadeTypeListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                // Non-null because it was assigned on the previous line.
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick) //When clicking on items
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting the marker in onStart means it is restored each time this fragment becomes
        // visible again, re-enabling the snapshot listener's output.
        aFragmentView = "MyHandmadeListFragment"
    }

    // Checks whether the active network uses Wi-Fi, cellular or Ethernet
    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment: with a null context the non-nullable cast throws instead
        // of returning false.
        val connectivityManager = getContext()
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork is null when there is no default network, and getNetworkCapabilities then
        // yields null.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities fall through to the elvis and return false; a network offering only
        // other transports, such as Bluetooth, also returns false.
        return networkCapabilities?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
