/*
 * Shows the nurseries stored under one seller in Firestore as a clickable list, and carries the
 * navigation arguments this screen received on to the next screen. onCreateView registers a
 * snapshot listener, and each snapshot that passes the screen and package checks rebuilds the
 * RecyclerView through initRecyclerView. onStart must run before snapshots are accepted, because
 * it sets aFragmentView and nameVal, which the listener compares against. Back presses and item
 * clicks both copy the same thirteen argument keys into a new Bundle before navigating. The
 * listener registration is held from onCreateView until onDestroyView removes it.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.my_list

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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem

/**
 * A Fragment that lists one seller's nurseries and navigates either to the genus screen on a click
 * or to the vendor screen on back.
 */
class MyListNurseriesFragment : Fragment() {

    /**
     * Inflated in onCreateView just after the listener is registered; Firestore delivers snapshots
     * asynchronously on the main thread, so initRecyclerView finds it set.
     */
    private lateinit var binding: FragmentMyListNurseriesBinding

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Replaced by a new Section on every snapshot rather than updated in place.
     */
    private var nurseriesListSection: Section? = null

    /**
     * Kept so onDestroyView can stop the updates that would otherwise reach a destroyed view.
     */
    private var nurseriesListRegistration: ListenerRegistration? = null

    val db = Firebase.firestore

    // Pieces of the expected package name, joined in onStart
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"

    /**
     * Keeps its initial value until onStart runs, and the listener compares the activity's package
     * name against this field.
     */
    private var nameVal = " TODO()"

    /**
     * Shows an ad, then sets the two values the snapshot listener checks before it will touch the
     * list.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)

        // aFragmentView is shared state; if another screen overwrites it, snapshots reaching this
        // fragment are ignored until onStart runs here again.
        aFragmentView = "MyListNurseriesFragment"
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed together with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // A missing argument is stored as the text "null", because toString on a null String?
            // returns that text.
            bundle.putString("bacNurseriesVendor", arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2", arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            // Going back to the vendor screen sends the same keys it originally passed here.
            view.findNavController().navigate(
                R.id.action_myListNurseriesFragment_to_nurseriesVendorFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered once per view creation and removed in onDestroyView, so a recreated view gets
        // a new listener.
        nurseriesListRegistration = nurseriesListListener(::initRecyclerView)

        binding = FragmentMyListNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removal comes before super so no callback can reach binding or requireActivity after the
        // view is gone.
        nurseriesListRegistration?.remove()
        nurseriesListRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to users/{currentSellerId}/nurseries; with no currentSellerId argument the document
     * id becomes "null". Each snapshot yields the whole collection, so the list is rebuilt from
     * scratch every time.
     */
    private fun nurseriesListListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration = firestoreInstantiate.collection("users")
        .document(arguments?.getString("currentSellerId").toString())
        .collection("nurseries")
        .addSnapshotListener { snapshot, e ->
            e?.let { Log.w("error db", "listen failed", it); return@addSnapshotListener }

            // Both checks must pass; otherwise the snapshot is dropped and the list stays
            // unchanged.
            if (aFragmentView == "MyListNurseriesFragment" &&
                requireActivity().packageName == nameVal
            ) {
                val items = mutableListOf<Item>()

                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    val id = it.id
                    // toObject can return null, and such documents are left out; the document id
                    // is passed to the item separately.
                    val nurseries = it.toObject(Nurseries::class.java)

                    nurseries?.apply { items.add(NurseriesItem(id, this, requireActivity())) }
                }

                // onListen is initRecyclerView, as wired in onCreateView.
                onListen(items)
            }
        }

    /**
     * Picks the nursery name field matching the global language code; a code not listed leaves the
     * name empty and the toast blank. For example, "in" reads the ind field.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesItem) {
            var itemName = ""

            if (language == "ar")
                itemName = item.nurseries.ar
            if (language == "en")
                itemName = item.nurseries.en
            if (language == "es")
                itemName = item.nurseries.es
            if (language == "fr")
                itemName = item.nurseries.fr
            if (language == "pt")
                itemName = item.nurseries.pt
            if (language == "zh")
                itemName = item.nurseries.zh
            if (language == "hi")
                itemName = item.nurseries.hi
            if (language == "fa")
                itemName = item.nurseries.fa
            if (language == "de")
                itemName = item.nurseries.de
            if (language == "ps")
                itemName = item.nurseries.ps
            if (language == "tr")
                itemName = item.nurseries.tr
            if (language == "bn")
                itemName = item.nurseries.bn
            if (language == "ru")
                itemName = item.nurseries.ru
            if (language == "ja")
                itemName = item.nurseries.ja
            if (language == "jv")
                itemName = item.nurseries.jv
            if (language == "ms")
                itemName = item.nurseries.ms
            if (language == "pa")
                itemName = item.nurseries.pa
            if (language == "vi")
                itemName = item.nurseries.vi
            if (language == "it")
                itemName = item.nurseries.it
            if (language == "ur")
                itemName = item.nurseries.ur
            if (language == "in")
                itemName = item.nurseries.ind
            if (language == "uk")
                itemName = item.nurseries.uk
            if (language == "sq")
                itemName = item.nurseries.sq
            if (language == "el")
                itemName = item.nurseries.el
            if (language == "pl")
                itemName = item.nurseries.pl
            if (language == "sw")
                itemName = item.nurseries.sw
            if (language == "ko")
                itemName = item.nurseries.ko
            if (language == "am")
                itemName = item.nurseries.am
            if (language == "th")
                itemName = item.nurseries.th
            if (language == "ta")
                itemName = item.nurseries.ta
            if (language == "te")
                itemName = item.nurseries.te
            if (language == "mr")
                itemName = item.nurseries.mr

            // The toast uses context, which is non-null while the view handles clicks.
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.putString("bacNurseriesVendor", arguments?.getString("bacNurseriesVendor").toString())
            bundle.putString("addNurseriesVendorBac2", arguments?.getString("addNurseriesVendorBac2").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("addNurseriesBac", arguments?.getString("addNurseriesBac").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", arguments?.getString("genus").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            bundle.putString("category", arguments?.getString("category").toString())
            // The only key not copied from this fragment's own arguments.
            bundle.putString("nurseriesMyList", item.uid)
            view.findNavController().navigate(
                R.id.action_myListNurseriesFragment_to_myListNurseriesGoToGenusFragment,
                bundle)
        }
    }

    /**
     * Sets a new layout manager and a new adapter on every call instead of changing the existing
     * Section's contents.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.nurseriesMyListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesListSection = Section(items)
                add(nurseriesListSection!!)
                // The same onItemClick listener is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val conMan = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, which makes the result false.
        val networkCapabilities = conMan.getNetworkCapabilities(conMan.activeNetwork)

        return (networkCapabilities != null &&
                (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ))
    }
}
