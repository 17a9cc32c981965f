/*
 * Lists the child documents under the category path built from three navigation arguments. It
 * titles the action bar with the category document's field named by the current language.
 * onCreateView attaches a snapshot listener that passes items to initRecyclerView only when
 * aFragmentView and the package name match. A tap runs in order: a network check, a read of the
 * user's profile, a read of the tapped product, and then publish, which merges four documents.
 * Back returns to the category screen with the first two arguments.
 */
package com.melvilio.elzajeeldz.fragment.marketplace.add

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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddMarketplaceProductBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCategoryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Last step of the add flow: the products of the category picked in AddMarketplaceCategoryFragment
 * (marketplace/{marketplace}/marketplace/{marketplaceType}/marketplace/{marketplaceCategory}/marketplace),
 * listed as its siblings list theirs. Tapping one publishes it, online only, where the browse screens read:
 * the user's store in the category's store and factory lists (maps/{country}[/state/{state}[/city/{city}]]/
 * marketplace/.../{marketplaceCategory}/Company/{me}, with the product's names and image and the user's
 * name, phone, place, coordinates, sector and job from users/{me}) and the product in the store's product
 * list (maps/{country}/Company/{me}/Company/{product}), which MarketplaceCompanyListFragment shows.
 */
class AddMarketplaceProductFragment : Fragment() {
    private lateinit var binding: FragmentAddMarketplaceProductBinding
    private val db = Firebase.firestore
    /**
     * Read when the fragment is constructed; the !! throws if no user is signed in at that moment.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Starts empty, so the package-name comparison fails until productsListener has assembled the
     * value.
     */
    private var productNext = ""
    private var productsRegistration: ListenerRegistration? = null
    /**
     * Rebuilt on every access from the arguments. A missing argument becomes the text "null"
     * inside the path, for example "marketplace/null/marketplace/…".
     */
    private val category get() = "marketplace/${arguments?.getString("marketplace")}/marketplace/" +
        "${arguments?.getString("marketplaceType")}/marketplace/${arguments?.getString("marketplaceCategory")}"

    override fun onStart() {
        super.onStart()
        // Gates the snapshot listener, which ignores deliveries until this exact value is set.
        aFragmentView = "AddMarketplaceProductFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached before binding is inflated; Firestore callbacks run later on the main thread,
        // after this method returns.
        productsRegistration = productsListener(::initRecyclerView)
        binding = FragmentAddMarketplaceProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        productsRegistration?.remove()
        productsRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the language code as a field name, so with "fr" the title is the document's "fr"
        // field; a missing field sets a null title.
        db.document(category).get().addOnSuccessListener { document ->
            (activity as AppCompatActivity?)?.supportActionBar?.title = document.getString(language)
        }
        // addCallback is enabled by default here, so Back always navigates to the category screen.
        // A missing argument is passed on as the string "null" because of toString().
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("marketplace", arguments?.getString("marketplace").toString())
            bundle.putString("marketplaceType", arguments?.getString("marketplaceType").toString())
            view.findNavController().navigate(R.id.action_addMarketplaceProductFragment_to_addMarketplaceCategoryFragment, bundle)
        }
    }

    private fun productsListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsJob + animalsUsers + animalsProduct + phoneUsers + passwordUsers + nextProducts + control
        }
        return db.collection("$category/marketplace").addSnapshotListener { snapshots, e ->
            if (e != null) Log.w("error db", "listen failed", e)
            // Errors and null snapshots end the callback without touching the list.
            if (e != null || snapshots == null) return@addSnapshotListener
            if (aFragmentView == "AddMarketplaceProductFragment" && requireActivity().packageName == productNext) {
                // mapNotNull drops documents that cannot be mapped to MarketplaceCategory, so the
                // list holds only items that were built.
                onListen(snapshots.documents.mapNotNull { document ->
                    document.toObject(MarketplaceCategory::class.java)
                        ?.let { MarketplaceCategoryItem(document.id, it, requireActivity()) }
                })
            }
        }
    }

    /**
     * Replaces the adapter on each snapshot, so the list is fully rebuilt each time.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.addMarketplaceProductRecycler.layoutManager = LinearLayoutManager(activity)
        binding.addMarketplaceProductRecycler.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(Section(items))
            setOnItemClickListener(onItemClick)
        }
    }

    /**
     * Taps on other item types do nothing. Neither read has a failure listener, so a failed read,
     * or a user document that does not map, publishes nothing and shows no message.
     */
    private val onItemClick = OnItemClickListener { item, _ ->
        if (item !is MarketplaceCategoryItem) return@OnItemClickListener
        if (!isNetworkAvailable()) {
            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            return@OnItemClickListener
        }
        db.document("users/$currentUsersId").get().addOnSuccessListener { user ->
            val seller = user.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
            // A product document with no data yields an empty map, so the store entry then carries
            // only the seller's fields.
            db.document("$category/marketplace/${item.uid}").get().addOnSuccessListener { product ->
                publish(seller, item.uid, product.data.orEmpty())
            }
        }
    }

    /**
     * In the map sum the right side wins, so a "name" field in the product's data is replaced by
     * seller.name. The date uses the device locale with two-digit day and month.
     */
    private fun publish(seller: UsersInformation, product: String, names: Map<String, Any>) {
        val store = names + mapOf("name" to seller.name, "nameStore" to seller.name, "phone" to seller.phone,
            "country" to seller.country, "state" to seller.state, "city" to seller.city,
            "latitudeVar" to seller.latitude, "longitudeVar" to seller.longitude, "sector" to seller.sector,
            "job" to seller.job, "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
        val country = "maps/${seller.country}"
        val state = "$country/state/${seller.state}"
        // Writes the same store document at country, state and city level. The writes are not
        // awaited and have no listeners, so only the last write below reports success.
        for (place in listOf(country, state, "$state/city/${seller.city}")) {
            // SetOptions.merge() updates only the fields given and leaves any others already in
            // the document.
            db.document("$place/$category/Company/$currentUsersId").set(store, SetOptions.merge())
        }
        // Stores the product's data under the user's company document; context?.let skips the
        // toast if the fragment has detached by the time the write completes.
        db.document("$country/Company/$currentUsersId/Company/$product").set(names, SetOptions.merge())
            .addOnSuccessListener { context?.let { Toast.makeText(it, it.getString(R.string.save), Toast.LENGTH_SHORT).show() } }
    }

    /**
     * A null capability result, meaning no active network, returns false. Any transport other than
     * Wi-Fi, cellular or Ethernet also counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
