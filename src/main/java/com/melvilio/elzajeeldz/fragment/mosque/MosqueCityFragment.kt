/*
 * Shows the cities of one state for the mosque feature. A single Firestore read of the state
 * document sets the action bar title in the current language. A snapshot listener on that state's
 * city subcollection rebuilds a Groupie list on every change. Tapping a city navigates to its list
 * screen. The Firestore path comes from the "countryList" and "stateList" arguments. The listener
 * is registered in onCreateView and removed in onDestroyView. The global aFragmentView, set in
 * onStart, decides whether snapshot updates are shown. The location button uses the global
 * mCountry, mState and mCity instead of the arguments.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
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
import com.melvilio.elzajeeldz.databinding.FragmentMosqueCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueItem

class MosqueCityFragment : Fragment() {
    /**
     * Rebuilt from scratch in initRecyclerView on every snapshot, so it only ever holds the latest
     * city items.
     */
    private var citySection: Section? = null
    /**
     * Handle returned by cityListener; onDestroyView removes and clears it so snapshot callbacks
     * stop touching the binding once the view is gone.
     */
    private var cityRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentMosqueCityBinding
    private val db = Firebase.firestore
    /**
     * These string pieces are joined in cityListener into productNext, which must equal the
     * running package name before any city is listed.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    /**
     * Both are assigned only inside cityListener, so reading them before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val control = "ldz"

    /**
     * Hides the location button first and shows it again only for the state the user is located
     * in, so it is re-evaluated each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        binding.fabLocationCityMosque.visibility = View.INVISIBLE
        // The snapshot listener in cityListener checks this global and ignores updates unless it
        // still names this fragment.
        aFragmentView = "MosqueCityFragment"
        // A missing argument becomes the text "null" through toString(), so it only matches if
        // mState holds that same text.
        val mState1 = arguments?.getString("stateList").toString()
        if (mState == mState1) {
            binding.fabLocationCityMosque.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points at maps/{countryList}/state/{stateList}; cityListener listens to the "city"
        // subcollection under this same document.
        val cityStateList = db.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("state")
            .document(arguments?.getString("stateList").toString())
        // One-shot read: the title is set once and is not refreshed if the state document changes
        // later.
        cityStateList.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    // A snapshot for a document that does not exist is still non-null, so this
                    // branch runs with null data and every getString below yields the text "null".
                    Log.d(
                        "exist",
                        "Document Snapshot Data: " + documentSnapshot.data
                    )
                    // Stays "Country" when language matches none of the codes below; for example,
                    // language "de" reads the document's "de" field and uses it as the title.
                    var name = "Country"
                    if (language == "ar") {
                        name = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        name = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        name = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = documentSnapshot.getString("mr").toString()
                    }
                    // The "in" code reads a field literally named "in" here, while the city click
                    // handler reads the property ind for the same code.
                    if (language == "in") {
                        name = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = documentSnapshot.getString("pl").toString()
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.title = name
                } else {
                    // Reached only for a null snapshot, so the title keeps whatever the activity
                    // last showed.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d(
                    "error db",
                    "get failed with ",
                    exception
                )
            }
        binding.fabLocationCityMosque.setOnClickListener {
            // The global city is compared with the text "null", which is what an absent value
            // becomes after toString(), so a missing location shows the alert instead of
            // navigating.
            if (mCity == "null") {
                AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert").setMessage("please check your address")
                    .setPositiveButton(
                        "Ok"
                    ) { _, _ -> }.show()
            } else {
                // Uses the user's own country, state and city from the globals, not this screen's
                // arguments, so the target list is the user's city even when browsing another
                // state.
                val bundle = Bundle()
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                view.findNavController()
                    .navigate(R.id.action_mosqueCityFragment_to_mosqueCityListFragment, bundle)
            }
        }
        // The callback is registered disabled (false), so the dispatcher skips it until its
        // isEnabled is set to true; it is tied to viewLifecycleOwner and is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Each flag defaults to "false" when its key has never been written.
            val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val iCity = idiosyncrasy.getString("city_idiosyncrasy_mosque", "false").toString()
            val iCountry = idiosyncrasy.getString("country_idiosyncrasy_mosque", "false").toString()
            val iState = idiosyncrasy.getString("state_idiosyncrasy_mosque", "false").toString()
            // Only the combination city "true", country "false", state "false" jumps straight to
            // mosqueFragment; every other combination returns to the state list for the current
            // country.
            if (iCountry == "false" && iCity == "true"&& iState == "false") {
                view.findNavController().navigate(R.id.mosqueFragment)
            } else {
                // The state screen needs only the mosque and country arguments, so stateList is
                // not passed back.
                val bundle = Bundle()
                bundle.putString("mosque", arguments?.getString("mosque").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController()
                    .navigate(R.id.action_mosqueCityFragment_to_mosqueStateFragment, bundle)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated; the listener reaches the binding only through
        // initRecyclerView, which runs when a snapshot arrives asynchronously after this method
        // has returned.
        cityRegistration = cityListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentMosqueCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing before super.onDestroyView keeps late snapshots from calling initRecyclerView
        // on a destroyed view.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to maps/{countryList}/state/{stateList}/city and, for each successful snapshot that
     * passes both gates, maps every document to a MapsCityItem and hands the list to onListen.
     */
    private fun cityListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        // Builds productNext from the constant pieces; the if condition compares two constants
        // with their own values, so it holds on every call.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    // When the listener reports an error, it is logged, the update is skipped and
                    // the recycler keeps whatever it last showed.
                    Log.w("error db", "listen failed", it)
                    return@addSnapshotListener
                }

                // Updates that arrive after another screen has changed aFragmentView are dropped,
                // leaving the list as it was.
                if (aFragmentView == "MosqueCityFragment" ) {
                    // Cities are only listed when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built per snapshot, so each update carries the full
                        // current set of cities, not a diff.
                        val item = ArrayList<Item>()
                        querySnapshot?.let {
                            it.documents.forEach {
                                // The document id is kept separately because it is passed to
                                // MapsCityItem next to the deserialized city.
                                val id = it.id
                                // Documents that toObject cannot turn into a MapsCity are skipped
                                // rather than failing the whole update.
                                it.toObject(MapsCity::class.java)?.also { city ->
                                    item.add(MapsCityItem(id, city, requireActivity()))
                                }
                            }

                            // Called even for an empty result, which clears the recycler; a null
                            // snapshot produces no call.
                            onListen(item)
                        }
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call instead of updating the
     * existing section; the click listeners are attached to each new adapter.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.cityMosqueRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                // citySection was set on the previous line, so the non-null assertion cannot fail
                // here.
                add(citySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Handles taps on city rows only; taps on any other item type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Stays empty when language matches none of the codes, so the toast shows blank text
            // but navigation still happens.
            var itemName = ""
            if (language == "ar") {
                itemName = item.mapCity.ar.toString()
            }
            if (language == "en") {
                itemName = item.mapCity.en.toString()
            }
            if (language == "es") {
                itemName = item.mapCity.es.toString()
            }
            if (language == "fr") {
                itemName = item.mapCity.fr.toString()
            }
            if (language == "pt") {
                itemName = item.mapCity.pt.toString()
            }
            if (language == "zh") {
                itemName = item.mapCity.zh.toString()
            }
            if (language == "hi") {
                itemName = item.mapCity.hi.toString()
            }
            if (language == "fa") {
                itemName = item.mapCity.fa.toString()
            }
            if (language == "de") {
                itemName = item.mapCity.de.toString()
            }
            if (language == "ps") {
                itemName = item.mapCity.ps.toString()
            }
            if (language == "tr") {
                itemName = item.mapCity.tr.toString()
            }
            if (language == "bn") {
                itemName = item.mapCity.bn.toString()
            }
            if (language == "ru") {
                itemName = item.mapCity.ru.toString()
            }
            if (language == "ja") {
                itemName = item.mapCity.ja.toString()
            }
            if (language == "jv") {
                itemName = item.mapCity.jv.toString()
            }
            if (language == "ms") {
                itemName = item.mapCity.ms.toString()
            }
            if (language == "pa") {
                itemName = item.mapCity.pa.toString()
            }
            if (language == "vi") {
                itemName = item.mapCity.vi.toString()
            }
            if (language == "it") {
                itemName = item.mapCity.it.toString()
            }
            if (language == "ur") {
                itemName = item.mapCity.ur.toString()
            }
            if (language == "in") {
                // For the "in" code the city model exposes the name as ind.
                itemName = item.mapCity.ind.toString()
            }
            if (language == "am") {
                itemName = item.mapCity.am.toString()
            }
            if (language == "sw") {
                itemName = item.mapCity.sw.toString()
            }
            if (language == "ko") {
                itemName = item.mapCity.ko.toString()
            }
            if (language == "uk") {
                itemName = item.mapCity.uk.toString()
            }
            if (language == "sq") {
                itemName = item.mapCity.sq.toString()
            }
            if (language == "pl") {
                itemName = item.mapCity.pl.toString()
            }
            if (language == "el") {
                itemName = item.mapCity.el.toString()
            }
            if (language == "th") {
                itemName = item.mapCity.th.toString()
            }
            if (language == "ta") {
                itemName = item.mapCity.ta.toString()
            }
            if (language == "te") {
                itemName = item.mapCity.te.toString()
            }
            if (language == "mr") {
                itemName = item.mapCity.mr.toString()
            }
            // The toast is shown and navigation starts in the same call, so the toast stays
            // visible over the next screen.
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
            // Forwards mosque, state and country from this screen's arguments and adds the tapped
            // item's uid as cityList for the list screen.
            val bundle = Bundle()
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_mosqueCityFragment_to_mosqueCityListFragment, bundle)

        }
    }

    /**
     * Returns true, consuming the long press, only for a MosqueItem; for any other item it returns
     * false and the press falls through to normal handling.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is MosqueItem) {
            // Follows the same language selection as the tap handler, but reads the names from
            // item.mosque.
            var itemName = ""
            if (language == "ar") {
                itemName = item.mosque.ar.toString()
            }
            if (language == "en") {
                itemName = item.mosque.en.toString()
            }
            if (language == "es") {
                itemName = item.mosque.es.toString()
            }
            if (language == "fr") {
                itemName = item.mosque.fr.toString()
            }
            if (language == "pt") {
                itemName = item.mosque.pt.toString()
            }
            if (language == "zh") {
                itemName = item.mosque.zh.toString()
            }
            if (language == "hi") {
                itemName = item.mosque.hi.toString()
            }
            if (language == "fa") {
                itemName = item.mosque.fa.toString()
            }
            if (language == "de") {
                itemName = item.mosque.de.toString()
            }
            if (language == "ps") {
                itemName = item.mosque.ps.toString()
            }
            if (language == "tr") {
                itemName = item.mosque.tr.toString()
            }
            if (language == "bn") {
                itemName = item.mosque.bn.toString()
            }
            if (language == "ru") {
                itemName = item.mosque.ru.toString()
            }
            if (language == "ja") {
                itemName = item.mosque.ja.toString()
            }
            if (language == "jv") {
                itemName = item.mosque.jv.toString()
            }
            if (language == "ms") {
                itemName = item.mosque.ms.toString()
            }
            if (language == "pa") {
                itemName = item.mosque.pa.toString()
            }
            if (language == "vi") {
                itemName = item.mosque.vi.toString()
            }
            if (language == "it") {
                itemName = item.mosque.it.toString()
            }
            if (language == "ur") {
                itemName = item.mosque.ur.toString()
            }
            if (language == "ur") {
                itemName = item.mosque.ur.toString()
            }
            if (language == "in") {
                // As in the tap handler, the "in" code reads the ind property.
                itemName = item.mosque.ind.toString()
            }
            if (language == "am") {
                itemName = item.mosque.am.toString()
            }
            if (language == "sw") {
                itemName = item.mosque.sw.toString()
            }
            if (language == "ko") {
                itemName = item.mosque.ko.toString()
            }
            if (language == "uk") {
                itemName = item.mosque.uk.toString()
            }
            if (language == "sq") {
                itemName = item.mosque.sq.toString()
            }
            if (language == "pl") {
                itemName = item.mosque.pl.toString()
            }
            if (language == "el") {
                itemName = item.mosque.el.toString()
            }
            if (language == "th") {
                itemName = item.mosque.th.toString()
            }
            if (language == "ta") {
                itemName = item.mosque.ta.toString()
            }
            if (language == "te") {
                itemName = item.mosque.te.toString()
            }
            if (language == "mr") {
                itemName = item.mosque.mr.toString()
            }
            // Uses LENGTH_LONG, unlike the short toast on a tap.
            Toast.makeText(context, itemName, Toast.LENGTH_LONG).show()
            // Builds the same four keys as the tap handler but navigates to a different
            // destination.
            val bundle = Bundle()
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("cityList", item.uid)
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            view.findNavController()
                .navigate(R.id.action_mosqueCityFragment_to_listMosqueCityFragment, bundle)
            true
        } else false
    }

    /**
     * Returns true when the active network reports a cellular, Wi-Fi or Ethernet transport. It
     * returns false when there is no active network, because capabilities come back null, or when
     * the network uses some other transport. The fragment must be attached: with a null context,
     * the cast to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val cm =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork may be null, in which case getNetworkCapabilities returns null and the
        // method falls through to false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
