/*
 * Shows the categories stored under one seller's nursery type and lets the user open a category's
 * elements in the favorites flow. The navigation arguments currentSellerId, nurseries and type
 * locate a Firestore document: its localized name becomes the action bar title, and its
 * "nurseries" subcollection is watched live. Each snapshot is turned into NurseriesCategoryItem
 * rows that replace the whole RecyclerView adapter. That happens only while the shared
 * aFragmentView marker names this fragment and the app's package name matches the value built in
 * onStart. The listener is registered in onCreateView and removed in onDestroyView, and a click or
 * back press forwards the same arguments to the next screen.
 */
package com.melvilio.elzajeeldz.fragment.favorite.nurseries

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.os.Bundle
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteAddNurseriesCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

class FavoriteAddNurseriesCategoryFragment : Fragment() {
    private lateinit var binding: FragmentFavoriteAddNurseriesCategoryBinding

    /**
     * Holds the Section of the most recent adapter; every snapshot handled by initRecyclerView
     * replaces it along with the adapter.
     */
    private  var nurseriesFamilySection: Section? = null

    /**
     * Live listener on the category subcollection. onCreateView removes any earlier one before
     * registering, and onDestroyView removes and clears it so no snapshot reaches a fragment whose
     * view is gone.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    private val namePart1 = "com"
    private val namePart2 = ".zaje"
    private val namePart3 = "elsooks.e"
    private val namePart4 = "lzaje"
    private val namePart5 = "eldz"
    /**
     * Keeps this initial text until onStart runs. The text contains a space and so can never equal
     * a package name, which means a snapshot handled before onStart fills nothing.
     */
    private var packageNameValue = " TODO()"

