/*
 * Keeps a live list of the Firestore "nurseries" collection in a RecyclerView and lets the user
 * pick one of three follow-up screens for a tapped entry. A snapshot listener is registered in
 * onCreateView and removed in onDestroyView. Each snapshot that passes the checks against the
 * global aFragmentView and the package name is mapped to NurseriesItem rows, and initRecyclerView
 * rebuilds the adapter from them. Both values used in that check are set in onStart, so snapshots
 * delivered before it runs are dropped. A tap opens a dialog titled with the localized name, and
 * each choice navigates with the document id under the key "nurseries".
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem

class NurseriesFragment : Fragment() {

    private lateinit var binding: FragmentNurseriesBinding

    /**
     * Holds the rows of the latest snapshot; initRecyclerView replaces it on every update rather
     * than merging new rows into it.
     */
    private var nurseriesListSection: Section? = null

    /**
     * The registration is owned from onCreateView to onDestroyView; while it is set, Firestore
     * keeps calling back into this fragment.
     */
    private var nurseriesListRegistration: ListenerRegistration? = null

    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    val db = Firebase.firestore

    /**
     * The five pieces are joined in order 1 to 5 in onStart to build nameVal, so changing their
     * order changes the expected value.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"

    // Expected package name, assembled in onStart and compared against the running package
    private var nameVal = " TODO()"

    override fun onStart() {
        super.onStart()
        // Each start turns on the StartApp test-ads mode and then requests an ad.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // The snapshot listener compares against this global marker, so updates are applied only
        // while it still names this screen.
        aFragmentView = "NurseriesFragment"
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fcbSettingsNurseries.setOnClickListener {
            view.findNavController().navigate(R.id.action_nurseriesFragment_to_settingsIdiosyncrasyNurseriesFragment2) }

        // The callback is tied to viewLifecycleOwner, so it is dropped with the view; back goes to
        // the main destination instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // initRecyclerView writes to binding, so binding must be inflated before the first
        // snapshot is delivered to it.
        nurseriesListRegistration = nurseriesListListener (this::initRecyclerView)
        binding = FragmentNurseriesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Removing the listener stops callbacks into a destroyed view. Clearing the field lets the
        // next view register its own listener.
        nurseriesListRegistration?.remove()
        nurseriesListRegistration = null
        super.onDestroyView()
    }

    /**
     * On an error the current list stays as it is. A null snapshot also exits without an update.
     * Documents whose toObject result is null are skipped; for example, three documents with one
     * unmappable give two rows.
     */
    private fun nurseriesListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries")
            .addSnapshotListener { querySnapshot, exception ->
                if (exception != null) {
                    Log.w("NurseriesFragment", "Nurseries snapshot listener failed", exception)
                    return@addSnapshotListener
                }
                // If either check fails, the snapshot is discarded silently and the list on screen
                // stays unchanged.
                if (aFragmentView == "NurseriesFragment" && requireActivity().packageName == nameVal) {
                    val item = mutableListOf<Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        item.add(NurseriesItem(uid, it.toObject(Nurseries::class.java) ?: return@forEach, requireActivity()))
                    }
                    onListen(item)
                }
            }
    }

    /**
     * Every call builds a new layout manager and adapter, so the scroll position resets on each
     * snapshot; an empty list gives an empty section.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.nurseriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NurseriesFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesListSection = Section(item)
                add(nurseriesListSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesItem) {
            // The global language code selects the name field, and "in" reads the ind field. An
            // unlisted code gives "", so the dialog title and the toasts are blank.
            val nurseriesName = when(language) {"ar" -> item.nurseries.ar "en" -> item.nurseries.en "es" -> item.nurseries.es "fr" -> item.nurseries.fr "pt" -> item.nurseries.pt  "zh" -> item.nurseries.zh "hi" -> item.nurseries.hi "fa" -> item.nurseries.fa "de" -> item.nurseries.de "ps" -> item.nurseries.ps "tr" -> item.nurseries.tr "bn" -> item.nurseries.bn "ru" -> item.nurseries.ru "ja" -> item.nurseries.ja "jv" -> item.nurseries.jv "ms" -> item.nurseries.ms "pa" -> item.nurseries.pa "vi" -> item.nurseries.vi "it" -> item.nurseries.it "ur" -> item.nurseries.ur "in" -> item.nurseries.ind "uk" -> item.nurseries.uk "sq" -> item.nurseries.sq "el" -> item.nurseries.el "pl" -> item.nurseries.pl "sw" -> item.nurseries.sw "ko" -> item.nurseries.ko "am" -> item.nurseries.am "th" -> item.nurseries.th "ta" -> item.nurseries.ta "te" -> item.nurseries.te "mr" -> item.nurseries.mr else -> ""}
            // The view is inflated with a null parent because the AlertDialog supplies its own
            // container for it.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_nurseries_list, null)
            val buttonGenera = dialogView.findViewById<Button>(R.id.buttonNurseriesListGenera)
            val buttonSpecialized = dialogView.findViewById<Button>(R.id.buttonNurseriesListSpecialized)
            val buttonVendor = dialogView.findViewById<Button>(R.id.buttonNurseriesListVendor)
            val buttonCancel = dialogView.findViewById<Button>(R.id.buttonNurseriesListCancel)
            // show() returns the dialog so the button handlers below can dismiss it after they
            // navigate.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(nurseriesName)
                .show()
            // All three choice buttons pass the same document id under "nurseries"; they differ
            // only in their navigation action.
            buttonGenera.setOnClickListener {
                Toast.makeText(context, nurseriesName, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("nurseries", item.uid)
                view.findNavController().navigate(R.id.action_nurseriesFragment_to_nurseriesGoToGenusFragment, bundle)
                dialog.dismiss()
            }
            buttonSpecialized.setOnClickListener {
                Toast.makeText(context, nurseriesName, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("nurseries", item.uid)
                view.findNavController().navigate(R.id.action_nurseriesFragment_to_nurseriesOrderFragment, bundle)
                dialog.dismiss()
            }
            buttonVendor.setOnClickListener {
                Toast.makeText(context, nurseriesName, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("nurseries", item.uid)
                view.findNavController().navigate(R.id.action_nurseriesFragment_to_countryListNurseriesFragment, bundle)
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }

        }
    }

    /**
     * The result is true only when the active network has Wi-Fi, cellular or Ethernet transport.
     * No active network gives null capabilities, and so false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(network)
        return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
