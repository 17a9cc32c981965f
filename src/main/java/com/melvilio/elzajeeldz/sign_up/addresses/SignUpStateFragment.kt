/*
 * Shows the states of the chosen country during sign-up and passes the picked state on to the city
 * step. onCreateView attaches a Firestore snapshot listener on maps/{country}/state. Each snapshot
 * becomes a list of items that goes to initRecyclerView, which rebuilds the list. Clicking a state
 * shows its name in the current language and navigates on, carrying this fragment's coordinate and
 * country arguments plus the state. The listener is removed in onDestroy, and the global
 * aFragmentView, set in onStart, decides whether snapshots are applied.
 */
package com.melvilio.elzajeeldz.sign_up.addresses

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.melvilio.elzajeeldz.databinding.FragmentSignUpStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class SignUpStateFragment : Fragment() {
    val db = Firebase.firestore
    private var _binding: FragmentSignUpStateBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    private var stateSection: Section? = null
    private var stateRegistration: ListenerRegistration? = null

    override fun onDestroy() {
        super.onDestroy()
        stateRegistration?.remove()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        aFragmentView = "SignUpStateFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removing any earlier registration first keeps a recreated view from stacking a second
        // listener on the same query.
        stateRegistration?.remove()
        stateRegistration = stateListener {
            initRecyclerView(it)
        }
        // The listener is registered before inflation; its callbacks use binding only when a
        // snapshot arrives, by which point the binding is set.
        _binding = FragmentSignUpStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // toString() on a null argument yields the text "null", so a missing country queries a
        // document with that id rather than failing.
        val country = arguments?.getString("country").toString()
        return db.collection("maps").document(country).collection("state")
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // On error the snapshot is dropped and the list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                // Snapshots are applied only while aFragmentView still names this fragment; once
                // another screen overwrites it, updates are ignored.
                if (aFragmentView == "SignUpStateFragment") {
                    val item = mutableListOf<Item>()
                    snapshots?.let {
                        it.documents.forEach { documentSnapshot ->
                            val documentID = documentSnapshot.id
                            val stateData =
                                documentSnapshot.toObject(MapsState::class.java) ?: return@forEach
                            item.add(MapsStateItem(documentID, stateData, requireActivity()))
                        }
                        // Called once per snapshot with the full list, even when it is empty.
                        onListen(item)
                    }
                }
            }
    }

    /**
     * Each call builds a fresh adapter and Section, replacing the previous list wholesale rather
     * than diffing it. stateSection ends up pointing at the latest section.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.stateRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                stateSection = Section(item)
                add(stateSection!!)
            }
            val mAdapter = (adapter as GroupAdapter<GroupieViewHolder>)
            mAdapter.setOnItemClickListener(onItemClick)
        }
    }

    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsStateItem) {
                // Picks the state's name for the global language code; any code outside the twenty
                // listed gives an empty string, so the toast is blank.
                val stateClicked = when (language) {
                    "ar" -> item.mapsState.ar
                    "en" -> item.mapsState.en
                    "es" -> item.mapsState.es
                    "fr" -> item.mapsState.fr
                    "pt" -> item.mapsState.pt
                    "zh" -> item.mapsState.zh
                    "hi" -> item.mapsState.hi
                    "fa" -> item.mapsState.fa
                    "de" -> item.mapsState.de
                    "ps" -> item.mapsState.ps
                    "tr" -> item.mapsState.tr
                    "bn" -> item.mapsState.bn
                    "ru" -> item.mapsState.ru
                    "ja" -> item.mapsState.ja
                    "jv" -> item.mapsState.jv
                    "ms" -> item.mapsState.ms
                    "pa" -> item.mapsState.pa
                    "vi" -> item.mapsState.vi
                    "it" -> item.mapsState.it
                    "ur" -> item.mapsState.ur
                    else -> ""
                }
                Toast.makeText(context, stateClicked,  Toast.LENGTH_SHORT).show()
                val bundle = Bundle().apply {
                    // Arguments are forwarded as they came; each missing one becomes the text
                    // "null".
                    putString("latitudeVar", this@SignUpStateFragment.arguments?.getString("latitudeVar")
                        .toString())
                    putString("longitudeVar", this@SignUpStateFragment.arguments?.getString("longitudeVar")
                        .toString())
                    putString("state", item.uid)
                    putString("country", this@SignUpStateFragment.arguments?.getString("country").toString())
                }
                view.findNavController().navigate(R.id.action_signUpStateFragment_to_signUpCityFragment,
                    bundle)
            }
        }
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. With
     * no active network the capabilities are null and the result stays false. If context is null,
     * the cast throws.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        val cm =
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            result = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return result
    }
}
