/*
 * Shows the chefs stored under one state's "kitchenChefs" Firestore collection and lets the user
 * open one of them. onCreateView starts a snapshot listener whose documents become KitchenChefItem
 * rows, which initRecyclerView places in the list. onViewCreated separately reads the state
 * document once to set the action bar title in the current language, and sends the back button to
 * the state list. The country and state document ids come from the fragment arguments and are
 * passed on, with "kitchen" and "work", on every navigation. The listener registration is kept in
 * a field so that onDestroyView can remove it.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChef
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefItem

@Suppress("UNREACHABLE_CODE")
class KitchenChefStateFragment : Fragment() {

    /**
     * One Firestore instance serves both the one-shot title read in onViewCreated and the chef
     * listener in cityListener.
     */
    private val db = Firebase.firestore
    /**
     * Assigned only inside cityListener, so reading it before that method runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl:String
    /**
     * These string fields are joined in declaration order at the first two assignments of
     * cityListener, and the result is compared with the app's package name in the snapshot
     * callback.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set in cityListener before the listener is registered, so it already holds a value when the
     * first snapshot callback reads it. The if guarding that assignment compares two private vals
     * with their own initial values, so the assignment always happens.
     */
    private lateinit var productNext:String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private lateinit var binding: FragmentKitchenChefStateBinding
    /**
     * Replaced with a new Section on every snapshot, in initRecyclerView.
     */
    private var citySection: Section? = null
    /**
     * Set in onCreateView and removed in onDestroyView, so the listener lives only as long as this
     * fragment's view.
     */
    private var cityRegistration: ListenerRegistration? = null


    override fun onStart() {
        super.onStart()
        // The snapshot callback ignores events unless this shared marker names this fragment, so
        // the list is filled only after onStart has run.
        aFragmentView = "KitchenChefStateFragment"
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks that would otherwise write to the
        // binding of a destroyed view. A recreated view registers a fresh listener in
        // onCreateView.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is maps/{countryList}/state/{stateList}. If an argument is missing, calling
        // toString on the null String gives the literal id "null".
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString())
        // A single get rather than a listener, so later edits to the state's names do not change
        // the title while this screen is open.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The value is kept only when language matches none of the codes below. When
                    // the matching field is absent, getString returns null and toString turns it
                    // into the title "null".
                    var name = "Country"
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }

                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        // Here the code "in" reads the document field "in", while the click
                        // handler maps the same code to the property ind.
                        name = document.getString("in").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = name

                } else {
                    // TAG here is the constant imported from ContentValues.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is dropped with the view. It replaces the
        // default back action and forwards every argument except stateList, because the target
        // screen lists states.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundleStateFragment = Bundle().apply {
                putString("kitchen", arguments?.getString("kitchen").toString())
                putString("work", arguments?.getString("work").toString())
                putString("countryList", arguments?.getString("countryList").toString())
            }
            view.findNavController().navigate(R.id.action_kitchenChefStateFragment_to_kitchenStateFragment, bundleStateFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated. Snapshot callbacks are delivered later on the
        // main thread, and the onStart marker check also holds them back, so initRecyclerView runs
        // once binding is set.
        cityRegistration = cityListener {
            initRecyclerView(it)
        }
        // Inflate the layout for this fragment
        binding = FragmentKitchenChefStateBinding.inflate(inflater, container, false)
        return binding.root

    }


    /**
     * Builds the expected package string, then attaches a listener to the chefs of the state named
     * in the arguments. The caller owns the returned registration and must remove it.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // If this joined string differs from the running app's package name, every snapshot is
            // ignored and the list stays empty.
            productNext = "${animalsControl}${phoneUsers}${passwordUsers}${nextProducts}${control}"
        }

        // A missing stateList falls back to null.toString(), the literal id "null", which matches
        // the fallback used for the title read.
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList") ?: null.toString()).collection("kitchenChefs")
            .addSnapshotListener { snapshot, e ->
                if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
                // The listener is removed only when the view is destroyed. Only events that
                // arrive while onStart has marked this fragment as the current view are handled,
                // and all others are dropped.
                if (aFragmentView == "KitchenChefStateFragment" && isAdded) {
                    val packageName = requireActivity().packageName // Get your package name
                    // The items below are built and delivered only when the package name matches.
                    if (packageName == productNext) {
                    // Built again from all current documents on each snapshot rather than from the
                    // changes, so each call to onListen receives the complete list.
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {

                        // Documents for which toObject returns null are skipped, so the list can
                        // be shorter than the snapshot.
                        val citing = it.toObject(KitchenChef::class.java)
                        if (citing != null) {
                            // The document id becomes the item's uid, which the click handler
                            // passes on as "chef".
                            items.add(KitchenChefItem(it.id, citing, requireActivity()))
                        }
                    }
                    // In this fragment, onListen is initRecyclerView, which rebuilds the adapter
                    // from these items.
                    onListen(items)
                }
                }

            }

    }

    /**
     * Kept as a property so that each new adapter made by initRecyclerView gets the same handler.
     * Clicks on items that are not KitchenChefItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenChefItem) {
            // Stays empty when language matches none of the codes, in which case the toast shows
            // no text.
            var chefCity = ""
            if (language == "ar") {
                chefCity = item.kitchenChef.ar
            }
            if (language == "en") {
                chefCity = item.kitchenChef.en
            }
            if (language == "es") {
                chefCity = item.kitchenChef.es
            }
            if (language == "fr") {
                chefCity = item.kitchenChef.fr
            }
            if (language == "pt") {
                chefCity = item.kitchenChef.pt
            }
            if (language == "zh") {
                chefCity = item.kitchenChef.zh
            }
            if (language == "ru") {
                chefCity = item.kitchenChef.ru
            }
            if (language == "ja") {
                chefCity = item.kitchenChef.ja
            }
            if (language == "th") {
                chefCity = item.kitchenChef.th
            }
            if (language == "hi") {
                chefCity = item.kitchenChef.hi
            }
            if (language == "fa") {
                chefCity = item.kitchenChef.fa
            }
            if (language == "de") {
                chefCity = item.kitchenChef.de
            }
            if (language == "ps") {
                chefCity = item.kitchenChef.ps
            }
            if (language == "tr") {
                chefCity = item.kitchenChef.tr
            }
            if (language == "bn") {
                chefCity = item.kitchenChef.bn
            }
            if (language == "pl") {
                chefCity = item.kitchenChef.pl
            }
            if (language == "ur") {
                chefCity = item.kitchenChef.ur
            }
            if (language == "ms") {
                chefCity = item.kitchenChef.ms
            }
            if (language == "jv") {
                chefCity = item.kitchenChef.jv
            }
            if (language == "uk") {
                chefCity = item.kitchenChef.uk
            }
            if (language == "el") {
                chefCity = item.kitchenChef.el
            }
            if (language == "pa") {
                chefCity = item.kitchenChef.pa
            }
            if (language == "am") {
                chefCity = item.kitchenChef.am
            }
            if (language == "sw") {
                chefCity = item.kitchenChef.sw
            }
            if (language == "ko") {
                chefCity = item.kitchenChef.ko
            }
            if (language == "it") {
                chefCity = item.kitchenChef.it
            }
            if (language == "sq") {
                chefCity = item.kitchenChef.sq
            }
            if (language == "vi") {
                chefCity = item.kitchenChef.vi
            }
            if (language == "ta") {
                chefCity = item.kitchenChef.ta
            }
            if (language == "te") {
                chefCity = item.kitchenChef.te
            }
            if (language == "mr") {
                chefCity = item.kitchenChef.mr
            }
            if (language == "in") {
                // The code "in" reads the property ind rather than a property named after the
                // code.
                chefCity = item.kitchenChef.ind
            }

            // Uses the nullable context, so the toast reflects the state of the fragment when the
            // click arrives.
            Toast.makeText(context, chefCity, Toast.LENGTH_SHORT).show()
            // Forwards the current navigation arguments and adds "chef", the id of the clicked
            // document, for the detail list screen.
            val bundleChefStateList = Bundle().apply {
                putString("kitchen", arguments?.getString("kitchen").toString())
                putString("work", arguments?.getString("work").toString())
                putString("countryList", arguments?.getString("countryList").toString())
                putString("stateList", arguments?.getString("stateList").toString())
                putString("chef", item.uid)
            }
            view.findNavController().navigate(R.id.action_kitchenChefStateFragment_to_kitchenChefStateListFragment, bundleChefStateList)

        }
    }

    /**
     * Each call installs a new layout manager and adapter, so every snapshot resets the scroll
     * position and replaces citySection. Requires binding to be inflated first.
     */
    fun initRecyclerView(item: List<Item>){
        binding.kitchenChefStateRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. For
     * example, with no active network getNetworkCapabilities returns null and the result is false.
     * It must be called while the fragment is attached, because with no context the cast fails
     * with an exception.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
