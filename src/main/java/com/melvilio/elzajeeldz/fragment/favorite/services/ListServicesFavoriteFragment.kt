/*
 * Shows, as a clickable list, the service types stored under one user's services document in
 * Firestore. It also titles the action bar from a localized field of the matching top-level
 * services document, and shows an interstitial ad once one loads. onCreateView starts a snapshot
 * listener whose results pass through servicesTypeListener into initRecyclerView, and
 * onDestroyView removes it. The listener depends on the shared aFragmentView value that onStart
 * sets and on the "services" and "currentSellerId" arguments. Both arguments are forwarded again
 * when a row tap or the back button navigates away.
 */
package com.melvilio.elzajeeldz.fragment.favorite.services

import android.app.Activity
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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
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
import com.melvilio.elzajeeldz.databinding.FragmentListServicesFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesType
import com.melvilio.elzajeeldz.recyclerview.services.ServicesTypeItem

class ListServicesFavoriteFragment : Fragment() {
    /**
     * Inflated in onCreateView and read by initRecyclerView; being lateinit, it must be set before
     * the first snapshot result is rendered.
     */
    private lateinit var binding: FragmentListServicesFavoriteBinding
    /**
     * Holds a loaded interstitial from its load callback until the ad reports that it has shown,
     * when it is set back to null.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Replaced with a new Section on every snapshot, so it refers to the section of the adapter
     * most recently attached.
     */
    private var servicesTypeSection: Section? = null
    /**
     * Kept so onDestroyView can stop the Firestore listener that onCreateView starts; null while
     * no listener is active.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    private var TAG: String? = "ServicesTypeFragment"

    /**
     * db and firestoreInstantiate both obtain the default Firestore instance; db serves the
     * one-off title read, and firestoreInstantiate, created on first use, serves the live list
     * listener.
     */
    val db = Firebase.firestore
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Sets the shared aFragmentView marker that servicesTypeListener checks, so snapshots are
        // rendered only while this fragment is the one that last reached onStart.
        aFragmentView = "ListServicesFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The "services" argument names the document whose per-language fields hold the title; if
        // the argument is missing, toString turns the null into the literal document id "null".
        val docRef = db.collection("services").document(arguments?.getString("services").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title, kept when language matches none of the codes below. Each
                    // matching branch reads the field named by the code, e.g. language "fr" reads
                    // field "fr"; if that field is absent, getString gives null and toString turns
                    // it into the text "null".
                    var docSnapshot = "Services Type"

                    if(language == "ar") docSnapshot = document.getString("ar").toString()
                    if(language == "en") docSnapshot = document.getString("en").toString()
                    if(language == "es") docSnapshot = document.getString("es").toString()
                    if(language == "fr") docSnapshot = document.getString("fr").toString()
                    if(language == "pt") docSnapshot = document.getString("pt").toString()
                    if(language == "zh") docSnapshot = document.getString("zh").toString()
                    if(language == "hi") docSnapshot = document.getString("hi").toString()
                    if(language == "fa") docSnapshot = document.getString("fa").toString()
                    if(language == "it") docSnapshot = document.getString("it").toString()
                    if(language == "vi") docSnapshot = document.getString("vi").toString()
                    if(language == "jv") docSnapshot = document.getString("jv").toString()
                    if(language == "pa") docSnapshot = document.getString("pa").toString()
                    if(language == "bn") docSnapshot = document.getString("bn").toString()
                    if(language == "ru") docSnapshot = document.getString("ru").toString()
                    if(language == "ja") docSnapshot = document.getString("ja").toString()
                    if(language == "tr") docSnapshot = document.getString("tr").toString()
                    if(language == "de") docSnapshot = document.getString("de").toString()
                    if(language == "ps") docSnapshot = document.getString("ps").toString()
                    if(language == "ur") docSnapshot = document.getString("ur").toString()
                    if(language == "ms") docSnapshot = document.getString("ms").toString()
                    if(language == "th") docSnapshot = document.getString("th").toString()
                    if(language == "te") docSnapshot = document.getString("te").toString()
                    if(language == "ta") docSnapshot = document.getString("ta").toString()
                    if(language == "mr") docSnapshot = document.getString("mr").toString()
                    if(language == "in") docSnapshot = document.getString("in").toString()

                    if(language == "uk") docSnapshot = document.getString("uk").toString()
                    if(language == "am") docSnapshot = document.getString("am").toString()
                    if(language == "sw") docSnapshot = document.getString("sw").toString()
                    if(language == "ko") docSnapshot = document.getString("ko").toString()

                    if(language == "el") docSnapshot = document.getString("el").toString()
                    if(language == "sq") docSnapshot = document.getString("sq").toString()
                    if(language == "pl") docSnapshot = document.getString("pl").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = docSnapshot
                }
                else Log.d(ContentValues.TAG, "No such document")
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // MobileAds is initialized before the interstitial load is requested with a default
        // AdRequest.
        MobileAds.initialize(requireContext())

        var adRequest = AdRequest.Builder().build()
        lateinit var adContentCallback: FullScreenContentCallback

