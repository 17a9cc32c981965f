/*
 * Shows a live list of animal listings kept in Firestore under a seller's product-type path, and
 * sets the action-bar title from a catalogue document's field for the current language.
 * onCreateView starts a snapshot listener whose results go to initRecyclerView, and onDestroyView
 * removes that listener. The listener only applies results while the shared global aFragmentView
 * names this screen, which onStart sets. Item clicks and the back callback both pass on the same
 * string arguments this fragment received (seller id, city/state/country lists, products,
 * productsType).
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorCityListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsSellerListItem

class AnimalExhibitorCityListFragment : Fragment(){
    /**
     * Section holding the items from the latest snapshot; initRecyclerView replaces it on every
     * call.
     */
    private var animalsSellerListSection: Section?= null
    /**
     * Handle of the live query, kept so onDestroyView can stop updates once the view is gone.
     */
    private var animalsSellerListRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    private lateinit var binding : FragmentAnimalExhibitorCityListBinding
    private fun animalsSellerListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path is users/{currentSellerId}/{products}/{productsType}/animals. A missing argument
        // does not fail here: null.toString() gives the text "null", which becomes the path
        // segment.
        return db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection(arguments?.getString("products").toString())
            .document(arguments?.getString("productsType").toString()).collection("animals").addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // Snapshots are dropped unless the shared aFragmentView says this screen is
                // current, so onListen is not called while another screen holds that marker.
                if ( aFragmentView == "AnimalExhibitorCityListFragment") {
                    val items = mutableListOf<Item>()

                    // A null snapshot sends nothing to onListen, so the list on screen stays as it
                    // was.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        val id = it.id
                        // toObject maps the document's fields onto AnimalsSellerList; documents
                        // that come back null are skipped rather than added as empty items.
                        val animalssellerlist = it.toObject(AnimalsSellerList::class.java)

                        if (animalssellerlist != null) {
                            // requireActivity throws if the fragment is not attached when a
                            // snapshot arrives.
                            val view = requireActivity() as Context
                            items.add(AnimalsSellerListItem(id,animalssellerlist , view))
                        }
                    }
                    // The full current result set is passed each time, so every snapshot replaces
                    // the list rather than adding to it.
                    onListen(items)
                }
            }
    }



    /**
     * Only AnimalsSellerListItem clicks react; any other item type falls through the when and is
     * ignored. The bundle repeats this fragment's arguments and adds animalsBac with this screen's
     * name.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is AnimalsSellerListItem -> {
                Toast.makeText(context, "list", Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("animalsBac", "AnimalExhibitorCityListFragment")
                bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("products", arguments?.getString("products").toString())
                bundle.putString("productsType", arguments?.getString("productsType").toString())
                view.findNavController()
                    .navigate(R.id.action_animalExhibitorCityListFragment_to_animalsSellerFragment, bundle)
            }

        }   }
    /**
     * Each call builds a new adapter and Section, so the list is rebuilt from scratch on every
     * snapshot rather than diffed against the previous one.
     */
    private fun initRecyclerView(items: List<Item>){
        binding.AnimalExhibitorCityListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsSellerListSection = Section(items)
                // The Section was assigned on the line above, so the non-null assertion holds
                // here.
                add(animalsSellerListSection!!)
                setOnItemClickListener(onItemClick)
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the shared marker that the snapshot listener checks. Because this runs in onStart,
        // snapshots arriving before this point are skipped unless the marker already held this
        // name.
        aFragmentView= "AnimalExhibitorCityListFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-time read of animals/{products}/animals/{productsType}. Only this document's
        // language fields are used, to build the title.
        db.collection("animals").document(arguments?.getString("products").toString()).collection("animals")
            .document(arguments?.getString("productsType").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // document.data is the whole field map, logged for inspection.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Title comes from the document field named after the current language
                    var countryname= if (language == "ar"){(document.getString("ar")).toString()} else{"Country"}
                    if (language == "en"){
                        countryname= (document.getString("en")).toString()
                    }
                    if (language == "es"){
                        countryname= (document.getString("es")).toString()
                    }
                    if (language == "fr"){
                        countryname= (document.getString("fr")).toString()
                    }
                    if (language == "pt"){
                        countryname= (document.getString("pt")).toString()
                    }
                    if (language == "zh"){
                        countryname= (document.getString("zh")).toString()
                    }
                    if (language == "hi"){
                        countryname= (document.getString("hi")).toString()
                    }
                    if (language == "fa"){
                        countryname= (document.getString("fa")).toString()
                    }
                    if (language == "it"){
                        countryname= (document.getString("it")).toString()
                    }
                    if (language == "vi"){
                        countryname= (document.getString("vi")).toString()
                    }
                    if (language == "jv"){
                        countryname= (document.getString("jv")).toString()
                    }
                    if (language == "pa"){
                        countryname= (document.getString("pa")).toString()
                    }
                    if (language == "bn"){
                        countryname= (document.getString("bn")).toString()
                    }
                    if (language == "ru"){
                        countryname= (document.getString("ru")).toString()
                    }
                    if (language == "ja"){
                        countryname= (document.getString("ja")).toString()
                    }
                    if (language == "tr"){
                        countryname= (document.getString("tr")).toString()
                    }
                    if (language == "de"){
                        countryname= (document.getString("de")).toString()
                    }
                    if (language == "ps"){
                        countryname= (document.getString("ps")).toString()
                    }
                    if (language == "ur"){
                        countryname= (document.getString("ur")).toString()
                    }
                    if (language == "ms"){
                        countryname= (document.getString("ms")).toString()
                    }
                    if (language == "th"){
                        countryname= (document.getString("th")).toString()
                    }
                    if (language == "te"){
                        countryname= (document.getString("te")).toString()
                    }
                    if (language == "ta"){
                        countryname= (document.getString("ta")).toString()
                    }
                    if (language == "mr"){
                        countryname= (document.getString("mr")).toString()
                    }
                    if (language == "in"){
                        countryname= (document.getString("in")).toString()
                    }
                    if (language == "uk"){
                        countryname= (document.getString("uk")).toString()
                    }
                    if (language == "am"){
                        countryname= (document.getString("am")).toString()
                    }
                    if (language == "sw"){
                        countryname= (document.getString("sw")).toString()
                    }
                    if (language == "ko"){
                        countryname= (document.getString("ko")).toString()
                    }
                    if (language == "el"){
                        countryname= (document.getString("el")).toString()
                    }
                    if (language == "sq"){
                        countryname= (document.getString("sq")).toString()
                    }
                    if (language == "pl"){
                        countryname= (document.getString("pl")).toString()
                    }


                    (activity as?  AppCompatActivity)?.supportActionBar?.title = countryname
                } else {
                    // Logged only, so the title is left unchanged when this branch runs.
                    Log.d(ContentValues.TAG, "No such document")

                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is tied to the view lifecycle, so it is dropped when the view is destroyed.
        // It is added with enabled set to false, and while disabled the dispatcher passes back
        // presses on to other callbacks or the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val bundle = Bundle()
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

            // Goes to the city screen with the same arguments that came in, without the animalsBac
            // marker used for forward navigation.
            view.findNavController().navigate(R.id.action_animalExhibitorCityListFragmentt_to_animalExhibitorCityFragment, bundle) }


    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered before binding is inflated. Its callback reaches
        // initRecyclerView, which reads binding, so binding must be assigned before the first
        // snapshot is delivered.
        animalsSellerListRegistration = animalsSellerListListener(::initRecyclerView)
        binding = FragmentAnimalExhibitorCityListBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onDestroyView() {
        // Detaches the Firestore listener so no further snapshots call initRecyclerView after the
        // view is gone. Clearing the field makes a repeated call a no-op.
        animalsSellerListRegistration?.remove()
        animalsSellerListRegistration = null
        super.onDestroyView()
    }
    /**
     * True only when the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or no capabilities.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is to a non-null ConnectivityManager, so a null context makes this line throw
        // instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
