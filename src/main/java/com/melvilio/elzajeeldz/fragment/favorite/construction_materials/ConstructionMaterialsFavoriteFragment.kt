/*
 * Shows a list of construction-material entries read live from the Firestore collection
 * "ConstructionMaterials", with a tap or long press opening a detail list screen. onCreateView
 * registers a snapshot listener, and each delivered snapshot is turned into
 * ConstructionMaterialsItem rows. initRecyclerView then builds a fresh Groupie adapter from those
 * rows. Snapshots are only applied while the shared aFragmentView value names this fragment, which
 * onStart sets, and while the activity's package name equals productNext. Both click handlers pick
 * a localized title from the item by the shared language value, show it in a Toast and navigate
 * with the item's uid in a bundle. onDestroyView removes the listener registration.
 */
package com.melvilio.elzajeeldz.fragment.favorite.construction_materials

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentConstructionMaterialsFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsItem

class ConstructionMaterialsFavoriteFragment : Fragment() {

    /**
     * Replaced with a new Section on every snapshot, so it only ever refers to the rows of the
     * latest delivery.
     */
    private var countrySection: Section? = null
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so it must be set before the first
     * snapshot is handled.
     */
    private lateinit var binding: FragmentConstructionMaterialsFavoriteBinding
    /**
     * This and the next two literals are joined in marketplaceListener to form animalsControl.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Set only inside marketplaceListener, and it must be assigned before productNext is built
     * from it.
     */
    private lateinit var animalsControl: String

