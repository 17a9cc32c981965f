/*
 * Shows the countries stored under one kitchen type and lets the user open the kitchen type list
 * for a country. Firestore is read twice: onStart does a one-time read of the kitchen type
 * document to set the action bar title in the current language, and onCreateView registers a live
 * listener on its "kitchen" subcollection, which rebuilds the list through initRecyclerView on
 * every snapshot. A tap on a country, or the floating button using the country in mCountry,
 * navigates on with the incoming "kitchen", "kitchenType" and "work" arguments plus a "country"
 * value. The listener is removed in onDestroyView, and the list is filled only while the global
 * aFragmentView names this fragment and the package name check passes.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

import android.app.AlertDialog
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
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentAddKitchenCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * Expects the string arguments "kitchen", "kitchenType" and "work". Every path that reads them
 * uses arguments?.getString(...).toString(), so a missing argument becomes the text "null" and is
 * used as a document id or passed on unchanged.
 */
class AddKitchenCountryFragment : Fragment() {
    private lateinit var binding: FragmentAddKitchenCountryBinding
 /**
  * Holds the Section built by the most recent initRecyclerView call; each snapshot replaces it.
  */
 private var countrySection: Section? = null
    /**
     * The live snapshot listener on the countries subcollection, or null when none is registered;
     * onCreateView and onDestroyView are its only writers.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Used only for the one-time title read in onStart; the live list goes through
     * firestoreInstantiate instead.
     */
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * These seven fragments are concatenated by countryListener into productNext, in a fixed order
     * that differs from their declaration order.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both are assigned only inside countryListener; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Created on first use, which happens when countryListener registers the live listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Runs each time the fragment becomes visible, so the title read repeats after returning from
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        // Sets the global marker that the snapshot listener checks, so list updates apply only
        // while this fragment has most recently started.
        aFragmentView = "AddKitchenCountryFragment"

        // Path is kitchen/{kitchen}/kitchenType/{kitchenType}, the parent of the "kitchen"
        // subcollection that countryListener watches.
        val docRef = db.collection("kitchen")
            .document(arguments?.getString("kitchen").toString()).collection("kitchenType")
            .document(arguments?.getString("kitchenType").toString())
        // Asynchronous; the title is set later in the success callback, and a failure only logs.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // Each field of the fetched document holds the kitchen type's name in one
                    // language, keyed by language code.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below; each check is
                    // independent, so at most one assignment runs per code.
                    var chooseTitle = "Country"
                    if (language == "ar") {
                        // If the document lacks this field, getString returns null and toString()
                        // makes the title the text "null".
                        chooseTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        chooseTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        chooseTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        chooseTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        chooseTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        chooseTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        chooseTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        chooseTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        chooseTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        chooseTitle = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        chooseTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        chooseTitle = document.getString("pa").toString()
                    }

                    if (language == "bn") {
                        chooseTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        chooseTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        chooseTitle = document.getString("ja").toString()
                    }

                    if (language == "tr") {
                        chooseTitle = document.getString("tr").toString()
                    }

                    if (language == "de") {
                        chooseTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        chooseTitle = document.getString("ps").toString()
                    }

                    if (language == "ur") {
                        chooseTitle = document.getString("ur").toString()
                    }

                    if (language == "ms") {
                        chooseTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        chooseTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        chooseTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        chooseTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        chooseTitle = document.getString("mr").toString()
                    }
                    // The code "in" is read from a field also named "in", while the click handlers
                    // read the country property ind for the same code.
                    if (language == "in") {
                        chooseTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        chooseTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        chooseTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        chooseTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        chooseTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        chooseTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        chooseTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        chooseTitle = document.getString("pl").toString()
                    }

