/*
 * Shows the restaurants stored for one country and lets the user open one of them. onCreateView
 * registers a live Firestore listener on the "kitchenRestaurant" subcollection of the country
 * document named by the "countryList" argument. Each snapshot is turned into KitchenListItem rows
 * and passed to initRecyclerView, which builds a fresh adapter. onStart records this fragment's
 * name through setAFragmentView, and the listener delivers rows only while that name is current.
 * onViewCreated reads the country document once to set the action bar title in the current
 * language. A click shows the item's localized name and navigates on with the received arguments
 * plus the chosen restaurant.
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentKitchenRestaurantCountryBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.kitchen.KitchenList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenListItem
import com.melvilio.elzajeeldz.setAFragmentView

class KitchenRestaurantCountryFragment: Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentKitchenRestaurantCountryBinding
    private val db = Firebase.firestore
    /**
     * Resolves to the default Firestore instance, like db; only servicesTypeListener uses it.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Default Firestore instance as well; only getCustomerInformation uses it.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * These customer fields are filled asynchronously from onStart, so they keep their initial
     * values until the users document has loaded; city, state and country start as the text
     * "null", not as null.
     */
    private var customerJob: String? = null
    private var customerSector: String? = null
    private var customerOccupation: String? = null
    private var customerCity: String? = "null"
    private var customerState: String? = "null"
    private var customerCountry: String? = "null"
    private var customerName: String? = null
    private var customerProfileImage: String? = null
    private var customerPhone: String? = null
    private var customerRatingBarVar: Float = 0f


    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView.
     */
    private var handmadeListSection: Section? = null

    /**
     * Held so onDestroyView can detach the snapshot listener that onCreateView attaches.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares getAFragmentView() with this exact string, so rows are
        // pushed to the list only while this name is the last one recorded.
        setAFragmentView("KitchenRestaurantCountryFragment")
        // The callback runs only if the users document loads and maps to UsersInformation;
        // otherwise none of the fields below change.
        getCustomerInformation { customer ->
            customerJob = customer.job
            customerSector = customer.sector
            customerOccupation = customer.occupation
            customerName = customer.name
            customerPhone = customer.phone
            customerProfileImage = customer.profileImage
            customerRatingBarVar = customer.ratingBarVar.toFloat()
            customerCity = customer.city
            customerState = customer.state
            customerCountry = customer.country
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "countryList" argument becomes the string "null" through toString, so the read
        // then targets a document with that id.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d( "exist", "Document Snapshot Data: ${document.data}")
                    // Each of the following lines replaces kras only when its code matches the
                    // current language, so at most one of them applies; for an unlisted language
                    // the title stays "Country". For "fr", only the "fr" line fires and the title
                    // becomes that field's text, or "null" if the field is absent.
                    var kras = "Country"
                    kras = if (getLanguage() == "ar") document.getString("ar").toString() else kras
                    kras = if (getLanguage() == "en") document.getString("en").toString() else kras
                    kras = if (getLanguage() == "es") document.getString("es").toString() else kras
                    kras = if (getLanguage() == "fr") document.getString("fr").toString() else kras
                    kras = if (getLanguage() == "pt") document.getString("pt").toString() else kras
                    kras = if (getLanguage() == "zh") document.getString("zh").toString() else kras
                    kras = if (getLanguage() == "hi") document.getString("hi").toString() else kras
                    kras = if (getLanguage() == "fa") document.getString("fa").toString() else kras
                    kras = if (getLanguage() == "it") document.getString("it").toString() else kras
                    kras = if (getLanguage() == "vi") document.getString("vi").toString() else kras
                    kras = if (getLanguage() == "jv") document.getString("jv").toString() else kras
                    kras = if (getLanguage() == "pa") document.getString("pa").toString() else kras
                    kras = if (getLanguage() == "bn") document.getString("bn").toString() else kras
                    kras = if (getLanguage() == "ru") document.getString("ru").toString() else kras
                    kras = if (getLanguage() == "ja") document.getString("ja").toString() else kras
                    kras = if (getLanguage() == "tr") document.getString("tr").toString() else kras
                    kras = if (getLanguage() == "de") document.getString("de").toString() else kras
                    kras = if (getLanguage() == "ps") document.getString("ps").toString() else kras
                    kras = if (getLanguage() == "ur") document.getString("ur").toString() else kras
                    kras = if (getLanguage() == "ms") document.getString("ms").toString() else kras
                    kras = if (getLanguage() == "th") document.getString("th").toString() else kras
                    kras = if (getLanguage() == "te") document.getString("te").toString() else kras
                    kras = if (getLanguage() == "ta") document.getString("ta").toString() else kras
                    kras = if (getLanguage() == "mr") document.getString("mr").toString() else kras
                    kras = if (getLanguage() == "in") document.getString("in").toString() else kras
                    kras = if (getLanguage() == "uk") document.getString("uk").toString() else kras
                    kras = if (getLanguage() == "am") document.getString("am").toString() else kras
                    kras = if (getLanguage() == "sw") document.getString("sw").toString() else kras
                    kras = if (getLanguage() == "ko") document.getString("ko").toString() else kras
                    kras = if (getLanguage() == "el") document.getString("el").toString() else kras
                    kras = if (getLanguage() == "sq") document.getString("sq").toString() else kras
                    kras = if (getLanguage() == "pl") document.getString("pl").toString() else kras
                    ((activity as? AppCompatActivity)?.supportActionBar)?.title = kras
                }
                else {
                    // TAG comes from the ContentValues import.
                    Log.d(TAG, "No such document")
                }
            }.addOnFailureListener { e ->
                Log.d( "error db", "get failed with ", e)
            }
        // Bound to viewLifecycleOwner, so it is removed with the view; the second argument creates
        // it disabled. When it does run, it returns to the country screen and forwards only
        // "kitchen" and "work".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false) {
            val bundle = Bundle().apply {
                putString("kitchen", arguments?.getString("kitchen").toString())
                putString("work", arguments?.getString("work").toString())
            }
            view.findNavController().navigate(R.id.action_kitchenRestaurantCountryFragment_to_kitchenCountryFragment, bundle)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and removed in onDestroyView, so each view instance has exactly one
        // listener attached.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentKitchenRestaurantCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Every snapshot carries the whole subcollection, so onListen always receives the complete
     * list rather than changes. Errors are logged and that event is dropped.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("kitchenRestaurant").addSnapshotListener { value, error ->
                if (error != null) { Log.w("error db", "listen failed", error); return@addSnapshotListener }
                // When another fragment has recorded its name since onStart, snapshots are ignored
                // and the list keeps its previous rows.
                if (getAFragmentView() == "KitchenRestaurantCountryFragment") {
                    val items = mutableListOf<Item>()
                    value ?: return@addSnapshotListener
                    for (userListFind in value.documents) {
                        // Documents that cannot be mapped to KitchenList are skipped, so the list
                        // can be shorter than the snapshot.
                        val servicesType = userListFind.toObject(KitchenList::class.java) ?: continue
                        // requireActivity throws if the fragment is no longer attached when the
                        // snapshot arrives.
                        items += KitchenListItem(userListFind.id, servicesType, requireActivity())
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Replaces both the layout manager and the adapter on each call instead of updating the
     * existing section.
     */
    fun initRecyclerView (item: List<Item>) {

        binding.kitchenRestaurantCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                // The click handler is attached again because every call creates a new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only KitchenListItem rows react to clicks. The name shown comes from the item's field for
     * the current language; "in" reads the field ind, and an unlisted language gives an empty
     * toast.
     */
    val onItemClick = OnItemClickListener {item, view ->
        if (item is KitchenListItem) {
            var kras = ""
            kras = if (getLanguage() == "ar") item.kitchenList.ar else kras
            kras = if (getLanguage() == "en") item.kitchenList.en else kras
            kras = if (getLanguage() == "es") item.kitchenList.es else kras
            kras = if (getLanguage() == "fr") item.kitchenList.fr else kras
            kras = if (getLanguage() == "pt") item.kitchenList.pt else kras
            kras = if (getLanguage() == "zh") item.kitchenList.zh else kras
            kras = if (getLanguage() == "hi") item.kitchenList.hi else kras
            kras = if (getLanguage() == "fa") item.kitchenList.fa else kras
            kras = if (getLanguage() == "de") item.kitchenList.de else kras
            kras = if (getLanguage() == "ps") item.kitchenList.ps else kras
            kras = if (getLanguage() == "tr") item.kitchenList.tr else kras
            kras = if (getLanguage() == "bn") item.kitchenList.bn else kras
            kras = if (getLanguage() == "ru") item.kitchenList.ru else kras
            kras = if (getLanguage() == "ja") item.kitchenList.ja else kras
            kras = if (getLanguage() == "jv") item.kitchenList.jv else kras
            kras = if (getLanguage() == "ms") item.kitchenList.ms else kras
            kras = if (getLanguage() == "pa") item.kitchenList.pa else kras
            kras = if (getLanguage() == "vi") item.kitchenList.vi else kras
            kras = if (getLanguage() == "it") item.kitchenList.it else kras
            kras = if (getLanguage() == "ur") item.kitchenList.ur else kras
            kras = if (getLanguage() == "ur") item.kitchenList.ur else kras
            kras = if (getLanguage() == "in") item.kitchenList.ind else kras
            kras = if (getLanguage() == "am") item.kitchenList.am else kras
            kras = if (getLanguage() == "sw") item.kitchenList.sw else kras
            kras = if (getLanguage() == "ko") item.kitchenList.ko else kras
            kras = if (getLanguage() == "uk") item.kitchenList.uk else kras
            kras = if (getLanguage() == "sq") item.kitchenList.sq else kras
            kras = if (getLanguage() == "pl") item.kitchenList.pl else kras
            kras = if (getLanguage() == "el") item.kitchenList.el else kras
            kras = if (getLanguage() == "th") item.kitchenList.th else kras
            kras = if (getLanguage() == "ta") item.kitchenList.ta else kras
            kras = if (getLanguage() == "te") item.kitchenList.te else kras
            kras = if (getLanguage() == "mr") item.kitchenList.mr else kras
            Toast.makeText(context, kras, Toast.LENGTH_SHORT).show()
            // Forwards the three arguments this fragment received and adds the clicked item's uid
            // as "restaurant"; any missing argument is sent as the string "null".
            val bundle = Bundle().apply {
                putString("countryList", arguments?.getString("countryList").toString())
                putString("kitchen", arguments?.getString("kitchen").toString())
                putString("work", arguments?.getString("work").toString())
                putString("restaurant", item.uid)
            }
            view.findNavController().navigate(R.id.action_kitchenRestaurantCountryFragment_to_kitchenRestaurantCountryListFragment, bundle)
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport. When
     * there is no active network, getNetworkCapabilities returns null and every check falls back
     * to false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The elvis operators bind tighter than ||, so this evaluates as (wifi ?: false) ||
        // (cellular ?: false) || (ethernet ?: false).
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) ?: false || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
    }


    /**
     * Reads the document users/{currentSellerId} once. A missing argument is inserted into the
     * path as "null". A document that does not exist maps to null and returns early, and nothing
     * is attached for failures, so in both cases onComplete is never called.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}")
            .get()
            .addOnSuccessListener {
                val customer = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(customer)
            }
    }
}
