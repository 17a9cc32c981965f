/*
 * Shows, for one chosen service, a live list of the entries stored beside its service type, and
 * lets the user pick one to move on to the next screen. Two argument strings, services and
 * servicesType, locate everything: a one-off read of services/{services}/services/{servicesType}
 * sets the action bar title in the user's language, and a snapshot listener on
 * services/{services}/services feeds initRecyclerView with one item per document. The listener is
 * registered in onCreateView and removed in onDestroyView, and it only rebuilds the list while the
 * shared aFragmentView value, set in onStart, names this fragment. A tap localizes the entry's
 * name, forwards the arguments plus the entry id and the user's country, state and city, and
 * navigates on. An interstitial ad is loaded and shown each time the view is created.
 */
package com.melvilio.elzajeeldz.fragment.services.add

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
import com.melvilio.elzajeeldz.databinding.FragmentServicesProductAddBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAdd
import com.melvilio.elzajeeldz.recyclerview.services.add.ServicesProductAddItem

/**
 * Reads the outside values language, aFragmentView, mCountry, mState and mCity, and expects its
 * arguments to carry services and servicesType.
 */
class ServicesProductAddFragment : Fragment() {

    /**
     * Holds the loaded interstitial only between onAdLoaded and the moment it shows; a load
     * failure and onAdShowedFullScreenContent both set it back to null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    private lateinit var binding: FragmentServicesProductAddBinding
    /**
     * Section built from the latest snapshot; each rebuild replaces it along with the whole
     * adapter.
     */
    private var servicesTypeSection: Section? = null
    /**
     * Live from onCreateView to onDestroyView, where it is removed and cleared so no snapshot
     * reaches a destroyed binding.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    private var TAG = "ServicesTypeFragment"

    /**
     * db and firestoreInstantiate both resolve to the default Firestore instance; db serves the
     * one-off title read, and the lazy one serves the live list and is created when the listener
     * is first registered.
     */
    val db = Firebase.firestore

    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Clicks on anything but ServicesProductAddItem are ignored. The chain of ifs below picks the
     * name field for the current language code: at most one test can match, so for language "de"
     * languages ends as item.servicesProductAdd.de, and a code none of them covers leaves the
     * empty string, which the Toast then shows.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ServicesProductAddItem) {

            var languages = ""
            languages = if (language == "ar") item.servicesProductAdd.ar else languages
            languages = if (language == "en") item.servicesProductAdd.en else languages
            languages = if (language == "es") item.servicesProductAdd.es else languages
            languages = if (language == "fr") item.servicesProductAdd.fr else languages
            languages = if (language == "pt") item.servicesProductAdd.pt else languages
            languages = if (language == "zh") item.servicesProductAdd.zh else languages
            languages = if (language == "hi") item.servicesProductAdd.hi else languages
            languages = if (language == "fa") item.servicesProductAdd.fa else languages
            languages = if (language == "de") item.servicesProductAdd.de else languages
            languages = if (language == "ps") item.servicesProductAdd.ps else languages
            languages = if (language == "tr") item.servicesProductAdd.tr else languages
            languages = if (language == "bn") item.servicesProductAdd.bn else languages
            languages = if (language == "ru") item.servicesProductAdd.ru else languages
            languages = if (language == "ja") item.servicesProductAdd.ja else languages
            languages = if (language == "jv") item.servicesProductAdd.jv else languages
            languages = if (language == "ms") item.servicesProductAdd.ms else languages
            languages = if (language == "pa") item.servicesProductAdd.pa else languages
            languages = if (language == "vi") item.servicesProductAdd.vi else languages
            languages = if (language == "it") item.servicesProductAdd.it else languages
            languages = if (language == "ur") item.servicesProductAdd.ur else languages
            // The code "in" reads the ind field.
            languages = if (language == "in") item.servicesProductAdd.ind else languages
            languages = if (language == "am") item.servicesProductAdd.am else languages
            languages = if (language == "sw") item.servicesProductAdd.sw else languages
            languages = if (language == "ko") item.servicesProductAdd.ko else languages
            languages = if (language == "uk") item.servicesProductAdd.uk else languages
            languages = if (language == "sq") item.servicesProductAdd.sq else languages
            languages = if (language == "pl") item.servicesProductAdd.pl else languages
            languages = if (language == "el") item.servicesProductAdd.el else languages
            languages = if (language == "th") item.servicesProductAdd.th else languages
            languages = if (language == "ta") item.servicesProductAdd.ta else languages
            languages = if (language == "te") item.servicesProductAdd.te else languages
            languages = if (language == "mr") item.servicesProductAdd.mr else languages

            Toast.makeText(context, languages, Toast.LENGTH_SHORT).show()

            // The incoming services and servicesType are passed on unchanged; if either argument
            // is absent, toString() on the null gives the text "null", which the next screen
            // receives.
            val bundle = Bundle()

            bundle.putString(
                "services",
                arguments?.getString("services").toString()
            )

            bundle.putString(
                "servicesType",
                arguments?.getString("servicesType").toString()
            )

            // The clicked document's id travels under two keys, servicesProduct and
            // servicesCategory.
            bundle.putString(
                "servicesProduct",
                item.uid
            )
            // The public copy goes under maps/{countryList}/state/{stateList}/city/{cityList}/...
            // /services/{servicesCategory}: the user's own place and this category, where
            // browsing reads.
            bundle.putString("servicesCategory", item.uid)
            // Location comes from the outside values, not from this fragment's arguments, so the
            // next screen gets whatever they hold at click time.
            bundle.putString("countryList", mCountry)
            bundle.putString("stateList", mState)
            bundle.putString("cityList", mCity)

            view.findNavController().navigate(
                R.id.action_servicesProductAddFragment_to_servicesProductAddListFragment,
                bundle
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // servicesTypeListener checks this value before rebuilding, so snapshots that arrive while
        // another screen has replaced it are dropped.
        aFragmentView = "ServicesProductAddFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Points at the service type document itself; its parent collection is the one
        // servicesTypeListener watches.
        val docRef = db
            .collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(arguments?.getString("servicesType").toString())
        // A single read, not a listener, so the title is set once per view creation and does not
        // follow later edits.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same last-match-wins chain as onItemClick, but starting from "Services
                    // Type", which stays as the title only when the language code matches none of
                    // the checks. A matching code whose field is missing yields the text "null",
                    // because getString returns null and toString() turns it into that text.
                    var languages = "Services Type"

                    languages = if (language == "ar") document.getString("ar").toString() else languages
                    languages = if (language == "en") document.getString("en").toString() else languages
                    languages = if (language == "es") document.getString("es").toString() else languages
                    languages = if (language == "fr") document.getString("fr").toString() else languages
                    languages = if (language == "pt") document.getString("pt").toString() else languages
                    languages = if (language == "zh") document.getString("zh").toString() else languages
                    languages = if (language == "hi") document.getString("hi").toString() else languages
                    languages = if (language == "fa") document.getString("fa").toString() else languages
                    languages = if (language == "it") document.getString("it").toString() else languages
                    languages = if (language == "vi") document.getString("vi").toString() else languages
                    languages = if (language == "jv") document.getString("jv").toString() else languages
                    languages = if (language == "pa") document.getString("pa").toString() else languages
                    languages = if (language == "bn") document.getString("bn").toString() else languages
                    languages = if (language == "ru") document.getString("ru").toString() else languages
                    languages = if (language == "ja") document.getString("ja").toString() else languages
                    languages = if (language == "tr") document.getString("tr").toString() else languages
                    languages = if (language == "de") document.getString("de").toString() else languages
                    languages = if (language == "ps") document.getString("ps").toString() else languages
                    languages = if (language == "ur") document.getString("ur").toString() else languages
                    languages = if (language == "ms") document.getString("ms").toString() else languages
                    languages = if (language == "th") document.getString("th").toString() else languages
                    languages = if (language == "te") document.getString("te").toString() else languages
                    languages = if (language == "ta") document.getString("ta").toString() else languages
                    languages = if (language == "mr") document.getString("mr").toString() else languages
                    languages = if (language == "in") document.getString("in").toString() else languages
                    languages = if (language == "uk") document.getString("uk").toString() else languages
                    languages = if (language == "am") document.getString("am").toString() else languages
                    languages = if (language == "sw") document.getString("sw").toString() else languages
                    languages = if (language == "ko") document.getString("ko").toString() else languages
                    languages = if (language == "el") document.getString("el").toString() else languages
                    languages = if (language == "sq") document.getString("sq").toString() else languages
                    languages = if (language == "pl") document.getString("pl").toString() else languages

                    (activity as? AppCompatActivity)?.supportActionBar?.title = languages
                } else {
                    // A missing document only logs, and the action bar keeps its previous title.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Initialization is started before the load request, on every view creation.
        MobileAds.initialize(requireContext())

        var adRequest = AdRequest.Builder().build()

        // A loaded ad is shown as soon as it arrives, with no user action in between.
        InterstitialAd.load(requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded.")
                mInterstitialAd = interstitialAd

                // Set before show() so that the show events below are reported.
                mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(TAG, "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.")
                        // Dropping the reference once the ad has shown means this instance is not
                        // shown again; a later view creation loads a new one.
                        mInterstitialAd = null
                    }
                }

                // The load can finish after the fragment has left its activity, so show() is only
                // called with a live host.
                val hostActivity = activity
                if (mInterstitialAd != null && hostActivity != null) {
                    mInterstitialAd?.show(hostActivity as Activity)
                }
                else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                }
            }
        })

        // When it runs, this callback rebuilds the same two arguments and navigates to the
        // add-services product list; it is tied to viewLifecycleOwner, so it is unregistered
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()

            bundle.putString(
                "services",
                arguments?.getString("services").toString()
            )

            bundle.putString(
                "servicesType",
                arguments?.getString("servicesType").toString()
            )

            view.findNavController().navigate(
                R.id.action_servicesProductAddFragment_to_addServicesProductListFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before binding is assigned below, and its callback reads
        // binding through initRecyclerView, so it relies on the first snapshot arriving after this
        // method returns.
        servicesTypeRegistration = servicesTypeListener(this::initRecyclerView)

        binding = FragmentServicesProductAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing before super keeps later snapshots from rebuilding a recycler whose view is
        // gone, and clearing the field lets a fresh registration take its place when the view is
        // recreated.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches every document in services/{services}/services, the same collection that holds the
     * servicesType document, so the list includes that entry and its siblings. Each snapshot is
     * mapped to a fresh list, which is handed to onListen in full.
     */
    private fun servicesTypeListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        return firestoreInstantiate.collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .addSnapshotListener { snapshot, firestoreException ->
                if (firestoreException != null) {
                    // On error the update is logged and the recycler keeps whatever it last
                    // showed.
                    Log.w("error db", "listen failed with ", firestoreException)
                    return@addSnapshotListener
                }
                // Only rebuild the list while this fragment is the one on screen
                if (aFragmentView == "ServicesProductAddFragment") {
                    val item = mutableListOf<Item>()
                    // A null snapshot without an error is ignored, which leaves the current list
                    // in place.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach {
                        val uid = it.id
                        // The document id, not a field, becomes the item's uid that onItemClick
                        // forwards; a null result from toObject skips the document.
                        val servicesProductAdd = it.toObject(ServicesProductAdd::class.java)
                            ?: return@forEach
                        item.add(
                            ServicesProductAddItem(
                                uid,
                                servicesProductAdd,
                                requireActivity()
                            )
                        )
                    }
                    onListen(item)
                }
            }
    }

    /**
     * Every snapshot replaces the layout manager, adapter and section instead of updating the
     * existing ones, and reattaches the shared onItemClick listener to the new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.servicesProductAddRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                servicesTypeSection = Section(item)
                add(servicesTypeSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Decided by transport type alone: no active network, or one whose capabilities are
     * unavailable, gives false; Wi-Fi, cellular or Ethernet gives true, checked in that order; any
     * other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
