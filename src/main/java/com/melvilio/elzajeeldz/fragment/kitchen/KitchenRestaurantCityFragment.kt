/*
 * Shows the kitchen restaurants stored under one city, where the city is picked by the navigation
 * arguments countryList, stateList and cityList. In onCreateView a Firestore snapshot listener is
 * registered on that city's kitchenRestaurant collection. Each snapshot rebuilds the whole
 * RecyclerView through initRecyclerView, but only while the shared aFragmentView marker, set in
 * onStart, holds this fragment's name. onViewCreated reads the city document once to set the
 * action bar title in the current language, and it also sets up back navigation to the city list.
 * Tapping a row shows a toast with the localized name and navigates on with the path arguments
 * plus the restaurant's document id; onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.kitchen.KitchenList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenListItem

@Suppress("NAME_SHADOWING")
class KitchenRestaurantCityFragment : Fragment() {
    /**
     * Customer profile fields start empty (city, state and country hold the text "null") and are
     * filled only when the users document read started in onStart succeeds, so before that they
     * keep their defaults.
     */
    private var customerJob: String? = null
    private var customerSector: String? = null
    private var customerOccupation: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var customerProfileImage: String? = null
    private var customerRatingBarVar: Float = 0f
    private var customerCity: String? = "null"
    private var customerState: String? = "null"
    private var customerCountry: String? = "null"

    /**
     * Used only for the one-off city document read in onViewCreated; like the two lazy properties
     * below, it refers to the app's default Firestore instance.
     */
    private val db = Firebase.firestore
    /**
     * Used only by the snapshot listener on the kitchenRestaurant collection.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Used only for the users document lookup in getCustomerInformation.
     */
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    // declaring binding variable
    private lateinit var binding: FragmentKitchenRestaurantCityBinding

    // section holding the kitchen restaurant list items
    private var handmadeListSection: Section? = null

    // registration of the kitchenRestaurant snapshot listener for the current view
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Attached to every adapter built by initRecyclerView, so it handles taps on all rows; rows
     * that are not KitchenListItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenListItem) {
            // covert language
            var handmade: String? = ""
            if (language == "ar") {
                handmade = item.kitchenList.ar
            }

            if (language == "en") {
                handmade = item.kitchenList.en
            }

            if (language == "es") {
                handmade = item.kitchenList.es
            }

            if (language == "fr") {
                handmade = item.kitchenList.fr
            }

            if (language == "pt") {
                handmade = item.kitchenList.pt
            }
            if (language == "zh") {
                handmade = item.kitchenList.zh
            }

            if (language == "hi") {
                handmade = item.kitchenList.hi
            }

            if (language == "fa") {
                handmade = item.kitchenList.fa
            }

            if (language == "de") {
                handmade = item.kitchenList.de
            }

            if (language == "ps") {
                handmade = item.kitchenList.ps
            }
            if (language == "tr") {
                handmade = item.kitchenList.tr
            }
            if (language == "bn") {
                handmade = item.kitchenList.bn
            }
            if (language == "ru") {
                handmade = item.kitchenList.ru
            }
            if (language == "ja") {
                handmade = item.kitchenList.ja
            }
            if (language == "jv") {
                handmade = item.kitchenList.jv
            }
            if (language == "ms") {
                handmade = item.kitchenList.ms
            }
            if (language == "pa") {
                handmade = item.kitchenList.pa
            }
            if (language == "vi") {
                handmade = item.kitchenList.vi
            }
            if (language == "it") {
                handmade = item.kitchenList.it
            }
            if (language == "ur") {
                handmade = item.kitchenList.ur
            }
            if (language == "ur") {
                handmade = item.kitchenList.ur
            }
            // The code "in" reads the property named ind, while the city title below reads the
            // document field "in".
            if (language == "in") {
                handmade = item.kitchenList.ind
            }
            if (language == "am") {
                handmade = item.kitchenList.am
            }
            if (language == "sw") {
                handmade = item.kitchenList.sw
            }
            if (language == "ko") {
                handmade = item.kitchenList.ko
            }
            if (language == "uk") {
                handmade = item.kitchenList.uk
            }
            if (language == "sq") {
                handmade = item.kitchenList.sq
            }
            if (language == "pl") {
                handmade = item.kitchenList.pl
            }
            if (language == "el") {
                handmade = item.kitchenList.el
            }
            if (language == "th") {
                handmade = item.kitchenList.th
            }
            if (language == "ta") {
                handmade = item.kitchenList.ta
            }
            if (language == "te") {
                handmade = item.kitchenList.te
            }
            if (language == "mr") {
                handmade = item.kitchenList.mr
            }

            // context can be null if the fragment is detached when the tap arrives.
            Toast.makeText(context, handmade, Toast.LENGTH_SHORT).show()

            // Each arguments?.getString(...).toString() turns a missing argument into the text
            // "null", so the next fragment always receives a value for every key.
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            // item.uid is the Firestore document id taken from the snapshot, so the next screen
            // can find this restaurant's documents.
            bundle.putString("restaurant", item.uid)
            view.findNavController().navigate(R.id.action_kitchenRestaurantCityFragment_to_kitchenRestaurantCityListFragment, bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // The lookup is asynchronous; the fields below change only once the read succeeds,
        // possibly after the view is already shown.
        getCustomerInformation {
            customerJob = it.job
            customerSector = it.sector
            customerOccupation = it.occupation
            customerName = it.name
            customerPhone = it.phone
            customerProfileImage = it.profileImage
            customerRatingBarVar = it.ratingBarVar.toFloat()
            customerCity = it.city
            customerState = it.state
            customerCountry = it.country
        }

        // The snapshot listener checks this marker, so snapshots delivered before onStart runs, or
        // while another fragment has set its own name, are dropped.
        aFragmentView = "KitchenRestaurantCityFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each path segment comes from the arguments; a missing one becomes a document id of
        // "null", which then reads as a document with no fields.
        db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // If the city document does not exist, getString returns null, and the title
                    // becomes the text "null" instead of the default.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This default stays as the title only when the current language matches none
                    // of the codes checked below.
                    var city = "Country"

                    if (language == "ar") {
                        city = (document.getString("ar")).toString()
                    }

                    if (language == "en") {
                        city = (document.getString("en")).toString()
                    }

                    if (language == "es") {
                        city = (document.getString("es")).toString()
                    }

                    if (language == "fr") {
                        city = (document.getString("fr")).toString()
                    }

                    if (language == "pt") {
                        city = (document.getString("pt")).toString()
                    }

                    if (language == "zh") {
                        city = (document.getString("zh")).toString()
                    }

                    if (language == "hi") {
                        city = (document.getString("hi")).toString()
                    }

                    if (language == "fa") {
                        city = (document.getString("fa")).toString()
                    }

                    if (language == "it") {
                        city = (document.getString("it")).toString()
                    }

                    if (language == "vi") {
                        city = (document.getString("vi")).toString()
                    }

                    if (language == "jv") {
                        city = (document.getString("jv")).toString()
                    }

                    if (language == "pa") {
                        city = (document.getString("pa")).toString()
                    }

                    if (language == "bn") {
                        city = (document.getString("bn")).toString()
                    }

                    if (language == "ru") {
                        city = (document.getString("ru")).toString()
                    }

                    if (language == "ja") {
                        city = (document.getString("ja")).toString()
                    }

                    if (language == "tr") {
                        city = (document.getString("tr")).toString()
                    }

                    if (language == "de") {
                        city = (document.getString("de")).toString()
                    }

                    if (language == "ps") {
                        city = (document.getString("ps")).toString()
                    }

                    if (language == "ur") {
                        city = (document.getString("ur")).toString()
                    }

                    if (language == "ms") {
                        city = (document.getString("ms")).toString()
                    }
                    if (language == "th") {
                        city = (document.getString("th")).toString()
                    }
                    if (language == "te") {
                        city = (document.getString("te")).toString()
                    }
                    if (language == "ta") {
                        city = (document.getString("ta")).toString()
                    }
                    if (language == "mr") {
                        city = (document.getString("mr")).toString()
                    }
                    // Reads the field "in", whereas the item click maps the same code to the
                    // property ind.
                    if (language == "in") {
                        city = (document.getString("in")).toString()
                    }
                    if (language == "uk") {
                        city = (document.getString("uk")).toString()
                    }
                    if (language == "am") {
                        city = (document.getString("am")).toString()
                    }
                    if (language == "sw") {
                        city = (document.getString("sw")).toString()
                    }
                    if (language == "ko") {
                        city = (document.getString("ko")).toString()
                    }
                    if (language == "el") {
                        city = (document.getString("el")).toString()
                    }
                    if (language == "sq") {
                        city = (document.getString("sq")).toString()
                    }
                    if (language == "pl") {
                        city = (document.getString("pl")).toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = city
                } else {
                    // Reached only when the snapshot object itself is null.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default back action with an explicit navigation that passes country, state, kitchen and
        // work but not cityList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            view.findNavController().navigate(R.id.action_kitchenRestaurantCityFragment_to_kitchenCityFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before binding is inflated. Snapshot results reach initRecyclerView
        // asynchronously, after this method has assigned binding.
        servicesTypeRegistration = servicesTypeListener(this::initRecyclerView)
        binding = FragmentKitchenRestaurantCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would use binding and requireActivity
        // after the view is gone. Setting it to null makes a second call do nothing.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds one KitchenListItem per document in the city's kitchenRestaurant collection and hands
     * the full list to onListen. This runs on every snapshot, including the first and every later
     * add, change or removal.
     */
    private fun servicesTypeListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate
            .collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .document(arguments?.getString("cityList").toString())
            .collection("kitchenRestaurant")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On a listener error the current list is left as it was.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                // only build the list while this fragment is the one shown
                if (aFragmentView == "KitchenRestaurantCityFragment") {
                    // A fresh list per snapshot means onListen always receives the complete
                    // current state, never a diff.
                    val handmadeItemItems = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot ends this callback without touching the list.
                    val snapshot = value ?: return@addSnapshotListener
                    snapshot.documents.forEach {
                        val uid = it.id
                        // Documents that cannot be mapped to KitchenList are skipped, so the list
                        // can be shorter than the collection. An empty collection gives an empty
                        // list.
                        it.toObject(KitchenList::class.java)?.let { handmadeList ->
                            handmadeItemItems.add(KitchenListItem(uid, handmadeList, requireActivity()))
                        }
                    }
                    // Invoked with the list even when it is empty, which clears the displayed
                    // rows.
                    onListen(handmadeItemItems)
                }

            }
    }

    /**
     * Every call replaces the layout manager, adapter and section with new ones holding the given
     * items, so the list shown is exactly the latest snapshot. The click listener is attached
     * again to each new adapter.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        binding.kitchenRestaurantCityRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>()

            // The field keeps a reference to the latest section, and the adapter holds the same
            // section.
            handmadeListSection = Section(item)
            groupAdapter.add(handmadeListSection!!)
            groupAdapter.setOnItemClickListener(onItemClick)


            adapter = groupAdapter
        }
    }

    /**
     * Returns true when the active network reports a cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network, because its capabilities are then null, or
     * when the network uses some other transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }

    /**
     * Reads users/{currentSellerId}; a missing argument produces the path users/null. onComplete
     * runs only if the document maps to UsersInformation. On a failed read, or when mapping
     * returns null, nothing is called, and the customer fields keep their previous values.
     */
    private fun getCustomerInformation(onComplete: (userInformation: UsersInformation) -> Unit) {
        firestoreInstance
            .document("users/${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener {
                val userInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener

                onComplete(userInformation)
            }
    }
}
