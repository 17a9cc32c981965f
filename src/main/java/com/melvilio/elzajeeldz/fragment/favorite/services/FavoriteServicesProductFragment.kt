/*
 * Shows the services a seller keeps under one service type as a live list, with the action bar
 * titled in the user's language. onCreateView starts a snapshot listener on
 * users/{currentSellerId}/services/{services}/services/{servicesType}/services. Each snapshot
 * becomes a list of items that initRecyclerView puts in a new adapter, and onDestroyView removes
 * that listener. onViewCreated separately reads services/{services}/services/{servicesType} once
 * to set the title, and sends the back button to the favorites list with the same three arguments.
 * Snapshots are shown only while the shared aFragmentView holds this fragment's name and the
 * package name equals a string built from the fields below.
 */
package com.melvilio.elzajeeldz.fragment.favorite.services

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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteServicesProductBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.add.AddServicesProductList
import com.melvilio.elzajeeldz.recyclerview.services.add.AddServicesProductListItem

class FavoriteServicesProductFragment : Fragment() {
    /**
     * The seven string fields from here down to control are joined in healthSpecializationListener
     * into productNext. The listener compares productNext with the running app's package name
     * before it shows any snapshot.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in healthSpecializationListener from the first three fragments, and read only while
     * building productNext.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only when the check at the start of healthSpecializationListener holds. Both values
     * it compares are constant vals that always match, so it is set before the listener can read
     * it.
     */
    private lateinit var productNext: String

    /**
     * Replaced by a new Section on every snapshot in initRecyclerView.
     */
    private lateinit var countrySection: Section

    /**
     * Serves only the one-time title read in onViewCreated; the live list uses
     * firestoreInstantiate.
     */
    val db = Firebase.firestore
    /**
     * Created on first use, which is the call to healthSpecializationListener from onCreateView.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    override fun onStart() {
        super.onStart()
        // Sets the app-wide aFragmentView to this fragment's name. The snapshot listener ignores
        // updates unless aFragmentView holds this exact string.
        aFragmentView = "FavoriteServicesProductFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type document named by servicesType holds the per-language names that are used for
        // the title.
        val docRef =
            db.collection("services")
                .document(arguments?.getString("services").toString())
                .collection("services")
                .document(arguments?.getString("servicesType").toString())
        // This is a single get, not a listener, so the title does not follow later edits to the
        // document.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This default stays when language matches none of the codes below. Each if
                    // tests one code and reads the field with the same name, so at most one branch
                    // assigns. For example, language de reads document field de.
                    var subSpecialization = "specialization"
                    if (language == "ar") {
                        subSpecialization =
                            document.getString("ar").toString()
                    }
                    if (language == "en") {
                        subSpecialization = document.getString("en").toString()
                    }
                    if (language == "es") {
                        subSpecialization = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        subSpecialization = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        subSpecialization = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        subSpecialization = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        subSpecialization = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        subSpecialization = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        subSpecialization = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        subSpecialization = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        subSpecialization = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        subSpecialization = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        subSpecialization = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        subSpecialization = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        subSpecialization = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        subSpecialization = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        subSpecialization = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        subSpecialization = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        subSpecialization = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        subSpecialization = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        subSpecialization = document.getString("th").toString()
                    }
                    if (language == "te") {
                        subSpecialization = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        subSpecialization = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        subSpecialization = document.getString("mr").toString()
                    }
                    // The document field for this code is named in, while the click handler reads
                    // the same code from the model's ind property.
                    if (language == "in") {
                        subSpecialization = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        subSpecialization = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        subSpecialization = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        subSpecialization = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        subSpecialization = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        subSpecialization = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        subSpecialization = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        subSpecialization = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = subSpecialization
                } else {
                    // The action bar keeps whatever title it already had.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        val onBackPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. A recreated
        // view registers a fresh one instead of stacking a second.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Hands back the same currentSellerId, services and servicesType this fragment got, so
            // the list screen can rebuild its own query.
            val bundle = Bundle()
            bundle.putString(
                "currentSellerId",
                arguments?.getString("currentSellerId").toString()
            )
            bundle.putString("services", arguments?.getString("services").toString())
            bundle.putString(
                "servicesType",
                arguments?.getString("servicesType").toString()
            )
            view.findNavController()
                .navigate(
                    R.id.action_favoriteServicesProductFragment_to_listServicesFavoriteFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned on the next line. Its callback
        // runs later, when a snapshot arrives, and then calls initRecyclerView, which needs
        // binding.
        specializationRegistration = healthSpecializationListener(::initRecyclerView)
        binding = FragmentFavoriteServicesProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery before the view goes away; later callbacks would reach binding
        // and requireActivity on a dead view. Setting the field to null makes a second removal a
        // no-op.
        specializationRegistration?.remove()
        specializationRegistration = null
        super.onDestroyView()
    }

    /**
     * Holds the live query's handle from onCreateView until onDestroyView.
     */
    private var specializationRegistration: ListenerRegistration? = null

