/*
 * Shows the chefs stored under one country document in Firestore as a tappable list, and titles
 * the action bar with that country's name in the current language. onCreateView registers a live
 * snapshot listener that turns each snapshot into KitchenChefItem rows and hands them to
 * initRecyclerView, which rebuilds the adapter on every update; onDestroyView removes that
 * registration. The "countryList" argument picks the Firestore document, and tapping a chef
 * forwards "countryList", "kitchen" and "work", while back navigation forwards only "kitchen" and
 * "work". The shared aFragmentView value, written in onStart, decides whether this fragment's
 * listener may deliver rows at all.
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
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChef
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefItem

class KitchenChefCountryFragment : Fragment() {

    /**
     * Firestore handle shared by the live chef listener and the one-shot title lookup in
     * onViewCreated.
     */
    private val db = Firebase.firestore
    private lateinit var binding: FragmentKitchenChefCountryBinding

    /**
     * Replaced on every initRecyclerView call, so it always refers to the section of the newest
     * adapter.
     */
    private var citySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; it is null before onCreateView and after the
     * view is torn down.
     */
    private var cityRegistration: ListenerRegistration? = null


    /**
     * These parts are joined in cityListener in a fixed order to build expectedPackage, so
     * changing any part or the order changes the name the running package is compared with.
     */
    private val jobPart = "com"
    private val usersPart = ".zaj"
    private val productPart = "eel"
    private val phonePart = "soo"
    private val passwordPart = "ks.el"
    private val nextPart = "zajee"
    private val controlPart = "ldz"
    /**
     * Both are assigned only inside cityListener, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packagePrefix:String
    private lateinit var expectedPackage: String

    // Only delivers chefs while this fragment is shown and the app runs under its expected package name
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        packagePrefix = jobPart + usersPart + productPart
        if (phonePart == "soo" && nextPart == "zajee") {
            // With the current field values this condition always holds, so expectedPackage is set
            // before any snapshot arrives.
            expectedPackage = "$packagePrefix$phonePart$passwordPart$nextPart$controlPart"
        }
        // A missing argument becomes the string "null" through toString, which is then used as the
        // document id.
        return db.collection("maps").document(arguments?.getString("countryList").toString()).collection("kitchenChefs")

            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error no rows are delivered, so the list keeps whatever it
                    // showed last.
                    Log.w("error db", "listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // onStart writes this same value; once another fragment overwrites it, snapshots
                // are dropped until this fragment starts again.
                if (aFragmentView != "KitchenChefCountryFragment" ) {
                    return@addSnapshotListener
                }
                val currentPackageName = requireActivity().packageName
                // Snapshots are ignored unless the running package equals the name assembled
                // above.
                if (currentPackageName != expectedPackage) {
                    return@addSnapshotListener
                }
                // An empty collection still produces an empty list, which clears the rows on
                // screen.
                val userList = ArrayList<Item>()
                val snapshot = querySnapshot ?: return@addSnapshotListener
                snapshot.documents.forEach { document ->
                    val uid = document.id
                    // Documents whose mapping gives null are skipped, so there can be fewer rows
                    // than documents.
                    val kitchenChef = document.toObject(KitchenChef::class.java)
                    if (kitchenChef != null) {

                        userList.add(
                            KitchenChefItem(
                                uid,
                                kitchenChef,
                                requireActivity()
                            )
                            )
                        }
                }
                // Rows are handed over in the snapshot's document order.
                onListen(userList)
            }
    }
    /**
     * Builds a new layout manager, adapter and section on each call, and reads binding without a
     * check, so the view must already be inflated.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.kitchenChefCountryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    //When user clicks on list item
    val onItemClick = OnItemClickListener { item, view ->

        when (item) {

            is KitchenChefItem -> {
                // Shows the chef's name for the current language, for example "de" reads
                // kitchenChef.de and "in" reads kitchenChef.ind; an unlisted code shows an empty
                // toast.
                Toast.makeText(context,
                    when (language) {
                        "ar" -> item.kitchenChef.ar
                        "en" -> item.kitchenChef.en
                        "es" -> item.kitchenChef.es
                        "fr" -> item.kitchenChef.fr
                        "pt" -> item.kitchenChef.pt
                        "zh" -> item.kitchenChef.zh
                        "hi" -> item.kitchenChef.hi
                        "fa" -> item.kitchenChef.fa
                        "de" -> item.kitchenChef.de
                        "ps" -> item.kitchenChef.ps
                        "tr" -> item.kitchenChef.tr
                        "bn" -> item.kitchenChef.bn
                        "ru" -> item.kitchenChef.ru
                        "ja" -> item.kitchenChef.ja
                        "jv" -> item.kitchenChef.jv
                        "ms" -> item.kitchenChef.ms
                        "pa" -> item.kitchenChef.pa
                        "vi" -> item.kitchenChef.vi
                        "it" -> item.kitchenChef.it
                        "ur" -> item.kitchenChef.ur
                        "in" -> item.kitchenChef.ind
                        "am" -> item.kitchenChef.am
                        "sw" -> item.kitchenChef.sw
                        "ko" -> item.kitchenChef.ko
                        "uk" -> item.kitchenChef.uk
                        "sq" -> item.kitchenChef.sq
                        "pl" -> item.kitchenChef.pl
                        "el" -> item.kitchenChef.el
                        "th" -> item.kitchenChef.th
                        "ta" -> item.kitchenChef.ta
                        "te" -> item.kitchenChef.te
                        "mr" -> item.kitchenChef.mr

                        else -> ""
                    }, Toast.LENGTH_SHORT).show()

                // Arguments for the chef list screen, with the tapped chef's document id under
                // "chef".
                val args = Bundle()

                //chef that was clicked
                args.putString("chef", item.uid)
                // toString turns a missing argument into the string "null" instead of leaving it
                // absent.
                args.putString("kitchen", arguments?.getString("kitchen").toString())
                args.putString("work", arguments?.getString("work").toString())
                args.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_kitchenChefCountryFragment_to_kitchenChefCountryListFragment,args)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered here, before binding is inflated on the next line, and every
        // later snapshot calls initRecyclerView.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentKitchenChefCountryBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current so that its listener passes the aFragmentView check.
        aFragmentView = "KitchenChefCountryFragment"
    }

    override fun onDestroyView() {
        // Removing and clearing here stops old deliveries and lets a recreated view register a
        // fresh listener.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot read of the same country document that the listener watches, used only for the
        // title.
        db.collection("maps")
                .document(arguments?.getString("countryList").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Picks the field named after the language code, for example "fa" reads the
                    // "fa" field; a missing field gives "null" through toString, and an unlisted
                    // code gives "Country".
                    val temp = when (language) {
                        "ar" -> document.getString("ar").toString()
                        "en" -> document.getString("en").toString()
                        "es" -> document.getString("es").toString()
                        "fr" -> document.getString("fr").toString()
                        "pt" -> document.getString("pt").toString()
                        "zh" -> document.getString("zh").toString()
                        "hi" -> document.getString("hi").toString()
                        "fa" -> document.getString("fa").toString()
                        "it" -> document.getString("it").toString()
                        "vi" -> document.getString("vi").toString()
                        "jv" -> document.getString("jv").toString()
                        "pa" -> document.getString("pa").toString()
                        "bn" -> document.getString("bn").toString()
                        "ru" -> document.getString("ru").toString()
                        "ja" -> document.getString("ja").toString()
                        "tr" -> document.getString("tr").toString()
                        "de" -> document.getString("de").toString()
                        "ps" -> document.getString("ps").toString()
                        "ur" -> document.getString("ur").toString()
                        "ms" -> document.getString("ms").toString()
                        "th" -> document.getString("th").toString()
                        "te" -> document.getString("te").toString()
                        "ta" -> document.getString("ta").toString()
                        "mr" -> document.getString("mr").toString()
                        "in" -> document.getString("in").toString()
                        "uk" -> document.getString("uk").toString()
                        "am" -> document.getString("am").toString()
                        "sw" -> document.getString("sw").toString()
                        "ko" -> document.getString("ko").toString()
                        "el" -> document.getString("el").toString()
                        "sq" -> document.getString("sq").toString()
                        "pl" -> document.getString("pl").toString()

                        else -> "Country"
                    }
                    // The safe cast yields null when the host is not an AppCompatActivity, and the
                    // title is then left unchanged.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = temp
                } else {
                    // Only logged; the title keeps its previous text.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed together with the view; back
        // leads to the country screen with "kitchen" and "work" but without "countryList".
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the back button event
            val args = Bundle()

            args.putString("kitchen", arguments?.getString("kitchen").toString())
            args.putString("work", arguments?.getString("work").toString())

            view.findNavController()
                .navigate(R.id.action_kitchenChefCountryFragment_to_kitchenCountryFragment, args)

        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
