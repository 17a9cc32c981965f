/*
 * Shows the categories stored under one nursery type of the signed-in user in Firestore, and lets
 * the user pick one. The nursery and type ids arrive in the fragment arguments. onCreateView
 * starts a live snapshot listener on the type document's nurseries subcollection, and its callback
 * turns each document into a NurseriesCategoryItem and hands the list to initRecyclerView.
 * onViewCreated reads the type document once to set the action bar title in the current language,
 * and it installs a back handler. The listener only delivers items after onStart has set the
 * shared aFragmentView marker and the expected package name, and onDestroyView removes it.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add.my_list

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
import com.melvilio.elzajeeldz.databinding.FragmentMyListAddNurseriesCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

class MyListAddNurseriesCategoryFragment : Fragment() {
    private lateinit var binding : FragmentMyListAddNurseriesCategoryBinding
    private lateinit var nurseriesFamilySection: Section
    /**
     * Read when the fragment object is constructed, so the !! throws if no user is signed in at
     * that moment; the uid roots every Firestore path in this class.
     */
    private val currentUsersId : String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * There are two Firestore handles: firestoreInstantiate feeds the snapshot listener, and db
     * serves the one-off title read in onViewCreated.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    //connection checker to internet
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment, because with a null context the cast to the non-null
        // ConnectivityManager type throws instead of returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives false before any transport is
        // checked.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only Wi-Fi, cellular and VPN transports count; any other transport falls to the else
        // branch and gives false.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            else -> false
        }
    }

    //OnClick for items
    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesCategoryItem) {
            // Stays empty when language matches none of the codes below, so the toast shows only
            // the clicked suffix. The "in" code reads the ind field.
            var selectedText = ""
            if (language == "ar")
                selectedText = item.nurseriesCategory.ar
            if (language == "en")
                selectedText = item.nurseriesCategory.en
            if (language == "es")
                selectedText = item.nurseriesCategory.es
            if (language == "fr")
                selectedText = item.nurseriesCategory.fr
            if (language == "pt")
                selectedText = item.nurseriesCategory.pt
            if (language == "zh")
                selectedText = item.nurseriesCategory.zh
            if (language == "hi")
                selectedText = item.nurseriesCategory.hi
            if (language == "fa")
                selectedText = item.nurseriesCategory.fa
            if (language == "de")
                selectedText = item.nurseriesCategory.de
            if (language == "ps")
                selectedText = item.nurseriesCategory.ps
            if (language == "tr")
                selectedText = item.nurseriesCategory.tr
            if (language == "bn")
                selectedText = item.nurseriesCategory.bn
            if (language == "ru")
                selectedText = item.nurseriesCategory.ru
            if (language == "ja")
                selectedText = item.nurseriesCategory.ja
            if (language == "jv")
                selectedText = item.nurseriesCategory.jv
            if (language == "ms")
                selectedText = item.nurseriesCategory.ms
            if (language == "pa")
                selectedText = item.nurseriesCategory.pa
            if (language == "vi")
                selectedText = item.nurseriesCategory.vi
            if (language == "it")
                selectedText = item.nurseriesCategory.it
            if (language == "ur")
                selectedText = item.nurseriesCategory.ur
            if (language == "in")
                selectedText = item.nurseriesCategory.ind
            if (language == "am")
                selectedText = item.nurseriesCategory.am
            if (language == "sw")
                selectedText = item.nurseriesCategory.sw
            if (language == "ko")
                selectedText = item.nurseriesCategory.ko
            if (language == "uk")
                selectedText = item.nurseriesCategory.uk
            if (language == "sq")
                selectedText = item.nurseriesCategory.sq
            if (language == "pl")
                selectedText = item.nurseriesCategory.pl
            if (language == "el")
                selectedText = item.nurseriesCategory.el
            if (language == "th")
                selectedText = item.nurseriesCategory.th
            if (language == "te")
                selectedText = item.nurseriesCategory.te
            if (language == "ta")
                selectedText = item.nurseriesCategory.ta
            if (language == "mr")
                selectedText = item.nurseriesCategory.mr
            // The toast joins the localized name and the clicked string resource with a space.
            Toast.makeText(context, "$selectedText ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            // Forwards the nursery and type ids unchanged, so the elements screen can build the
            // same path; a missing argument becomes the text "null" through toString.
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            // item.uid is the Firestore document id given to the item in nurseriesFamilyListener,
            // so the next screen receives the category's document id.
            bundle.putString("category", item.uid)
            view.findNavController()
                .navigate(R.id.action_myListAddNurseriesCategoryFragment_to_myListAddNurseriesElementsFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned registration is kept for onDestroyView. Snapshot callbacks arrive
        // asynchronously, after the next line has set binding, which initRecyclerView uses.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentMyListAddNurseriesCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points at the same type document whose nurseries subcollection the listener reads; its
        // per-language fields hold the type's display name.
        val docRef = db.collection("users").document(currentUsersId).collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("type").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches no code below. A matching code whose
                    // field is absent gives the text "null", because getString returns null and
                    // toString turns it into "null".
                    var name = "Country"
                    if (language == "ar")
                        name = document.getString("ar").toString()
                    if (language == "en")
                        name = document.getString("en").toString()
                    if (language == "es")
                        name = document.getString("es").toString()
                    if (language == "fr")
                        name = document.getString("fr").toString()
                    if (language == "pt")
                        name = document.getString("pt").toString()
                    if (language == "zh")
                        name = document.getString("zh").toString()
                    if (language == "hi")
                        name = document.getString("hi").toString()
                    if (language == "fa")
                        name = document.getString("fa").toString()
                    if (language == "it")
                        name = document.getString("it").toString()
                    if (language == "vi")
                        name = document.getString("vi").toString()
                    if (language == "jv")
                        name = document.getString("jv").toString()
                    if (language == "pa")
                        name = document.getString("pa").toString()
                    if (language == "bn")
                        name = document.getString("bn").toString()
                    if (language == "ru")
                        name = document.getString("ru").toString()
                    if (language == "ja")
                        name = document.getString("ja").toString()
                    if (language == "tr")
                        name = document.getString("tr").toString()
                    if (language == "de")
                        name = document.getString("de").toString()
                    if (language == "ps")
                        name = document.getString("ps").toString()
                    if (language == "ur")
                        name = document.getString("ur").toString()
                    if (language == "ms")
                        name = document.getString("ms").toString()
                    if (language == "in")
                        name = document.getString("in").toString()
                    if (language == "uk")
                        name = document.getString("uk").toString()
                    if (language == "am")
                        name = document.getString("am").toString()
                    if (language == "sw")
                        name = document.getString("sw").toString()
                    if (language == "ko")
                        name = document.getString("ko").toString()
                    if (language == "el")
                        name = document.getString("el").toString()
                    if (language == "sq")
                        name = document.getString("sq").toString()
                    if (language == "pl")
                        name = document.getString("pl").toString()
                    if (language == "th")
                        name = document.getString("th").toString()
                    if (language == "te")
                        name = document.getString("te").toString()
                    if (language == "ta")
                        name = document.getString("ta").toString()
                    if (language == "mr")
                        name = document.getString("mr").toString()
                    (activity as? AppCompatActivity)?.supportActionBar?.title = name
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Tied to viewLifecycleOwner, so the handler goes away with the view; back navigates
        // through the action to the genus screen, passing the same nursery and type ids.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            view.findNavController()
                .navigate(R.id.action_myListAddNurseriesCategoryFragment_to_myListAddNurseriesGoToGenusFragment, bundle)
        }
    }

    override fun onDestroyView() {
        // Removing the listener with the view stops further snapshot callbacks, and setting the
        // field to null makes a repeated call do nothing.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView; the snapshot listener drops
        // every snapshot while the marker names another screen.
        aFragmentView = "MyListAddNurseriesCategoryFragment"
        //package extraction
        nameVal=("$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5")
    }

    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Category documents sit at users/uid/nurseries/nursery id/nurseries/type id/nurseries,
        // one level below the document read in onViewCreated.
        val ref = firestoreInstantiate.collection("users").document(currentUsersId).collection("nurseries").document(arguments?.getString("nurseries").toString()).collection("nurseries").document(arguments?.getString("type").toString()).collection("nurseries")
        return ref.addSnapshotListener { snapshots, e ->
            if (e != null) {
                // On a listen error the list shown is left as it is.
                Log.w(TAG, "Listen failed.", e)
                return@addSnapshotListener
            }

            // Only fill the list while this fragment is shown and the package name matches
            if ("MyListAddNurseriesCategoryFragment" != aFragmentView || requireActivity().packageName != nameVal)
                return@addSnapshotListener

            // Rebuilt from scratch on every snapshot, so the list mirrors the whole subcollection
            // rather than only the changed documents.
            val categoryItem = ArrayList<Item>()
            if (snapshots == null) return@addSnapshotListener
            snapshots.documents.forEach {
                val id = it.id
                // A null result from toObject is skipped. The document id is taken separately
                // because it becomes the item's uid.
                it.toObject(NurseriesCategory::class.java)?.let { nurseriesCategory ->
                    categoryItem.add(NurseriesCategoryItem(id, nurseriesCategory, requireActivity()))
                }
            }
            // For example, a subcollection with three mappable documents yields three items in
            // snapshot order, passed together to initRecyclerView.
            onListen(categoryItem)
        }
    }

    /**
     * Runs for each accepted snapshot. Every call installs a fresh layout manager, Section and
     * adapter instead of updating the existing ones, so nurseriesFamilySection refers to the
     * latest list.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addMyListNurseriesCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection)
                // Clicks on any row go to onItemClick, which acts only on NurseriesCategoryItem
                // instances.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }
    //Package Check
    private val nameVal1 = "com"
    /**
     * Together with nameVal1 above and the three parts below, this is concatenated in declaration
     * order in onStart. The result is compared with requireActivity().packageName in the listener.
     */
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * The initial value starts with a space, so it cannot equal a package name; onStart overwrites
     * it.
     */
    private var nameVal = " TODO()"
}