    /**
     * Both this and db resolve to the default Firestore instance. The one-time title read goes
     * through db, and the live category listener goes through this lazily created reference.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Writes this fragment's name into the shared aFragmentView value. The snapshot listener
        // acts only while that value still holds this name, so another screen writing its own name
        // there stops this list from updating.
        aFragmentView = "FavoriteAddNurseriesCategoryFragment"
        // Expected package name, compared against the running app before the list is filled
        packageNameValue = namePart1 + namePart2 + namePart3 + namePart4 + namePart5
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the path users/{currentSellerId}/nurseries/{nurseries}/nurseries/{type}. A
        // missing argument becomes the text "null" through toString, so the read targets a
        // document with that id instead of failing.
        val nurseriesRef = db.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries").document(arguments?.getString("type").toString())


        // This single read sets only the title; the list itself comes from the snapshot listener
        // registered in onCreateView.
        nurseriesRef
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Arabic reads the "ar" field. Every other language starts from "Country" and
                    // is overwritten only by an exact code match below, so an unlisted code keeps
                    // "Country", and so does a missing field.
                    var myTitle: String = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "Country"
                    }
                    if (language == "en") {
                        myTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        myTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        myTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        myTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        myTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        myTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        myTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        myTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        myTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        myTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        myTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        myTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        myTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        myTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        myTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        myTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        myTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        myTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        myTitle = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        myTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        myTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        myTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        myTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        myTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        myTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        myTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        myTitle = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        myTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        myTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        myTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        myTitle = document.getString("mr").toString()
                    }
                    // getString returns null for a missing field, and toString turns that into the
                    // text "null", which is caught here. For example, language "fr" on a document
                    // with no "fr" field ends as "Country".
                    if (myTitle == "null") myTitle = "Country"

                    // The cast allows null, so the title is skipped if the fragment has lost its
                    // activity by the time the read completes.
                    val appCompatActivity = activity as AppCompatActivity?

                    appCompatActivity?.supportActionBar?.title = myTitle
                } else {
                    // A missing type document leaves the action bar title unchanged and only logs.
                    Log.d(TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped together with the view. It
        // replaces the default back handling and returns to the nurseries favorites list with the
        // same three arguments this screen received.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            view.findNavController().navigate(R.id.action_favoriteAddNurseriesCategoryFragment_to_listNurseriesFavoriteFragment,bundle)
        }
    }

    /**
     * Set on every adapter that initRecyclerView builds. A click on an item of any other type does
     * nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->


        if (item is NurseriesCategoryItem) {

            // Picks the category's name in the current language, used only for the toast. An
            // unlisted language gives an empty name, so the toast then shows just the clicked text
            // after a leading space.
            val myTitle: String = when (language) {
                "ar" -> {
                    item.nurseriesCategory.ar
                }
                "en" -> {
                    item.nurseriesCategory.en
                }
                "es" -> {
                    item.nurseriesCategory.es
                }
                "fr" -> {
                    item.nurseriesCategory.fr
                }
                "pt" -> {
                    item.nurseriesCategory.pt
                }
                "zh" -> {
                    item.nurseriesCategory.zh
                }
                "hi" -> {
                    item.nurseriesCategory.hi
                }
                "fa" -> {
                    item.nurseriesCategory.fa
                }
                "de" -> {
                    item.nurseriesCategory.de
                }
                "ps" -> {
                    item.nurseriesCategory.ps
                }
                "tr" -> {
                    item.nurseriesCategory.tr
                }
                "bn" -> {
                    item.nurseriesCategory.bn
                }
                "ru" -> {
                    item.nurseriesCategory.ru
                }
                "ja" -> {
                    item.nurseriesCategory.ja
                }
                "jv" -> {
                    item.nurseriesCategory.jv
                }
                "ms" -> {
                    item.nurseriesCategory.ms
                }
                "pa" -> {
                    item.nurseriesCategory.pa
                }
                "vi" -> {
                    item.nurseriesCategory.vi
                }
                "it" -> {
                    item.nurseriesCategory.it
                }
                "ur" -> {
                    item.nurseriesCategory.ur
                }
                "in" -> {
                    item.nurseriesCategory.ind
                }
                "am" -> {
                    item.nurseriesCategory.am
                }
                "sw" -> {
                    item.nurseriesCategory.sw
                }
                "ko" -> {
                    item.nurseriesCategory.ko
                }
                "uk" -> {
                    item.nurseriesCategory.uk
                }
                "sq" -> {
                    item.nurseriesCategory.sq
                }
                "pl" -> {
                    item.nurseriesCategory.pl
                }
                "el" -> {
                    item.nurseriesCategory.el
                }
                "th" -> {
                    item.nurseriesCategory.th
                }
                "ta" -> {
                    item.nurseriesCategory.ta
                }
                "te" -> {
                    item.nurseriesCategory.te
                }
                "mr" -> {
                    item.nurseriesCategory.mr
                }
                else -> {
                    ""
                }
            }

            Toast.makeText(
                context,
                "$myTitle ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            )
                .show()

            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            // Adds the clicked item's uid under the key "category", so the elements screen
            // receives seller, nursery, type and category together.
            bundle.putString("category", item.uid)
            view.findNavController().navigate(R.id.action_favoriteAddNurseriesCategoryFragment_to_favoriteNurseriesElementsFragment,bundle)
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Removing first keeps a single live listener when the view is created again for the same
        // fragment instance.
        nurseriesFamilyRegistration?.remove()
        // Firestore delivers snapshot callbacks later on the main thread, so binding, assigned
        // just below, is set before initRecyclerView can run.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        binding = FragmentFavoriteAddNurseriesCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches the categories stored under the type document, on the same path the title read uses
     * plus the "nurseries" subcollection. A listener error is dropped silently, so the current
     * list stays on screen. The returned registration is what onCreateView and onDestroyView
     * remove.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries").document(arguments?.getString("type").toString())
            .collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // Both conditions must hold for the list to change. The marker must still name
                // this fragment, and the package name must equal the value onStart assembled; any
                // snapshot failing either check is discarded without updating the screen.
                if (aFragmentView == "FavoriteAddNurseriesCategoryFragment" && requireActivity().packageName == packageNameValue) {


                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback before onListen, so the current list is
                    // kept.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach {
                        // Documents for which toObject returns null are skipped, so the list can
                        // be shorter than the snapshot. An empty snapshot still reaches onListen
                        // and clears the list.
                        val category = it.toObject(NurseriesCategory::class.java) ?: return@forEach
                        // Each row gets the document id and the host activity.
                        items.add(NurseriesCategoryItem(it.id, category, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Builds a fresh layout manager, adapter and Section on every snapshot, so the whole list is
     * replaced rather than updated in place. The click listener is attached to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.favoriteNurseriesCategoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true only when the active network offers a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null and the result is false. The fragment must
     * be attached: with no context, the cast to the non-null ConnectivityManager type throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
