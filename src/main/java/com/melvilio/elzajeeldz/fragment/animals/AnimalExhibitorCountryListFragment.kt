/*
 * Shows a live list of sellers' animal entries for one product type and sets the action bar title
 * to that type's localized name. Navigation arguments give Firestore paths: "products" and
 * "productsType" find the title document under "animals", and "currentSellerId" adds the path of
 * the list under "users". onCreateView starts a snapshot listener, and onDestroyView removes it.
 * Each snapshot rebuilds the RecyclerView adapter, but only while the shared aFragmentView marker
 * names this fragment, which onStart sets. Back presses and item clicks pass the incoming
 * arguments on to the next destination.
 */
package com.melvilio.elzajeeldz.fragment.animals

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
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalExhibitorCountryListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsSellerListItem

/**
 * Holds the view binding, the current list section and the live listener registration for the
 * current view, together with one Firestore instance used for both the one-time title read and the
 * list listener.
 */
class AnimalExhibitorCountryListFragment : Fragment() {

    /**
     * Set in onCreateView, before any snapshot can call initRecyclerView, which reads it.
     */
    private lateinit var binding: FragmentAnimalExhibitorCountryListBinding
    /**
     * Replaced by a new Section on every initRecyclerView call, and only the latest one is kept.
     */
    private var animalsSellerListSection: Section?=null
    /**
     * Non-null only between onCreateView and onDestroyView, so each view has at most one listener.
     */
    private var animalsSellerListRegistration: ListenerRegistration?=null
    private val db = Firebase.firestore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is animals/{products}/animals/{productsType}, and the document holds one name field
        // per language code.
        val countryListRef = db.collection("animals").document(arguments?.getString("products").toString()).collection("animals").document(arguments?.getString("productsType").toString())

        // A one-time read, unlike the list listener, so the title does not follow later edits to
        // this document.
        countryListRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // If the global language matches none of the codes below, the title stays
                    // "Country". If the code matches but its field is missing, toString() on the
                    // null result gives the text "null". For example, "de" sets country from the
                    // document's "de" field.
                    var country = "Country"
                    if (language=="ar"){
                        country = document.getString("ar").toString()
                    }
                    if (language=="en"){
                        country = document.getString("en").toString()
                    }
                    if (language=="es"){
                        country = document.getString("es").toString()
                    }
                    if (language=="fr"){
                        country = document.getString("fr").toString()
                    }
                    if (language=="pt"){
                        country = document.getString("pt").toString()
                    }
                    if (language=="zh"){
                        country = document.getString("zh").toString()
                    }
                    if (language=="hi"){
                        country = document.getString("hi").toString()
                    }
                    if (language=="fa"){
                        country = document.getString("fa").toString()
                    }
                    if (language=="it"){
                        country = document.getString("it").toString()
                    }
                    if (language=="vi"){
                        country = document.getString("vi").toString()
                    }
                    if (language=="jv"){
                        country = document.getString("jv").toString()
                    }
                    if (language=="pa"){
                        country = document.getString("pa").toString()
                    }
                    if (language=="bn"){
                        country = document.getString("bn").toString()
                    }
                    if (language=="ru"){
                        country = document.getString("ru").toString()
                    }
                    if (language=="ja"){
                        country = document.getString("ja").toString()
                    }
                    if (language=="tr"){
                        country = document.getString("tr").toString()
                    }
                    if (language=="de"){
                        country = document.getString("de").toString()
                    }
                    if (language=="ps"){
                        country = document.getString("ps").toString()
                    }
                    if (language=="ur"){
                        country = document.getString("ur").toString()
                    }
                    if (language=="ms"){
                        country = document.getString("ms").toString()
                    }
                    if (language=="th"){
                        country = document.getString("th").toString()
                    }
                    if (language=="te"){
                        country = document.getString("te").toString()
                    }
                    if (language=="ta"){
                        country = document.getString("ta").toString()
                    }
                    if (language=="mr"){
                        country = document.getString("mr").toString()
                    }
                    if (language=="in"){
                        country = document.getString("in").toString()
                    }
                    if (language=="uk"){
                        country = document.getString("uk").toString()
                    }
                    if (language=="am"){
                        country = document.getString("am").toString()
                    }
                    if (language=="sw"){
                        country = document.getString("sw").toString()
                    }
                    if (language=="ko"){
                        country = document.getString("ko").toString()
                    }
                    if (language=="el"){
                        country = document.getString("el").toString()
                    }
                    if (language=="sq"){
                        country = document.getString("sq").toString()
                    }
                    if (language=="pl"){
                        country = document.getString("pl").toString()
                    }