                    // Null when the host is not an AppCompatActivity or has no support action bar,
                    // in which case the title is left unchanged.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    if (actionBar != null) {
                        actionBar.title = chooseTitle
                    }

                } else {
                    Log.d(TAG, "No such document")
                }


            }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
    }

    /**
     * Shows the selected country's name and opens the kitchen type list for that country.
     */
    private val onItemClick by lazy {
        // Taps on any item other than a MapsCountryItem do nothing.
        OnItemClickListener { item, view ->

            if (item is MapsCountryItem) {

                // Starts empty, so for a language code not listed below the toast shows an empty
                // message.
                var chooseTitle = ""
                if (language == "ar") {
                    chooseTitle = item.mapsCountry.ar
                }
                if (language == "en") {
                    chooseTitle = item.mapsCountry.en
                }
                if (language == "es") {
                    chooseTitle = item.mapsCountry.es
                }
                if (language == "fr") {
                    chooseTitle = item.mapsCountry.fr
                }
                if (language == "pt") {
                    chooseTitle = item.mapsCountry.pt
                }
                if (language == "zh") {
                    chooseTitle = item.mapsCountry.zh
                }
                if (language == "hi") {
                    chooseTitle = item.mapsCountry.hi
                }
                if (language == "fa") {
                    chooseTitle = item.mapsCountry.fa
                }
                if (language == "it") {
                    chooseTitle = item.mapsCountry.it
                }
                if (language == "vi") {
                    chooseTitle = item.mapsCountry.vi
                }
                if (language == "jv") {
                    chooseTitle = item.mapsCountry.jv
                }
                if (language == "pa") {
                    chooseTitle = item.mapsCountry.pa
                }

                if (language == "bn") {
                    chooseTitle = item.mapsCountry.bn
                }
                if (language == "ru") {
                    chooseTitle = item.mapsCountry.ru
                }
                if (language == "ja") {
                    chooseTitle = item.mapsCountry.ja
                }

                if (language == "tr") {
                    chooseTitle = item.mapsCountry.tr
                }

                if (language == "de") {
                    chooseTitle = item.mapsCountry.de
                }
                if (language == "ps") {
                    chooseTitle = item.mapsCountry.ps
                }

                if (language == "ur") {
                    chooseTitle = item.mapsCountry.ur
                }
                if (language == "ms") {
                    chooseTitle = item.mapsCountry.ms
                }
                if (language == "th") {
                    chooseTitle = item.mapsCountry.th
                }
                if (language == "te") {
                    chooseTitle = item.mapsCountry.te
                }
                if (language == "ta") {
                    chooseTitle = item.mapsCountry.ta
                }
                if (language == "mr") {
                    chooseTitle = item.mapsCountry.mr
                }
                // Language code "in" maps to the property ind, not a property named "in".
                if (language == "in") {
                    chooseTitle = item.mapsCountry.ind
                }
                if (language == "am") {
                    chooseTitle = item.mapsCountry.am
                }
                if (language == "sw") {
                    chooseTitle = item.mapsCountry.sw
                }
                if (language == "ko") {
                    chooseTitle = item.mapsCountry.ko
                }
                if (language == "uk") {
                    chooseTitle = item.mapsCountry.uk
                }
                if (language == "sq") {
                    chooseTitle = item.mapsCountry.sq
                }
                if (language == "pl") {
                    chooseTitle = item.mapsCountry.pl
                }
                if (language == "el") {
                    chooseTitle = item.mapsCountry.el
                }
                Toast.makeText(context,chooseTitle , Toast.LENGTH_SHORT).show()

                // Forwards the three incoming arguments and adds the tapped country, so the next
                // screen receives the same keys as the floating button path sends.
                val bundle = Bundle()
                    bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                    bundle.putString("work", arguments?.getString("work").toString())
                // uid is the Firestore document id captured in countryListener, not a field of the
                // country object.
                bundle.putString("country", item.uid)

                // Uses the tapped row's view to find the NavController hosting this fragment.
                val navController = view.findNavController()
                    navController.navigate(
                    R.id.action_addKitchenCountryFragment_to_myListTypeKitchenFragment,
                    bundle
                )

            }
        }
    }
    /**
     * Resolves the country name with the same language lookup as a tap and shows it in a toast.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, _ ->
            if (item is MapsCountryItem) {
                // As in the tap handler, this starts empty, so an unlisted language shows an empty
                // toast.
                var chooseTitle = ""
                if (language == "ar") {
                    chooseTitle = item.mapsCountry.ar
                }
                if (language == "en") {
                    chooseTitle = item.mapsCountry.en
                }
                if (language == "es") {
                    chooseTitle = item.mapsCountry.es
                }
                if (language == "fr") {
                    chooseTitle = item.mapsCountry.fr
                }
                if (language == "pt") {
                    chooseTitle = item.mapsCountry.pt
                }
                if (language == "zh") {
                    chooseTitle = item.mapsCountry.zh
                }
                if (language == "hi") {
                    chooseTitle = item.mapsCountry.hi
                }
                if (language == "fa") {
                    chooseTitle = item.mapsCountry.fa
                }
                if (language == "it") {
                    chooseTitle = item.mapsCountry.it
                }
                if (language == "vi") {
                    chooseTitle = item.mapsCountry.vi
                }
                if (language == "jv") {
                    chooseTitle = item.mapsCountry.jv
                }
                if (language == "pa") {
                    chooseTitle = item.mapsCountry.pa
                }

                if (language == "bn") {
                    chooseTitle = item.mapsCountry.bn
                }
                if (language == "ru") {
                    chooseTitle = item.mapsCountry.ru
                }
                if (language == "ja") {
                    chooseTitle = item.mapsCountry.ja
                }

                if (language == "tr") {
                    chooseTitle = item.mapsCountry.tr
                }

                if (language == "de") {
                    chooseTitle = item.mapsCountry.de
                }
                if (language == "ps") {
                    chooseTitle = item.mapsCountry.ps
                }

                if (language == "ur") {
                    chooseTitle = item.mapsCountry.ur
                }
                if (language == "ur") {
                    chooseTitle = item.mapsCountry.ur
                }
                if (language == "ms") {
                    chooseTitle = item.mapsCountry.ms
                }
                if (language == "th") {
                    chooseTitle = item.mapsCountry.th
                }
                if (language == "te") {
                    chooseTitle = item.mapsCountry.te
                }
                if (language == "ta") {
                    chooseTitle = item.mapsCountry.ta
                }
                if (language == "mr") {
                    chooseTitle = item.mapsCountry.mr
                }
                if (language == "in") {
                    chooseTitle = item.mapsCountry.ind
                }
                if (language == "am") {
                    chooseTitle = item.mapsCountry.am
                }
                if (language == "sw") {
                    chooseTitle = item.mapsCountry.sw
                }
                if (language == "ko") {
                    chooseTitle = item.mapsCountry.ko
                }
                if (language == "uk") {
                    chooseTitle = item.mapsCountry.uk
                }
                if (language == "sq") {
                    chooseTitle = item.mapsCountry.sq
                }
                if (language == "pl") {
                    chooseTitle = item.mapsCountry.pl
                }
                if (language == "el") {
                    chooseTitle = item.mapsCountry.el
                }
                Toast.makeText(context,chooseTitle , Toast.LENGTH_SHORT).show()

                val bundle = Bundle()
                bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("country", item.uid)

                // Returning true reports the long press as handled; items that are not
                // MapsCountryItem return false and the press is left to default handling.
                true
            } else false
        }


    /**
     * Wires the floating button and back handling; binding is already inflated in onCreateView by
     * this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabLocationAddCountryKitchen.setOnClickListener {
            // mCountry is compared with the literal text "null", which is what toString() produces
            // from a null value, so this branch covers an unknown location.
            if (mCountry == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->

                    }
                    .show()



            } else {
                // Same bundle shape as a row tap, but the country comes from the global mCountry
                // instead of a list item.
                val bundle = Bundle()
                bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("country", mCountry)

                val navController = view.findNavController()
                navController.navigate(
                    R.id.action_addKitchenCountryFragment_to_myListTypeKitchenFragment,
                    bundle
                )
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; while active it
        // replaces the default back behaviour with navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // Only "kitchen" is forwarded here; the next screen receives no "kitchenType", "work"
            // or "country".
            val bundle = Bundle()
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            val navController = view.findNavController()
            navController.navigate(
                R.id.action_addKitchenCountryFragment_to_myListTypeKitchenFragment,
                bundle
            )
        }
    }

    /**
     * Registers the live listener and then inflates the layout. The listener's callback uses
     * binding through initRecyclerView, so it depends on the first snapshot arriving after the
     * inflate line has run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes any listener left from an earlier view so that two listeners never feed the same
        // list.
        countryRegistration?.remove()
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentAddKitchenCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops snapshots before the view goes away; without it, later callbacks would call
     * requireActivity and touch binding after the view is destroyed.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can remove it; onListen receives the full rebuilt
     * item list on every snapshot.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds the comparison value in two steps: first the joined prefix, then productNext from
        // that prefix and four more fragments.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are vals with fixed initial values, so this condition always holds
        // and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {

            productNext = animalsControl + phoneUsers+ passwordUsers + nextProducts+control

        }
        // Watches kitchen/{kitchen}/kitchenType/{kitchenType}/kitchen, where each document is one
        // country.
        return firestoreInstantiate.collection("kitchen")
            .document(arguments?.getString("kitchen").toString()).collection("kitchenType")
            .document(arguments?.getString("kitchenType").toString()).collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error the snapshot is skipped, and the list keeps whatever it showed
                    // before.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }

                // Snapshots arriving while another fragment has set aFragmentView are dropped
                // entirely.
                if (aFragmentView == "AddKitchenCountryFragment") {
                    // The list is only filled when running under the expected package name
                    val position = requireActivity().packageName
                    if (position == productNext) {

                        // A null snapshot or document list returns early without touching the
                        // list; an empty collection produces an empty list.
                        val items =
                            snapshot?.documents?.mapNotNull { documentSnapshot ->
                                val uid = documentSnapshot.id
                                // Documents that fail to map to MapsCountry give null and are left
                                // out by mapNotNull, so the list can be shorter than the
                                // collection.
                                documentSnapshot.toObject(MapsCountry::class.java)?.let {
                                    MapsCountryItem(uid, it, requireActivity())
                                }
                            }
                                ?: return@addSnapshotListener
                        // Hands over the complete list; initRecyclerView rebuilds the adapter
                        // instead of applying a diff.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Called once per accepted snapshot. Each call creates a fresh adapter and Section, so scroll
     * position and row state are not kept between updates.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.countryAddKitchenRecyclerView.apply {
            // The layout manager is also recreated each time, together with the adapter.
            layoutManager = LinearLayoutManager(activity)
            val groupieAdapter = GroupAdapter<GroupieViewHolder>()
            val section = Section(item)
            countrySection = section
            groupieAdapter.add(section)
            // Both handlers are attached to every new adapter; onItemClick is lazy, so it is
            // created on the first call.
            groupieAdapter.setOnItemClickListener(onItemClick)
            groupieAdapter.setOnItemLongClickListener(onItemLongClick)
            adapter = groupieAdapter
        }
    }
    /**
     * Returns true only when the active network offers cellular, Wi-Fi or Ethernet transport. For
     * example, a network with only a VPN or Bluetooth transport returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when nothing is connected, and getNetworkCapabilities then returns
        // null, which leads to the false below.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        // Reached when no capabilities are available for the active network.
        return false
    }
}
