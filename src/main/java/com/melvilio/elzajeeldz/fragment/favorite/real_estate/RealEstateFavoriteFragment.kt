/*
 * Shows the real_estate Firestore collection as a clickable list and navigates onward with the
 * tapped document's id. onCreateView starts a snapshot listener whose callback maps each document
 * to a RealEstateItem and passes the list to initRecyclerView, which installs a fresh Groupie
 * adapter; onDestroyView removes that listener. Loading also depends on state outside the
 * fragment: the global aFragmentView, set in onStart, must still name this screen, and the running
 * package name must equal productNext. Tapping an item toasts its name in the global language
 * before navigating.
 */
package com.melvilio.elzajeeldz.fragment.favorite.real_estate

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem

class RealEstateFavoriteFragment : Fragment() {

    /**
     * Inflated in onCreateView after the listener is registered; initRecyclerView reads it
     * whenever a snapshot arrives.
     */
    private lateinit var binding:FragmentRealEstateFavoriteBinding
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced with a new Section on every snapshot, so it always holds the latest full list.
     */
    private lateinit var countrySection : Section
    private lateinit var animalsControl:String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers   = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control     = "ldz"
    /**
     * Assigned only inside countryListener, before the snapshot listener is attached, so the
     * callback reads it after it has been set.
     */
    private lateinit var productNext:String
    /**
     * Kept so onDestroyView can stop the listener.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback checks this shared global, so snapshots arriving while another
        // screen has overwritten it are ignored.
        aFragmentView = "RealEstateFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so it is removed with the view; it is added with enabled
        // set to false.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_realEstateFavoriteFragment_to_homeFavoriteFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated; Firestore delivers snapshot callbacks
        // asynchronously, after this method has returned.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentRealEstateFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Removing the registration stops callbacks that would use requireActivity() and binding
        // after the view is gone; nulling it avoids a second remove.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }
    private fun countryListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Expected package name, assembled from pieces; data is only loaded when it matches the running app
        animalsControl =  animalsJob + animalsUsers + animalsProduct
        if(phoneUsers=="soo"&& nextProducts=="zajee"){
            productNext =  "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Each change to the collection delivers a full snapshot, so the list is rebuilt from
        // every document each time.
        return firestoreInstantiate.collection("real_estate")
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) {
                    // On a listener error the current list is left as it is.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                    if(aFragmentView == "RealEstateFragment"){
                        // When the package name does not match, the callback does nothing and the
                        // list stays empty.
                        if(requireActivity().packageName == productNext){
                                    val items: MutableList<Item> = mutableListOf()
                                    (querySnapshot ?: return@addSnapshotListener).documents.forEach { documentSnapshot ->
                                        (documentSnapshot.id).let {
                                            // Documents that toObject cannot map to RealEstate are
                                            // skipped; the document id becomes the item's id.
                                            documentSnapshot.toObject(RealEstate::class.java)?.let { it1 ->
                                                items.add(
                                                    RealEstateItem(it, it1, requireActivity())
                                                )
                                            }
                                        }
                                    }
                                    // Called even for an empty snapshot, which clears the
                                    // displayed list.
                                    onListen(items)
                        }
                    }
            }
    }
    /**
     * Clicks on anything other than a RealEstateItem are ignored.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is RealEstateItem) {
              // Each line checks a different code, so at most one assignment takes effect; for
              // example, language "in" reads the field ind, and a code not listed leaves the name
              // empty.
              var itemName = ""
                   itemName = if(language== "ar") item.realEstate.ar else itemName
                   itemName = if(language== "en") item.realEstate.en else itemName
                   itemName = if(language== "es") item.realEstate.es else itemName
                   itemName = if(language== "fr") item.realEstate.fr else itemName
                   itemName = if(language== "pt") item.realEstate.pt else itemName
                   itemName = if(language== "zh") item.realEstate.zh else itemName
                   itemName = if(language== "hi") item.realEstate.hi else itemName
                   itemName = if(language== "fa") item.realEstate.fa else itemName
                   itemName = if(language== "de") item.realEstate.de else itemName
                   itemName = if(language== "ps") item.realEstate.ps else itemName
                   itemName = if(language== "tr") item.realEstate.tr else itemName
                   itemName = if(language== "bn") item.realEstate.bn else itemName
                   itemName = if(language== "ru") item.realEstate.ru else itemName
                   itemName = if(language== "ja") item.realEstate.ja else itemName
                   itemName = if(language== "jv") item.realEstate.jv else itemName
                   itemName = if(language== "ms") item.realEstate.ms else itemName
                   itemName = if(language== "pa") item.realEstate.pa else itemName
                   itemName = if(language== "vi") item.realEstate.vi else itemName
                   itemName = if(language== "it") item.realEstate.it else itemName
                   itemName = if(language== "ur") item.realEstate.ur else itemName
                   itemName = if(language== "in") item.realEstate.ind else itemName
                   itemName = if(language== "am") item.realEstate.am else itemName
                   itemName = if(language== "sw") item.realEstate.sw else itemName
                   itemName = if(language== "ko") item.realEstate.ko else itemName
                   itemName = if(language== "uk") item.realEstate.uk else itemName
                   itemName = if(language== "sq") item.realEstate.sq else itemName
                   itemName = if(language== "pl") item.realEstate.pl else itemName
                   itemName = if(language== "el") item.realEstate.el else itemName
                   itemName = if(language== "th") item.realEstate.th else itemName
                   itemName = if(language== "ta") item.realEstate.ta else itemName
                   itemName = if(language== "te") item.realEstate.te else itemName
                   itemName = if(language== "mr") item.realEstate.mr else itemName
         Toast.makeText(context,itemName,Toast.LENGTH_SHORT).show()
            val action = Bundle()
            // The document id travels under the "realEstate" key to the next destination.
            action.putString("realEstate", item.uid)
            view.findNavController().navigate(R.id.action_realEstateFavoriteFragment_to_realEstateFavoriteListFragment, action)
        }
    }
    /**
     * Installs a new layout manager, adapter and section on every call instead of updating the
     * existing adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.realEstateFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
                val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                    countrySection = Section(item)
                    add(countrySection)
                    setOnItemClickListener(onItemClick)
                }
                adapter = groupAdapter
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * null capabilities give false.
     */
    fun isNetworkAvailable(): Boolean {
        val cmg = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nwcapabilities = cmg.getNetworkCapabilities(cmg.activeNetwork)
        return nwcapabilities != null && (nwcapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || nwcapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || nwcapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
