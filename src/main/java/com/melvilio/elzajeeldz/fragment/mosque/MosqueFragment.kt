/*
 * Shows the Firestore "mosque" collection as a list and sends taps to location screens chosen by
 * three flags kept in shared preferences. onCreateView registers a snapshot listener. After a
 * check on the visible fragment and the package name, its results become MosqueItem rows that
 * initRecyclerView puts on screen, and onDestroyView removes the listener. onStart reloads the
 * three flags and fetches the signed-in user's document, whose mosque value decides whether a long
 * click opens the properties screen. Both click listeners pick the item's name for the current
 * language code, falling back to an empty string.
 */
package com.melvilio.elzajeeldz.fragment.mosque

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMosqueBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.mosque.Mosque
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueItem

class MosqueFragment : Fragment() {

    /**
     * Holds the Section of the adapter most recently built by initRecyclerView; it is replaced on
     * every snapshot.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView before any snapshot can be applied, because Firestore delivers listener
     * callbacks asynchronously, after that method has returned.
     */
    private lateinit var binding: FragmentMosqueBinding

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned inside marketplaceListener; reading either lateinit value before that call throws.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Stays 0 until getUsersJobAdd returns a user document; the long-click handler opens the
     * properties screen only when it equals 1.
     */
    private var mosque = 0

    /**
     * Kept so onDestroyView can stop the snapshot stream; it is null while no view exists.
     */
    private var mosqueRegistration: ListenerRegistration? = null

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Each flag holds the string "true" or "false" from shared preferences, not a Boolean.
     * Together the three pick the navigation target in onItemClick, and onStart reloads them.
     */
    private var cityIdiosyncrasyMosqueVal : String = "false"
    private var countryIdiosyncrasyMosqueVal : String = "false"
    private var stateIdiosyncrasyMosqueVal : String = "false"

