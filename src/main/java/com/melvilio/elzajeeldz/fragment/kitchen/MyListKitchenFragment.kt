/*
 * Shows one user's saved kitchen entries for a kitchen and kitchen type passed in the fragment
 * arguments. onCreateView starts a Firestore snapshot listener on the user's nested kitchen
 * collection. Each update becomes a list of MyListKitchenItem rows that initRecyclerView draws.
 * onViewCreated reads the shared kitchen type document once to set the action bar title in the
 * current language, and it installs a back handler. Tapping a row toasts its localized name and
 * navigates on, forwarding kitchen, kitchenType and the row's document id. onStart writes this
 * fragment's name to the global aFragmentView, and the listener publishes only while that value
 * still names this fragment.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListKitchenBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.add.MyListKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListKitchenItem

/**
 * Reads the "kitchen" and "kitchenType" string arguments throughout, for both Firestore paths and
 * navigation; a missing argument becomes the text "null" through toString.
 */
class MyListKitchenFragment : Fragment() {

    private lateinit var binding: FragmentMyListKitchenBinding
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment is constructed; the !! makes construction throw if no user is
     * signed in at that moment.
     */
    val currentUserId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced with a new Section on every snapshot delivered to initRecyclerView.
     */
    private lateinit var kitchenHomeSection: Section
    /**
     * Kept so onDestroyView can detach the snapshot listener; it is null before onCreateView and
     * after the view is destroyed.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * These fragments are joined in marketplaceListener into productNext, which the snapshot
     * callback compares with the host activity's package name.
     */
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    /**
     * Assigned in marketplaceListener before the Firestore listener is attached, so it is set
     * before any snapshot callback reads productNext.
     */
    private lateinit var animalsControl: String
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private lateinit var productNext: String
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"

    /**
     * Used only for the one-time title lookup in onViewCreated, while firestoreInstantiate serves
     * the snapshot listener.
     */
    val db = Firebase.firestore


