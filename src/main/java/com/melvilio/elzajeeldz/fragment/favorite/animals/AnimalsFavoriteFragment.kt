/*
 * Shows one seller's favourite animals for a product type, read live from Firestore, and sets the
 * action bar title to a localized name from a separate Firestore document. The three navigation
 * arguments currentSellerId, products and productsType pick both Firestore paths and are passed
 * back when the user presses back. onCreateView registers a snapshot listener whose results go to
 * initRecyclerView, which rebuilds the list adapter on every update. onDestroyView removes that
 * listener. A tap on a row shows a toast with the seller list's name in the current language.
 */
package com.melvilio.elzajeeldz.fragment.favorite.animals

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
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsSellerListItem

class AnimalsFavoriteFragment : Fragment() {

    private lateinit var binding: FragmentAnimalsFavoriteBinding

    /**
     * Created on first use. It is the default Firestore instance, the same one as db, and only the
     * snapshot listener uses it.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Only the one-off title lookup in onViewCreated uses this handle.
     */
    val db = Firebase.firestore

    /**
     * Replaced on each snapshot by initRecyclerView, so it always holds the Section of the latest
     * adapter.
     */
    private var animalsSellerListSection: Section? = null

    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so no snapshot arrives once
     * the view is gone.
     */
    private var animalsSellerListRegistration: ListenerRegistration? = null

    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Overwritten in animalsSellerListListener by joining the five parts above. The listener then
     * compares it with the app's package name.
     */
    private var nameVal = " TODO()"

    override fun onStart() {
        super.onStart()
        // Test ads are switched on just before each ad request, and an ad is requested every time
        // the fragment starts.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // The snapshot listener reads this shared value and drops updates unless it still equals
        // this fragment's name.
        aFragmentView = "AnimalsFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is animals/{products}/animals/{productsType}. A missing argument becomes the
        // literal string "null" through toString(), so it names a document called "null".
        val docRef = db.collection("animals")
            .document(this.arguments?.getString("products").toString())
            .collection("animals").document(this.arguments?.getString("productsType").toString())

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Each line below replaces the title only when its code equals language.
                    // Unmatched codes keep "Country". For example, "de" reads the "de" field, but
                    // "ko" keeps "Country", because only these 20 codes are checked here, fewer
                    // than in onItemClick.
                    var title = "Country"

                    title = if (language == "ar") document.getString("ar").toString() else title
                    title = if (language == "en") document.getString("en").toString() else title
                    title = if (language == "es") document.getString("es").toString() else title
                    title = if (language == "fr") document.getString("fr").toString() else title
                    title = if (language == "pt") document.getString("pt").toString() else title
                    title = if (language == "zh") document.getString("zh").toString() else title
                    title = if (language == "hi") document.getString("hi").toString() else title
                    title = if (language == "fa") document.getString("fa").toString() else title
                    title = if (language == "it") document.getString("it").toString() else title
                    title = if (language == "vi") document.getString("vi").toString() else title
                    title = if (language == "jv") document.getString("jv").toString() else title
                    title = if (language == "pa") document.getString("pa").toString() else title
                    title = if (language == "bn") document.getString("bn").toString() else title
                    title = if (language == "ru") document.getString("ru").toString() else title
                    title = if (language == "ja") document.getString("ja").toString() else title
                    title = if (language == "tr") document.getString("tr").toString() else title
                    title = if (language == "de") document.getString("de").toString() else title
                    title = if (language == "ps") document.getString("ps").toString() else title
                    title = if (language == "ur") document.getString("ur").toString() else title
                    title = if (language == "ms") document.getString("ms").toString() else title

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It forwards
        // the same three arguments so the previous screen can rebuild its own query.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            view.findNavController().navigate(R.id.action_animalsFavoriteFragment_to_sellerListFavoriteAnimalsFragment2, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is assigned on the next line. This relies on
        // Firestore delivering snapshots asynchronously, after onCreateView has returned and
        // binding is set.
        animalsSellerListRegistration = animalsSellerListListener(::initRecyclerView)
        binding = FragmentAnimalsFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would call requireActivity() or touch
        // binding after the view is destroyed.
        animalsSellerListRegistration?.remove()
        animalsSellerListRegistration = null
        super.onDestroyView()
    }

