/*
 * Shows the sub-types stored under one real estate entry (passed in as the "realEstate" argument)
 * as a clickable list, and moves to the category screen when one is picked. onCreateView registers
 * a Firestore snapshot listener before inflating the layout, and each snapshot rebuilds the
 * RecyclerView through initRecyclerView. onViewCreated separately reads the parent document once
 * to set the action bar title in the current language, and replaces the back action. The listener
 * is detached in onDestroyView. Two globals are shared: aFragmentView, which onStart sets and the
 * listener checks before using a snapshot, and language, which picks the localized field shown in
 * the title and in the click toast.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add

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
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem

class AddRealEstateTypeFragment : Fragment() {

    /**
     * Lazily created Firestore handle used only by countryListener for the live subcollection
     * query; the one-time title lookup in onViewCreated goes through db instead.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Assigned in onCreateView after the listener is registered; initRecyclerView reads it each
     * time a snapshot arrives.
     */
    private lateinit var binding: FragmentAddRealEstateTypeBinding
    val db = Firebase.firestore

    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private lateinit var countrySection: Section //Groupie Section
    /**
     * Filled by countryListener by joining animalsJob, animalsUsers and animalsProduct in that
     * order.
     */
    private lateinit var animalsControl: String
    /**
     * These string pieces are read only by countryListener, which joins them in a fixed order into
     * animalsControl and then productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set inside countryListener before the snapshot listener is added, so it is already assigned
     * when the check against the package name runs.
     */
    private lateinit var productNext: String
    /**
     * Kept so onDestroyView can remove the listener; null when no listener is active.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot listener ignores updates unless this global still holds this exact string,
        // so once another screen overwrites it, late snapshots no longer touch this list.
        aFragmentView = "AddRealEstateTypeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Changing ActionBar to selected category and changing language accordingly
        val docRef = db.collection("real_estate").document(arguments?.getString("realEstate").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Everything below runs only when the parent document exists; a missing
                    // document just logs and leaves the action bar title unchanged.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" stays as the title only when language matches none of the codes
                    // below. For example, language "fr" replaces it with the document's "fr"
                    // field; if that field is absent, getString gives null and toString turns it
                    // into the text "null".
                    var lan: String? = "Country"
                    if(language == "ar") { lan = document.getString("ar").toString()
                    }
                    if(language == "en") { lan = document.getString("en").toString()
                    }
                    if(language == "es") { lan = document.getString("es").toString()
                    }
                    if(language == "fr") { lan = document.getString("fr").toString()
                    }
                    if(language == "pt") { lan = document.getString("pt").toString()
                    }
                    if(language == "zh") { lan = document.getString("zh").toString()
                    }
                    if(language == "hi") { lan = document.getString("hi").toString()
                    }
                    if(language == "fa") { lan = document.getString("fa").toString()
                    }
                    if(language == "it") { lan = document.getString("it").toString()
                    }
                    if(language == "vi") { lan = document.getString("vi").toString()
                    }
                    if(language == "jv") { lan = document.getString("jv").toString()
                    }
                    if(language == "pa") { lan = document.getString("pa").toString()
                    }
                    if(language == "bn") { lan = document.getString("bn").toString()
                    }
                    if(language == "ru") { lan = document.getString("ru").toString()
                    }
                    if(language == "ja") { lan = document.getString("ja").toString()
                    }
                    if(language == "tr") { lan = document.getString("tr").toString()
                    }
                    if(language == "de") { lan = document.getString("de").toString()
                    }
                    if(language == "ps") { lan = document.getString("ps").toString()
                    }
                    if(language == "ur") { lan = document.getString("ur").toString()
                    }
                    if(language == "ms") { lan = document.getString("ms").toString()
                    }
                    if(language == "in") { lan = document.getString("in").toString()
                    }
                    if(language == "uk") { lan = document.getString("uk").toString()
                    }
                    if(language == "am") { lan = document.getString("am").toString()
                    }
                    if(language == "sw") { lan = document.getString("sw").toString()
                    }
                    if(language == "ko") { lan = document.getString("ko").toString()
                    }
                    if(language == "el") { lan = document.getString("el").toString()
                    }
                    if(language == "sq") { lan = document.getString("sq").toString()
                    }
                    if(language == "pl") { lan = document.getString("pl").toString()
                    }
                    if(language == "th") { lan = document.getString("th").toString()
                    }
                    if(language == "te") { lan = document.getString("te").toString()
                    }
                    if(language == "ta") { lan = document.getString("ta").toString()
                    }
                    if(language == "mr") { lan = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = lan
                } else { Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //Function to deal with back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is dropped with the view. Instead
            // of a plain pop, back navigates to the add screen and passes the same realEstate id
            // forward again.
            val bundle = Bundle()
            bundle.putString("realEstate", arguments?.getString("realEstate").toString())
            view.findNavController().navigate(R.id.action_addRealEstateTypeFragment_to_addRealEstateFragment, bundle)
        }
    }

    /**
     * The listener is started here, before the view exists, and initRecyclerView is passed as the
     * callback that receives each rebuilt item list.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //realtime snapshot
        countryRegistration = countryListener(::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentAddRealEstateTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, whose callback would otherwise call
        // requireActivity and write to binding after the view is gone.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    //Load real estate types of the selected real estate from Firestore
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from parts
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // productNext is assigned only inside this branch; both compared fields are vals set to
        // exactly these literals, so the branch runs on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens on the nested path real_estate/{realEstate id}/real_estate, so the list shows
        // the child documents of the selected entry and updates live while registered.
        return firestoreInstantiate.collection("real_estate")
            .document(arguments?.getString("realEstate") ?: null.toString())
            .collection("real_estate")
            .addSnapshotListener { querySnapshot, error ->
                error?.let {
                    // A query error ends this callback silently, so the list keeps whatever the
                    // last successful snapshot built.
                    return@addSnapshotListener
                }

                // Snapshots are used only while aFragmentView still names this fragment and the
                // running package name equals productNext; otherwise the list is not rebuilt.
                if(aFragmentView == "AddRealEstateTypeFragment") {
                    // Only load when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Built fresh per snapshot, so the list mirrors the whole current
                        // subcollection rather than applying only the changes.
                        val countries = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The Firestore document id, not a field of the document, is what
                            // RealEstateItem receives as its identifier.
                            val id = it.id
                            // Documents that toObject cannot map (null result) are skipped, so the
                            // list can be shorter than the snapshot.
                            it.toObject(RealEstate::class.java)?.let { countryItem ->
                                countries.add(
                                    RealEstateItem(
                                        id,
                                        countryItem,
                                        requireActivity()
                                    )
                                )
                            }
                        }

                        // An empty subcollection still reaches initRecyclerView and clears the
                        // list.
                        onListen(countries)
                    }
                }
            }
    }

    /**
     * Every call installs a new layout manager and adapter, so each snapshot resets the list and
     * its scroll position.
     */
    private fun initRecyclerView(countries: List<Item>) {
        binding.addRealEstateTypeRecyclerView.layoutManager = LinearLayoutManager(activity)

        //GroupAdapter
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            countrySection = Section(countries)
            add(countrySection)
            // onItemClick is lazy, so every adapter built here shares the same listener instance.
            setOnItemClickListener(onItemClick)
        }

        binding.addRealEstateTypeRecyclerView.adapter = groupAdapter

    }

    //Onclick for recyclerview
    private val onItemClick: OnItemClickListener by lazy {
        // Clicks on items other than RealEstateItem do nothing.
        OnItemClickListener { item, view ->
            if (item is RealEstateItem) {
                //Toast message for onclick
                var lan: String? = ""
                // lan starts empty, so the toast is blank when language matches none of the codes;
                // code "in" reads the ind property.
                if (language == "ar") { lan = item.realEstate.ar
                }
                if (language == "en") { lan = item.realEstate.en
                }
                if (language == "es") { lan = item.realEstate.es
                }
                if (language == "fr") { lan = item.realEstate.fr
                }
                if (language == "pt") { lan = item.realEstate.pt
                }
                if (language == "zh") { lan = item.realEstate.zh
                }
                if (language == "hi") { lan = item.realEstate.hi
                }
                if (language == "fa") { lan = item.realEstate.fa
                }
                if (language == "de") { lan = item.realEstate.de
                }
                if (language == "ps") { lan = item.realEstate.ps
                }
                if (language == "tr") { lan = item.realEstate.tr
                }
                if (language == "bn") { lan = item.realEstate.bn
                }
                if (language == "ru") { lan = item.realEstate.ru
                }
                if (language == "ja") { lan = item.realEstate.ja
                }
                if (language == "jv") { lan = item.realEstate.jv
                }
                if (language == "ms") { lan = item.realEstate.ms
                }
                if (language == "pa") { lan = item.realEstate.pa
                }
                if (language == "vi") { lan = item.realEstate.vi
                }
                if (language == "it") { lan = item.realEstate.it
                }
                if (language == "ur") { lan = item.realEstate.ur
                }
                if (language == "in") { lan = item.realEstate.ind
                }
                if (language == "am") { lan = item.realEstate.am
                }
                if (language == "sw") { lan = item.realEstate.sw
                }
                if (language == "ko") { lan = item.realEstate.ko
                }
                if (language == "uk") { lan = item.realEstate.uk
                }
                if (language == "sq") { lan = item.realEstate.sq
                }
                if (language == "pl") { lan = item.realEstate.pl
                }
                if (language == "el") { lan = item.realEstate.el
                }
                if (language == "th") { lan = item.realEstate.th
                }
                if (language == "ta") { lan = item.realEstate.ta
                }
                if (language == "te") { lan = item.realEstate.te
                }
                if (language == "mr") { lan = item.realEstate.mr

                }
                // Shows the clicked type's name in the current language before leaving the screen.
                Toast.makeText(context, lan, Toast.LENGTH_SHORT).show()

                //Navigated to next Fragment with the selected type ID
                val bundle = Bundle()
                // The next screen gets the clicked type's uid plus the parent realEstate id, using
                // the same "null" text fallback as onViewCreated when the argument is missing.
                bundle.putString("realEstateType", item.uid)
                bundle.putString("realEstate", arguments?.getString("realEstate").toString()) //Used to change ACTION-BAR title
                view.findNavController().navigate(R.id.action_addRealEstateTypeFragment_to_addRealEstateCategoryFragment,bundle) // navigating here
            }
        }
    }
    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet transport; no active network, no capabilities, or any other transport gives
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while the fragment has a context: with context null, the cast of null to
        // the non-null ConnectivityManager type throws.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        return activeNetwork?.let {
            val networkCapabilities = cm.getNetworkCapabilities(it)
            networkCapabilities?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        } ?: false
    }
}
