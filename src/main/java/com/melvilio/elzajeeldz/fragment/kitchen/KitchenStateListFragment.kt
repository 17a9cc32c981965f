/*
 * Shows the kitchens stored under one state as a live list, titles the action bar with that
 * state's name in the app language, and sends taps and back presses to other screens. Every
 * Firestore path segment comes from the string arguments countryList, stateList and kitchen.
 * onCreateView registers a snapshot listener; each accepted snapshot is mapped to KitchenHomeItem
 * rows and passed to initRecyclerView, which builds a new Groupie section, and onDestroyView
 * removes the listener. The listener only publishes while the shared aFragmentView holds this
 * fragment's name, which onStart sets. Clicks and long clicks both toast the kitchen's localized
 * name and navigate with the incoming arguments plus the tapped item's uid.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.content.ContentValues
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenStateListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

/**
 * Has no constructor parameters, so everything it needs comes from the arguments bundle as
 * strings. Each read uses ?.toString(), so a missing key becomes the literal value "null" in paths
 * and bundles instead of failing.
 */
class KitchenStateListFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and
     * initRecyclerView depends on it being set.
     */
    private lateinit var binding: FragmentKitchenStateListBinding
    /**
     * One Firestore instance shared by the one-off state read in onViewCreated and by the kitchen
     * snapshot listener.
     */
    private val db = Firebase.firestore
    /**
     * Replaced on every initRecyclerView call, so it always refers to the section built from the
     * most recent accepted snapshot.
     */
    private lateinit var kitchenListSection: Section
    /**
     * Registration of the kitchen list listener, removed when the view is destroyed.
     */
    private var kitchenListRegistration: ListenerRegistration? = null

    /**
     * Runs every time the fragment is started, including on return from the back stack, so the
     * gate in kitchenListListener reopens whenever this screen is shown again.
     */
    override fun onStart() {
        super.onStart()

        // mark this fragment as the visible one, the snapshot listener only updates while it is
        aFragmentView = "KitchenStateListFragment"
    }

    /**
     * Runs after onCreateView, so the kitchen listener is already registered when the title read
     * and the back callback are set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // state document holding the state name in every language
        val docRef = db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .document(arguments?.getString("stateList").toString())
        // A one-off read, not a listener: the title reflects the state document as it is now and
        // is not refreshed if the document changes later.
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // no matching language
                        var country = "Country"
                        // selected language
                        if (language == "ar") {
                            // Each branch copies one language field, and at most one can match
                            // because language is compared for equality. Example: with language
                            // "fr", the fr field becomes the title; an unlisted code such as "xx"
                            // keeps "Country". Kotlin's toString on a null String yields "null",
                            // so a missing field for the current language makes the title "null".
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }
                        if (language == "es") {
                            country = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            country = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        // The code "in" is looked up as a document field also named "in", while
                        // the click handlers read the model property ind for the same code.
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }
                        // state name set on the top action bar title
                        val activity: AppCompatActivity = this.activity as? AppCompatActivity ?: return@addOnSuccessListener
                        // This requires the host activity to be an AppCompatActivity. If the read
                        // completes after the fragment has left its activity, no title is set.
                        activity.supportActionBar?.title = country
                    } else {
                        // Reached only when the success callback receives a null snapshot; the
                        // title then stays whatever the activity already showed.
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        // On Back Pressed Override
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // After Press Back go to the State Fragment

            // bundle carry data from fragment to fragment, for search and for update on listener too
            val stateBundle = Bundle()
            // by name carrying through fragment arguments
            stateBundle.putString("kitchen", arguments?.getString("kitchen").toString())
            // Passes kitchen, work and countryList back to the state screen; stateList is not
            // included on this route.
            stateBundle.putString("work", arguments?.getString("work").toString())
            stateBundle.putString("countryList", arguments?.getString("countryList").toString())
            // pass bundle to fragment argument with getting current view for navigation to fragment, pass current fragment to next fragment
            view.findNavController().navigate(R.id.action_kitchenStateListFragment_to_kitchenStateFragment, stateBundle)
        }
    }

    /**
     * Registers the kitchen listener before the binding is inflated. Firestore delivers snapshots
     * asynchronously on the main thread after this method returns, so binding is set by the time
     * initRecyclerView first reads it.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // return kitchenListListener to initRecyclerView()
        kitchenListRegistration = kitchenListListener(::initRecyclerView)
        // Kitchen List fragment and view
        binding = FragmentKitchenStateListBinding.inflate(inflater, container, false)

        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        return binding.root
    }

    /**
     * Pairs with the registration in onCreateView, so there is at most one live listener per view.
     * Without the removal, a recreated view would add a second listener, and callbacks would keep
     * running against the old binding.
     */
    override fun onDestroyView() {
        kitchenListRegistration?.remove()
        // Cleared so that a second onDestroyView before the next onCreateView does nothing.
        kitchenListRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches maps/{countryList}/state/{stateList}/kitchen/{kitchen}/kitchen and hands each
     * accepted snapshot to onListen as one complete list. For example, arguments A, B and C give
     * maps/A/state/B/kitchen/C/kitchen. The returned registration is the only handle for stopping
     * it.
     */
    private fun kitchenListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // when listening get the latest kitchen list
        return db.collection("maps")
                .document(arguments?.getString("countryList").toString())
                .collection("state")
                .document(arguments?.getString("stateList").toString())
                .collection("kitchen")
                .document(arguments?.getString("kitchen").toString())
                .collection("kitchen")
                .addSnapshotListener { snapshot, exception ->
                    if (exception != null) {
                        // On an error no snapshot comes with the callback, so the list keeps its
                        // last contents and the user sees nothing.
                        Log.w("error db", "listen failed", exception)
                        return@addSnapshotListener
                    }
                    // Snapshots that arrive while aFragmentView names another screen are dropped,
                    // not queued; the list catches up only on the next change after onStart has
                    // set the name back. Documents that toObject cannot map to KitchenHome are
                    // skipped, so the list may be shorter than the snapshot. An empty collection
                    // still calls onListen, with an empty list, which clears the screen.
                    if (aFragmentView == "KitchenStateListFragment") {
                        // list of kitchen items for the result
                        val items: MutableList<Item> =
                            ArrayList()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // current document id
                            val kitchenID = it.id
                            // return current document kitchen object
                            val kitchen = it.toObject(KitchenHome::class.java) ?: return@forEach
                            // kitchen item added to the result list
                            items.add(KitchenHomeItem(kitchenID, kitchen, requireActivity() as Context))
                        }
                        // pass the result list to the callback
                        onListen(items)
                    }
                }
    }

    /**
     * Rebuilds the whole list on each call. It creates a new LinearLayoutManager, GroupAdapter and
     * Section every time instead of updating kitchenListSection in place, so each snapshot
     * replaces the adapter.
     */
    fun initRecyclerView(items: List<Item>) {
        // Kitchen Information List on RecyclerView
        val recyclerView = binding.kitchenStateListRecyclerView.apply {
            // Kitchen Information List cardView display Up to Bottom
            layoutManager = LinearLayoutManager(activity)
        }
        // "section" allows us to edit the data set.
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Rows appear in the order Firestore returned the documents; nothing is sorted here.
            kitchenListSection = Section(items)
            add(kitchenListSection)
            // when click a kitchen result carry the kitchen document UID
            setOnItemClickListener(onItemClick)
            // when long click a kitchen result carry the kitchen document UID
            setOnItemLongClickListener(onItemLongClick)
        }
        // Assigning the adapter is what makes the new rows visible; until the first accepted
        // snapshot the RecyclerView has no adapter at all.
        recyclerView.adapter = adapter
    }

    /**
     * Created lazily on first use in initRecyclerView and then reused by every adapter built
     * afterwards. Only KitchenHomeItem rows react; any other item type is ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is KitchenHomeItem) {
                // kitchen name in the selected language
                var kitchenDetails = ""
                // Uses the same language mapping as the title lookup, but reads properties of the
                // KitchenHome model. An unlisted language leaves the empty string, so the toast
                // shows no text.
                if (language == "ar") {
                    kitchenDetails = item.kitchenHome.ar
                }
                if (language == "en") {
                    kitchenDetails = item.kitchenHome.en
                }
                if (language == "es") {
                    kitchenDetails = item.kitchenHome.es
                }
                if (language == "fr") {
                    kitchenDetails = item.kitchenHome.fr
                }
                if (language == "pt") {
                    kitchenDetails = item.kitchenHome.pt
                }
                if (language == "zh") {
                    kitchenDetails = item.kitchenHome.zh
                }
                if (language == "hi") {
                    kitchenDetails = item.kitchenHome.hi
                }
                if (language == "fa") {
                    kitchenDetails = item.kitchenHome.fa
                }
                if (language == "de") {
                    kitchenDetails = item.kitchenHome.de
                }
                if (language == "ps") {
                    kitchenDetails = item.kitchenHome.ps
                }
                if (language == "tr") {
                    kitchenDetails = item.kitchenHome.tr
                }
                if (language == "bn") {
                    kitchenDetails = item.kitchenHome.bn
                }
                if (language == "ru") {
                    kitchenDetails = item.kitchenHome.ru
                }
                if (language == "ja") {
                    kitchenDetails = item.kitchenHome.ja
                }
                if (language == "jv") {
                    kitchenDetails = item.kitchenHome.jv
                }
                if (language == "ms") {
                    kitchenDetails = item.kitchenHome.ms
                }
                if (language == "pa") {
                    kitchenDetails = item.kitchenHome.pa
                }
                if (language == "vi") {
                    kitchenDetails = item.kitchenHome.vi
                }
                if (language == "it") {
                    kitchenDetails = item.kitchenHome.it
                }
                if (language == "ur") {
                    kitchenDetails = item.kitchenHome.ur
                }
                if (language == "in") {
                    // The code "in" reads the property ind rather than a property named after the
                    // code.
                    kitchenDetails = item.kitchenHome.ind
                }
                if (language == "am") {
                    kitchenDetails = item.kitchenHome.am
                }
                if (language == "sw") {
                    kitchenDetails = item.kitchenHome.sw
                }
                if (language == "ko") {
                    kitchenDetails = item.kitchenHome.ko
                }
                if (language == "uk") {
                    kitchenDetails = item.kitchenHome.uk
                }
                if (language == "sq") {
                    kitchenDetails = item.kitchenHome.sq
                }
                if (language == "pl") {
                    kitchenDetails = item.kitchenHome.pl
                }
                if (language == "el") {
                    kitchenDetails = item.kitchenHome.el
                }
                if (language == "th") {
                    kitchenDetails = item.kitchenHome.th
                }
                if (language == "ta") {
                    kitchenDetails = item.kitchenHome.ta
                }
                if (language == "te") {
                    kitchenDetails = item.kitchenHome.te
                }
                if (language == "mr") {
                    kitchenDetails = item.kitchenHome.mr
                }
                // The toast is shown before navigating, and a toast is not tied to the fragment's
                // view, so it stays on screen over the next destination for its short duration.
                Toast.makeText(context, kitchenDetails, Toast.LENGTH_SHORT).show()

                // bundle carry data from fragment to fragment, for search and for update on listener too
                val kitchenBundle = Bundle()
                // by name carrying through fragment arguments
                kitchenBundle.putString("kitchen", arguments?.getString("kitchen").toString())
                kitchenBundle.putString("work", arguments?.getString("work").toString())
                kitchenBundle.putString("countryList", arguments?.getString("countryList").toString())
                kitchenBundle.putString("stateList", arguments?.getString("stateList").toString())
                kitchenBundle.putString("cityList", arguments?.getString("cityList").toString())
                // item.uid becomes kitchenList, the key through which the next screen receives the
                // tapped kitchen. The other five keys are this fragment's own arguments passed
                // through, and any that were absent arrive as "null".
                kitchenBundle.putString("kitchenList", item.uid)
                // pass bundle to fragment argument with getting current view for navigation to fragment, pass current fragment to next fragment
                view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenCityListFragment, kitchenBundle)
            }
        }
    }

    /**
     * Built when the fragment is constructed, unlike the lazy onItemClick. It does the same
     * lookup, toast and navigation as a click. It returns true for KitchenHomeItem rows, telling
     * the adapter the long press was consumed, and false for any other row, which leaves the press
     * unhandled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        // long click
        if (item is KitchenHomeItem) {
            // kitchen name in the selected language
            var kitchenDetails = ""
            if (language == "ar") {
                kitchenDetails = item.kitchenHome.ar
            }
            if (language == "en") {
                kitchenDetails = item.kitchenHome.en
            }
            if (language == "es") {
                kitchenDetails = item.kitchenHome.es
            }
            if (language == "fr") {
                kitchenDetails = item.kitchenHome.fr
            }
            if (language == "pt") {
                kitchenDetails = item.kitchenHome.pt
            }
            if (language == "zh") {
                kitchenDetails = item.kitchenHome.zh
            }
            if (language == "hi") {
                kitchenDetails = item.kitchenHome.hi
            }
            if (language == "fa") {
                kitchenDetails = item.kitchenHome.fa
            }
            if (language == "de") {
                kitchenDetails = item.kitchenHome.de
            }
            if (language == "ps") {
                kitchenDetails = item.kitchenHome.ps
            }
            if (language == "tr") {
                kitchenDetails = item.kitchenHome.tr
            }
            if (language == "bn") {
                kitchenDetails = item.kitchenHome.bn
            }
            if (language == "ru") {
                kitchenDetails = item.kitchenHome.ru
            }
            if (language == "ja") {
                kitchenDetails = item.kitchenHome.ja
            }
            if (language == "jv") {
                kitchenDetails = item.kitchenHome.jv
            }
            if (language == "ms") {
                kitchenDetails = item.kitchenHome.ms
            }
            if (language == "pa") {
                kitchenDetails = item.kitchenHome.pa
            }
            if (language == "vi") {
                kitchenDetails = item.kitchenHome.vi
            }
            if (language == "it") {
                kitchenDetails = item.kitchenHome.it
            }
            if (language == "ur") {
                kitchenDetails = item.kitchenHome.ur
            }
            if (language == "ur") {
                kitchenDetails = item.kitchenHome.ur
            }
            if (language == "in") {
                kitchenDetails = item.kitchenHome.ind
            }
            if (language == "am") {
                kitchenDetails = item.kitchenHome.am
            }
            if (language == "sw") {
                kitchenDetails = item.kitchenHome.sw
            }
            if (language == "ko") {
                kitchenDetails = item.kitchenHome.ko
            }
            if (language == "uk") {
                kitchenDetails = item.kitchenHome.uk
            }
            if (language == "sq") {
                kitchenDetails = item.kitchenHome.sq
            }
            if (language == "pl") {
                kitchenDetails = item.kitchenHome.pl
            }
            if (language == "el") {
                kitchenDetails = item.kitchenHome.el
            }
            if (language == "th") {
                kitchenDetails = item.kitchenHome.th
            }
            if (language == "ta") {
                kitchenDetails = item.kitchenHome.ta
            }
            if (language == "te") {
                kitchenDetails = item.kitchenHome.te
            }
            if (language == "mr") {
                kitchenDetails = item.kitchenHome.mr
            }
            Toast.makeText(context, kitchenDetails, Toast.LENGTH_SHORT).show()

            // bundle carry data from fragment to fragment, for search and for update on listener too
            val kitchenBundle = Bundle()
            // by name carrying through fragment arguments
            kitchenBundle.putString("kitchen", arguments?.getString("kitchen").toString())
            kitchenBundle.putString("work", arguments?.getString("work").toString())
            kitchenBundle.putString("countryList", arguments?.getString("countryList").toString())
            kitchenBundle.putString("stateList", arguments?.getString("stateList").toString())
            kitchenBundle.putString("cityList", arguments?.getString("cityList").toString())
            // The same six keys as the click path, so the next screen cannot tell a long press
            // from a tap.
            kitchenBundle.putString("kitchenList", item.uid)
            // pass bundle to fragment argument with getting current view for navigation to fragment, pass current fragment to next fragment
            view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenCityListFragment, kitchenBundle)
            true
        } else false
    }

    /**
     * Returns true only if the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * checks the transport type alone, not whether that network can actually reach the internet. A
     * network with only some other transport, or no capabilities returned at all, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // We first set availability as false
        var isNetworkAvailable = false
        // initialise the connection manager and also check for the network system service
        val connectivityManager: ConnectivityManager? = context?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the currently active network is examined; other connected networks are not
        // considered.
        val networkConnection = connectivityManager?.activeNetwork

        // check network connection capabilities
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(networkConnection)
        // With the help networkCapabilities, we can know whether wifi, cellular or ethernet network is active and then if internet is available or not
        if ((networkCapabilities != null) && (
                        (networkCapabilities.hasTransport(TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(TRANSPORT_ETHERNET)))
        ) {
            // set availability as true
            isNetworkAvailable = true
        }
        // return availability to main application
        return isNetworkAvailable
    }

}
