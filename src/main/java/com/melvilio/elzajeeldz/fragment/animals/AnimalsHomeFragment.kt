/*
 * Lists the documents of the Firestore "animals" collection as tappable rows and opens a
 * per-product screen on tap. onCreateView registers a snapshot listener and inflates the binding.
 * Each accepted snapshot becomes a list of MainItem rows, which initRecyclerView shows through a
 * new Groupie adapter. onStart writes the shared aFragmentView marker, and the listener only
 * rebuilds rows while that marker still names this fragment. onDestroyView detaches the listener,
 * and a row tap shows a toast and navigates with a Bundle of every language's text plus the item
 * uid.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsHomeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem

class AnimalsHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and initRecyclerView read it afterwards, so neither
     * may run before inflation.
     */
    private lateinit var binding: FragmentAnimalsHomeBinding
    /**
     * Replaced by a new Section on every accepted snapshot; it holds the section last added to the
     * adapter.
     */
    private var animalsHomeSection: Section? = null
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null whenever no view exists.
     */
    private var productRegistration: ListenerRegistration? = null
    /**
     * Lazy, so the Firestore instance is first fetched when onCreateView calls productListener.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is MainItem -> {
                // Maps the shared language code to the matching Product field, e.g. "fr" picks
                // productMain.fr and "in" picks productMain.ind; any code not listed yields an
                // empty string, so the toast shows no text.
                val des = when (language) {
                    "ar" -> item.productMain.ar
                    "en" -> item.productMain.en
                    "es" -> item.productMain.es
                    "fr" -> item.productMain.fr
                    "pt" -> item.productMain.pt
                    "zh" -> item.productMain.zh
                    "hi" -> item.productMain.hi
                    "fa" -> item.productMain.fa
                    "de" -> item.productMain.de
                    "ps" -> item.productMain.ps
                    "tr" -> item.productMain.tr
                    "bn" -> item.productMain.bn
                    "ru" -> item.productMain.ru
                    "ja" -> item.productMain.ja
                    "jv" -> item.productMain.jv
                    "ms" -> item.productMain.ms
                    "pa" -> item.productMain.pa
                    "vi" -> item.productMain.vi
                    "it" -> item.productMain.it
                    "ur" -> item.productMain.ur
                    "in" -> item.productMain.ind
                    "uk" -> item.productMain.uk
                    "sq" -> item.productMain.sq
                    "el" -> item.productMain.el
                    "pl" -> item.productMain.pl
                    "am" -> item.productMain.am
                    "sw" -> item.productMain.sw
                    "ko" -> item.productMain.ko
                    else -> ""
                }
                Toast.makeText(context, des, Toast.LENGTH_SHORT).show()
                // Keys follow "<code>Products", with "indProducts" for the ind field; "products"
                // carries item.uid rather than any text.
                val bundle = Bundle()
                bundle.putString("arProducts", item.productMain.ar)
                bundle.putString("enProducts", item.productMain.en)
                bundle.putString("frProducts", item.productMain.fr)
                bundle.putString("esProducts", item.productMain.es)
                bundle.putString("faProducts", item.productMain.fa)
                bundle.putString("deProducts", item.productMain.de)
                bundle.putString("zhProducts", item.productMain.zh)
                bundle.putString("paProducts", item.productMain.pa)
                bundle.putString("psProducts", item.productMain.ps)
                bundle.putString("ptProducts", item.productMain.pt)
                bundle.putString("bnProducts", item.productMain.bn)
                bundle.putString("urProducts", item.productMain.ur)
                bundle.putString("itProducts", item.productMain.it)
                bundle.putString("viProducts", item.productMain.vi)
                bundle.putString("ruProducts", item.productMain.ru)
                bundle.putString("msProducts", item.productMain.ms)
                bundle.putString("jvProducts", item.productMain.jv)
                bundle.putString("jaProducts", item.productMain.ja)
                bundle.putString("trProducts", item.productMain.tr)
                bundle.putString("hiProducts", item.productMain.hi)
                bundle.putString("indProducts", item.productMain.ind)
                bundle.putString("sqProducts", item.productMain.sq)
                bundle.putString("elProducts", item.productMain.el)
                bundle.putString("plProducts", item.productMain.pl)
                bundle.putString("ukProducts", item.productMain.uk)
                bundle.putString("amProducts", item.productMain.am)
                bundle.putString("swProducts", item.productMain.sw)
                bundle.putString("koProducts", item.productMain.ko)
                bundle.putString("products", item.uid)
                // Navigates with the tapped row view's controller, so the Bundle above becomes the
                // destination's arguments.
                view.findNavController().navigate(R.id.action_animalsHomeFragment_to_animalsTypeFragment, bundle)

            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The snapshot listener checks this shared value and ignores snapshots while it holds
        // anything other than "AnimalsHomeFragment".
        aFragmentView = "AnimalsHomeFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.title = context?.getString(R.string.animals).toString()

        binding.fabAnimalSettings.setOnClickListener {
            view.findNavController().navigate(R.id.action_animalsHomeFragment_to_settingsIdiosyncrasyAnimalsFragment2)
        }

        // Back press goes to mainFragment instead of popping the stack; tying the callback to
        // viewLifecycleOwner drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Each view creation adds one registration, and onDestroyView removes it, so one view has
        // at most one live listener; snapshots are delivered asynchronously, after binding below
        // has been assigned.
        productRegistration = productListener(this::initRecyclerView)
        binding = FragmentAnimalsHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first stops later snapshots from reaching initRecyclerView and the binding of
        // a destroyed view; clearing the field avoids removing the same registration twice.
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }


    /**
     * Listener errors are dropped without retry, leaving the last shown list in place.
     */
    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("animals")
                .addSnapshotListener { snapshot, e ->
                    if (e != null)
                        return@addSnapshotListener
                    // Only rebuild the list while this fragment is the one shown
                    if (aFragmentView == "AnimalsHomeFragment") {
                        val items = mutableListOf<Item>()
                        if (snapshot == null)
                            return@addSnapshotListener
                        // Documents whose toObject result is null are skipped, e.g. three
                        // documents with one unconvertible give two rows.
                        snapshot.documents.forEach {
                            it.id.let { getId ->
                                val product = it.toObject(Product::class.java)
                                if (product != null) {
                                    // requireActivity throws if the fragment is detached when a
                                    // snapshot arrives.
                                    items.add(MainItem(getId, product, requireActivity()))
                                }
                            }


                        }
                        // The full list is handed over on every snapshot; there is no diffing
                        // against the rows already shown.
                        onListen(items)
                    }
                }
    }

    /**
     * Each call installs a new layout manager, adapter and Section rather than updating the
     * existing ones, so the whole list is rebuilt.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.animalsRecycleView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                animalsHomeSection = Section(item)
                add(animalsHomeSection!!)
                // The click listener is attached to every new adapter, because the previous
                // adapter and its listener are discarded.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport; a
     * null capabilities object or any other transport gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }
}
