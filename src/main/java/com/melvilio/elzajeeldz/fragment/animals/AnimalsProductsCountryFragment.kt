/*
 * Shows the animal product types for one country, product and product type, all taken from the
 * fragment's arguments. onCreateView registers a Firestore snapshot listener on a nested
 * collection; each snapshot becomes a list of AnimalsProductsLocalItem rows that initRecyclerView
 * shows. onViewCreated reads the country document once to set the action bar title in the current
 * language, and it registers a back handler. A tap shows the localized name in a toast and
 * navigates onward with the tapped item's uid and the three incoming arguments. The global
 * aFragmentView is set in onStart and gates the listener, and onDestroyView removes the
 * registration.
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsProductsLocal
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsLocalItem

class AnimalsProductsCountryFragment : Fragment() {

    /**
     * Used only for the one-time title read in onViewCreated; the live list uses
     * firestoreInstantiate instead, and both resolve to the default Firestore instance.
     */
    val db = Firebase.firestore
    private lateinit var binding: FragmentAnimalsProductsCountryBinding
    /**
     * Assigned only inside initRecyclerView, so it is replaced with a new Section each time a
     * snapshot arrives.
     */
    private lateinit var animalsProductsCountrySection: Section
    /**
     * Holds the snapshot listener from onCreateView until onDestroyView; it is null when no
     * listener is active.
     */
    private var animalsProductsCountryRegistration: ListenerRegistration? = null

    /**
     * Built lazily once, so every adapter that initRecyclerView rebuilds gets the same listener
     * object.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is AnimalsProductsLocalItem -> {

                    // Stays empty when language matches none of the codes below, so the toast then
                    // shows blank text.
                    var productsCategory = ""

                    if (language == "ar") productsCategory = item.animalsProductsLocal.ar
                    if (language == "en") productsCategory = item.animalsProductsLocal.en
                    if (language == "es") productsCategory = item.animalsProductsLocal.es
                    if (language == "fr") productsCategory = item.animalsProductsLocal.fr
                    if (language == "pt") productsCategory = item.animalsProductsLocal.pt
                    if (language == "zh") productsCategory = item.animalsProductsLocal.zh
                    if (language == "hi") productsCategory = item.animalsProductsLocal.hi
                    if (language == "fa") productsCategory = item.animalsProductsLocal.fa
                    if (language == "de") productsCategory = item.animalsProductsLocal.de
                    if (language == "ps") productsCategory = item.animalsProductsLocal.ps
                    if (language == "tr") productsCategory = item.animalsProductsLocal.tr
                    if (language == "bn") productsCategory = item.animalsProductsLocal.bn
                    if (language == "ru") productsCategory = item.animalsProductsLocal.ru
                    if (language == "ja") productsCategory = item.animalsProductsLocal.ja
                    if (language == "jv") productsCategory = item.animalsProductsLocal.jv
                    if (language == "ms") productsCategory = item.animalsProductsLocal.ms
                    if (language == "pa") productsCategory = item.animalsProductsLocal.pa
                    if (language == "vi") productsCategory = item.animalsProductsLocal.vi
                    if (language == "it") productsCategory = item.animalsProductsLocal.it
                    if (language == "ur") productsCategory = item.animalsProductsLocal.ur
                    // The code "in" reads the field named ind, not in, unlike the title lookup,
                    // which reads the document field "in".
                    if (language == "in") productsCategory = item.animalsProductsLocal.ind
                    if (language == "am") productsCategory = item.animalsProductsLocal.am
                    if (language == "sw") productsCategory = item.animalsProductsLocal.sw
                    if (language == "ko") productsCategory = item.animalsProductsLocal.ko
                    if (language == "uk") productsCategory = item.animalsProductsLocal.uk
                    if (language == "sq") productsCategory = item.animalsProductsLocal.sq
                    if (language == "pl") productsCategory = item.animalsProductsLocal.pl
                    if (language == "el") productsCategory = item.animalsProductsLocal.el
                    if (language == "th") productsCategory = item.animalsProductsLocal.th
                    if (language == "ta") productsCategory = item.animalsProductsLocal.ta
                    if (language == "te") productsCategory = item.animalsProductsLocal.te
                    if (language == "mr") productsCategory = item.animalsProductsLocal.mr

                    Toast.makeText(context, productsCategory, Toast.LENGTH_LONG).show()

                    val bundle = Bundle()

                    // Carries the tapped item's uid forward as the next screen's category key.
                    bundle.putString("productsCategory", item.uid)
                    // Calling toString on a missing argument yields the text "null", so an absent
                    // value is forwarded as that literal string.
                    bundle.putString("products", arguments?.getString("products").toString())
                    bundle.putString("productsType", arguments?.getString("productsType").toString())
                    bundle.putString("countryList", arguments?.getString("countryList").toString())

                    view.findNavController().navigate(
                        R.id.action_animalsProductsCountryFragment_to_animalsProductsCountryCategoryFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Lazily fetched Firestore instance used only by the snapshot listener path.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * The title read and the back handler are set up here, after the view exists, because the
     * handler needs the view to find the NavController.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* calling actionBar and putting page title*/

        db.collection("maps").document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // The success listener gets the document's fields once; later changes to the
                    // country document do not update the title.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // The value "Country" is kept only when language matches no code below; if the
                    // matching field is absent, getString returns null and the title becomes the
                    // text "null".
                    var listTitle = "Country"

                    if (language == "ar") listTitle = document.getString("ar").toString()
                    if (language == "en") listTitle = document.getString("en").toString()
                    if (language == "es") listTitle = document.getString("es").toString()
                    if (language == "fr") listTitle = document.getString("fr").toString()
                    if (language == "pt") listTitle = document.getString("pt").toString()
                    if (language == "zh") listTitle = document.getString("zh").toString()
                    if (language == "hi") listTitle = document.getString("hi").toString()
                    if (language == "fa") listTitle = document.getString("fa").toString()
                    if (language == "it") listTitle = document.getString("it").toString()
                    if (language == "vi") listTitle = document.getString("vi").toString()
                    if (language == "jv") listTitle = document.getString("jv").toString()
                    if (language == "pa") listTitle = document.getString("pa").toString()
                    if (language == "bn") listTitle = document.getString("bn").toString()
                    if (language == "ru") listTitle = document.getString("ru").toString()
                    if (language == "ja") listTitle = document.getString("ja").toString()
                    if (language == "tr") listTitle = document.getString("tr").toString()
                    if (language == "de") listTitle = document.getString("de").toString()
                    if (language == "ps") listTitle = document.getString("ps").toString()
                    if (language == "ur") listTitle = document.getString("ur").toString()
                    if (language == "ms") listTitle = document.getString("ms").toString()
                    if (language == "th") listTitle = document.getString("th").toString()
                    if (language == "te") listTitle = document.getString("te").toString()
                    if (language == "ta") listTitle = document.getString("ta").toString()
                    if (language == "mr") listTitle = document.getString("mr").toString()
                    if (language == "in") listTitle = document.getString("in").toString()
                    if (language == "uk") listTitle = document.getString("uk").toString()
                    if (language == "am") listTitle = document.getString("am").toString()
                    if (language == "sw") listTitle = document.getString("sw").toString()
                    if (language == "ko") listTitle = document.getString("ko").toString()
                    if (language == "el") listTitle = document.getString("el").toString()
                    if (language == "sq") listTitle = document.getString("sq").toString()
                    if (language == "pl") listTitle = document.getString("pl").toString()

                    // The title is only set while the fragment is attached to an AppCompatActivity.
                    val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // If the activity is not an AppCompatActivity or has no support action bar,
                    // nothing happens.
                    supportActionBar?.title = listTitle


                } else {
                    // Taken only when the success callback receives a null snapshot.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //Handle the back button event
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // The back target gets products and productsType but not countryList.
            val bundle = Bundle()

            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())

            // This callback is tied to viewLifecycleOwner, so it is removed with the view and does
            // not pile up across view recreations.
            view.findNavController()
                .navigate(R.id.action_animalsProductsCountryFragment_to_countryAnimalsFragment,
                    bundle)
        }
    }

    /**
     * The listener is registered before binding is inflated; its callbacks arrive after this
     * method returns, so initRecyclerView finds binding set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        /* always start listener */

        animalsProductsCountryRegistration = animalsProductsCountrySectionListener { initRecyclerView(it) }

        // The binding is inflated with attachToParent set to false because the fragment machinery
        // attaches the returned root itself.
        binding = FragmentAnimalsProductsCountryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /* Live Data from firebase */

    private fun animalsProductsCountrySectionListener(
        onListen: (List<Item>) -> Unit,
    ): ListenerRegistration {
        // For arguments countryList=a, products=b and productsType=c, the listener watches
        // maps/a/animals/b/products/c/productsType; missing arguments become the path segment
        // "null".
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString())
            .collection("animals")
            .document(arguments?.getString("products").toString())
            .collection("products")
            .document(arguments?.getString("productsType").toString())
            .collection("productsType")
            .addSnapshotListener { snapshots, e ->
                if (e != null) return@addSnapshotListener

                // Snapshots are ignored whenever the global screen marker names another fragment,
                // so late updates do not rebuild this list.
                if (aFragmentView == "AnimalsProductsCountryFragment") {
                    // Documents for which toObject returns null are skipped, so the list can be
                    // shorter than the snapshot.
                    val items = mutableListOf<Item>()
                    (snapshots ?: return@addSnapshotListener).documents.forEach { document ->
                        document.toObject(AnimalsProductsLocal::class.java)?.let { world ->
                            items.add(AnimalsProductsLocalItem(document.id, world, requireActivity()))
                        }
                    }
                    // The full list is passed on each time, and an empty collection yields an
                    // empty section.
                    onListen(items)
                }
            }
    }

    /* initializing the recyclerView with the fetched data. */

    fun initRecyclerView(items: List<Item>) {
        // Each call replaces the layout manager, adapter and section instead of updating the
        // existing section in place.
        binding.animalsProductsCountryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsProductsCountrySection = Section(items)
                add(animalsProductsCountrySection)
                // The click listener must be set on every new adapter; otherwise rows from later
                // snapshots would not respond to taps.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs every time the fragment starts, so returning to this screen re-enables the
        // listener's gate.
        aFragmentView = "AnimalsProductsCountryFragment"
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks after the view is gone; setting the
        // field to null makes a repeated call do nothing.
        animalsProductsCountryRegistration?.remove()
        animalsProductsCountryRegistration = null
        super.onDestroyView()
    }

    /* checking for network connection */

    fun isNetworkAvailable(): Boolean {
        // The method returns true only when the active network reports Wi-Fi, cellular or Ethernet
        // transport.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or with no capabilities for it, the method returns false before
        // any transport check.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // The checks run in order and stop at the first transport found; a network with none of
        // these three transports counts as unavailable.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
