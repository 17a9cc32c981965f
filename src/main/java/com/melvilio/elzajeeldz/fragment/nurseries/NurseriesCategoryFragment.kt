/*
 * Shows the entries stored under one nursery type document in Firestore and lets the user open one
 * of them. The arguments nurseries, order, family, genus and type name the document path.
 * onViewCreated reads that document once to set the action bar title in the current language.
 * onCreateView attaches a live listener to the document's nurseries subcollection, whose snapshots
 * become NurseriesCategoryItem rows through initRecyclerView. A click forwards all arguments plus
 * the picked uid to the country screen, and rows are delivered only after onStart sets
 * aFragmentView and expectedPackage.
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

/**
 * One screen of a nested browse flow: its arguments come from the previous screen and are passed
 * on unchanged, with category added, when a row is picked.
 */
class NurseriesCategoryFragment : Fragment() {

    /**
     * The five parts are joined in order in onStart to form expectedPackage and are not read
     * anywhere else.
     */
    private val namePart1 = "com"
    private val namePart2 = ".zaje"
    private val namePart3 = "elsooks.e"
    private val namePart4 = "lzaje"
    private val namePart5 = "eldz"
    /**
     * Holds a placeholder until onStart overwrites it, so the package comparison in the snapshot
     * listener cannot pass before onStart has run; a snapshot delivered earlier is dropped, not
     * kept for later.
     */
    private var expectedPackage = " TODO()"

