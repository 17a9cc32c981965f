/*
 * Shows the documents of the Firestore "job" collection as a live RecyclerView list. onCreateView
 * registers a snapshot listener, and each snapshot is parsed into SectorProductItem rows that
 * initRecyclerView turns into a fresh Groupie adapter. onDestroyView removes the listener, and
 * onDestroy clears the view binding. Tapping a row shows a toast with the row's name in the
 * current language. It then navigates to the job product screen, passing the document id under the
 * key "sectorVar".
 */
package com.melvilio.elzajeeldz.fragment.add_list.settings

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSectorProductBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.settings.SectorProduct
import com.melvilio.elzajeeldz.recyclerview.add.settings.SectorProductItem

class SectorProductFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the snapshot callback checks it for null
     * before building rows.
     */
    private var _binding: FragmentSectorProductBinding? = null

    /**
     * Throws if read while _binding is null, so it is only used from onCreateView and
     * initRecyclerView.
     */
    private val binding get() = _binding!!

    private val db = Firebase.firestore
    private lateinit var sectorProductSection: Section
    /**
     * Kept so onDestroyView can stop updates; null when no listener is active.
     */
    private var sectorProductRegistration: ListenerRegistration? = null

    private val onItemClick by lazy { OnItemClickListener { item, view ->
        when (item) {
            is SectorProductItem -> {
                // Chooses the translated field that matches the global language code, so "fr"
                // shows item.sectorProduct.fr. The code "in" reads the ind field, and any code not
                // listed produces an empty toast.
                Toast.makeText(context, when (language) {
                    "ar" -> item.sectorProduct.ar
                    "en" -> item.sectorProduct.en
                    "es" -> item.sectorProduct.es
                    "fr" -> item.sectorProduct.fr
                    "pt" -> item.sectorProduct.pt
                    "zh" -> item.sectorProduct.zh
                    "hi" -> item.sectorProduct.hi
                    "fa" -> item.sectorProduct.fa
                    "de" -> item.sectorProduct.de
                    "ps" -> item.sectorProduct.ps
                    "tr" -> item.sectorProduct.tr
                    "bn" -> item.sectorProduct.bn
                    "ru" -> item.sectorProduct.ru
                    "ja" -> item.sectorProduct.ja
                    "jv" -> item.sectorProduct.jv
                    "ms" -> item.sectorProduct.ms
                    "pa" -> item.sectorProduct.pa
                    "vi" -> item.sectorProduct.vi
                    "it" -> item.sectorProduct.it
                    "ur" -> item.sectorProduct.ur
                    "in" -> item.sectorProduct.ind
                    "uk" -> item.sectorProduct.uk
                    "sq" -> item.sectorProduct.sq
                    "el" -> item.sectorProduct.el
                    "pl" -> item.sectorProduct.pl
                    "ko" -> item.sectorProduct.ko
                    "sw" -> item.sectorProduct.sw
                    "am" -> item.sectorProduct.am
                    "th" -> item.sectorProduct.th
                    "ta" -> item.sectorProduct.ta
                    "te" -> item.sectorProduct.te
                    "mr" -> item.sectorProduct.mr
                    else -> ""
                }, Toast.LENGTH_SHORT).show()

                // The Firestore document id of the tapped row becomes the navigation argument
                // "sectorVar" for the next screen.
                val sectorVar = item.uid
                val bundle = Bundle()
                bundle.putString("sectorVar", sectorVar)
                view.findNavController().navigate(R.id.action_sectorProductFragment_to_jobProductFragment, bundle)
            }
        }
    } }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshots from reaching initRecyclerView after the view is gone; nulling it
        // prevents a second remove on the same registration.
        sectorProductRegistration?.remove()
        sectorProductRegistration = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the binding is inflated; the callback itself drops a snapshot whenever
        // _binding is null.
        sectorProductRegistration = sectorProductListener(::initRecyclerView)

        _binding = FragmentSectorProductBinding.inflate(inflater, container, false)

        return binding.root
    }

    // Listens to the "job" collection and hands every parsed document to onListen as a list item
    private fun sectorProductListener(onListen: (List<Item>) -> Unit) =
        db.collection("job").addSnapshotListener { snapshot, e ->
            if (e != null) {
                // On a listener error the snapshot is ignored, and the list keeps whatever it last
                // showed.
                return@addSnapshotListener
            }

            val sectorProductList = mutableListOf<Item>()
            snapshot ?: return@addSnapshotListener
            // Skips the update once the view is destroyed or the fragment is detached, since
            // requireContext below would throw without a context.
            if (_binding == null || context == null) return@addSnapshotListener

            val documents = snapshot.documents

            documents.forEach {
                val uid = it.id
                // A document whose toObject result is null is left out, and the loop moves on to
                // the next one.
                val sectorProduct = it.toObject(SectorProduct::class.java) ?: return@forEach
                sectorProductList.add(SectorProductItem(uid, sectorProduct, requireContext()))
            }

            // The full list is delivered on every snapshot, including an empty one, so the screen
            // always mirrors the whole collection.
            onListen(sectorProductList)
        }

    /**
     * Each call builds a new adapter and Section that replace the previous ones, and
     * sectorProductSection then refers to the newest Section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.sectorProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                sectorProductSection = Section(item)
                add(sectorProductSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * It returns false when no capabilities are available for the active network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
