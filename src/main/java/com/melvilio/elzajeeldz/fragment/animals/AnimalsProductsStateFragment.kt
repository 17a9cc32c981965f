/*
 * Shows a live list of product categories for one state, read from Firestore under a path built
 * from the fragment's string arguments countryList, stateList, products and productsType.
 * onCreateView registers a snapshot listener whose results feed initRecyclerView, and
 * onDestroyView removes that listener again. onViewCreated fetches the state document once to set
 * the action bar title in the current language and installs a back handler. onStart writes
 * aFragmentView, and the listener reads it so that snapshots are dropped once another screen has
 * written a different value.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

class AnimalsProductsStateFragment : Fragment() {
    private lateinit var binding: FragmentAnimalsProductsStateBinding
    /**
     * Firestore instance used both for the one-time state document read and for the category
     * listener.
     */
    val db = Firebase.firestore
    /**
     * Holds the Section from the most recent initRecyclerView call; it is replaced each time a
     * snapshot rebuilds the list.
     */
    private var animalsProductsStateSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var animalsProductsStateRegistration: ListenerRegistration? = null

    /**
     * Built lazily and handed to every adapter created in initRecyclerView, so every rebuilt list
     * shares this one listener.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is AnimalsProductsLocalItem -> {
                    // Picks the item's text field matching language, for example "fr" reads
                    // animalsProductsLocal.fr. The code "in" reads the field named ind. Any
                    // unmatched code yields an empty string, so the toast is then blank.
                    val state =
                        if (language == "ar") item.animalsProductsLocal.ar else if (language == "en") item.animalsProductsLocal.en else if (language == "es") item.animalsProductsLocal.es else if (language == "fr") item.animalsProductsLocal.fr else if (language == "pt") item.animalsProductsLocal.pt else if (language == "zh") item.animalsProductsLocal.zh else if (language == "hi") item.animalsProductsLocal.hi else if (language == "fa") item.animalsProductsLocal.fa else if (language == "de") item.animalsProductsLocal.de else if (language == "ps") item.animalsProductsLocal.ps else if (language == "tr") item.animalsProductsLocal.tr else if (language == "bn") item.animalsProductsLocal.bn else if (language == "ru") item.animalsProductsLocal.ru else if (language == "ja") item.animalsProductsLocal.ja else if (language == "jv") item.animalsProductsLocal.jv else if (language == "ms") item.animalsProductsLocal.ms else if (language == "pa") item.animalsProductsLocal.pa else if (language == "vi") item.animalsProductsLocal.vi else if (language == "it") item.animalsProductsLocal.it else if (language == "ur") item.animalsProductsLocal.ur else if (language == "in") item.animalsProductsLocal.ind else if (language == "am") item.animalsProductsLocal.am else if (language == "sw") item.animalsProductsLocal.sw else if (language == "ko") item.animalsProductsLocal.ko else if (language == "uk") item.animalsProductsLocal.uk else if (language == "sq") item.animalsProductsLocal.sq else if (language == "pl") item.animalsProductsLocal.pl else if (language == "el") item.animalsProductsLocal.el else if (language == "th") item.animalsProductsLocal.th else if (language == "ta") item.animalsProductsLocal.ta else if (language == "te") item.animalsProductsLocal.te else if (language == "mr") item.animalsProductsLocal.mr else ""
                    Toast.makeText(this.context, state, Toast.LENGTH_SHORT).show()
                    val dataObject = Bundle()
                    // A missing argument is passed on as the text "null", because toString is
                    // called on the nullable result.
                    dataObject.putString("products", arguments?.getString("products").toString())
                    dataObject.putString("productsType", arguments?.getString("productsType").toString())
                    dataObject.putString("stateList", arguments?.getString("stateList").toString())
                    dataObject.putString("countryList", arguments?.getString("countryList").toString())
                    // uid is the Firestore document id given to the item when the snapshot was
                    // read, so the next screen receives the tapped category's id.
                    dataObject.putString("productsCategory", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_animalsProductsStateFragment_to_animalsProductsStateCategoryFragment, dataObject)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so it must match the check in
        // animalsProductsStateListener.
        aFragmentView = "AnimalsProductsStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at maps/{countryList}/state/{stateList}, which is the same prefix the category
        // listener uses. The stored name texts for the title come from this document.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts from "Country" and lets each later step replace it only when language
                    // matches that step's code. For example, "de" ends with the document's "de"
                    // field. If that field is absent, the title becomes the text "null". If no
                    // step matches, the title stays "Country".
                    val country = (if (language == "ar") document.getString("ar").toString() else "Country").let { if (language == "en") document.getString("en").toString() else it }.let { if (language == "es") document.getString("es").toString() else it }.let { if (language == "fr") document.getString("fr").toString() else it }.let { if (language == "pt") document.getString("pt").toString() else it }.let { if (language == "zh") document.getString("zh").toString() else it }.let { if (language == "hi") document.getString("hi").toString() else it }.let { if (language == "fa") document.getString("fa").toString() else it }.let { if (language == "it") document.getString("it").toString() else it }.let { if (language == "vi") document.getString("vi").toString() else it }.let { if (language == "jv") document.getString("jv").toString() else it }.let { if (language == "pa") document.getString("pa").toString() else it }.let { if (language == "bn") document.getString("bn").toString() else it }.let { if (language == "ru") document.getString("ru").toString() else it }.let { if (language == "ja") document.getString("ja").toString() else it }.let { if (language == "tr") document.getString("tr").toString() else it }.let { if (language == "de") document.getString("de").toString() else it }.let { if (language == "ps") document.getString("ps").toString() else it }.let { if (language == "ur") document.getString("ur").toString() else it }.let { if (language == "ms") document.getString("ms").toString() else it }.let { if (language == "th") document.getString("th").toString() else it }.let { if (language == "te") document.getString("te").toString() else it }.let { if (language == "ta") document.getString("ta").toString() else it }.let { if (language == "mr") document.getString("mr").toString() else it }.let { if (language == "in") document.getString("in").toString() else it }.let { if (language == "uk") document.getString("uk").toString() else it }.let { if (language == "am") document.getString("am").toString() else it }.let { if (language == "sw") document.getString("sw").toString() else it }.let { if (language == "ko") document.getString("ko").toString() else it }.let { if (language == "el") document.getString("el").toString() else it }.let { if (language == "sq") document.getString("sq").toString() else it }.let { if (language == "pl") document.getString("pl").toString() else it }
                    (this.activity as? AppCompatActivity)?.supportActionBar?.title = country
                } else {
                    // The title is then left unchanged.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { error ->
                Log.d("error db", "get failed with ", error)
            }

        //onBackPressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, so the callback is dropped with the view. It passes
            // every argument this screen received except stateList, because the target screen is
            // the state list itself.
            val dataObject = Bundle()
            dataObject.putString("countryList", arguments?.getString("countryList").toString())
            dataObject.putString("products", arguments?.getString("products").toString())
            dataObject.putString("productsType", arguments?.getString("productsType").toString())
            view.findNavController().navigate(R.id.action_animalsProductsStateFragment_to_stateAnimalsFragment, dataObject)
        }
    }

    /**
     * The listener is registered before binding is assigned. initRecyclerView reads binding, so
     * this relies on the first snapshot callback arriving after this method has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        animalsProductsStateRegistration = animalsProductsStateListener(::initRecyclerView)
        binding = FragmentAnimalsProductsStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots from rebuilding a view that no longer
        // exists; the next onCreateView registers a fresh one.
        animalsProductsStateRegistration?.remove()
        animalsProductsStateRegistration = null
        super.onDestroyView()
    }

    private fun animalsProductsStateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens to the productsType collection under
        // maps/{countryList}/state/{stateList}/animals/{products}/products/{productsType}. Each
        // child document becomes one list row.
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("animals").document(arguments?.getString("products").toString()).collection("products").document(arguments?.getString("productsType").toString()).collection("productsType")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // Errors are dropped, so the list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // Ignores snapshots while another screen has written aFragmentView or while the
                // fragment is detached. requireActivity below would throw if the fragment were not
                // added.
                if (aFragmentView == "AnimalsProductsStateFragment" && isAdded) {
                    val items: MutableList<Item> = mutableListOf()
                    // A null snapshot ends this callback without touching the list.
                    val documents = (value ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val animalsProductsLocal = it.toObject(AnimalsProductsLocal::class.java)
                        // Documents that cannot be mapped to AnimalsProductsLocal are skipped
                        // rather than shown as blank rows.
                        if (animalsProductsLocal != null) {
                            val animalsProductsLocalItem = AnimalsProductsLocalItem(it.id, animalsProductsLocal, requireActivity())
                            items.add(animalsProductsLocalItem)
                        }
                    }
                    // The whole list is passed every time, including an empty one, which results
                    // in an empty section.
                    onListen(items)
                }
            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section rather than updating the
     * existing ones, so the list is fully replaced on every snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.animalsProductsStateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val animalsProductsStateSections = Section(item)
                animalsProductsStateSection = animalsProductsStateSections
                this.add(animalsProductsStateSections)
                this.setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * Other transports return false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        // Reached when there is no active network, because getNetworkCapabilities then returns
        // null.
        return false
    }
}