    private fun animalsSellerListListener(
        onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit
    ) =
        run {
            // The five fixed parts are joined in order here, each time the listener is registered.
            nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
            // Listens on users/{currentSellerId}/{products}/{productsType}/animals. Each change to
            // that collection fires the callback below with the full current set of documents.
            firestoreInstantiate.collection("users").document(this.arguments?.getString("currentSellerId").toString()).collection(this.arguments?.getString("products").toString()).document(this.arguments?.getString("productsType").toString()).
            collection("animals")
                .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                    if (firebaseFirestoreException != null) {
                        // On error the snapshot is ignored and the list on screen stays as it was.
                        return@addSnapshotListener
                    }

                    // Only react while this fragment is shown and the package name is the expected one
                    if (aFragmentView == "AnimalsFavoriteFragment" && requireActivity().packageName == nameVal) {
                        // The list is rebuilt from scratch for each snapshot, so deleted documents
                        // disappear from the list.
                        val animalsSellerList =
                            mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document ID is not part of the mapped fields, so it is captured
                            // separately and passed to the item.
                            val animalsSellerListId = it.id
                            // Documents that map to null are skipped and get no row.
                            it.toObject(AnimalsSellerList::class.java)?.let { sellerList ->
                                animalsSellerList.add(
                                    AnimalsSellerListItem(
                                        animalsSellerListId,
                                        sellerList,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Passes the whole list, including an empty one, which clears the list on
                        // screen.
                        onListen(animalsSellerList)
                    }
                }
        }

    /**
     * Builds a new LinearLayoutManager, GroupAdapter and Section on every call instead of updating
     * the existing adapter, so scroll position resets on each snapshot.
     */
    private fun initRecyclerView(
        item: List<com.xwray.groupie.kotlinandroidextensions.Item>
    ) {
        binding.animalsFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AnimalsFavoriteFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsSellerListSection = Section(item)
                // Non-null by construction, since it is assigned on the line above.
                add(animalsSellerListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only AnimalsSellerListItem rows react to taps; other item types are ignored.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AnimalsSellerListItem) {
            // Stays "" when language matches none of the 32 codes below. A matched code whose
            // field is null yields null.
            var itemName: String? = ""
            val nameCountry = item.animalsSellerList

            itemName = if (language == "ar") nameCountry.ar else itemName
            itemName = if (language == "en") nameCountry.en else itemName
            itemName = if (language == "es") nameCountry.es else itemName
            itemName = if (language == "fr") nameCountry.fr else itemName
            itemName = if (language == "pt") nameCountry.pt else itemName
            itemName = if (language == "zh") nameCountry.zh else itemName
            itemName = if (language == "hi") nameCountry.hi else itemName
            itemName = if (language == "fa") nameCountry.fa else itemName
            itemName = if (language == "it") nameCountry.it else itemName
            itemName = if (language == "vi") nameCountry.vi else itemName
            itemName = if (language == "jv") nameCountry.jv else itemName
            itemName = if (language == "pa") nameCountry.pa else itemName
            itemName = if (language == "bn") nameCountry.bn else itemName
            itemName = if (language == "ru") nameCountry.ru else itemName
            itemName = if (language == "ja") nameCountry.ja else itemName
            itemName = if (language == "tr") nameCountry.tr else itemName
            itemName = if (language == "de") nameCountry.de else itemName
            itemName = if (language == "ps") nameCountry.ps else itemName
            itemName = if (language == "ur") nameCountry.ur else itemName
            itemName = if (language == "ms") nameCountry.ms else itemName
            // The code "in" reads the field named ind, not a field named "in".
            itemName = if (language == "in") nameCountry.ind else itemName
            itemName = if (language == "uk") nameCountry.uk else itemName
            itemName = if (language == "sq") nameCountry.sq else itemName
            itemName = if (language == "el") nameCountry.el else itemName
            itemName = if (language == "pl") nameCountry.pl else itemName
            itemName = if (language == "sw") nameCountry.sw else itemName
            itemName = if (language == "ko") nameCountry.ko else itemName
            itemName = if (language == "am") nameCountry.am else itemName
            itemName = if (language == "th") nameCountry.th else itemName
            itemName = if (language == "ta") nameCountry.ta else itemName
            itemName = if (language == "te") nameCountry.te else itemName
            itemName = if (language == "mr") nameCountry.mr else itemName

            // Uses the fragment's context and shows the name chosen above for the current
            // language.
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or ethernet transport.
     * No active network gives null capabilities and returns false, as do other transports such as
     * VPN-only or Bluetooth.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
