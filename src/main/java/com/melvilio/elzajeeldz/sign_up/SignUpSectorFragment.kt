/*
 * Lists job sectors from the Firestore "job" collection. Tapping a sector shows its name in the
 * app language and navigates to the job screen with the sector's document id. A snapshot listener
 * started in onCreateView turns each snapshot into SectorItems and passes them to
 * initRecyclerView, which rebuilds the list with a new adapter. onDestroyView removes that
 * listener before clearing the binding, so later snapshots do not reach the view.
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpSectorBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Sector
import com.melvilio.elzajeeldz.recyclerview.job.SectorItem

class SignUpSectorFragment : Fragment() {
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Holds the Section from the most recent initRecyclerView call, and each new snapshot replaces
     * it.
     */
    private var sectorSection: Section? = null

    private var sectorRegistration: ListenerRegistration? = null

    private var _binding: FragmentSignUpSectorBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView; outside that window
     * this throws.
     */
    private val binding get() = _binding!!

    /**
     * Created once, on first use, and shared by every adapter that initRecyclerView builds.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            // Check if the clicked item is of type SectorItem
            if (item !is SectorItem) {
                return@OnItemClickListener
            } else {

                // Starts from an empty string, and each step swaps in the sector's field only when
                // language equals its code, so only the matching translation survives. For "fr"
                // the result is item.sector.fr, and a code not listed here leaves the toast text
                // empty.
                val sectorToast: String = ""
                    .run { if (language == "ar") item.sector.ar else this }
                    .run { if (language == "en") item.sector.en else this }
                    .run { if (language == "es") item.sector.es else this }
                    .run { if (language == "fr") item.sector.fr else this }
                    .run { if (language == "pt") item.sector.pt else this }
                    .run { if (language == "zh") item.sector.zh else this }
                    .run { if (language == "hi") item.sector.hi else this }
                    .run { if (language == "fa") item.sector.fa else this }
                    .run { if (language == "de") item.sector.de else this }
                    .run { if (language == "ps") item.sector.ps else this }
                    .run { if (language == "tr") item.sector.tr else this }
                    .run { if (language == "bn") item.sector.bn else this }
                    .run { if (language == "ru") item.sector.ru else this }
                    .run { if (language == "ja") item.sector.ja else this }
                    .run { if (language == "jv") item.sector.jv else this }
                    .run { if (language == "ms") item.sector.ms else this }
                    .run { if (language == "pa") item.sector.pa else this }
                    .run { if (language == "vi") item.sector.vi else this }
                    .run { if (language == "it") item.sector.it else this }
                    .run { if (language == "ur") item.sector.ur else this }
                Toast.makeText(context, sectorToast, Toast.LENGTH_SHORT).show()

                // The uid is the Firestore document id that sectorListener stored in the item, and
                // the job screen receives it under "sectorVar".
                val sectorUid = item.uid
                val bundle = Bundle()
                bundle.putString("sectorVar", sectorUid)
                view.findNavController()
                    .navigate(
                        R.id.action_signUpSectorFragment_to_signUpJobFragment, bundle
                    )
            }
        }
    }

    private fun sectorListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("job").addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            val items = mutableListOf<Item>()
            val documents = (snapshot ?: return@addSnapshotListener).documents
            documents.forEach { document ->
                val uid = document.id
                // Documents that do not map to Sector are skipped instead of becoming items.
                document.toObject(Sector::class.java)?.let {
                    items.add(SectorItem(uid, it, requireContext()))
                }
            }
            // Each snapshot holds every document the query returns, not only the changed ones, so
            // the caller rebuilds the whole list.
            onListen(items)
        }
    }

    /**
     * Creates a new layout manager and adapter on each call, so the previous adapter and its
     * Section are replaced, not updated.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.sectorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                Section(item).also {
                    sectorSection = it
                    add(it)
                }
                setOnItemClickListener(onItemClick)
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork // Api 23 and above only
        val capabilities = cm.getNetworkCapabilities(network)
        // Returns true when the active network uses Wi-Fi, cellular or Ethernet transport. With no
        // active network the capabilities are null, and each check falls back to false.
        return capabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ?: false
                || capabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) ?: false
                || capabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed first so that snapshots stop calling initRecyclerView before the
        // binding is cleared below.
        sectorRegistration?.remove()
        sectorRegistration = null
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the binding is inflated, and its snapshots arrive
        // later through the callback, which reads binding inside initRecyclerView.
        sectorRegistration = sectorListener { items ->
            initRecyclerView(items)
        }
        // Inflate the layout for this fragment
        _binding = FragmentSignUpSectorBinding.inflate(inflater, container, false)
        return binding.root
    }
}