        // Loading is asynchronous; the ad is shown from onAdLoaded as soon as it arrives, provided
        // the fragment is still attached to an activity at that moment.
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError?.message)
                    // After a failed load nothing further is attempted, so no ad appears for this
                    // view.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    interstitialAd.fullScreenContentCallback = adContentCallback
                    activity?.let { interstitialAd.show(it) }
                }
            })

        // onAdLoaded attaches this callback to the ad it shows. The lines below act only on an ad
        // that is already held by this instance when the view is created.
        adContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
                // Clearing the reference once the ad has shown keeps the same ad object from being
                // shown again by this fragment.
                mInterstitialAd = null
            }
        }
        mInterstitialAd?.fullScreenContentCallback = adContentCallback
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireContext() as Activity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

        // Bound to viewLifecycleOwner, so the handler is removed along with the view; it replaces
        // the default back behaviour by navigating to the services favorite list and passing on
        // the same "services" argument.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val bundle = Bundle()
            bundle.putString("services", arguments?.getString("services").toString())
            view.findNavController().navigate(R.id.action_listServicesFavoriteFragment_to_servicesFavoriteListFragment, bundle)
        }
    }
    /**
     * Handles taps on list rows; only ServicesTypeItem rows react, and any other item type is
     * ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ServicesTypeItem) {

            // Stays empty when language is not one of the codes listed below, so the toast then
            // shows no text.
            var servicesTypeSnapshot: String? = ""

            if(language == "ar") servicesTypeSnapshot = item.servicesType.ar
            if(language == "en") servicesTypeSnapshot = item.servicesType.en
            if(language == "es") servicesTypeSnapshot = item.servicesType.es
            if(language == "fr") servicesTypeSnapshot = item.servicesType.fr
            if(language == "pt") servicesTypeSnapshot = item.servicesType.pt
            if(language == "zh") servicesTypeSnapshot = item.servicesType.zh
            if(language == "hi") servicesTypeSnapshot = item.servicesType.hi
            if(language == "fa") servicesTypeSnapshot = item.servicesType.fa
            if(language == "de") servicesTypeSnapshot = item.servicesType.de
            if(language == "ps") servicesTypeSnapshot = item.servicesType.ps
            if(language == "tr") servicesTypeSnapshot = item.servicesType.tr
            if(language == "bn") servicesTypeSnapshot = item.servicesType.bn
            if(language == "ru") servicesTypeSnapshot = item.servicesType.ru
            if(language == "ja") servicesTypeSnapshot = item.servicesType.ja
            if(language == "jv") servicesTypeSnapshot = item.servicesType.jv
            if(language == "ms") servicesTypeSnapshot = item.servicesType.ms
            if(language == "pa") servicesTypeSnapshot = item.servicesType.pa
            if(language == "vi") servicesTypeSnapshot = item.servicesType.vi
            if(language == "it") servicesTypeSnapshot = item.servicesType.it
            if(language == "ur") servicesTypeSnapshot = item.servicesType.ur
            // The code "in" reads the property ind here, whereas the title lookup reads the
            // Firestore field named "in".
            if(language == "in") servicesTypeSnapshot = item.servicesType.ind

            if(language == "am") servicesTypeSnapshot = item.servicesType.am
            if(language == "sw") servicesTypeSnapshot = item.servicesType.sw
            if(language == "ko") servicesTypeSnapshot = item.servicesType.ko
            if(language == "uk") servicesTypeSnapshot = item.servicesType.uk

            if(language == "sq") servicesTypeSnapshot = item.servicesType.sq
            if(language == "pl") servicesTypeSnapshot = item.servicesType.pl
            if(language == "el") servicesTypeSnapshot = item.servicesType.el
            if(language == "th") servicesTypeSnapshot = item.servicesType.th
            if(language == "ta") servicesTypeSnapshot = item.servicesType.ta
            if(language == "te") servicesTypeSnapshot = item.servicesType.te
            if(language == "mr") servicesTypeSnapshot = item.servicesType.mr

            Toast.makeText(context, servicesTypeSnapshot, Toast.LENGTH_SHORT).show()
            // The next screen receives the same "services" and "currentSellerId" arguments, plus
            // the tapped row's Firestore document id as "servicesType".
            val bundle = Bundle()
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("servicesType", item.uid)
            view.findNavController().navigate(R.id.action_listServicesFavoriteFragment_to_favoriteServicesProductFragment, bundle)
        }
    }

    /**
     * Listens to users/{currentSellerId}/services/{services}/services and hands each snapshot,
     * converted to rows, to onListen; the returned registration lets the caller stop listening.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        return firestoreInstantiate.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .addSnapshotListener { value, e ->

                if(e != null) {
                    Log.w(TAG, "Listen failed.", e)
                    // On a listener error the snapshot is skipped, and the list keeps whatever it
                    // showed before.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView names another fragment are dropped, so
                // the list is rebuilt only for this screen.
                if(aFragmentView == "ListServicesFavoriteFragment") {
                    val items = ArrayList<ServicesTypeItem>()
                    if (value == null) return@addSnapshotListener

                    // Each document becomes one row keyed by its id. Documents for which toObject
                    // returns null are left out, and an empty collection passes an empty list to
                    // onListen.
                    value.documents.forEach {
                        val uid = it.id
                        it.toObject(ServicesType::class.java)?.let { servicesType ->
                            items.add(ServicesTypeItem(uid, servicesType, requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{

        // The listener is registered before the binding is inflated; its results come through a
        // later callback, by which time initRecyclerView can read binding.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)

        binding = FragmentListServicesFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the listener so snapshots no longer rebuild a destroyed view; the next
        // onCreateView registers a fresh one.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
    }

    /**
     * Rebuilds the whole list on every call: a new layout manager, a new GroupAdapter with one
     * Section holding the given items, and the click handler attached again. Earlier rows are
     * discarded rather than diffed.
     */
    internal fun initRecyclerView(item: List<Item>){
        binding.listServicesFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                servicesTypeSection = Section(item)
                add(servicesTypeSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport; with no
     * active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }


}
