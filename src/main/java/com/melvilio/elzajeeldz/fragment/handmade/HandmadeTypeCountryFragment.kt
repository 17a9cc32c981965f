/*
 * Shows a live list of the entries under one handmade type in Firestore, with the document path
 * built from four navigation arguments: countryList, handmade, classification and handmadeType.
 * onViewCreated reads the type document once to set the action bar title in the current language
 * and installs a back handler. onCreateView attaches a snapshot listener on the type's child
 * collection, turns each snapshot into ListHandmadeItem rows and passes them to initRecyclerView;
 * onDestroyView removes that listener. onStart writes the shared aFragmentView marker that the
 * listener checks before it applies updates, and tapping a row navigates forward with the same
 * arguments plus the row's uid.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeTypeCountryBinding
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class HandmadeTypeCountryFragment : Fragment() {
    /**
     * db serves the one-shot title read, while firestoreInstantiate serves the snapshot listener
     * and is first created when onCreateView registers it.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private lateinit var binding: FragmentHandmadeTypeCountryBinding
    /**
     * Replaced by a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var handmadeListSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the listener's life matches the view's
     * rather than the fragment's.
     */
    private var servicesRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Rewritten on every start; the snapshot listener skips updates unless the marker still
        // equals this exact string, so after another screen overwrites it, this list stops
        // refreshing until the next start.
        aFragmentView = "HandmadeTypeCountryFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument goes through a string template, so a missing argument becomes the literal
        // segment "null" instead of failing, e.g. no countryList gives maps/null/handmade/...
        val docRef = db.collection("maps")
            .document("${arguments?.getString("countryList")}").collection("handmade")
            .document("${arguments?.getString("handmade")}").collection("handmade")
            .document("${arguments?.getString("classification")}").collection("handmade")
            .document("${arguments?.getString("handmadeType")}")
        // A single read, not a listener, so the title does not follow later edits to the document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The chain starts from the "ar" field or the fallback "Country", and each
                    // later test overwrites it only on an exact code match; e.g. language "fr"
                    // first yields "Country" and then takes the "fr" field, while a code not
                    // listed keeps "Country". A missing field becomes the text "null" through the
                    // template.
                    var handmadeCountry = if (language == "ar") "${document.getString("ar")}" else "Country"
                    if (language == "en") handmadeCountry = "${document.getString("en")}"
                    if (language == "es") handmadeCountry = "${document.getString("es")}"
                    if (language == "fr") handmadeCountry = "${document.getString("fr")}"
                    if (language == "pt") handmadeCountry = "${document.getString("pt")}"
                    if (language == "zh") handmadeCountry = "${document.getString("zh")}"
                    if (language == "hi") handmadeCountry = "${document.getString("hi")}"
                    if (language == "fa") handmadeCountry = "${document.getString("fa")}"
                    if (language == "it") handmadeCountry = "${document.getString("it")}"
                    if (language == "vi") handmadeCountry = "${document.getString("vi")}"
                    if (language == "jv") handmadeCountry = "${document.getString("jv")}"
                    if (language == "pa") handmadeCountry = "${document.getString("pa")}"
                    if (language == "bn") handmadeCountry = "${document.getString("bn")}"
                    if (language == "ru") handmadeCountry = "${document.getString("ru")}"
                    if (language == "ja") handmadeCountry = "${document.getString("ja")}"
                    if (language == "tr") handmadeCountry = "${document.getString("tr")}"
                    if (language == "de") handmadeCountry = "${document.getString("de")}"
                    if (language == "ps") handmadeCountry = "${document.getString("ps")}"
                    if (language == "ur") handmadeCountry = "${document.getString("ur")}"
                    if (language == "ms") handmadeCountry = "${document.getString("ms")}"
                    if (language == "th") handmadeCountry = "${document.getString("th")}"
                    if (language == "te") handmadeCountry = "${document.getString("te")}"
                    if (language == "ta") handmadeCountry = "${document.getString("ta")}"
                    if (language == "mr") handmadeCountry = "${document.getString("mr")}"
                    // Here the code "in" reads a field literally named "in", while the click
                    // handler maps the same code to the model's ind property.
                    if (language == "in") handmadeCountry = "${document.getString("in")}"
                    if (language == "uk") handmadeCountry = "${document.getString("uk")}"
                    if (language == "am") handmadeCountry = "${document.getString("am")}"
                    if (language == "sw") handmadeCountry = "${document.getString("sw")}"
                    if (language == "ko") handmadeCountry = "${document.getString("ko")}"
                    if (language == "el") handmadeCountry = "${document.getString("el")}"
                    if (language == "sq") handmadeCountry = "${document.getString("sq")}"
                    if (language == "pl") handmadeCountry = "${document.getString("pl")}"

                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(handmadeCountry)

                }else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view; it replaces the
        // default back action with a navigation to the list fragment, passing the four arguments
        // back as strings.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle().apply {
                this.putString("handmadeType", "${arguments?.getString("handmadeType")}")
                this.putString("countryList", "${arguments?.getString("countryList")}")
                this.putString("classification", "${arguments?.getString("classification")}")
                this.putString("handmade", "${arguments?.getString("handmade")}")
            }
            // Uses the view given to onViewCreated, which is still attached while this callback is
            // registered.
            view.findNavController().navigate(R.id.action_handmadeTypeCountryFragment_to_handmadeListTypeCountryFragment, bundle)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before the binding is inflated; this works because snapshot callbacks come
        // asynchronously, after this method has returned and assigned binding.
        servicesRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeTypeCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshot callbacks, so initRecyclerView is not called on a destroyed view;
        // nulling the field keeps a second destroy from removing it again.
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }

    /**
     * Same path as the title read plus one more "handmade" collection, so it lists the children of
     * the type document.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document("${arguments?.getString("countryList")}").collection("handmade")
            .document("${arguments?.getString("handmade")}").collection("handmade")
            .document("${arguments?.getString("classification")}").collection("handmade")
            .document("${arguments?.getString("handmadeType")}").collection("handmade")
            .addSnapshotListener { value, e ->
            if (e != null) return@addSnapshotListener
            // The snapshot listener stays registered while this fragment's view exists, so updates are
            // only applied while onStart has recorded this fragment in aFragmentView.
            if (aFragmentView == "HandmadeTypeCountryFragment"){
                // Listener errors are dropped above without any message, leaving the current list
                // on screen.
                val items = mutableListOf<Item>()
                value?.documents?.forEach{
                    // A document that cannot be mapped to ListHandmade is skipped by
                    // return@forEach, which ends only that element, not the loop.
                    items.add(ListHandmadeItem(it.id, it.toObject(ListHandmade::class.java) ?: return@forEach, requireActivity()))
                } ?: return@addSnapshotListener
                // An empty collection still reaches onListen and clears the rows.
                onListen(items)
            }
            }
        }

    /**
     * Builds a new layout manager, adapter and Section on each call instead of updating the old
     * adapter, so every snapshot replaces the whole list.
     */
    private fun initRecyclerView(items: List<Item>){
        binding.handmadeTypeCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply{
                handmadeListSection = Section(items)
                add(handmadeListSection!!)
                // The click listener must be set again on each new adapter, since the old one is
                // discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Clicks on anything other than a ListHandmadeItem are ignored.
     */
    val onItemClick = OnItemClickListener{ item, view ->
        if (item is ListHandmadeItem){
            // Same overwrite chain as the title, but the fallback is an empty string and values
            // come from the model's properties; e.g. language "de" takes listHandmade.de, and an
            // unknown code shows an empty toast.
            var handmadeCountry = if (language == "ar") item.listHandmade.ar else ""
            if (language == "en") handmadeCountry = item.listHandmade.en
            if (language == "es") handmadeCountry = item.listHandmade.es
            if (language == "fr") handmadeCountry = item.listHandmade.fr
            if (language == "pt") handmadeCountry = item.listHandmade.pt
            if (language == "zh") handmadeCountry = item.listHandmade.zh
            if (language == "hi") handmadeCountry = item.listHandmade.hi
            if (language == "fa") handmadeCountry = item.listHandmade.fa
            if (language == "de") handmadeCountry = item.listHandmade.de
            if (language == "ps") handmadeCountry = item.listHandmade.ps
            if (language == "tr") handmadeCountry = item.listHandmade.tr
            if (language == "bn") handmadeCountry = item.listHandmade.bn
            if (language == "ru") handmadeCountry = item.listHandmade.ru
            if (language == "ja") handmadeCountry = item.listHandmade.ja
            if (language == "jv") handmadeCountry = item.listHandmade.jv
            if (language == "ms") handmadeCountry = item.listHandmade.ms
            if (language == "pa") handmadeCountry = item.listHandmade.pa
            if (language == "vi") handmadeCountry = item.listHandmade.vi
            if (language == "it") handmadeCountry = item.listHandmade.it
            if (language == "ur") handmadeCountry = item.listHandmade.ur
            if (language == "in") handmadeCountry = item.listHandmade.ind
            if (language == "am") handmadeCountry = item.listHandmade.am
            if (language == "sw") handmadeCountry = item.listHandmade.sw
            if (language == "ko") handmadeCountry = item.listHandmade.ko
            if (language == "uk") handmadeCountry = item.listHandmade.uk
            if (language == "sq") handmadeCountry = item.listHandmade.sq
            if (language == "pl") handmadeCountry = item.listHandmade.pl
            if (language == "el") handmadeCountry = item.listHandmade.el
            if (language == "th") handmadeCountry = item.listHandmade.th
            if (language == "ta") handmadeCountry = item.listHandmade.ta
            if (language == "te") handmadeCountry = item.listHandmade.te
            if (language == "mr") handmadeCountry = item.listHandmade.mr

            Toast.makeText(context, handmadeCountry, Toast.LENGTH_SHORT).show()
            val bundle = Bundle().apply {
                // A fixed marker naming a screen, passed along with the other arguments.
                this.putString("handmadeBac", "HandmadeTypeCityListFragment")
                this.putString("handmadeType", "${arguments?.getString("handmadeType")}")
                this.putString("countryList", "${arguments?.getString("countryList")}")
                this.putString("classification", "${arguments?.getString("classification")}")
                this.putString("handmade", "${arguments?.getString("handmade")}")
                // The only value that differs between rows; the other strings are copied from this
                // fragment's own arguments.
                this.putString("handmadeList", item.uid)
            }
            view.findNavController().navigate(R.id.action_handmadeTypeCountryFragment_to_handmadeTypeCountryListFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport; any
     * other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities come back null and the method falls through to
        // false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null){
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                return true

            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                return true

            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                return true

            }
        }
        return false
    }
}
