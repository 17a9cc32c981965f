/*
 * Shows the health services a signed-in user saved as favourites under one health category, in a
 * RecyclerView kept in step with a Firestore snapshot listener while the view exists. onCreateView
 * registers the listener and inflates the binding, each snapshot becomes AddHealthServicesItem
 * rows handed to initRecyclerView, and onDestroyView removes the registration. onViewCreated reads
 * the specialization document once to set the action bar title and installs a back handler that
 * returns to the favourite list. The title and the toast shown on a row click both pick their text
 * by the shared `language` code, and rows are built only while the shared aFragmentView names this
 * fragment and the package name matches.
 */
package com.melvilio.elzajeeldz.fragment.favorite.health

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesHealthFavoriteBinding
import com.melvilio.elzajeeldz.model.health.add.AddHealthServices
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthServicesItem

/**
 * Expects the arguments "health" (the category document id) and "specialization"; a missing one
 * becomes the literal id "null" through toString() on a null String.
 */
class ServicesHealthFavoriteFragment : Fragment() {

    /**
     * Holds the Section built by the latest initRecyclerView call; each snapshot replaces it.
     */
    private var countrySection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so at most one listener is live per view.
     */
    private var servicesRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView; the snapshot callback reads it through initRecyclerView, which
     * works because Firestore delivers snapshots asynchronously, after onCreateView has returned.
     */
    private lateinit var binding: FragmentServicesHealthFavoriteBinding

    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read when the fragment object is constructed, so constructing it with no signed-in user
     * throws a NullPointerException from the `!!`.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    // Pieces of the expected package name; items are only shown when it matches
    private val phoneUsers = "soo"
    private val nextProducts = "zajee"
    private val control = "ldz"

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned in healthSpecializationListener from the three pieces above, giving "com" + ".zaj"
     * + "eel" = "com.zajeel".
     */
    private lateinit var animalsControl: String

    /**
     * Assigned in healthSpecializationListener before the listener is attached, so the callback
     * can read it.
     */
    private lateinit var productNext: String
    private val passwordUsers = "ks.el"

