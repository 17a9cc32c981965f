/*
 * Shows the child records under one "nurseries" Firestore document as a clickable list and puts
 * that document's name, in the app's current language, in the action bar. The "nurseries" argument
 * gives the document id. onViewCreated reads that document once to set the title. onCreateView
 * starts a live listener on the document's "nurseries" subcollection, and each snapshot rebuilds
 * the list through initRecyclerView. onDestroyView removes the listener. Snapshots are used only
 * while the shared aFragmentView value names this fragment and the package name matches nameVal,
 * which onStart assembles. A click passes the parent id and the item's uid on to the family
 * screen.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesOrderBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

/**
 * Reads the shared top-level values aFragmentView and language, and writes aFragmentView in
 * onStart.
 */
class NurseriesOrderFragment : Fragment() {

    // Access a Cloud Firestore instance
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Assigned only inside initRecyclerView, so it stays uninitialised, and reading it throws,
     * until the first snapshot has been handled.
     */
    private lateinit var nurseriesFamilySection: Section
    /**
     * Set in onCreateView; initRecyclerView writes the adapter into it, so it must be set before
     * any snapshot is handled.
     */
    private lateinit var binding: FragmentNurseriesOrderBinding
    /**
     * Used only for the one-off title read; the live list goes through firestoreInstantiate.
     */
    private val db = Firebase.firestore
    /**
     * Holds the live subcollection listener so that onCreateView and onDestroyView can remove it;
     * null means no listener is active.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one; the snapshot listener checks this value before
        // it touches the list.
        aFragmentView = "NurseriesOrderFragment"
        // Joins the five fragments in order. The package check in the listener sees this value
        // only after onStart has run.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Replaced in onStart by the joined fragments.
     */
    private var nameVal: String = " TODO()"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the "nurseries" argument is missing, toString() turns the null into the text "null",
        // and that text is used as the document id.
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        // The fetch is asynchronous; the listeners below run after onViewCreated has returned.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // Logs the whole field map of the fetched document for debugging.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Kept as the title when the language code matches none of the checks below.
                    var title = "Country"
                    // Each check compares against a distinct code, so at most one assignment runs.
                    // For example, with language "fr" the title becomes the document's "fr" field.
                    // If that field is absent, getString gives null and toString() makes the title
                    // "null".
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        title = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Reached when the id points to no stored document; the action bar title is
                    // left unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //backpressed
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            // The callback is tied to viewLifecycleOwner, so it is dropped together with the view.
            view.findNavController().navigate(R.id.action_nurseriesOrderFragment_to_nurseriesFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Removes any listener left from an earlier view before a new one is registered, so that
        // reattaching the fragment does not stack listeners that each rebuild the list.
        nurseriesFamilyRegistration?.remove()
        // Registers the listener before the binding is inflated; the list itself is built later,
        // when the snapshot callback calls initRecyclerView.
        nurseriesFamilyRegistration = nurseriesFamilyListener {
            initRecyclerView(it)
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNurseriesOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery once the view is gone, because the callback writes into binding
        // and calls requireActivity().
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "nurseries" subcollection of the argument's document and, on each accepted
     * snapshot, turns every document into a NurseriesFamilyItem and hands the whole list to
     * onListen. It returns the registration so the caller can remove it.
     */
    private fun nurseriesFamilyListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // On an error the current list stays as it is, and no empty list is sent.
                    Log.w("NurseriesOrderFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }

                // only fill the list while this fragment is shown and the package name matches
                if (aFragmentView == "NurseriesOrderFragment") {
                    // Only when the running app's package name equals nameVal is the list built;
                    // otherwise the snapshot is ignored.
                    if (requireActivity().packageName == nameVal) {
                        // Rebuilt from scratch on every snapshot, so an added, changed or removed
                        // document shows up as a full list replacement.
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            // A document that cannot be mapped to NurseriesFamily gives null and
                            // is skipped; the remaining documents are still added.
                            val shortNews =
                                it.toObject(NurseriesFamily::class.java) ?: return@forEach
                            items.add(
                                NurseriesFamilyItem(uid, shortNews, requireActivity())
                            )
                        }
                        // Sent even when the snapshot holds no documents, in which case the list
                        // is cleared.
                        onListen(items)
                    }
                }

            }
    }

