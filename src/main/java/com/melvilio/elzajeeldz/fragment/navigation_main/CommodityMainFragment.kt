/*
 * Shows one seller's listings for a single product and titles the screen with that product's name
 * in the app's current language. When the view is created, a Firestore listener on the seller's
 * subcollection is registered. Each snapshot is turned into CommodityMainItem rows and handed to
 * initRecyclerView, which rebuilds the list. Separately, a one-shot read of the product document
 * sets the action bar title. Tapping a row shows a localized toast and navigates on, passing along
 * the same seller and product arguments. The listener is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCommodityMainBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.CommodityMain
import com.melvilio.elzajeeldz.recyclerview.CommodityMainItem

class CommodityMainFragment : Fragment() {
    /**
     * Used only for the one-shot title read; the list listener goes through firestoreInstantiate
     * instead.
     */
    val db = Firebase.firestore
    private lateinit var animalsControl: String
    /**
     * Holds the Section from the most recent initRecyclerView call; each snapshot replaces it.
     */
    private var commodityMainSection: Section? = null
    /**
     * Set in onCreateView and removed in onDestroyView, so snapshots stop arriving once the view
     * and its binding are gone.
     */
    private var commodityMainRegistration: ListenerRegistration? = null
    private lateinit var binding: FragmentCommodityMainBinding

    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }



    /**
     * Assigned in commodityMainListListener before the snapshot listener is attached, so it is
     * initialized by the time any callback compares against it.
     */
    private lateinit var productNext: String

    /**
     * These pieces are concatenated in commodityMainListListener into the value that the running
     * package name must equal before rows are shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    override fun onStart() {
        super.onStart()
        // Records this fragment in the shared aFragmentView; the snapshot callback ignores updates
        // unless that value still names this fragment.
        aFragmentView = "CommodityMainFragment"
    }

    override fun onDestroyView() {
        commodityMainRegistration?.remove()
        commodityMainRegistration = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document id comes from the "products" argument; if it is absent, the string template
        // yields the literal text "null" as the id.
        val docRef =
            db.collection("product").document("${arguments?.getString("products")}")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below; a matched
                    // code whose field is missing gives "null" through toString().
                    var titleHere = "Country"
                    if (language == "ar") titleHere = document.getString("ar").toString()
                    if (language == "en") titleHere = document.getString("en").toString()
                    if (language == "es") titleHere = document.getString("es").toString()
                    if (language == "fr") titleHere = document.getString("fr").toString()
                    if (language == "pt") titleHere = document.getString("pt").toString()
                    if (language == "zh") titleHere = document.getString("zh").toString()
                    if (language == "hi") titleHere = document.getString("hi").toString()
                    if (language == "fa") titleHere = document.getString("fa").toString()
                    if (language == "it") titleHere = document.getString("it").toString()
                    if (language == "vi") titleHere = document.getString("vi").toString()
                    if (language == "jv") titleHere = document.getString("jv").toString()
                    if (language == "pa") titleHere = document.getString("pa").toString()
                    if (language == "bn") titleHere = document.getString("bn").toString()
                    if (language == "ru") titleHere = document.getString("ru").toString()
                    if (language == "ja") titleHere = document.getString("ja").toString()
                    if (language == "tr") titleHere = document.getString("tr").toString()
                    if (language == "de") titleHere = document.getString("de").toString()
                    if (language == "ps") titleHere = document.getString("ps").toString()
                    if (language == "ur") titleHere = document.getString("ur").toString()
                    if (language == "ms") titleHere = document.getString("ms").toString()
                    if (language == "th") titleHere = document.getString("th").toString()
                    if (language == "te") titleHere = document.getString("te").toString()
                    if (language == "ta") titleHere = document.getString("ta").toString()
                    if (language == "mr") titleHere = document.getString("mr").toString()
                    if (language == "in") titleHere = document.getString("in").toString()
                    if (language == "uk") titleHere = document.getString("uk").toString()
                    if (language == "am") titleHere = document.getString("am").toString()
                    if (language == "sw") titleHere = document.getString("sw").toString()
                    if (language == "ko") titleHere = document.getString("ko").toString()
                    if (language == "el") titleHere = document.getString("el").toString()
                    if (language == "sq") titleHere = document.getString("sq").toString()
                    if (language == "pl") titleHere = document.getString("pl").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = titleHere
                } else {
                    // A missing product document leaves the existing action bar title unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the listener before the binding is inflated; the callback only reaches binding
        // through initRecyclerView.
        commodityMainRegistration = commodityMainListListener(::initRecyclerView)
        binding = FragmentCommodityMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listens to users/{currentSellerId}/{products}, so the "products" argument names a
     * subcollection here but a document id in onViewCreated.
     */
    private fun commodityMainListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // animalsControl is an intermediate prefix that is then extended with the remaining fields
        // to form productNext.
        animalsControl = (animalsJob + animalsUsers + animalsProduct)
        if (phoneUsers == "soo" && nextProducts == "zajee")
            productNext = (animalsControl + phoneUsers + passwordUsers + nextProducts + control)

        return firestoreInstantiate
            .collection("users")
            .document("${arguments?.getString("currentSellerId")}")
            .collection("${arguments?.getString("products")}")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error, nothing is delivered and the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }

                // If another screen has since overwritten aFragmentView in its onStart, the
                // snapshot is dropped even though the listener is still registered.
                if (aFragmentView == "CommodityMainFragment") {
                    // The list is only delivered when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Built fresh on every snapshot, so removed documents vanish from the list
                        // and changed ones show their new values.
                        val items = mutableListOf<Item>()
                        // When the snapshot itself is null, the elvis return skips onListen and
                        // the current list stays as it is.
                        snapshot?.documents?.forEach {
                            val id = it.id
                            // Documents that toObject cannot map to CommodityMain are skipped
                            // silently. Each row carries its Firestore document id.
                            it.toObject(CommodityMain::class.java)?.let { items.add(
                                CommodityMainItem(
                                    id,
                                    it,
                                    requireActivity()
                                )
                            ) }
                        } ?: return@addSnapshotListener

                        // Passes the full current result set, not a diff; with zero documents an
                        // empty list is delivered and shown.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager and adapter on every call instead of updating the existing ones.
     * The click listener is therefore reattached to each new adapter.
     */
    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.commodityMainRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // commodityMainSection is overwritten here. The non-null assertion on the next
                // line holds because the value was assigned just before it.
                commodityMainSection = Section(item)
                add(commodityMainSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only CommodityMainItem rows react; clicks on any other Groupie item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is CommodityMainItem) {
            // Stays empty when language matches none of the codes below, so the toast is blank.
            var toastMessage = ""
            if (language == "ar")
                toastMessage = item.commodityMain.ar
            if (language == "en")
                toastMessage = item.commodityMain.en
            if (language == "es")
                toastMessage = item.commodityMain.es
            if (language == "fr")
                toastMessage = item.commodityMain.fr
            if (language == "pt")
                toastMessage = item.commodityMain.pt
            if (language == "zh")
                toastMessage = item.commodityMain.zh
            if (language == "hi")
                toastMessage = item.commodityMain.hi
            if (language == "fa")
                toastMessage = item.commodityMain.fa
            if (language == "de")
                toastMessage = item.commodityMain.de
            if (language == "ps")
                toastMessage = item.commodityMain.ps
            if (language == "tr")
                toastMessage = item.commodityMain.tr
            if (language == "bn")
                toastMessage = item.commodityMain.bn
            if (language == "ru")
                toastMessage = item.commodityMain.ru
            if (language == "ja")
                toastMessage = item.commodityMain.ja
            if (language == "jv")
                toastMessage = item.commodityMain.jv
            if (language == "ms")
                toastMessage = item.commodityMain.ms
            if (language == "pa")
                toastMessage = item.commodityMain.pa
            if (language == "vi")
                toastMessage = item.commodityMain.vi
            if (language == "it")
                toastMessage = item.commodityMain.it
            if (language == "ur")
                toastMessage = item.commodityMain.ur
            // The "in" language code reads the ind property rather than a property named after the
            // code.
            if (language == "in")
                toastMessage = item.commodityMain.ind
            if (language == "am")
                toastMessage = item.commodityMain.am
            if (language == "sw")
                toastMessage = item.commodityMain.sw
            if (language == "ko")
                toastMessage = item.commodityMain.ko
            if (language == "uk")
                toastMessage = item.commodityMain.uk
            if (language == "sq")
                toastMessage = item.commodityMain.sq
            if (language == "pl")
                toastMessage = item.commodityMain.pl
            if (language == "el")
                toastMessage = item.commodityMain.el
            if (language == "th")
                toastMessage = item.commodityMain.th
            if (language == "ta")
                toastMessage = item.commodityMain.ta
            if (language == "te")
                toastMessage = item.commodityMain.te
            if (language == "mr")
                toastMessage = item.commodityMain.mr

            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()

            // Forwards the three incoming arguments unchanged; any absent one arrives at the next
            // screen as the text "null" because of the string templates.
            val bundle = Bundle()
            bundle.putString("currentSellerId", "${arguments?.getString("currentSellerId")}")
            bundle.putString("products", "${arguments?.getString("products")}")
            bundle.putString("profileImage", "${arguments?.getString("profileImage")}")

            // Navigation runs through the clicked row's view, so it uses the NavController that
            // hosts this fragment.
            view.findNavController().navigate(R.id.action_commodityMainFragment_to_customerInformationMainFragment, bundle)
        }
    }


}
