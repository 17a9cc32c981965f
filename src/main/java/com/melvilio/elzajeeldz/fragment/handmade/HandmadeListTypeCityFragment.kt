/*
 * Shows a live list of handmade entries for one city-level classification and sends the user on to
 * the next screen. The navigation arguments countryList, stateList, cityList, handmade and
 * classification name a Firestore document path under maps. onViewCreated reads that document once
 * to set the action bar title in the current language. onCreateView attaches a snapshot listener
 * on the document's handmade subcollection, and each result rebuilds the RecyclerView through
 * initRecyclerView. The shared global aFragmentView, set in onStart, decides whether snapshots are
 * delivered, and the listener lives from onCreateView until onDestroyView.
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
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeListTypeCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem

class HandmadeListTypeCityFragment : Fragment() {

    /**
     * Both db and firestoreInstantiate resolve to the default Firestore instance; db serves the
     * one-time title read and firestoreInstantiate serves the snapshot listener.
     */
    private val db = Firebase.firestore
    private lateinit var binding: FragmentHandmadeListTypeCityBinding
    /**
     * Created on first use, which is the first servicesTypeListener call in onCreateView.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Marks this fragment as current in the shared aFragmentView so servicesTypeListener accepts
     * snapshots; once the value holds any other text, snapshots stop reaching initRecyclerView.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "HandmadeListTypeCityFragment"
    }
    /**
     * Starts the one-time title read and registers the back handler; neither depends on the list
     * listener, which onCreateView attached earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing argument becomes the text "null" through toString, so the path still builds
        // and points at a document with that ID. This five-level path is repeated in
        // servicesTypeListener and must stay the same as it.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
        // The request is asynchronous: the title changes only after Firestore answers, and a
        // failure is only logged.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Fallback title kept when language matches none of the codes below; for
                    // example, a language of "xx" leaves the bar showing Country.
                    var getNameOfCountryOnLeftTopCorner = "Country"

                    // Each check reads the document field named exactly like the language code,
                    // and at most one check matches, so their order does not matter. If that field
                    // is absent, getString gives null and toString turns it into the text "null".
                    if (language.equals("ar")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ar").toString()
                    }
                    if (language.equals("en")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("en").toString()
                    }

                    if (language.equals("es")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("es").toString()
                    }

                    if (language.equals("fr")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("fr").toString()
                    }

                    if (language.equals("pt")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("pt").toString()
                    }

                    if (language.equals("zh")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("zh").toString()
                    }

                    if (language.equals("hi")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("hi").toString()
                    }

                    if (language.equals("fa")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("fa").toString()
                    }

                    if (language.equals("it")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("it").toString()
                    }

                    if (language.equals("vi")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("vi").toString()
                    }

                    if (language.equals("jv")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("jv").toString()
                    }

                    if (language.equals("pa")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("pa").toString()
                    }

                    if (language.equals("bn")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("bn").toString()
                    }

                    if (language.equals("ru")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ru").toString()
                    }

                    if (language.equals("ja")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ja").toString()
                    }

                    if (language.equals("tr")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("tr").toString()
                    }

                    if (language.equals("de")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("de").toString()
                    }

                    if (language.equals("ps")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ps").toString()
                    }

                    if (language.equals("ur")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ur").toString()
                    }

                    if (language.equals("ms")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ms").toString()
                    }

                    if (language.equals("th")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("th").toString()
                    }

                    if (language.equals("te")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("te").toString()
                    }

                    if (language.equals("ta")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ta").toString()
                    }

                    if (language.equals("mr")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("mr").toString()
                    }

                    // Here the field key is "in", while onItemClick reads the ListHandmade
                    // property ind for the same code.
                    if (language.equals("in")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("in").toString()
                    }

                    if (language.equals("uk")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("uk").toString()
                    }

                    if (language.equals("am")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("am").toString()
                    }

                    if (language.equals("sw")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("sw").toString()
                    }

                    if (language.equals("ko")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("ko").toString()
                    }

                    if (language.equals("el")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("el").toString()
                    }

                    if (language.equals("sq")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("sq").toString()
                    }

                    if (language.equals("pl")) {
                        getNameOfCountryOnLeftTopCorner = document.getString("pl").toString()
                    }

                    // region title bar
                    (activity as? AppCompatActivity)?.supportActionBar?.title = getNameOfCountryOnLeftTopCorner

                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // region BackPress
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false){

            // Rebuilds the arguments for handmadeCityFragment by copying the five path keys
            // unchanged. The false passed to addCallback registers this callback disabled, so it
            // runs on back press only once its isEnabled is set to true. It is tied to
            // viewLifecycleOwner and is removed with the view.
            val bundle = Bundle()
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())


            view.findNavController().navigate(
                R.id.action_handmadeListTypeCityFragment_to_handmadeCityFragment,
                bundle
            )}
        // endregion
    }
    /**
     * Attaches the list listener before inflating the binding. This order works because Firestore
     * delivers snapshot events asynchronously on the main thread, after this method has assigned
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops any listener left from an earlier view of this fragment instance, so two listeners
        // never feed the same RecyclerView.
        handmadeListRegistration?.remove()
        handmadeListRegistration = servicesTypeListener(this::initRecyclerView)
        binding = FragmentHandmadeListTypeCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var handmadeListRegistration: ListenerRegistration? = null

    /**
     * Removing the listener before the view is torn down keeps snapshot callbacks from touching a
     * binding whose views are gone.
     */
    override fun onDestroyView() {
        handmadeListRegistration?.remove()
        handmadeListRegistration = null
        super.onDestroyView()
    }

    /**
     * Assigned only in initRecyclerView; reading it before the first accepted snapshot throws,
     * because it is lateinit.
     */
    private lateinit var handmadeListSection: Section

    /**
     * Listens on the handmade subcollection under the classification document. Each accepted
     * snapshot goes to onListen as a complete list. Errors are dropped and the previous list stays
     * on screen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString())
            .collection("handmade").document(arguments?.getString("classification").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                // only deliver updates while this fragment is the current one
                if (aFragmentView == "HandmadeListTypeCityFragment"){
                    // Built fresh for each snapshot, so onListen always receives the whole
                    // collection, not just the changes.
                    val item = mutableListOf<Item>()
                    // A null snapshot delivers nothing and leaves the current list in place.
                    snapshot ?: return@addSnapshotListener
                    snapshot.documents.forEach { document ->
                        val documentID = document.id
                        // Documents that toObject cannot map to ListHandmade are skipped, and each
                        // kept row carries its document ID. requireActivity needs the fragment to
                        // be attached when the snapshot arrives.
                        document.toObject(ListHandmade::class.java)?.let {
                            item.add(ListHandmadeItem(documentID, it, requireActivity()))
                        }
                    }
                    onListen(item)
                }
            }
    }

    /**
     * Replaces the layout manager, the adapter and the section on every call instead of updating
     * the existing ones, so each snapshot rebuilds the list from scratch. handmadeListSection
     * always refers to the latest Section.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.handmadeListTypeCityRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles a row tap by showing the entry's name in the current language as a toast and then
     * opening handmadeTypeCityFragment. Taps on items that are not ListHandmadeItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListHandmadeItem) {

            // Starts from the Arabic name for "ar" and from an empty string for any other code.
            // The checks below overwrite it for their own code, so an unknown code such as "xx"
            // shows an empty toast.
            var countryList = if (language == "ar") item.listHandmade.ar else ""
            if (language == "en"){
                countryList = item.listHandmade.en
            }
            if (language == "es"){
                countryList = item.listHandmade.es
            }
            if (language == "fr"){
                countryList = item.listHandmade.fr
            }

            if (language == "pt"){
                countryList = item.listHandmade.pt
            }
            if (language == "zh"){
                countryList = item.listHandmade.zh
            }
            if (language == "hi"){
                countryList = item.listHandmade.hi
            }
            if (language == "fa"){
                countryList = item.listHandmade.fa
            }

            if (language == "de"){
                countryList = item.listHandmade.de
            }
            if (language == "ps"){
                countryList = item.listHandmade.ps
            }
            if (language == "tr"){
                countryList = item.listHandmade.tr
            }
            if (language == "bn"){
                countryList = item.listHandmade.bn
            }

            if (language == "ru"){
                countryList = item.listHandmade.ru
            }
            if (language == "ja"){
                countryList = item.listHandmade.ja
            }
            if (language == "jv"){
                countryList = item.listHandmade.jv
            }
            if (language == "ms"){
                countryList = item.listHandmade.ms
            }

            if (language == "pa"){
                countryList = item.listHandmade.pa
            }
            if (language == "vi"){
                countryList = item.listHandmade.vi
            }
            if (language == "it"){
                countryList = item.listHandmade.it
            }
            if (language == "ur"){
                countryList = item.listHandmade.ur
            }

            // The code "in" maps to the property ind, not to a property named in.
            if (language == "in"){
                countryList = item.listHandmade.ind
            }
            if (language == "am"){
                countryList = item.listHandmade.am
            }
            if (language == "sw"){
                countryList = item.listHandmade.sw
            }
            if (language == "ko"){
                countryList = item.listHandmade.ko
            }

            if (language == "uk"){
                countryList = item.listHandmade.uk
            }
            if (language == "sq"){
                countryList = item.listHandmade.sq
            }
            if (language == "pl"){
                countryList = item.listHandmade.pl
            }
            if (language == "el"){
                countryList = item.listHandmade.el
            }

            if (language == "th"){
                countryList = item.listHandmade.th
            }
            if (language == "ta"){
                countryList = item.listHandmade.ta
            }
            if (language == "te"){
                countryList = item.listHandmade.te
            }
            if (language == "mr"){
                countryList = item.listHandmade.mr
            }



            Toast.makeText(context, countryList, Toast.LENGTH_SHORT).show()




            // region function to change item
            val bundle = Bundle()


            // The five path keys are passed on unchanged so the next screen gets the same
            // Firestore location, and handmadeType adds the clicked row.
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())

            bundle.putString("classification", arguments?.getString("classification").toString())
            bundle.putString("handmade", arguments?.getString("handmade").toString())



            // Taken from the clicked item's uid.
            bundle.putString("handmadeType", item.uid)

             view.findNavController()
                 .navigate(R.id.action_handmadeListTypeCityFragment_to_handmadeTypeCityFragment, bundle)

        }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport. It returns
     * false when there is no active network or when its capabilities are unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs an attached context: with a null context, the cast to the non-null
        // ConnectivityManager type throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only these three transports count, so a network that offers only some other transport,
        // such as Bluetooth, reports false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