    /**
     * Built on the first click, then reused by every adapter that initRecyclerView creates. Clicks
     * on any item that is not an AddHealthServicesItem do nothing.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, _ ->
            when (item) {
                is AddHealthServicesItem -> {
                    // Each of the following values takes its own language's field when `language`
                    // matches and otherwise carries the previous value forward. The last one,
                    // mrText, therefore holds the matching language's text, or "" when no code
                    // matches. For example, with "de", deText is the de field and every later step
                    // passes it on unchanged.
                    val arText = if (language == "ar") {
                        item.addHealthServices.ar
                    } else {
                        ""
                    }
                    val enText = if (language == "en") {
                        item.addHealthServices.en
                    } else {
                        arText
                    }
                    val esText = if (language == "es") {
                        item.addHealthServices.es
                    } else {
                        enText
                    }
                    val frText = if (language == "fr") {
                        item.addHealthServices.fr
                    } else {
                        esText
                    }
                    val ptText = if (language == "pt") {
                        item.addHealthServices.pt
                    } else {
                        frText
                    }
                    val zhText = if (language == "zh") {
                        item.addHealthServices.zh
                    } else {
                        ptText
                    }
                    val hiText = if (language == "hi") {
                        item.addHealthServices.hi
                    } else {
                        zhText
                    }
                    val faText = if (language == "fa") {
                        item.addHealthServices.fa
                    } else {
                        hiText
                    }
                    val deText = if (language == "de") {
                        item.addHealthServices.de
                    } else {
                        faText
                    }
                    val psText = if (language == "ps") {
                        item.addHealthServices.ps
                    } else {
                        deText
                    }
                    val trText = if (language == "tr") {
                        item.addHealthServices.tr
                    } else {
                        psText
                    }
                    val bnText = if (language == "bn") {
                        item.addHealthServices.bn
                    } else {
                        trText
                    }
                    val ruText = if (language == "ru") {
                        item.addHealthServices.ru
                    } else {
                        bnText
                    }
                    val jaText = if (language == "ja") {
                        item.addHealthServices.ja
                    } else {
                        ruText
                    }
                val jvText = if (language == "jv") {
                    item.addHealthServices.jv
                } else {
                    jaText
                }
                val msText = if (language == "ms") {
                    item.addHealthServices.ms
                } else {
                    jvText
                }
                val paText = if (language == "pa") {
                    item.addHealthServices.pa
                } else {
                    msText
                }
                val viText = if (language == "vi") {
                    item.addHealthServices.vi
                } else {
                    paText
                }
                val itText = if (language == "it") {
                    item.addHealthServices.it
                } else {
                    viText
                }
                val urText = if (language == "ur") {
                    item.addHealthServices.ur
                } else {
                    itText
                }
                // The code "in" reads the property named `ind`, not `in`.
                val inText = if (language == "in") {
                    item.addHealthServices.ind
                } else {
                    urText
                }
                val amText = if (language == "am") {
                    item.addHealthServices.am
                } else {
                    inText
                }
                val swText = if (language == "sw") {
                    item.addHealthServices.sw
                } else {
                    amText
                }
                val koText = if (language == "ko") {
                    item.addHealthServices.ko
                } else {
                    swText
                }
                val ukText = if (language == "uk") {
                    item.addHealthServices.uk
                } else {
                    koText
                }
                val sqText = if (language == "sq") {
                    item.addHealthServices.sq
                } else {
                    ukText
                }
                val plText = if (language == "pl") {
                    item.addHealthServices.pl
                } else {
                    sqText
                }
                val elText = if (language == "el") {
                    item.addHealthServices.el
                } else {
                    plText
                }
                val thText = if (language == "th") {
                    item.addHealthServices.th
                } else {
                    elText
                }
                val taText = if (language == "ta") {
                    item.addHealthServices.ta
                } else {
                    thText
                }
                val teText = if (language == "te") {
                    item.addHealthServices.te
                } else {
                    taText
                }
                val mrText = if (language == "mr") {
                    item.addHealthServices.mr
                } else {
                    teText
                }
                    // Shows the chosen text briefly; for an unmatched language this is the empty
                    // string.
                    Toast.makeText(context,mrText,Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Used only for the one-off title read in onViewCreated; the list listener uses
     * firestoreInstantiate.
     */
    val db = Firebase.firestore
    /**
     * Marks this fragment as the current one in the shared aFragmentView. The snapshot callback
     * checks this value, so snapshots that arrive after another screen has overwritten it build no
     * rows.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "ServicesHealthFavoriteFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads health/{health}/health/{specialization}; the document holds one title string per
        // language code, keyed by that code.
        val docRef = db.collection("health").document(arguments?.getString("health").toString()).collection("health").document(arguments?.getString("specialization").toString())
        // The result arrives asynchronously, so the title is set some time after the view has
        // appeared.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d(
                        "exist",
                        "Document Snapshot Data: ${document.data}"
                    )
                    // The title is "specialization" when `language` matches none of the codes
                    // below. A matched code whose field is absent gives the text "null". A read
                    // that answers once the fragment has left its activity sets no title.
                    var title = if (language == "ar") {
                        // Only "ar" is resolved here; each following `if` replaces the title when
                        // its code matches, and at most one of them can match.
                        document.getString("ar").toString()
                    } else
                        "specialization"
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
                    if (language == "in") {
                        // This reads the document field "in", while the row click reads the model
                        // property `ind` for the same code.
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

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // Leaves the action bar title as it was.
                    Log.d(
                        ContentValues.TAG,
                        "No such document"
                    )
                }
            }
            .addOnFailureListener { exception ->
                Log.d(
                    "error db",
                    "get failed with ",
                    exception
                )
            }
        // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
        // destroyed and it does not build up over view recreations. While it is registered it
        // replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Passes the same "health" id back so the list screen reopens on the same category;
            // the "specialization" argument is not passed on.
            val bundle = Bundle().apply {
                putString("health", arguments?.getString("health").toString())
            }
            // Uses the view captured in onViewCreated to find the NavController.
            view.findNavController()
                .navigate(
                    R.id.action_servicesHealthFavoriteFragment_to_healthFavoriteListFragment,
                    bundle
                )
        }
    }
    /**
     * Registers the listener before inflating the binding. Its first snapshot arrives later on the
     * main thread, by which time `binding` has been assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each snapshot calls initRecyclerView with the full current list of rows.
        servicesRegistration = healthSpecializationListener(this::initRecyclerView)
        binding = FragmentServicesHealthFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Removes the listener before the view goes away, so later snapshots no longer touch the
     * binding or requireActivity().
     */
    override fun onDestroyView() {
        servicesRegistration?.remove()
        servicesRegistration = null
        super.onDestroyView()
    }
    //FIREBASE
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The animals* and phoneUsers/passwordUsers/nextProducts/control pieces are joined in a
        // fixed order into productNext, which is compared with the package name in the callback.
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // With the constant values above this condition always holds, so productNext is always
        // assigned before the listener is attached.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // This gives "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" =
            // "com.melvilio.elzajeeldz". Changing the application id without changing these
            // pieces leaves the list empty.
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // Listens on users/{uid}/health/{health}/services. Every event carries the whole
        // collection, so the list is rebuilt from scratch rather than patched.
        return firestoreInstantiate.collection("users")
            .document(currentUsersId)
            .collection("health")
            .document(arguments?.getString("health").toString())
            .collection("services")
            .addSnapshotListener { snapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On error the list keeps whatever it showed last, and the error is logged.
                    Log.w("error db", "services listen failed", firebaseFirestoreException)
                    return@addSnapshotListener
                }
                // Drops snapshots while another screen owns aFragmentView; the list then keeps its
                // previous rows until a later snapshot arrives while this fragment is current.
                if (aFragmentView == "ServicesHealthFavoriteFragment") {
                    // When the package name differs, no rows are ever built and the list stays as
                    // it was.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // Documents that cannot be mapped to AddHealthServices yield null and
                            // are skipped by `?.apply`, so they do not appear as rows.
                            it.toObject(
                                AddHealthServices::class.java
                            )?.apply {
                                // Each row gets the document id, the mapped model and the hosting
                                // activity.
                                items.add(
                                    AddHealthServicesItem(
                                        it.id,
                                        this,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Called even when the collection is empty, which clears the list.
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Installs a new LinearLayoutManager and a new GroupAdapter on every call instead of updating
     * the existing adapter, so each snapshot replaces the whole list.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.servicesHealthFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns false when there is no active network or it offers none of Wi-Fi, cellular or
     * Ethernet transport; any of those three gives true.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
