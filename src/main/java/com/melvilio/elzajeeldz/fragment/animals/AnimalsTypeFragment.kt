/*
 * Shows the list of animal product types under one product chosen earlier, and sends a tap on to
 * the country screen. The `products` argument names a document in the `animals` collection.
 * onViewCreated reads that document once to set a localized action-bar title. onCreateView
 * registers a live listener on its `animals` subcollection, whose snapshots become items handed to
 * initRecyclerView, and onDestroyView removes that listener. The listener only delivers while the
 * shared fragment-view tag set in onStart equals this fragment's name, and a tap copies every
 * language name of the chosen item plus both document ids into a bundle for the next screen.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsTypeBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.animals.AnimalsProducts
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsProductsItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * Fields below outlive a single view: the listener handle is cleared for each view, while the ad
 * and Section references are overwritten by their callbacks.
 */
class AnimalsTypeFragment : Fragment() {

    /**
     * Default Firestore instance used for the one-shot title read; firestoreInstantiate below
     * resolves to the same default instance but is only obtained lazily.
     */
    val db: FirebaseFirestore = Firebase.firestore

    /**
     * Section from the latest snapshot; replaced, not updated, each time initRecyclerView runs.
     */
    private var animalsTypeSection: Section? = null
    /**
     * Set when an ad finishes loading, and cleared when loading fails or once the ad is shown, so
     * a shown ad is not kept for a second show.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Handle of the subcollection listener; non-null only between onCreateView and onDestroyView.
     */
    private var animalsTypeRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAnimalsTypeBinding

    /**
     * First accessed inside animalsTypeListener, which runs during onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Preference-backed values loaded in onStart; each keeps its literal default here and when its
     * key is absent from the preferences file.
     */
    private var cityIdiosyncrasy: String = "false"
    private var countryIdiosyncrasy: String = "false"
    private var stateIdiosyncrasy: String = "false"
    private var dialogIdiosyncrasy: String = "dialog"

