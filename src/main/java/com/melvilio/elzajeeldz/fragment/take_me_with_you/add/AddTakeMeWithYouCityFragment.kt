/*
 * Shows the cities of one state, read live from Firestore under
 * maps/{mCountry}/state/{stateList}/city, and lets the user pick one as a start or arrival point.
 * onCreateView starts the snapshot listener, whose results go to initRecyclerView. onViewCreated
 * loads the state's name in the current language for the toolbar and wires the location button and
 * back navigation. onDestroyView removes the listener. Picking a city merges its document id and
 * the state id into the user's TakeMeWithYouMyList document, then opens the list info screen;
 * top-level values such as mCountry, mState, mCity, language and aFragmentView carry state shared
 * with other screens.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you.add

import android.app.AlertDialog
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddTakeMeWithYouCityBinding
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

/**
 * Reads the arguments stateList, takeMeWithYouMyList, takeMeWithYouMyListVar and currentUserUid;
 * the last three are passed on unchanged to whichever screen it navigates to.
 */
class AddTakeMeWithYouCityFragment : Fragment() {

    private lateinit var binding: FragmentAddTakeMeWithYouCityBinding
    /**
     * Holds the Section of the most recent adapter; initRecyclerView replaces it on every
     * snapshot.
     */
    private var citySection: Section? = null
    private val db = Firebase.firestore
    /**
     * These string pieces are joined in cityListener, in a fixed order, into productNext; changing
     * any of them changes the value compared with the app's package name, and the list would then
     * stay empty.
     */
    private val animalsJob = "com"
    private val animalsUsers =  ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl : String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside cityListener, so it must not be read before cityListener has run.
     */
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can stop the live city updates; null when no listener is active.
     */
    private var cityRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Hidden on every start and shown again below only when the state being browsed is the
        // user's own state, mState.
        binding.fabLocationAddTakeMeWithYouCityArrivals.visibility = View.INVISIBLE
        // Marks this screen as the current one; the city listener drops snapshots when this value
        // differs.
        aFragmentView = "AddTakeMeWithYouCityFragment"
        // With no arguments, the safe call plus toString yields the text "null", which will not
        // match a real state id.
        if (mState == arguments?.getString("stateList").toString()) {
            binding.fabLocationAddTakeMeWithYouCityArrivals.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state document holds one name field per language code, read below to title the
        // toolbar.
        val docRef = db.collection("maps")
            .document(mCountry).collection("state")
            .document(arguments?.getString("stateList").toString())
        docRef
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                    // This local mState shadows the imported one, so only the toolbar title
                    // changes here. If language matches none of the codes, the title stays
                    // "Country"; with language "en", the "en" field is used, and a missing field
                    // becomes the text "null".
                    var mState = "Country"
                    if (language == "ar") {
                        mState = documentSnapshot.getString("ar").toString()
                    }
                    if (language == "en") {
                        mState = documentSnapshot.getString("en").toString()
                    }
                    if (language == "es") {
                        mState = documentSnapshot.getString("es").toString()
                    }
                    if (language == "fr") {
                        mState = documentSnapshot.getString("fr").toString()
                    }
                    if (language == "pt") {
                        mState = documentSnapshot.getString("pt").toString()
                    }
                    if (language == "zh") {
                        mState = documentSnapshot.getString("zh").toString()
                    }
                    if (language == "hi") {
                        mState = documentSnapshot.getString("hi").toString()
                    }
                    if (language == "fa") {
                        mState = documentSnapshot.getString("fa").toString()
                    }
                    if (language == "it") {
                        mState = documentSnapshot.getString("it").toString()
                    }
                    if (language == "vi") {
                        mState = documentSnapshot.getString("vi").toString()
                    }
                    if (language == "jv") {
                        mState = documentSnapshot.getString("jv").toString()
                    }
                    if (language == "pa") {
                        mState = documentSnapshot.getString("pa").toString()
                    }
                    if (language == "bn") {
                        mState = documentSnapshot.getString("bn").toString()
                    }
                    if (language == "ru") {
                        mState = documentSnapshot.getString("ru").toString()
                    }
                    if (language == "ja") {
                        mState = documentSnapshot.getString("ja").toString()
                    }
                    if (language == "tr") {
                        mState = documentSnapshot.getString("tr").toString()
                    }
                    if (language == "de") {
                        mState = documentSnapshot.getString("de").toString()
                    }
                    if (language == "ps") {
                        mState = documentSnapshot.getString("ps").toString()
                    }
                    if (language == "ur") {
                        mState = documentSnapshot.getString("ur").toString()
                    }
                    if (language == "ms") {
                        mState = documentSnapshot.getString("ms").toString()
                    }
                    if (language == "th") {
                        mState = documentSnapshot.getString("th").toString()
                    }
                    if (language == "te") {
                        mState = documentSnapshot.getString("te").toString()
                    }
                    if (language == "ta") {
                        mState = documentSnapshot.getString("ta").toString()
                    }
                    if (language == "mr") {
                        mState = documentSnapshot.getString("mr").toString()
                    }
                    if (language == "in") {
                        mState = documentSnapshot.getString("in").toString()
                    }
                    if (language == "uk") {
                        mState = documentSnapshot.getString("uk").toString()
                    }
                    if (language == "am") {
                        mState = documentSnapshot.getString("am").toString()
                    }
                    if (language == "sw") {
                        mState = documentSnapshot.getString("sw").toString()
                    }
                    if (language == "ko") {
                        mState = documentSnapshot.getString("ko").toString()
                    }
                    if (language == "el") {
                        mState = documentSnapshot.getString("el").toString()
                    }
                    if (language == "sq") {
                        mState = documentSnapshot.getString("sq").toString()
                    }
                    if (language == "pl") {
                        mState = documentSnapshot.getString("pl").toString()
                    }

                    (activity as AppCompatActivity?)?.supportActionBar?.title = mState
                } else {
                    // Logged when the snapshot callback receives null; a missing document still
                    // takes the branch above.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Opens the info screen for the user's current country, state and city taken from the
        // shared values.
        binding.fabLocationAddTakeMeWithYouCityArrivals.setOnClickListener {
            // mCity holds the text "null" when no city is known, so the user is asked to check the
            // address instead of navigating.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
            } else {
                // These come from the shared location values, not from this screen's arguments.
                val bundle = Bundle()
                bundle.putString("countryList", mCountry)
                bundle.putString("stateList", mState)
                bundle.putString("cityList", mCity)
                bundle.putString("takeMeWithYouMyList", arguments?.getString("takeMeWithYouMyList").toString())
                bundle.putString("takeMeWithYouMyListVar", arguments?.getString("takeMeWithYouMyListVar").toString())
                bundle.putString("currentUserUid", arguments?.getString("currentUserUid").toString())
                view.findNavController().navigate(
                    R.id.action_addTakeMeWithYouCityFragment_to_takeMeWithYouMyListInfoFragment,
                    bundle
                )
            }
        }

