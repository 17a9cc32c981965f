/*
 * Shows the industry types stored under one industry document in Firestore as a clickable list,
 * and opens the options screen for the one the user taps. When the view is created, a snapshot
 * listener is registered on the document's "industry" subcollection, and each snapshot rebuilds
 * the RecyclerView through initRecyclerView. onViewCreated separately reads the parent document
 * once to set a localized action bar title. A tap reads a localized name from the item, shows it
 * as a toast and navigates on with the parent id and the tapped item's uid. The global
 * aFragmentView is set in onStart, and the listener only acts while it names this fragment.
 */
package com.melvilio.elzajeeldz.fragment.industry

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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.IndustryType
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryTypeItem

class IndustryTypeFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * These seven fragments are joined in a fixed order by industryTypeListener to build
     * productNext, which is compared with the package name, so editing any of them changes whether
     * the list is ever filled.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both values are assigned only inside industryTypeListener, and productNext only when the
     * check there holds; if it is never assigned, the snapshot callback throws when it reads
     * productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private lateinit var binding: FragmentIndustryTypeBinding
    /**
     * Replaced by a new Section on every snapshot, so it only ever refers to the section of the
     * adapter built last.
     */
    private var industryTypeSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; set again each time onCreateView
     * runs.
     */
    private var industryTypeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback compares this global with the same literal, so renaming one
        // without the other stops the list from updating.
        aFragmentView = "IndustryTypeFragment"
    }

    override fun onDestroyView() {
        // Removing the registration here ties the listener's life to the view, so no snapshot
        // reaches initRecyclerView after binding belongs to a destroyed view.
        industryTypeRegistration?.remove()
        industryTypeRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "industry" argument is the parent document id; the same id is used for the
        // subcollection query and is passed on when an item is clicked.
        val documentRef = db.collection("industry").document(arguments?.getString("industry").toString())

        documentRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    //action bar
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar

                    // Title used when the current language matches none of the branches below.
                    val nameAr: String = "Country"
                    var nameDefault: String = nameAr

                    // Picks the document field named after the language code, for example language
                    // "fr" reads field "fr"; any unlisted code falls to the else branch and the
                    // title becomes "Country".
                    val industryDefault = when {
                        language == ("ar") -> {
                            document.getString("ar").toString()
                        }
                        language == ("en") -> {
                            document.getString("en").toString()
                        }
                        language == ("es") -> {
                            document.getString("es").toString()
                        }
                        language == ("fr") -> {
                            document.getString("fr").toString()
                        }
                        language == ("pt") -> {
                            document.getString("pt").toString()
                        }
                        language == ("zh") -> {
                            document.getString("zh").toString()
                        }
                        language == ("hi") -> {
                            document.getString("hi").toString()
                        }
                        language == ("fa") -> {
                            document.getString("fa").toString()
                        }
                        language == ("it") -> {
                            document.getString("it").toString()
                        }
                        language == ("vi") -> {
                            document.getString("vi").toString()
                        }
                        language == ("jv") -> {
                            document.getString("jv").toString()
                        }
                        language == ("pa") -> {
                            document.getString("pa").toString()
                        }
                        language == ("bn") -> {
                            document.getString("bn").toString()
                        }
                        language == ("ru") -> {
                            document.getString("ru").toString()
                        }
                        language == ("ja") -> {
                            document.getString("ja").toString()
                        }
                        language == ("tr") -> {
                            document.getString("tr").toString()
                        }
                        language == ("de") -> {
                            document.getString("de").toString()
                        }
                        language == ("ps") -> {
                            document.getString("ps").toString()
                        }
                        language == ("ur") -> {
                            document.getString("ur").toString()
                        }
                        language == ("ms") -> {
                            document.getString("ms").toString()
                        }
                        language == ("in") -> {
                            document.getString("in").toString()
                        }
                        language == ("uk") -> {
                            document.getString("uk").toString()
                        }
                        language == ("am") -> {
                            document.getString("am").toString()
                        }
                        language == ("sw") -> {
                            document.getString("sw").toString()
                        }
                        language == ("ko") -> {
                            document.getString("ko").toString()
                        }
                        language == ("el") -> {
                            document.getString("el").toString()
                        }
                        language == ("sq") -> {
                            document.getString("sq").toString()
                        }
                        language == ("pl") -> {
                            document.getString("pl").toString()
                        }
                        language == ("th") -> {
                            document.getString("th").toString()
                        }
                        language == ("te") -> {
                            document.getString("te").toString()
                        }
                        language == ("ta") -> {
                            document.getString("ta").toString()
                        }
                        language == ("mr") -> {
                            document.getString("mr").toString()
                        }
                        else -> {
                            nameDefault
                        }
                    }
                    //display actionbar title
                    actionBar?.title = industryDefault

                } else {
                    // With no document, the action bar title is left as it was.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //go back to the industry list on back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback is removed with the view; while
            // active, back always goes to the industry list instead of popping the stack.
            view.findNavController()
                .navigate(R.id.action_industryTypeFragment_to_industryFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The listener is registered before binding is assigned on the next line; initRecyclerView
        // reads binding, so this relies on snapshots being delivered after this method has
        // returned.
        industryTypeRegistration = industryTypeListener(::initRecyclerView)

        binding = FragmentIndustryTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun industryTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // animalsControl is the first three fragments joined; productNext appends the remaining
        // four, giving the string compared with the package name in the callback.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both sides compare the fields with their own initial values, so this holds unless those
        // fields are edited.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Listens to the subcollection industry/{id}/industry, not the top-level collection.
        return db.collection("industry")
            .document(arguments?.getString("industry").toString()).collection("industry")
            .addSnapshotListener { value, e ->

                //stop on snapshot error
                if (e != null){
                    // On error the current list is left untouched and nothing is rebuilt.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // A snapshot that arrives while the global names another fragment is dropped, and
                // the list keeps its previous contents until the next snapshot.
                if (aFragmentView == "IndustryTypeFragment") {
                    // Items are built only when the running package name equals productNext;
                    // otherwise snapshots are ignored and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // The Firestore document id is handed to each item, and on click it
                            // comes back as item.uid for the next screen.
                            val entryId = it.id
                            // The null-safe chain skips any document whose conversion gives null
                            // instead of failing the whole snapshot.
                            it.toObject(IndustryType::class.java)
                                ?.let { it1 -> IndustryTypeItem(entryId, it1, requireContext()) }
                                ?.let { it2 ->
                                    items.add(it2)
                                }
                        }
                        // Each call passes the full current list, not a change set, so
                        // initRecyclerView rebuilds the whole adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Called once per snapshot; it sets a fresh layout manager and GroupAdapter each time, so
     * scroll position and previous items are discarded.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.industryTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industryTypeSection = Section(item)
                add(industryTypeSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so every adapter created by initRecyclerView shares this one listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is IndustryTypeItem) {

                // Fallback toast text when the language matches no branch: an empty string.
                val nameAr: String = ""
                var nameDefault: String = nameAr

                // Same language-to-field choice as the title lookup, but read from the
                // IndustryType model instead of the raw document.
                nameDefault = when {
                    language == ("ar") -> {
                        item.industryType.ar
                    }
                    language == ("en") -> {
                        item.industryType.en
                    }
                    language == ("es") -> {
                        item.industryType.es
                    }
                    language == ("fr") -> {
                        item.industryType.fr
                    }
                    language == ("pt") -> {
                        item.industryType.pt
                    }
                    language == ("zh") -> {
                        item.industryType.zh
                    }
                    language == ("hi") -> {
                        item.industryType.hi
                    }
                    language == ("fa") -> {
                        item.industryType.fa
                    }
                    language == ("de") -> {
                        item.industryType.de
                    }
                    language == ("ps") -> {
                        item.industryType.ps
                    }
                    language == ("tr") -> {
                        item.industryType.tr
                    }
                    language == ("bn") -> {
                        item.industryType.bn
                    }
                    language == ("ru") -> {
                        item.industryType.ru
                    }
                    language == ("ja") -> {
                        item.industryType.ja
                    }
                    language == ("jv") -> {
                        item.industryType.jv
                    }
                    language == ("ms") -> {
                        item.industryType.ms
                    }
                    language == ("pa") -> {
                        item.industryType.pa
                    }
                    language == ("vi") -> {
                        item.industryType.vi
                    }
                    language == ("it") -> {
                        item.industryType.it
                    }
                    language == ("ur") -> {
                        item.industryType.ur
                    }
                    // The code "in" maps to the model property ind, while the title lookup above
                    // reads the document field "in".
                    language == ("in") -> {
                        item.industryType.ind
                    }
                    language == ("uk") -> {
                        item.industryType.uk
                    }
                    language == ("sq") -> {
                        item.industryType.sq
                    }
                    language == ("el") -> {
                        item.industryType.el
                    }
                    language == ("pl") -> {
                        item.industryType.pl
                    }
                    language == ("ko") -> {
                        item.industryType.ko
                    }
                    language == ("sw") -> {
                        item.industryType.sw
                    }
                    language == ("am") -> {
                        item.industryType.am
                    }
                    language == ("th") -> {
                        item.industryType.th
                    }
                    language == ("ta") -> {
                        item.industryType.ta
                    }
                    language == ("te") -> {
                        item.industryType.te
                    }
                    language == ("mr") -> {
                        item.industryType.mr
                    }
                    else -> {
                        nameDefault
                    }
                }

                // The toast shows the localized name; the navigation below depends only on the
                // ids, not on this text.
                Toast.makeText(context, nameDefault, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // Both ids are passed on: the parent industry document id and the tapped
                // subcollection document id.
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("industryType", item.uid)
                view.findNavController()
                    .navigate(R.id.action_industryTypeFragment_to_industryOptionFragment, bundle)
            }

        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport;
     * getNetworkCapabilities gives null when there is no active network, so that case returns
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