    /**
     * Builds a new layout manager, Section and adapter on every call instead of updating the old
     * ones, so each snapshot replaces everything the RecyclerView shows.
     */
    private fun initRecyclerView(it: List<Item>) {
        binding.nurseriesOrderRecyclerView.layoutManager = LinearLayoutManager(
            activity
        )
        // The new Section is also stored in nurseriesFamilySection, which replaces the previous
        // one.
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            nurseriesFamilySection = Section(it)
            add(nurseriesFamilySection)

            // The same onItemClick instance is attached to every adapter that is built.
            setOnItemClickListener(onItemClick)
        }
        binding.nurseriesOrderRecyclerView.adapter = groupAdapter
    }


    /**
     * Acts only on NurseriesFamilyItem rows. It picks the item's name for the current language,
     * shows it in a toast, then opens the family screen for that item.
     */
    val onItemClick: OnItemClickListener = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {

            //arabic
            var itemName = ""
            // itemName stays empty for codes not listed, and the toast then shows only the "clicked"
            // text.
            if (language == "ar") {
                // The checks use distinct codes, apart from the shared Indonesian branch, so the
                // last matching assignment is the only one that runs.
                itemName = item.nurseriesFamily.ar

            }
            //english
            if (language == "en") {
                itemName = item.nurseriesFamily.en
            }
            //spanish
            if (language == "es") {
                itemName = item.nurseriesFamily.es
            }
            //french
            if (language == "fr") {
                itemName = item.nurseriesFamily.fr
            }
            //portuguese
            if (language == "pt") {
                itemName = item.nurseriesFamily.pt
            }
            //chinese
            if (language == "zh") {
                itemName = item.nurseriesFamily.zh
            }
            //hindi
            if (language == "hi") {
                itemName = item.nurseriesFamily.hi
            }
            //persian
            if (language == "fa") {
                itemName = item.nurseriesFamily.fa
            }
            //german
            if (language == "de") {
                itemName = item.nurseriesFamily.de
            }
            //pashto
            if (language == "ps") {
                itemName = item.nurseriesFamily.ps
            }
            //turkish
            if (language == "tr") {
                itemName = item.nurseriesFamily.tr
            }
            //bengali
            if (language == "bn") {
                itemName = item.nurseriesFamily.bn
            }
            //russian
            if (language == "ru") {
                itemName = item.nurseriesFamily.ru
            }
            //japanese
            if (language == "ja") {
                itemName = item.nurseriesFamily.ja
            }
            //javanese
            if (language == "jv") {
                itemName = item.nurseriesFamily.jv
            }
            //malay
            if (language == "ms") {
                itemName = item.nurseriesFamily.ms
            }
            //punjabi
            if (language == "pa") {
                itemName = item.nurseriesFamily.pa
            }
            //vietnamese
            if (language == "vi") {
                itemName = item.nurseriesFamily.vi
            }

            //italian
            if (language == "it") {
                itemName = item.nurseriesFamily.it
            }

            //urdu
            if (language == "ur") {
                itemName = item.nurseriesFamily.ur
            }

            //indonesian
            if (language == "id" || language == "in") {
                // The "id" and "in" codes read the ind field.
                itemName = item.nurseriesFamily.ind
            }

            //amharic
            if (language == "am") {
                itemName = item.nurseriesFamily.am
            }

            //swahili
            if (language == "sw") {
                itemName = item.nurseriesFamily.sw
            }

            //korean
            if (language == "ko") {
                itemName = item.nurseriesFamily.ko
            }

            //ukrainian
            if (language == "uk") {
                itemName = item.nurseriesFamily.uk
            }

            //albanian
            if (language == "sq") {
                itemName = item.nurseriesFamily.sq
            }

            //polish
            if (language == "pl") {
                itemName = item.nurseriesFamily.pl
            }

            //greek
            if (language == "el") {
                itemName = item.nurseriesFamily.el
            }

            //thai
            if (language == "th") {
                itemName = item.nurseriesFamily.th
            }
            //telugu
            if (language == "te") {
                itemName = item.nurseriesFamily.te
            }
            //tamil
            if (language == "ta") {
                itemName = item.nurseriesFamily.ta
            }
            //marathi
            if (language == "mr") {
                itemName = item.nurseriesFamily.mr
            }

            // With itemName "X" the toast text is "X" followed by a space and the localized
            // "clicked" string.
            Toast.makeText(
                context,
                "$itemName ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

            // Carries the same parent document id forward, using the same null-to-"null"
            // conversion as above, so the next screen can address the subcollection under it.
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            // The clicked item's Firestore document id, which the next screen receives as "order".
            bundle.putString("order", item.uid)


            // Navigates from the clicked row's view, which finds the NavController of the hosting
            // graph.
            view.findNavController().navigate(R.id.action_nurseriesOrderFragment_to_nurseriesFamilyFragment, bundle)
        }

    }

    /**
     * Needs an attached context: with a null context the cast to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // If there is no active network or no capabilities for it, the ?: returns false at once.
        val hasInternetConnection =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { connection ->
                    when {
                        // Wi-Fi, cellular or Ethernet counts as connected; any other transport,
                        // such as Bluetooth or VPN alone, gives false.
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } ?: return false
        // This reports only the transport type of the active network; it does not test whether the
        // internet can actually be reached.
        return hasInternetConnection
    }
}