    private lateinit var binding: FragmentFavoriteServicesProductBinding

    /**
     * Built once and given to every adapter that initRecyclerView creates. Only
     * AddServicesProductListItem taps act: the toast shows the item's name for the current
     * language. For example, language fr shows addServicesProductList.fr, and a code not listed
     * below shows an empty string.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            if (item is AddServicesProductListItem) {
                // The first two steps are if-expressions and the rest are plain ifs. Each one
                // leaves product unchanged unless its code matches.
                var product = if (language == "ar") {
                    item.addServicesProductList.ar
                } else {
                    ""
                }
                product =
                    if (language == "en") {
                        item.addServicesProductList.en
                    } else {
                        product
                    }
                if (language == "es") {
                    product = item.addServicesProductList.es
                }
                if (language == "fr") {
                    product = item.addServicesProductList.fr
                }
                if (language == "pt") {
                    product = item.addServicesProductList.pt
                }
                if (language == "zh") {
                    product = item.addServicesProductList.zh
                }
                if (language == "hi") {
                    product = item.addServicesProductList.hi
                }
                if (language == "fa") {
                    product = item.addServicesProductList.fa
                }
                if (language == "de") {
                    product = item.addServicesProductList.de
                }
                if (language == "ps") {
                    product = item.addServicesProductList.ps
                }
                if (language == "tr") {
                    product = item.addServicesProductList.tr
                }
                if (language == "bn") {
                    product = item.addServicesProductList.bn
                }
                if (language == "ru") {
                    product = item.addServicesProductList.ru
                }
                if (language == "ja") {
                    product = item.addServicesProductList.ja
                }
                if (language == "jv") {
                    product = item.addServicesProductList.jv
                }
                if (language == "ms") {
                    product = item.addServicesProductList.ms
                }
                if (language == "pa") {
                    product = item.addServicesProductList.pa
                }
                if (language == "vi") {
                    product = item.addServicesProductList.vi
                }
                if (language == "it") {
                    product = item.addServicesProductList.it
                }
                if (language == "ur") {
                    product = item.addServicesProductList.ur
                }
                // Language code in maps to the model property ind, not in.
                if (language == "in") {
                    product = item.addServicesProductList.ind
                }
                if (language == "am") {
                    product = item.addServicesProductList.am
                }
                if (language == "sw") {
                    product = item.addServicesProductList.sw
                }
                if (language == "ko") {
                    product = item.addServicesProductList.ko
                }
                if (language == "uk") {
                    product = item.addServicesProductList.uk
                }
                if (language == "sq") {
                    product = item.addServicesProductList.sq
                }
                if (language == "pl") {
                    product = item.addServicesProductList.pl
                }
                if (language == "el") {
                    product = item.addServicesProductList.el
                }
                if (language == "th") {
                    product = item.addServicesProductList.th
                }
                if (language == "ta") {
                    product = item.addServicesProductList.ta
                }
                if (language == "te") {
                    product = item.addServicesProductList.te
                }
                if (language == "mr") {
                    product = item.addServicesProductList.mr
                }
                // The toast is the only effect of a tap; no navigation or write happens here.
                Toast.makeText(context, product, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens the live query and returns its registration so that onDestroyView can stop it. Each
     * call of onListen receives the whole current list, not only the changes.
     */
    private fun healthSpecializationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // productNext starts with these three fragments, and the rest is appended below in field
        // order.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate
            .collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection("services")
            .document(arguments?.getString("services").toString())
            .collection("services")
            .document(
                arguments?.getString("servicesType")
                    ?: null.toString()
            )
            .collection("services")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the previous list stays on screen and the error is logged.
                    Log.w("error db", "listen failed", e)
                    // On error the list keeps its last contents.
                    return@addSnapshotListener
                }
                // Both conditions must hold. Snapshots that arrive while aFragmentView names
                // another screen, or when the package name differs from productNext, are dropped
                // without changing the list.
                if (aFragmentView == "FavoriteServicesProductFragment" &&
                    requireActivity().packageName == productNext
                ) {
                    // A fresh list is built on each snapshot. A null snapshot ends the callback,
                    // and a document whose toObject result is null is skipped, so the list can be
                    // shorter than the collection.
                    val items = arrayListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id travels with each item next to its mapped fields.
                        val postId = it.id
                        val document =
                            it.toObject(AddServicesProductList::class.java) ?: return@forEach
                        // Each item gets the hosting activity, taken with requireActivity while
                        // the view is alive.
                        items.add(AddServicesProductListItem(postId, document, requireActivity()))
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section from the full list on every snapshot, so
     * the screen shows exactly the latest result. The shared onItemClick is attached each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.favoriteServicesProductRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(
                    countrySection
                )
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or the network has none of those three.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // getNetworkCapabilities gives null when there is no active network, and the elvis
        // operator turns that into false.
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
