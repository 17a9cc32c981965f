/*
 * Shows one seller's list of health processes for a chosen health category, and lets the user tap
 * an entry to see its name in the current app language. onCreateView starts a Firestore snapshot
 * listener on the seller's process collection, and onDestroyView removes it. Each accepted
 * snapshot becomes a list of AddHealthProcessItem rows that replaces the RecyclerView's adapter.
 * Separately, onViewCreated reads the specialization document once to set the action bar title,
 * and installs a back handler that returns to the favorite list. The fragment expects its
 * arguments to carry "health", "specialization" and "currentSellerId", and relies on the shared
 * aFragmentView value, which onStart sets to this fragment's name.
 */
package com.melvilio.elzajeeldz.fragment.favorite.health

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
import com.melvilio.elzajeeldz.databinding.FragmentProcessHealthFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcess
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthProcessItem

class ProcessHealthFavoriteFragment : Fragment() {
    /**
     * The pieces from here down to control are joined in healthSpecializationListener to build
     * productNext, so changing any one of them, or their order, changes the value compared with
     * the package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned only inside healthSpecializationListener, as the first part of productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Read by the snapshot callback and assigned in healthSpecializationListener before the
     * listener is registered. Its guard compares two vals with their own initial values, so the
     * assignment runs on every call.
     */
    private lateinit var productNext: String


