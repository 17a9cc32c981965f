/*
 * Shows a live list of kitchen entries from the Firestore "kitchen" collection and sends taps on
 * them to city, state or country screens. onCreateView registers a snapshot listener whose results
 * feed initRecyclerView, which builds a Groupie adapter wired to the click and long-click
 * listeners; onDestroyView removes that registration. onStart reloads three "true"/"false" flags
 * from the "idiosyncrasy" shared preferences and fetches the signed-in user's kitchen value, and
 * both click handlers read that state. Labels in toasts are chosen by the global language code.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenHomeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

/**
 * Holds per-view state in fields that onStart, the snapshot listener and the two click listeners
 * share, so their results depend on which of these has run last.
 */
class KitchenHomeFragment : Fragment() {

    /**
     * These seven strings are joined in marketplaceListener into productNext; the order they are
     * joined in decides the result, so editing or reordering any piece changes which package name
     * gets items listed.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both are assigned only inside marketplaceListener, and productNext only when the guard there
     * holds; reading either before that throws UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    /**
     * Both lazy properties resolve to FirebaseFirestore.getInstance(); the first serves the list
     * listener and the second the user-document lookup.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Text of the three preference flags as read in onStart; the navigation checks compare against
     * the exact strings "true" and "false", so any other stored value matches none of the
     * branches.
     */
    private var cityIdiosyncrasyKitchenVal = "false"
    private var countryIdiosyncrasyKitchenVal = "false"
    private var stateIdiosyncrasyKitchenVal = "false"

    /**
     * Stays 0 until getUsersJobAdd succeeds, so a long click made before the user document loads
     * gets the no-access toast.
     */
    private var kitchen = 0

    /**
     * Replaced by a new Section every time initRecyclerView runs, that is, on each snapshot.
     */
    private var kitchenHomeSection: Section? = null

    /**
     * Kept so onDestroyView can stop the listener; onCreateView registers a fresh one each time
     * the view is created.
     */
    private var kitchenListenerRegistration: ListenerRegistration? = null

