/*
 * Shows the genus entries stored under one nursery document in Firestore and passes the chosen
 * entry on to the category screen. The nursery id arrives as the "nurseries" argument.
 * onViewCreated reads that document once to set the action bar title in the current language.
 * onCreateView opens a live listener on the document's nurseriesList subcollection, and each
 * result rebuilds the list through initRecyclerView. Snapshots are shown only after onStart has
 * set the global screen marker and the expected package name that the listener checks, and a tap
 * on an entry shows a toast and navigates with a bundle of all its fields.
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
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesGoToGenusBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem

class AddNurseriesGoToGenusFragment : Fragment() {
    private lateinit var binding: FragmentAddNurseriesGoToGenusBinding
    /**
     * Replaced by a new Section on every snapshot, so it always points at the section inside the
     * adapter that is currently attached.
     */
    private lateinit var nurseriesFamilySection: Section

    // Pieces of the expected package name, joined in onStart
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds its initial text until onStart runs, so any snapshot handled before then fails the
     * package check and is dropped.
     */
    private var nameVal = " TODO()"

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    /**
     * Resolves to the same default Firestore instance as db; the listener uses this one and the
     * one-time title read uses db.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    /**
     * Runs on every start, so returning to this screen restores the global marker that the
     * snapshot listener compares against.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddNurseriesGoToGenusFragment"
        // The pieces are appended in declaration order, and the result is compared to the running
        // package name before any list update.
        nameVal = nameVal1.plus(nameVal2).plus(nameVal3).plus(nameVal4).plus(nameVal5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "nurseries" argument becomes the text "null" through toString, and that text
        // is then used as the document id.
        val docRef = db.collection("nurseries").document(this.arguments?.getString("nurseries").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null)
                {
                    Log.d("exist", "Document Snapshot Data: "+document.data    )
                    // Used as the title only when the language matches none of the codes below;
                    // each check is independent, and since the codes differ, at most one branch
                    // assigns.
                    var nurseriesName = "Country"
                    if (language == "ar") {
                        // A missing field makes getString return null, and toString turns it into
                        // the title "null".
                        nurseriesName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        nurseriesName = document.getString("en").toString()
                    }
                    if (language == "fr") {
                        nurseriesName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        nurseriesName = document.getString("pt").toString()
                    }
                    if (language == "es") {
                        nurseriesName = document.getString("es").toString()
                    }
                    if (language == "fa") {
                        nurseriesName = document.getString("fa").toString()
                    }
                    if (language == "pa") {
                        nurseriesName = document.getString("pa").toString()
                    }
                    if (language == "zh") {
                        nurseriesName = document.getString("zh").toString()
                    }
                    if (language == "ps") {
                        nurseriesName = document.getString("ps").toString()
                    }
                    if (language == "de") {
                        nurseriesName = document.getString("de").toString()
                    }
                    if (language == "bn") {
                        nurseriesName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        nurseriesName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        nurseriesName = document.getString("ja").toString()
                    }
                    if (language == "ur") {
                        nurseriesName = document.getString("ur").toString()
                    }
                    if (language == "tr") {
                        nurseriesName = document.getString("tr").toString()
                    }
                    if (language == "hi") {
                        nurseriesName = document.getString("hi").toString()
                    }
                    if (language == "jv") {
                        nurseriesName = document.getString("jv").toString()
                    }
                    if (language == "in") {
                        nurseriesName = document.getString("in").toString()
                    }
                    if (language == "vi") {
                        nurseriesName = document.getString("vi").toString()
                    }
                    if (language == "it") {
                        nurseriesName = document.getString("it").toString()
                    }
                    if (language == "ms") {
                        nurseriesName = document.getString("ms").toString()
                    }
                    if (language == "am") {
                        nurseriesName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        nurseriesName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        nurseriesName = document.getString("ko").toString()
                    }
                    if (language == "uk") {
                        nurseriesName = document.getString("uk").toString()
                    }
                    if (language == "sq") {
                        nurseriesName = document.getString("sq").toString()
                    }
                    if (language == "el") {
                        nurseriesName = document.getString("el").toString()
                    }
                    if (language == "pl") {
                        nurseriesName = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        nurseriesName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        nurseriesName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        nurseriesName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        nurseriesName = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = nurseriesName
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed with the view; back always goes
        // to the add-nurseries screen instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(
                R.id.action_addNurseriesGoToGenusFragment_to_addNurseriesFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        nurseriesFamilyRegistration = nurseriesFamilyListener { initRecyclerView(it) }
        binding = FragmentAddNurseriesGoToGenusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery, which would otherwise call requireActivity and binding after
        // the view is gone.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Each accepted snapshot is turned into a complete list of items and handed to onListen, so
     * callers replace the list rather than patch it.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration{
        return firestoreInstantiate.collection("nurseries").document(this.arguments?.getString("nurseries").toString()).collection("nurseriesList").addSnapshotListener { snapshot, e ->
            if (e != null) {
                // On error the current list is left as it was, and no retry is made here.
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }
            // Updates are ignored while the global marker names another screen or the package name
            // differs from nameVal, even though the listener stays registered.
            if (aFragmentView == "AddNurseriesGoToGenusFragment" && requireActivity().packageName == nameVal)
            {
                val items = mutableListOf<Item>()
                // The list is built only when a snapshot exists, so an empty collection still
                // reaches onListen as an empty list.
                if (snapshot == null) {
                    return@addSnapshotListener
                }
                snapshot.documents.forEach {
                    // A document that does not map to AddNurseriesGoToGenus is skipped
                    // (return@forEach acts like continue); for example, 3 documents with 1
                    // unmappable give 2 items.
                    items.add(AddNurseriesGoToGenusItem(it.id, it.toObject(
                        AddNurseriesGoToGenus::class.java) ?: return@forEach, requireActivity()))
                }

                onListen(items)
            }
        }
    }

    /**
     * Builds a new layout manager, adapter and section on every call, so each snapshot fully
     * replaces what was shown before.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addNurseriesGoToGenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddNurseriesGoToGenusFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // Attached to each new adapter, because the previous adapter and its listener are
                // discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only AddNurseriesGoToGenusItem taps are handled; any other item type does nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddNurseriesGoToGenusItem) {
            // Stays empty when the language matches no code below; a null field is printed as
            // "null" by the string concatenation in the toast.
            var languageValue: String? = ""
            if (language == "ar") {
                languageValue = item.addNurseriesGoToGenus.ar
            }
            if (language == "en") {
                languageValue = item.addNurseriesGoToGenus.en
            }
            if (language == "fr") {
                languageValue = item.addNurseriesGoToGenus.fr
            }
            if (language == "es") {
                languageValue = item.addNurseriesGoToGenus.es
            }
            if (language == "fa") {
                languageValue = item.addNurseriesGoToGenus.fa
            }
            if (language == "pa") {
                languageValue = item.addNurseriesGoToGenus.pa
            }
            if (language == "zh") {
                languageValue = item.addNurseriesGoToGenus.zh
            }
            if (language == "ps") {
                languageValue = item.addNurseriesGoToGenus.ps
            }
            if (language == "de") {
                languageValue = item.addNurseriesGoToGenus.de
            }
            if (language == "bn") {
                languageValue = item.addNurseriesGoToGenus.bn
            }
            if (language == "ru") {
                languageValue = item.addNurseriesGoToGenus.ru
            }
            if (language == "ja") {
                languageValue = item.addNurseriesGoToGenus.ja
            }
            if (language == "ur") {
                languageValue = item.addNurseriesGoToGenus.ur
            }
            if (language == "tr") {
                languageValue = item.addNurseriesGoToGenus.tr
            }
            if (language == "hi") {
                languageValue = item.addNurseriesGoToGenus.hi
            }
            if (language == "jv") {
                languageValue = item.addNurseriesGoToGenus.jv
            }
            if (language == "pt") {
                languageValue = item.addNurseriesGoToGenus.pt
            }
            // The code "in" maps to the model field ind, both here and in the bundle below.
            if (language == "in") {
                languageValue = item.addNurseriesGoToGenus.ind
            }
            if (language == "vi") {
                languageValue = item.addNurseriesGoToGenus.vi
            }
            if (language == "it") {
                languageValue = item.addNurseriesGoToGenus.it
            }
            if (language == "ms") {
                languageValue = item.addNurseriesGoToGenus.ms
            }
            if (language == "am") {
                languageValue = item.addNurseriesGoToGenus.am
            }
            if (language == "sw") {
                languageValue = item.addNurseriesGoToGenus.sw
            }
            if (language == "ko") {
                languageValue = item.addNurseriesGoToGenus.ko
            }
            if (language == "uk") {
                languageValue = item.addNurseriesGoToGenus.uk
            }
            if (language == "sq") {
                languageValue = item.addNurseriesGoToGenus.sq
            }
            if (language == "el") {
                languageValue = item.addNurseriesGoToGenus.el
            }
            if (language == "pl") {
                languageValue = item.addNurseriesGoToGenus.pl
            }
            if (language == "th") {
                languageValue = item.addNurseriesGoToGenus.th
            }
            if (language == "te") {
                languageValue = item.addNurseriesGoToGenus.te
            }
            if (language == "ta") {
                languageValue = item.addNurseriesGoToGenus.ta
            }
            if (language == "mr") {
                languageValue = item.addNurseriesGoToGenus.mr
            }
            Toast.makeText(context, languageValue + " " + getString(R.string.clicked),
                Toast.LENGTH_SHORT)
                .show()

            // Carries every localized name under "<code>Genus" keys, so the next screen can pick
            // any language without querying Firestore again.
            val bundle = Bundle()
            bundle.putString("arGenus", item.addNurseriesGoToGenus.ar)
            bundle.putString("enGenus", item.addNurseriesGoToGenus.en)
            bundle.putString("frGenus", item.addNurseriesGoToGenus.fr)
            bundle.putString("esGenus", item.addNurseriesGoToGenus.es)
            bundle.putString("faGenus", item.addNurseriesGoToGenus.fa)
            bundle.putString("deGenus", item.addNurseriesGoToGenus.de)
            bundle.putString("zhGenus", item.addNurseriesGoToGenus.zh)
            bundle.putString("paGenus", item.addNurseriesGoToGenus.pa)
            bundle.putString("psGenus", item.addNurseriesGoToGenus.ps)
            bundle.putString("ptGenus", item.addNurseriesGoToGenus.pt)
            bundle.putString("bnGenus", item.addNurseriesGoToGenus.bn)
            bundle.putString("urGenus", item.addNurseriesGoToGenus.ur)
            bundle.putString("itGenus", item.addNurseriesGoToGenus.it)
            bundle.putString("viGenus", item.addNurseriesGoToGenus.vi)
            bundle.putString("ruGenus", item.addNurseriesGoToGenus.ru)
            bundle.putString("msGenus", item.addNurseriesGoToGenus.ms)
            bundle.putString("jvGenus", item.addNurseriesGoToGenus.jv)
            bundle.putString("jaGenus", item.addNurseriesGoToGenus.ja)
            bundle.putString("trGenus", item.addNurseriesGoToGenus.tr)
            bundle.putString("hiGenus", item.addNurseriesGoToGenus.hi)
            bundle.putString("inGenus", item.addNurseriesGoToGenus.ind)
            bundle.putString("sqGenus", item.addNurseriesGoToGenus.sq)
            bundle.putString("elGenus", item.addNurseriesGoToGenus.el)
            bundle.putString("plGenus", item.addNurseriesGoToGenus.pl)
            bundle.putString("ukGenus", item.addNurseriesGoToGenus.uk)
            bundle.putString("amGenus", item.addNurseriesGoToGenus.am)
            bundle.putString("swGenus", item.addNurseriesGoToGenus.sw)
            bundle.putString("koGenus", item.addNurseriesGoToGenus.ko)
            bundle.putString("thGenus", item.addNurseriesGoToGenus.th)
            bundle.putString("taGenus", item.addNurseriesGoToGenus.ta)
            bundle.putString("teGenus", item.addNurseriesGoToGenus.te)
            bundle.putString("mrGenus", item.addNurseriesGoToGenus.mr)
            bundle.putString("imageGenus", item.addNurseriesGoToGenus.image)
            // Passes on this screen's nursery id unchanged, including the text "null" when the
            // argument was missing.
            bundle.putString("nurseries", this@AddNurseriesGoToGenusFragment.arguments?.getString("nurseries").toString())
            bundle.putString("genus", item.addNurseriesGoToGenus.genus)
            bundle.putString("order", item.addNurseriesGoToGenus.order)
            bundle.putString("family", item.addNurseriesGoToGenus.family)
            // Marks which screen sent the bundle, for the receiving screen to read.
            bundle.putString("addNurseriesBac", "addNurseriesGoToGenus")
            // The Firestore document id of the tapped entry, taken from the item's uid.
            bundle.putString("type", item.uid)


            view.findNavController()
                .navigate(R.id.action_addNurseriesGoToGenusFragment_to_addNurseriesCategoryFragment,
                    bundle)
        }
    }

    /**
     * Returns true only for an active network with Wi-Fi, cellular or Ethernet transport; any
     * other transport, or no active network, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast is to a non-null type, so calling this while the fragment is detached (context
        // null) throws instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            capabilities == null -> false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
