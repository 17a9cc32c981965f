/*
 * Shows the nursery types stored under one genus in the signed-in user's Firestore tree and lets
 * the user open the products of a chosen type. A one-time read of the genus document at
 * users/{uid}/nurseries/{nurseries}/nurseries/{genus} sets the action bar title in the current
 * language. A snapshot listener on that document's "nurseries" subcollection turns each document
 * into a NurseriesTypeItem and hands the list to initRecyclerView. The listener is registered in
 * onCreateView and removed in onDestroyView, and onStart sets the shared aFragmentView marker and
 * nameVal, which the listener checks before it builds any items. A click picks the type's name for
 * the current language, shows a toast and navigates to the products screen with the path arguments
 * plus the clicked type id.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.annotation.SuppressLint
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

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesMyListTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesType
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesTypeItem

/**
 * Reads the arguments "nurseries", "genus", "order" and "family"; a missing one, or missing
 * arguments, becomes the text "null" through toString and is used as a document id or passed on in
 * that form.
 */
class NurseriesMyListTypeFragment : Fragment() {

    private lateinit var binding: FragmentNurseriesMyListTypeBinding
    /**
     * Rebuilt on every snapshot by initRecyclerView, so it only ever holds the latest list.
     */
    private lateinit var nurseriesFamilySection: Section
    /**
     * Kept so onDestroyView can stop the listener; null before onCreateView and after
     * onDestroyView.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart replaces it, so a snapshot handled before onStart fails
     * the package-name check and is dropped.
     */
    private var nameVal = " TODO()"
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment object is built; the !! throws if no user is signed in at that
     * moment.
     */
    private val currentUsersId: String =FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Marks this screen as the active one in the shared aFragmentView; the snapshot listener
        // ignores updates while any other fragment has set a different value.
        aFragmentView = "NurseriesMyListTypeFragment"
        // Joins the five parts in order; the listener compares the result with the app's package
        // name.
        nameVal = nameVal1+nameVal2+nameVal3+nameVal4+nameVal5
    }


    // Cloud Firestore instance used for the title lookup
    val db = Firebase.firestore


    /**
     * Uses a single get rather than a listener, so the title is not refreshed if the genus
     * document changes while the screen is open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same document path that nurseriesFamilyListener uses as the parent of its subcollection,
        // so the title and the list always come from one genus.
        val docRef = db.collection("users").document(currentUsersId).collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("genus").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title when language matches none of the codes below.
                    // A matched code whose field is absent yields the text "null" from getString
                    // and toString, which is replaced by "Country" before the title is set.
                    var countryName = "Country"
                    // The codes are distinct, so at most one branch assigns; each reads the field
                    // named like the code, except the "in"/"id" case.
                    if (language == "ar"){
                        countryName = document.getString("ar").toString()}
                    if (language == "en"){
                        countryName  = document.getString("en").toString()}
                    if (language == "es"){
                        countryName  = document.getString("es").toString()}
                    if (language == "fr"){
                        countryName  = document.getString("fr").toString()}
                    if (language == "pt"){
                        countryName  = document.getString("pt").toString()}
                    if (language == "zh"){
                        countryName  = document.getString("zh").toString()}
                    if (language == "hi"){
                        countryName  = document.getString("hi").toString()}
                    if (language == "fa"){
                        countryName  = document.getString("fa").toString()}
                    if (language == "it"){
                        countryName  = document.getString("it").toString()}
                    if (language == "vi"){
                        countryName  = document.getString("vi").toString()}
                    if (language == "jv"){
                        countryName  = document.getString("jv").toString()}
                    if (language == "pa"){
                        countryName  = document.getString("pa").toString()}
                    if (language == "bn"){
                        countryName  = document.getString("bn").toString()}
                    if (language == "ru"){
                        countryName  = document.getString("ru").toString()}
                    if (language == "ja"){
                        countryName  = document.getString("ja").toString()}
                    if (language == "tr"){
                        countryName  = document.getString("tr").toString()}
                    if (language == "de"){
                        countryName  = document.getString("de").toString()}
                    if (language == "ps"){
                        countryName  = document.getString("ps").toString()}
                    if (language == "ur"){
                        countryName  = document.getString("ur").toString()}
                    if (language == "ms"){
                        countryName  = document.getString("ms").toString()}
                    // Both "in" and "id" read the field "in", so one stored value serves either
                    // code.
                    if (language == "in" || language == "id"){
                        countryName  = document.getString("in").toString()}
                    if (language == "uk"){
                        countryName  = document.getString("uk").toString()}
                    if (language == "am"){
                        countryName  = document.getString("am").toString()}
                    if (language == "sw"){
                        countryName  = document.getString("sw").toString()}
                    if (language == "ko"){
                        countryName  = document.getString("ko").toString()}
                    if (language == "el"){
                        countryName  = document.getString("el").toString()}
                    if (language == "sq"){
                        countryName  = document.getString("sq").toString()}
                    if (language == "pl"){
                        countryName  = document.getString("pl").toString()}
                    if (language == "th"){
                        countryName  = document.getString("th").toString()}
                    if (language == "te"){
                        countryName  = document.getString("te").toString()}
                    if (language == "ta"){
                        countryName  = document.getString("ta").toString()}
                    if (language == "mr"){
                        countryName  = document.getString("mr").toString()}

                    if (countryName == "null") countryName = "Country"
                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryName
                } else {
                    // A missing genus document leaves whatever title the action bar already had.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }



    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //init recyclerview and listen for nursery types
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)

        // The listener is already registered when the binding is inflated; its callbacks arrive
        // later on the main thread, after this method has returned the view.
        binding = FragmentNurseriesMyListTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot delivery so no later callback calls initRecyclerView on a binding whose
        // view is gone.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    //listen for nursery types in Firestore
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens on users/{uid}/nurseries/{nurseries}/nurseries/{genus}/nurseries; each document
        // there is one type.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("genus").toString())
            .collection("nurseries").addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    Log.w("NurseriesMyListTypeFragment", "Listen failed.", e)
                    // On a listen error the current list stays as it was, because onListen is not
                    // called.
                    return@addSnapshotListener
                }
                // Items are built only while this fragment is the one marked in aFragmentView and
                // the package name equals nameVal; otherwise the snapshot is ignored and the list
                // keeps its last contents.
                if (aFragmentView == "NurseriesMyListTypeFragment"
                    && requireActivity().packageName == nameVal){
                    val items = mutableListOf<Item>()
                    // Checked after the gate, so a null snapshot never reaches onListen.
                    if (querySnapshot == null) return@addSnapshotListener
                    querySnapshot.documents.forEach {
                        val id = it.id
                        // The document id is taken separately because toObject fills only the
                        // fields; documents that do not map to NurseriesType are skipped.
                        it.toObject(NurseriesType::class.java)?.let { nurseriesType ->
                            items.add(
                                NurseriesTypeItem(
                                    id,
                                    nurseriesType,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // An empty subcollection still calls onListen with an empty list, which clears
                    // the RecyclerView.
                    onListen(items) }
            }
    }

    //add nursery types to recyclerview
    private fun initRecyclerView(item: List<Item>) {
        // Each call makes a new layout manager and adapter instead of updating the old section, so
        // scroll position is not kept across snapshots.
        binding.nurseriesMyListTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // The same onItemClick instance is attached to every new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }



    /**
     * Acts only on NurseriesTypeItem; clicks on any other item type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesTypeItem) {
            // Stays empty when language matches none of the codes, so the toast then shows only
            // the clicked text.
            var name = ""
            if (language == "ar") {
                name = item.nurseriesType.ar
            }
            if (language == "en") {
                name = item.nurseriesType.en
            }
            if (language == "es") {
                name = item.nurseriesType.es
            }
            if (language == "fr") {
                name = item.nurseriesType.fr
            }
            if (language == "pt") {
                name = item.nurseriesType.pt
            }
            if (language == "zh") {
                name = item.nurseriesType.zh
            }
            if (language == "hi") {
                name = item.nurseriesType.hi
            }
            if (language == "fa") {
                name = item.nurseriesType.fa
            }
            if (language == "de") {
                name = item.nurseriesType.de
            }
            if (language == "ps") {
                name = item.nurseriesType.ps
            }
            if (language == "tr") {
                name = item.nurseriesType.tr
            }
            if (language == "bn") {
                name = item.nurseriesType.bn
            }
            if (language == "ru") {
                name = item.nurseriesType.ru
            }
            if (language == "ja") {
                name = item.nurseriesType.ja
            }
            if (language == "jv") {
                name = item.nurseriesType.jv
            }
            if (language == "ms") {
                name = item.nurseriesType.ms
            }
            if (language == "pa") {
                name = item.nurseriesType.pa
            }
            if (language == "vi") {
                name = item.nurseriesType.vi
            }
            if (language == "it") {
                name = item.nurseriesType.it
            }
            if (language == "ur") {
                name = item.nurseriesType.ur
            }
            // This chain matches "id" or "in" and reads the ind field, as the title lookup above
            // does.
            if (language == "id" || language == "in") {
                name = item.nurseriesType.ind
            }
            if (language == "am") {
                name = item.nurseriesType.am
            }
            if (language == "sw") {
                name = item.nurseriesType.sw
            }
            if (language == "ko") {
                name = item.nurseriesType.ko
            }
            if (language == "uk") {
                name = item.nurseriesType.uk
            }
            if (language == "sq") {
                name = item.nurseriesType.sq
            }
            if (language == "pl") {
                name = item.nurseriesType.pl
            }
            if (language == "el") {
                name = item.nurseriesType.el
            }
            if (language == "th") {
                name = item.nurseriesType.th
            }
            if (language == "ta") {
                name = item.nurseriesType.ta
            }
            if (language == "te") {
                name = item.nurseriesType.te
            }
            if (language == "mr") {
                name = item.nurseriesType.mr
            }
            // For example, an "en" user clicking a type whose en field is "Olive" sees "Olive"
            // followed by the R.string.clicked text.
            Toast.makeText(context, "$name ${getString(R.string.clicked)}", Toast.LENGTH_SHORT)
                .show()
            // Copies the four path arguments from this fragment's own arguments, so the products
            // screen can rebuild the same Firestore path one level deeper.
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order")
                .toString())
            bundle.putString("family", arguments?.getString("family")
                .toString())
            bundle.putString("genus", arguments?.getString("genus")
                .toString())
            // The clicked item's uid, which comes from the type document id captured in the
            // listener, selects the type on the next screen.
            bundle.putString("type", item.uid)
            view.findNavController()
                .navigate(
                    R.id.action_nurseriesMyListTypeFragment_to_nurseriesMyListProductsFragment,
                    bundle
                )
        }
    }

    /**
     * Needs the fragment attached, because the cast on context to ConnectivityManager is not
     * null-safe.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport;
        // no active network gives null capabilities and so false.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
