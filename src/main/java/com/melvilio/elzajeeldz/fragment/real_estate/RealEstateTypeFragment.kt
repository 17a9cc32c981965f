/*
 * Shows the sub-types stored under one real-estate document and lets the user pick one to continue
 * to the category screen. The incoming arguments carry the chosen "realEstate" document id plus
 * "serviceType" and "serviceField". The title is read once from that document, while the list
 * comes from a live snapshot listener on its "real_estate" subcollection. The listener is
 * registered in onCreateView and removed in onDestroyView. Each snapshot rebuilds the RecyclerView
 * through initRecyclerView. Clicks forward all arguments plus the picked item's id, and the back
 * button returns to the previous screen with the service arguments.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem

class RealEstateTypeFragment : Fragment() {

    /**
     * Assigned in onCreateView right after the listener is registered; initRecyclerView reads it,
     * so it must be set before the first snapshot is delivered.
     */
    private lateinit var binding: FragmentRealEstateTypeBinding
    /**
     * These fixed pieces are concatenated in countryListener into productNext, which is compared
     * with the running package name before any list is delivered.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside the condition at the top of countryListener; if it were never assigned,
     * reading it in the snapshot callback would throw UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * Both this and db resolve to the default Firestore instance; this one is created on first use
     * in countryListener, while db is created with the fragment.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Replaced on every initRecyclerView call, so it holds only the section from the latest
     * snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Held so onDestroyView can detach the snapshot listener; null when no listener is active.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback checks this shared value and ignores snapshots unless it still
        // equals this exact name.
        aFragmentView = "RealEstateTypeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is absent, the safe call gives null and toString() turns it into the
        // text "null", so the document with id "null" is requested.
        val docRef = db.collection("real_estate").document(arguments?.getString("realEstate").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Starts as "Country" and is replaced only when language matches one of the 32
                    // codes below, so an unknown code keeps "Country". A matched but missing field
                    // gives null, which toString() turns into the title "null".
                    var textServiceTitle: String
                    textServiceTitle = "Country"
                    if (language == "ar")
                        textServiceTitle = document.getString("ar").toString()
                    if (language == "en")
                        textServiceTitle = document.getString("en").toString()
                    if (language == "es")
                        textServiceTitle = document.getString("es").toString()
                    if (language == "fr")
                        textServiceTitle = document.getString("fr").toString()
                    if (language == "pt")
                        textServiceTitle = document.getString("pt").toString()
                    if (language == "zh")
                        textServiceTitle = document.getString("zh").toString()
                    if (language == "hi")
                        textServiceTitle = document.getString("hi").toString()
                    if (language == "fa")
                        textServiceTitle = document.getString("fa").toString()
                    if (language == "it")
                        textServiceTitle = document.getString("it").toString()
                    if (language == "vi")
                        textServiceTitle = document.getString("vi").toString()
                    if (language == "jv")
                        textServiceTitle = document.getString("jv").toString()
                    if (language == "pa")
                        textServiceTitle = document.getString("pa").toString()
                    if (language == "bn")
                        textServiceTitle = document.getString("bn").toString()
                    if (language == "ru")
                        textServiceTitle = document.getString("ru").toString()
                    if (language == "ja")
                        textServiceTitle = document.getString("ja").toString()
                    if (language == "tr")
                        textServiceTitle = document.getString("tr").toString()
                    if (language == "de")
                        textServiceTitle = document.getString("de").toString()
                    if (language == "ps")
                        textServiceTitle = document.getString("ps").toString()
                    if (language == "ur")
                        textServiceTitle = document.getString("ur").toString()
                    if (language == "ms")
                        textServiceTitle = document.getString("ms").toString()
                    // The code "in" reads the field "in" here, while the click handler reads the
                    // property ind for the same code.
                    if (language == "in")
                        textServiceTitle = document.getString("in").toString()
                    if (language == "uk")
                        textServiceTitle = document.getString("uk").toString()
                    if (language == "am")
                        textServiceTitle = document.getString("am").toString()
                    if (language == "sw")
                        textServiceTitle = document.getString("sw").toString()
                    if (language == "ko")
                        textServiceTitle = document.getString("ko").toString()
                    if (language == "el")
                        textServiceTitle = document.getString("el").toString()
                    if (language == "sq")
                        textServiceTitle = document.getString("sq").toString()
                    if (language == "pl")
                        textServiceTitle = document.getString("pl").toString()
                    if (language == "th")
                        textServiceTitle = document.getString("th").toString()
                    if (language == "te")
                        textServiceTitle = document.getString("te").toString()
                    if (language == "ta")
                        textServiceTitle = document.getString("ta").toString()
                    if (language == "mr")
                        textServiceTitle = document.getString("mr").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = textServiceTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is dropped with the view. It sends
        // serviceType and serviceField back, each becoming "null" text when absent.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // serviceType
            bundle.putString("serviceType", arguments?.getString("serviceType").toString())
            bundle.putString("serviceField", arguments?.getString("serviceField").toString())
            view.findNavController().navigate(R.id.action_realEstateTypeFragment_to_realEstateFragment,bundle)
        }
    }

    /**
     * Listens to real_estate/{realEstate}/real_estate and hands each full snapshot, turned into
     * RealEstateItem rows, to onListen. Nothing is delivered on a listen error, a null snapshot, a
     * different aFragmentView or a package-name mismatch.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // expected package name, assembled from parts and compared with the running package before listing
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are fixed private values equal to these literals, so the assignment runs
        // on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate
            .collection("real_estate")
            .document(arguments?.getString("realEstate").toString())
            .collection("real_estate")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Both guards return without calling onListen, so the list shown stays as it was.
                if (aFragmentView == "RealEstateTypeFragment") {
                    if (requireActivity().packageName == productNext) {

                        val arrayCountry = ArrayList<RealEstateItem>()

                        value?.documents?.forEach {
                            val uid = it.id
                            // Documents that cannot be mapped to RealEstate are skipped rather
                            // than stopping the loop.
                            val country = it.toObject(RealEstate::class.java) ?: return@forEach
                            arrayCountry.add(RealEstateItem(uid, country, requireActivity()))
                        } ?: return@addSnapshotListener
                        onListen(arrayCountry)
                    } else return@addSnapshotListener
                } else return@addSnapshotListener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registering here means the listener exists before onViewCreated runs the title lookup;
        // callbacks are asynchronous, and binding is assigned on the next line.
        countryRegistration = countryListener(this::initRecyclerView)
        binding = FragmentRealEstateTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops later snapshots from reaching initRecyclerView and
        // requireActivity after the view is gone.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds a fresh layout manager, adapter and single Section from the given list on each call,
     * so each snapshot replaces the whole list instead of merging changes.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.realEstateTypeRecyclerView.layoutManager = LinearLayoutManager(activity)

        val adapter = GroupAdapter<GroupieViewHolder>()
        countrySection = Section(item)
        adapter.add(countrySection!!)
        // The first access here creates the lazy click listener, and later snapshots reuse the
        // same instance.
        adapter.setOnItemClickListener(onItemClick)

        binding.realEstateTypeRecyclerView.adapter = adapter
    }

    /**
     * Lazy so the listener is created once and shared by every adapter built in initRecyclerView.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is RealEstateItem) {
                // Stays empty when language matches none of the 32 codes, so the toast then shows
                // an empty string.
                var nameCountry = ""
                if (language == "ar")
                    nameCountry = item.realEstate.ar
                if (language == "en")
                    nameCountry = item.realEstate.en
                if (language == "es")
                    nameCountry = item.realEstate.es
                if (language == "fr")
                    nameCountry = item.realEstate.fr
                if (language == "pt")
                    nameCountry = item.realEstate.pt
                if (language == "zh")
                    nameCountry = item.realEstate.zh
                if (language == "hi")
                    nameCountry = item.realEstate.hi
                if (language == "fa")
                    nameCountry = item.realEstate.fa
                if (language == "de")
                    nameCountry = item.realEstate.de
                if (language == "ps")
                    nameCountry = item.realEstate.ps
                if (language == "tr")
                    nameCountry = item.realEstate.tr
                if (language == "bn")
                    nameCountry = item.realEstate.bn
                if (language == "ru")
                    nameCountry = item.realEstate.ru
                if (language == "ja")
                    nameCountry = item.realEstate.ja
                if (language == "jv")
                    nameCountry = item.realEstate.jv
                if (language == "ms")
                    nameCountry = item.realEstate.ms
                if (language == "pa")
                    nameCountry = item.realEstate.pa
                if (language == "vi")
                    nameCountry = item.realEstate.vi
                if (language == "it")
                    nameCountry = item.realEstate.it
                if (language == "ur")
                    nameCountry = item.realEstate.ur
                // The code "in" maps to the property ind here.
                if (language == "in")
                    nameCountry = item.realEstate.ind
                if (language == "am")
                    nameCountry = item.realEstate.am
                if (language == "sw")
                    nameCountry = item.realEstate.sw
                if (language == "ko")
                    nameCountry = item.realEstate.ko
                if (language == "uk")
                    nameCountry = item.realEstate.uk
                if (language == "sq")
                    nameCountry = item.realEstate.sq
                if (language == "pl")
                    nameCountry = item.realEstate.pl
                if (language == "el")
                    nameCountry = item.realEstate.el
                if (language == "th")
                    nameCountry = item.realEstate.th
                if (language == "ta")
                    nameCountry = item.realEstate.ta
                if (language == "te")
                    nameCountry = item.realEstate.te
                if (language == "mr")
                    nameCountry = item.realEstate.mr
                Toast.makeText(context, nameCountry, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // item.uid is the Firestore document id of the clicked subcollection entry, passed
                // on as the selected type.
                bundle.putString("realEstateType", item.uid)
                // The three incoming arguments are forwarded unchanged, each becoming "null" text
                // if it was absent.
                bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                bundle.putString("serviceType", arguments?.getString("serviceType").toString())
                bundle.putString("serviceField", arguments?.getString("serviceField").toString())
                view.findNavController().navigate(R.id.action_realEstateTypeFragment_to_realEstateCategoryFragment,bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. A
     * missing active network gives null capabilities and so false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
