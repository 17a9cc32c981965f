/*
 * Shows a Firestore category document's translated name as the action bar title and lists the
 * documents of its child collection in a RecyclerView. The fragment arguments currentSellerId,
 * nurseriesMyList and typeMyList build the path users/{seller}/nurseries/{list}/nurseries/{type}.
 * onViewCreated reads that document once for the title, and onCreateView attaches a live listener
 * to its nurseries subcollection. Each snapshot becomes a list of NurseriesCategoryItem rows that
 * initRecyclerView shows, and a row click shows a toast with that row's name in the current
 * language. The listener is removed in onDestroyView, and rows reach the list only if the view
 * marker set in onStart and the package name comparison both match.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.my_list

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
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListNurseriesCategoryBinding
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

/**
 * Holds two Firestore handles, the row section and the listener registration; the view binding
 * exists only between onCreateView and the next rebuild of the view.
 */
class MyListNurseriesCategoryFragment : Fragment() {
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Replaced in onStart by joining the five parts above in order; the snapshot listener compares
     * the running package name with this field.
     */
    private var nameVal = " TODO()"
    /**
     * Used only for the one-shot title read in onViewCreated, while the listener uses
     * firestoreInstantiate; both come from the default Firebase app.
     */
    val db = Firebase.firestore
    /**
     * Created lazily, so the instance is first fetched when onCreateView registers the snapshot
     * listener.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onStart() {
        super.onStart()
        // Records this fragment's name; the snapshot listener delivers rows only while
        // getAFragmentView() returns this same name.
        setAFragmentView("MyListNurseriesCategoryFragment")
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each missing argument turns into the text "null" through toString(), so the read then
        // targets a document with that literal id instead of failing.
        val myListNurseriesDocRef = db.collection("users").document("${arguments?.getString("currentSellerId").toString()}").collection("nurseries").document("${arguments?.getString("nurseriesMyList").toString()}").collection("nurseries").document("${arguments?.getString("typeMyList").toString()}")
        myListNurseriesDocRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" when the language has no branch below. A matched language
                    // whose field is absent also falls back to "Country".
                    var nurseriesDocumentTitle = "Country"
                    // The language codes are all different, so at most one of these independent
                    // checks assigns the title.
                    if (getLanguage() == "ar") nurseriesDocumentTitle = document.getString("ar").toString()
                    if (getLanguage() == "en") nurseriesDocumentTitle = document.getString("en").toString()
                    if (getLanguage() == "es") nurseriesDocumentTitle = document.getString("es").toString()
                    if (getLanguage() == "fr") nurseriesDocumentTitle = document.getString("fr").toString()
                    if (getLanguage() == "pt") nurseriesDocumentTitle = document.getString("pt").toString()
                    if (getLanguage() == "zh") nurseriesDocumentTitle = document.getString("zh").toString()
                    if (getLanguage() == "hi") nurseriesDocumentTitle = document.getString("hi").toString()
                    if (getLanguage() == "fa") nurseriesDocumentTitle = document.getString("fa").toString()
                    if (getLanguage() == "it") nurseriesDocumentTitle = document.getString("it").toString()
                    if (getLanguage() == "vi") nurseriesDocumentTitle = document.getString("vi").toString()
                    if (getLanguage() == "jv") nurseriesDocumentTitle = document.getString("jv").toString()
                    if (getLanguage() == "pa") nurseriesDocumentTitle = document.getString("pa").toString()
                    if (getLanguage() == "bn") nurseriesDocumentTitle = document.getString("bn").toString()
                    if (getLanguage() == "ru") nurseriesDocumentTitle = document.getString("ru").toString()
                    if (getLanguage() == "ja") nurseriesDocumentTitle = document.getString("ja").toString()
                    if (getLanguage() == "tr") nurseriesDocumentTitle = document.getString("tr").toString()
                    if (getLanguage() == "de") nurseriesDocumentTitle = document.getString("de").toString()
                    if (getLanguage() == "ps") nurseriesDocumentTitle = document.getString("ps").toString()
                    if (getLanguage() == "ur") nurseriesDocumentTitle = document.getString("ur").toString()
                    if (getLanguage() == "ms") nurseriesDocumentTitle = document.getString("ms").toString()
                    // This branch checks the code "in", as the click handler does for the same
                    // field set.
                    if (getLanguage() == "in") nurseriesDocumentTitle = document.getString("in").toString()
                    if (getLanguage() == "uk") nurseriesDocumentTitle = document.getString("uk").toString()
                    if (getLanguage() == "am") nurseriesDocumentTitle = document.getString("am").toString()
                    if (getLanguage() == "sw") nurseriesDocumentTitle = document.getString("sw").toString()
                    if (getLanguage() == "ko") nurseriesDocumentTitle = document.getString("ko").toString()
                    if (getLanguage() == "el") nurseriesDocumentTitle = document.getString("el").toString()
                    if (getLanguage() == "sq") nurseriesDocumentTitle = document.getString("sq").toString()
                    if (getLanguage() == "pl") nurseriesDocumentTitle = document.getString("pl").toString()
                    if (getLanguage() == "th") nurseriesDocumentTitle = document.getString("th").toString()
                    if (getLanguage() == "te") nurseriesDocumentTitle = document.getString("te").toString()
                    if (getLanguage() == "ta") nurseriesDocumentTitle = document.getString("ta").toString()
                    if (getLanguage() == "mr") nurseriesDocumentTitle = document.getString("mr").toString()
                    if (nurseriesDocumentTitle == "null") nurseriesDocumentTitle = "Country"
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        nurseriesDocumentTitle
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Backpress function
        val callback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // The bundle passes on every incoming argument under the same key, so the destination
            // receives the same navigation state; a missing one is passed as the text "null".
            val action = Bundle()
            action.putString("bacNurseriesVendor", arguments?.getString("bacNurseriesVendor").toString())
            action.putString("addNurseriesVendorBac2", arguments?.getString("addNurseriesVendorBac2").toString())
            action.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            action.putString("cityList", arguments?.getString("cityList").toString())
            action.putString("stateList", arguments?.getString("stateList").toString())
            action.putString("countryList", arguments?.getString("countryList").toString())
            action.putString("nurseries", arguments?.getString("nurseries").toString())
            action.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            action.putString("order", arguments?.getString("order").toString())
            action.putString("family", arguments?.getString("family").toString())
            action.putString("genus", arguments?.getString("genus").toString())
            action.putString("type", arguments?.getString("type").toString())
            action.putString("category", arguments?.getString("category").toString())
            action.putString("nurseriesMyList", arguments?.getString("nurseriesMyList").toString())
            action.putString("typeMyList", arguments?.getString("typeMyList").toString())
            // The callback was added with enabled set to false, so this navigation runs only after
            // its isEnabled is set to true. It is tied to viewLifecycleOwner, so it is dropped
            // when this view is destroyed.
            view.findNavController().navigate(R.id.action_myListNurseriesElementsFragment_to_myListNurseriesCategoryFragment, action)
        }
    }
    /**
     * Assigned in initRecyclerView; each snapshot replaces it with a new Section.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; null while no view exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned on the next line. This works only
        // because Firestore delivers snapshots asynchronously, after onCreateView has returned.
        // The returned registration is kept and removed in onDestroyView.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        // binding must be set before the first snapshot reaches initRecyclerView, because that
        // method reads it.
        binding = FragmentMyListNurseriesCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here stops snapshots from reaching initRecyclerView after the view
        // is gone; setting the field to null lets a recreated view register a fresh listener.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * lateinit, so reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException; it is reassigned each time the view is recreated.
     */
    private lateinit var binding: FragmentMyListNurseriesCategoryBinding