    /**
     * Lazy, so one listener is built on the first adapter setup and reused by every later adapter.
     * Items that are not KitchenHomeItem are ignored before any toast or navigation.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->

            if (item !is KitchenHomeItem) return@OnItemClickListener

            // Each check compares language with one code and copies the matching translation; code
            // "in" reads the ind field. If no code matches, message keeps its initial value and
            // the toast shows that.
            var message = ""
            if (language == "ar") {
                item as KitchenHomeItem
                message = item.kitchenHome.ar
            }
            if (language == "en") {
                item as KitchenHomeItem
                message = item.kitchenHome.en
            }
            if (language == "es") {
                item as KitchenHomeItem
                message = item.kitchenHome.es
            }
            if (language == "fr") {
                item as KitchenHomeItem
                message = item.kitchenHome.fr
            }
            if (language == "pt") {
                item as KitchenHomeItem
                message = item.kitchenHome.pt
            }
            if (language == "zh") {
                item as KitchenHomeItem
                message = item.kitchenHome.zh
            }
            if (language == "hi") {
                item as KitchenHomeItem
                message = item.kitchenHome.hi
            }
            if (language == "fa") {
                item as KitchenHomeItem
                message = item.kitchenHome.fa
            }
            if (language == "de") {
                item as KitchenHomeItem
                message = item.kitchenHome.de
            }
            if (language == "ps") {
                item as KitchenHomeItem
                message = item.kitchenHome.ps
            }
            if (language == "tr") {
                item as KitchenHomeItem
                message = item.kitchenHome.tr
            }
            if (language == "bn") {
                item as KitchenHomeItem
                message = item.kitchenHome.bn
            }
            if (language == "ru") {
                item as KitchenHomeItem
                message = item.kitchenHome.ru
            }
            if (language == "ja") {
                item as KitchenHomeItem
                message = item.kitchenHome.ja
            }
            if (language == "jv") {
                item as KitchenHomeItem
                message = item.kitchenHome.jv
            }
            if (language == "ms") {
                item as KitchenHomeItem
                message = item.kitchenHome.ms
            }
            if (language == "pa") {
                item as KitchenHomeItem
                message = item.kitchenHome.pa
            }
            if (language == "vi") {
                item as KitchenHomeItem
                message = item.kitchenHome.vi
            }
            if (language == "it") {
                item as KitchenHomeItem
                message = item.kitchenHome.it
            }
            if (language == "ur") {
                item as KitchenHomeItem
                message = item.kitchenHome.ur
            }
            if (language == "in") {
                item as KitchenHomeItem
                message = item.kitchenHome.ind
            }
            if (language == "am") {
                item as KitchenHomeItem
                message = item.kitchenHome.am
            }
            if (language == "sw") {
                item as KitchenHomeItem
                message = item.kitchenHome.sw
            }
            if (language == "ko") {
                item as KitchenHomeItem
                message = item.kitchenHome.ko
            }
            if (language == "uk") {
                item as KitchenHomeItem
                message = item.kitchenHome.uk
            }
            if (language == "sq") {
                item as KitchenHomeItem
                message = item.kitchenHome.sq
            }
            if (language == "pl") {
                item as KitchenHomeItem
                message = item.kitchenHome.pl
            }
            if (language == "el") {
                item as KitchenHomeItem
                message = item.kitchenHome.el
            }
            if (language == "th") {
                item as KitchenHomeItem
                message = item.kitchenHome.th
            }
            if (language == "ta") {
                item as KitchenHomeItem
                message = item.kitchenHome.ta
            }
            if (language == "te") {
                item as KitchenHomeItem
                message = item.kitchenHome.te
            }
            if (language == "mr") {
                item as KitchenHomeItem
                message = item.kitchenHome.mr
            }

            // The toast is shown before navigation, whatever the flags are.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            // The three flags pick the destination; with all of them "false" the user goes to the
            // list screens, and the depth depends on work.
            if (cityIdiosyncrasyKitchenVal == "false" && stateIdiosyncrasyKitchenVal == "false" && countryIdiosyncrasyKitchenVal == "false") {

                if (item is KitchenHomeItem) {
                    // A work of 2 or more opens the city list with city, state and country;
                    // exactly 1 opens the state list; 0 or less opens the country list. Example:
                    // work = 1 fails the first test, passes the second, and sends stateList,
                    // countryList, kitchen and work "1".
                    if (item.kitchenHome.work >= 2) {
                        val args = Bundle()
                        args.putString("cityList", mCity)
                        args.putString("stateList", mState)
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        // work is sent as text, so receiving screens read it with getString and
                        // must parse it themselves.
                        args.putString("work", item.kitchenHome.work.toString())

                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCityListFragment, args)

                    } else if (item.kitchenHome.work >= 1) {
                        val args = Bundle()
                        args.putString("stateList", mState)
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        args.putString("work", item.kitchenHome.work.toString())

                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenStateListFragment, args)

                    } else {
                        val args = Bundle()
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        args.putString("work", item.kitchenHome.work.toString())
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCountryListFragment, args)

                    }

                }
            }

            // With only the city flag "true", the list screens are skipped: work of 2 or more
            // opens the city screen with state and country, 1 opens the state screen with country,
            // and anything lower opens the country screen with only work and kitchen.
            if (cityIdiosyncrasyKitchenVal == "true" && stateIdiosyncrasyKitchenVal == "false" && countryIdiosyncrasyKitchenVal == "false") {

                if (item is KitchenHomeItem) {
                    if (item.kitchenHome.work >= 2) {
                        val args = Bundle()
                        args.putString("stateList", mState)
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        args.putString("work", item.kitchenHome.work.toString())
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCityFragment, args)

                    } else if (item.kitchenHome.work >= 1) {

                        val args = Bundle()
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        args.putString("work", item.kitchenHome.work.toString())
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenStateFragment, args)

                    } else {

                        val args = Bundle()
                        args.putString("work", item.kitchenHome.work.toString())
                        args.putString("kitchen", item.uid)
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCountryFragment, args)

                    }
                }

            }

            // With city and state "true", work of 1 or more opens the state screen and anything
            // lower opens the country screen; both get the country value.
            if (cityIdiosyncrasyKitchenVal == "true" && stateIdiosyncrasyKitchenVal == "true" && countryIdiosyncrasyKitchenVal == "false") {

                if (item is KitchenHomeItem) {
                    if (item.kitchenHome.work >= 1) {
                        val args = Bundle()
                        args.putString("work", item.kitchenHome.work.toString())
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenStateFragment, args)

                    } else {
                        val args = Bundle()
                        args.putString("work", item.kitchenHome.work.toString())
                        args.putString("countryList", mCountry)
                        args.putString("kitchen", item.uid)
                        
                        view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCountryFragment, args)

                    }
                }
            }

            // With all three flags "true" the country screen opens whatever work is. Any flag
            // combination outside these four checks only shows the toast.
            if (cityIdiosyncrasyKitchenVal == "true" && stateIdiosyncrasyKitchenVal == "true" && countryIdiosyncrasyKitchenVal == "true") {

                // The Bundle is built outside the type test; item is always a KitchenHomeItem here
                // because of the early return at the top of the listener.
                val args = Bundle()

                if (item is KitchenHomeItem)  {
                    args.putString("work", item.kitchenHome.work.toString())
                    args.putString("kitchen", item.uid)
                }
                
                view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_kitchenCountryFragment, args)

            }
        }
    }

    /**
     * Returns true, consuming the long click, only for KitchenHomeItem; other items return false.
     * Unlike onItemClick, this listener is created when the fragment is constructed.
     */
    private val onItemLongClick = OnItemLongClickListener { it, view ->
        if (it is KitchenHomeItem) {
            // Same language lookup as in onItemClick, so a new language code has to be added in
            // both listeners.
            var message = ""
            if (language == "ar") {
                it as KitchenHomeItem
                message = it.kitchenHome.ar
            }
            if (language == "en") {
                it as KitchenHomeItem
                message = it.kitchenHome.en
            }
            if (language == "es") {
                it as KitchenHomeItem
                message = it.kitchenHome.es
            }
            if (language == "fr") {
                it as KitchenHomeItem
                message = it.kitchenHome.fr
            }
            if (language == "pt") {
                it as KitchenHomeItem
                message = it.kitchenHome.pt
            }
            if (language == "zh") {
                it as KitchenHomeItem
                message = it.kitchenHome.zh
            }
            if (language == "hi") {
                it as KitchenHomeItem
                message = it.kitchenHome.hi
            }
            if (language == "fa") {
                it as KitchenHomeItem
                message = it.kitchenHome.fa
            }
            if (language == "de") {
                it as KitchenHomeItem
                message = it.kitchenHome.de
            }
            if (language == "ps") {
                it as KitchenHomeItem
                message = it.kitchenHome.ps
            }
            if (language == "tr") {
                it as KitchenHomeItem
                message = it.kitchenHome.tr
            }
            if (language == "bn") {
                it as KitchenHomeItem
                message = it.kitchenHome.bn
            }
            if (language == "ru") {
                it as KitchenHomeItem
                message = it.kitchenHome.ru
            }
            if (language == "ja") {
                it as KitchenHomeItem
                message = it.kitchenHome.ja
            }
            if (language == "jv") {
                it as KitchenHomeItem
                message = it.kitchenHome.jv
            }
            if (language == "ms") {
                it as KitchenHomeItem
                message = it.kitchenHome.ms
            }
            if (language == "pa") {
                it as KitchenHomeItem
                message = it.kitchenHome.pa
            }
            if (language == "vi") {
                it as KitchenHomeItem
                message = it.kitchenHome.vi
            }
            if (language == "it") {
                it as KitchenHomeItem
                message = it.kitchenHome.it
            }
            if (language == "ur") {
                it as KitchenHomeItem
                message = it.kitchenHome.ur
            }
            if (language == "ur") {
                it as KitchenHomeItem
                message = it.kitchenHome.ur
            }
            if (language == "in") {
                it as KitchenHomeItem
                message = it.kitchenHome.ind
            }
            if (language == "am") {
                it as KitchenHomeItem
                message = it.kitchenHome.am
            }
            if (language == "sw") {
                it as KitchenHomeItem
                message = it.kitchenHome.sw
            }
            if (language == "ko") {
                it as KitchenHomeItem
                message = it.kitchenHome.ko
            }
            if (language == "uk") {
                it as KitchenHomeItem
                message = it.kitchenHome.uk
            }
            if (language == "sq") {
                it as KitchenHomeItem
                message = it.kitchenHome.sq
            }
            if (language == "pl") {
                it as KitchenHomeItem
                message = it.kitchenHome.pl
            }
            if (language == "el") {
                it as KitchenHomeItem
                message = it.kitchenHome.el
            }
            if (language == "th") {
                it as KitchenHomeItem
                message = it.kitchenHome.th
            }
            if (language == "ta") {
                it as KitchenHomeItem
                message = it.kitchenHome.ta
            }
            if (language == "te") {
                it as KitchenHomeItem
                message = it.kitchenHome.te
            }
            if (language == "mr") {
                it as KitchenHomeItem
                message = it.kitchenHome.mr
            }

            // Only a kitchen value of exactly 1 opens the properties screen; any other value,
            // including the 0 held before the user document loads, shows the refusal toast.
            if (kitchen == 1) {
                Toast.makeText(context, "$message " + getString(R.string.clicked), Toast.LENGTH_LONG).show()

                // Every translation is passed under its language code, with ind under the key
                // "in", plus the image and the document id, so the target screen receives all
                // texts and not just the current language.
                val args = Bundle()
                args.putString("ar", it.kitchenHome.ar)
                args.putString("en", it.kitchenHome.en)
                args.putString("fr", it.kitchenHome.fr)
                args.putString("es", it.kitchenHome.es)
                args.putString("fa", it.kitchenHome.fa)
                args.putString("de", it.kitchenHome.de)
                args.putString("zh", it.kitchenHome.zh)
                args.putString("pa", it.kitchenHome.pa)
                args.putString("ps", it.kitchenHome.ps)
                args.putString("pt", it.kitchenHome.pt)
                args.putString("bn", it.kitchenHome.bn)
                args.putString("ur", it.kitchenHome.ur)
                args.putString("it", it.kitchenHome.it)
                args.putString("vi", it.kitchenHome.vi)
                args.putString("ru", it.kitchenHome.ru)
                args.putString("ms", it.kitchenHome.ms)
                args.putString("jv", it.kitchenHome.jv)
                args.putString("ja", it.kitchenHome.ja)
                args.putString("tr", it.kitchenHome.tr)
                args.putString("hi", it.kitchenHome.hi)
                args.putString("in", it.kitchenHome.ind)
                args.putString("sq", it.kitchenHome.sq)
                args.putString("el", it.kitchenHome.el)
                args.putString("pl", it.kitchenHome.pl)
                args.putString("uk", it.kitchenHome.uk)
                args.putString("am", it.kitchenHome.am)
                args.putString("sw", it.kitchenHome.sw)
                args.putString("ko", it.kitchenHome.ko)
                args.putString("th", it.kitchenHome.th)
                args.putString("ta", it.kitchenHome.ta)
                args.putString("te", it.kitchenHome.te)
                args.putString("mr", it.kitchenHome.mr)
                args.putString("image", it.kitchenHome.image)
                args.putString("kitchen", it.uid)
                
                view.findNavController().navigate(R.id.action_mosqueFragment_to_propertiesMosqueFragment, args)
            } else {
                Toast.makeText(context, getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), Toast.LENGTH_LONG).show()
            }


            // True tells Groupie that the long click was handled.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    private lateinit var binding: FragmentKitchenHomeBinding

    /**
     * Sets the aFragmentView marker that the snapshot listener checks, so snapshots fill the list
     * only while this fragment holds the marker. Missing preference keys fall back to "false",
     * which is the all-lists case in onItemClick.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "KitchenHomeFragment"
        val preferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen = preferences.getString("city_idiosyncrasy_kitchen", "false")
        val countryIdiosyncrasyKitchen = preferences.getString("country_idiosyncrasy_kitchen", "false")
        val stateIdiosyncrasyKitchen = preferences.getString("state_idiosyncrasy_kitchen", "false")

        cityIdiosyncrasyKitchenVal = cityIdiosyncrasyKitchen.toString()
        countryIdiosyncrasyKitchenVal = countryIdiosyncrasyKitchen.toString()
        stateIdiosyncrasyKitchenVal = stateIdiosyncrasyKitchen.toString()

        // Asynchronous: kitchen changes only when the user document arrives, which can be after
        // the list is already clickable.
        getUsersJobAdd { userInformationResult ->
            kitchen = userInformationResult.kitchen
        }

    }

    /**
     * The listener is registered before binding is inflated; initRecyclerView reads binding, so
     * this relies on the first snapshot being delivered after this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        kitchenListenerRegistration = marketplaceListener(::initRecyclerView)

        binding = FragmentKitchenHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration before super stops further snapshots from touching this view's
     * binding; clearing the field keeps a later call from removing it twice.
     */
    override fun onDestroyView() {
        kitchenListenerRegistration?.remove()
        kitchenListenerRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabKitchenSettings.setOnClickListener {
            
            // Opens the screen for the idiosyncrasy settings; the flags are read again in onStart,
            // so changes take effect when this fragment starts again.
            view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_settingsIdiosyncrasyKitchenFragment)
        }

        binding.fabKitchenAdd.setOnClickListener {
            view.findNavController().navigate(R.id.action_kitchenHomeFragment_to_addKitchenFragment)
        }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view; while it is
        // active, back always navigates to mainFragment rather than popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }

    }

