/*
 * Shows the live list of entries in the "Services" subcollection under one "tourist" document,
 * whose id comes from the "tourist" argument, and sets the action bar title from that document.
 * onCreateView starts a Firestore snapshot listener whose item lists go to initRecyclerView, which
 * builds a fresh adapter on each update; onDestroyView removes that listener. onViewCreated does a
 * one-time read to set the title in the current language and registers a back callback. Tapping an
 * entry shows a toast with its localized name and navigates onward with the tourist id,
 * currentSellerId and the entry's uid. The global aFragmentView, set in onStart, decides whether
 * snapshot results reach the list.
 */
package com.melvilio.elzajeeldz.fragment.favorite.tourist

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
import com.melvilio.elzajeeldz.databinding.FragmentListTouristFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformationService
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceItem

class ListTouristFavoriteFragment : Fragment() {
    private lateinit var binding: FragmentListTouristFavoriteBinding
    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView, so it always
     * refers to the section in the adapter that was built most recently.
     */
    private var favoriteSection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so a snapshot listener exists
     * only while a view exists.
     */
    private var favoriteRegistration: ListenerRegistration? = null
    /**
     * Firebase.firestore and getInstance() both give the default Firestore instance, so
     * firestoreInstance and db share one database.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Used only for the one-time title read; the list listener goes through firestoreInstance.
     */
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // favoriteListener compares aFragmentView with this exact string. While any other value is
        // set, snapshots still arrive but are dropped without updating the list.
        aFragmentView = "TouristFavoriteListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "tourist" argument is missing, calling toString on null gives "null", so the
        // document with id "null" is read.
        db.collection("tourist").document(arguments?.getString("tourist").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title only when language matches none of the codes
                    // below. When a code matches but its field is absent, getString returns null
                    // and toString turns that into the text "null". For example, with language
                    // "fr" the title is the document's "fr" field.
                    var text = "Country"
                    if (language == "ar") {
                        text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        text = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        text = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        text = document.getString("mr").toString()
                    }
                    // The code "in" is read here as the field named "in", while the click handler
                    // maps the same code to the property ind.
                    if (language == "in") {
                        text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        text = document.getString("pl").toString()
                    }

                    // The title is set only if the fragment is still attached to an AppCompatActivity
                    // when the read completes. If activity is null by then, nothing is set.
                    val appCompatActivity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    // supportActionBar can be null, for example when the activity has no action
                    // bar; the safe call then skips the title.
                    val supportActionBar = appCompatActivity.supportActionBar
                    supportActionBar?.title = text
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // registered with enabled set to false, so it handles no back press unless something sets
        // it enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            // Passes the same tourist id back so the target screen can show the same tourist.
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            view.findNavController()
                .navigate(
                    R.id.action_listTouristFavoriteFragment_to_touristFavoriteListFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Snapshot callbacks arrive later on the main thread, so binding is already assigned by
        // the time initRecyclerView reads it, even though the listener starts before the inflate.
        favoriteRegistration = favoriteListener(this@ListTouristFavoriteFragment::initRecyclerView)

        // Inflate the layout for this fragment
        binding = FragmentListTouristFavoriteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise reach binding and
        // requireActivity after the view is gone.
        favoriteRegistration?.remove()
        favoriteRegistration = null
        super.onDestroyView()
    }

    private fun favoriteListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // Listens to the path tourist/{id}/Services, using the same "null" id fallback as the
        // title read.
        return firestoreInstance.collection("tourist").document(arguments?.getString("tourist").toString()).collection(
                "Services"
            )
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                if (aFragmentView == "TouristFavoriteListFragment") {
                    val items = mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        // Documents that toObject cannot map are skipped, and the document id is
                        // passed into the item alongside the mapped object.
                        it.toObject(TouristInformationService::class.java)?.let { name ->
                            items.add(
                                TouristInformationServiceItem(
                                    id,
                                    name,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Called even when no document mapped, which shows an empty list.
                    onListen(items)
                }
            }
    }

    /**
     * Each call sets a new LayoutManager and a new adapter holding only this snapshot's items, so
     * the previous list is replaced rather than diffed.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.listTouristFavoriteRecyclerView
            .apply {
                layoutManager = LinearLayoutManager(activity)
                val groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
                    favoriteSection = Section(item)
                    // The non-null assertion holds because favoriteSection was assigned on the
                    // line before.
                    add(favoriteSection!!)
                    setOnItemClickListener(onItemClick)
                }
                adapter = groupieAdapter
            }
    }

    private val onItemClick: OnItemClickListener = OnItemClickListener { item, view ->
        if (item is TouristInformationServiceItem) {
            // This stays empty when language matches none of the codes, and the toast then shows
            // empty text.
            var selectedItem = ""
            if (language == "ar") {
                selectedItem = item.touristInformationService.ar
            }
            if (language == "en") {
                selectedItem = item.touristInformationService.en
            }
            if (language == "es") {
                selectedItem = item.touristInformationService.es
            }
            if (language == "fr") {
                selectedItem = item.touristInformationService.fr
            }
            if (language == "pt") {
                selectedItem = item.touristInformationService.pt
            }
            if (language == "zh") {
                selectedItem = item.touristInformationService.zh
            }
            if (language == "hi") {
                selectedItem = item.touristInformationService.hi
            }
            if (language == "fa") {
                selectedItem = item.touristInformationService.fa
            }
            if (language == "de") {
                selectedItem = item.touristInformationService.de
            }
            if (language == "ps") {
                selectedItem = item.touristInformationService.ps
            }
            if (language == "tr") {
                selectedItem = item.touristInformationService.tr
            }
            if (language == "bn") {
                selectedItem = item.touristInformationService.bn
            }
            if (language == "ru") {
                selectedItem = item.touristInformationService.ru
            }
            if (language == "ja") {
                selectedItem = item.touristInformationService.ja
            }
            if (language == "jv") {
                selectedItem = item.touristInformationService.jv
            }
            if (language == "ms") {
                selectedItem = item.touristInformationService.ms
            }
            if (language == "pa") {
                selectedItem = item.touristInformationService.pa
            }
            if (language == "vi") {
                selectedItem = item.touristInformationService.vi
            }
            if (language == "it") {
                selectedItem = item.touristInformationService.it
            }
            if (language == "ur") {
                selectedItem = item.touristInformationService.ur
            }
            // The code "in" reads the property ind, unlike the title lookup, which uses a field
            // named "in".
            if (language == "in") {
                selectedItem = item.touristInformationService.ind
            }
            if (language == "am") {
                selectedItem = item.touristInformationService.am
            }
            if (language == "sw") {
                selectedItem = item.touristInformationService.sw
            }
            if (language == "ko") {
                selectedItem = item.touristInformationService.ko
            }
            if (language == "uk") {
                selectedItem = item.touristInformationService.uk
            }
            if (language == "sq") {
                selectedItem = item.touristInformationService.sq
            }
            if (language == "pl") {
                selectedItem = item.touristInformationService.pl
            }
            if (language == "el") {
                selectedItem = item.touristInformationService.el
            }
            if (language == "th") {
                selectedItem = item.touristInformationService.th
            }
            if (language == "ta") {
                selectedItem = item.touristInformationService.ta
            }
            if (language == "te") {
                selectedItem = item.touristInformationService.te
            }
            if (language == "mr") {
                selectedItem = item.touristInformationService.mr
            }
            Toast.makeText(context, selectedItem, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            // currentSellerId is forwarded as the text "null" when this fragment received no such
            // argument.
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            // The tapped item's uid becomes the "services" argument that identifies which service
            // the next screen opens.
            bundle.putString("services", item.uid)
            view.findNavController()
                .navigate(
                    R.id.action_listTouristFavoriteFragment_to_touristFavoriteServicesFragment,
                    bundle
                )
        }
    }

    /**
     * Returns true only when the active network's capabilities include Wi-Fi, cellular or Ethernet
     * transport. It needs an attached context, because the cast to ConnectivityManager is
     * non-null.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        connectivityManager.run {
            // When there is no active network or its capabilities are unavailable,
            // getNetworkCapabilities gives null, the block is skipped, and the final return gives
            // false.
            connectivityManager.getNetworkCapabilities(network)?.run {
                // The branches are checked in order and the first match returns true. A network
                // with none of the three transports falls to else and gives false.
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        true
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        true
                    }
                    else -> false
                }
            }
        }
        return false
    }

}
