/*
 * Shows the job types of one sector, read from Firestore, and lets the user pick one. The sector
 * id comes from the "sectorListVar" argument and is used both as the document id under "job_daily"
 * and as the name of that document's subcollection. onCreateView starts a snapshot listener whose
 * every result rebuilds the RecyclerView through initRecyclerView. onViewCreated separately
 * fetches the sector document to title the action bar and redirects Back to the sector list. A
 * click stores the chosen job in jobTypeVar and shared preferences before navigating on, and
 * onDestroyView removes the listener before dropping the binding.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentJobTypeBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.JobType
import com.melvilio.elzajeeldz.recyclerview.maps.MapsJobTypeItem

class MapsJobTypeFragment : Fragment() {

    /**
     * Replaced on every snapshot by initRecyclerView, so it always holds the items of the latest
     * result only.
     */
    private lateinit var jobListSection: Section
    private val db = Firebase.firestore
    /**
     * Set in onCreateView and cleared in onDestroyView; the nullable backing field lets the view
     * be released while the fragment instance lives on.
     */
    private var _binding: FragmentJobTypeBinding? = null
    /**
     * Throws if read while _binding is null, so only use it between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var productNext: String? = null
    /**
     * Kept so onDestroyView can stop updates; a snapshot arriving after the view is gone would
     * reach initRecyclerView, where reading binding would throw.
     */
    private var jobListRegistration: ListenerRegistration? = null

    /**
     * Lazy, so the same listener instance is handed to each new adapter that initRecyclerView
     * builds on every snapshot.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsJobTypeItem) {
                // Picks the JobType field for the current language code; "in" reads the field ind,
                // and any code not listed gives an empty toast text.
                val textout = when (language) {
                    "ar" -> item.jobType.ar
                    "en" -> item.jobType.en
                    "es" -> item.jobType.es
                    "fr" -> item.jobType.fr
                    "pt" -> item.jobType.pt
                    "zh" -> item.jobType.zh
                    "hi" -> item.jobType.hi
                    "fa" -> item.jobType.fa
                    "de" -> item.jobType.de
                    "ps" -> item.jobType.ps
                    "tr" -> item.jobType.tr
                    "bn" -> item.jobType.bn
                    "ru" -> item.jobType.ru
                    "ja" -> item.jobType.ja
                    "jv" -> item.jobType.jv
                    "ms" -> item.jobType.ms
                    "pa" -> item.jobType.pa
                    "vi" -> item.jobType.vi
                    "it" -> item.jobType.it
                    "ur" -> item.jobType.ur
                    "in" -> item.jobType.ind
                    "am" -> item.jobType.am
                    "sw" -> item.jobType.sw
                    "ko" -> item.jobType.ko
                    "uk" -> item.jobType.uk
                    "sq" -> item.jobType.sq
                    "pl" -> item.jobType.pl
                    "el" -> item.jobType.el
                    "th" -> item.jobType.th
                    "ta" -> item.jobType.ta
                    "te" -> item.jobType.te
                    "mr" -> item.jobType.mr
                    else -> ""
                }
                Toast.makeText(context, textout, Toast.LENGTH_SHORT).show()
                // move to the next fragment
                jobTypeVar = item.jobType.jobDaily
                // The choice is also written to the "job_type_maps" preferences under
                // "job_type_maps_var", so it persists beyond the in-memory jobTypeVar; apply
                // writes in the background.
                val editor = requireActivity().getSharedPreferences("job_type_maps", Context.MODE_PRIVATE).edit()
                editor.putString("job_type_maps_var", jobTypeVar)
                editor.apply()

                // No bundle is passed here, so the selection reaches the next screen only through
                // jobTypeVar and the stored preference.
                view.findNavController()
                    .navigate(R.id.action_jobTypeFragment_to_countryFragment)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener before clearing _binding ensures no later snapshot calls
        // initRecyclerView against a null binding.
        jobListRegistration?.remove()
        jobListRegistration = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // _binding is also cleared in onDestroyView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, toString on null gives the text "null", so the lookup
        // targets a document with that id instead of failing.
        val docRef = db.collection("job_daily")
            .document(arguments?.getString("sectorListVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString returns null for an absent field and toString turns it into the
                    // text "null", which then becomes the title; languages not listed fall back to
                    // "Country".
                    val nameTitle = when (language) {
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
                    (activity as? AppCompatActivity)?.supportActionBar?.title = nameTitle
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // onBack pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is bound to viewLifecycleOwner, so it stops with the view; the same
            // sector id is sent back so the sector list gets the argument it was opened with.
            val bundle = Bundle()
            bundle.putString("sectorListVar", arguments?.getString("sectorListVar").toString())
            view.findNavController()
                .navigate(R.id.action_jobTypeFragment_to_sectorListFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding exists; this works because Firestore delivers snapshot
        // results asynchronously, after onCreateView has returned and _binding is set.
        jobListRegistration = jobListListener(::initRecyclerView)
        // Inflate the layout for this fragment
        _binding = FragmentJobTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listens to job_daily/<id>/<id>, where both parts are the same argument value, and passes
     * each full result to onListen. An error or a null snapshot is ignored and nothing is shown
     * for that event. A document that cannot map to JobType is skipped through return@forEach,
     * which only drops that document: five documents with one unmappable give four items.
     */
    private fun jobListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        val docRef = db.collection("job_daily")
            .document(arguments?.getString("sectorListVar").toString())

        return docRef.collection(arguments?.getString("sectorListVar").toString())
            .addSnapshotListener { value, e ->

                if (e != null) {
                    return@addSnapshotListener
                }
                // A fresh list per snapshot, so each result fully replaces what was shown before
                // instead of being merged into it.
                val item = ArrayList<Item>()
                (value ?: return@addSnapshotListener).documents.forEach {
                    item.add(
                        MapsJobTypeItem(
                            it.id,
                            it.toObject(JobType::class.java) ?: return@forEach,
                            requireContext()
                        )
                    )
                }
                onListen(item)

            }
    }

    /**
     * Each call installs a new layout manager, adapter and Section holding the given items, rather
     * than updating the existing section in place.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.jobTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                jobListSection = Section(item)
                add(jobListSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Requires the fragment to be attached: with a null context the cast of null to
     * ConnectivityManager throws. Returns true only when the active network reports Wi-Fi,
     * cellular or Ethernet transport; with no active network, getNetworkCapabilities returns null
     * and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

}
