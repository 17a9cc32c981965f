/*
 * Shows the documents of the Firestore "industry" collection as a clickable list, and sets the
 * action bar title to a localized name read from the maps/state/city document named by the
 * "countryList", "stateList" and "cityList" arguments. onCreateView attaches a snapshot listener
 * whose results feed initRecyclerView, and onDestroyView detaches it. Each snapshot is turned into
 * rows only while the shared aFragmentView equals the value set in onStart and the app's package
 * name equals productNext. The back button and item clicks both navigate, passing values from this
 * fragment's arguments or from the clicked row.
 */
package com.melvilio.elzajeeldz.fragment.industry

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentIndustryCityListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryListItem

class IndustryCityListFragment : Fragment() {

    private val db = Firebase.firestore

    private lateinit var binding: FragmentIndustryCityListBinding

    /**
     * Holds the Section of the latest adapter; initRecyclerView replaces it on every snapshot.
     */
    private var industrySection: Section? = null

    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var industryRegistration: ListenerRegistration? = null

    /**
     * Assigned only inside industryListener and read by its snapshot callback, so it must be set
     * before the first snapshot arrives.
     */
    private lateinit var productNext: String

    /**
     * Assigned in industryListener from three of the fixed parts below and then used as the first
     * part of productNext.
     */
    private lateinit var animalsControl: String

    private val animalsJob = "com"

    private val animalsUsers = ".zaj"

    private val animalsProduct = "eel"

    private val phoneUsers = "soo"

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"