    override fun onStart() {
        super.onStart()
        // aFragmentView is shared app-wide state; the snapshot listener passes rows on only while
        // it equals this exact string, so once another screen stores a different name, later
        // snapshots are ignored here.
        aFragmentView = "NurseriesCategoryFragment"
        expectedPackage = namePart1 + namePart2 + namePart3 + namePart4 + namePart5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument becomes a path segment through toString(), so a missing argument or a null
        // arguments bundle gives the literal segment "null" rather than an error. The path
        // alternates a nurseries collection and a document five times and ends at the type
        // document whose subcollection the listener watches.
        val docRef = db.collection("nurseries").document(this.arguments?.getString("nurseries").toString()).collection("nurseries").document(this.arguments?.getString("order").toString()).collection("nurseries").document(this.arguments?.getString("family").toString()).collection("nurseries").document(this.arguments?.getString("genus").toString()).collection("nurseries").document(this.arguments?.getString("type").toString())
        // A one-time read: the title is set once and does not follow later edits to the document,
        // unlike the list, which is live.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The chain below picks one translated name: each step takes its own field
                    // when language equals its code, otherwise it keeps the previous result, and
                    // the first default is "Country". For language de, ar through fa stay
                    // "Country", de takes the de field, and every later step passes it on to
                    // country. If no code matches, the title is "Country". If the matching field
                    // is absent, getString returns null and toString() turns it into the text
                    // "null".
                    val ar: String = if (language == "ar") {
                        document.getString("ar").toString()
                    } else "Country"
                    val en: String = if (language == "en") {
                        document.getString("en").toString()
                    } else ar
                    val es: String = if (language == "es") {
                        document.getString("es").toString()
                    } else en
                    val fr: String = if (language == "fr") {
                        document.getString("fr").toString()
                    } else es
                    val pt: String = if (language == "pt") {
                        document.getString("pt").toString()
                    } else fr
                    val zh: String = if (language == "zh") {
                        document.getString("zh").toString()
                    } else pt
                    val hi: String = if (language == "hi") {
                        document.getString("hi").toString()
                    } else zh
                    val fa: String = if (language == "fa") {
                        document.getString("fa").toString()
                    } else hi
                    val de: String = if (language == "de") {
                        document.getString("de").toString()
                    } else fa
                    val ps: String = if (language == "ps") {
                        document.getString("ps").toString()
                    } else de
                    val tr: String = if (language == "tr") {
                        document.getString("tr").toString()
                    } else ps
                    val bn: String = if (language == "bn") {
                        document.getString("bn").toString()
                    } else tr
                    val ru: String = if (language == "ru") {
                        document.getString("ru").toString()
                    } else bn
                    val ja: String = if (language == "ja") {
                        document.getString("ja").toString()
                    } else ru
                    val jv: String = if (language == "jv") {
                        document.getString("jv").toString()
                    } else ja
                    val ms: String = if (language == "ms") {
                        document.getString("ms").toString()
                    } else jv
                    val pa: String = if (language == "pa") {
                        document.getString("pa").toString()
                    } else ms
                    val vi: String = if (language == "vi") {
                        document.getString("vi").toString()
                    } else pa
                    val it: String = if (language == "it") {
                        document.getString("it").toString()
                    } else vi
                    val ur: String = if (language == "ur") {
                        document.getString("ur").toString()
                    } else it
                    // This step uses the code and field "in", while the click handler below
                    // matches the same code and reads the field ind.
                    val `in`: String = if (language == "in") {
                        document.getString("in").toString()
                    } else ur
                    val uk: String = if (language == "uk") {
                        document.getString("uk").toString()
                    } else `in`
                    val am: String = if (language == "am") {
                        document.getString("am").toString()
                    } else uk
                    val sw: String = if (language == "sw") {
                        document.getString("sw").toString()
                    } else am
                    val ko: String = if (language == "ko") {
                        document.getString("ko").toString()
                    } else sw
                    val el: String = if (language == "el") {
                        document.getString("el").toString()
                    } else ko
                    val sq: String = if (language == "sq") {
                        document.getString("sq").toString()
                    } else el
                    val pl: String = if (language == "pl") {
                        document.getString("pl").toString()
                    } else sq
                    val th: String = if (language == "th") {
                        document.getString("th").toString()
                    } else pl
                    val te: String = if (language == "te") {
                        document.getString("te").toString()
                    } else th
                    val ta: String = if (language == "ta") {
                        document.getString("ta").toString()
                    } else te
                    // The last step is named country and holds the final title; mr is the last
                    // code checked.
                    val country: String = if (language == "mr") {
                        document.getString("mr").toString()
                    } else ta
                    (activity as? AppCompatActivity)?.supportActionBar?.apply {
                        title = country
                    }
                } else {
                    // A missing document leaves the title as it was and only logs.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Registered disabled and bound to viewLifecycleOwner. The dispatcher calls only an
        // enabled callback and removes it when the view lifecycle ends. While enabled, it takes
        // the back press in place of the default handling.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // The addNurseriesBac argument names the screen to go back to. Both values are
            // checked, but they differ, so at most one branch navigates; any other value, or a
            // missing one read as "null", leaves the back press doing nothing.
            if (java.util.Objects.equals(
                    this@NurseriesCategoryFragment.arguments?.getString("addNurseriesBac").toString(),
                    "NurseriesGoToGenus"
                )
            ) {
                // Only the four path keys down to genus are passed back; type is not included.
                val bundle = Bundle()
                bundle.apply {
                    putString(
                        "nurseries",
                        this@NurseriesCategoryFragment.arguments?.getString("nurseries")
                            .toString()
                    )
                    putString(
                        "order",
                        this@NurseriesCategoryFragment.arguments?.getString("order")
                            .toString()
                    )
                    putString(
                        "family",
                        this@NurseriesCategoryFragment.arguments?.getString("family")
                            .toString()
                    )
                    putString(
                        "genus",
                        this@NurseriesCategoryFragment.arguments?.getString("genus")
                            .toString()
                    )
                }
                view.findNavController().navigate(
                    R.id.action_nurseriesCategoryFragment_to_nurseriesGoToGenusFragment,
                    bundle
                )
            }
            if (java.util.Objects.equals(
                    this@NurseriesCategoryFragment.arguments?.getString("addNurseriesBac").toString(),
                    "nurseriesType"
                )
            ) {
                // Same four keys as the genus branch; the type screen receives no type argument
                // either.
                val bundle = Bundle()
                bundle.apply {
                    putString(
                        "nurseries",
                        this@NurseriesCategoryFragment.arguments?.getString("nurseries")
                            .toString()
                    )
                    putString(
                        "order",
                        this@NurseriesCategoryFragment.arguments?.getString("order")
                            .toString()
                    )
                    putString(
                        "family",
                        this@NurseriesCategoryFragment.arguments?.getString("family")
                            .toString()
                    )
                    putString(
                        "genus",
                        this@NurseriesCategoryFragment.arguments?.getString("genus")
                            .toString()
                    )
                }
                view.findNavController()
                    .navigate(R.id.action_nurseriesCategoryFragment_to_nurseriesTypeFragment, bundle)
            }
        }
    }

    /**
     * Assigned in onCreateView and read by initRecyclerView whenever an accepted snapshot arrives.
     */
    private lateinit var binding: FragmentNurseriesCategoryBinding

    /**
     * Points at the Section inside the adapter built by the latest initRecyclerView call; each
     * call replaces it.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null after the view is
     * destroyed.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view creation attaches a new listener, and onDestroyView removes it, so listeners
        // from an earlier view do not keep running.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot delivery; clearing the field leaves room for
        // the registration made by the next onCreateView.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Watches the nurseries subcollection of the type document and, on every change, rebuilds the
     * full row list and hands it to onListen. Each document becomes one NurseriesCategoryItem
     * keyed by its document id. Documents for which toObject yields null are skipped, and an empty
     * collection yields an empty list, which clears the screen.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries").document(this.arguments?.getString("nurseries").toString()).collection("nurseries").document(this.arguments?.getString("order").toString()).collection("nurseries").document(this.arguments?.getString("family").toString()).collection("nurseries").document(this.arguments?.getString("genus").toString()).collection("nurseries").document(this.arguments?.getString("type").toString()).collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the current list stays on screen and the error is
                    // logged.
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Only deliver items while this screen is shown and the app package is the expected one
                if (aFragmentView == "NurseriesCategoryFragment" && requireActivity().packageName == expectedPackage) {
                    // The list is built fresh for each snapshot; nothing from earlier snapshots is
                    // merged in.
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error is dropped, leaving the current rows in
                    // place.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach { document ->
                        val category = document.id
                        document.toObject(NurseriesCategory::class.java)?.let { nurseriesCategory ->
                            items.add(
                                NurseriesCategoryItem(
                                    category,
                                    nurseriesCategory,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Called on every accepted snapshot, including empty ones.
                    onListen(items)
                }
            }
    }

    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Rebuilds the list from scratch: each call installs a new layout manager and a new adapter
     * holding one new Section with all items, then sets the click listener. The previous Section
     * is not updated.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.nurseriesCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles a tap on any row; taps on items that are not NurseriesCategoryItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesCategoryItem) {
            // Resolves the row's label for the toast. country starts empty, and each step
            // overwrites it only when language equals that step's code, so the order of the steps
            // does not change the result. For language ko, only the ko step assigns, which gives
            // nurseriesCategory.ko. With no matching code the label stays empty, and the toast
            // text starts with a space.
            var country = ""
            country = if (language == "ar") {
                item.nurseriesCategory.ar
            } else ""
            country = if (language == "en") {
                item.nurseriesCategory.en
            } else country
            country = if (language == "es") {
                item.nurseriesCategory.es
            } else country
            country = if (language == "fr") {
                item.nurseriesCategory.fr
            } else country
            country = if (language == "pt") {
                item.nurseriesCategory.pt
            } else country
            country = if (language == "zh") {
                item.nurseriesCategory.zh
            } else country
            country = if (language == "hi") {
                item.nurseriesCategory.hi
            } else country
            country = if (language == "fa") {
                item.nurseriesCategory.fa
            } else country
            country = if (language == "de") {
                item.nurseriesCategory.de
            } else country
            country = if (language == "ps") {
                item.nurseriesCategory.ps
            } else country
            country = if (language == "tr") {
                item.nurseriesCategory.tr
            } else country
            country = if (language == "bn") {
                item.nurseriesCategory.bn
            } else country
            country = if (language == "ru") {
                item.nurseriesCategory.ru
            } else country
            country = if (language == "ja") {
                item.nurseriesCategory.ja
            } else country
            country = if (language == "jv") {
                item.nurseriesCategory.jv
            } else country
            country = if (language == "ms") {
                item.nurseriesCategory.ms
            } else country
            country = if (language == "pa") {
                item.nurseriesCategory.pa
            } else country
            country = if (language == "vi") {
                item.nurseriesCategory.vi
            } else country
            country = if (language == "it") {
                item.nurseriesCategory.it
            } else country
            country = if (language == "ur") {
                item.nurseriesCategory.ur
            } else country
            // The language code in maps to the model property ind.
            country = if (language == "in") {
                item.nurseriesCategory.ind
            } else country
            country = if (language == "am") {
                item.nurseriesCategory.am
            } else country
            country = if (language == "sw") {
                item.nurseriesCategory.sw
            } else country
            country = if (language == "ko") {
                item.nurseriesCategory.ko
            } else country
            country = if (language == "uk") {
                item.nurseriesCategory.uk
            } else country
            country = if (language == "sq") {
                item.nurseriesCategory.sq
            } else country
            country = if (language == "pl") {
                item.nurseriesCategory.pl
            } else country
            country = if (language == "el") {
                item.nurseriesCategory.el
            } else country
            country = if (language == "th") {
                item.nurseriesCategory.th
            } else country
            country = if (language == "ta") {
                item.nurseriesCategory.ta
            } else country
            country = if (language == "te") {
                item.nurseriesCategory.te
            } else country
            country = if (language == "mr") {
                item.nurseriesCategory.mr
            } else country
            // The toast joins the label and the R.string.clicked text with one space.
            Toast.makeText(
                context,
                "$country ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()
            // All six incoming arguments are forwarded unchanged, each passed through toString(),
            // so missing ones travel on as the text "null"; category is the only new key.
            val bundle = Bundle().apply {
                this.putString(
                    "nurseries",
                    this@NurseriesCategoryFragment.arguments?.getString("nurseries").toString()
                )
                this.putString(
                    "order",
                    this@NurseriesCategoryFragment.arguments?.getString("order").toString()
                )
                this.putString(
                    "family",
                    this@NurseriesCategoryFragment.arguments?.getString("family").toString()
                )
                this.putString(
                    "genus",
                    this@NurseriesCategoryFragment.arguments?.getString("genus").toString()
                )
                this.putString(
                    "type",
                    this@NurseriesCategoryFragment.arguments?.getString("type").toString()
                )
                this.putString(
                    "addNurseriesBac",
                    this@NurseriesCategoryFragment.arguments?.getString("addNurseriesBac")
                        .toString()
                )
                // item.uid identifies the tapped row for the country screen.
                this.putString("category", item.uid)
            }

            // findNavController on the clicked row's view finds the NavController of the nav host
            // that contains the row.
            view.findNavController().navigate(
                R.id.action_nurseriesCategoryFragment_to_nurseriesCountryFragment,
                bundle
            )
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities report Wi-Fi, cellular
     * or Ethernet transport. With no active network, getNetworkCapabilities gives null and the
     * result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
    /**
     * Used by the one-time read in onViewCreated. The listener uses firestoreInstantiate, and both
     * come from the default app's instance.
     */
    val db = Firebase.firestore
}
