/*
 * Shows the mosques stored under one Firestore country document as a clickable list, and titles
 * the action bar with that country's name in the app's language. Both Firestore paths are built
 * from the "countryList" and "mosque" fragment arguments. onCreateView starts a snapshot listener
 * whose results rebuild the RecyclerView through initRecyclerView, and onDestroyView detaches it.
 * The listener only rebuilds while the shared aFragmentView value equals the name this fragment
 * writes in onStart. Taps and long presses pass the same two arguments, plus the chosen mosque's
 * id, to two different destinations.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMosqueCountryListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class MosqueCountryListFragment : Fragment() {
    private val db = Firebase.firestore
    private lateinit var binding: FragmentMosqueCountryListBinding
    /**
     * Holds the current rows; a new Section replaces it on every snapshot delivered to
     * initRecyclerView.
     */
    private var mosqueCountryListSection: Section?  = null
    /**
     * Kept so onDestroyView can stop the snapshot listener opened in onCreateView.
     */
    private var mosqueCountryListRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so it only builds rows after
        // this fragment has started and no other screen has overwritten the value.
        aFragmentView = "MosqueCountryListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the "countryList" argument is missing, toString on null yields the literal id "null".
        val docRef = db.collection("maps").document(this.arguments?.getString("countryList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Action bar title in the app's current language
                    var title = "Country"
                    // Each check compares the app language code with one code and reads the
                    // document field of the same name, e.g. language "fr" reads field "fr". If a
                    // matching field is absent, getString returns null and the template produces
                    // the text "null". If the code matches none of these checks, the title stays
                    // "Country".
                    if (language == "ar") { title = "${document.getString("ar")}" }
                    if (language == "en") { title = "${document.getString("en")}" }
                    if (language == "es") { title = "${document.getString("es")}" }
                    if (language == "fr") { title = "${document.getString("fr")}" }
                    if (language == "pt") { title = "${document.getString("pt")}" }
                    if (language == "zh") { title = "${document.getString("zh")}" }
                    if (language == "hi") { title = "${document.getString("hi")}" }
                    if (language == "fa") { title = "${document.getString("fa")}" }
                    if (language == "it") { title = "${document.getString("it")}" }
                    if (language == "vi") { title = "${document.getString("vi")}" }
                    if (language == "jv") { title = "${document.getString("jv")}" }
                    if (language == "pa") { title = "${document.getString("pa")}" }
                    if (language == "bn") { title = "${document.getString("bn")}" }
                    if (language == "ru") { title = "${document.getString("ru")}" }
                    if (language == "ja") { title = "${document.getString("ja")}" }
                    if (language == "tr") { title = "${document.getString("tr")}" }
                    if (language == "de") { title = "${document.getString("de")}" }
                    if (language == "ps") { title = "${document.getString("ps")}" }
                    if (language == "ur") { title = "${document.getString("ur")}" }
                    if (language == "ms") { title = "${document.getString("ms")}" }
                    if (language == "th") { title = "${document.getString("th")}" }
                    if (language == "te") { title = "${document.getString("te")}" }
                    if (language == "ta") { title = "${document.getString("ta")}" }
                    if (language == "mr") { title = "${document.getString("mr")}" }
                    if (language == "in") { title = "${document.getString("in")}" }
                    if (language == "uk") { title = "${document.getString("uk")}" }
                    if (language == "am") { title = "${document.getString("am")}" }
                    if (language == "sw") { title = "${document.getString("sw")}" }
                    if (language == "ko") { title = "${document.getString("ko")}" }
                    if (language == "el") { title = "${document.getString("el")}" }
                    if (language == "sq") { title = "${document.getString("sq")}" }
                    if (language == "pl") { title = "${document.getString("pl")}" }
                    ((activity as? AppCompatActivity)?.supportActionBar)?.title = title
                } else {
                    // A null snapshot leaves the action bar title unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed together with the view. When it
        // runs, it hands the "mosque" argument back to the country screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false){
            val bundle = Bundle()
            bundle.putString("mosque", this@MosqueCountryListFragment.arguments?.getString("mosque").toString())
            view.findNavController().navigate(R.id.action_mosqueCountryListFragment_to_mosqueCountryFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registered before the binding is inflated; initRecyclerView reads binding only once a
        // snapshot arrives.
        mosqueCountryListRegistration = mosqueCountryListListener(::initRecyclerView)
        binding = FragmentMosqueCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the registration stops further snapshots from rebuilding a RecyclerView whose
        // view has been destroyed.
        mosqueCountryListRegistration?.remove()
        // Cleared so a later view creation starts from a fresh registration.
        mosqueCountryListRegistration = null
    }

    /**
     * Listens to maps/{countryList}/mosque/{mosque}/mosque. A missing argument turns into the path
     * segment "null".
     */
    private fun mosqueCountryListListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        db.collection("maps").document(this.arguments?.getString("countryList").toString()).collection("mosque").document(this.arguments?.getString("mosque").toString()).collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error the current list is left as it is.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen owns aFragmentView are dropped, and
                // nothing is rebuilt.
                if (aFragmentView == "MosqueCountryListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback without touching the list. An empty
                    // collection still calls onListen, which shows an empty list.
                    val documents = snapshot?.documents ?: return@addSnapshotListener
                    documents.forEach {
                        // Documents that map to null are skipped, and the rest are still shown.
                        val mosqueList = it.toObject(MosqueList::class.java) ?: return@forEach
                        // Each row keeps its Firestore document id alongside the mapped data.
                        items.add(MosqueListItem(it.id, mosqueList, requireActivity()))
                    }
                    onListen(items)
                }
            }

    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a fresh layout manager, adapter and Section, so every snapshot
        // replaces the whole list instead of updating rows in place.
        binding.mosqueCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueCountryListSection = Section(item)
                add(mosqueCountryListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * On a tap, opens the mosque details screen with the selected mosque's currentMosqueId and
     * this screen's two arguments. It also passes this fragment's name under "mosqueBacList".
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is MosqueListItem -> {
                Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("currentMosqueId", item.mosqueList.currentMosqueId)
                bundle.putString("countryList", this.arguments?.getString("countryList").toString())
                bundle.putString("mosque", this.arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", "MosqueCountryListFragment")
                view.findNavController().navigate(R.id.action_mosqueCountryListFragment_to_informationsMosqueFragment, bundle)
            }
        }
    }

    /**
     * On a long press, sends the same bundle as a tap but navigates to the mosque list screen.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        when (item) {
            is MosqueListItem -> {
                Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG).show()
                val bundle = Bundle()
                bundle.putString("currentMosqueId", item.mosqueList.currentMosqueId)
                bundle.putString("countryList", this.arguments?.getString("countryList").toString())
                bundle.putString("mosque", this.arguments?.getString("mosque").toString())
                bundle.putString("mosqueBacList", "MosqueCountryListFragment")
                view.findNavController().navigate(R.id.action_mosqueCountryListFragment_to_mosqueListFragment, bundle)
                // Returning true consumes the long press for mosque rows.
                return@OnItemLongClickListener true
            }
        }
        // Any other item type leaves the long press unconsumed.
        return@OnItemLongClickListener (false)
    }

    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment is attached. With a null context the cast of null to
        // ConnectivityManager throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
        // active network, getNetworkCapabilities returns null and the result is false.
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