    private val onItemClick by lazy {
        // The toast text comes from a cascade. Each step takes its own language field when the
        // global language equals its code and otherwise passes on the previous result, so the last
        // value holds the one matching field. For example, with language "fr", languageFr becomes
        // item.mosque.fr and each later step keeps it. An unknown code leaves the empty string
        // from the first step.
        OnItemClickListener { item, view ->
            if (item is MosqueItem){
                val languageAr =
                    if (language == "ar") item.mosque.ar else ""
                val languageEn =
                    if (language == "en") item.mosque.en else languageAr
                val languageEs =
                    if (language == "es") item.mosque.es else languageEn
                val languageFr =
                    if (language == "fr") item.mosque.fr else languageEs
                val languagePt =
                    if (language == "pt") item.mosque.pt else languageFr
                val languageZh =
                    if (language == "zh") item.mosque.zh else languagePt
                val languageHi =
                    if (language == "hi") item.mosque.hi else languageZh
                val languageFa =
                    if (language == "fa") item.mosque.fa else languageHi
                val languageDe =
                    if (language == "de") item.mosque.de else languageFa
                val languagePs =
                    if (language == "ps") item.mosque.ps else languageDe
                val languageTr =
                    if (language == "tr") item.mosque.tr else languagePs
                val languageBn =
                    if (language == "bn") item.mosque.bn else languageTr
                val languageRu =
                    if (language == "ru") item.mosque.ru else languageBn
                val languageJa =
                    if (language == "ja") item.mosque.ja else languageRu
                val languageJv =
                    if (language == "jv") item.mosque.jv else languageJa
                val languageMs =
                    if (language == "ms") item.mosque.ms else languageJv
                val languagePa =
                    if (language == "pa") item.mosque.pa else languageMs
                val languageVi =
                    if (language == "vi") item.mosque.vi else languagePa
                val languageIt =
                    if (language == "it") item.mosque.it else languageVi
                val languageUr =
                    if (language == "ur") item.mosque.ur else languageIt
                // The "in" code reads the field named ind, as in the Bundle key mapping of the
                // long-click handler.
                val languageIn =
                    if (language == "in") item.mosque.ind else languageUr
                val languageAm =
                    if (language == "am") item.mosque.am else languageIn
                val languageSw =
                    if (language == "sw") item.mosque.sw else languageAm
                val languageKo =
                    if (language == "ko") item.mosque.ko else languageSw
                val languageUk =
                    if (language == "uk") item.mosque.uk else languageKo
                val languageSq =
                    if (language == "sq") item.mosque.sq else languageUk
                val languagePl =
                    if (language == "pl") item.mosque.pl else languageSq
                val languageEl =
                    if (language == "el") item.mosque.el else languagePl
                val languageTh =
                    if (language == "th") item.mosque.th else languageEl
                val languageTa =
                    if (language == "ta") item.mosque.ta else languageTh
                val languageTe =
                    if (language == "te") item.mosque.te else languageTa
                val languageMr =
                    if (language == "mr") item.mosque.mr else languageTe

                Toast.makeText(context,languageMr,Toast.LENGTH_SHORT).show()

                // The four conditions differ in at least one flag, so at most one branch runs per
                // tap. Any other combination, such as city "false" with state "true", navigates
                // nowhere and only shows the toast. The deeper the flags go, the fewer location
                // keys are passed: all false sends city, state and country, and all true sends
                // only the mosque uid.
                if (cityIdiosyncrasyMosqueVal == "false" && stateIdiosyncrasyMosqueVal == "false" && countryIdiosyncrasyMosqueVal == "false"){
                    val aCityList = Bundle()
                    aCityList.putString("cityList", mCity)
                    aCityList.putString("stateList", mState)
                    aCityList.putString("countryList", mCountry)
                    aCityList.putString("mosque", item.uid)
                    view.findNavController().navigate(R.id.action_mosqueFragment_to_mosqueCityListFragment, aCityList)
                }
                // With the city flag set, the city key is left out and only the state, country and
                // uid reach the next screen.
                if (cityIdiosyncrasyMosqueVal == "true" && stateIdiosyncrasyMosqueVal == "false" && countryIdiosyncrasyMosqueVal == "false"){
                    val aStateList = Bundle()
                    aStateList.putString("stateList", mState)
                    aStateList.putString("countryList", mCountry)
                    aStateList.putString("mosque", item.uid)
                    view.findNavController().navigate(R.id.action_mosqueFragment_to_mosqueCityFragment, aStateList)
                }
                // With city and state flags set, only the country and uid are passed.
                if (cityIdiosyncrasyMosqueVal == "true" && stateIdiosyncrasyMosqueVal == "true" && countryIdiosyncrasyMosqueVal == "false") {
                    val aCountryList = Bundle()
                    aCountryList.putString("countryList", mCountry)
                    aCountryList.putString("mosque", item.uid)
                    view.findNavController().navigate(R.id.action_mosqueFragment_to_mosqueStateFragment, aCountryList)
                }
                // With all three flags set, only the mosque uid is sent.
                if (cityIdiosyncrasyMosqueVal == "true" && stateIdiosyncrasyMosqueVal == "true" && countryIdiosyncrasyMosqueVal == "true"){
                    val aCountryList = Bundle()
                    aCountryList.putString("mosque", item.uid)
                    view.findNavController().navigate(R.id.action_mosqueFragment_to_mosqueCountryFragment, aCountryList)
                }
            }
        }
    }

