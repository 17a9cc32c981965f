/*
 * Shows the service types stored under one service document in Firestore as a clickable list, and
 * sets the action bar title to that service's name in the current language. onCreateView registers
 * a snapshot listener on the document's "services" subcollection, and every snapshot is turned
 * into items that initRecyclerView places in a fresh adapter. onViewCreated reads the parent
 * document's title, loads an interstitial ad that is shown as soon as it arrives, and routes the
 * back button to the services home screen. The shared globals aFragmentView and language decide
 * whether snapshots reach the list and which translated field is read, and onDestroyView removes
 * the listener.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import androidx.core.os.bundleOf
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesType
import com.melvilio.elzajeeldz.recyclerview.services.ServicesTypeItem

/**
 * Expects a "services" string argument holding a document ID in the "services" collection; the
 * list query, the title lookup and the bundle passed on item click all read it.
 */
class ServicesTypeFragment : Fragment() {

    private lateinit var binding: FragmentServicesTypeBinding
    /**
     * Holds the section built from the latest snapshot; initRecyclerView replaces it on every
     * update.
     */
    private var servicesTypeSection: Section? = null
    /**
     * Set when the ad loads and cleared when it is shown or fails to load.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroyView can stop the snapshot listener it got from servicesTypeListener.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    private var TAG = "ServicesTypeFragment"
    /**
     * Both this and firestoreInstantiate resolve to the default Firestore instance; the title read
     * uses this one and the list listener uses the lazy one.
     */
    val db = Firebase.firestore

    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }



    override fun onStart() {
        super.onStart()
        // Marks this screen as active in the shared global; servicesTypeListener drops snapshots
        // unless it still holds this exact string.
        aFragmentView = "ServicesTypeFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument is turned into the string "null" by toString, so the lookup then
        // targets the document services/null.
        val docRef = db.collection("services").document(arguments?.getString("services").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Services Type" only when language matches none of the codes below;
                    // for a matched code whose field is missing, getString gives null and toString
                    // yields the text "null".
                    var title = "Services Type"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }

                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The interstitial load below follows this initialization call.
        MobileAds.initialize(requireContext())
        val adRequest = AdRequest.Builder().build()
        // One callback instance is attached to the ad in onAdLoaded, before show is called, so it
        // sees that showing.
        val fullScreenCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
                // Once the ad is on screen the reference is no longer needed, so it is dropped.
                mInterstitialAd = null
            }
        }
        InterstitialAd.load(requireContext(),"ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.message?.let { Log.d(TAG, it) }
                // A failed load leaves no ad, so none is shown.
                mInterstitialAd = null
            }

            // The ad is shown on load rather than kept for later, so it appears whenever the load
            // finishes while this fragment still has an activity.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = fullScreenCallback
                // activity is null if the fragment has been detached by the time the load
                // completes, and show needs a live Activity.
                val host: Activity? = activity
                if (mInterstitialAd != null && host != null) {
                    mInterstitialAd?.show(host)
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                }
            }
        })

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while active,
        // Back navigates to the services home screen instead of the default back behavior.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_servicesTypeFragment_to_servicesHomeFragment)
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is registered before binding is inflated; its callback only touches binding
        // through initRecyclerView, so binding must already be assigned when the first snapshot
        // arrives.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)

        binding = FragmentServicesTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops Firestore from delivering snapshots that would call initRecyclerView after the
        // view, and its binding, are gone.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to services/<argument>/services and hands onListen one ServicesTypeItem per
     * document; each change in the subcollection sends the whole current list again, not a
     * difference.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("services").document(arguments?.getString("services").toString()).collection("services")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Only Update when fragment containing it is active
                if (aFragmentView == "ServicesTypeFragment") {
                    val items = mutableListOf<Item>()
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        // The Firestore document ID becomes the item's uid, which onItemClick
                        // later passes on as "servicesType".
                        val uid: String = it.id
                        // Documents that convert to null are left out, so the list can be shorter
                        // than the snapshot; requireActivity needs the fragment to be attached
                        // when the snapshot is handled.
                        it.toObject(ServicesType::class.java)?.let { item ->
                            items.add(ServicesTypeItem(uid, item, requireActivity()))
                        }
                    }
                    // An empty subcollection still calls onListen, with an empty list, which
                    // clears the screen.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager and a new adapter on every call, so each snapshot replaces the
     * whole list, and scroll position may not survive an update.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.servicesTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                servicesTypeSection = Section(item)
                add(servicesTypeSection ?: return)
                // Each new adapter gets the same click listener, so clicks keep working after
                // every refresh.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Names the clicked service type in a toast and opens the category screen, passing both the
     * parent service ID and the clicked type's ID.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ServicesTypeItem) {
            // Stays empty when language matches no code below, and the toast then shows blank
            // text.
            var name = ""
            if (language=="ar") {
                name = item.servicesType.ar
            }
            if (language=="en") {
                name = item.servicesType.en
            }
            if (language=="es") {
                name = item.servicesType.es
            }
            if (language=="fr") {
                name = item.servicesType.fr
            }
            if (language=="pt") {
                name = item.servicesType.pt
            }
            if (language=="zh") {
                name = item.servicesType.zh
            }
            if (language=="hi") {
                name = item.servicesType.hi
            }
            if (language=="fa") {
                name = item.servicesType.fa
            }
            if (language=="de") {
                name = item.servicesType.de
            }
            if (language=="ps") {
                name = item.servicesType.ps
            }
            if (language=="tr") {
                name = item.servicesType.tr
            }
            if (language=="bn") {
                name = item.servicesType.bn
            }
            if (language=="ru") {
                name = item.servicesType.ru
            }
            if (language=="ja") {
                name = item.servicesType.ja
            }
            if (language=="jv") {
                name = item.servicesType.jv
            }
            if (language=="ms") {
                name = item.servicesType.ms
            }
            if (language=="pa") {
                name = item.servicesType.pa
            }
            if (language=="vi") {
                name = item.servicesType.vi
            }
            if (language=="it") {
                name = item.servicesType.it
            }
            if (language=="ur") {
                name = item.servicesType.ur
            }
            // The language code "in" is read from the field named ind, unlike the title lookup in
            // onViewCreated, which reads a field named "in".
            if (language=="in") {
                name = item.servicesType.ind
            }
            if (language=="am") {
                name = item.servicesType.am
            }
            if (language=="sw") {
                name = item.servicesType.sw
            }
            if (language=="ko") {
                name = item.servicesType.ko
            }
            if (language=="uk") {
                name = item.servicesType.uk
            }
            if (language=="sq") {
                name = item.servicesType.sq
            }
            if (language=="pl") {
                name = item.servicesType.pl
            }
            if (language=="el") {
                name = item.servicesType.el
            }
            if (language=="th") {
                name = item.servicesType.th
            }
            if (language=="ta") {
                name = item.servicesType.ta
            }
            if (language=="te") {
                name = item.servicesType.te
            }
            if (language=="mr") {
                name = item.servicesType.mr
            }

            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
            // Example: with argument "services" = "abc" and a clicked item whose uid is "xyz", the
            // category screen receives services = "abc" and servicesType = "xyz".
            val bundle = bundleOf(
                "services" to arguments?.getString("services").toString(),
                "servicesType" to item.uid
            )
            view.findNavController()
                .navigate(
                    R.id.action_servicesTypeFragment_to_servicesCategoryFragment,
                    bundle
                )
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * other transports, such as VPN-only or Bluetooth, give false.
     */
    fun isNetworkAvailable(): Boolean {
        val connManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null and the result is false.
        val networkCapabilities = connManager.getNetworkCapabilities(connManager.activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
