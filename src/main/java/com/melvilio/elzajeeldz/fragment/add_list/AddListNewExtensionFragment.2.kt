package com.melvilio.elzajeeldz.fragment.add_list

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentSnapshot
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentExtensionBinding
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem

/**
 * Lists the extensions stored under the product and extension passed in the arguments, and opens
 * the region screen when one is tapped.
 */
class AddListNewExtensionFragment : Fragment() {

    private var _binding: FragmentExtensionBinding? = null
    private var extensionSection: Section? = null
    /**
     * Must be set before an item is tapped, because navigateToRegion reads it and a lateinit
     * property throws if it is read before assignment.
     */
    lateinit var userJob: String
    /**
     * Every extension item leads to the same screen with the same arguments, so which item was
     * tapped does not change the bundle.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddListNewExtensionItem) {
            // The click is dropped if the fragment no longer has a view.
            view?.let { v ->
                navigateToRegion(v)
            }
        }
    }

    // Sets the action bar title to the document's name in the current language.
    private fun setCountryTitle(document: DocumentSnapshot?) {
        // Stays "Country" when the current language matches none of the checks below.
        var country = "Country"
        if (document != null) {
            // Each language is tested separately. A missing field gives null, and toString() turns
            // it into the text "null", which becomes the title.
            Log.d("exist", "Document Snapshot Data: " + document.data)
            if (getLanguage()=="ar") {
                country = document.getString("ar").toString()
            }
            if (getLanguage()=="en") {
                country = document.getString("en").toString()
            }
            if (getLanguage()=="es") {
                country = document.getString("es").toString()
            }
            if (getLanguage()=="fr") {
                country = document.getString("fr").toString()
            }
            if (getLanguage()=="pt") {
                country = document.getString("pt").toString()
            }
            if (getLanguage()=="zh") {
                country = document.getString("zh").toString()
            }
            if (getLanguage()=="hi") {
                country = document.getString("hi").toString()
            }
            if (getLanguage()=="fa") {
                country = document.getString("fa").toString()
            }
            if (getLanguage()=="it") {
                country = document.getString("it").toString()
            }
            if (getLanguage()=="vi") {
                country = document.getString("vi").toString()
            }
            if (getLanguage()=="jv") {
                country = document.getString("jv").toString()
            }
            if (getLanguage()=="pa") {
                country = document.getString("pa").toString()
            }
            if (getLanguage()=="bn") {
                country = document.getString("bn").toString()
            }
            if (getLanguage()=="ru") {
                country = document.getString("ru").toString()
            }
            if (getLanguage()=="ja") {
                country = document.getString("ja").toString()
            }
            if (getLanguage()=="tr") {
                country = document.getString("tr").toString()
            }
            if (getLanguage()=="de") {
                country = document.getString("de").toString()
            }
            if (getLanguage()=="ps") {
                country = document.getString("ps").toString()
            }
            if (getLanguage()=="ur") {
                country = document.getString("ur").toString()
            }
            if (getLanguage()=="ms") {
                country = document.getString("ms").toString()
            }
            if (getLanguage()=="in") {
                country = document.getString("in").toString()
            }
            if (getLanguage()=="uk") {
                country = document.getString("uk").toString()
            }
            if (getLanguage()=="am") {
                country = document.getString("am").toString()
            }
            if (getLanguage()=="sw") {
                country = document.getString("sw").toString()
            }
            if (getLanguage()=="ko") {
                country = document.getString("ko").toString()
            }
            if (getLanguage()=="el") {
                country = document.getString("el").toString()
            }
            if (getLanguage()=="sq") {
                country = document.getString("sq").toString()
            }
            if (getLanguage()=="pl") {
                country = document.getString("pl").toString()
            }
            if (getLanguage()=="th") {
                country = document.getString("th").toString()
            }
            if (getLanguage()=="te") {
                country = document.getString("te").toString()
            }
            if (getLanguage()=="ta") {
                country = document.getString("ta").toString()
            }
            if (getLanguage()=="mr") {
                country = document.getString("mr").toString()
            }
            (activity as AppCompatActivity).supportActionBar?.title = country
        } else {
            Log.d(ContentValues.TAG, "No such document")
        }
    }

    private fun logFailure(exception: Exception) {
        Log.d("error db", "get failed with ", exception)
    }

    // Stores the map location fields of the document.
    private fun readMapsLocation(document: DocumentSnapshot) {
        Log.d("exist", "DocumentSnapshot data: ${document.data}")
        // Absent fields are stored as the text "null", not as null.
        country = document.getString("MapsCountry").toString()
        state = document.getString("MapsState").toString()
        city = document.getString("MapsCity").toString()
    }

    // Passes the received arguments on to the region screen.
    private fun navigateToRegion(view: View) {
        // Each argument is copied under the same key. An absent argument arrives at the region
        // screen as the text "null".
        val bundle = Bundle()
        bundle.putString("arProducts", arguments?.getString("arProducts").toString())
        bundle.putString("enProducts", arguments?.getString("enProducts").toString())
        bundle.putString("esProducts", arguments?.getString("esProducts").toString())
        bundle.putString("frProducts", arguments?.getString("frProducts").toString())
        bundle.putString("ptProducts", arguments?.getString("ptProducts").toString())
        bundle.putString("zhProducts", arguments?.getString("zhProducts").toString())
        bundle.putString("hiProducts", arguments?.getString("hiProducts").toString())
        bundle.putString("faProducts", arguments?.getString("faProducts").toString())
        bundle.putString("deProducts", arguments?.getString("deProducts").toString())
        bundle.putString("psProducts", arguments?.getString("psProducts").toString())
        bundle.putString("trProducts", arguments?.getString("trProducts").toString())
        bundle.putString("bnProducts", arguments?.getString("bnProducts").toString())
        bundle.putString("ruProducts", arguments?.getString("ruProducts").toString())
        bundle.putString("jaProducts", arguments?.getString("jaProducts").toString())
        bundle.putString("msProducts", arguments?.getString("msProducts").toString())
        bundle.putString("jvProducts", arguments?.getString("jvProducts").toString())
        bundle.putString("viProducts", arguments?.getString("viProducts").toString())
        bundle.putString("itProducts", arguments?.getString("itProducts").toString())
        bundle.putString("urProducts", arguments?.getString("urProducts").toString())
        bundle.putString("paProducts", arguments?.getString("paProducts").toString())
        bundle.putString("inProducts", arguments?.getString("inProducts").toString())
        bundle.putString("ukProducts", arguments?.getString("ukProducts").toString())
        bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
        bundle.putString("amProducts", arguments?.getString("amProducts").toString())
        bundle.putString("swProducts", arguments?.getString("swProducts").toString())
        bundle.putString("elProducts", arguments?.getString("elProducts").toString())
        bundle.putString("plProducts", arguments?.getString("plProducts").toString())
        bundle.putString("koProducts", arguments?.getString("koProducts").toString())
        bundle.putString("thProducts", arguments?.getString("thProducts").toString())
        bundle.putString("teProducts", arguments?.getString("teProducts").toString())
        bundle.putString("taProducts", arguments?.getString("taProducts").toString())
        bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
        bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())
        // userJob comes from this fragment's own property rather than from the arguments.
        bundle.putString("userJob", userJob)
        bundle.putString("products", arguments?.getString("products").toString())
        bundle.putString("mExtension", arguments?.getString("mExtension").toString())
        view.findNavController()
            .navigate(R.id.action_addListNewExtensionFragment_to_addListNewRegionFragment, bundle)
    }

    var country: String? = null
    var state: String? = null
    var city: String? = null
    private var nameVal: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is registered before the binding is inflated. Its results arrive after this
        // method has returned, when the binding exists.
        extensions { item ->
            initRecyclerView(item)
        }
        _binding = FragmentExtensionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The collection and document ids repeat in pairs, giving
     * product/{products}/{products}/{mExtension}/{mExtension}. The same argument values also
     * travel on to the region screen.
     */
    private fun extensions(onListen: (List<Item>) -> Unit) = firestoneInstantiate.collection("product")
        .document(arguments?.getString("products").toString()).collection(arguments?.getString("products").toString())
        .document(arguments?.getString("mExtension").toString()).collection(arguments?.getString("mExtension").toString())
        .addSnapshotListener{ snapshot, e ->
            if (e != null) {
                // On a listener error the current list stays as it is and nothing is logged.
                return@addSnapshotListener
            }
            // The list is rebuilt only while aFragmentView is "ExtensionFragment" and the package
            // name equals nameVal. Snapshots arriving at other times are ignored.
            if (aFragmentView == "ExtensionFragment" && requireActivity().packageName == nameVal) {
                // Every snapshot rebuilds the whole list from all of its documents, not just the
                // changed ones.
                val items = ArrayList<Item>()
                snapshot?.apply {
                    this.documents.forEach {
                        val id = it.id
                        // Documents that toObject maps to null are skipped, so the list can be
                        // shorter than the snapshot.
                        val productExtension = it.toObject(AddListNewExtension::class.java)
                        if (productExtension != null) {
                            items.add(
                                AddListNewExtensionItem(
                                    id,
                                    productExtension,
                                    requireActivity()
                                )
                            )
                        }

                    }
                    // Called even when the list is empty, so the view is cleared when the
                    // collection empties.
                    onListen(items)
                }
            }
        }

    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a new layout manager, adapter and Section, replacing what the
        // previous snapshot showed.
        binding.addListNewExtensionRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                extensionSection = Section(item)
                add(extensionSection!!)
                setOnItemClickListener(onItemClick)
            }
        }

    }
}