    /**
     * Listens to the collection below the title document and, for each accepted snapshot, calls
     * onListen with the full list of rows, not with changes.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users")
            .document("${arguments?.getString("currentSellerId").toString()}")
            .collection("nurseries")
            .document("${arguments?.getString("nurseriesMyList").toString()}").collection("nurseries")
            .document("${arguments?.getString("typeMyList").toString()}").collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the current list is left as it is and the error is logged.
                    Log.w("error db", "listen failed", e)
                    // onListen is not called here, so rows already on screen stay as they are.
                    return@addSnapshotListener
                }
                // Both conditions must hold, or the snapshot is dropped with no log. They are the
                // marker set in onStart and the running package name matching nameVal.
                if ("MyListNurseriesCategoryFragment" == getAFragmentView() && requireActivity().packageName == nameVal) {
                val items = mutableListOf<Item>()
                // A null snapshot without an error is ignored, and no empty list is passed on.
                if (snapshot == null) {
                    return@addSnapshotListener
                }
                snapshot.documents.forEach {
                    // Read before mapping, because the row needs the document id alongside the
                    // mapped fields.
                    val documentId = it.id
                    // Documents for which toObject returns null are left out. For example, three
                    // documents with one unmapped give a list of two rows.
                    it.toObject(NurseriesCategory::class.java)?.let { user ->
                        items.add(NurseriesCategoryItem(documentId, user, requireActivity()))
                    }
                }
                // The list may be empty when the collection has no documents, which clears the
                // screen through a new empty Section.
                onListen(items)
                }
            }
    }

    /**
     * Each call creates a new layout manager, adapter and Section, so every snapshot rebuilds the
     * whole list and scroll position is not kept.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.myListNurseriesCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                // The non-null assertion holds because the section was assigned on the line above.
                add(nurseriesFamilySection!!)
                // Every new adapter gets the same onItemClick listener, so clicks work after each
                // rebuild.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * A property initialised when the fragment is constructed; clicks on any row type other than
     * NurseriesCategoryItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesCategoryItem) {
            // Starts empty rather than with a fallback, so an unmatched language shows a toast
            // that begins with a space before the clicked text.
            var documentTitleLanguage = ""
            // These checks cover the same 32 codes as the title lookup, in a different order, and
            // read typed fields of NurseriesCategory instead of document fields.
            if (getLanguage() == "ar") documentTitleLanguage = item.nurseriesCategory.ar
            if (getLanguage() == "en") documentTitleLanguage = item.nurseriesCategory.en
            if (getLanguage() == "es") documentTitleLanguage = item.nurseriesCategory.es
            if (getLanguage() == "fr") documentTitleLanguage = item.nurseriesCategory.fr
            if (getLanguage() == "pt") documentTitleLanguage = item.nurseriesCategory.pt
            if (getLanguage() == "zh") documentTitleLanguage = item.nurseriesCategory.zh
            if (getLanguage() == "hi") documentTitleLanguage = item.nurseriesCategory.hi
            if (getLanguage() == "fa") documentTitleLanguage = item.nurseriesCategory.fa
            if (getLanguage() == "de") documentTitleLanguage = item.nurseriesCategory.de
            if (getLanguage() == "ps") documentTitleLanguage = item.nurseriesCategory.ps
            if (getLanguage() == "tr") documentTitleLanguage = item.nurseriesCategory.tr
            if (getLanguage() == "bn") documentTitleLanguage = item.nurseriesCategory.bn
            if (getLanguage() == "ru") documentTitleLanguage = item.nurseriesCategory.ru
            if (getLanguage() == "ja") documentTitleLanguage = item.nurseriesCategory.ja
            if (getLanguage() == "jv") documentTitleLanguage = item.nurseriesCategory.jv
            if (getLanguage() == "ms") documentTitleLanguage = item.nurseriesCategory.ms
            if (getLanguage() == "pa") documentTitleLanguage = item.nurseriesCategory.pa
            if (getLanguage() == "vi") documentTitleLanguage = item.nurseriesCategory.vi
            if (getLanguage() == "it") documentTitleLanguage = item.nurseriesCategory.it
            if (getLanguage() == "ur") documentTitleLanguage = item.nurseriesCategory.ur
            // Here the language code "in" reads the field named ind.
            if (getLanguage() == "in") documentTitleLanguage = item.nurseriesCategory.ind
            if (getLanguage() == "am") documentTitleLanguage = item.nurseriesCategory.am
            if (getLanguage() == "sw") documentTitleLanguage = item.nurseriesCategory.sw
            if (getLanguage() == "ko") documentTitleLanguage = item.nurseriesCategory.ko
            if (getLanguage() == "uk") documentTitleLanguage = item.nurseriesCategory.uk
            if (getLanguage() == "sq") documentTitleLanguage = item.nurseriesCategory.sq
            if (getLanguage() == "pl") documentTitleLanguage = item.nurseriesCategory.pl
            if (getLanguage() == "el") documentTitleLanguage = item.nurseriesCategory.el
            if (getLanguage() == "th") documentTitleLanguage = item.nurseriesCategory.th
            if (getLanguage() == "ta") documentTitleLanguage = item.nurseriesCategory.ta
            if (getLanguage() == "te") documentTitleLanguage = item.nurseriesCategory.te
            if (getLanguage() == "mr") documentTitleLanguage = item.nurseriesCategory.mr
            // Example: with language "ko" the toast reads the row's ko name, a space, then the
            // clicked string resource.
            Toast.makeText(this.context, "$documentTitleLanguage ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network, no capabilities, or only some other
     * transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network, which ends the check early
        // with false.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
