/*
 * Shows the child entries stored under one of the signed-in user's nurseries in Firestore, and
 * sets the action bar title to that nursery's name in the current language. The nursery id comes
 * from the "nurseries" argument. onViewCreated reads the parent document once for the title. A
 * snapshot listener registered in onCreateView streams the child collection into initRecyclerView,
 * and onDestroyView removes it. Delivery depends on two values set in onStart: the shared
 * aFragmentView marker and the joined nameVal. Clicking a row shows a localized toast and
 * navigates with the nursery id and the row's document id.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.my_list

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
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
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
import com.melvilio.elzajeeldz.databinding.FragmentMyListAddNurseriesGoToGenusBinding
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem

/**
 * Creating an instance needs a signed-in Firebase user, because currentUsersId is read at
 * construction.
 */
class MyListAddNurseriesGoToGenusFragment : Fragment() {

    /**
     * onStart joins these five pieces into nameVal; the listener compares the result with the
     * activity's package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * The listener compares the package name with whatever nameVal holds, so snapshots pass the
     * check only after onStart has assigned the joined value.
     */
    private var nameVal: String = " TODO()"


    override fun onStart() {
        super.onStart()
        // This shared marker gates the snapshot listener. Once another screen writes its own name
        // here, snapshots for this fragment are dropped without touching the list.
        aFragmentView = "MyListAddNurseriesGoToGenusFragment"
        // Joins to "com" + ".zaje" + "elsooks.e" + "lzaje" + "eldz" =
        // "com.melvilio.elzajeeldz", the value compared with the activity's package name.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the Collection
        val nurseriesRef: CollectionReference = db.collection("users")
            .document(currentUsersId).collection("nurseries")
        // If the "nurseries" argument is absent, getString returns null and toString() turns it
        // into the literal id "null", so a document with that id is requested.
        val docRef: DocumentReference =
            nurseriesRef.document(arguments?.getString("nurseries").toString())
        // This is a one-time read for the title only; the rows come from the separate snapshot
        // listener on the child collection.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays as the title when language matches none of the codes below.
                    // At most one branch matches, because each compares the same value against a
                    // different code.
                    var docName = "Country"
                    if (language == "ar"){
                        // getString returns null when the field is missing, and toString() then
                        // makes the title the text "null" rather than keeping "Country".
                        docName = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        docName = document.getString("en").toString()
                    }
                    if (language == "es"){
                        docName = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        docName = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        docName = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        docName = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        docName = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        docName = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        docName = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        docName = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        docName = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        docName = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        docName = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        docName = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        docName = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        docName = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        docName = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        docName = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        docName = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        docName = document.getString("ms").toString()
                    }
                    // The document field and the language code are both "in" here, while the click
                    // toast reads the model property ind for the same code.
                    if (language == "in"){
                        docName = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        docName = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        docName = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        docName = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        docName = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        docName = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        docName = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        docName = document.getString("pl").toString()
                    }
                    if (language == "th"){
                        docName = document.getString("th").toString()
                    }
                    if (language == "te"){
                        docName = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        docName = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        docName = document.getString("mr").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = docName
                }
                else
                    Log.d(ContentValues.TAG, "No such document")
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }

