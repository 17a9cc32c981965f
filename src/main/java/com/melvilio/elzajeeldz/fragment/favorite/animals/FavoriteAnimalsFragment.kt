/*
 * Shows the documents of the Firestore "animals" collection as a tappable list and moves to a
 * detail list when one is tapped. onCreateView registers a snapshot listener, and each update is
 * mapped to MainItem rows and handed to initRecyclerView, which rebuilds the adapter. Updates are
 * used only while the shared view marker, set in onStart, names this fragment. onDestroyView
 * removes the listener so that no callback reaches a destroyed view. A tap shows the product's
 * name in the device language and navigates with the item's uid.
 */
package com.melvilio.elzajeeldz.fragment.favorite.animals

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteAnimalsBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem
import com.melvilio.elzajeeldz.setAFragmentView

class FavoriteAnimalsFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteAnimalsBinding
    /**
     * Refers to the section of the newest adapter and is replaced on every update.
     */
    private var animalsHomeSection: Section? = null
    /**
     * Holds the live Firestore listener. It is non-null from onCreateView until onDestroyView.
     */
    private var productRegistration: ListenerRegistration? = null
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Rows that are not MainItem are ignored.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is MainItem) {
            // Chooses the name field that matches the current language code. For example, "fr"
            // gives productMain.fr and "in" gives productMain.ind. Any code not listed gives an
            // empty string, so the toast is blank.
            val personName = when {
                getLanguage() == "ar" -> item.productMain.ar
                getLanguage() == "en" -> item.productMain.en
                getLanguage() == "es" -> item.productMain.es
                getLanguage() == "fr" -> item.productMain.fr
                getLanguage() == "pt" -> item.productMain.pt
                getLanguage() == "zh" -> item.productMain.zh
                getLanguage() == "hi" -> item.productMain.hi
                getLanguage() == "fa" -> item.productMain.fa
                getLanguage() == "de" -> item.productMain.de
                getLanguage() == "ps" -> item.productMain.ps
                getLanguage() == "tr" -> item.productMain.tr
                getLanguage() == "bn" -> item.productMain.bn
                getLanguage() == "ru" -> item.productMain.ru
                getLanguage() == "ja" -> item.productMain.ja
                getLanguage() == "jv" -> item.productMain.jv
                getLanguage() == "ms" -> item.productMain.ms
                getLanguage() == "pa" -> item.productMain.pa
                getLanguage() == "vi" -> item.productMain.vi
                getLanguage() == "it" -> item.productMain.it
                getLanguage() == "ur" -> item.productMain.ur
                getLanguage() == "in" -> item.productMain.ind
                getLanguage() == "uk" -> item.productMain.uk
                getLanguage() == "sq" -> item.productMain.sq
                getLanguage() == "el" -> item.productMain.el
                getLanguage() == "pl" -> item.productMain.pl
                getLanguage() == "am" -> item.productMain.am
                getLanguage() == "sw" -> item.productMain.sw
                getLanguage() == "ko" -> item.productMain.ko
                else -> ""
            }

            Toast.makeText(
                context, personName,
                Toast.LENGTH_SHORT/*duration*/
            ).show()
            // The list fragment receives the uid under the key "products".
            val bundle = Bundle()
            bundle.putString("products", item.uid)
            view.findNavController().navigate(
                R.id.action_favoriteAnimalsFragment2_to_favoriteAnimalsListFragment,
                bundle
            )

        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener reads this marker before it rebuilds the list.
        setAFragmentView("FavoriteAnimalsFragment")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.let {
            // Sets the action bar title from the animals string resource when the bar exists.
            val screenTitle = (activity as AppCompatActivity).supportActionBar
            if (screenTitle != null) {
                screenTitle.setTitle(getContext()?.getString(R.string.animals).toString())
            }
        }
        // The callback is tied to the view lifecycle, so it is removed with the view. Back presses
        // then go to the home favorite screen instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().navigate(
                R.id.action_favoriteAnimalsFragment2_to_homeFavoriteFragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes a listener left from an earlier view before registering a new one. Without this,
        // two listeners would both rebuild the list.
        productRegistration?.remove()
        productRegistration = productListener(::initRecyclerView)
        binding = FragmentFavoriteAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots from calling initRecyclerView after the binding's views are
        // gone.
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    /**
     * Every snapshot carries the whole collection, so each call builds the full list again. A
     * snapshot with an error or a null snapshot is skipped without any message.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        val registration = firestoreInstantiate.collection("animals")
            .addSnapshotListener { snapshot, exeption ->
                if (exeption != null) return@addSnapshotListener
                // Only the fragment currently shown builds its list from the update
                if (getAFragmentView() == "FavoriteAnimalsFragment") {
                    val products = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val pId = it.id
                        // A document that cannot be mapped to Product is skipped, and the
                        // remaining documents are still added.
                        val pUser = it.toObject(Product::class.java) ?: return@forEach
                        // An update that arrives while the fragment is detached from its
                        // activity is dropped.
                        products.add(MainItem(pId, pUser, activity ?: return@addSnapshotListener))
                    }
                    // The list is handed over whole. For example, 3 mapped documents become 3
                    // rows.
                    onListen(products)
                }
            }
        return registration
    }

    /**
     * Creates a new layout manager, adapter and section on each call instead of changing the
     * existing section. The click listener is attached again each time.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.animalsFavoriteRecycleView.apply {

            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsHomeSection = Section(item)
                add(animalsHomeSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    fun getOnItemClick(): OnItemClickListener {
        return onItemClick
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or it has none of those transports.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            else -> return false
        }

    }
}