    /**
     * Builds the expected package name, then listens to the whole "kitchen" collection. On each
     * snapshot, errors are logged and skipped, nothing happens unless the marker and package name
     * match, and documents that toObject cannot map are left out before the list goes to onListen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct

        // The guard compares two fields with their own constant values, so it holds and
        // productNext is assigned before the listener below reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }

                // aFragmentView is a global marker set in onStart; snapshots that arrive after
                // another screen has set it are ignored.
                if (aFragmentView == "KitchenHomeFragment") {
                    // Items are only listed when the app runs under the expected package name
                    if (requireActivity().packageName == productNext) {

                        // Rebuilt from the full snapshot every time, so the list always mirrors
                        // the whole collection rather than applying changes one by one.
                        val items = mutableListOf<Item>()

                        (snapshot ?: return@addSnapshotListener).documents.forEach {

                            // The document id becomes the item's uid, which the click handlers
                            // send as the "kitchen" argument.
                            val uid = it.id
                            it.toObject(KitchenHome::class.java)?.let { it1 ->
                                items.add(KitchenHomeItem(uid, it1, requireActivity() as Context))
                            }

                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call installs a new LinearLayoutManager, GroupAdapter and Section, replacing what the
     * previous snapshot built; both click listeners are attached again each time.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.kitchenHomeRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }

    }

    /**
     * Returns true only when the active network has cellular, Wi-Fi or Ethernet transport, and
     * false when there is no active network, since its capabilities are then null. The cast needs
     * an attached fragment, because context is null otherwise.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/<uid> for the current Firebase user. onComplete runs only on success with a
     * document that maps to UsersJobAdd; a missing document, mapping failure or failed read leaves
     * it uncalled, and kitchen keeps its old value.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With no signed-in user the interpolated uid is the text "null", so the lookup targets
        // that document path.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // toObject returns null for a document that does not exist, which makes the next
                // line return without calling onComplete.
                val userInformation = it.toObject(UsersJobAdd::class.java)
                onComplete(userInformation ?: return@addOnSuccessListener)
            }
    }
}