        // Passing false adds the callback disabled, so it does not intercept back presses unless
        // something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_myListAddNurseriesGoToGenusFragment_to_myListAddNurseriesFragment)
        }
    }


    /**
     * Assigned in onCreateView; initRecyclerView touches it, so rows must not be delivered before
     * onCreateView runs.
     */
    private lateinit var binding: FragmentMyListAddNurseriesGoToGenusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener starts before binding is assigned. Firestore delivers snapshot callbacks on
        // the main thread, and onCreateView also runs there, so the first callback cannot run
        // until binding has been set.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentMyListAddNurseriesGoToGenusBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Holds the live listener so onDestroyView can detach it; it is null before onCreateView and
     * after onDestroyView.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        // Removing the registration stops snapshots from calling initRecyclerView with the binding
        // of a destroyed view. Clearing the field lets a later onCreateView register a fresh
        // listener.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }


    /**
     * Resolves the same default Firestore instance as db, so both paths query one database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The !! throws at construction when no user is signed in, so this fragment can only be
     * created after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var nurseriesFamilySection: Section

    /**
     * Listens to users/{uid}/nurseries/{id}/nurseries and passes each accepted snapshot to
     * onListen as a complete list of rows, not a diff.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("users")
            .document(currentUsersId).collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // After an error the listener delivers no snapshot, so the list keeps its last
                    // contents.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Only deliver items while this fragment is shown and the app package matches
                if (aFragmentView == "MyListAddNurseriesGoToGenusFragment") {
                    if (requireActivity().packageName == nameVal) {
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept separately because the click handler passes
                            // it on as the "type" argument.
                            val uid = it.id
                            // Documents that cannot be mapped to AddNurseriesGoToGenus (toObject
                            // returns null) are skipped. With three documents and one unmappable,
                            // two rows are shown.
                            it.toObject(AddNurseriesGoToGenus::class.java)?.let { addNursery ->
                                items.add(AddNurseriesGoToGenusItem(uid, addNursery, this@MyListAddNurseriesGoToGenusFragment.requireActivity()))
                            }
                        }
                        // An empty collection still reaches onListen, which yields an empty list
                        // rather than keeping the old rows.
                        onListen(items)
                    }
                }
            }
    }


    /**
     * Used only by onViewCreated for the title read; the listener goes through
     * firestoreInstantiate.
     */
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Reports true only when the active network offers cellular, Wi-Fi or Ethernet transport;
     * other transports give false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // getNetworkCapabilities returns null when there is no active network, which gives false.
        return if (networkCapabilities != null) {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            false
        }
    }


    /**
     * Each snapshot builds a new adapter and Section around the given list, so the whole list is
     * replaced on every update.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.myListAddNurseriesGoToGenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in a field so it always refers to the section of the most recent snapshot.
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // The click listener is attached again to each new adapter, because the adapter is
                // rebuilt on every snapshot.
                setOnItemClickListener(onItemClick)
            }
        }
    }


    /**
     * Picks the row's name in the current language for a toast, then reopens this destination for
     * the clicked row.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddNurseriesGoToGenusItem) {
            // Each ifEmpty block runs only while the text so far is empty, and only the block
            // whose code equals language can yield a non-empty value. For language "fr" with fr =
            // "Rosa", the ar, en and es blocks give "", the fr block gives "Rosa", and later
            // blocks are skipped. If the field for the current code is empty, every later block
            // also gives "", and the toast shows only the space plus the clicked text.
            Toast.makeText(this.context,
                (if (language == "ar") {
                    item.addNurseriesGoToGenus.ar
                } else  "").ifEmpty {
                    if (language == "en") {
                        item.addNurseriesGoToGenus.en
                    } else  ""
                }.ifEmpty {
                    if (language == "es") {
                        item.addNurseriesGoToGenus.es
                    } else  ""
                }.ifEmpty {
                    if (language == "fr") {
                        item.addNurseriesGoToGenus.fr
                    } else  ""
                }.ifEmpty {
                    if (language == "pt") {
                        item.addNurseriesGoToGenus.pt
                    } else  ""
                }.ifEmpty {
                    if (language == "zh") {
                        item.addNurseriesGoToGenus.zh
                    } else  ""
                }.ifEmpty {
                    if (language == "hi") {
                        item.addNurseriesGoToGenus.hi
                    } else  ""
                }.ifEmpty {
                    if (language == "fa") {
                        item.addNurseriesGoToGenus.fa
                    } else  ""
                }.ifEmpty {
                    if (language == "de") {
                        item.addNurseriesGoToGenus.de
                    } else  ""
                }.ifEmpty {
                    if (language == "ps") {
                        item.addNurseriesGoToGenus.ps
                    } else  ""
                }.ifEmpty {
                    if (language == "tr") {
                        item.addNurseriesGoToGenus.tr
                    } else  ""
                }.ifEmpty {
                    if (language == "bn") {
                        item.addNurseriesGoToGenus.bn
                    } else  ""
                }.ifEmpty {
                    if (language == "ru") {
                        item.addNurseriesGoToGenus.ru
                    } else  ""
                }.ifEmpty {
                    if (language == "ja") {
                        item.addNurseriesGoToGenus.ja
                    } else  ""
                }.ifEmpty {
                    if (language == "jv") {
                        item.addNurseriesGoToGenus.jv
                    } else  ""
                }.ifEmpty {
                    if (language == "ms") {
                        item.addNurseriesGoToGenus.ms
                    } else  ""
                }.ifEmpty {
                    if (language == "pa") {
                        item.addNurseriesGoToGenus.pa
                    } else  ""
                }.ifEmpty {
                    if (language == "vi") {
                        item.addNurseriesGoToGenus.vi
                    } else  ""
                }.ifEmpty {
                    if (language == "it") {
                        item.addNurseriesGoToGenus.it
                    } else  ""
                }.ifEmpty {
                    if (language == "ur") {
                        item.addNurseriesGoToGenus.ur
                    } else  ""
                }.ifEmpty {
                    // The code "in" reads the model property ind rather than a property named
                    // after the code.
                    if (language == "in") {
                        item.addNurseriesGoToGenus.ind
                    } else  ""
                }.ifEmpty {
                    if (language == "am") {
                        item.addNurseriesGoToGenus.am
                    } else  ""
                }.ifEmpty {
                    if (language == "sw") {
                        item.addNurseriesGoToGenus.sw
                    } else  ""
                }.ifEmpty {
                    if (language == "ko") {
                        item.addNurseriesGoToGenus.ko
                    } else  ""
                }.ifEmpty {
                    if (language == "uk") {
                        item.addNurseriesGoToGenus.uk
                    } else  ""
                }.ifEmpty {
                    if (language == "sq") {
                        item.addNurseriesGoToGenus.sq
                    } else  ""
                }.ifEmpty {
                    if (language == "pl") {
                        item.addNurseriesGoToGenus.pl
                    } else  ""
                }.ifEmpty {
                    if (language == "el") {
                        item.addNurseriesGoToGenus.el
                    } else  ""
                }.ifEmpty {
                    if (language == "th") {
                        item.addNurseriesGoToGenus.th
                    } else  ""
                }.ifEmpty {
                    if (language == "ta") {
                        item.addNurseriesGoToGenus.ta
                    } else  ""
                }.ifEmpty {
                    if (language == "te") {
                        item.addNurseriesGoToGenus.te
                    } else  ""
                }.ifEmpty {
                    if (language == "mr") {
                        item.addNurseriesGoToGenus.mr
                    } else  ""
                } + " " + getString(R.string.clicked),
                Toast.LENGTH_SHORT).show()

            // A new Bundle is built so that "nurseries" keeps pointing at the same parent nursery
            // while "type" carries the clicked row.
            val argument = Bundle()
            // An absent argument is passed on as the text "null", the same way the queries above
            // handle it.
            argument.putString("nurseries", arguments?.getString("nurseries").toString())
            // item.uid is the Firestore document id captured when the row was built in the
            // snapshot listener.
            argument.putString("type", item.uid)
            view.findNavController().navigate(
                R.id.action_myListAddNurseriesCategoryFragment_to_myListAddNurseriesGoToGenusFragment,
                argument
            )
        }
    }
}
