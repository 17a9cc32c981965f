/*
 * Shows the health processes the signed-in user has saved under one health entry, with a localized
 * specialization name as the screen title. onCreateView starts a Firestore snapshot listener on
 * users/{uid}/health/{health}/process. Each accepted snapshot is mapped to AddHealthProcessItem
 * rows and handed to initRecyclerView, which rebuilds the list. onViewCreated reads
 * health/{health}/health/{specialization} once to set the action bar title, and wires the floating
 * button and the back press to navigation actions. The global `language` value picks the
 * translated field for both the title and the toast shown on a row tap; onDestroyView removes the
 * listener.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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

import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthProcessBinding
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcess
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthProcessItem

/**
 * Reads the "health" and "specialization" arguments; a missing key becomes the string "null"
 * through toString(), so Firestore paths are still built, pointing at a document id of "null".
 */
@Suppress("DEPRECATION")
class AddHealthProcessFragment : Fragment() {


    /**
     * Assigned at the start of healthSpecializationListener from three of the string fragments
     * below, so it is always set before it is read in that method.
     */
    private lateinit var animalsControl: String



    /**
     * These fragments are joined in healthSpecializationListener to build productNext; the order
     * of that concatenation decides the result, not the order of these declarations.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    /**
     * `db` and `firestoreInstantiate` both refer to the default Firestore instance.
     */
    val db: FirebaseFirestore =  Firebase.firestore
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside the constant-valued condition in healthSpecializationListener; if that
     * condition were ever false, the snapshot callback would throw
     * UninitializedPropertyAccessException when it reads this.
     */
    private lateinit var productNext: String

    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView.
     */
    private var countrySection: Section? = null
    private lateinit var binding: FragmentAddHealthProcessBinding
    /**
     * Set once per view in onCreateView, then removed and cleared in onDestroyView, so a recreated
     * view never keeps two listeners on the same collection.
     */
    private var processListener: ListenerRegistration? = null

    //Access a Cloud Firestore instance
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Evaluated when the fragment object is constructed; with no signed-in user the `!!` throws
     * NullPointerException, so a user must be signed in before this fragment is created.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * The snapshot callback compares aFragmentView with this name, so updates are applied only
     * while this screen is the last one to have set the shared value.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddHealthProcessFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: health "cow" and specialization "s1" give the path health/cow/health/s1, whose
        // fields hold one translated title per language code.
        val docRef = db.collection("health")
            .document(arguments?.getString("health").toString())
            .collection("health")
            .document(arguments?.getString("specialization").toString())


