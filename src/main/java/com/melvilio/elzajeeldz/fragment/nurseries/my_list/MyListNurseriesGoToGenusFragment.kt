/*
 * Shows the entries stored under one seller's chosen nurseries document as a clickable list, and
 * lets the user go deeper or go back. When the view is created, a one-time read of that document
 * sets the action bar title from the field that matches the current language. A snapshot listener
 * registered in onCreateView streams the document's nested nurseries collection into Groupie items
 * and rebuilds the RecyclerView adapter on every update. The listener handle is kept in a field
 * and removed in onDestroyView. The back button and a row click both navigate with a bundle copied
 * from this fragment's arguments, and the click also adds the chosen row's uid. Snapshots are
 * delivered only after onStart has set the shared aFragmentView marker and the package name value.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.my_list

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
import com.melvilio.elzajeeldz.databinding.FragmentMyListNurseriesGoToGenusBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem

class MyListNurseriesGoToGenusFragment : Fragment() {
    private lateinit var binding: FragmentMyListNurseriesGoToGenusBinding
    private lateinit var nurseriesFamilySection: Section
    /**
     * Holds the live listener from onCreateView until onDestroyView removes it, so no snapshot
     * reaches a destroyed view.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null


    /**
     * Pieces joined in the order 1 to 5 in onStart to form the value compared with the activity's
     * package name in the snapshot listener.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this placeholder until onStart runs, so any snapshot delivered earlier fails the
     * package comparison and is dropped.
     */
    private var nameVal =" TODO()"

    /**
     * Both this and db refer to the default Firestore instance: the live listener uses this one
     * and the one-time title read uses db.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()

        // Sets the shared marker that the snapshot listener compares, by exact string, before it
        // shows results.
        aFragmentView = "MyListNurseriesGoToGenusFragment"
        // Must run before snapshots are expected, because the listener compares
        // requireActivity().packageName with this value.
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path is users/{currentSellerId}/nurseries/{nurseriesMyList}. A missing argument
        // becomes the text "null" through toString and is used as the document id.
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("nurseries").document(arguments?.getString("nurseriesMyList").toString())

        // Asynchronous read: the title is set later in the success callback, and a failure is only
        // logged, so the title stays as it was.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Each check is independent, and since language equals at most one code, at
                    // most one branch assigns. An unmatched language keeps "Country". A missing
                    // field gives the text "null" through toString; for example, language "en"
                    // with no "en" field titles the bar "null".
                    var nurseriesName = "Country"
                    if (language == "ar") {
                        nurseriesName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        nurseriesName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        nurseriesName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        nurseriesName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        nurseriesName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        nurseriesName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        nurseriesName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        nurseriesName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        nurseriesName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        nurseriesName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        nurseriesName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        nurseriesName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        nurseriesName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        nurseriesName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        nurseriesName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        nurseriesName = document.getString("tr").toString()
                    }

                    if (language == "de") {
                        nurseriesName = document.getString("de").toString()
                    }

                    if (language == "ps") {
                        nurseriesName = document.getString("ps").toString()
                    }

                    if (language == "ur") {
                        nurseriesName = document.getString("ur").toString()
                    }

                    if (language == "ms") {
                        nurseriesName = document.getString("ms").toString()
                    }

                    // This chain reads the field "in", while the click handler matches language
                    // "in" and reads the property ind.
                    if (language == "in") {
                        nurseriesName = document.getString("in").toString()
                    }

                    if (language == "uk") {
                        nurseriesName = document.getString("uk").toString()
                    }

                    if (language == "am") {
                        nurseriesName = document.getString("am").toString()
                    }

                    if (language == "sw") {
                        nurseriesName = document.getString("sw").toString()
                    }

                    if (language == "ko") {
                        nurseriesName = document.getString("ko").toString()
                    }

                    if (language == "el") {
                        nurseriesName = document.getString("el").toString()
                    }

                    if (language == "sq") {
                        nurseriesName = document.getString("sq").toString()
                    }

                    if (language == "pl") {
                        nurseriesName = document.getString("pl").toString()
                    }

                    if (language == "th") {
                        nurseriesName = document.getString("th").toString()
                    }

                    if (language == "te") {
                        nurseriesName = document.getString("te").toString()
                    }

                    if (language == "ta") {
                        nurseriesName = document.getString("ta").toString()
                    }

                    if (language == "mr") {
                        nurseriesName = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = nurseriesName

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }



        // The callback is tied to viewLifecycleOwner, so it goes away with the view; while it is
        // active it replaces the default back action with the navigation below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Copies thirteen argument keys back to the list screen. Absent keys travel as the
            // text "null". Unlike the row click, it does not pass nurseriesMyList or typeMyList.
            bundle.putString("bacNurseriesVendor", arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2", arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())

            // Uses the view captured from onViewCreated to find the NavController for the back
            // navigation.
            view.findNavController().navigate(
                R.id.action_myListNurseriesGoToGenusFragment_to_myListNurseriesFragment, bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated. Firestore delivers snapshots asynchronously after
        // this method returns, and binding must be assigned before the first snapshot reaches
        // initRecyclerView.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        binding = FragmentMyListNurseriesGoToGenusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the listener before the view goes away. Setting the field to null then lets a
        // later onCreateView register a fresh one.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }


    /**
     * Listens to users/{currentSellerId}/nurseries/{nurseriesMyList}/nurseries and passes onListen
     * a full list of items on every change, not a diff.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseriesMyList").toString())
            .collection("nurseries")
            .addSnapshotListener { documentsSnapshot, exception ->
                if (exception != null) {

                    // A listener error is only logged, and the list already on screen is left as
                    // it was.
                    Log.w("error db", "listen failed", exception)
                    return@addSnapshotListener
                }
                // only deliver results while this screen is shown inside the expected app package
                if (aFragmentView != "MyListNurseriesGoToGenusFragment") {return@addSnapshotListener}
                // Compares the running package name with nameVal and ignores the snapshot when
                // they differ.
                if (requireActivity().packageName != nameVal){return@addSnapshotListener}
                // A new list for each snapshot, so each delivery replaces the previous contents as
                // a whole.
                val nurseries = ArrayList<Item>()
                if (documentsSnapshot == null) {return@addSnapshotListener}
                // Documents are added in the order the snapshot returns them. No sorting is
                // applied here.
                documentsSnapshot.documents.forEach {


                    // The document id is passed to the item separately from the mapped fields.
                    val docUuid = it.id

                    // A document whose toObject result is null is skipped, so the list can be
                    // shorter than the snapshot.
                    it.toObject(AddNurseriesGoToGenus::class.java)?.let { it1 ->

                        nurseries.add(
                            AddNurseriesGoToGenusItem(
                                docUuid,
                                it1, requireActivity() as Context
                            )
                        )
                    }
                }
                // Called even when the list is empty, which clears the rows on screen.
                onListen(nurseries)

            }
    }

    /**
     * Every call sets a new layout manager and a new adapter, so each snapshot rebuilds the list
     * from scratch instead of updating rows in place.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.nurseriesGoToGenusMyListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Overwritten on each snapshot. Only the Section from the latest call is kept in
                // this field.
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // Attached to each new adapter, because the adapter from the previous snapshot is
                // discarded together with its listener.
                setOnItemClickListener(onItemClick)
            }

        }
    }

    /**
     * Only AddNurseriesGoToGenusItem rows react. Any other item type is ignored, with no toast and
     * no navigation.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is AddNurseriesGoToGenusItem) {


            // Stays empty when language matches none of the codes below. The toast then shows only
            // the clicked text with a leading space.
            var catName = ""
    if (language == "ar") {
        catName = item.addNurseriesGoToGenus.ar
    }
    if (language == "en") {
        catName = item.addNurseriesGoToGenus.en
    }
    if (language == "es") {
        catName = item.addNurseriesGoToGenus.es
    }
    if (language == "fr") {
        catName = item.addNurseriesGoToGenus.fr
    }
    if (language == "pt") {
        catName = item.addNurseriesGoToGenus.pt
    }
    if (language == "zh") {
        catName = item.addNurseriesGoToGenus.zh
    }
    if (language == "hi") {
        catName = item.addNurseriesGoToGenus.hi
    }
    if (language == "fa") {
        catName = item.addNurseriesGoToGenus.fa
    }
    if (language == "de") {
        catName = item.addNurseriesGoToGenus.de
    }
    if (language == "ps") {
        catName = item.addNurseriesGoToGenus.ps
    }
    if (language == "tr") {
        catName = item.addNurseriesGoToGenus.tr
    }
    if (language == "bn") {
        catName = item.addNurseriesGoToGenus.bn
    }
    if (language == "ru") {
        catName = item.addNurseriesGoToGenus.ru
    }
    if (language == "ja") {
        catName = item.addNurseriesGoToGenus.ja
    }
    if (language == "jv") {
        catName = item.addNurseriesGoToGenus.jv
    }
    if (language == "ms") {
        catName = item.addNurseriesGoToGenus.ms
    }
    if (language == "pa") {
        catName = item.addNurseriesGoToGenus.pa
    }
    if (language == "vi") {
        catName = item.addNurseriesGoToGenus.vi
    }
    if (language == "it") {
        catName = item.addNurseriesGoToGenus.it
    }
    if (language == "ur") {
        catName = item.addNurseriesGoToGenus.ur
    }
    if (language == "in") {
        catName = item.addNurseriesGoToGenus.ind
    }
    if (language == "am") {
        catName = item.addNurseriesGoToGenus.am
    }
    if (language == "sw") {
        catName = item.addNurseriesGoToGenus.sw
    }
    if (language == "ko") {
        catName = item.addNurseriesGoToGenus.ko
    }
    if (language == "uk") {
        catName = item.addNurseriesGoToGenus.uk
    }
    if (language == "sq") {
        catName = item.addNurseriesGoToGenus.sq
    }
    if (language == "pl") {
        catName = item.addNurseriesGoToGenus.pl
    }
    if (language == "el") {
        catName = item.addNurseriesGoToGenus.el
    }
    if (language == "th") {
        catName = item.addNurseriesGoToGenus.th
    }
    if (language == "ta") {
        catName = item.addNurseriesGoToGenus.ta
    }
    if (language == "te") {
        catName = item.addNurseriesGoToGenus.te
    }
    if (language == "mr") {
        catName = item.addNurseriesGoToGenus.mr
    }
            Toast.makeText(
                context,
                "$catName ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

            // Forwards the same thirteen keys as the back handler, plus nurseriesMyList, so the
            // next screen can rebuild the same Firestore path.
            val bundle = Bundle()
            bundle.putString("bacNurseriesVendor", arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2", arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("nurseriesMyList", arguments?.getString("nurseriesMyList").toString())
            // The chosen row's uid becomes typeMyList for the category screen.
            bundle.putString("typeMyList", item.uid)

            // The view here is the clicked row's view, which the NavController lookup walks up
            // from.
            view.findNavController().navigate(
                R.id.action_myListNurseriesGoToGenusFragment_to_myListNurseriesCategoryFragment, bundle
            )
        }
    }

    // check internet connection
    fun isNetworkAvailable(): Boolean {
        // Needs the fragment to be attached: with no context, the result is null and the non-null
        // cast throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No active network gives null capabilities, and the method then returns false.
        if (capabilities != null) {
            // Returns true when the active network has a cellular, Wi-Fi or Ethernet transport.
            // Any other transport falls through to false.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