        // Back goes to the state list, carrying only the three list arguments; tied to
        // viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("takeMeWithYouMyList", arguments?.getString("takeMeWithYouMyList").toString())
            bundle.putString("takeMeWithYouMyListVar", arguments?.getString("takeMeWithYouMyListVar").toString())
            bundle.putString("currentUserUid", arguments?.getString("currentUserUid").toString())
            view.findNavController().navigate(
                R.id.action_addTakeMeWithYouCityFragment_to_addTakeMeWithYouStateFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is attached before binding is set; its results arrive through Firestore
        // callbacks after this method returns, when binding is already assigned.
        cityRegistration = cityListener(::initRecyclerView)

        binding = FragmentAddTakeMeWithYouCityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView after the view
        // and binding are gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds productNext from the string fields; the condition below holds for the values
        // these fields are given, so productNext is assigned on every call.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if(phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens to every document in the chosen state's city collection; each change delivers
        // the full current set.
        return db.collection("maps").document(mCountry).collection("state")
            .document(arguments?.getString("stateList").toString())
            .collection("city")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On an error the current list is left as it was.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are ignored.
                if (aFragmentView == "AddTakeMeWithYouCityFragment") {
                    // Only fill the list when running under the expected package name
                    val packageName = requireActivity().packageName
                    // When the package name differs, no items are delivered and the list stays as
                    // before.
                    if (packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                            val uid = documentSnapshot.id
                            // Documents that cannot be mapped to MapsCity are skipped rather than
                            // failing the whole list.
                            documentSnapshot.toObject(MapsCity::class.java)?.let { cityItem ->
                                items.add(MapsCityItem(uid, cityItem, requireActivity()))
                            }
                        }
                        // An empty city collection delivers an empty list, which clears the list
                        // on screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new layout manager and adapter, so every snapshot rebuilds the list
     * from scratch and resets scrolling.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addTakeMeWithYouCityArrivalsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection!!)
                // The same onItemClick instance is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only MapsCityItem clicks react; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // This local mCity shadows the shared one and is used only for the toast; it stays
            // empty when language matches no code.
            var mCity = ""
            if (language == "ar") {
                mCity = item.mapCity.ar
            }
            if (language == "en") {
                mCity = item.mapCity.en
            }
            if (language == "es") {
                mCity = item.mapCity.es
            }
            if (language == "fr") {
                mCity = item.mapCity.fr
            }
            if (language == "pt") {
                mCity = item.mapCity.pt
            }
            if (language == "zh") {
                mCity = item.mapCity.zh
            }
            if (language == "hi") {
                mCity = item.mapCity.hi
            }
            if (language == "fa") {
                mCity = item.mapCity.fa
            }
            if (language == "de") {
                mCity = item.mapCity.de
            }
            if (language == "ps") {
                mCity = item.mapCity.ps
            }
            if (language == "tr") {
                mCity = item.mapCity.tr
            }
            if (language == "bn") {
                mCity = item.mapCity.bn
            }
            if (language == "ru") {
                mCity = item.mapCity.ru
            }
            if (language == "ja") {
                mCity = item.mapCity.ja
            }
            if (language == "jv") {
                mCity = item.mapCity.jv
            }
            if (language == "ms") {
                mCity = item.mapCity.ms
            }
            if (language == "pa") {
                mCity = item.mapCity.pa
            }
            if (language == "vi") {
                mCity = item.mapCity.vi
            }
            if (language == "it") {
                mCity = item.mapCity.it
            }
            if (language == "ur") {
                mCity = item.mapCity.ur
            }
            // The language code "in" is read from the field ind, unlike the state lookup, which
            // uses the key "in".
            if (language == "in") {
                mCity = item.mapCity.ind
            }
            if (language == "am") {
                mCity = item.mapCity.am
            }
            if (language == "sw") {
                mCity = item.mapCity.sw
            }
            if (language == "ko") {
                mCity = item.mapCity.ko
            }
            if (language == "uk") {
                mCity = item.mapCity.uk
            }
            if (language == "sq") {
                mCity = item.mapCity.sq
            }
            if (language == "pl") {
                mCity = item.mapCity.pl
            }
            if (language == "el") {
                mCity = item.mapCity.el
            }
            if (language == "th") {
                mCity = item.mapCity.th
            }
            if (language == "ta") {
                mCity = item.mapCity.ta
            }
            if (language == "te") {
                mCity = item.mapCity.te
            }
            if (language == "mr") {
                mCity = item.mapCity.mr
            }

            val toast = Toast.makeText(context, mCity, Toast.LENGTH_SHORT)
            toast.show()

            var data = hashMapOf("" to "", "" to "")
            // For "start", the state id and the city document id are stored under the start keys;
            // "arrivals" uses the arrival keys instead.
            if (arguments?.getString("takeMeWithYouMyList").toString() == "start") {
                data = hashMapOf(
                    "stateStart" to arguments?.getString("stateList").toString(),
                    "cityStart" to item.uid
                )
            }
            if (arguments?.getString("takeMeWithYouMyList").toString() == "arrivals") {
                data = hashMapOf(
                    "stateArrivals" to arguments?.getString("stateList").toString(),
                    "cityArrivals" to item.uid
                )
            }

            // Requires a signed-in user; currentUser!! throws when there is none. The merge keeps
            // fields already in the document, so writing the start pair leaves any arrival pair in
            // place and the reverse.
            db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
                .collection("TakeMeWithYouMyList")
                .document(arguments?.getString("currentUserUid").toString())
                .set(data, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d("ContentValues", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w("ContentValues", "Error writing document", e)
                }
            // Navigation happens right away, without waiting for the write to finish; the write
            // result is only logged.
            val bundle = Bundle()
            bundle.putString("takeMeWithYouMyList", arguments?.getString("takeMeWithYouMyList").toString())
            bundle.putString("takeMeWithYouMyListVar", arguments?.getString("takeMeWithYouMyListVar").toString())
            bundle.putString("currentUserUid", arguments?.getString("currentUserUid").toString())
            view.findNavController().navigate(
                R.id.action_addTakeMeWithYouCityFragment_to_takeMeWithYouMyListInfoFragment,
                bundle
            )
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport, and false
     * when there is no active network or it has none of these. Needs an attached context, since
     * the cast to ConnectivityManager fails on null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    }
}