        // A one-shot read rather than a listener, so the title is set once per view creation and
        // does not follow later edits to the document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Arabic reads the "ar" field; every other language starts from the literal
                    // "specialization". Each matching if below overwrites it, e.g. "de" reads
                    // field "de". A code not listed keeps "specialization". A missing field gives
                    // getString null, which toString turns into "null".
                    var process = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "specialization"
                    }

                    if (language == "en") {
                        process = (document.getString("en").toString())
                    }
                    if (language == "es") {
                        process = (document.getString("es").toString())
                    }
                    if (language == "fr") {
                        process = (document.getString("fr").toString())
                    }
                    if (language == "pt") {
                        process = (document.getString("pt").toString())
                    }
                    if (language == "zh") {
                        process = (document.getString("zh").toString())
                    }
                    if (language == "hi") {
                        process = (document.getString("hi").toString())
                    }
                    if (language == "fa") {
                        process = (document.getString("fa").toString())
                    }
                    if (language == "it") {
                        process = (document.getString("it").toString())
                    }
                    if (language == "vi") {
                        process = (document.getString("vi").toString())
                    }
                    if (language == "jv") {
                        process = (document.getString("jv").toString())
                    }
                    if (language == "pa") {
                        process = (document.getString("pa").toString())
                    }
                    if (language == "bn") {
                        process = (document.getString("bn").toString())
                    }
                    if (language == "ru") {
                        process = (document.getString("ru").toString())
                    }
                    if (language == "ja") {
                        process = (document.getString("ja").toString())
                    }
                    if (language == "tr") {
                        process = (document.getString("tr").toString())
                    }
                    if (language == "de") {
                        process = (document.getString("de").toString())
                    }
                    if (language == "ps") {
                        process = (document.getString("ps").toString())
                    }
                    if (language == "ur") {
                        process = (document.getString("ur").toString())
                    }
                    if (language == "ms") {
                        process = (document.getString("ms").toString())
                    }
                    if (language == "th") {
                        process = (document.getString("th").toString())
                    }
                    if (language == "te") {
                        process = (document.getString("te").toString())
                    }
                    if (language == "ta") {
                        process = (document.getString("ta").toString())
                    }
                    if (language == "mr") {
                        process = (document.getString("mr").toString())
                    }
                    // The "in" code reads a field of the same name here, while the row-tap toast
                    // reads the model property ind for the same code.
                    if (language == "in") {
                        process = (document.getString("in").toString())
                    }
                    if (language == "uk") {
                        process = (document.getString("uk").toString())
                    }
                    if (language == "am") {
                        process = (document.getString("am").toString())
                    }
                    if (language == "sw") {
                        process = (document.getString("sw").toString())
                    }
                    if (language == "ko") {
                        process = (document.getString("ko").toString())
                    }
                    if (language == "el") {
                        process = (document.getString("el").toString())
                    }
                    if (language == "sq") {
                        process = (document.getString("sq").toString())
                    }
                    if (language == "pl") {
                        process = (document.getString("pl").toString())
                    }

                    // A detached fragment or a null action bar leaves the title unchanged.
                    val supportActionbar = (activity as? AppCompatActivity)?.supportActionBar
                    supportActionbar?.title = process
                } else {
                    // Only logs; the action bar title keeps its previous value.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Passes both arguments on, so the list screen can address the same health entry and
        // specialization.
        binding.fabAddHealthProcess.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("health", (arguments?.getString("health").toString()))
            bundle.putString("specialization", (arguments?.getString("specialization").toString()))
            view.findNavController()
                .navigate(
                    R.id.action_addHealthProcessFragment_to_addHealthProcessListFragment,
                    bundle
                )
        }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view. It replaces the
        // default back behaviour with an explicit navigation that forwards only "health".
        requireActivity().onBackPressedDispatcher.addCallback(
            (viewLifecycleOwner)
        ) {
            val bundle = Bundle()
            bundle.putString("health", (arguments?.getString("health").toString()))
            view.findNavController()
                .navigate(
                    R.id.action_addHealthProcessFragment_to_addHealthSpecializationFragment,
                    bundle
                )

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, // Parent view
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before binding is assigned; its callbacks are delivered
        // asynchronously, by which time the inflate below has set binding for initRecyclerView.
        processListener = healthSpecializationListener(this::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentAddHealthProcessBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so that no later snapshot reaches a binding whose
        // view is gone.
        processListener?.remove()
        processListener = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so the caller can remove it. The path uses only the "health"
     * argument, so processes are listed per health entry, not per specialization.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Example path for health "cow": users/{uid}/health/cow/process; every document in that
        // subcollection becomes one candidate row.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("process")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // On a listener error the current list is left as it is and nothing is
                    // rebuilt.
                    return@addSnapshotListener
                }
                // isAdded guards requireActivity below. The screen-name check drops snapshots
                // arriving while another screen owns aFragmentView. The package-name comparison
                // with productNext must match, or every snapshot is ignored and the list stays
                // empty.
                if (isAdded && aFragmentView == "AddHealthProcessFragment" &&
                    requireActivity().packageName == productNext
                )
                {
                    val items = mutableListOf<Item>()

                    (snapshot ?: return@addSnapshotListener).documents.forEach {

                        // The document id is captured before the inner `it` shadows the snapshot;
                        // documents that toObject cannot map (null) are skipped without a row.
                        val id = it.id
                        it.toObject(AddHealthProcess::class.java)?.let {
                            items.add(
                                AddHealthProcessItem(
                                    id,
                                    it,
                                    requireActivity()
                                )
                            )
                        }
                    }

                    // Called with the full current list on each snapshot, including an empty one,
                    // so deletions in Firestore show up as removed rows.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call instead of updating the
     * existing section; the click listener is re-attached each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addHealthProcessRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val section = Section(item)
                countrySection = section
                add(section)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one listener instance is shared by all adapters created in initRecyclerView; clicks
     * on rows of other types do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AddHealthProcessItem) {

                // Arabic takes the ar property; any other code starts from an empty string. Each
                // matching if below overwrites it, so a code not listed shows an empty toast. For
                // example, "pl" shows item.addHealthProcess.pl.
                var process = if (language == "ar") {
                    item.addHealthProcess.ar
                } else {
                    ""
                }

                if (language == "en") {
                    process = (item.addHealthProcess.en)
                }
                if (language == "es") {
                    process = (item.addHealthProcess.es)
                }
                if (language == "fr") {
                    process = (item.addHealthProcess.fr)
                }
                if (language == "pt") {
                    process = (item.addHealthProcess.pt)
                }
                if (language == "zh") {
                    process = (item.addHealthProcess.zh)
                }
                if (language == "hi") {
                    process = (item.addHealthProcess.hi)
                }
                if (language == "fa") {
                    process = (item.addHealthProcess.fa)
                }
                if (language == "de") {
                    process = (item.addHealthProcess.de)
                }
                if (language == "ps") {
                    process = (item.addHealthProcess.ps)
                }
                if (language == "tr") {
                    process = (item.addHealthProcess.tr)
                }
                if (language == "bn") {
                    process = (item.addHealthProcess.bn)
                }
                if (language == "ru") {
                    process = (item.addHealthProcess.ru)
                }
                if (language == "ja") {
                    process = (item.addHealthProcess.ja)
                }
                if (language == "jv") {
                    process = (item.addHealthProcess.jv)
                }
                if (language == "ms") {
                    process = (item.addHealthProcess.ms)
                }
                if (language == "pa") {
                    process = (item.addHealthProcess.pa)
                }
                if (language == "vi") {
                    process = (item.addHealthProcess.vi)
                }
                if (language == "it") {
                    process = (item.addHealthProcess.it)
                }
                if (language == "ur") {
                    process = (item.addHealthProcess.ur)
                }
                // The "in" language code maps to the model property ind.
                if (language == "in") {
                    process = (item.addHealthProcess.ind)
                }
                if (language == "am") {
                    process = (item.addHealthProcess.am)
                }
                if (language == "sw") {
                    process = (item.addHealthProcess.sw)
                }
                if (language == "ko") {
                    process = (item.addHealthProcess.ko)
                }
                if (language == "uk") {
                    process = (item.addHealthProcess.uk)
                }
                if (language == "sq") {
                    process = (item.addHealthProcess.sq)
                }
                if (language == "pl") {
                    process = (item.addHealthProcess.pl)
                }
                if (language == "el") {
                    process = (item.addHealthProcess.el)
                }
                if (language == "th") {
                    process = (item.addHealthProcess.th)
                }
                if (language == "ta") {
                    process = (item.addHealthProcess.ta)
                }
                if (language == "te") {
                    process = (item.addHealthProcess.te)
                }
                if (language == "mr") {
                    process = (item.addHealthProcess.mr)
                }
                // Shows the clicked row's name in the current language, chosen by the chain above.
                Toast.makeText(context, process, Toast.LENGTH_SHORT).show()

            }

        }
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities and false. The non-null cast throws if called while
     * the fragment has no context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return if (networkCapabilities != null) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            false
        }

    }
}