    @Override
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current view; the snapshot listener compares against this
        // exact string and drops updates while another name is set, so the two strings must stay
        // identical.
        setAFragmentView("AnimalsTypeFragment")
        // Private preferences file "idiosyncrasy", re-read on every start so values written while
        // this fragment was stopped are seen on return.
        val idiosyncrasy = requireActivity().getSharedPreferences(
                "idiosyncrasy",
                Context.MODE_PRIVATE
        )
        // toString converts the platform String? result of getString into a non-null String.
        cityIdiosyncrasy = idiosyncrasy.getString(
                "city_idiosyncrasy_animals",
                "false"
        ).toString()
        countryIdiosyncrasy = idiosyncrasy.getString(
                "country_idiosyncrasy_animals",
                "false"
        ).toString()
        stateIdiosyncrasy = idiosyncrasy.getString(
                "state_idiosyncrasy_animals",
                "false"
        ).toString()
        // This key carries a _maps suffix, unlike the three _animals keys above, and defaults to
        // "dialog" instead of "false".
        dialogIdiosyncrasy = idiosyncrasy.getString(
                "dialog_idiosyncrasy_maps",
                "dialog"
        ).toString()
    }

    @SuppressLint("ResourceType")
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the parent product document once to title the action bar; a missing "products"
        // argument turns into the document id "null" through the string template.
        db.collection("animals")
                .document("${arguments?.getString("products")}")
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Fallback title, kept when the app language matches none of the codes
                        // below. Every check compares the same language value, so at most one
                        // branch assigns; a missing field gives the text "null" because toString
                        // is called on null.
                        var title = "Country"
                        if (getLanguage() == "ar") {
                            title = document?.getString("ar").toString()
                        }
                        if (getLanguage() == "en") {
                            title = document?.getString("en").toString()
                        }
                        if (getLanguage() == "es") {
                            title = document?.getString("es").toString()
                        }
                        if (getLanguage() == "fr") {
                            title = document?.getString("fr").toString()
                        }
                        if (getLanguage() == "pt") {
                            title = document?.getString("pt").toString()
                        }

                        if (getLanguage() == "zh") {
                            title = document?.getString("zh").toString()
                        }
                        if (getLanguage() == "hi") {
                            title = document?.getString("hi").toString()
                        }
                        if (getLanguage() == "fa") {
                            title = document?.getString("fa").toString()
                        }
                        if (getLanguage() == "it") {
                            title = document?.getString("it").toString()
                        }
                        if (getLanguage() == "vi") {
                            title = document?.getString("vi").toString()
                        }
                        if (getLanguage() == "jv") {
                            title = document?.getString("jv").toString()
                        }
                        if (getLanguage() == "pa") {
                            title = document?.getString("pa").toString()
                        }
                        if (getLanguage() == "bn") {
                            title = document?.getString("bn").toString()
                        }
                        if (getLanguage() == "ru") {
                            title = document?.getString("ru").toString()
                        }
                        if (getLanguage() == "ja") {
                            title = document?.getString("ja").toString()
                        }
                        if (getLanguage() == "tr") {
                            title = document?.getString("tr").toString()
                        }
                        if (getLanguage() == "de") {
                            title = document?.getString("de").toString()
                        }
                        if (getLanguage() == "ps") {
                            title = document?.getString("ps").toString()
                        }
                        if (getLanguage() == "ur") {
                            title = document?.getString("ur").toString()
                        }
                        if (getLanguage() == "ms") {
                            title = document?.getString("ms").toString()
                        }
                        if (getLanguage() == "th") {
                            title = document?.getString("th").toString()
                        }
                        if (getLanguage() == "te") {
                            title = document?.getString("te").toString()
                        }
                        if (getLanguage() == "ta") {
                            title = document?.getString("ta").toString()
                        }
                        if (getLanguage() == "mr") {
                            title = document?.getString("mr").toString()
                        }
                        // Here the document field "in" is read for language code "in", whereas
                        // onItemClick maps the same code to the ind property.
                        if (getLanguage() == "in") {
                            title = document?.getString("in").toString()
                        }
                        if (getLanguage() == "uk") {
                            title = document?.getString("uk").toString()
                        }
                        if (getLanguage() == "am") {
                            title = document?.getString("am").toString()
                        }
                        if (getLanguage() == "sw") {
                            title = document?.getString("sw").toString()
                        }
                        if (getLanguage() == "ko") {
                            title = document?.getString("ko").toString()
                        }
                        if (getLanguage() == "el") {
                            title = document?.getString("el").toString()
                        }
                        if (getLanguage() == "sq") {
                            title = document?.getString("sq").toString()
                        }
                        if (getLanguage() == "pl") {
                            title = document?.getString("pl").toString()
                        }

                        (activity as? AppCompatActivity)?.supportActionBar?.title = title
                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        //AD
        MobileAds.initialize(requireContext())
        // Built on each onViewCreated, so every newly created view starts a fresh ad load.
        var adRequest = AdRequest.Builder().build()
        // Declared lateinit so onAdLoaded, written before the assignment further down, can refer
        // to it; the load callback runs after this method has finished, by which time the variable
        // is assigned.
        lateinit var adContentCallback: FullScreenContentCallback

        // Loading is asynchronous; the ad arrives through the callback object, not as a return
        // value.
        InterstitialAd.load(requireContext(),
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(ContentValues.TAG, adError.message)
                        // Clears any earlier ad so a failed reload leaves nothing to show.
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(ContentValues.TAG, "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        // Attaches the content callback before any show, so
                        // onAdShowedFullScreenContent can clear the reference.
                        interstitialAd.fullScreenContentCallback = adContentCallback
                    }
                })

        adContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(ContentValues.TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(ContentValues.TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(ContentValues.TAG, "Ad showed fullscreen content.")
                // Interstitial ads are single-use, so the reference is dropped as soon as the ad
                // is displayed.
                mInterstitialAd = null
            }
        }

        // Shows only when an ad object is already held, otherwise just logs; the cast of
        // requireContext() to Activity relies on the fragment's context being its host activity.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireContext() as Activity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view; being enabled at
        // once, it replaces the default back behaviour and always navigates to the animals home
        // screen instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            view.findNavController()
                    .navigate(R.id.action_animalsTypeFragment_to_animalsHomeFragment)
        }
    }

    @SuppressLint("ResourceType")
    @Override
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is assigned. This works because Firestore
        // delivers snapshot callbacks asynchronously, after this method has returned. The returned
        // ListenerRegistration is kept and removed in onDestroyView.
        animalsTypeRegistration = animalsTypeListener(::initRecyclerView)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAnimalsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone, so this registration can no longer call
        // initRecyclerView with a binding for a destroyed view.
        animalsTypeRegistration?.remove()
        // Cleared so the next view creation stores its own fresh registration.
        animalsTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Creates a listener for the animal Information.
     */

    private fun animalsTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Path animals/{products}/animals: the type documents under the chosen product. The
        // listener fires once with the current data and again after each change.
        return firestoreInstantiate.collection("animals")
                .document("${arguments?.getString("products")}")
                .collection("animals")
                .addSnapshotListener { snapshot, e ->
                    if (null != e) {
                        // Errors are dropped without logging; the list keeps whatever it last
                        // showed.
                        return@addSnapshotListener
                    } else {
                        // Skips the update unless the shared view tag, set in onStart, still names
                        // this fragment.
                        if (getAFragmentView() == "AnimalsTypeFragment") {
                            val items = mutableListOf<Item>()
                            // Firestore passes a null snapshot only together with an error; this
                            // check guards the !! below.
                            if (snapshot == null) {
                                return@addSnapshotListener
                            }
                            // Each document becomes one item keyed by its document id; a document
                            // whose conversion returns null is skipped, so three documents with
                            // one null conversion give two items.
                            snapshot!!.documents.forEach {
                                it.toObject(AnimalsProducts::class.java)?.let { products ->
                                    items.add(AnimalsProductsItem(it.id, products, requireActivity()))
                                }
                            }
                            // The full list is passed on every change; the receiver rebuilds
                            // rather than diffs.
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Initialize the RecyclerView with the given items.
     */

    fun initRecyclerView(item: List<Item>) {
        // Called on every snapshot: a new layout manager, Section and adapter replace the previous
        // ones, so all rows are bound again from scratch.
        binding.animalsTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in the field so the newest Section stays reachable; older ones are dropped.
                animalsTypeSection = Section(item)
                add(animalsTypeSection!!)
                // onItemClick is a property initialised when the fragment is constructed, so it
                // already exists when this runs even though it is declared further down.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * On item click Listener.
     */

    @SuppressLint("ResourceType")
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AnimalsProductsItem) {
            // Stays empty when the language matches no branch, so the toast then shows empty text.
            // The code "in" reads the ind property, while every other code reads the property of
            // the same name.
            var typeOfAnimal = ""
            if (getLanguage() == "ar") {
                typeOfAnimal = item.animalsProducts.ar
            }
            if (getLanguage() == "en") {
                typeOfAnimal = item.animalsProducts.en
            }
            if (getLanguage() == "es") {
                typeOfAnimal = item.animalsProducts.es
            }
            if (getLanguage() == "fr") {
                typeOfAnimal = item.animalsProducts.fr
            }
            if (getLanguage() == "pt") {
                typeOfAnimal = item.animalsProducts.pt
            }
            if (getLanguage() == "zh") {
                typeOfAnimal = item.animalsProducts.zh
            }
            if (getLanguage() == "hi") {
                typeOfAnimal = item.animalsProducts.hi
            }
            if (getLanguage() == "fa") {
                typeOfAnimal = item.animalsProducts.fa
            }
            if (getLanguage() == "de") {
                typeOfAnimal = item.animalsProducts.de
            }
            if (getLanguage() == "ps") {
                typeOfAnimal = item.animalsProducts.ps
            }
            if (getLanguage() == "tr") {
                typeOfAnimal = item.animalsProducts.tr
            }
            if (getLanguage() == "bn") {
                typeOfAnimal = item.animalsProducts.bn
            }
            if (getLanguage() == "ru") {
                typeOfAnimal = item.animalsProducts.ru
            }
            if (getLanguage() == "ja") {
                typeOfAnimal = item.animalsProducts.ja
            }
            if (getLanguage() == "jv") {
                typeOfAnimal = item.animalsProducts.jv
            }
            if (getLanguage() == "ms") {
                typeOfAnimal = item.animalsProducts.ms
            }
            if (getLanguage() == "pa") {
                typeOfAnimal = item.animalsProducts.pa
            }
            if (getLanguage() == "vi") {
                typeOfAnimal = item.animalsProducts.vi
            }
            if (getLanguage() == "it") {
                typeOfAnimal = item.animalsProducts.it
            }
            if (getLanguage() == "ur") {
                typeOfAnimal = item.animalsProducts.ur
            }
            if (getLanguage() == "in") {
                typeOfAnimal = item.animalsProducts.ind
            }
            if (getLanguage() == "am") {
                typeOfAnimal = item.animalsProducts.am
            }
            if (getLanguage() == "sw") {
                typeOfAnimal = item.animalsProducts.sw
            }
            if (getLanguage() == "ko") {
                typeOfAnimal = item.animalsProducts.ko
            }
            if (getLanguage() == "uk") {
                typeOfAnimal = item.animalsProducts.uk
            }
            if (getLanguage() == "sq") {
                typeOfAnimal = item.animalsProducts.sq
            }
            if (getLanguage() == "pl") {
                typeOfAnimal = item.animalsProducts.pl
            }
            if (getLanguage() == "el") {
                typeOfAnimal = item.animalsProducts.el
            }
            if (getLanguage() == "th") {
                typeOfAnimal = item.animalsProducts.th
            }
            if (getLanguage() == "ta") {
                typeOfAnimal = item.animalsProducts.ta
            }
            if (getLanguage() == "te") {
                typeOfAnimal = item.animalsProducts.te
            }
            if (getLanguage() == "mr") {
                typeOfAnimal = item.animalsProducts.mr
            }
            // Shows the tapped name in the current language before navigating.
            Toast.makeText(context,typeOfAnimal, Toast.LENGTH_SHORT).show()
            // Every language variant is passed, not only the current one; keys follow the pattern
            // code + "ProductsType", with "indProductsType" for the ind property.
            val bundle = Bundle()
            bundle.putString("arProductsType", item.animalsProducts.ar)
            bundle.putString("enProductsType", item.animalsProducts.en)
            bundle.putString("frProductsType", item.animalsProducts.fr)
            bundle.putString("esProductsType", item.animalsProducts.es)
            bundle.putString("faProductsType", item.animalsProducts.fa)
            bundle.putString("deProductsType", item.animalsProducts.de)
            bundle.putString("zhProductsType", item.animalsProducts.zh)
            bundle.putString("paProductsType", item.animalsProducts.pa)
            bundle.putString("psProductsType", item.animalsProducts.ps)
            bundle.putString("ptProductsType", item.animalsProducts.pt)
            bundle.putString("bnProductsType", item.animalsProducts.bn)
            bundle.putString("urProductsType", item.animalsProducts.ur)
            bundle.putString("itProductsType", item.animalsProducts.it)
            bundle.putString("viProductsType", item.animalsProducts.vi)
            bundle.putString("ruProductsType", item.animalsProducts.ru)
            bundle.putString("msProductsType", item.animalsProducts.ms)
            bundle.putString("jvProductsType", item.animalsProducts.jv)
            bundle.putString("jaProductsType", item.animalsProducts.ja)
            bundle.putString("trProductsType", item.animalsProducts.tr)
            bundle.putString("hiProductsType", item.animalsProducts.hi)
            bundle.putString("indProductsType", item.animalsProducts.ind)
            bundle.putString("sqProductsType", item.animalsProducts.sq)
            bundle.putString("elProductsType", item.animalsProducts.el)
            bundle.putString("plProductsType", item.animalsProducts.pl)
            bundle.putString("ukProductsType", item.animalsProducts.uk)
            bundle.putString("amProductsType", item.animalsProducts.am)
            bundle.putString("swProductsType", item.animalsProducts.sw)
            bundle.putString("koProductsType", item.animalsProducts.ko)
            bundle.putString("thProductsType", item.animalsProducts.th)
            bundle.putString("taProductsType", item.animalsProducts.ta)
            bundle.putString("teProductsType", item.animalsProducts.te)
            bundle.putString("mrProductsType", item.animalsProducts.mr)
            // Forwards the parent document id; a missing argument is forwarded as the text "null".
            bundle.putString("products", "${arguments?.getString("products")}")
            // uid is the document id given to the item in animalsTypeListener, identifying this
            // type document within animals/{products}/animals.
            bundle.putString("productsType", item.uid)

            // Navigated through the tapped view's NavController; the action must be defined from
            // this destination in the navigation graph.
            val action = R.id.action_animalsTypeFragment_to_countryAnimalsFragment
            view.findNavController().navigate(action, bundle)
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet transport; no active network, or one with only a Bluetooth transport, gives
     * false. Needs an attached fragment, because a null context makes the cast to
     * ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        var connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Despite its name this holds a Network, not capabilities; null means there is no active
        // network.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        // Capabilities come back null if the network is unknown to the system by the time of this
        // call, for example after it disconnected.
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