    /**
     * This and the next three literals are appended after animalsControl to form productNext.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Compared against requireActivity().packageName in the snapshot callback; it is lateinit, so
     * it has to be assigned before any snapshot is handled.
     */
    private lateinit var productNext: String

    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Holds the live listener so onDestroyView can detach it; it is null before onCreateView and
     * after onDestroyView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner drops it when the view is destroyed, so a later
        // view does not stack a second handler. Back always goes to the home favorite screen
        // instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController()
                .navigate(R.id.action_constructionMaterialsFavoriteFragment_to_homeFavoriteFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated on the next line, and its callback
        // reaches binding through initRecyclerView. A new registration is made each time the view
        // is created, and onDestroyView removes the previous one.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentConstructionMaterialsFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onListen receives the full list of rows built from one snapshot; it is not a diff against
     * earlier deliveries.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration{
        // productNext is built here, before addSnapshotListener, so it is already set when the
        // callback compares it.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // A snapshot with an error is ignored, so the list keeps whatever it last showed.
        return firestoreInstantiate.collection("ConstructionMaterials")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) { return@addSnapshotListener }
                // aFragmentView is shared outside this class and onStart sets it, so snapshots
                // that arrive while another screen has set it are dropped rather than applied.
                if (aFragmentView == "ConstructionMaterialsFavoriteFragment") {
                    // Only load items when running under the expected package name
                    if (requireActivity().packageName == productNext){
                        // Rebuilt from nothing on each snapshot, so removed documents disappear
                        // from the list.
                        val items= mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept separately because toObject maps only the
                            // fields; it becomes the uid that the click handlers pass on.
                            val id=it.id
                            // Documents for which toObject returns null are skipped without a row.
                            it.toObject(ConstructionMaterials::class.java)?.let{
                                items.add(
                                    ConstructionMaterialsItem(
                                    id,
                                    it,
                                    requireActivity()
                                )
                                )
                            }
                        }
                        // Runs even when the snapshot has no documents, which leaves an empty list
                        // on screen.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager and adapter on every call, so scroll position and any row state
     * are not carried from one snapshot to the next.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.recyclerConstructionMaterialsFavorite.apply{
            layoutManager=LinearLayoutManager(activity)
            adapter= GroupAdapter<GroupieViewHolder>().apply {
                countrySection= Section(item)
                add(countrySection!!)
                // Reading onItemClick here creates its lazy listener on the first call; later
                // calls reuse the same instance.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Fires only for ConstructionMaterialsItem rows; other Groupie items are ignored. The title
     * comes from a chain of when steps, each of which passes on the previous value unless language
     * matches its own code.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->
        if(item is ConstructionMaterialsItem){
            // Each step keeps the previous value unless language matches its code, so the last
            // match wins and an unlisted language gives an empty string. Example: language "fr"
            // gives "" after "ar", "en" and "es", then the fr field, which is carried unchanged to
            // title.
            val titleAr = when (language) {
                "ar" -> { item.constructionMaterials.ar }
                else -> {""}
            }
            val titleEn = when (language) {
                "en" -> { item.constructionMaterials.en }
                else -> { titleAr }
            }
            val titleEs = when (language) {
                "es" -> { item.constructionMaterials.es }
                else -> { titleEn }
            }
            val titleFr = when (language) {
                "fr" -> { item.constructionMaterials.fr }
                else -> { titleEs }
            }
            val titlePt = when (language) {
                "pt" -> { item.constructionMaterials.pt }
                else -> { titleFr }
            }
            val titleZh = when (language) {
                "zh" -> { item.constructionMaterials.zh }
                else -> { titlePt }
            }
            val titleHi = when (language) {
                "hi" -> { item.constructionMaterials.hi }
                else -> { titleZh }
            }
            val titleFa = when (language) {
                "fa" -> { item.constructionMaterials.fa }
                else -> { titleHi }
            }
            val titleDe = when (language) {
                "de" -> { item.constructionMaterials.de }
                else -> { titleFa }
            }
            val titlePs = when (language) {
                "ps" -> { item.constructionMaterials.ps }
                else -> { titleDe }
            }
            val titleTr = when (language) {
                "tr" -> { item.constructionMaterials.tr }
                else -> { titlePs }
            }
            val titleBn = when (language) {
                "bn" -> { item.constructionMaterials.bn }
                else -> { titleTr }
            }
            val titleRu = when (language) {
                "ru" -> { item.constructionMaterials.ru }
                else -> { titleBn }
            }
            val titleJa = when (language) {
                "ja" -> { item.constructionMaterials.ja }
                else -> { titleRu }
            }
            val titleJv = when (language) {
                "jv" -> { item.constructionMaterials.jv }
                else -> { titleJa }
            }
            val titleMs = when (language) {
                "ms" -> { item.constructionMaterials.ms }
                else -> { titleJv }
            }
            val titlePa = when (language) {
                "pa" -> { item.constructionMaterials.pa }
                else -> { titleMs }
            }
            val titleVi = when (language) {
                "vi" -> { item.constructionMaterials.vi }
                else -> { titlePa }
            }
            val titleIt = when (language) {
                "it" -> { item.constructionMaterials.it }
                else -> { titleVi }
            }
            val titleUr = when (language) {
                "ur" -> { item.constructionMaterials.ur }
                else -> { titleIt }
            }
            // The code "in" reads the field named ind, not a field named in.
            val titleIn = when (language) {
                "in" -> { item.constructionMaterials.ind }
                else -> { titleUr }
            }
            val titleAm = when (language) {
                "am" -> { item.constructionMaterials.am }
                else -> { titleIn }
            }
            val titleSw = when (language) {
                "sw" -> { item.constructionMaterials.sw }
                else -> { titleAm }
            }
            val titleKo = when (language) {
                "ko" -> { item.constructionMaterials.ko }
                else -> { titleSw }
            }
            val titleUk = when (language) {
                "uk" -> { item.constructionMaterials.uk }
                else -> { titleKo }
            }
            val titleSq = when (language) {
                "sq" -> { item.constructionMaterials.sq }
                else -> { titleUk }
            }
            val titlePl = when (language) {
                "pl" -> { item.constructionMaterials.pl }
                else -> { titleSq }
            }
            val titleEl = when (language) {
                "el" -> { item.constructionMaterials.el }
                else -> { titlePl }
            }
            val titleTh = when (language) {
                "th" -> { item.constructionMaterials.th }
                else -> { titleEl }
            }
            val titleTa = when (language) {
                "ta" -> { item.constructionMaterials.ta }
                else -> { titleTh }
            }
            val titleTe = when (language) {
                "te" -> { item.constructionMaterials.te }
                else -> { titleTa }
            }
            // Example: for language "de" every step before titleDe gives "", titleDe takes the de
            // field, and the steps from ps to mr pass it on unchanged to title.
            val title = when (language) {
                "mr" -> { item.constructionMaterials.mr }
                else -> { titleTe }
            }
            // context is nullable here; the Toast uses it as is.
            Toast.makeText(context, title,
                Toast.LENGTH_SHORT).show()
            // Only the uid is passed, under the key "constructionMaterials"; the next screen has
            // to look the entry up by that id.
            val bundle = bundleOf(
                "constructionMaterials" to item.uid
            )
            view.findNavController()
                .navigate(R.id.action_constructionMaterialsFavoriteFragment_to_constructionMaterialsFavoriteListFragment, bundle)
        }
    } }

    /**
     * Built when the fragment is constructed, not lazily as onItemClick is. It returns true only
     * for ConstructionMaterialsItem rows, which consumes the long press; any other item returns
     * false.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        if(item is ConstructionMaterialsItem) {
            // Matches the tap bundle plus the extra key "constructionMaterialsBac" set to
            // "commodity", which lets the destination tell a long press from a tap.
            val bundle = bundleOf(
                "constructionMaterialsBac" to "commodity",
                "constructionMaterials" to item.uid
            )
            // Uses the same fallback chain as the tap handler. Example: for language "in" every
            // step up to the ur steps gives "", titleIn takes the ind field, and the later steps
            // carry it to title.
            val titleAr = when (language) {
                "ar" -> { item.constructionMaterials.ar }
                else -> {""}
            }
            val titleEn = when (language) {
                "en" -> { item.constructionMaterials.en }
                else -> { titleAr }
            }
            val titleEs = when (language) {
                "es" -> { item.constructionMaterials.es }
                else -> { titleEn }
            }
            val titleFr = when (language) {
                "fr" -> { item.constructionMaterials.fr }
                else -> { titleEs }
            }
            val titlePt = when (language) {
                "pt" -> { item.constructionMaterials.pt }
                else -> { titleFr }
            }
            val titleZh = when (language) {
                "zh" -> { item.constructionMaterials.zh }
                else -> { titlePt }
            }
            val titleHi = when (language) {
                "hi" -> { item.constructionMaterials.hi }
                else -> { titleZh }
            }
            val titleFa = when (language) {
                "fa" -> { item.constructionMaterials.fa }
                else -> { titleHi }
            }
            val titleDe = when (language) {
                "de" -> { item.constructionMaterials.de }
                else -> { titleFa }
            }
            val titlePs = when (language) {
                "ps" -> { item.constructionMaterials.ps }
                else -> { titleDe }
            }
            val titleTr = when (language) {
                "tr" -> { item.constructionMaterials.tr }
                else -> { titlePs }
            }
            val titleBn = when (language) {
                "bn" -> { item.constructionMaterials.bn }
                else -> { titleTr }
            }
            val titleRu = when (language) {
                "ru" -> { item.constructionMaterials.ru }
                else -> { titleBn }
            }
            val titleJa = when (language) {
                "ja" -> { item.constructionMaterials.ja }
                else -> { titleRu }
            }
            val titleJv = when (language) {
                "jv" -> { item.constructionMaterials.jv }
                else -> { titleJa }
            }
            val titleMs = when (language) {
                "ms" -> { item.constructionMaterials.ms }
                else -> { titleJv }
            }
            val titlePa = when (language) {
                "pa" -> { item.constructionMaterials.pa }
                else -> { titleMs }
            }
            val titleVi = when (language) {
                "vi" -> { item.constructionMaterials.vi }
                else -> { titlePa }
            }
            val titleIt = when (language) {
                "it" -> { item.constructionMaterials.it }
                else -> { titleVi }
            }
            val titleUr = when (language) {
                "ur" -> { item.constructionMaterials.ur }
                else -> { titleIt }
            }
            // Repeats the ur step; for "ur" it gives the same ur field again, and for any other
            // code it passes titleUr on unchanged.
            val titleUrAgain = when (language) {
                "ur" -> { item.constructionMaterials.ur }
                else -> { titleUr }
            }
            val titleIn = when (language) {
                "in" -> { item.constructionMaterials.ind }
                else -> { titleUrAgain }
            }
            val titleAm = when (language) {
                "am" -> { item.constructionMaterials.am }
                else -> { titleIn }
            }
            val titleSw = when (language) {
                "sw" -> { item.constructionMaterials.sw }
                else -> { titleAm }
            }
            val titleKo = when (language) {
                "ko" -> { item.constructionMaterials.ko }
                else -> { titleSw }
            }
            val titleUk = when (language) {
                "uk" -> { item.constructionMaterials.uk }
                else -> { titleKo }
            }
            val titleSq = when (language) {
                "sq" -> { item.constructionMaterials.sq }
                else -> { titleUk }
            }
            val titlePl = when (language) {
                "pl" -> { item.constructionMaterials.pl }
                else -> { titleSq }
            }
            val titleEl = when (language) {
                "el" -> { item.constructionMaterials.el }
                else -> { titlePl }
            }
            val titleTh = when (language) {
                "th" -> { item.constructionMaterials.th }
                else -> { titleEl }
            }
            val titleTa = when (language) {
                "ta" -> { item.constructionMaterials.ta }
                else -> { titleTh }
            }
            val titleTe = when (language) {
                "te" -> { item.constructionMaterials.te }
                else -> { titleTa }
            }
            val title = when (language) {
                "mr" -> { item.constructionMaterials.mr }
                else -> { titleTe }
            }
            // Unlike the tap Toast, this one adds the "clicked" string resource after a space and
            // is shown for the long duration. With an unlisted language the text starts with an
            // empty title.
            Toast.makeText(context, title + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG).show()
            // Goes to the same destination as a tap; only the bundle contents and the Toast
            // differ.
            view.findNavController()
                .navigate(R.id.action_constructionMaterialsFavoriteFragment_to_constructionMaterialsFavoriteListFragment, bundle)
            // The label return stops the lambda here, so the false below applies only to items
            // that are not ConstructionMaterialsItem.
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or VPN transport. Other
     * transports, such as Ethernet, return false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, activeNetwork is null and this yields null capabilities, which
        // the next line turns into false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares against this exact string, so the two must stay
        // identical. Because it is set in onStart rather than onCreateView, snapshots delivered
        // before the fragment starts are ignored.
        aFragmentView = "ConstructionMaterialsFavoriteFragment"
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would reach binding or requireActivity
        // after the view is gone. Clearing the field avoids removing the same registration twice.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }
}
