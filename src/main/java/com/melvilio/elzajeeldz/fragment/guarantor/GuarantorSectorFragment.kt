/*
 * Shows a live list of sectors from the Firestore "job_guarantor" collection and, when one is
 * tapped, saves its localized names into a "sector" document for the guarantor being added.
 * onCreateView starts a snapshot listener, and every snapshot rebuilds the RecyclerView through
 * initRecyclerView with one SectorItem per document. The shared onItemClick listener writes the
 * same merged map to two paths, one under the signed-in user and one under the customer id from
 * the arguments. Only the second write's success moves on to the job fragment, carrying both ids
 * and the chosen sector. onDestroyView detaches the listener so snapshots stop once the view is
 * gone.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorSectorBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Sector
import com.melvilio.elzajeeldz.recyclerview.job.SectorItem

class GuarantorSectorFragment : Fragment() {
    private lateinit var binding: FragmentGuarantorSectorBinding
    /**
     * Replaced with a new Section on every snapshot; it holds only the latest list.
     */
    private var sectorSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; null while no listener is active.
     */
    private var sectorRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * moment.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Lazy, so one listener instance is built on first use and reused by every adapter that
     * initRecyclerView creates.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is SectorItem -> {
                    // Localized sector name for the current language, used only in the short toast
                    // after the customer-side write; an unlisted language code gives an empty
                    // string, and code "in" reads the field ind.
                    val s = when (language) {
                        "ar" -> item.sector.ar
                        "en" -> item.sector.en
                        "es" -> item.sector.es
                        "fr" -> item.sector.fr
                        "pt" -> item.sector.pt
                        "zh" -> item.sector.zh
                        "hi" -> item.sector.hi
                        "fa" -> item.sector.fa
                        "de" -> item.sector.de
                        "ps" -> item.sector.ps
                        "tr" -> item.sector.tr
                        "bn" -> item.sector.bn
                        "ru" -> item.sector.ru
                        "ja" -> item.sector.ja
                        "jv" -> item.sector.jv
                        "ms" -> item.sector.ms
                        "pa" -> item.sector.pa
                        "vi" -> item.sector.vi
                        "it" -> item.sector.it
                        "ur" -> item.sector.ur
                        "in" -> item.sector.ind
                        "uk" -> item.sector.uk
                        "sq" -> item.sector.sq
                        "el" -> item.sector.el
                        "pl" -> item.sector.pl
                        "ko" -> item.sector.ko
                        "sw" -> item.sector.sw
                        "am" -> item.sector.am
                        "th" -> item.sector.th
                        "ta" -> item.sector.ta
                        "te" -> item.sector.te
                        "mr" -> item.sector.mr
                        else -> ""
                    }
                    // Written with merge, so other fields already in the sector document are kept.
                    // It holds 32 language names plus 32 matching "<code>Title" labels, and the
                    // "in" keys again take the ind field.
                    val sector = mapOf(
                        "ar" to item.sector.ar,
                        "es" to item.sector.es,
                        "en" to item.sector.en,
                        "fr" to item.sector.fr,
                        "pt" to item.sector.pt,
                        "fa" to item.sector.fa,
                        "zh" to item.sector.zh,
                        "hi" to item.sector.hi,
                        "de" to item.sector.de,
                        "pa" to item.sector.pa,
                        "ps" to item.sector.ps,
                        "it" to item.sector.it,
                        "vi" to item.sector.vi,
                        "ja" to item.sector.ja,
                        "jv" to item.sector.jv,
                        "ur" to item.sector.ur,
                        "ms" to item.sector.ms,
                        "ru" to item.sector.ru,
                        "tr" to item.sector.tr,
                        "bn" to item.sector.bn,
                        "in" to item.sector.ind,
                        "el" to item.sector.el,
                        "sq" to item.sector.sq,
                        "uk" to item.sector.uk,
                        "pl" to item.sector.pl,
                        "sw" to item.sector.sw,
                        "ko" to item.sector.ko,
                        "am" to item.sector.am,
                        "th" to item.sector.th,
                        "ta" to item.sector.ta,
                        "te" to item.sector.te,
                        "mr" to item.sector.mr,
                        "arTitle" to "قطاع",
                        "enTitle" to "Sector",
                        "frTitle" to "Secteur",
                        "esTitle" to "Sector",
                        "faTitle" to "بخش",
                        "deTitle" to "Sektor",
                        "paTitle" to "ਸੈਕਟਰ",
                        "psTitle" to "سکتور",
                        "ptTitle" to "setor",
                        "bnTitle" to "সেক্টর",
                        "urTitle" to "شعبہ",
                        "itTitle" to "settore",
                        "viTitle" to "lĩnh vực",
                        "ruTitle" to "сектор",
                        "msTitle" to "sektor",
                        "jvTitle" to "sektor",
                        "jaTitle" to "セクタ",
                        "trTitle" to "sektör",
                        "hiTitle" to "क्षेत्र",
                        "inTitle" to "sektor",
                        "sqTitle" to "sektor",
                        "elTitle" to "τομέας",
                        "plTitle" to "sektor",
                        "ukTitle" to "сектора",
                        "amTitle" to "ዘርፍ",
                        "koTitle" to "부문",
                        "swTitle" to "sekta",
                        "zhTitle" to "部门",
                        "thTitle" to "ภาค",
                        "taTitle" to "துறை",
                        "teTitle" to "రంగం",
                        "mrTitle" to "क्षेत्र"
                    )

                    // First write, under the signed-in user's own record. If "newGuarantorAddId"
                    // is missing, toString on the null result yields the literal document id
                    // "null".
                    db.collection("users").document(currentUsersId)
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("sector")
                        .set(sector, SetOptions.merge())
                        .addOnSuccessListener {
                            // Success here only reports; it does not navigate, and it runs
                            // independently of the second write, in no fixed order.
                            Toast.makeText(
                                context,
                                "location save data",
                                Toast.LENGTH_LONG
                            ).show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", "Error writing document", e)
                        }

                    // Second write, same map and guarantor id, but under the customer id passed in
                    // the arguments; only this write's success drives navigation.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("sector")
                        .set(sector, SetOptions.merge())
                        .addOnSuccessListener {
                            // The write can finish after the view is destroyed; then the callback
                            // stops here and skips the toasts and navigation.
                            val fragmentView = this@GuarantorSectorFragment.view ?: return@addOnSuccessListener
                            Toast.makeText(
                                context,
                                "location save data",
                                Toast.LENGTH_LONG
                            ).show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")

                            // Shows the localized name chosen above; an empty string gives an
                            // empty toast.
                            Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                            // Arguments for the job fragment: both incoming ids unchanged, plus
                            // the tapped item's uid under "sectorVar".
                            val originIntent = Bundle()
                            originIntent.putString(
                                "currentCustomerId",
                                arguments?.getString("currentCustomerId").toString()
                            )
                            originIntent.putString(
                                "newGuarantorAddId",
                                arguments?.getString("newGuarantorAddId").toString()
                            )
                            originIntent.putString("sectorVar", item.uid)
                            // Navigation uses the fragment's current view, and runs only while the
                            // current destination still offers this action.
                            val navController = fragmentView.findNavController()
                            if (navController.currentDestination?.getAction(R.id.action_guarantorSectorFragment_to_guarantorJobFragment) != null)
                                navController
                                    .navigate(
                                        R.id.action_guarantorSectorFragment_to_guarantorJobFragment,
                                        originIntent
                                    )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", getString(R.string.error_writing_document), e)
                        }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered disabled (false), so it does not intercept back presses unless enabled; tied
        // to viewLifecycleOwner, it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_guarantorSectorFragment_to_guarantorNewFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener starts before the binding is inflated; its callback only uses binding
        // inside initRecyclerView, and binding is assigned before this method returns.
        sectorRegistration = sectorListener {
            initRecyclerView(it)
        }
        binding = FragmentGuarantorSectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaching first stops later snapshots from calling initRecyclerView or requireContext on a
     * fragment without a view.
     */
    override fun onDestroyView() {
        sectorRegistration?.remove()
        sectorRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the whole "job_guarantor" collection, and each snapshot delivers the complete
     * current list rather than changes. On an error the callback returns without calling onListen,
     * so the last shown list stays in place.
     */
    private fun sectorListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return db.collection("job_guarantor")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot turn into a Sector are skipped; the rest keep
                    // snapshot order, and each item gets its document id.
                    it.toObject(Sector::class.java)?.let { sector ->
                        items.add(SectorItem(it.id, sector, requireContext()))
                    }
                }
                // Called even when the collection is empty, which clears the list.
                onListen(items)
            }
    }

    /**
     * Builds a fresh layout manager, adapter and Section on each call rather than updating the old
     * adapter. Example: three snapshots give three adapters, each replacing the last, all sharing
     * the same onItemClick.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.sectorGuarantorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                sectorSection = Section(item)
                add(sectorSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * True when the active network reports a cellular, Wi-Fi or Ethernet transport; with no active
     * network the capabilities are null and every check gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork).run {
            this?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    this?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    this?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        }
    }
}
