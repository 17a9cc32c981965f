/*
 * Shows one seller's products as a clickable list, read live from Firestore under
 * users/<currentSellerId>/product. onCreateView registers a snapshot listener. Each snapshot is
 * mapped to MainItem rows and passed to initRecyclerView, which rebuilds the adapter.
 * onDestroyView removes the listener. A snapshot is applied only while the shared fragment-view
 * marker set in onStart names this fragment and the activity's package name equals a string built
 * from private fields. Tapping a row shows a localized toast and navigates to the commodity screen
 * with the product id and seller id.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.melvilio.elzajeeldz.databinding.FragmentMerchantProductBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem
import com.melvilio.elzajeeldz.setAFragmentView

class MerchantProductFragment : Fragment() {

    /**
     * Created on first access, which is the first merchantProductListener call.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private lateinit var binding: FragmentMerchantProductBinding
    /**
     * Replaced with a new Section on every snapshot by initRecyclerView.
     */
    private var merchantProductSection: Section? = null
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * animalsControl and productNext are both assigned in merchantProductListener, so the snapshot
     * callback reads productNext only after it has been set.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Set in onCreateView and cleared in onDestroyView, so snapshots stop reaching a view that no
     * longer exists.
     */
    private var merchantProductRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Records this fragment as the visible one. The snapshot callback ignores snapshots
        // whenever a different name is stored.
        setAFragmentView("MerchantProductFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The callback reaches binding through initRecyclerView, so binding must be assigned
        // before the first snapshot is delivered.
        merchantProductRegistration = merchantProductListener(::initRecyclerView)

        binding = FragmentMerchantProductBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        merchantProductRegistration?.remove()
        merchantProductRegistration = null
        super.onDestroyView()
    }

    private fun merchantProductListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Concatenates the private fields in a fixed order. Changing any field or the order
        // changes the value that the package-name check compares against.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // If the currentSellerId argument is missing, toString() turns it into the text "null",
        // and the query uses that as the document id.
        return firestoreInstance.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("product").addSnapshotListener { value, error ->
                if (error != null) {
                    // On error nothing is rebuilt, so the previously shown items stay on screen.
                    Log.w("MerchantProductFragment", "Product listener failed", error)
                    return@addSnapshotListener
                }

                // Only react while this fragment is shown and the app's package name is the expected one
                if (getAFragmentView() == "MerchantProductFragment") {
                    val packageNames = requireActivity().packageName
                    if (packageNames == productNext) {

                        val item = mutableListOf<Item>()

                        if (value == null) {
                            return@addSnapshotListener
                        }

                        // Documents that toObject cannot map to Product are skipped. For example,
                        // five documents with one unmappable give four rows.
                        value.documents.forEach { firestore ->
                            val merchantProduct: MainItem? = firestore.toObject(Product::class.java)?.let {
                                MainItem(firestore.id, it, requireActivity())
                            }
                            if (merchantProduct != null) {
                                item.add(merchantProduct)
                            }
                        }
                        // An empty list is passed too, which leaves the screen showing no rows.
                        onListen(item)
                    }
                }
            }
    }

    private fun initRecyclerView(item: List<Item>) {
        binding.merchantProductRecycleView.apply {
            // Each snapshot creates a new layout manager, adapter and Section, so the list is
            // rebuilt rather than updated in place.
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                merchantProductSection = Section(item)
                add(merchantProductSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only MainItem rows react. The toast text is the product field matching getLanguage(). "in"
     * reads the ind field, and any unlisted code shows an empty toast.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainItem) {
            val translation = when (getLanguage()) {
                "ar" -> item.productMain.ar
                "en" -> item.productMain.en
                "es" -> item.productMain.es
                "fr" -> item.productMain.fr
                "pt" -> item.productMain.pt
                "zh" -> item.productMain.zh
                "hi" -> item.productMain.hi
                "fa" -> item.productMain.fa
                "de" -> item.productMain.de
                "ps" -> item.productMain.ps
                "tr" -> item.productMain.tr
                "bn" -> item.productMain.bn
                "ru" -> item.productMain.ru
                "ja" -> item.productMain.ja
                "jv" -> item.productMain.jv
                "ms" -> item.productMain.ms
                "pa" -> item.productMain.pa
                "vi" -> item.productMain.vi
                "it" -> item.productMain.it
                "ur" -> item.productMain.ur
                "in" -> item.productMain.ind
                "am" -> item.productMain.am
                "sw" -> item.productMain.sw
                "ko" -> item.productMain.ko
                "uk" -> item.productMain.uk
                "sq" -> item.productMain.sq
                "pl" -> item.productMain.pl
                "el" -> item.productMain.el
                else -> ""
            }
            Toast.makeText(context, translation,Toast.LENGTH_SHORT).show()

            val bundle = Bundle().apply {
                putString("products", item.uid)
                // Forwards the seller id unchanged, with the same "null" text when the argument is
                // absent.
                putString("currentSellerId", arguments?.getString("currentSellerId").toString())

            }
            view.findNavController().navigate(R.id.action_merchantProductFragment_to_commodityMainFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities and therefore false. A null context makes the cast
     * throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
