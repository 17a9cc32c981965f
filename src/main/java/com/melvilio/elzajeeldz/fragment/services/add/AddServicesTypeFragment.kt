/*
 * Shows the service types stored under one services document in Firestore and lets the user pick
 * one to open its product list. The parent document id comes from the "services" argument.
 * onViewCreated reads that document once to set the action bar title in the current language.
 * onCreateView attaches a live listener on the document's "services" subcollection, and each
 * accepted result rebuilds the RecyclerView through initRecyclerView. The listener only pushes
 * results while the shared AFragmentView value, set in onStart, names this fragment, and
 * onDestroyView removes it; an interstitial ad is shown once loaded, and back press navigates to
 * the add-services screen.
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
import com.melvilio.elzajeeldz.aFragmentView as AFragmentView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddServicesTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesType
import com.melvilio.elzajeeldz.recyclerview.services.ServicesTypeItem

/**
 * Holds the view binding, the list section and the listener registration; the binding is assigned
 * in onCreateView, so code that touches it runs after that point.
 */
class AddServicesTypeFragment : Fragment(){
    private lateinit var binding: FragmentAddServicesTypeBinding
    private lateinit var servicesTypeSection: Section
    /**
     * Holds a loaded interstitial until it is shown; it is set in onAdLoaded and cleared when the
     * ad shows or fails to load.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Registration of the live subcollection listener, kept so onDestroyView can stop its
     * callbacks once the view is gone.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null
    private var TAG = "ServicesTypeFragment"


    override fun onStart() {
        super.onStart()
        // Writes the shared current-screen name that the snapshot listener compares against; if
        // another screen later overwrites it, this fragment's listener stops updating the list.
        AFragmentView = "AddServicesTypeFragment"
    }
    /**
     * Lazily created Firestore handle used only by servicesTypeListener; db below serves the
     * one-time title read in onViewCreated.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy{ FirebaseFirestore.getInstance() }

    val db = Firebase.firestore
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "services" argument is the id of the parent document; the same id is read again for
        // the listener and passed on when an item is clicked.
        val docRef = db.collection("services").document(arguments?.getString("services").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // Only an existing document changes the title; a missing document or a failed
                    // read leaves the action bar title as it was.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Fallback kept when the app language matches none of the branches below, for
                    // example a code of "xx" keeps "Services Type".
                    var title = "Services Type"

                    // Each branch compares the global language code to a field name of the same
                    // spelling, so the document needs one string field per supported code; the
                    // codes are distinct, so at most one branch matches.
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
                    // The code "in" reads a field literally named "in" here, whereas the item
                    // model used in onItemClick exposes that language as ind.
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

        // Initializes the Mobile Ads SDK each time the view is created, before the ad request is
        // built.
        MobileAds.initialize(requireContext())
        var adRequest = AdRequest.Builder().build()

        // Attached to the ad once loaded; only the shown callback clears mInterstitialAd, while
        // the dismissed and failed-to-show callbacks just log.
        val fullScreenCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown
                // Make sure to set your reference to null so you don't
                // show it a second time
                Log.d(TAG, "Ad showed fullscreen content.")
                mInterstitialAd = null
            }
        }

        // Loading is asynchronous; the callback below shows the ad itself as soon as it arrives,
        // provided the fragment is still attached to an activity.
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(intersAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = intersAd
                    intersAd.fullScreenContentCallback = fullScreenCallback
                    // activity is null once the fragment is detached, in which case the ad stays
                    // in mInterstitialAd without being shown.
                    activity?.let { intersAd.show(it) }
                }
            })

        // Shows an ad already held in the field, such as one loaded earlier while no activity was
        // attached; otherwise it only logs.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(requireContext() as Activity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while active it
        // replaces the default back behaviour with an explicit navigation to the add-services
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_addServicesTypeFragment_to_addServicesFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The snapshot listener is registered before the binding is inflated; initRecyclerView
        // only runs from its callback, after onCreateView has assigned binding. The returned
        // registration is kept and removed in onDestroyView.
        servicesTypeRegistration = servicesTypeListener(::initRecyclerView)
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root itself.
        binding = FragmentAddServicesTypeBinding.inflate(inflater, container, false)



        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks, so initRecyclerView is not called after the view is gone;
        // nulling the field lets a later onCreateView register afresh.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "services" subcollection of the parent document and hands each accepted
     * snapshot, converted to list items, to onListen; the caller owns the returned registration.
     */
    private fun servicesTypeListener(onListen: (List<Item>)-> Unit) : ListenerRegistration {
        return firestoreInstantiate.collection("services").document(arguments?.getString("services").toString()).collection("services").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            if (firebaseFirestoreException != null) {
                // On error the snapshot is skipped and the list currently shown is kept.
                Log.w("error db", "listen failed with ", firebaseFirestoreException)
                return@addSnapshotListener
            }

            // Only update the list while this fragment is the one on screen
            if (AFragmentView == "AddServicesTypeFragment") {
                // Items are rebuilt from the whole snapshot each time, not only from the documents
                // that changed.
                val items = mutableListOf<Item>()
                (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot map are skipped; each kept item carries its
                    // document id, which becomes the "servicesType" argument on click.
                    it.toObject(ServicesType::class.java)?.let { it1 ->
                        items.add(ServicesTypeItem(it.id,
                            it1, requireActivity()))
                    }
                }
                // Reached only when the screen check passed, so the list keeps its last contents
                // while another screen is recorded as current.
                onListen(items)
            }
        }
    }

    /**
     * Each call installs a new layout manager, adapter and section, so a snapshot with three
     * documents replaces whatever was shown with exactly those three rows.
     */
    private fun initRecyclerView(servicesType:List<Item>) {
        binding.addServicesTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                servicesTypeSection = Section(servicesType)
                add(servicesTypeSection)
                // The same click handler is attached to every adapter built here.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Shows the clicked type's name in the current language, then navigates to the product list
     * with both the parent id and the clicked document id.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ServicesTypeItem){
            // Stays empty when the language matches no branch, so the toast then shows no text.
            var sucTitle = ""

            if (language == "ar") {
                sucTitle = item.servicesType.ar
            }

            if (language == "en") {
                sucTitle = item.servicesType.en
            }
            if (language == "es") {
                sucTitle = item.servicesType.es
            }
            if (language == "fr") {
                sucTitle = item.servicesType.fr
            }
            if (language == "pt") {
                sucTitle = item.servicesType.pt
            }
            if (language == "zh") {
                sucTitle = item.servicesType.zh
            }
            if (language == "hi") {
                sucTitle = item.servicesType.hi
            }
            if (language == "fa") {
                sucTitle = item.servicesType.fa
            }
            if (language == "de") {
                sucTitle = item.servicesType.de
            }
            if (language == "ps") {
                sucTitle = item.servicesType.ps
            }
            if (language == "tr") {
                sucTitle = item.servicesType.tr
            }
            if (language == "bn") {
                sucTitle = item.servicesType.bn
            }
            if (language == "ru") {
                sucTitle = item.servicesType.ru
            }
            if (language == "ja") {
                sucTitle = item.servicesType.ja
            }
            if (language == "jv") {
                sucTitle = item.servicesType.jv
            }

            if (language == "ms") {
                sucTitle = item.servicesType.ms
            }
            if (language == "pa") {
                sucTitle = item.servicesType.pa
            }
            if (language == "vi") {
                sucTitle = item.servicesType.vi
            }
            if (language == "it") {
                sucTitle = item.servicesType.it
            }
            if (language == "ur") {
                sucTitle = item.servicesType.ur
            }
            // The language code "in" maps to the model property ind, unlike the other codes, whose
            // property names equal the code.
            if (language == "in") {
                sucTitle = item.servicesType.ind
            }
            if (language == "am") {
                sucTitle = item.servicesType.am
            }
            if (language == "sw") {
                sucTitle = item.servicesType.sw
            }
            if (language == "ko") {
                sucTitle = item.servicesType.ko
            }
            if (language == "uk") {
                sucTitle = item.servicesType.uk
            }
            if (language == "sq") {
                sucTitle = item.servicesType.sq
            }
            if (language == "pl") {
                sucTitle = item.servicesType.pl
            }
            if (language == "el") {
                sucTitle = item.servicesType.el
            }
            if (language == "th") {
                sucTitle = item.servicesType.th
            }
            if (language == "ta") {
                sucTitle = item.servicesType.ta
            }
            if (language == "te") {
                sucTitle = item.servicesType.te
            }
            if (language == "mr") {
                sucTitle = item.servicesType.mr
            }

            Toast.makeText(context, sucTitle, Toast.LENGTH_SHORT).show()
            // The parent id is forwarded unchanged so the product list screen can address the same
            // services document.
            val servicesTitle = arguments?.getString("services").toString()
            val bundle = bundleOf("services" to servicesTitle,"servicesType" to item.uid)
            // view is the clicked row, and findNavController resolves the controller from that
            // row's view hierarchy.
            view.findNavController().navigate(R.id.action_addServicesTypeFragment_to_addServicesProductListFragment,bundle)
        }
    }

    /**
     * Returns true only when the active network's capabilities include Wi-Fi, cellular or Ethernet
     * transport; it checks the transport type, not whether the network actually reaches the
     * internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities yields null when there is no active network, which makes the
        // result false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
