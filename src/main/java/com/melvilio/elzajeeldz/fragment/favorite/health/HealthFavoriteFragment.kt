package com.melvilio.elzajeeldz.fragment.favorite.health

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHealthFavoriteBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.health.HealthHome
import com.melvilio.elzajeeldz.recyclerview.health.HealthHomeItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * Lists the "health" Firestore collection and opens its list fragment on tap, but only while this
 * fragment is current and the package name matches.
 */
class HealthFavoriteFragment : Fragment() {
    // Pieces of the expected package name, joined in countryListener
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private lateinit var binding: FragmentHealthFavoriteBinding
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private var countrySection: Section? = null
    private var countryRegistration: ListenerRegistration? = null
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is HealthHomeItem -> {
                    // Each step replaces the previous value only when the code matches, so the
                    // last match wins. For "fr" the result is healthHome.fr; an unlisted code
                    // yields "".
                    val lan = if (getLanguage() == "ar") {
                        item.healthHome.ar
                    } else ""
                    val lan1 = if (getLanguage() == "en") {
                        item.healthHome.en
                    } else lan
                    val lan2 = if (getLanguage() == "es") {
                        item.healthHome.es
                    } else lan1
                    val lan3 = if (getLanguage() == "fr") {
                        item.healthHome.fr
                    } else lan2
                    val lan4 = if (getLanguage() == "pt") {
                        item.healthHome.pt
                    } else lan3
                    val lan5 = if (getLanguage() == "zh") {
                        item.healthHome.zh
                    } else lan4
                    val lan6 = if (getLanguage() == "hi") {
                        item.healthHome.hi
                    } else lan5
                    val lan7 = if (getLanguage() == "fa") {
                        item.healthHome.fa
                    } else lan6
                    val lan8 = if (getLanguage() == "de") {
                        item.healthHome.de
                    } else lan7
                    val lan9 = if (getLanguage() == "ps") {
                        item.healthHome.ps
                    } else lan8
                    val lan10 = if (getLanguage() == "tr") {
                        item.healthHome.tr
                    } else lan9
                    val lan11 = if (getLanguage() == "bn") {
                        item.healthHome.bn
                    } else lan10
                    val lan12 = if (getLanguage() == "ru") {
                        item.healthHome.ru
                    } else lan11
                    val lan13 = if (getLanguage() == "ja") {
                        item.healthHome.ja
                    } else lan12
                    val lan14 = if (getLanguage() == "jv") {
                        item.healthHome.jv
                    } else lan13
                    val lan15 = if (getLanguage() == "ms") {
                        item.healthHome.ms
                    } else lan14
                    val lan16 = if (getLanguage() == "pa") {
                        item.healthHome.pa
                    } else lan15
                    val lan17 = if (getLanguage() == "vi") {
                        item.healthHome.vi
                    } else lan16
                    val lan18 = if (getLanguage() == "it") {
                        item.healthHome.it
                    } else lan17
                    val lan19 = if (getLanguage() == "ur") {
                        item.healthHome.ur
                    } else lan18
                    // The "in" code reads the field ind, not in.
                    val lan20 = if (getLanguage() == "in") {
                        item.healthHome.ind
                    } else lan19
                    val lan21 = if (getLanguage() == "am") {
                        item.healthHome.am
                    } else lan20
                    val lan22 = if (getLanguage() == "sw") {
                        item.healthHome.sw
                    } else lan21
                    val lan23 = if (getLanguage() == "ko") {
                        item.healthHome.ko
                    } else lan22
                    val lan24 = if (getLanguage() == "uk") {
                        item.healthHome.uk
                    } else lan23
                    val lan25 = if (getLanguage() == "sq") {
                        item.healthHome.sq
                    } else lan24
                    val lan26 = if (getLanguage() == "pl") {
                        item.healthHome.pl
                    } else lan25
                    val lan27 = if (getLanguage() == "el") {
                        item.healthHome.el
                    } else lan26
                    val lan28 = if (getLanguage() == "th") {
                        item.healthHome.th
                    } else lan27
                    val lan29 = if (getLanguage() == "ta") {
                        item.healthHome.ta
                    } else lan28
                    val lan30 = if (getLanguage() == "te") {
                        item.healthHome.te
                    } else lan29
                    val lan31 = if (getLanguage() == "mr") {
                        item.healthHome.mr
                    } else lan30
                    // For an unlisted language this toast is empty.
                    Toast.makeText(context, lan31, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    // The document id goes to the list fragment under the key "health".
                    bundle.putString("health", item.uid)
                    view.findNavController().navigate(R.id.action_healthFavoriteFragment_to_healthFavoriteListFragment, bundle)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Must run before snapshots are handled: the listener drops any snapshot unless this name
        // is the current one.
        setAFragmentView("HealthFavoriteFragment")
    }
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.health).toString()
        // Registered with enabled = false, so back presses keep their default handling unless
        // isEnabled is set to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_healthFavoriteFragment_to_homeFavoriteFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is assigned. This works because Firestore delivers snapshots
        // asynchronously, and binding is read only in initRecyclerView.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentHealthFavoriteBinding.inflate(inflater, container,false)
        return binding.root
    }
    private fun countryListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Joins to "com.zajeel".
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are fixed vals, so this always holds. productNext is set before any
        // snapshot compares against it.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" gives "com.melvilio.elzajeeldz".
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("health").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            firebaseFirestoreException?.let {
                // On an error, nothing is passed on, so the list keeps its last contents.
                return@addSnapshotListener
            }
            // Items are only delivered while this fragment is shown and the package name matches
            if (getAFragmentView() == "HealthFavoriteFragment" && isAdded) {
                val packageName = requireActivity().packageName
                // On any other package name, snapshots are dropped and the list stays empty.
                if (packageName == productNext) {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    querySnapshot?.let {
                        it.documents.forEach { document ->
                            val uid = document.id
                            // A null conversion result is skipped rather than shown as a blank
                            // row.
                            val healthHome = document.toObject(HealthHome::class.java)
                            healthHome?.let { it1 -> items.add(HealthHomeItem(uid, it1, requireActivity() as Context)) }
                        }
                    } ?: return@addSnapshotListener
                    // Called on every snapshot, including an empty collection, which gives an
                    // empty list.
                    onListen(items)
                }
            }
        }
    }
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.HealthFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // Every snapshot builds a new adapter and Section, replacing the previous list rather
            // than diffing it.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                // Not null: it was assigned on the line above.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns false when there is no active network or it has no capabilities. Only Wi-Fi,
     * cellular or Ethernet transports count, so any other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
