package com.melvilio.elzajeeldz.fragment.add_list

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.NCountry
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddListNewRegionBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem

class AddListNewRegionFragment : Fragment() {
    private var _binding: FragmentAddListNewRegionBinding? = null

    private var extensionSection: Section? = null
    private lateinit var products: String
    lateinit var userJob: String
    lateinit var state: String
    lateinit var city: String

    var country = NCountry
    // Parts of the expected package name, joined in onViewCreated
    private val nameVal1 = "com."
    private val nameVal2 = "zajeel"
    private val nameVal3 = "sooks."
    private val nameVal4 = "elzajeel"
    private val nameVal5 = "dz"
    private var nameVal = ""
    /**
     * Read once, when the fragment is constructed. With no signed-in user this is the text "null",
     * and the address lookup then reads users/null.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser?.uid.toString()
    private val db = FirebaseFirestore.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // userJob is also set from arguments further down. If this callback runs later, its value
        // replaces that one.
        getUsersJobAdd { user -> userJob = user.userJob.toString() }

        //Toolbar title
        val docRef1 = db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString()) //doc id
        docRef1.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language is not one of the codes below.
                    var titleName = "Country"
                    if (language == "ar") {
                        titleName = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        titleName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        titleName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        titleName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        titleName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        titleName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        titleName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        titleName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        titleName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        titleName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        titleName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        titleName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        titleName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        titleName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        titleName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        titleName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        titleName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        titleName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        titleName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        titleName = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        titleName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        titleName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        titleName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        titleName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        titleName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        titleName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        titleName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        titleName = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        titleName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        titleName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        titleName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        titleName = document.getString("mr").toString()
                    }
                    (activity as AppCompatActivity).supportActionBar?.title = titleName
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        val productsVal: String? = arguments?.getString("products")
        products = productsVal.toString()
        val addListMain: String? = arguments?.getString("userJob")
        // A missing "userJob" argument becomes the text "null", because toString is called on the
        // nullable value.
        userJob = addListMain.toString()

        // Joins to "com.melvilio.elzajeeldz". The listener and the item click compare the
        // running package name against this value.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        //Get users region
        val docRef = firestormInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: ${document.data}")
                // A missing field is stored as the text "null". state and city are lateinit and
                // stay unset until this succeeds, so reading them earlier throws.
                country = document.getString("MapsCountry").toString()
                state = document.getString("MapsState").toString()
                city = document.getString("MapsCity").toString()
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The enabled callback takes every back press while the view lives. Back does nothing
        // unless userJob is "serviceOffer".
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (userJob == "serviceOffer") {
                view.findNavController().navigate(R.id.action_addListNewRegionFragment_to_addListNewFragment2)
            }
        }

        //Passing data to main add list form
        binding.bacAddListNewRegionFab.setOnClickListener {
            val arg = Bundle()
            arg.putString("userJob", userJob)
            // Read from arguments again instead of from products. Both give "null" when the
            // argument is absent.
            arg.putString("products", arguments?.getString("products").toString())
            view.findNavController().navigate(R.id.action_addListNewRegionFragment_to_addListNewFragment2, arg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The snapshot callback arrives asynchronously, after _binding is assigned below.
        // initRecyclerView therefore finds the binding inflated.
        extensions {
            initRecyclerView(it)
        }
        _binding = FragmentAddListNewRegionBinding.inflate(inflater, container, false)
        return binding.root
    }

    //Extensions
    private fun extensions(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // This runs from onCreateView, before the address lookup in onViewCreated replaces
        // country. So the region path uses the starting value NCountry.
        return firestoneInstantiate.collection("product")
            .document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
            .collection("region").document(country)
            .collection("country")
            .addSnapshotListener { querySnapshot, error ->
                if (error != null) {
                    // On a listener error the current list is left as it is.
                    return@addSnapshotListener
                }
                // Items reach the list only when aFragmentView names this fragment and the app's
                // package name equals nameVal. Any other snapshot is dropped, and the list keeps
                // its previous contents.
                if (aFragmentView == "AddListNewRegionFragment" && requireActivity().packageName == nameVal) {
                    //Recycler view for amount extensions goes here below
                    val itemsInstruments = mutableListOf<Item>() // items for recyclerview in a special layout
                    // A null snapshot is skipped, so no empty list is pushed.
                    if (querySnapshot == null) return@addSnapshotListener
                    val documents = querySnapshot.documents
                    documents.forEach {
                        // Documents that cannot be mapped to AddListNewExtension are left out.
                        // Each item keeps its document id.
                        val ext: AddListNewExtension? = it.toObject(AddListNewExtension::class.java)
                        if (ext != null) {
                            itemsInstruments.add(AddListNewExtensionItem(it.id, ext, requireActivity()))
                        }
                    }
                    //Recycler view for amount extensions done
                    onListen(itemsInstruments)
                }
            }
    }

    fun initRecyclerView(item: List<Item>)  {
        binding.addListNewRegionRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Every snapshot builds a new adapter and Section, which replaces the whole list
                // rather than merging into it.
                extensionSection = Section(item)
                add(extensionSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    val onItemClick = OnItemClickListener { item, _ ->
        //Go to next fragment
        if (aFragmentView == "AddListNewRegionFragment" && requireActivity().packageName == nameVal) {
            if (item is AddListNewExtensionItem) {
                val arg = Bundle()
                arg.putString("userJob", userJob)
                arg.putString("products", products)
                // Passed under the key "tileName", and only when eForm is non-null.
                item.extension.eForm?.let { arg.putString("tileName", it) }
                // Navigation happens only when both flags are exactly false. A null flag counts as
                // neither, so the click does nothing.
                if (item.extension.isInVehicle == false && item.extension.isInApartment == false) {
                    requireView().findNavController().navigate(R.id.action_addListNewRegionFragment_to_addListNewFragment2, arg)
                }
            }
        }
    }

}