    /**
     * Lazy, so every adapter that initRecyclerView builds reuses this one listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MyListKitchenItem) {

                // Stays empty when language matches none of the codes below, so the toast then
                // shows empty text.
                var text = ""

                // The codes are distinct, so at most one of these independent checks assigns text;
                // a null field on the item becomes "null" through toString.
                if (language == "ar") {
                    text = item.myListKitchen.ar.toString()
                }
                if (language == "en") {
                    text = item.myListKitchen.en.toString()
                }
                if (language == "es") {
                    text = item.myListKitchen.es.toString()
                }
                if (language == "fr") {
                    text = item.myListKitchen.fr.toString()
                }
                if (language == "pt") {
                    text = item.myListKitchen.pt.toString()
                }
                if (language == "zh") {
                    text = item.myListKitchen.zh.toString()
                }
                if (language == "hi") {
                    text = item.myListKitchen.hi.toString()
                }
                if (language == "fa") {
                    text = item.myListKitchen.fa.toString()
                }
                if (language == "de") {
                    text = item.myListKitchen.de.toString()
                }
                if (language == "ps") {
                    text = item.myListKitchen.ps.toString()
                }
                if (language == "tr") {
                    text = item.myListKitchen.tr.toString()
                }
                if (language == "bn") {
                    text = item.myListKitchen.bn.toString()
                }
                if (language == "ru") {
                    text = item.myListKitchen.ru.toString()
                }
                if (language == "ja") {
                    text = item.myListKitchen.ja.toString()
                }
                if (language == "jv") {
                    text = item.myListKitchen.jv.toString()
                }
                if (language == "ms") {
                    text = item.myListKitchen.ms.toString()
                }
                if (language == "pa") {
                    text = item.myListKitchen.pa.toString()
                }
                if (language == "vi") {
                    text = item.myListKitchen.vi.toString()
                }
                if (language == "it") {
                    text = item.myListKitchen.it.toString()
                }
                if (language == "ur") {
                    text = item.myListKitchen.ur.toString()
                }
                // The code "in" reads the property ind, not a property named after the code.
                if (language == "in") {
                    text = item.myListKitchen.ind.toString()
                }
                if (language == "am") {
                    text = item.myListKitchen.am.toString()
                }
                if (language == "sw") {
                    text = item.myListKitchen.sw.toString()
                }
                if (language == "ko") {
                    text = item.myListKitchen.ko.toString()
                }
                if (language == "uk") {
                    text = item.myListKitchen.uk.toString()
                }
                if (language == "sq") {
                    text = item.myListKitchen.sq.toString()
                }
                if (language == "pl") {
                    text = item.myListKitchen.pl.toString()
                }
                if (language == "el") {
                    text = item.myListKitchen.el.toString()
                }
                if (language == "th") {
                    text = item.myListKitchen.th.toString()
                }
                if (language == "ta") {
                    text = item.myListKitchen.ta.toString()
                }
                if (language == "te") {
                    text = item.myListKitchen.te.toString()
                }
                if (language == "mr") {
                    text = item.myListKitchen.mr.toString()
                }

                Toast.makeText(
                    context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()

                // Forwards this fragment's kitchen and kitchenType arguments unchanged and adds
                // the tapped row's id as kitchenCategory.
                val bundle = Bundle()
                bundle.putString("kitchenType", arguments?.getString("kitchenType").toString())
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                // uid is the Firestore document id that marketplaceListener passed when it built
                // the item.
                bundle.putString("kitchenCategory", item.uid)

                view.findNavController().navigate(R.id.action_myListKitchenFragment_to_myListFoodKitchenFragment, bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot callback checks this global value, so rows are delivered only after this
        // fragment has started and until another screen overwrites it.
        aFragmentView = "MyListKitchenFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points at the shared kitchen/{kitchen}/kitchenType/{kitchenType} document, not the
        // per-user copy the list listens to.
        val docRef = db.collection("kitchen").document(arguments?.getString("kitchen").toString()).collection(
            "kitchenType"
        ).document(
            arguments?.getString("kitchenType").toString()
        )
        // Reads the title once rather than listening, so later edits to this document do not
        // update the title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" remains the title when language matches none of the codes below.
                    var text = "Country"

                    if (language == "ar") {
                        text = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        text = document.getString("en").toString()
                    }
                    if (language == "es") {
                        text = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        text = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        text = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        text = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        text = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        text = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        text = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        text = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        text = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        text = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        text = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        text = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        text = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        text = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        text = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        text = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        text = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        text = document.getString("ms").toString()
                    }
                    // Here the Firestore field key is "in", while the click handler reads the item
                    // property ind for the same code.
                    if (language == "in") {
                        text = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        text = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        text = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        text = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        text = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        text = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        text = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        text = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        text = document.getString("th").toString()
                    }
                    if (language == "te") {
                        text = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        text = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        text = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = text
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back goes to the
        // type list with only the kitchen argument.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner)
                {
                val bundle = Bundle()
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())

                view.findNavController().navigate(R.id.action_myListKitchenFragment_to_myListTypeKitchenFragment, bundle)
            }


    }

    /**
     * Attaches the snapshot listener first, then inflates the binding and returns its root as the
     * fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered before binding is inflated. The callback fires asynchronously after
        // onCreateView returns, so binding is set by then. The listener is removed when the
        // view is destroyed.
        marketplaceRegistration = marketplaceListener { item ->
            initRecyclerView(item)
        }
        // Inflate the layout for this fragment
        binding = FragmentMyListKitchenBinding.inflate(inflater, container, false)

        val view = binding.root

        return view
    }

    /**
     * Detaches the listener before the view goes away, so no later snapshot calls initRecyclerView
     * on a binding whose views are destroyed.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration that onCreateView stores. Each snapshot is turned into
     * MyListKitchenItem rows and passed to onListen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration = run {
        // Joins three of the fragment fields, and the next lines append the rest to form
        // productNext.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // Both fields are private vals initialised to these literals, so this branch runs on each
        // call and productNext is always set.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "" + animalsControl + phoneUsers + passwordUsers + nextProducts + control

        }

        // Listens on users/{uid}/kitchen/{kitchen}/kitchenType/{kitchenType}/kitchen, the
        // signed-in user's own copy of entries for this kitchen type.
        firestoreInstantiate.collection("users").document(currentUserId).collection("kitchen").document(arguments?.getString("kitchen").toString()).collection("kitchenType").document(arguments?.getString("kitchenType").toString()).collection("kitchen")
            .addSnapshotListener { querySet: QuerySnapshot?, firestoreException: FirebaseFirestoreException? ->
                if (firestoreException != null) {
                    Log.w(TAG, "Listen failed.", firestoreException)
                    return@addSnapshotListener
                }
                // Skips the update when aFragmentView names another screen, even if this listener
                // is still registered.
                if (aFragmentView == "MyListKitchenFragment") {
                    // When the package name differs from productNext, no rows are built and the
                    // list is not updated.
                    if (requireActivity().packageName == productNext) {
                        val items: MutableList<Item> = ArrayList()
                        // A null snapshot ends the callback without an update; an empty one still
                        // calls onListen with an empty list and clears the rows.
                        val documents = (querySet ?: return@addSnapshotListener).documents
                        documents.forEach { documentSnapshot: DocumentSnapshot ->
                            val UID = documentSnapshot.id
                            // Documents that toObject cannot map are skipped, so the list can be
                            // shorter than the query result.
                            documentSnapshot.toObject(MyListKitchen::class.java)?.let {
                                items.add(MyListKitchenItem(UID, it, requireActivity()))
                            }
                        }
                        // Delivers the complete list each time, not a diff; the receiver replaces
                        // everything it showed before.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Each call installs a new layout manager and a new adapter holding one Section, so each
     * snapshot redraws the whole list.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.myListKitchenRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                kitchenHomeSection = Section(item)
                add(kitchenHomeSection)
                // Attaches the shared onItemClick listener to every new adapter, so rows stay
                // tappable after each refresh.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, capabilities is null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

}
