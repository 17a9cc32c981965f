/*
 * Shows a live list of mosques stored under a country/state/city/mosque path taken from the
 * fragment arguments, titles the action bar with the city's name in the current language, and
 * routes back presses and item clicks to other navigation destinations. onStart sets the global
 * aFragmentView marker and reloads three preference flags. onCreateView registers a Firestore
 * snapshot listener whose results rebuild the RecyclerView through initRecyclerView. onViewCreated
 * loads the title once and installs the back handler, and onDestroyView detaches the listener. The
 * listener only builds a list while aFragmentView still names this fragment.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentMosqueCityListBinding
import com.melvilio.elzajeeldz.model.mosque.MosqueList
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueListItem

class MosqueCityListFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, which is why the first snapshot must
     * arrive after onCreateView returns.
     */
    private lateinit var binding: FragmentMosqueCityListBinding
    /**
     * Replaced with a new Section on every snapshot that initRecyclerView receives.
     */
    private var mosqueCityListSection: Section? = null
    /**
     * Kept only so onDestroyView can detach the Firestore listener.
     */
    private var mosqueCityListRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * These three flags hold raw preference strings. Only the exact text "false" counts as unset,
     * so any other stored value sends the back press down the second branch.
     */
    private var cityIdiosyncrasyMosqueVal = "false"
    private var countryIdiosyncrasyMosqueVal = "false"
    private var stateIdiosyncrasyMosqueVal = "false"

    override fun onStart() {
        super.onStart()
        // Shared global that the snapshot callback checks. If another screen overwrites it, this
        // fragment's list stops updating even though the listener stays registered.
        aFragmentView = "MosqueCityListFragment"
        val cityIdiosyncrasyMosque = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // A missing key yields the default "false". The three flags are reread on every onStart,
        // so the back handler sees the latest stored values.
        cityIdiosyncrasyMosqueVal = cityIdiosyncrasyMosque.getString("city_idiosyncrasy_mosque", "false").toString()
        countryIdiosyncrasyMosqueVal = cityIdiosyncrasyMosque.getString("country_idiosyncrasy_mosque", "false").toString()
        stateIdiosyncrasyMosqueVal = cityIdiosyncrasyMosque.getString("state_idiosyncrasy_mosque", "false").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any?.toString() turns a missing argument into the literal id "null", so the lookup still
        // runs against that path instead of failing here.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())

        // A one-time read rather than a listener, so the title does not follow later edits to the
        // city document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Stays "Country" only when language matches none of the listed codes. When
                    // the code matches but the field is absent, toString() gives "null". For
                    // example, language "fr" with a field fr = "Lyon" gives the title "Lyon".
                    var cityNameCountry = "Country"
                    // The checks are independent ifs, but each compares language to a different
                    // literal, so at most one assignment runs.
                    if (language == "ar")
                        cityNameCountry = document.getString("ar").toString()
                    if (language == "en")
                        cityNameCountry = document.getString("en").toString()
                    if (language == "es")
                        cityNameCountry = document.getString("es").toString()
                    if (language == "fr")
                        cityNameCountry = document.getString("fr").toString()
                    if (language == "pt")
                        cityNameCountry = document.getString("pt").toString()
                    if (language == "zh")
                        cityNameCountry = document.getString("zh").toString()
                    if (language == "hi")
                        cityNameCountry = document.getString("hi").toString()
                    if (language == "fa")
                        cityNameCountry = document.getString("fa").toString()
                    if (language == "it")
                        cityNameCountry = document.getString("it").toString()
                    if (language == "vi")
                        cityNameCountry = document.getString("vi").toString()
                    if (language == "jv")
                        cityNameCountry = document.getString("jv").toString()
                    if (language == "pa")
                        cityNameCountry = document.getString("pa").toString()
                    if (language == "bn")
                        cityNameCountry = document.getString("bn").toString()
                    if (language == "ru")
                        cityNameCountry = document.getString("ru").toString()
                    if (language == "ja")
                        cityNameCountry = document.getString("ja").toString()
                    if (language == "tr")
                        cityNameCountry = document.getString("tr").toString()
                    if (language == "de")
                        cityNameCountry = document.getString("de").toString()
                    if (language == "ps")
                        cityNameCountry = document.getString("ps").toString()
                    if (language == "ur")
                        cityNameCountry = document.getString("ur").toString()
                    if (language == "ms")
                        cityNameCountry = document.getString("ms").toString()
                    if (language == "th")
                        cityNameCountry = document.getString("th").toString()
                    if (language == "te")
                        cityNameCountry = document.getString("te").toString()
                    if (language == "ta")
                        cityNameCountry = document.getString("ta").toString()
                    if (language == "mr")
                        cityNameCountry = document.getString("mr").toString()
                    if (language == "in")
                        cityNameCountry = document.getString("in").toString()
                    if (language == "uk")
                        cityNameCountry = document.getString("uk").toString()
                    if (language == "am")
                        cityNameCountry = document.getString("am").toString()
                    if (language == "sw")
                        cityNameCountry = document.getString("sw").toString()
                    if (language == "ko")
                        cityNameCountry = document.getString("ko").toString()
                    if (language == "el")
                        cityNameCountry = document.getString("el").toString()
                    if (language == "sq")
                        cityNameCountry = document.getString("sq").toString()
                    if (language == "pl")
                        cityNameCountry = document.getString("pl").toString()
                    // If the fragment has no activity when the read completes, the action bar is
                    // null and the title is skipped.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    if (actionBar!= null)
                        actionBar.title = cityNameCountry
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed together with the view and does
        // not stack across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            // Returns to mosqueFragment only when all three flags are exactly "false". For
            // example, city flag "true" with the others "false" takes the else branch, which goes
            // to mosqueCityFragment with the same four path arguments.
            if (cityIdiosyncrasyMosqueVal == "false" && stateIdiosyncrasyMosqueVal == "false" && countryIdiosyncrasyMosqueVal == "false"){
                view.findNavController().navigate(R.id.action_mosqueCityListFragment_to_mosqueFragment)
            }else{
                val mosqueCityBac = Bundle()
                mosqueCityBac.putString("countryList",arguments?.getString("countryList").toString())
                mosqueCityBac.putString("stateList",arguments?.getString("stateList").toString())
                mosqueCityBac.putString("cityList",arguments?.getString("cityList").toString())
                mosqueCityBac.putString("mosque",arguments?.getString("mosque").toString())
                view.findNavController().navigate(R.id.action_mosqueCityListFragment_to_mosqueCityFragment,mosqueCityBac)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        // The snapshot listener is registered before the binding is inflated. initRecyclerView
        // reads binding, so this relies on Firestore delivering its first event asynchronously,
        // after this method has returned. The returned ListenerRegistration is kept and removed
        // in onDestroyView.
        mosqueCityListRegistration = mosqueCityListListener(::initRecyclerView)
        binding = FragmentMosqueCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so no snapshot reaches initRecyclerView after the view is gone.
        // Nulling the field makes a second call do nothing.
        mosqueCityListRegistration?.remove()
        mosqueCityListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on maps/{country}/state/{state}/city/{city}/mosque/{mosque}/mosque. Firestore fires
     * once with the current contents and again on each change, and every event that passes the
     * checks hands a full item list to onListen.
     */
    private fun mosqueCityListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("mosque").document(arguments?.getString("mosque").toString())
            .collection("mosque").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the event is logged and dropped, and the previously shown list
                    // stays.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Events arriving while another screen has set aFragmentView are ignored entirely.
                if(aFragmentView == "MosqueCityListFragment"){
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        // Documents that toObject maps to null are skipped. The document id is
                        // passed separately because it is not read from the mapped object.
                        it.toObject(MosqueList::class.java)?.let {
                            items.add(MosqueListItem(id,it, requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager and a new adapter on each call, so every snapshot replaces the
     * whole list instead of updating the rows that changed. The click listeners are attached again
     * to each new adapter.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.mosqueCityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                mosqueCityListSection = Section(items)
                add(mosqueCityListSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * A tap opens the mosque details with the tapped item's currentMosqueId, the four path
     * arguments, and "MosqueCityListFragment" in mosqueBacList to record which screen the user
     * came from. Items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MosqueListItem){
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("currentMosqueId",item.mosqueList.currentMosqueId)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("mosqueBacList","MosqueCityListFragment")
            view.findNavController().navigate(R.id.action_mosqueCityListFragment_to_informationsMosqueFragment,bundle)
        }
    }
    /**
     * A long press on a MosqueListItem goes to mosqueListFragment with the same bundle and returns
     * true to mark the event consumed. Any other item returns false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MosqueListItem){
            Toast.makeText(context, item.mosqueList.name, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("currentMosqueId",item.mosqueList.currentMosqueId)
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("mosqueBacList","MosqueCityListFragment")
            view.findNavController().navigate(R.id.action_mosqueCityListFragment_to_mosqueListFragment,bundle)
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // With no active network the capabilities are null, and the method falls through to false.
        if (networkCapabilities != null) {
            // The when has no else branch, so a network that reports only other transports, such
            // as Bluetooth, also ends at false.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
