/*
 * Shows the documents of the Firestore "real_estate" collection as a tappable list, and offers a
 * settings dialog from the floating button. onCreateView registers a snapshot listener, and
 * onDestroyView removes it. On each snapshot the listener maps every document to a RealEstateItem
 * and hands the full list to initRecyclerView, which builds a new adapter. A tap on an item shows
 * the name for the current language, then navigates onward with the incoming serviceType and
 * serviceField arguments plus the document id. The shared aFragmentView value, set in onStart,
 * decides whether snapshots reach the list.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem

class RealEstateFragment : Fragment() {

    /**
     * A fresh Section replaces this on every snapshot in initRecyclerView, so it holds only the
     * latest list.
     */
    private lateinit var countrySection: Section
    private lateinit var binding: FragmentRealEstateBinding
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Built in countryListener from the three fragments above; being lateinit, it cannot be read
     * before that call.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assembled in countryListener and compared with the activity's package name on every
     * snapshot.
     */
    private lateinit var productNext: String

    /**
     * Lazy, so the Firestore instance is first fetched when countryListener runs.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Kept so onDestroyView can stop the listener; null while none is active.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Snapshot callbacks only update the list while this shared value equals this exact
        // string, so another screen writing its own name here pauses updates.
        aFragmentView = "RealEstateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAddRealEstateProperties.setOnClickListener {
            val layoutInflater = LayoutInflater.from(context)
            val realEstateSettingDialogBoxView: View =
                layoutInflater.inflate(R.layout.dialog_box_real_estate_settings, null)
            val buttonRealEstateSettingDialogBox: Button =
                realEstateSettingDialogBoxView.findViewById(R.id.buttonRealEstateSettingDialogBox)
            val buttonRealEstateOptionDialogBox: Button =
                realEstateSettingDialogBoxView.findViewById(R.id.buttonRealEstateOptionDialogBox)
            val buttonRealEstateCancelDialogBox: Button =
                realEstateSettingDialogBoxView.findViewById(R.id.buttonRealEstateCancelDialogBox)
            val alertDialogBilder =
                AlertDialog.Builder(context).setView(realEstateSettingDialogBoxView)
            // show() both creates and displays the dialog; the returned instance is captured so
            // each button can close it after acting.
            val show = alertDialogBilder.setTitle(context?.getString(R.string.settings).toString()).show()

            buttonRealEstateSettingDialogBox.setOnClickListener {
                view.findNavController().navigate(R.id.action_realEstateFragment_to_settingsIdiosyncrasyRealEstateFragment2)
                show.dismiss()
            }

            buttonRealEstateOptionDialogBox.setOnClickListener {
                view.findNavController().navigate(R.id.action_realEstateFragment_to_realEstatePropertiesFragment)
                show.dismiss()
            }

            buttonRealEstateCancelDialogBox.setOnClickListener {
                show.dismiss()
            }
        }

        // Registered with enabled set to false, so this callback does not intercept Back until
        // something enables it; it is bound to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) { view.findNavController().navigate(R.id.mainFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each new view registers its own listener, and onDestroyView removes it, so at most one
        // registration is held at a time.
        countryRegistration = countryListener(::initRecyclerView)

        binding = FragmentRealEstateBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Removing before super stops later snapshot callbacks from reaching the torn-down view's
        // binding and requireActivity.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are vals holding exactly these values, so productNext is always
        // assigned here, before any snapshot callback can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee") { productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control" }
        return firestoreInstantiate.collection("real_estate")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    // Listener errors are logged and the list keeps whatever it last showed.
                    return@addSnapshotListener
                }

                if (aFragmentView == "RealEstateFragment") {
                    // Only fill the list when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        val country = ArrayList<Item>()

                        (snapshot ?: return@addSnapshotListener).documents.forEach {

                            // Documents that toObject cannot map are skipped, so a snapshot of 5
                            // documents with 1 unmappable one yields 4 items.
                            val realEstate = it.toObject(RealEstate::class.java) ?: return@forEach
                            // The document id is stored as the item's uid, which the click handler
                            // later forwards as the "realEstate" argument.
                            country.add(RealEstateItem(it.id, realEstate, requireActivity()))
                        }

                        // The whole list is passed each time, so the screen is rebuilt from the
                        // full snapshot rather than patched.
                        onListen(country)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, the adapter and countrySection on every call; any scroll
     * position held by the old adapter is not carried over.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.realEstateRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@RealEstateFragment.activity)

            val sectionAdapter = GroupAdapter<GroupieViewHolder>()

            countrySection = Section(item)
            sectionAdapter.add(countrySection)
            sectionAdapter.setOnItemClickListener(onItemClick)

            adapter = sectionAdapter
        }
    }

    /**
     * Created once on first use and shared by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is RealEstateItem) {

                // Selects the translated name for the shared language code; "in" reads the ind
                // field, and any unlisted code gives an empty string, so the toast is blank.
                val realEstate = when (language) {
                    "ar" -> item.realEstate.ar
                    "en" -> item.realEstate.en
                    "es" -> item.realEstate.es
                    "fr" -> item.realEstate.fr
                    "pt" -> item.realEstate.pt
                    "zh" -> item.realEstate.zh
                    "hi" -> item.realEstate.hi
                    "fa" -> item.realEstate.fa
                    "de" -> item.realEstate.de
                    "ps" -> item.realEstate.ps
                    "tr" -> item.realEstate.tr
                    "bn" -> item.realEstate.bn
                    "ru" -> item.realEstate.ru
                    "ja" -> item.realEstate.ja
                    "jv" -> item.realEstate.jv
                    "ms" -> item.realEstate.ms
                    "pa" -> item.realEstate.pa
                    "vi" -> item.realEstate.vi
                    "it" -> item.realEstate.it
                    "ur" -> item.realEstate.ur
                    "in" -> item.realEstate.ind
                    "am" -> item.realEstate.am
                    "sw" -> item.realEstate.sw
                    "ko" -> item.realEstate.ko
                    "uk" -> item.realEstate.uk
                    "sq" -> item.realEstate.sq
                    "pl" -> item.realEstate.pl
                    "el" -> item.realEstate.el
                    "th" -> item.realEstate.th
                    "ta" -> item.realEstate.ta
                    "te" -> item.realEstate.te
                    "mr" -> item.realEstate.mr
                    else -> ""
                }
                Toast.makeText(context, realEstate, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // When the argument is absent, toString on null stores the text "null" rather than
                // leaving the key out.
                bundle.putString("serviceType", arguments?.getString("serviceType").toString())
                bundle.putString("serviceField", arguments?.getString("serviceField").toString())
                bundle.putString("realEstate", item.uid)

                view.findNavController().navigate(R.id.action_realEstateFragment_to_realEstateTypeFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
