/*
 * Shows the Firestore tourist collection as a tappable list and sends each tap to a per-country
 * screen. onCreateView opens a snapshot listener whose callback, initRecyclerView, rebuilds the
 * whole list on every snapshot, and onDestroyView removes that listener. A snapshot is applied
 * only while the shared aFragmentView value set in onStart names this fragment and the running
 * package name equals productNext, which is built from the private string pieces. A tap shows a
 * toast in the current language and passes the item's uid to the next screen.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Context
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentTouristHomeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristItem

class TouristHomeFragment : Fragment() {

    /**
     * Set in onCreateView and used by the snapshot callback through initRecyclerView, so it must
     * be assigned before the first snapshot is delivered.
     */
    private lateinit var binding: FragmentTouristHomeBinding
    private lateinit var touristSection: Section
    /**
     * Non-null only between onCreateView and onDestroyView; it is set back to null after removal,
     * so a later removal is skipped.
     */
    private var touristRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // The snapshot callback checks this shared value, so a snapshot that arrives while it
        // names another screen is dropped.
        aFragmentView = "TouristHomeFragment"
    }

    // pieces of the expected package name, checked before content is loaded
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var animalsControl = ""
    /**
     * Assigned only inside touristListener, before the listener is attached; it is read only in
     * the snapshot callback.
     */
    private lateinit var productNext: String

    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Picks the toast text through a chain in which each step takes its language's field when
     * language matches and otherwise passes on the previous result. Since language holds one
     * value, at most one step matches: for example, "fr" yields item.tourist.fr, and every later
     * step keeps it. An unlisted code leaves the empty string. The code "in" reads the ind field.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TouristItem) {
            val empty = ""
            val textAr = if (language == "ar") item.tourist.ar else empty
            val textEn = if (language == "en") item.tourist.en else textAr
            val textEs = if (language == "es") item.tourist.es else textEn
            val textFr = if (language == "fr") item.tourist.fr else textEs
            val textPt = if (language == "pt") item.tourist.pt else textFr
            val textZh = if (language == "zh") item.tourist.zh else textPt
            val textHi = if (language == "hi") item.tourist.hi else textZh
            val textFa = if (language == "fa") item.tourist.fa else textHi
            val textDe = if (language == "de") item.tourist.de else textFa
            val textPs = if (language == "ps") item.tourist.ps else textDe
            val textTr = if (language == "tr") item.tourist.tr else textPs
            val textBn = if (language == "bn") item.tourist.bn else textTr
            val textRu = if (language == "ru") item.tourist.ru else textBn
            val textJa = if (language == "ja") item.tourist.ja else textRu
            val textJv = if (language == "jv") item.tourist.jv else textJa
            val textMs = if (language == "ms") item.tourist.ms else textJv
            val textPa = if (language == "pa") item.tourist.pa else textMs
            val textVi = if (language == "vi") item.tourist.vi else textPa
            val textIt = if (language == "it") item.tourist.it else textVi
            val textUr = if (language == "ur") item.tourist.ur else textIt
            val textInd = if (language == "in") item.tourist.ind else textUr
            val textAm = if (language == "am") item.tourist.am else textInd
            val textSw = if (language == "sw") item.tourist.sw else textAm
            val textKo = if (language == "ko") item.tourist.ko else textSw
            val textUk = if (language == "uk") item.tourist.uk else textKo
            val textSq = if (language == "sq") item.tourist.sq else textUk
            val textPl = if (language == "pl") item.tourist.pl else textSq
            val textEl = if (language == "el") item.tourist.el else textPl
            val textTh = if (language == "th") item.tourist.th else textEl
            val textTa = if (language == "ta") item.tourist.ta else textTh
            val textTe = if (language == "te") item.tourist.te else textTa
            val textMr = if (language == "mr") item.tourist.mr else textTe
            Toast.makeText(context, textMr, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("tourist", item.uid)
            // The destination receives the tapped document's id under the key "tourist".
            view.findNavController().navigate(R.id.action_touristHomeFragment_to_touristCountryFragment, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabSettingsTourist.setOnClickListener {
            view.findNavController().navigate(R.id.action_touristHomeFragment_to_settingsIdiosyncrasyTouristFragment2)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The callback uses binding, which is assigned just below in this same call, before
        // Firestore makes its first delivery on the main thread.
        touristRegistration = touristListener(this::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentTouristHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // This stops Firestore callbacks that would otherwise reach binding and requireActivity
        // after the view is gone.
        touristRegistration?.remove()
        touristRegistration = null
        super.onDestroyView()
    }

    // firebase function
    private fun touristListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The pieces are joined in their declaration order.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both conditions compare constants with their own values, so the branch is always taken
        // and productNext is always set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Each snapshot carries the whole collection, so the list is rebuilt from scratch rather
        // than patched.
        return firestoreInstance.collection("tourist")
            .addSnapshotListener { snapshot, exception ->

                if (exception != null) { Log.w("error db", "listen failed", exception); return@addSnapshotListener }

                if (aFragmentView == "TouristHomeFragment") {
                    // Content is shown only when the running package name equals productNext;
                    // otherwise the snapshot is ignored without any message.
                    if (requireActivity().packageName == productNext) {
                        val item = mutableListOf<Item>()

                        if (snapshot == null) return@addSnapshotListener

                        snapshot.documents.forEach {
                            val itemId = it.id
                            // Documents that cannot be mapped to Tourist are skipped. The rest
                            // keep the snapshot's order, and each keeps its document id as the
                            // click payload.
                            val product = it.toObject(Tourist::class.java) ?: return@forEach
                            item.add(TouristItem(itemId, product, requireActivity()))
                        }
                        // This is called even for an empty collection, and an empty list leaves
                        // the screen empty.
                        onListen(item)
                    }
                }
            }
    }

    // to fill in the recycler view
    fun initRecyclerView(item: List<Item>) {
        // Every call installs a new layout manager, adapter and Section, so scroll position and
        // adapter state from the previous snapshot are not kept. touristSection refers to the
        // latest Section.
        binding.touristRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                touristSection = Section(item)
                add(touristSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * When there is no active network, the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
