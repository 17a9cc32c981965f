/*
 * Shows the entries under one of the signed-in user's nurseries documents as a clickable list, and
 * opens the next screen for the entry that is tapped. onViewCreated reads the parent document once
 * and sets the action bar title from its field for the current language. onCreateView registers a
 * live listener on that document's nested "nurseries" collection, and each snapshot becomes
 * NurseriesTypeItem rows handed to initRecyclerView. Rows are built only while aFragmentView and
 * nameVal hold the values that onStart sets. A tap shows the item's localized name and navigates
 * on with the received path arguments plus the item's uid.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesMyListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesType
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesTypeItem

class NurseriesMyListFragment : Fragment() {

    /**
     * Set in onCreateView; initRecyclerView reads it, so that method must not run before
     * inflation.
     */
    private lateinit var binding: FragmentNurseriesMyListBinding
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list.
     */
    private var nurseriesFamilySection : Section? = null
    /**
     * Holds the snapshot listener from onCreateView, so onDestroyView can remove it.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null
    /**
     * These five parts are joined in onStart into nameVal, which the snapshot listener compares
     * against the activity's package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart overwrites it. A snapshot handled before that fails the
     * package check and builds no rows.
     */
    private var nameVal = " TODO()"
    /**
     * Created on first use, which happens when onCreateView registers the snapshot listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Read when the fragment is constructed; the !! throws if no user is signed in at that point.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one; the snapshot listener ignores snapshots while
        // aFragmentView holds any other name.
        aFragmentView = "NurseriesMyListFragment"
        nameVal = nameVal1+nameVal2+nameVal3+nameVal4+nameVal5
    }

    /**
     * Fetches the parent document once to title the screen; the list itself comes from the
     * separate snapshot listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The path is users/{uid}/nurseries/{nurseries argument}; a missing argument turns into
        // the text "null" through toString().
        val docRef = db.collection("users").document(currentUsersId).collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
        // The callbacks run asynchronously after the get completes, so the title is set some time
        // after the view appears.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // The title starts as the ar field for Arabic and as "Country" for every other
                    // language. Each following if replaces it only for its own code, so "de" ends
                    // with the de field, and an unlisted code such as "nl" keeps "Country".
                    var title =
                        if (language == "ar") {
                            document.getString("ar").toString()
                        } else {
                            "Country"
                        }

                    // getString returns null for an absent field, and toString() then turns it
                    // into the text "null", which becomes the title.
                    if (language == "en") title = document.getString("en").toString()
                    if (language=="es") title = document.getString("es").toString()
                    if (language=="fr") title = document.getString("fr").toString()
                    if (language=="pt") title = document.getString("pt").toString()
                    if (language=="zh") title = document.getString("zh").toString()
                    if (language=="hi") title = document.getString("hi").toString()
                    if (language=="fa") title = document.getString("fa").toString()
                    if (language=="it") title = document.getString("it").toString()
                    if (language=="vi") title = document.getString("vi").toString()
                    if (language=="jv") title = document.getString("jv").toString()
                    if (language=="pa") title = document.getString("pa").toString()
                    if (language=="bn") title = document.getString("bn").toString()
                    if (language=="ru") title = document.getString("ru").toString()
                    if (language=="ja") title = document.getString("ja").toString()
                    if (language=="tr") title = document.getString("tr").toString()
                    if (language=="de") title = document.getString("de").toString()
                    if (language=="ps") title = document.getString("ps").toString()
                    if (language=="ur") title = document.getString("ur").toString()
                    if (language=="ms") title = document.getString("ms").toString()
                    // Only "in" is tested here, unlike the click handler, which also accepts "id";
                    // with "id" the title stays "Country".
                    if (language=="in") title = document.getString("in").toString()
                    if (language=="uk") title = document.getString("uk").toString()
                    if (language=="am") title = document.getString("am").toString()
                    if (language=="sw") title = document.getString("sw").toString()
                    if (language=="ko") title = document.getString("ko").toString()
                    if (language=="el") title = document.getString("el").toString()
                    if (language=="sq") title = document.getString("sq").toString()
                    if (language=="pl") title = document.getString("pl").toString()
                    if (language=="th") title = document.getString("th").toString()
                    if (language=="te") title = document.getString("te").toString()
                    if (language=="ta") title = document.getString("ta").toString()
                    // After this last check, title is given to the hosting activity's action bar,
                    // and only when that activity is an AppCompatActivity with an action bar.
                    if (language=="mr") title = document.getString("mr").toString()

                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else {
                    // A missing document leaves the action bar title unchanged.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Besides inflating, this starts the list listener, so every new view gets its own
     * registration.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before binding is inflated. That is only workable because the snapshot
        // callback fires later, asynchronously. The returned registration is kept and removed
        // in onDestroyView.
        nurseriesFamilyRegistration = nurseriesFamilyListener (this::initRecyclerView)
        binding = FragmentNurseriesMyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here stops snapshots from calling initRecyclerView after
        // binding's view is gone. Nulling it stops a second remove on the same registration.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{uid}/nurseries/{nurseries argument}/nurseries and calls onListen with one
     * row per document in every snapshot. A listener error skips that snapshot without clearing
     * the list.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration{
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("nurseries").document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .addSnapshotListener {documentSnapshot, e ->
                if (e != null) return@addSnapshotListener
                // Both checks must pass, or the snapshot is dropped and the list keeps its
                // previous rows.
                if (aFragmentView == "NurseriesMyListFragment" && requireActivity().packageName == nameVal) {
                    // Rebuilt from scratch for each snapshot, so the list always mirrors the whole
                    // collection rather than applying changes.
                    val items = mutableListOf<Item>()
                    (documentSnapshot ?: return@addSnapshotListener).documents.forEach {
                        // A document that cannot map to NurseriesType is skipped by
                        // return@forEach. For example, three documents with one unmappable give
                        // two rows.
                        items.add(
                            NurseriesTypeItem(
                            it.id, it.toObject(NurseriesType::class.java)?: return@forEach,
                            requireActivity(),
                        )
                        )
                    }
                    // Called even with an empty list, which clears the rows shown.
                    onListen(items)
                }
            }
    }


    /**
     * Installs a fresh layout manager, section and adapter on each call instead of updating the
     * existing adapter.
     */
    internal fun initRecyclerView(item: List<Item>){
        binding.nurseriesMyListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // Wraps the rows in one Section, which the adapter below takes as its only group.
            nurseriesFamilySection = Section(item)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(nurseriesFamilySection!!)
                // The same onItemClick listener object is reused by every adapter this method
                // builds.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only NurseriesTypeItem rows react; a click on any other item type does nothing.
     */
    val onItemClick = OnItemClickListener{ item, view->
        if (item is NurseriesTypeItem){
            // Each step takes the field for its own language code and otherwise passes the
            // previous result on. For example, with "de", typeNameDe takes the de field and typeNamePs
            // through typeName keep it. A language matching none of the codes leaves an empty
            // string, so the toast reads " Clicked".
            val typeNameAr =
                if (language == "ar") {
                    item.nurseriesType.ar
                }else {""}
            val typeNameEn =
                if (language == "en") {
                    item.nurseriesType.en
                }else {typeNameAr}
            val typeNameEs =
                if (language == "es") {
                    item.nurseriesType.es
                }else {typeNameEn}
            val typeNameFr =
                if (language == "fr") {
                    item.nurseriesType.fr
                }else {typeNameEs}
            val typeNamePt =
                if (language == "pt") {
                    item.nurseriesType.pt
                }else {typeNameFr}
            val typeNameZh =
                if (language == "zh") {
                    item.nurseriesType.zh
                }else {typeNamePt}
            val typeNameHi =
                if (language == "hi") {
                    item.nurseriesType.hi
                }else {typeNameZh}
            val typeNameFa =
                if (language == "fa") {
                    item.nurseriesType.fa
                }else {typeNameHi}
            val typeNameDe =
                if (language == "de") {
                    item.nurseriesType.de
                }else {typeNameFa}
            val typeNamePs =
                if (language == "ps") {
                    item.nurseriesType.ps
                }else {typeNameDe}
            val typeNameTr =
                if (language == "tr") {
                    item.nurseriesType.tr
                }else {typeNamePs}
            val typeNameBn =
                if (language == "bn") {
                    item.nurseriesType.bn
                }else {typeNameTr}
            val typeNameRu =
                if (language == "ru") {
                    item.nurseriesType.ru
                }else {typeNameBn}
            val typeNameJa =
                if (language == "ja") {
                    item.nurseriesType.ja
                }else {typeNameRu}
            val typeNameJv =
                if (language == "jv") {
                    item.nurseriesType.jv
                }else {typeNameJa}
            val typeNameMs =
                if (language == "ms") {
                    item.nurseriesType.ms
                }else {typeNameJv}
            val typeNamePa =
                if (language == "pa") {
                    item.nurseriesType.pa
                }else {typeNameMs}
            val typeNameVi =
                if (language == "vi") {
                    item.nurseriesType.vi
                }else {typeNamePa}
            val typeNameIt =
                if (language == "it") {
                    item.nurseriesType.it
                }else {typeNameVi}
            val typeNameUr =
                if (language == "ur") {
                    item.nurseriesType.ur
                }else {typeNameIt}
            // This chain tests the code "in" or "id" and reads the ind field.
            val typeNameIn =
                if (language == "in" || language == "id") {
                    item.nurseriesType.ind
                }else {typeNameUr}
            val typeNameAm =
                if (language == "am") {
                    item.nurseriesType.am
                }else {typeNameIn}
            val typeNameSw =
                if (language == "sw") {
                    item.nurseriesType.sw
                }else {typeNameAm}
            val typeNameKo =
                if (language == "ko") {
                    item.nurseriesType.ko
                }else {typeNameSw}
            val typeNameUk =
                if (language == "uk") {
                    item.nurseriesType.uk
                }else { typeNameKo }
            val typeNameSq =
                if (language == "sq") {
                    item.nurseriesType.sq
                }else { typeNameUk }
            val typeNamePl =
                if (language == "pl") {
                    item.nurseriesType.pl
                }else { typeNameSq }
            val typeNameEl =
                if (language == "el") {
                    item.nurseriesType.el
                }else { typeNamePl }
            val typeNameTh =
                if (language == "th") {
                    item.nurseriesType.th
                }else { typeNameEl }
            val typeNameTa =
                if (language == "ta") {
                    item.nurseriesType.ta
                }else { typeNameTh }
            val typeNameTe =
                if (language == "te") {
                    item.nurseriesType.te
                }else { typeNameTa }
            val typeName =
                if (language == "mr") {
                    item.nurseriesType.mr
                }else { typeNameTe }
            // context can be null once the fragment is detached; the toast text is the chained
            // name followed by " Clicked".
            Toast.makeText(context, "$typeName Clicked", Toast.LENGTH_SHORT).show()
            // The next screen gets the three received arguments unchanged. The tapped row's uid is
            // added as "genus", so a missing argument is passed on as the text "null".
            val bundle: Bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            bundle.putString("genus", item.uid)
            // Navigates from the clicked row's view, using the action that leads from this
            // fragment to nurseriesMyListTypeFragment.
            view.findNavController().navigate(R.id.action_nurseriesMyListFragment_to_nurseriesMyListTypeFragment, bundle)

        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast throws when context is null, as it is when the fragment is not attached.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val net = connectivityManager.activeNetwork
        // With no active network, net is null and so is the capabilities result, so the method
        // returns false.
        val nc = connectivityManager.getNetworkCapabilities(net)

        // Checks for a Wi-Fi, cellular or Ethernet network
        return nc != null && (
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }
}
