/*
 * Shows the genus entries stored under one family in a nested Firestore path of nurseries, order
 * and family, whose three ids arrive as fragment arguments. onCreateView starts a snapshot
 * listener on that family's subcollection, maps each document to a NurseriesFamilyItem and hands
 * the list to initRecyclerView, while onViewCreated reads the family document once to put its
 * localized name in the action bar. Rows are only built after onStart has set the shared
 * aFragmentView marker and assembled the expected package name, and the listener is removed in
 * onDestroyView. A click forwards every language's name, the image and all four ids to the type
 * screen, and back returns to the family screen.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesGenusBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

/**
 * Expects string arguments "nurseries", "order" and "family", the ids of the three Firestore
 * levels above the listed entries.
 */
class AddNurseriesGenusFragment : Fragment() {
    private lateinit var binding: FragmentAddNurseriesGenusBinding
    /**
     * Lazily created Firestore handle used only by the snapshot listener; the one-time title read
     * goes through db instead.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Holds the Section of the most recent list built by initRecyclerView and is replaced on every
     * snapshot.
     */
    private var nurseriesFamilySection: Section? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the listener lives no longer than the
     * view it fills.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    /**
     * The five parts are joined in this order in onStart, and the result is matched against the
     * running package name inside the listener.
     */
    private val packagePart1: String = "com"
    private val packagePart2: String = ".zaje"
    private val packagePart3: String = "elsooks.e"
    private val packagePart4: String = "lzaje"
    private val packagePart5: String = "eldz"

    // Assembled in onStart and compared with the running package name before the list is shown
    private var expectedPackageName: String = " TODO()"

    val db = Firebase.firestore
    /**
     * Runs after onCreateView and onViewCreated, so a snapshot handled before this point still
     * sees the placeholder name and is dropped.
     */
    override fun onStart() {
        super.onStart()
        // Marks this screen as the current one; the listener refuses to rebuild rows while the
        // marker holds any other value.
        aFragmentView = "AddNurseriesGenusFragment"
        expectedPackageName = packagePart1 + packagePart2 + packagePart3 + packagePart4 + packagePart5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument goes through toString(), so a missing one becomes the literal segment
        // "null" instead of failing; for example, with no "family" argument the read targets a
        // document named null.
        val docRef = db.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
        // One-time read, so later edits to the family name do not reach the title until the view
        // is created again.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title kept when language matches none of the codes below; for a
                    // matched code whose field is absent, getString gives null and toString turns
                    // it into "null".
                    var value = "Country"

                    // The checks are independent, but language holds one code, so at most one of
                    // the 32 assignments runs; here "in" reads the document field named "in"
                    // directly.
                    if (language == "ar")
                        value = document.getString("ar").toString()
                    if (language == "en")
                        value = document.getString("en").toString()
                    if (language == "es")
                        value = document.getString("es").toString()
                    if (language == "fr")
                        value = document.getString("fr").toString()
                    if (language == "pt")
                        value = document.getString("pt").toString()
                    if (language == "zh")
                        value = document.getString("zh").toString()
                    if (language == "hi")
                        value = document.getString("hi").toString()
                    if (language == "fa")
                        value = document.getString("fa").toString()
                    if (language == "it")
                        value = document.getString("it").toString()
                    if (language == "vi")
                        value = document.getString("vi").toString()
                    if (language == "jv")
                        value = document.getString("jv").toString()
                    if (language == "pa")
                        value = document.getString("pa").toString()
                    if (language == "bn")
                        value = document.getString("bn").toString()
                    if (language == "ru")
                        value = document.getString("ru").toString()
                    if (language == "ja")
                        value = document.getString("ja").toString()
                    if (language == "tr")
                        value = document.getString("tr").toString()
                    if (language == "de")
                        value = document.getString("de").toString()
                    if (language == "ps")
                        value = document.getString("ps").toString()
                    if (language == "ur")
                        value = document.getString("ur").toString()
                    if (language == "ms")
                        value = document.getString("ms").toString()
                    if (language == "in")
                        value = document.getString("in").toString()
                    if (language == "uk")
                        value = document.getString("uk").toString()
                    if (language == "am")
                        value = document.getString("am").toString()
                    if (language == "sw")
                        value = document.getString("sw").toString()
                    if (language == "ko")
                        value = document.getString("ko").toString()
                    if (language == "el")
                        value = document.getString("el").toString()
                    if (language == "sq")
                        value = document.getString("sq").toString()
                    if (language == "pl")
                        value = document.getString("pl").toString()
                    if (language == "th")
                        value = document.getString("th").toString()
                    if (language == "te")
                        value = document.getString("te").toString()
                    if (language == "ta")
                        value = document.getString("ta").toString()
                    if (language == "mr")
                        value = document.getString("mr").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = value
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback goes away with the view; it replaces
        // default back handling with an explicit navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Only the nurseries and order ids are passed back, the two levels above this screen's
            // family.
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            view.findNavController().navigate(
                R.id.action_addNurseriesGenusFragment_to_addNurseriesFamilyFragment,
                bundle
            )
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before binding is inflated; snapshot results come through a later callback,
        // after binding is assigned just below.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        binding = FragmentAddNurseriesGenusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener before super.onDestroyView stops later snapshots from calling
        // initRecyclerView on a binding whose view is gone.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Uses the same path as the title read plus one more "nurseries" level and calls onListen with
     * the full list on every snapshot, not with changes only.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .document(arguments?.getString("order").toString())
            .collection("nurseries")
            .document(arguments?.getString("family").toString())
            .collection("nurseries")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On error nothing is rendered and the list on screen stays as it was.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }

                // Both the screen marker and the package check must hold; otherwise the snapshot
                // is ignored and the list on screen is left unchanged.
                if (aFragmentView == "AddNurseriesGenusFragment" && requireActivity().packageName == expectedPackageName) {
                    // A null snapshot returns before onListen, and documents that do not map to
                    // NurseriesFamily are skipped, so rows can be fewer than documents.
                    val items = mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach { document ->
                        val nurseriesFamily = document.toObject(NurseriesFamily::class.java) ?: return@forEach
                        // The document id is the item's first argument; the click handler later
                        // forwards item.uid as the "genus" id.
                        items.add(NurseriesFamilyItem(document.id, nurseriesFamily, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Creates a new layout manager, adapter and section on every call, so each snapshot rebuilds
     * the list from scratch and reattaches the click listener.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.AddNurseriesGenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Clicks on any row that is not a NurseriesFamilyItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {
            // Stays empty when language matches no code, so the toast then shows a leading space
            // followed by the clicked text.
            var genus = ""
            if (language == "ar")
                genus = item.nurseriesFamily.ar
            if (language == "en")
                genus = item.nurseriesFamily.en
            if (language == "fr")
                genus = item.nurseriesFamily.fr
            if (language == "es")
                genus = item.nurseriesFamily.es
            if (language == "fa")
                genus = item.nurseriesFamily.fa
            if (language == "de")
                genus = item.nurseriesFamily.de
            if (language == "zh")
                genus = item.nurseriesFamily.zh
            if (language == "pa")
                genus = item.nurseriesFamily.pa
            if (language == "ps")
                genus = item.nurseriesFamily.ps
            if (language == "pt")
                genus = item.nurseriesFamily.pt
            if (language == "bn")
                genus = item.nurseriesFamily.bn
            if (language == "ur")
                genus = item.nurseriesFamily.ur
            if (language == "it")
                genus = item.nurseriesFamily.it
            if (language == "vi")
                genus = item.nurseriesFamily.vi
            if (language == "ru")
                genus = item.nurseriesFamily.ru
            if (language == "ms")
                genus = item.nurseriesFamily.ms
            if (language == "jv")
                genus = item.nurseriesFamily.jv
            if (language == "ja")
                genus = item.nurseriesFamily.ja
            if (language == "tr")
                genus = item.nurseriesFamily.tr
            if (language == "hi")
                genus = item.nurseriesFamily.hi
            // The "in" code reads the ind field. The bundle below stores that same field under
            // "inGenus".
            if (language == "in")
                genus = item.nurseriesFamily.ind
            if (language == "sq")
                genus = item.nurseriesFamily.sq
            if (language == "el")
                genus = item.nurseriesFamily.el
            if (language == "pl")
                genus = item.nurseriesFamily.pl
            if (language == "uk")
                genus = item.nurseriesFamily.uk
            if (language == "am")
                genus = item.nurseriesFamily.am
            if (language == "sw")
                genus = item.nurseriesFamily.sw
            if (language == "ko")
                genus = item.nurseriesFamily.ko
            if (language == "th")
                genus = item.nurseriesFamily.th
            if (language == "ta")
                genus = item.nurseriesFamily.ta
            if (language == "te")
                genus = item.nurseriesFamily.te
            if (language == "mr")
                genus = item.nurseriesFamily.mr
            // The name chosen above and the localized clicked string are joined with one space, so
            // an entry named X shows "X" plus that string.
            Toast.makeText(context, "$genus ${getString(R.string.clicked)}", Toast.LENGTH_SHORT)
                .show()
            // Carries every language variant under "<code>Genus" keys, so the next screen can
            // choose the name itself, along with the image and all four ids.
            val bundle = Bundle()
            bundle.putString("arGenus", item.nurseriesFamily.ar)
            bundle.putString("enGenus", item.nurseriesFamily.en)
            bundle.putString("frGenus", item.nurseriesFamily.fr)
            bundle.putString("esGenus", item.nurseriesFamily.es)
            bundle.putString("faGenus", item.nurseriesFamily.fa)
            bundle.putString("deGenus", item.nurseriesFamily.de)
            bundle.putString("zhGenus", item.nurseriesFamily.zh)
            bundle.putString("paGenus", item.nurseriesFamily.pa)
            bundle.putString("psGenus", item.nurseriesFamily.ps)
            bundle.putString("ptGenus", item.nurseriesFamily.pt)
            bundle.putString("bnGenus", item.nurseriesFamily.bn)
            bundle.putString("urGenus", item.nurseriesFamily.ur)
            bundle.putString("itGenus", item.nurseriesFamily.it)
            bundle.putString("viGenus", item.nurseriesFamily.vi)
            bundle.putString("ruGenus", item.nurseriesFamily.ru)
            bundle.putString("msGenus", item.nurseriesFamily.ms)
            bundle.putString("jvGenus", item.nurseriesFamily.jv)
            bundle.putString("jaGenus", item.nurseriesFamily.ja)
            bundle.putString("trGenus", item.nurseriesFamily.tr)
            bundle.putString("hiGenus", item.nurseriesFamily.hi)
            bundle.putString("inGenus", item.nurseriesFamily.ind)
            bundle.putString("sqGenus", item.nurseriesFamily.sq)
            bundle.putString("elGenus", item.nurseriesFamily.el)
            bundle.putString("plGenus", item.nurseriesFamily.pl)
            bundle.putString("ukGenus", item.nurseriesFamily.uk)
            bundle.putString("amGenus", item.nurseriesFamily.am)
            bundle.putString("swGenus", item.nurseriesFamily.sw)
            bundle.putString("koGenus", item.nurseriesFamily.ko)
            bundle.putString("thGenus", item.nurseriesFamily.th)
            bundle.putString("taGenus", item.nurseriesFamily.ta)
            bundle.putString("teGenus", item.nurseriesFamily.te)
            bundle.putString("mrGenus", item.nurseriesFamily.mr)
            bundle.putString("imageGenus", item.nurseriesFamily.image)
            // The three incoming ids pass through with the same "null" fallback, and the clicked
            // item's uid is added as the fourth level.
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", item.uid)
            view.findNavController().navigate(
                R.id.action_addNurseriesGenusFragment_to_addNurseriesTypeFragment,
                bundle
            )
        }
    }

    /**
     * Reports true only when the active network has a Wi-Fi, cellular or Ethernet transport; no
     * active network, or only another transport, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            activeNetwork == null -> false
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