    /**
     * Used for the one-time title read. firestoreInstantiate below resolves to the same default
     * Firestore instance, lazily, and serves the snapshot listener.
     */
    val db = Firebase.firestore
    /**
     * Replaced by a new Section on every initRecyclerView call, so it only ever holds the latest
     * snapshot's items.
     */
    private lateinit var countrySection: Section
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Set in onCreateView. initRecyclerView reads it, so it must run only after the view is
     * inflated.
     */
    private lateinit var binding: FragmentProcessHealthFavoriteBinding
    /**
     * Kept so onDestroyView can detach the listener that belongs to the current view. It is null
     * whenever no view exists.
     */
    private var healthProcessRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // The snapshot callback only publishes items while this global equals this exact name. If
        // another screen overwrites it in its own onStart, updates to this list are dropped until
        // this fragment starts again.
        aFragmentView = "ProcessHealthFavoriteFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // Path is health/{health}/health/{specialization}, so with health "x" and
            // specialization "y" the title comes from document health/x/health/y.
            val docRef = db.collection("health").document("${arguments?.getString("health")}").collection("health").document("${arguments?.getString("specialization")}")
        docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Each check compares the same global, so at most one branch applies. With
                        // language "de", the title becomes the document's "de" field. Any code not
                        // listed keeps the default text "specialization".
                        var str = "specialization"
                            if (language == "ar") {
                                str = "${document.getString("ar")}" }
                        if (language == "en") { str = "${document.getString("en")}" }
                        if (language == "es") { str = "${document.getString("es")}"}
                        if (language == "fr") { str = "${document.getString("fr")}" }
                        if (language == "pt") { str = "${document.getString("pt")}"  }
                        if (language == "zh") { str = "${document.getString("zh")}"  }
                        if (language == "hi") { str = "${document.getString("hi")}" }
                        if (language == "fa") { str = "${document.getString("fa")}"  }
                        if (language == "it") { str = "${document.getString("it")}"  }
                        if (language == "vi") { str = "${document.getString("vi")}" }
                        if (language == "jv") { str = "${document.getString("jv")}"  }
                        if (language == "pa") { str = "${document.getString("pa")}"  }
                        if (language == "bn") { str = "${document.getString("bn")}"  }
                        if (language == "ru") { str = "${document.getString("ru")}"  }
                        if (language == "ja") { str = "${document.getString("ja")}"  }
                        if (language == "tr") { str = "${document.getString("tr")}"  }
                        if (language == "de") { str = "${document.getString("de")}"  }
                        if (language == "ps") { str = "${document.getString("ps")}"  }
                        if (language == "ur") { str = "${document.getString("ur")}" }
                        if (language == "ms") { str = "${document.getString("ms")}"  }
                        if (language == "th") { str = "${document.getString("th")}"  }
                        if (language == "te") { str = "${document.getString("te")}"  }
                        if (language == "ta") { str = "${document.getString("ta")}"  }
                        if (language == "mr") { str = "${document.getString("mr")}"  }
                        if (language == "in") { str = "${document.getString("in")}"  }
                        if (language == "uk") { str = "${document.getString("uk")}"  }
                        if (language == "am") { str = "${document.getString("am")}" }
                        if (language == "sw") { str = "${document.getString("sw")}" }
                        if (language == "ko") { str = "${document.getString("ko")}" }
                        if (language == "el") { str = "${document.getString("el")}" }
                        if (language == "sq") { str = "${document.getString("sq")}" }
                        if (language == "pl") { str = "${document.getString("pl")}" }
                        (activity as? AppCompatActivity)?.supportActionBar?.title = str
                    } else {
                        // Only reached on a null snapshot; the action bar title is then left
                        // unchanged.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


        // Bound to viewLifecycleOwner, so the callback disappears with the view. It passes
        // "health" on, so the list screen reopens on the same category.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val args = Bundle()
            args.putString("health", "${arguments?.getString("health")}")
            view.findNavController()
                .navigate(
                        R.id.action_processHealthFavoriteFragment_to_healthFavoriteListFragment,
                        args
                )
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Snapshot callbacks arrive after onCreateView has returned, so binding is set by the time
        // initRecyclerView uses it.
        healthProcessRegistration = healthSpecializationListener {
            initRecyclerView(it)


        }


        binding = FragmentProcessHealthFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so each view has one live listener. Without
        // this, later snapshots would keep rebuilding a destroyed view.
        healthProcessRegistration?.remove()
        healthProcessRegistration = null
        super.onDestroyView()
    }

    // * Start Register a snapshot listener for health
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Builds productNext from the string fields. The snapshot callback compares it with the
        // running app's package name, and when they differ no items are ever delivered.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // Listens on users/{currentSellerId}/health/{health}/process. Every change in that
        // collection re-runs the callback with the full current set of documents.
        return firestoreInstantiate.collection("users")
            .document("${arguments?.getString("currentSellerId")}").collection("health")
            .document("${arguments?.getString("health")}").collection("process")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a listener error the update is ignored and the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }
                // aFragmentView is global variable that allow fragment view to find specific requester by its names
                if (aFragmentView == "ProcessHealthFavoriteFragment") {
                    // if app isn't equal to product's name output nothing so it doesn't show any item in RecyclerView
                    if (requireActivity().packageName == productNext) {
                        // A fresh list is built for each snapshot. return@forEach skips any
                        // document whose toObject result is null and moves on to the next one.
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            val health = it.toObject(AddHealthProcess::class.java) ?: return@forEach
                            // Each row gets the document id, the parsed model and the activity.
                            items.add(AddHealthProcessItem(id, health, requireActivity()))
                        }
                        // Hands over the whole list, not a change set, so the caller rebuilds
                        // everything.
                        onListen(items)
                    }
                }
            }
    }
    // * End Register a snapshot listener for health recyclerView

    // * Start set up the recycler view with the given items
    fun initRecyclerView(item: List<Item>) {
        // Runs once per delivered snapshot. A new layout manager, adapter and Section are created
        // each time, so the list is rebuilt in full.
        binding.healthProcessFavoriteRecyclerView.layoutManager = LinearLayoutManager(
            activity
        )
        binding.healthProcessFavoriteRecyclerView.adapter =
            GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                // onItemClick is lazy, so every rebuilt adapter shares the same listener instance.
                setOnItemClickListener(onItemClick)
            }
    }
    // * End set up the recycler view

    // *Start OnItemClickListener to show the process name in the current language
    private val onItemClick by lazy {
        // Only AddHealthProcessItem rows react. The toast shows the model field matching the
        // global language; for example, "ja" shows addHealthProcess.ja, while code "in" reads the
        // property named ind.
        OnItemClickListener { item, _ ->
            if (item is AddHealthProcessItem) {
                when (language) {
                    "en" -> {
                        Toast.makeText(context, item.addHealthProcess.en, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "es" -> {
                        Toast.makeText(context, item.addHealthProcess.es, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "fr" -> {
                        Toast.makeText(context, item.addHealthProcess.fr, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ar" -> {
                        Toast.makeText(context, item.addHealthProcess.ar, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "pt" -> {
                        Toast.makeText(context, item.addHealthProcess.pt, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "zh" -> {
                        Toast.makeText(context, item.addHealthProcess.zh, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "hi" -> {
                        Toast.makeText(context, item.addHealthProcess.hi, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "fa" -> {
                        Toast.makeText(context, item.addHealthProcess.fa, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "it" -> {
                        Toast.makeText(context, item.addHealthProcess.it, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "vi" -> {
                        Toast.makeText(context, item.addHealthProcess.vi, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "jv" -> {
                        Toast.makeText(context, item.addHealthProcess.jv, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "pa" -> {
                        Toast.makeText(context, item.addHealthProcess.pa, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "bn" -> {
                        Toast.makeText(context, item.addHealthProcess.bn, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ru" -> {
                        Toast.makeText(context, item.addHealthProcess.ru, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ja" -> {
                        Toast.makeText(context, item.addHealthProcess.ja, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "tr" -> {
                        Toast.makeText(context, item.addHealthProcess.tr, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "de" -> {
                        Toast.makeText(context, item.addHealthProcess.de, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ps" -> {
                        Toast.makeText(context, item.addHealthProcess.ps, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ur" -> {
                        Toast.makeText(context, item.addHealthProcess.ur, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ms" -> {
                        Toast.makeText(context, item.addHealthProcess.ms, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "th" -> {
                        Toast.makeText(context, item.addHealthProcess.th, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "te" -> {
                        Toast.makeText(context, item.addHealthProcess.te, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ta" -> {
                        Toast.makeText(context, item.addHealthProcess.ta, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "mr" -> {
                        Toast.makeText(context, item.addHealthProcess.mr, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "in" -> {
                        Toast.makeText(context, item.addHealthProcess.ind, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "uk" -> {
                        Toast.makeText(context, item.addHealthProcess.uk, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "am" -> {
                        Toast.makeText(context, item.addHealthProcess.am, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "sw" -> {
                        Toast.makeText(context, item.addHealthProcess.sw, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "ko" -> {
                        Toast.makeText(context, item.addHealthProcess.ko, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "el" -> {
                        Toast.makeText(context, item.addHealthProcess.el, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "sq" -> {
                        Toast.makeText(context, item.addHealthProcess.sq, Toast.LENGTH_SHORT)
                            .show()
                    }
                    "pl" -> {
                        Toast.makeText(context, item.addHealthProcess.pl, Toast.LENGTH_SHORT)
                            .show()
                    }
                    else -> {
                        // A language outside the listed codes still shows a toast, but with empty
                        // text.
                        Toast.makeText(context, "", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }
    // * End OnItemClickListener

    // *Start check if there is an internet connection
    fun isNetworkAvailable(): Boolean {
        // Gets the capabilities of the currently active network. With no active network, actNw is
        // null and every check below falls through to false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork
        val actNw =
            connectivityManager.getNetworkCapabilities(networkCapabilities)
        return when {
            // The order of checks does not change the result: Wi-Fi, cellular or Ethernet each
            // give true, and any other transport, such as Bluetooth alone, gives false.
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
            actNw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
            else -> false
        }
    }
    // *End check if there is an internet connection
}