    /**
     * Marks this fragment as the current view, which is the first check in the snapshot callback.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "IndustryCityListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument turns into the text "null" through toString, so the path then names a
        // document called "null".
        val countryNameRef =
            db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("city")
                .document(arguments?.getString("cityList").toString())
        // One-time read, not a listener: the title is set once per view creation and does not
        // follow later edits to the document.
        countryNameRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each language check below is a separate if, so only a matching code replaces
                    // this default. An unknown code leaves "Country", and a matching code whose
                    // field is absent gives the text "null".
                    var countryIt = "Country"
                    if (language == "ar") {
                        countryIt = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        countryIt = document.getString("en").toString()
                    }
                    if (language == "es") {
                        countryIt = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        countryIt = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        countryIt = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        countryIt = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        countryIt = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        countryIt = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        countryIt = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        countryIt = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        countryIt = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        countryIt = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        countryIt = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        countryIt = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        countryIt = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        countryIt = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        countryIt = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        countryIt = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        countryIt = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        countryIt = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        countryIt = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        countryIt = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        countryIt = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        countryIt = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        countryIt = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        countryIt = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        countryIt = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        countryIt = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        countryIt = document.getString("th").toString()
                    }
                    if (language == "te") {
                        countryIt = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        countryIt = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        countryIt = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryIt
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // stale view is never used for navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The three flags are stored as strings; an absent key reads as "false", so a fresh
            // install takes the first branch.
            val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", 0)
            val cityIdiosyncrasy = sharedPreferences.getString("city_idiosyncrasy_industry", "false").toString()
            val countryIdiosyncrasy = sharedPreferences.getString("country_idiosyncrasy_industry", "false").toString()
            val stateIdiosyncrasy = sharedPreferences.getString("state_idiosyncrasy_industry", "false").toString()

            // With every flag "false", back goes to the option screen with the three industry
            // values only. If any flag differs, back goes to the city screen and also passes the
            // country and state, so that screen can rebuild its list.
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false") {
                val bundle = Bundle()
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                view.findNavController().navigate(R.id.action_industryCityListFragment_to_industryOptionFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                view.findNavController().navigate(R.id.action_industryCityListFragment_to_industryCityFragment, bundle)
            }
        }
    }

    /**
     * The listener is attached before the binding is inflated; initRecyclerView reads binding, so
     * it relies on the binding being set by the time a snapshot is delivered.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned registration is stored so it can be removed; initRecyclerView is passed as
        // the callback that receives each built row list.
        industryRegistration = industryListener(::initRecyclerView)
        binding = FragmentIndustryCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from calling initRecyclerView or requireActivity after
        // the view is gone; clearing the field lets a later onCreateView attach a new listener.
        industryRegistration?.remove()
        industryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the comparison value, then listens to the whole "industry" collection. Every
     * delivered snapshot is mapped to IndustryListItem rows and handed to onListen, unless an
     * error, a null snapshot or one of the two checks stops it first.
     */
    private fun industryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, compared with the running app's before listing
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both operands are fixed vals equal to these literals, so the branch runs on every call
        // and productNext is always assigned before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return db.collection("industry").addSnapshotListener { querySnapshot, e ->
            if (e != null) {
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }
            // Snapshots that arrive while aFragmentView holds another fragment's name are dropped,
            // not deferred.
            if (aFragmentView == "IndustryCityListFragment") {
                // When the running package name differs from productNext, no rows are built and
                // the list stays empty.
                if (requireActivity().packageName == productNext) {
                    val items = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id is kept apart from the mapped fields because it becomes
                        // the "industry" value passed on click.
                        val uid = it.id
                        // Documents that fail to map to IndustryList produce no row; the others
                        // keep the collection's order.
                        it.toObject(IndustryList::class.java)?.let { it1 ->
                            items.add(IndustryListItem(uid,
                                it1, requireContext()))
                        }
                    }
                    // Called with the complete new list each time, including an empty list when
                    // the collection has no documents.
                    onListen(items)
                }
            }
        }
    }


    /**
     * Builds a new LinearLayoutManager, GroupAdapter and Section on every call, so each snapshot
     * replaces the whole list rather than updating rows in place.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.industryCityListRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industrySection = Section(item)
                add(industrySection!!)
                // The same lazily created listener is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first access and then reused for the life of the fragment instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is IndustryListItem) {
                // Stays empty when language matches none of the codes below, in which case the
                // toast shows no text.
                var worldCountry = ""
                if (language == "ar") {
                    worldCountry = item.industryList.ar
                }
                if (language == "en") {
                    worldCountry = item.industryList.en
                }
                if (language == "es") {
                    worldCountry = item.industryList.es
                }

                if (language == "fr") {
                    worldCountry = item.industryList.fr
                }
                if (language == "pt") {
                    worldCountry = item.industryList.pt
                }
                if (language == "zh") {
                    worldCountry = item.industryList.zh
                }
                if (language == "hi") {
                    worldCountry = item.industryList.hi
                }
                if (language == "fa") {
                    worldCountry = item.industryList.fa
                }
                if (language == "de") {
                    worldCountry = item.industryList.de
                }
                if (language == "ps") {
                    worldCountry = item.industryList.ps
                }
                if (language == "tr") {
                    worldCountry = item.industryList.tr
                }
                if (language == "bn") {
                    worldCountry = item.industryList.bn
                }
                if (language == "ru") {
                    worldCountry = item.industryList.ru
                }
                if (language == "ja") {
                    worldCountry = item.industryList.ja
                }
                if (language == "jv") {
                    worldCountry = item.industryList.jv
                }
                if (language == "ms") {
                    worldCountry = item.industryList.ms
                }
                if (language == "pa") {
                    worldCountry = item.industryList.pa
                }
                if (language == "vi") {
                    worldCountry = item.industryList.vi
                }
                if (language == "it") {
                    worldCountry = item.industryList.it
                }
                if (language == "ur") {
                    worldCountry = item.industryList.ur
                }
                // The "in" code reads the model property ind, not a property named in.
                if (language == "in") {
                    worldCountry = item.industryList.ind
                }
                if (language == "uk") {
                    worldCountry = item.industryList.uk
                }
                if (language == "sq") {
                    worldCountry = item.industryList.sq
                }
                if (language == "el") {
                    worldCountry = item.industryList.el
                }
                if (language == "pl") {
                    worldCountry = item.industryList.pl
                }
                if (language == "ko") {
                    worldCountry = item.industryList.ko
                }
                if (language == "sw") {
                    worldCountry = item.industryList.sw
                }
                if (language == "am") {
                    worldCountry = item.industryList.am
                }
                if (language == "th") {
                    worldCountry = item.industryList.th
                }
                if (language == "ta") {
                    worldCountry = item.industryList.ta
                }
                if (language == "te") {
                    worldCountry = item.industryList.te
                }
                if (language == "mr") {
                    worldCountry = item.industryList.mr
                }
                Toast.makeText(context, worldCountry, Toast.LENGTH_SHORT)
                    .show()

                // Only the clicked document id is passed on; the country, state and city arguments
                // of this fragment are not forwarded.
                val bundle = Bundle()
                bundle.putString("industry", item.uid)
                view.findNavController().navigate(R.id.action_industryFragment_to_industryTypeFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; any
     * other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.apply {
            getNetworkCapabilities(connectivityManager.activeNetwork)?.also {
                return when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        }
        // Reached when there is no active network or its capabilities are null.
        return false
    }
}
