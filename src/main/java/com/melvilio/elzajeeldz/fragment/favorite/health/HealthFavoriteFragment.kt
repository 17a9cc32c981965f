/*
 * Lists every document of the Firestore "health" collection as HealthHomeItem rows and opens the
 * one the user taps. onCreateView starts a snapshot listener, and its registration is kept until
 * onDestroyView removes it. Each accepted snapshot is turned into items and handed to
 * initRecyclerView, which rebuilds the adapter with onItemClick attached. A snapshot is used only
 * while onStart's setAFragmentView marks this screen as current and the running package name
 * equals the string built in countryListener. A click shows the provider's localized title and
 * navigates on with its document id.
 */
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

class HealthFavoriteFragment : Fragment() {
    // Pieces of the expected package name, joined in countryListener
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set in countryListener: first to the three leading name pieces, then to the full expected
     * package name that is compared with the activity's.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private lateinit var binding: FragmentHealthFavoriteBinding
    /**
     * Created on first use, which is the countryListener call made from onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private var countrySection: Section? = null
    /**
     * Registration of the active snapshot listener. It is set in onCreateView and removed in
     * onDestroyView, so no snapshot reaches a destroyed view.
     */
    private var countryRegistration: ListenerRegistration? = null
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is HealthHomeItem -> {
                    // Each step takes the field for its language code or else keeps the previous
                    // result, so title ends as the field matching getLanguage(). For "fr", titleFr
                    // takes healthHome.fr and every later step passes it on unchanged. A code not
                    // in the chain falls through to the empty string set here.
                    val titleAr = if (getLanguage() == "ar") {
                        item.healthHome.ar
                    } else ""
                    val titleEn = if (getLanguage() == "en") {
                        item.healthHome.en
                    } else titleAr
                    val titleEs = if (getLanguage() == "es") {
                        item.healthHome.es
                    } else titleEn
                    val titleFr = if (getLanguage() == "fr") {
                        item.healthHome.fr
                    } else titleEs
                    val titlePt = if (getLanguage() == "pt") {
                        item.healthHome.pt
                    } else titleFr
                    val titleZh = if (getLanguage() == "zh") {
                        item.healthHome.zh
                    } else titlePt
                    val titleHi = if (getLanguage() == "hi") {
                        item.healthHome.hi
                    } else titleZh
                    val titleFa = if (getLanguage() == "fa") {
                        item.healthHome.fa
                    } else titleHi
                    val titleDe = if (getLanguage() == "de") {
                        item.healthHome.de
                    } else titleFa
                    val titlePs = if (getLanguage() == "ps") {
                        item.healthHome.ps
                    } else titleDe
                    val titleTr = if (getLanguage() == "tr") {
                        item.healthHome.tr
                    } else titlePs
                    val titleBn = if (getLanguage() == "bn") {
                        item.healthHome.bn
                    } else titleTr
                    val titleRu = if (getLanguage() == "ru") {
                        item.healthHome.ru
                    } else titleBn
                    val titleJa = if (getLanguage() == "ja") {
                        item.healthHome.ja
                    } else titleRu
                    val titleJv = if (getLanguage() == "jv") {
                        item.healthHome.jv
                    } else titleJa
                    val titleMs = if (getLanguage() == "ms") {
                        item.healthHome.ms
                    } else titleJv
                    val titlePa = if (getLanguage() == "pa") {
                        item.healthHome.pa
                    } else titleMs
                    val titleVi = if (getLanguage() == "vi") {
                        item.healthHome.vi
                    } else titlePa
                    val titleIt = if (getLanguage() == "it") {
                        item.healthHome.it
                    } else titleVi
                    val titleUr = if (getLanguage() == "ur") {
                        item.healthHome.ur
                    } else titleIt
                    // The code "in" reads the field named ind.
                    val titleIn = if (getLanguage() == "in") {
                        item.healthHome.ind
                    } else titleUr
                    val titleAm = if (getLanguage() == "am") {
                        item.healthHome.am
                    } else titleIn
                    val titleSw = if (getLanguage() == "sw") {
                        item.healthHome.sw
                    } else titleAm
                    val titleKo = if (getLanguage() == "ko") {
                        item.healthHome.ko
                    } else titleSw
                    val titleUk = if (getLanguage() == "uk") {
                        item.healthHome.uk
                    } else titleKo
                    val titleSq = if (getLanguage() == "sq") {
                        item.healthHome.sq
                    } else titleUk
                    val titlePl = if (getLanguage() == "pl") {
                        item.healthHome.pl
                    } else titleSq
                    val titleEl = if (getLanguage() == "el") {
                        item.healthHome.el
                    } else titlePl
                    val titleTh = if (getLanguage() == "th") {
                        item.healthHome.th
                    } else titleEl
                    val titleTa = if (getLanguage() == "ta") {
                        item.healthHome.ta
                    } else titleTh
                    val titleTe = if (getLanguage() == "te") {
                        item.healthHome.te
                    } else titleTa
                    val title = if (getLanguage() == "mr") {
                        item.healthHome.mr
                    } else titleTe
                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    // The list screen receives the document id under the "health" key, not the
                    // title.
                    bundle.putString("health", item.uid)
                    view.findNavController().navigate(R.id.action_healthFavoriteFragment_to_healthFavoriteListFragment, bundle)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current, because countryListener drops snapshots whenever another
        // name has been stored.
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
        // Registered disabled and tied to the view lifecycle, so back presses keep their default
        // handling unless the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.action_healthFavoriteFragment_to_homeFavoriteFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is started before binding is assigned. Its callbacks arrive asynchronously
        // afterwards, so binding is already set when initRecyclerView uses it.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentHealthFavoriteBinding.inflate(inflater, container,false)
        return binding.root
    }
    private fun countryListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared fields are constant vals holding exactly these strings, so productNext is
        // built on every call. Traced piece by piece, it is "com.zajeel" + "soo" + "ks.el" +
        // "zajee" + "ldz", which gives "com.zajeelsooks.elzajeeldz".
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" gives "com.melvilio.elzajeeldz".
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("health").addSnapshotListener { querySnapshot, firebaseFirestoreException ->
            firebaseFirestoreException?.let {
                // On a listener error the callback returns without calling onListen, so the list
                // keeps whatever it last showed.
                return@addSnapshotListener
            }
            // Items are only delivered while this fragment is shown and the package name matches
            if (getAFragmentView() == "HealthFavoriteFragment" && isAdded) {
                // The isAdded check above guards this requireActivity call, which would throw once
                // the fragment is detached.
                val packageName = requireActivity().packageName
                // A mismatch discards the snapshot silently and leaves the recycler view
                // unchanged.
                if (packageName == productNext) {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot returns before onListen is called. An empty snapshot still
                    // reaches onListen and clears the list.
                    querySnapshot?.let {
                        it.documents.forEach { document ->
                            val uid = document.id
                            // Documents that cannot be mapped to HealthHome come back null and are
                            // skipped, so there may be fewer items than documents.
                            val healthHome = document.toObject(HealthHome::class.java)
                            healthHome?.let { it1 -> items.add(HealthHomeItem(uid, it1, requireActivity() as Context)) }
                        }
                    } ?: return@addSnapshotListener
                    onListen(items)
                }
            }
        }
    }
    /**
     * Runs once per accepted snapshot and replaces the layout manager, the adapter and
     * countrySection each time rather than updating them.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.HealthFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * It returns false when there is no active network or no capabilities.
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