    /**
     * The name shown in the toast is chosen by the same kind of cascade as in onItemClick, with
     * languageTob as its final value.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is MosqueItem) {
                val languageAr =
                    if (language == "ar") item.mosque.ar else ""
                val languageEn =
                    if (language == "en") item.mosque.en else languageAr
                val languageEs =
                    if (language == "es") item.mosque.es else languageEn
                val languageFr =
                    if (language == "fr") item.mosque.fr else languageEs
                val languagePt =
                    if (language == "pt") item.mosque.pt else languageFr
                val languageZh =
                    if (language == "zh") item.mosque.zh else languagePt
                val languageHi =
                    if (language == "hi") item.mosque.hi else languageZh
                val languageFa =
                    if (language == "fa") item.mosque.fa else languageHi
                val languageDe =
                    if (language == "de") item.mosque.de else languageFa
                val languagePs =
                    if (language == "ps") item.mosque.ps else languageDe
                val languageTr =
                    if (language == "tr") item.mosque.tr else languagePs
                val languageBn =
                    if (language == "bn") item.mosque.bn else languageTr
                val languageRu =
                    if (language == "ru") item.mosque.ru else languageBn
                val languageJa =
                    if (language == "ja") item.mosque.ja else languageRu
                val languageJv =
                    if (language == "jv") item.mosque.jv else languageJa
                val languageMs =
                    if (language == "ms") item.mosque.ms else languageJv
                val languagePa =
                    if (language == "pa") item.mosque.pa else languageMs
                val languageVi =
                    if (language == "vi") item.mosque.vi else languagePa
                val languageIt =
                    if (language == "it") item.mosque.it else languageVi
                val languageUr =
                    if (language == "ur") item.mosque.ur else languageIt
                val languageIn =
                    if (language == "ur") item.mosque.ur else languageUr
                val languageAm =
                    if (language == "in") item.mosque.ind else languageIn
                val languageSw =
                    if (language == "am") item.mosque.am else languageAm
                val languageKo =
                    if (language == "sw") item.mosque.sw else languageSw
                val languageUk =
                    if (language == "ko") item.mosque.ko else languageKo
                val languageSq =
                    if (language == "uk") item.mosque.uk else languageUk
                val languagePl =
                    if (language == "sq") item.mosque.sq else languageSq
                val languageEl =
                    if (language == "pl") item.mosque.pl else languagePl
                val languageTh =
                    if (language == "el") item.mosque.el else languageEl
                val languageTa =
                    if (language == "th") item.mosque.th else languageTh
                val languageTe =
                    if (language == "ta") item.mosque.ta else languageTa
                val languageMr =
                    if (language == "te") item.mosque.te else languageTe
                val languageTob =
                    if (language == "mr") item.mosque.mr else languageMr

                // Only a user whose document has mosque == 1 gets the properties screen. Every
                // other value, including the 0 left when the user fetch has not finished or
                // failed, gets the no-rights toast.
                if (mosque == 1) {
                    Toast.makeText(
                        context,
                        "$languageTob ${getString(R.string.clicked)}", Toast.LENGTH_LONG
                    )
                        .show()
                    // Passes every language field plus the image and uid, so the properties screen
                    // gets the whole record in the Bundle. The "in" key again carries the ind
                    // field.
                    val aMosque = Bundle()
                    aMosque.putString("ar", item.mosque.ar)
                    aMosque.putString("en", item.mosque.en)
                    aMosque.putString("fr", item.mosque.fr)
                    aMosque.putString("es", item.mosque.es)
                    aMosque.putString("fa", item.mosque.fa)
                    aMosque.putString("de", item.mosque.de)
                    aMosque.putString("zh", item.mosque.zh)
                    aMosque.putString("pa", item.mosque.pa)
                    aMosque.putString("ps", item.mosque.ps)
                    aMosque.putString("pt", item.mosque.pt)
                    aMosque.putString("bn", item.mosque.bn)
                    aMosque.putString("ur", item.mosque.ur)
                    aMosque.putString("it", item.mosque.it)
                    aMosque.putString("vi", item.mosque.vi)
                    aMosque.putString("ru", item.mosque.ru)
                    aMosque.putString("ms", item.mosque.ms)
                    aMosque.putString("jv", item.mosque.jv)
                    aMosque.putString("ja", item.mosque.ja)
                    aMosque.putString("tr", item.mosque.tr)
                    aMosque.putString("hi", item.mosque.hi)
                    aMosque.putString("in", item.mosque.ind)
                    aMosque.putString("sq", item.mosque.sq)
                    aMosque.putString("el", item.mosque.el)
                    aMosque.putString("pl", item.mosque.pl)
                    aMosque.putString("uk", item.mosque.uk)
                    aMosque.putString("am", item.mosque.am)
                    aMosque.putString("sw", item.mosque.sw)
                    aMosque.putString("ko", item.mosque.ko)
                    aMosque.putString("th", item.mosque.th)
                    aMosque.putString("ta", item.mosque.ta)
                    aMosque.putString("te", item.mosque.te)
                    aMosque.putString("mr", item.mosque.mr)
                    aMosque.putString("image", item.mosque.image)
                    aMosque.putString("mosque", item.uid)
                    view.findNavController()
                        .navigate(R.id.action_mosqueFragment_to_propertiesMosqueFragment, aMosque)
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.you_do_not_have_the_right_to_access_the_add_ons),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Returning true consumes the long press for mosque rows; false lets other row
                // types fall through to normal handling.
                true
            } else {
                false
            }
        }

    /**
     * Runs on every return to the foreground, so preference values written while the fragment was
     * off screen are picked up. It also sets the global marker that marketplaceListener checks
     * before applying snapshots.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MosqueFragment"
        val idiosyncrasyMosque = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Missing keys default to "false", so a first launch behaves like all three flags being
        // off.
        val cityIdiosyncrasyMosqueSet =idiosyncrasyMosque.getString("city_idiosyncrasy_mosque", "false").toString()
        val countryIdiosyncrasyMosqueSet =idiosyncrasyMosque.getString("country_idiosyncrasy_mosque", "false").toString()
        val stateIdiosyncrasyMosqueSet =idiosyncrasyMosque.getString("state_idiosyncrasy_mosque", "false").toString()
        cityIdiosyncrasyMosqueVal = cityIdiosyncrasyMosqueSet
        countryIdiosyncrasyMosqueVal = countryIdiosyncrasyMosqueSet
        stateIdiosyncrasyMosqueVal = stateIdiosyncrasyMosqueSet
        // Asynchronous: mosque keeps its old value until the Firestore read succeeds. A missing or
        // unmappable document leaves it unchanged.
        getUsersJobAdd {
            mosque = it.mosque
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered here, once per view, and is removed in onDestroyView. Its
        // callback writes into binding, which is assigned on the next lines before any callback
        // can arrive.
        mosqueRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabMosqueSettings.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_mosqueFragment_to_settingsIdiosyncrasyMosqueFragment)
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view. Back always goes
        // to mainFragment instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onDestroyView() {
        // Removing the registration first stops further snapshots from touching the binding of a
        // destroyed view.
        mosqueRegistration?.remove()
        mosqueRegistration = null
        super.onDestroyView()
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Pieces of the app's package name; items are only delivered when it matches the running package
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are fixed vals with these exact values, so the branch runs on every call
        // and productNext is always initialized before the snapshot callback reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("mosque")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error nothing is changed, and the list keeps whatever the last
                    // good snapshot put on screen.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots are applied only while the global marker says this fragment is
                // current. Updates that arrive after another screen has set the marker are
                // discarded, and so are updates where the running package name differs from
                // productNext.
                if (aFragmentView == "MosqueFragment") {
                    if (requireActivity().packageName != productNext) return@addSnapshotListener
                }
                else{ return@addSnapshotListener }

                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    val id = it.id
                    val mosque1 = it.toObject(Mosque::class.java)
                    items.add(MosqueItem(id,mosque1 ?: return@forEach, requireActivity()))
                }
                // Delivers the complete list each time; for example, three documents with one
                // unmappable give two rows.
                onListen(items)
            }
    }

    /**
     * Each call builds a new layout manager and adapter, so the whole list is replaced on every
     * snapshot rather than diffed. The click listeners are attached again to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.mosqueRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // The elvis is needed only because a mutable property cannot be smart-cast to
                // non-null, even right after it has been assigned.
                add(countrySection ?: return@apply)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * No active network, or any other transport, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
    /**
     * Reads the users document whose path ends in the current user's uid. The callback runs only
     * on success with a mappable document, and no failure listener is attached, so errors are
     * silent.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit){
            firestoreInstance.document("users/"+FirebaseAuth.getInstance().currentUser?.uid).get()
                .addOnSuccessListener {
                    val users = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                    onComplete(users)
                }
    }
}
