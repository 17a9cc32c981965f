/*
 * Shows the nursery entries stored under one seller's chosen category and lets the user open one
 * of them. onCreateView starts a live Firestore listener on that nested collection. Each snapshot
 * becomes a list of NurseriesCategoryItem rows, which initRecyclerView puts into a fresh Groupie
 * adapter. onViewCreated reads the parent category document once to set a localized toolbar title,
 * and it hooks the back button. Tapping a row and pressing back both rebuild the navigation
 * arguments and move to another destination; only the tap adds the chosen row's id.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.my_list

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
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
import com.melvilio.elzajeeldz.databinding.FragmentMyListNurseriesElementsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

class MyListNurseriesElementsFragment :
    Fragment() {
    /**
     * Inflated in onCreateView and read by initRecyclerView when a snapshot arrives; being
     * lateinit, any read before inflation throws.
     */
    private lateinit var binding: FragmentMyListNurseriesElementsBinding
    /**
     * Replaced with a new Section on every snapshot, so it holds only the latest list of rows.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; null while no view exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * These five pieces are joined in order 1 to 5 in onStart, and the snapshot listener compares
     * the result with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart overwrites it with the joined pieces.
     */
    private var nameVal = " TODO()"

    /**
     * Created on first use, which is the first call to nurseriesFamilyListener.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onStart() {
        super.onStart()
        aFragmentView = "MyListNurseriesElementsFragment"
        // Each start rebuilds the same value, so the comparison in the listener does not depend on
        // a previous run.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }


    /**
     * Used only for the one-time read of the category document in onViewCreated, while the live
     * listener uses firestoreInstantiate.
     */
    val db = Firebase.firestore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered just before the binding is inflated in this same call; its
        // callback later reaches the binding through initRecyclerView.
        nurseriesFamilyRegistration = nurseriesFamilyListener(this::initRecyclerView)

        binding = FragmentMyListNurseriesElementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots for a view that no longer exists; the next onCreateView
        // registers a new listener.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Walks
     * users/{currentSellerId}/nurseries/{nurseriesMyList}/nurseries/{typeMyList}/nurseries/{categoryMyList}/nurseries
     * and hands every converted snapshot to onListen.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // A missing argument turns into the text "null" through toString, and that text is then
        // used as a document id.
        return firestoreInstantiate.collection("users").document(
            arguments?.getString("currentSellerId").toString()
        ).collection("nurseries").document(
            arguments?.getString("nurseriesMyList").toString()
        )
            .collection("nurseries").document(arguments?.getString("typeMyList").toString())
            .collection("nurseries").document(arguments?.getString("categoryMyList").toString())
            .collection("nurseries").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the snapshot is skipped, so the rows already on screen
                    // stay as they were.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only react while this fragment is shown and the package name matches the expected one
                if (aFragmentView == "MyListNurseriesElementsFragment" && requireActivity().packageName == nameVal) {
                    // Built from scratch on each snapshot, so the list always mirrors the whole
                    // collection rather than only the changes.
                    val items = mutableListOf<Item>()
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // Documents keep the order in which the snapshot returns them.
                    snapshot.documents.forEach {
                        val nurseriesCategory =
                            it.toObject(NurseriesCategory::class.java) ?: return@forEach
                        items.add(NurseriesCategoryItem(it.id, nurseriesCategory, requireActivity()))
                    }
                    // Runs even when the list is empty, which clears the displayed rows.
                    onListen(items)
                }
            }
    }

    /**
     * Sets the layout manager and a new adapter on every call, replacing the previous adapter and
     * its click listener.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.myListNurseriesElementsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection!!)
                // onItemClick is a property initialized when the fragment is constructed, so it is
                // ready by the time the first snapshot arrives.
                setOnItemClickListener(onItemClick)
            }
        }
    }


    /**
     * Marked for API level M and above, where ConnectivityManager.activeNetwork is available.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport;
        // no active network yields null capabilities and therefore false.
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at the category document whose nurseries subcollection the live listener watches.
        val docRef = db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("nurseries")
            .document(arguments?.getString("nurseriesMyList").toString())
            .collection("nurseries")
            .document(arguments?.getString("typeMyList").toString())
            .collection("nurseries")
            .document(arguments?.getString("categoryMyList").toString())
        // A single read, not a listener, so a later change to the document does not update the
        // title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Kept only when language matches none of the codes below.
                    var name = "Country"
                    // At most one of these tests matches, since language holds one value. A
                    // missing field gives the text "null" through toString, so language "fr" with
                    // no "fr" field sets the title to "null".
                    if (language == "ar") name = document.getString("ar").toString()
                    if (language == "en") name = document.getString("en").toString()
                    if (language == "es") name = document.getString("es").toString()
                    if (language == "fr") name = document.getString("fr").toString()
                    if (language == "pt") name = document.getString("pt").toString()
                    if (language == "zh") name = document.getString("zh").toString()
                    if (language == "hi") name = document.getString("hi").toString()
                    if (language == "fa") name = document.getString("fa").toString()
                    if (language == "it") name = document.getString("it").toString()
                    if (language == "vi") name = document.getString("vi").toString()
                    if (language == "jv") name = document.getString("jv").toString()
                    if (language == "pa") name = document.getString("pa").toString()
                    if (language == "bn") name = document.getString("bn").toString()
                    if (language == "ru") name = document.getString("ru").toString()
                    if (language == "ja") name = document.getString("ja").toString()
                    if (language == "tr") name = document.getString("tr").toString()
                    if (language == "de") name = document.getString("de").toString()
                    if (language == "ps") name = document.getString("ps").toString()
                    if (language == "ur") name = document.getString("ur").toString()
                    if (language == "ms") name = document.getString("ms").toString()
                    if (language == "in") name = document.getString("in").toString()
                    if (language == "uk") name = document.getString("uk").toString()
                    if (language == "am") name = document.getString("am").toString()
                    if (language == "sw") name = document.getString("sw").toString()
                    if (language == "ko") name = document.getString("ko").toString()
                    if (language == "el") name = document.getString("el").toString()
                    if (language == "sq") name = document.getString("sq").toString()
                    if (language == "pl") name = document.getString("pl").toString()
                    if (language == "th") name = document.getString("th").toString()
                    if (language == "te") name = document.getString("te").toString()
                    if (language == "ta") name = document.getString("ta").toString()
                    if (language == "mr") name = document.getString("mr").toString()

                    // A fragment that has left its activity sets no title.
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.supportActionBar?.title = name
                } else {
                    // No title is set on this path, so the toolbar keeps whatever it showed
                    // before.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Bound to viewLifecycleOwner, so the callback is removed with the view and never fires on
        // a destroyed one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val bundle = Bundle()

            // Copies 15 argument keys forward, turning any missing value into the text "null".
            bundle.putString("bacNurseriesVendor",   arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2",   arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList",   arguments?.getString("cityList").toString())
            bundle.putString("stateList",   arguments?.getString("stateList").toString())
            bundle.putString("countryList",   arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("nurseriesMyList", arguments?.getString("nurseriesMyList").toString())
            // categoryMyList is not passed back, so the previous screen receives no category
            // choice.
            bundle.putString("typeMyList", arguments?.getString("typeMyList").toString())

            // Uses the view passed to onViewCreated to find the NavController for the move to the
            // genus screen.
            view.findNavController().navigate(
                R.id.action_myListNurseriesCategoryFragment_to_myListNurseriesGoToGenusFragment, bundle
            )
        }
    }

    /**
     * Reacts only to NurseriesCategoryItem rows; any other item type is ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesCategoryItem) {
            // Picks the model field that matches the current language; with language "de" the
            // result is the de field.
            val country: String = item.nurseriesCategory.run {
                // Stays empty when language matches none of the listed codes, and the toast then
                // starts with a space.
                var result = ""
                if (language == "ar") result = ar
                if (language == "en") result = en
                if (language == "es") result = es
                if (language == "fr") result = fr
                if (language == "pt") result = pt
                if (language == "zh") result = zh
                if (language == "hi") result = hi
                if (language == "fa") result = fa
                if (language == "de") result = de
                if (language == "ps") result = ps
                if (language == "tr") result = tr
                if (language == "bn") result = bn
                if (language == "ru") result = ru
                if (language == "ja") result = ja
                if (language == "jv") result = jv
                if (language == "ms") result = ms
                if (language == "pa") result = pa
                if (language == "vi") result = vi
                if (language == "it") result = it
                if (language == "ur") result = ur
                // The "in" code reads the model field named ind.
                if (language == "in") result = ind
                if (language == "am") result = am
                if (language == "sw") result = sw
                if (language == "ko") result = ko
                if (language == "uk") result = uk
                if (language == "sq") result = sq
                if (language == "pl") result = pl
                if (language == "el") result = el
                if (language == "th") result = th
                if (language == "ta") result = ta
                if (language == "te") result = te
                if (language == "mr") result = mr
                result
            }
            // Shows the localized name followed by the clicked string resource.
            Toast.makeText(context, "$country ${getString(R.string.clicked)}", Toast.LENGTH_SHORT)
                .show()



            val bundle = Bundle()
            bundle.putString("bacNurseriesVendor",   arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2",   arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId",   arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList",   arguments?.getString("cityList").toString())
            bundle.putString("stateList",   arguments?.getString("stateList").toString())
            bundle.putString("countryList",   arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            bundle.putString("nurseriesMyList", arguments?.getString("nurseriesMyList").toString())
            bundle.putString("typeMyList", arguments?.getString("typeMyList").toString())
            // The tapped document's uid becomes the next screen's categoryMyList, which sits one
            // level deeper than this screen's own categoryMyList.
            bundle.putString("categoryMyList", item.uid)


            // Uses the clicked row's view to find the NavController, so the tap must come from a
            // view attached to the navigation host.
            view.findNavController().navigate(
                R.id.action_nurseriesCategoryFragment_to_nurseriesCountryFragment, bundle
            )



        }
    }
}