                    (activity as? AppCompatActivity)?.supportActionBar?.title=country
                } else {
                    // With no document the action bar title is left as it was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Tied to viewLifecycleOwner, so the callback is removed with this view and a new view
        // does not add a second one. It goes to the country screen and forwards "countryList",
        // "products" and "productsType", but not "currentSellerId".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val animalsServiceBundle = Bundle()
            animalsServiceBundle.putString("countryList", arguments?.getString("countryList").toString())
            animalsServiceBundle.putString("products", arguments?.getString("products").toString())
            animalsServiceBundle.putString("productsType", arguments?.getString("productsType").toString())
            view.findNavController().navigate(R.id.action_animalExhibitorCountryListFragment_to_animalExhibitorCountryFragment, animalsServiceBundle)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAnimalExhibitorCountryListBinding.inflate(inflater,container,false)
        // The returned ListenerRegistration is kept and removed in onDestroyView. Each snapshot
        // calls initRecyclerView.
        animalsSellerListRegistration = animalsSellerListListener { initRecyclerView(it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so renaming it in one place
        // alone would stop list updates.
        aFragmentView = "AnimalExhibitorCountryListFragment"
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise touch the binding and
        // requireActivity() after the view is gone.
        animalsSellerListRegistration?.remove()
        animalsSellerListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{currentSellerId}/{products}/{productsType}/animals, so the "products"
     * argument names a subcollection here but a document under "animals" in the title lookup.
     */
    private fun animalsSellerListListener(onListen: (List<Item>) -> Unit): ListenerRegistration = db
        .collection("users")
        .document(arguments?.getString("currentSellerId").toString())
        .collection(arguments?.getString("products").toString())
        .document(arguments?.getString("productsType").toString())
        .collection("animals")
        .addSnapshotListener { snapshot, error ->
            if (error != null) {
                // Errors are logged, and the list keeps whatever it last showed.
                Log.w(TAG, "Listen failed.", error)
                return@addSnapshotListener
            }

            // Only refresh the list while this fragment is the one on screen
            if (aFragmentView=="AnimalExhibitorCountryListFragment") {
                // A fresh list is built for each snapshot, so the adapter always shows the whole
                // current collection rather than changes alone.
                val items = mutableListOf<AnimalsSellerListItem>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot turn into AnimalsSellerList give null and are
                    // skipped. The document id goes into each item along with the data.
                    it.toObject(AnimalsSellerList::class.java)?.let { it1 ->
                        items.add(AnimalsSellerListItem(it.id, it1, requireActivity()))
                    }
                }
                // An empty collection still calls onListen with an empty list, which clears the
                // shown rows.
                onListen(items)
            }
        }

    /**
     * Each call makes a new layout manager and adapter. Scroll position and any earlier Section
     * are therefore dropped on every snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.AnimalExhibitorCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                Section(item).also {
                    animalsSellerListSection=it
                    add(it)
                }
                // The same onItemClick property is used for every adapter, so click handling does
                // not depend on which snapshot built the list.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reads the active network's capabilities from the system connectivity service.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Returns true only for Wi-Fi, cellular or Ethernet transports. No active network (null
        // capabilities) or any other transport gives false.
        if (activeNetworkCapabilities != null && (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
            return true
        else return false
    }

    /**
     * Only AnimalsSellerListItem rows are handled, and clicks on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item){
            is AnimalsSellerListItem ->{
                Toast.makeText(context,"list",Toast.LENGTH_SHORT).show()
                val animalsServiceBundle = Bundle()
                // "animalsBac" tells the seller screen which fragment it was opened from. The next
                // four entries forward this fragment's own arguments unchanged, including
                // "currentSellerId".
                animalsServiceBundle.putString("animalsBac", "AnimalExhibitorCountryListFragment")
                animalsServiceBundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                animalsServiceBundle.putString("products", arguments?.getString("products").toString())
                animalsServiceBundle.putString("productsType", arguments?.getString("productsType").toString())
                animalsServiceBundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_animalExhibitorCountryListFragment_to_animalsSellerFragment, animalsServiceBundle)
            }
        }
    }
}
