/*
 * Shows the categories under one chosen services type as a clickable list and sets the action bar
 * title to the current category's name in the app language. Three argument strings, "services",
 * "servicesType" and "servicesCategory", name nested Firestore documents. onCreateView starts a
 * snapshot listener on the categories collection, and each snapshot flows through
 * handleServicesTypeSnapshot into initRecyclerView. onViewCreated does a one-off read of the
 * current category document for the title. The global aFragmentView, set in onStart, decides
 * whether a snapshot rebuilds the list, and the listener is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentServicesCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesCategory
import com.melvilio.elzajeeldz.recyclerview.services.ServicesCategoryItem

class ServicesCategoryFragment : Fragment() {

    /**
     * Created on first use and used only by the snapshot listener; the one-off title read goes
     * through db instead, and both return the default Firestore instance.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    /**
     * Replaced with a new Section on every rebuild, so it always holds the most recently delivered
     * list.
     */
    private var servicesCategorySection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so each new view gets its own
     * listener and a destroyed view keeps none.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * One listener object is attached to every adapter that initRecyclerView builds; it forwards
     * each click to handleItemClick.
     */
    val onItemClick =   OnItemClickListener { item, view ->
        handleItemClick(item, view)
    }

    /**
     * Assigned in onCreateView and read by initRecyclerView, so listener callbacks must not reach
     * initRecyclerView before it is assigned.
     */
    private lateinit var binding: FragmentServicesCategoryBinding

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the one on screen; handleServicesTypeSnapshot compares against
        // this exact string, so the two must stay identical.
        aFragmentView = "ServicesCategoryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads services/{services}/services/{servicesType}/services/{servicesCategory}; a missing
        // argument becomes the text "null" through toString, so the read then targets a document
        // with that id instead of failing.
        db.collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(arguments?.getString("servicesType").toString())
            .collection("services")
            .document(arguments?.getString("servicesCategory").toString())
            .get()
            .addOnSuccessListener { document ->
                handleCategorySnapshot(document)
            }
            .addOnFailureListener { exception ->
                handleFailure(exception)
            }

        // Tied to the view lifecycle, so the callback is dropped with the view. It replaces the
        // default back action and returns to the services type screen, passing only the two upper
        // keys because that screen lists all types under "services".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf("services" to arguments?.getString("services").toString(),
                "servicesType" to arguments?.getString("servicesType").toString())
            view.findNavController().navigate(R.id.action_servicesCategoryFragment_to_servicesTypeFragment, bundle)
        }
    }

    private fun handleCategorySnapshot(document: DocumentSnapshot?) {
        // A successful get() can still return a snapshot whose document does not exist. The title
        // is then left as it is.
        if (document != null && document.exists()) {
            // Logs the whole document map under the tag "exist" before the title is chosen.
            Log.d("exist", "Document Snapshot Data: ${document.data}")
            // "Country" stays as the title only when language matches none of the codes below. A
            // matching code whose field is missing gives getString null, and toString turns that
            // into the text "null".
            var servicesCategory = "Country"
            // The checks are independent, but language holds a single value, so at most one of
            // them assigns; for example, language "fr" sets the title to the document's "fr"
            // field.
            if (language == "ar") { servicesCategory = document.getString("ar").toString() }
            if (language == "en") { servicesCategory = document.getString("en").toString() }
            if (language == "es") { servicesCategory = document.getString("es").toString() }
            if (language == "fr") { servicesCategory = document.getString("fr").toString() }
            if (language == "pt") { servicesCategory = document.getString("pt").toString() }
            if (language == "zh") { servicesCategory = document.getString("zh").toString() }
            if (language == "hi") { servicesCategory = document.getString("hi").toString() }
            if (language == "fa") { servicesCategory = document.getString("fa").toString() }
            if (language == "it") { servicesCategory = document.getString("it").toString() }
            if (language == "vi") { servicesCategory = document.getString("vi").toString() }
            if (language == "jv") { servicesCategory = document.getString("jv").toString() }
            if (language == "pa") { servicesCategory = document.getString("pa").toString() }
            if (language == "bn") { servicesCategory = document.getString("bn").toString() }
            if (language == "ru") { servicesCategory = document.getString("ru").toString() }
            if (language == "ja") { servicesCategory = document.getString("ja").toString() }
            if (language == "tr") { servicesCategory = document.getString("tr").toString() }
            if (language == "de") { servicesCategory = document.getString("de").toString() }
            if (language == "ps") { servicesCategory = document.getString("ps").toString() }
            if (language == "ur") { servicesCategory = document.getString("ur").toString() }
            if (language == "ms") { servicesCategory = document.getString("ms").toString() }
            if (language == "th") { servicesCategory = document.getString("th").toString() }
            if (language == "te") { servicesCategory = document.getString("te").toString() }
            if (language == "ta") { servicesCategory = document.getString("ta").toString() }
            if (language == "mr") { servicesCategory = document.getString("mr").toString() }
            if (language == "in") { servicesCategory = document.getString("in").toString() }
            if (language == "uk") { servicesCategory = document.getString("uk").toString() }
            if (language == "am") { servicesCategory = document.getString("am").toString() }
            if (language == "sw") { servicesCategory = document.getString("sw").toString() }
            if (language == "ko") { servicesCategory = document.getString("ko").toString() }
            if (language == "el") { servicesCategory = document.getString("el").toString() }
            if (language == "sq") { servicesCategory = document.getString("sq").toString() }
            if (language == "pl") { servicesCategory = document.getString("pl").toString() }
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(servicesCategory)
        } else {
            // The title keeps whatever value it had before.
            Log.d(TAG, "No such document")
        }
    }

    /**
     * Failures are only logged, and the action bar title is left unchanged.
     */
    private fun handleFailure(exception: Exception) {
        Log.d("error db", "get failed with ", exception)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the layout is inflated, with initRecyclerView as its
        // callback, so each delivered snapshot replaces the list as a whole.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentServicesCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots once the view is gone; otherwise later snapshots could call
        // initRecyclerView against the binding of a destroyed view.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to every category under the chosen services type; the recycler shows these sibling
     * documents. The returned registration is stored and removed when this fragment's view is
     * destroyed.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Stops at the collection one level above the document read in onViewCreated, so the list
        // holds every category under the type, including the one whose name is in the title.
        return firestoreInstantiate.collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(arguments?.getString("servicesType").toString())
            .collection("services")
            .addSnapshotListener { documents, e ->
                handleServicesTypeSnapshot(onListen, documents, e)
            }
    }

    private fun handleServicesTypeSnapshot(onListen: (List<Item>) -> Unit, documents: QuerySnapshot?, e: FirebaseFirestoreException?) {
        // Listener errors are logged and the current list stays as it is.
        if (e != null) { Log.w("error db", "listen failed with ", e); return }
        // Only rebuild the list while this fragment is the one on screen
        if (aFragmentView == "ServicesCategoryFragment") {
            // A fresh list is built for each snapshot. No item from an earlier snapshot is kept.
            val items = mutableListOf<Item>()
            // A null snapshot with no error leaves the list as it is, and the callback is not
            // called.
            if (documents == null) { return }
            documents.documents.forEach {
                val uid = it.id
                // A document that toObject cannot turn into a ServicesCategory is skipped, and the
                // rest of the loop goes on.
                val servicesCategory = it.toObject(ServicesCategory::class.java) ?: return@forEach
                // The document id is kept as uid; on click it becomes the "servicesCategory"
                // argument of the next screen.
                items.add(ServicesCategoryItem(uid, servicesCategory, requireActivity()))
            }
            // Called even when no document mapped, which shows an empty list.
            onListen(items)
        }
    }

    fun initRecyclerView(item: List<Item>) {
        // A new layout manager and adapter are created on every call rather than updating the
        // existing Section.
        binding.servicesCategoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        servicesCategorySection = Section(item)
        // The section is added to the new adapter right after it is created, so the not-null
        // assertion cannot fail here.
        adapter.add(servicesCategorySection!!)
        // The click listener must be set again because each call builds a new adapter.
        adapter.setOnItemClickListener(onItemClick)
        binding.servicesCategoryRecyclerView.adapter = adapter
    }

    private fun handleItemClick(item: com.xwray.groupie.Item<*>, view: View) {
        // Clicks on any other item type are ignored.
        if (item is ServicesCategoryItem) {
            // Starts empty, so the toast shows empty text when language matches none of the codes
            // below.
            var servicesCategorySelected = ""
            // Each line keeps the previous value unless its code matches; since language holds one
            // value, at most one line changes it.
            servicesCategorySelected = if (language == "ar") { item.servicesCategory.ar } else servicesCategorySelected
            servicesCategorySelected = if (language == "en") { item.servicesCategory.en } else servicesCategorySelected
            servicesCategorySelected = if (language == "es") { item.servicesCategory.es } else servicesCategorySelected
            servicesCategorySelected = if (language == "fr") { item.servicesCategory.fr } else servicesCategorySelected
            servicesCategorySelected = if (language == "pt") { item.servicesCategory.pt } else servicesCategorySelected
            servicesCategorySelected = if (language == "zh") { item.servicesCategory.zh } else servicesCategorySelected
            servicesCategorySelected = if (language == "hi") { item.servicesCategory.hi } else servicesCategorySelected
            servicesCategorySelected = if (language == "fa") { item.servicesCategory.fa } else servicesCategorySelected
            servicesCategorySelected = if (language == "de") { item.servicesCategory.de } else servicesCategorySelected
            servicesCategorySelected = if (language == "ps") { item.servicesCategory.ps } else servicesCategorySelected
            servicesCategorySelected = if (language == "tr") { item.servicesCategory.tr } else servicesCategorySelected
            servicesCategorySelected = if (language == "bn") { item.servicesCategory.bn } else servicesCategorySelected
            servicesCategorySelected = if (language == "ru") { item.servicesCategory.ru } else servicesCategorySelected
            servicesCategorySelected = if (language == "ja") { item.servicesCategory.ja } else servicesCategorySelected
            servicesCategorySelected = if (language == "jv") { item.servicesCategory.jv } else servicesCategorySelected
            servicesCategorySelected = if (language == "ms") { item.servicesCategory.ms } else servicesCategorySelected
            servicesCategorySelected = if (language == "pa") { item.servicesCategory.pa } else servicesCategorySelected
            servicesCategorySelected = if (language == "vi") { item.servicesCategory.vi } else servicesCategorySelected
            servicesCategorySelected = if (language == "it") { item.servicesCategory.it } else servicesCategorySelected
            servicesCategorySelected = if (language == "ur") { item.servicesCategory.ur } else servicesCategorySelected
            // The code "in" reads the model's ind field, while the title lookup reads the
            // Firestore field "in" directly.
            servicesCategorySelected = if (language == "in") { item.servicesCategory.ind } else servicesCategorySelected
            servicesCategorySelected = if (language == "am") { item.servicesCategory.am } else servicesCategorySelected
            servicesCategorySelected = if (language == "sw") { item.servicesCategory.sw } else servicesCategorySelected
            servicesCategorySelected = if (language == "ko") { item.servicesCategory.ko } else servicesCategorySelected
            servicesCategorySelected = if (language == "uk") { item.servicesCategory.uk } else servicesCategorySelected
            servicesCategorySelected = if (language == "sq") { item.servicesCategory.sq } else servicesCategorySelected
            servicesCategorySelected = if (language == "pl") { item.servicesCategory.pl } else servicesCategorySelected
            servicesCategorySelected = if (language == "el") { item.servicesCategory.el } else servicesCategorySelected
            servicesCategorySelected = if (language == "th") { item.servicesCategory.th } else servicesCategorySelected
            servicesCategorySelected = if (language == "ta") { item.servicesCategory.ta } else servicesCategorySelected
            servicesCategorySelected = if (language == "te") { item.servicesCategory.te } else servicesCategorySelected
            servicesCategorySelected = if (language == "mr") { item.servicesCategory.mr } else servicesCategorySelected
            Toast.makeText(context, servicesCategorySelected, Toast.LENGTH_SHORT).show()
            // Passes both upper keys through and adds the clicked uid, so the next screen can
            // rebuild the full document path one level deeper.
            val bundle = bundleOf("services" to arguments?.getString("services").toString(),
                "servicesType" to arguments?.getString("servicesType").toString(),
                "servicesCategory" to item.uid,)
            view.findNavController().navigate(R.id.action_servicesCategoryFragment_to_servicesCountryFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or its capabilities are null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
