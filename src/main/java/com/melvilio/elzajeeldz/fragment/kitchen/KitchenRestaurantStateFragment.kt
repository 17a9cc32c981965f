/*
 * Shows the restaurants of one kitchen type in one state, read live from the Firestore path
 * maps/{countryList}/state/{stateList}/kitchenRestaurant, where both ids come from the fragment
 * arguments. onCreateView registers a snapshot listener. On each update it turns every document
 * into a KitchenListItem and hands the full list to initRecyclerView, which rebuilds the adapter.
 * onViewCreated fetches the state document once to set the action bar title in the current
 * language, and routes Back to the kitchen state screen. Tapping a row shows a translated toast
 * and navigates forward, adding the tapped document's id as "restaurant". The global
 * aFragmentView, set in onStart, decides whether listener updates are applied.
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
import androidx.appcompat.app.ActionBar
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantStateBinding
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.kitchen.KitchenList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenListItem

class KitchenRestaurantStateFragment : Fragment() {
    private lateinit var binding: FragmentKitchenRestaurantStateBinding
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Holds the Section built by the latest initRecyclerView call; it is replaced, not updated, on
     * every snapshot.
     */
    private var handmadeListSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is non-null from onCreateView
     * until onDestroyView.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    /**
     * This and firestoreInstance below both lazily resolve the default Firestore instance; this
     * one serves servicesTypeListener and the other serves getCustomerInformation.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private var customerJob: String? = null
    private var customerSector: String? = null
    private var customerOccupation: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var customerProfileImage: String? = null
    /**
     * Stays 0 until the user document has loaded and its rating has been converted with toFloat.
     */
    private var customerRatingBarVar: Float = 0.toFloat()
    /**
     * These three start as the text "null" rather than Kotlin null, and keep it until the user
     * document load replaces them.
     */
    private var customerCity: String? = "null"
    private var customerState: String? = "null"
    private var customerCountry: String? = "null"

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current screen in a shared global; the snapshot listener
        // drops updates whenever this value names a different fragment.
        aFragmentView = "KitchenRestaurantStateFragment"
        // Asynchronous: the fields below are written only if the user document loads and maps onto
        // UsersInformation; otherwise they keep their defaults.
        getCustomerInformation { userInformation ->

            customerJob =  userInformation.job
            customerSector =  userInformation.sector
            customerOccupation =  userInformation.occupation
            customerName =  userInformation.name
            customerPhone =  userInformation.phone
            customerProfileImage =  userInformation.profileImage
            customerRatingBarVar =  userInformation.ratingBarVar.toFloat()

            customerCity =  userInformation.city
            customerState =  userInformation.state
            customerCountry =  userInformation.country

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing argument turns into the text "null" through toString, so the path would then
        // point at a document literally named "null" instead of failing.
        val docRef = db.collection("maps").document(this@KitchenRestaurantStateFragment.arguments?.getString("countryList").toString()).collection("state").document(this@KitchenRestaurantStateFragment.arguments?.getString("stateList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts as "Country" and keeps that value when language matches none of the
                    // codes below. Otherwise the single matching branch copies that language's
                    // field, so language "fr" reads field "fr". A missing field becomes the text
                    // "null" because of toString.
                    var stateName: String? = "Country"
                    if (language == "ar") {
                        stateName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        stateName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        stateName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        stateName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        stateName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        stateName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        stateName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        stateName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        stateName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        stateName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        stateName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        stateName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        stateName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        stateName = document.getString("ru").toString()
                    }

                    if (language == "ja") {
                        stateName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        stateName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        stateName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        stateName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        stateName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        stateName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        stateName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        stateName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        stateName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        stateName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        stateName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        stateName = document.getString("uk").toString()
                    }

                    if (language == "am") {
                        stateName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        stateName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        stateName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        stateName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        stateName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        stateName = document.getString("pl").toString()
                    }
                    // The title is set only when the host is an AppCompatActivity that has an
                    // action bar; otherwise the safe calls make this a no-op.
                    val supportActionBar: ActionBar? = (activity as? AppCompatActivity)?.supportActionBar
                    supportActionBar?.title = stateName.toString()
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default Back behaviour with an explicit navigation whose bundle carries countryList,
        // kitchen and work, but not stateList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {


            val kitchenBundle = Bundle()
            kitchenBundle.putString(
                "countryList",
                this@KitchenRestaurantStateFragment.arguments?.getString("countryList").toString()
            )
            kitchenBundle.putString(
                "kitchen",
                this@KitchenRestaurantStateFragment.arguments?.getString("kitchen").toString()
            )
            kitchenBundle.putString(
                "work",
                this@KitchenRestaurantStateFragment.arguments?.getString("work").toString()
            )
            view.findNavController()
                .navigate(R.id.action_kitchenRestaurantStateFragment_to_kitchenStateFragment, kitchenBundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before binding is inflated. This works because the first snapshot arrives
        // asynchronously, after binding has been assigned below, and initRecyclerView needs
        // binding.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentKitchenRestaurantStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshot callbacks that would otherwise reach binding and
        // requireActivity after the view is gone; nulling the field stops a second remove.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the kitchenRestaurant subcollection of the state given by the arguments. Each
     * event rebuilds the whole item list from the snapshot and passes it to onListen, so no
     * diffing takes place.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("kitchenRestaurant")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the current list stays on screen and nothing is passed
                    // on.
                    Log.w(TAG, "kitchenRestaurant listen failed", e)
                    return@addSnapshotListener
                }
                // Updates are applied only while this fragment is marked current in aFragmentView;
                // an update arriving after another screen has set that value is dropped.
                if (aFragmentView == "KitchenRestaurantStateFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot leaves the previous list in place.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        val id = it.id
                        // Documents that cannot be mapped onto KitchenList are skipped, so three
                        // documents with one bad one give two rows.
                        val kitchenList = it.toObject(KitchenList::class.java) ?: return@forEach
                        // The Firestore document id becomes the item's id, which onItemClick later
                        // forwards as item.uid under "restaurant".
                        items.add(KitchenListItem(id, kitchenList, requireActivity() as Context))
                    }
                    onListen(items)
                }

            }
    }



    /**
     * Each call installs a fresh layout manager, adapter and Section holding exactly the given
     * items, and re-attaches onItemClick. A snapshot of four documents therefore replaces whatever
     * was shown with four rows.
     */
    fun initRecyclerView(item:List<Item>) {
        binding.kitchenRestaurantStateRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)

                add(handmadeListSection!!)

                // set a click listener on the item
                setOnItemClickListener(onItemClick)

            }


        }
    }



    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * It returns false when there is no active network, no capabilities, or only some other
     * transport, such as Bluetooth.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }



    /**
     * Handles taps only on KitchenListItem rows and ignores any other item type.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenListItem) {
            // Stays empty when language matches none of the codes below, so the toast is then
            // blank. The code "in" reads the property named ind, not in.
            var kitchenTranslate = ""

            if (language == "ar") kitchenTranslate = item.kitchenList.ar
            if (language == "en") kitchenTranslate = item.kitchenList.en
            if (language == "es") kitchenTranslate = item.kitchenList.es
            if (language == "fr") kitchenTranslate = item.kitchenList.fr
            if (language == "pt") kitchenTranslate = item.kitchenList.pt
            if (language == "zh") kitchenTranslate = item.kitchenList.zh
            if (language == "hi") kitchenTranslate = item.kitchenList.hi

            if (language == "fa") kitchenTranslate = item.kitchenList.fa
            if (language == "it") kitchenTranslate = item.kitchenList.it
            if (language == "vi") kitchenTranslate = item.kitchenList.vi
            if (language == "jv") kitchenTranslate = item.kitchenList.jv
            if (language == "pa") kitchenTranslate = item.kitchenList.pa
            if (language == "bn") kitchenTranslate = item.kitchenList.bn
            if (language == "ru") kitchenTranslate = item.kitchenList.ru

            if (language == "ja") kitchenTranslate = item.kitchenList.ja
            if (language == "tr") kitchenTranslate = item.kitchenList.tr
            if (language == "de") kitchenTranslate = item.kitchenList.de
            if (language == "ps") kitchenTranslate = item.kitchenList.ps
            if (language == "ur") kitchenTranslate = item.kitchenList.ur
            if (language == "ms") kitchenTranslate = item.kitchenList.ms
            if (language == "th") kitchenTranslate = item.kitchenList.th
            if (language == "te") kitchenTranslate = item.kitchenList.te
            if (language == "ta") kitchenTranslate = item.kitchenList.ta

            if (language == "mr") kitchenTranslate = item.kitchenList.mr
            if (language == "ur") kitchenTranslate = item.kitchenList.ur
            if (language == "in") kitchenTranslate = item.kitchenList.ind
            if (language == "uk") kitchenTranslate = item.kitchenList.uk

            if (language == "am") kitchenTranslate = item.kitchenList.am
            if (language == "sw") kitchenTranslate = item.kitchenList.sw
            if (language == "ko") kitchenTranslate = item.kitchenList.ko
            if (language == "el") kitchenTranslate = item.kitchenList.el
            if (language == "sq") kitchenTranslate = item.kitchenList.sq
            if (language == "pl") kitchenTranslate = item.kitchenList.pl

            // The empty strings around the name leave the text unchanged; they only build a String
            // from it.
            val toast = Toast.makeText(
                context,
                "" + kitchenTranslate + "",
                Toast.LENGTH_SHORT
            )
            toast.show()
            // Forwards all four incoming arguments unchanged, each turned into the text "null" if
            // missing, and adds the tapped row's document id.
            val countryListBundle = Bundle()
            countryListBundle.putString(
                "countryList",
                this@KitchenRestaurantStateFragment.arguments?.getString("countryList").toString()
            )
            countryListBundle.putString(
                "stateList",
                this@KitchenRestaurantStateFragment.arguments?.getString("stateList").toString()
            )
            countryListBundle.putString(
                "kitchen",
                this@KitchenRestaurantStateFragment.arguments?.getString("kitchen").toString()
            )

            countryListBundle.putString(
                "work",
                this@KitchenRestaurantStateFragment.arguments?.getString("work").toString()
            )
            countryListBundle.putString("restaurant", item.uid)

            view.findNavController().navigate(
                R.id.action_kitchenRestaurantStateFragment_to_kitchenRestaurantStateListFragment,
                countryListBundle
            )
        }
    }

    /**
     * Loads users/{currentSellerId} once. Without that argument the path becomes "users/null". It
     * has no failure listener, and a missing or unmappable document returns early, so onComplete
     * runs only on a successful mapping.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener {
                val usersInformation = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(usersInformation)
            }
    }

}
