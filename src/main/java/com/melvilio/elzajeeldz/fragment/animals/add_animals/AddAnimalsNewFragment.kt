/*
 * Shows every document of the top-level Firestore "animals" collection as a tappable list. A tap
 * toasts the item's name in the current language and forwards its names in each language, plus its
 * document id, to the next destination. onCreateView registers a snapshot listener and passes
 * initRecyclerView as its callback, so the adapter is rebuilt on each delivery. onDestroyView
 * removes that registration. The listener is gated by the global aFragmentView, which onStart
 * sets, so deliveries that arrive while another screen holds that marker are dropped.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsNewBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem
import androidx.recyclerview.widget.LinearLayoutManager

class AddAnimalsNewFragment : Fragment() {
    private lateinit var binding: FragmentAddAnimalsNewBinding
    /**
     * Lazy, so the Firestore instance is first fetched when addAnimalsListener builds the query in
     * onCreateView.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Holds the Section from the most recent snapshot; initRecyclerView replaces it on each
     * delivery.
     */
    private var addAnimalsNewSection: Section? = null
    /**
     * Null before onCreateView and again after onDestroyView, which removes the registration and
     * clears this field so each view owns at most one listener.
     */
    private var animalsListener: ListenerRegistration? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //ActionBar
        (activity as AppCompatActivity?)!!.supportActionBar?.let {
            // When context is null, toString on the null result sets the title to the text "null"
            // rather than leaving it empty.
            it.title = context?.getString(R.string.animals).toString()
        }

        //Settings Button
        binding.fcbAnimalsSettingsPub.setOnClickListener {
            view.findNavController().navigate(R.id.action_addAnimalsNewFragment_to_settingsPubAnimalsFragment2)
        }
        //Handle back button pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_addAnimalsNewFragment_to_addNewFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get Real Time Updates
        // InitRecyclerView
        animalsListener = addAnimalsListener (::initRecyclerView)

        binding = FragmentAddAnimalsNewBinding.inflate(inflater, container, false)
        return binding.root
    }
    // get Real Time Updates
    private fun addAnimalsListener (onListen : (List<Item>)-> Unit) : ListenerRegistration {
        // The returned registration is stored by the caller and removed when the view is destroyed.
        return firestoreInstantiate.collection("animals")
            .addSnapshotListener { snapshot, e ->
                if(aFragmentView == "AddAnimalsNewFragment"){
                    val items = mutableListOf<Item>()
                    // On an error, or when the snapshot is null, onListen is not called, so the
                    // currently shown list is kept unchanged.
                    if (e != null) {
                        return@addSnapshotListener
                    } else {
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // A document whose toObject result is null is skipped. For example, three
                        // documents with one unmappable produce a two-item list. Each MainItem
                        // keeps the document id as its uid.
                        snapshot.documents.forEach {
                            val uid = it.id
                            it.toObject(Product::class.java)
                                ?.let { it1 -> MainItem(uid , it1 , requireActivity() ) }?.let { items.add(it) }
                        }
                    }
                    onListen(items)
                }
            }
    }
    // InitRecyclerView
    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a fresh adapter and Section, so every snapshot replaces the whole
        // list rather than updating it item by item.
        val recyclerView = binding.addAnimalsRecycleView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = GroupAdapter<GroupieViewHolder>()
        addAnimalsNewSection = Section(item)
        adapter.add(addAnimalsNewSection!!)

        //On Item Click
        adapter.setOnItemClickListener(onItemClick)

        recyclerView.adapter = adapter
    }
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainItem){
            var defString = ""
            defString = if (language == "ar") item.productMain.ar else {""}
            defString = if (language == "en") item.productMain.en else {defString}
            defString = if (language == "es") item.productMain.es else {defString}
            defString = if (language == "fr") item.productMain.fr else {defString}
            defString = if (language == "pt") item.productMain.pt else {defString}
            defString = if (language == "zh") item.productMain.zh else {defString}
            defString = if (language == "hi") item.productMain.hi else {defString}
            defString = if (language == "fa") item.productMain.fa else {defString}
            defString = if (language == "de") item.productMain.de else {defString}
            defString = if (language == "ps") item.productMain.ps else {defString}
            defString = if (language == "tr") item.productMain.tr else {defString}
            defString = if (language == "bn") item.productMain.bn else {defString}
            defString = if (language == "ru") item.productMain.ru else {defString}
            defString = if (language == "ja") item.productMain.ja else {defString}
            defString = if (language == "jv") item.productMain.jv else {defString}
            defString = if (language == "ms") item.productMain.ms else {defString}
            defString = if (language == "pa") item.productMain.pa else {defString}
            defString = if (language == "vi") item.productMain.vi else {defString}
            defString = if (language == "it") item.productMain.it else {defString}
            defString = if (language == "ur") item.productMain.ur else {defString}
            // The code "in" reads the field named ind.
            defString = if (language == "in") item.productMain.ind else {defString}
            defString = if (language == "uk") item.productMain.uk else {defString}
            defString = if (language == "sq") item.productMain.sq else {defString}
            defString = if (language == "el") item.productMain.el else {defString}
            defString = if (language == "pl") item.productMain.pl else {defString}
            defString = if (language == "ko") item.productMain.ko else {defString}
            defString = if (language == "sw") item.productMain.sw else {defString}
            defString = if (language == "am") item.productMain.am else {defString}
            defString = if (language == "th") item.productMain.th else {defString}
            defString = if (language == "ta") item.productMain.ta else {defString}
            defString = if (language == "te") item.productMain.te else {defString}
            defString = if (language == "mr") item.productMain.mr else {defString}

            // For a language none of the lines match, the toast shows empty text before navigation
            // continues.
            Toast.makeText(context ,defString, Toast.LENGTH_SHORT).show()
            // go to AddAnimalsOneFragment with arg
            val bundle = Bundle()
            // Keys are the language code plus "Products". The receiving destination must read the
            // same keys.
            bundle.putString("arProducts", (item as MainItem).productMain.ar)
            bundle.putString("enProducts", (item as MainItem).productMain.en)
            bundle.putString("frProducts", (item as MainItem).productMain.fr)
            bundle.putString("esProducts", (item as MainItem).productMain.es)
            bundle.putString("faProducts", (item as MainItem).productMain.fa)
            bundle.putString("deProducts", (item as MainItem).productMain.de)
            bundle.putString("zhProducts", (item as MainItem).productMain.zh)
            bundle.putString("paProducts", (item as MainItem).productMain.pa)
            bundle.putString("psProducts", (item as MainItem).productMain.ps)
            bundle.putString("ptProducts", (item as MainItem).productMain.pt)
            bundle.putString("bnProducts", (item as MainItem).productMain.bn)
            bundle.putString("urProducts", (item as MainItem).productMain.ur)
            bundle.putString("itProducts", (item as MainItem).productMain.it)
            bundle.putString("viProducts", (item as MainItem).productMain.vi)
            bundle.putString("ruProducts", (item as MainItem).productMain.ru)
            bundle.putString("msProducts", (item as MainItem).productMain.ms)
            bundle.putString("jvProducts", (item as MainItem).productMain.jv)
            bundle.putString("jaProducts", (item as MainItem).productMain.ja)
            bundle.putString("trProducts", (item as MainItem).productMain.tr)
            bundle.putString("hiProducts", (item as MainItem).productMain.hi)
            // The key uses the "in" prefix but carries the ind field.
            bundle.putString("inProducts", (item as MainItem).productMain.ind)
            bundle.putString("sqProducts", (item as MainItem).productMain.sq)
            bundle.putString("elProducts", (item as MainItem).productMain.el)
            bundle.putString("plProducts", (item as MainItem).productMain.pl)
            bundle.putString("ukProducts", (item as MainItem).productMain.uk)
            bundle.putString("koProducts", (item as MainItem).productMain.ko)
            bundle.putString("swProducts", (item as MainItem).productMain.sw)
            bundle.putString("amProducts", (item as MainItem).productMain.am)
            bundle.putString("thProducts", (item as MainItem).productMain.th)
            bundle.putString("taProducts", (item as MainItem).productMain.ta)
            bundle.putString("teProducts", (item as MainItem).productMain.te)
            bundle.putString("mrProducts", (item as MainItem).productMain.mr)
            // The document id travels under "products". AddAnimalsThreeFragment in this document
            // reads a key of this name as the first document id of its Firestore path.
            bundle.putString("products", (item as MainItem).uid)

            view.findNavController().navigate(R.id.action_addAnimalsNewFragment_to_addAnimalsOneFragment,bundle)
        }
    }
    override fun onStart() {
        super.onStart()
        // Test ads are switched on immediately before an ad is requested, on every start of this
        // fragment.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(this.context)
        // Marks this screen as current for the snapshot listener's gate. The marker is set on
        // every start, including a return from another screen that changed it.
        aFragmentView = "AddAnimalsNewFragment"
    }
    override fun onDestroyView() {
        animalsListener?.remove()
        animalsListener = null
        super.onDestroyView()
    }
    //Check Internet Connectivity
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = connectivityManager.activeNetwork ?: return false
        val connectivity = connectivityManager.getNetworkCapabilities(active) ?: return false
        return when {
            connectivity.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            connectivity.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            connectivity.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
