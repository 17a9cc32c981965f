/*
 * Shows the jobs stored under one sector in Firestore and lets the user pick one during sign-up.
 * onCreateView registers a snapshot listener on the sector's job collection. Each snapshot is
 * turned into a list of JobItem rows, and initRecyclerView rebuilds the list from it. Tapping a
 * row shows the job's name in the current app language, then navigates to the occupation step with
 * the sector and job ids. The listener is removed in onDestroyView, so snapshots stop arriving
 * once the view is gone.
 */
package com.melvilio.elzajeeldz.sign_up

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpJobBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Job
import com.melvilio.elzajeeldz.recyclerview.job.JobItem

class SignUpJobFragment : Fragment() {

    private val db = Firebase.firestore

    private lateinit var sectorVar: String
    private var _binding: FragmentSignUpJobBinding? = null
    /**
     * Throws while _binding is null, so it is usable only between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Replaced with a new Section on every snapshot by initRecyclerView.
     */
    private var jobSection: com.xwray.groupie.Section? = null

    /**
     * Handle of the live Firestore listener; kept so it can be removed when the view is destroyed.
     */
    private var jobRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        super.onDestroyView()
        jobRegistration?.remove()
        jobRegistration = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes any earlier registration first, so a recreated view never has two listeners
        // feeding it.
        jobRegistration?.remove()
        // The snapshot callback is delivered asynchronously, so the binding assigned just below is
        // already set when initRecyclerView runs.
        jobRegistration = jobListener(this::initRecyclerView)
        _binding = com.melvilio.elzajeeldz.databinding.FragmentSignUpJobBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    private fun jobListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // If the "sectorVar" argument is missing, toString() on null gives the string "null", and
        // that string becomes the path segment.
        sectorVar = arguments?.getString("sectorVar").toString()
        // The sector id is used twice, so sector S reads the collection job/S/S.
        return db
            .collection("job")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .addSnapshotListener { snapshots, e ->
                if (e != null) return@addSnapshotListener

                // A listener error returns early without calling onListen, so the list keeps its
                // last contents.
                val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                (snapshots ?: return@addSnapshotListener).documents.forEach { snapshot ->
                    snapshot.toObject(Job::class.java)?.let { job ->
                        items.add(
                            JobItem(
                                snapshot.id,
                                job,
                                requireContext()
                            )
                        )
                    }

                }
                // Passes the full current result set each time, not only what changed.
                onListen(items)
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call, so each snapshot replaces
     * the whole list instead of patching it.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.jobRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                jobSection = com.xwray.groupie.Section(item)
                add(jobSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created lazily on first use, the first time initRecyclerView attaches it to an adapter.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is JobItem) {
                // Takes the job's name in the code held by the global language. A code not listed
                // below, such as "ko" from the language screen, leaves it empty, and the toast
                // shows no text.
                var english = ""
                if (language == "ar") {
                    english = item.job.ar
                }
                if (language == "en") {
                    english = item.job.en
                }
                if (language == "es") {
                    english = item.job.es
                }
                if (language == "fr") {
                    english = item.job.fr
                }
                if (language == "pt") {
                    english = item.job.pt
                }
                if (language == "zh") {
                    english = item.job.zh
                }
                if (language == "hi") {
                    english = item.job.hi
                }
                if (language == "fa") {
                    english = item.job.fa
                }
                if (language == "de") {
                    english = item.job.de
                }
                if (language == "ps") {
                    english = item.job.ps
                }
                if (language == "tr") {
                    english = item.job.tr
                }
                if (language == "bn") {
                    english = item.job.bn
                }
                if (language == "ru") {
                    english = item.job.ru
                }
                if (language == "ja") {
                    english = item.job.ja
                }
                if (language == "jv") {
                    english = item.job.jv
                }
                if (language == "ms") {
                    english = item.job.ms
                }
                if (language == "pa") {
                    english = item.job.pa
                }
                if (language == "vi") {
                    english = item.job.vi
                }
                if (language == "it") {
                    english = item.job.it
                }
                if (language == "ur") {
                    english = item.job.ur
                }
                Toast.makeText(context, english, Toast.LENGTH_SHORT).show()
                // Passes the sector forward unchanged and adds the tapped row's uid as "jobVar"
                // for the occupation step.
                val bundle = bundleOf(
                    Pair("sectorVar", arguments?.getString("sectorVar").toString()),
                    Pair("jobVar", item.uid)
                )
                view.findNavController()
                    .navigate(R.id.action_signUpJobFragment_to_signUpOccupationFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network uses cellular, Wi-Fi or Ethernet transport. Any
     * other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, which falls through
        // to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

}
