/*
 * Shows a live list of the entries stored under one guarantee in Firestore, at
 * users/{uid}/Guarantor/{newGuarantorAddId}/Guarantor. onCreateView registers a snapshot listener,
 * and onDestroyView removes it. Each snapshot is turned into GuarantorNewItem rows, and
 * initRecyclerView rebuilds the list from them. Snapshots are handled only while the shared
 * aFragmentView holds the tag that onStart writes, and only when the running package name matches
 * the one assembled in guarantorNewListener. Tapping a row toasts that entry's text for the
 * current language, and the button moves on to the payment screen.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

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
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorNewBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.guarantor.GuarantorNew
import com.melvilio.elzajeeldz.recyclerview.guarantor.GuarantorNewItem

class GuarantorNewFragment : Fragment() {

    /**
     * Assigned in onCreateView. onViewCreated and initRecyclerView read it, so neither may run
     * before inflation.
     */
    private lateinit var binding: FragmentGuarantorNewBinding
    /**
     * Replaced by a new Section on every snapshot that is handled.
     */
    private var guarantorNewSection: Section? = null
    private val db = Firebase.firestore

    /**
     * Read once, when the fragment object is built. The !! throws if no user is signed in, so this
     * screen can only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Marks this fragment as the current one in the shared aFragmentView. The snapshot listener
     * drops snapshots while that value is anything else.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "GuarantorNewFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabGuarantorNewLocation.setOnClickListener {
            // Hands on the guarantee id ("newGuarantorAddId") that the payment is saved under.
            requireView().findNavController().navigate(R.id.action_guarantorNewFragment_to_guarantorPaymentFragment, arguments)
        } }

    /**
     * The listener is registered before the binding is inflated. It is kept in
     * guarantorNewRegistration so onDestroyView can detach it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        guarantorNewRegistration = guarantorNewListener(this::initRecyclerView)
        binding = FragmentGuarantorNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * lateinit: onDestroyView calls remove(), which needs onCreateView to have run first.
     */
    private lateinit var guarantorNewRegistration: ListenerRegistration

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops later snapshots from reaching initRecyclerView after the binding's views
        // are gone.
        guarantorNewRegistration.remove()
    }

    /**
     * Literal fragments that guarantorNewListener joins into productNext. The listener compares
     * productNext with the running package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private lateinit var productNext: String

    private fun guarantorNewListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        // Assembles the expected package name; snapshots are only handled when it matches the running app.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both vals always hold these literals, so this branch runs. That sets productNext before
        // any snapshot callback can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // If there are no arguments or no "newGuarantorAddId" key, the null is turned into the
        // string "null" by toString(). The query then targets a document with that id.
        return db.collection("users").document(currentUsersId).collection("Guarantor")
                .document(arguments?.getString("newGuarantorAddId").toString()).collection("Guarantor").addSnapshotListener { documents, error ->
                    if (error != null) return@addSnapshotListener

                    // A snapshot that arrives while another screen's tag is set is dropped, not
                    // queued. Only the next snapshot after returning redraws the list.
                    if (aFragmentView == "GuarantorNewFragment") {
                        val fileName = requireActivity().packageName
                        // On a package name mismatch, the list is never filled.
                        if (fileName != productNext){
                            return@addSnapshotListener
                        } else {
                            // Built fresh for each snapshot. It holds every document in the
                            // subcollection, not just the changed ones.
                            val items = mutableListOf<Item>()
                            (documents ?: return@addSnapshotListener).documents.forEach { document ->
                                val guarantorNew = document.toObject(GuarantorNew::class.java) ?: return@forEach
                                items.add(
                                    GuarantorNewItem(
                                        document.id, guarantorNew, requireActivity()
                                    )
                                )
                            }
                            // Hands over the complete list. With three convertible documents,
                            // initRecyclerView gets three items.
                            onListen(items)
                        }
                    } else {
                        return@addSnapshotListener
                    }
                }
    }

    /**
     * Installs a new LinearLayoutManager and GroupAdapter on every call. Each snapshot therefore
     * replaces the whole list instead of patching the old adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.guarantorNewRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                guarantorNewSection = Section(item)
                add(guarantorNewSection!!)
                // The same onItemClick listener is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            } } }

    /**
     * Only GuarantorNewItem rows react. The text is chosen by comparing the global language code
     * against each supported code in turn.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is GuarantorNewItem){

            // Stays empty when the language code matches none of the checks below, so the toast
            // then shows no text.
            var translations: String? = ""

            if (language == "ar"){
                translations = item.guarantorNew.ar
            }

            if (language == "en"){
                translations = item.guarantorNew.en
            }

            if (language == "es"){
                translations = item.guarantorNew.es
            }

            if (language == "fr"){
                translations = item.guarantorNew.fr
            }

            if (language == "pt"){
                translations = item.guarantorNew.pt
            }

            if (language == "zh"){
                translations = item.guarantorNew.zh
            }

            if (language == "hi"){
                translations = item.guarantorNew.hi
            }

            if (language == "fa"){
                translations = item.guarantorNew.fa
            }

            if (language == "de"){
                translations = item.guarantorNew.de
            }

            if (language == "ps"){
                translations = item.guarantorNew.ps
            }

            if (language == "tr"){
                translations = item.guarantorNew.tr
            }

            if (language == "bn"){
                translations = item.guarantorNew.bn
            }

            if (language == "ru"){
                translations = item.guarantorNew.ru
            }

            if (language == "ja"){
                translations = item.guarantorNew.ja
            }

            if (language == "jv"){
                translations = item.guarantorNew.jv
            }

            if (language == "ms"){
                translations = item.guarantorNew.ms
            }

            if (language == "pa"){
                translations = item.guarantorNew.pa
            }

            if (language == "vi"){
                translations = item.guarantorNew.vi
            }

            if (language == "it"){
                translations = item.guarantorNew.it
            }

            if (language == "ur"){
                translations = item.guarantorNew.ur
            }

            // The code "in" reads the field named ind, not in. Every other code reads the field
            // with its own name.
            if (language == "in"){
                translations = item.guarantorNew.ind
            }

            if (language == "am"){
                translations = item.guarantorNew.am
            }

            if (language == "sw"){
                translations = item.guarantorNew.sw
            }

            if (language == "ko"){
                translations = item.guarantorNew.ko
            }

            if (language == "uk"){
                translations = item.guarantorNew.uk
            }

            if (language == "sq"){
                translations = item.guarantorNew.sq
            }

            if (language == "pl"){
                translations = item.guarantorNew.pl
            }

            if (language == "el"){
                translations = item.guarantorNew.el
            }

            if (language == "th"){
                translations = item.guarantorNew.th
            }

            if (language == "ta"){
                translations = item.guarantorNew.ta
            }

            if (language == "te"){
                translations = item.guarantorNew.te
            }

            if (language == "mr"){
                translations = item.guarantorNew.mr
            }

            // Shows whatever was picked, which can be null if that translation field is null on
            // the entry.
            Toast.makeText(context, translations, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only if the active network has Wi-Fi, cellular or Ethernet transport. With no
     * active network the capabilities are null, so it returns false.
     */
    fun isNetworkAvailable() : Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) }

}
