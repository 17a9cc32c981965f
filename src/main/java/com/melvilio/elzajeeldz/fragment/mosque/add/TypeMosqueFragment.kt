/*
 * Lists the mosque types stored under one mosque document in Firestore, lets the user pick one,
 * and navigates onward with that choice. onCreateView starts a snapshot listener whose results
 * rebuild the RecyclerView through initRecyclerView, and onDestroyView removes that listener.
 * onViewCreated separately fetches the parent mosque document once to set the action bar title in
 * the current language, and installs a back handler. The "mosque" argument is read by the
 * listener, the title fetch, the back handler and the click handler. The listener only publishes
 * items while the shared aFragmentView value equals "TypeMosqueFragment", which onStart sets.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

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
import com.melvilio.elzajeeldz.databinding.FragmentTypeMosqueBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.mosque.TypeMosque
import com.melvilio.elzajeeldz.recyclerview.mosque.TypeMosqueItem

class TypeMosqueFragment : Fragment() {
    private val db = Firebase.firestore
    private lateinit var binding: FragmentTypeMosqueBinding
    /**
     * Replaced by a new Section on every snapshot, so it always refers to the list currently
     * shown.
     */
    private var typeMosqueSection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener; it is null before onCreateView and after
     * onDestroyView.
     */
    private var typeMosqueRegistration: ListenerRegistration? = null

    /**
     * Shows a toast with the tapped type's name in the current language, then navigates to the
     * sort screen. The bundle carries the type's document id plus the incoming "mosque" and
     * "newMosqueAddId" arguments.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is TypeMosqueItem) {
            // Starts empty, so a language code that matches none of the checks below produces an
            // empty toast.
            var text = ""
            // The checks are separate ifs rather than else-ifs, so every one runs, but language
            // holds a single value, so at most one code assigns. For example, language "de" leaves
            // text equal to typeMosque.de.
            text = if (language == "ar") {
                item.typeMosque.ar
            } else text
            if (language == "en") {
                text = item.typeMosque.en
            }
            if (language == "es") {
                text = item.typeMosque.es
            }
            if (language == "fr") {
                text = item.typeMosque.fr
            }
            if (language == "pt") {
                text = item.typeMosque.pt
            }
            if (language == "zh") {
                text = item.typeMosque.zh
            }
            if (language == "hi") {
                text = item.typeMosque.hi
            }
            if (language == "fa") {
                text = item.typeMosque.fa
            }
            if (language == "de") {
                text = item.typeMosque.de
            }
            if (language == "ps") {
                text = item.typeMosque.ps
            }
            if (language == "tr") {
                text = item.typeMosque.tr
            }
            if (language == "bn") {
                text = item.typeMosque.bn
            }
            if (language == "ru") {
                text = item.typeMosque.ru
            }
            if (language == "ja") {
                text = item.typeMosque.ja
            }
            if (language == "jv") {
                text = item.typeMosque.jv
            }
            if (language == "ms") {
                text = item.typeMosque.ms
            }
            if (language == "pa") {
                text = item.typeMosque.pa
            }
            if (language == "vi") {
                text = item.typeMosque.vi
            }
            if (language == "it") {
                text = item.typeMosque.it
            }
            if (language == "ur") {
                text = item.typeMosque.ur
            }
            if (language == "ur") {
                text = item.typeMosque.ur
            }
            // The language code "in" reads the property ind, not a property named in.
            if (language == "in") {
                text = item.typeMosque.ind
            }
            if (language == "am") {
                text = item.typeMosque.am
            }
            if (language == "sw") {
                text = item.typeMosque.sw
            }
            if (language == "ko") {
                text = item.typeMosque.ko
            }
            if (language == "uk") {
                text = item.typeMosque.uk
            }
            if (language == "sq") {
                text = item.typeMosque.sq
            }
            if (language == "pl") {
                text = item.typeMosque.pl
            }
            if (language == "el") {
                text = item.typeMosque.el
            }
            if (language == "th") {
                text = item.typeMosque.th
            }
            if (language == "ta") {
                text = item.typeMosque.ta
            }
            if (language == "te") {
                text = item.typeMosque.te
            }
            if (language == "mr") {
                text = item.typeMosque.mr
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("typeMosque", item.uid)
            // Calling toString on a missing argument yields the text "null", so an absent value is
            // passed on as "null" rather than left out of the bundle.
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            bundle.putString("newMosqueAddId", arguments?.getString("newMosqueAddId").toString())
            view.findNavController().navigate(
                R.id.action_typeMosqueFragment_to_sortMosqueFragment,
                bundle
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView value. typeMosqueListener
        // checks this value and ignores snapshots while another screen's name is stored.
        aFragmentView = "TypeMosqueFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the parent mosque document once, only to title the action bar; the list itself
        // comes from the snapshot listener.
        val ref = db.collection("mosque")
        val cit = ref.document(arguments?.getString("mosque").toString())
        cit.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "" + "Document Snapshot Data: " + document.data)
                // Used as the title when the language matches none of the codes below. A matching
                // code whose field is missing gives the text "null", because toString is applied
                // to the null result of getString.
                var name = "Country"
                if (language == "ar") {
                    name = document.getString("ar").toString()
                }
                if (language == "en") {
                    name = document.getString("en").toString()
                }
                if (language == "es") {
                    name = document.getString("es").toString()
                }
                if (language == "fr") {
                    name = document.getString("fr").toString()
                }
                if (language == "pt") {
                    name = document.getString("pt").toString()
                }
                if (language == "zh") {
                    name = document.getString("zh").toString()
                }
                if (language == "hi") {
                    name = document.getString("hi").toString()
                }
                if (language == "fa") {
                    name = document.getString("fa").toString()
                }
                if (language == "it") {
                    name = document.getString("it").toString()
                }
                if (language == "vi") {
                    name = document.getString("vi").toString()
                }
                if (language == "jv") {
                    name = document.getString("jv").toString()
                }
                if (language == "pa") {
                    name = document.getString("pa").toString()
                }
                if (language == "bn") {
                    name = document.getString("bn").toString()
                }
                if (language == "ru") {
                    name = document.getString("ru").toString()
                }
                if (language == "ja") {
                    name = document.getString("ja").toString()
                }
                if (language == "tr") {
                    name = document.getString("tr").toString()
                }
                if (language == "de") {
                    name = document.getString("de").toString()
                }
                if (language == "ps") {
                    name = document.getString("ps").toString()
                }
                if (language == "ur") {
                    name = document.getString("ur").toString()
                }
                if (language == "ms") {
                    name = document.getString("ms").toString()
                }
                if (language == "in") {
                    name = document.getString("in").toString()
                }
                if (language == "uk") {
                    name = document.getString("uk").toString()
                }
                if (language == "am") {
                    name = document.getString("am").toString()
                }
                if (language == "sw") {
                    name = document.getString("sw").toString()
                }
                if (language == "ko") {
                    name = document.getString("ko").toString()
                }
                if (language == "el") {
                    name = document.getString("el").toString()
                }
                if (language == "sq") {
                    name = document.getString("sq").toString()
                }
                if (language == "pl") {
                    name = document.getString("pl").toString()
                }
                if (language == "th") {
                    name = document.getString("th").toString()
                }
                if (language == "te") {
                    name = document.getString("te").toString()
                }
                if (language == "ta") {
                    name = document.getString("ta").toString()
                }
                if (language == "mr") {
                    name = document.getString("mr").toString()
                }
                (activity as AppCompatActivity?)?.supportActionBar?.title = name
            } else {
                // Nothing is changed in the UI on this path, so the action bar keeps whatever
                // title it already had.
                Log.d(ContentValues.TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view. Back goes to the
        // properties screen with only the "mosque" argument; "newMosqueAddId" is not passed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("mosque", arguments?.getString("mosque").toString())
            view.findNavController().navigate(
                R.id.action_typeMosqueFragment_to_propertiesMosqueFragment,
                bundle
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The listener is registered before the binding is inflated. initRecyclerView needs the
        // binding, which works because Firestore posts snapshot callbacks to the main thread after
        // this method has returned.
        typeMosqueRegistration = typeMosqueListener { initRecyclerView(it) }
        binding = FragmentTypeMosqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops callbacks that would otherwise call initRecyclerView
        // with the binding of a destroyed view.
        typeMosqueRegistration?.remove()
        typeMosqueRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the "mosque" subcollection inside the chosen mosque document. Each snapshot
     * becomes one TypeMosqueItem per document that maps to TypeMosque, keyed by the document id,
     * and the full list is handed to onListen; it is not a diff.
     */
    private fun typeMosqueListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("mosque")
            .document(arguments?.getString("mosque").toString()).collection("mosque")
            .addSnapshotListener { snapshot, e ->
                // Listen for errors
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    // Returns without calling onListen, so the list keeps its last contents after
                    // a listen error.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView names another screen are dropped and
                // do not reach the RecyclerView.
                if (aFragmentView == "TypeMosqueFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        // A document that toObject cannot turn into a TypeMosque is skipped, so
                        // the list can be shorter than the snapshot.
                        it.toObject(TypeMosque::class.java)?.let { it1 ->
                            items.add(TypeMosqueItem(uid, it1, this.requireActivity()))
                        }
                    }
                    // Called even when the list is empty, which clears the RecyclerView when the
                    // subcollection has no documents.
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on each call, so every snapshot replaces
     * the previous adapter entirely instead of updating it.
     */
    fun initRecyclerView(item: List<Item>) {
        val typeMosqueRecyclerView = binding.typeMosqueRecyclerView
        typeMosqueRecyclerView.layoutManager =
            LinearLayoutManager(this.activity)
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            typeMosqueSection = Section(item)
            add(typeMosqueSection!!)
            // Set on each new adapter, because the click listener is not carried over from the
            // adapter being replaced.
            setOnItemClickListener(onItemClick)
        }
        typeMosqueRecyclerView.adapter = groupAdapter
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
