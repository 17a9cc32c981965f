/*
 * Shows the documents of one Firestore subcollection as a tappable list and titles the action bar
 * from a parent document, picking the text field that matches getLanguage(). The "kitchen"
 * argument selects both the parent document in the kitchen collection and the path that
 * onCreateView watches through a snapshot listener. Each accepted snapshot becomes a list of
 * MyListTypeKitchenItem rows handed to initRecyclerView, which rebuilds the adapter. Rows are
 * delivered only while getAFragmentView() returns the name onStart stores and the host package
 * name equals productNext. The listener lives from onCreateView to onDestroyView, while onStart
 * reloads three preference flags and the signed-in user's UsersJobAdd record.
 */
package com.melvilio.elzajeeldz.fragment.kitchen.add

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListFoodKitchenBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem

class MyListFoodKitchenFragment : Fragment() {

    /**
     * animalsJob, animalsUsers and animalsProduct are joined in that order into animalsControl
     * inside marketplaceListener.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"

    /**
     * Assigned in marketplaceListener before productNext is built from it.
     */
    private lateinit var animalsControl: String

    /**
     * phoneUsers, passwordUsers, nextProducts and control are appended in that order to
     * animalsControl to form productNext.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Read by the snapshot callback, so it must be assigned before the listener is registered.
     */
    private lateinit var productNext: String

    private lateinit var binding: FragmentMyListFoodKitchenBinding
    /**
     * Both lazy properties return FirebaseFirestore.getInstance(); firestoreInstantiate serves the
     * list listener and firestoreInstance the user lookup.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Used for the one-shot read of the parent document that sets the toolbar title.
     */
    val db = Firebase.firestore

    /**
     * String copies of the preference flags, refreshed in onStart; they start as "false" and stay
     * strings rather than booleans.
     */
    private var cityIdiosyncrasyKitchenVal = "false"
    private var countryIdiosyncrasyKitchenVal = "false"
    private var stateIdiosyncrasyKitchenVal = "false"

    /**
     * Points at the section built from the latest snapshot; replaced on every update.
     */
    private var kitchenHomeSection: Section? = null
    /**
     * Filled asynchronously from the user's UsersJobAdd document in onStart; 0 until that read
     * succeeds.
     */
    private var kitchen = 0
    /**
     * Held so the listener can be removed in onDestroyView and before a new one is registered.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    /**
     * Built lazily on first use, when initRecyclerView attaches it to an adapter. For a
     * MyListTypeKitchenItem it shows a short toast with the item's name in the current language;
     * other item types are ignored.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, _ ->
            if (item is MyListTypeKitchenItem) {

                // Each check calls getLanguage() again and the last match wins. For "fr" the toast
                // shows item.myListTypeKitchen.fr, while an unmatched code leaves the text empty.
                var toastMsg = ""
                if (getLanguage() == "ar")   { toastMsg = item.myListTypeKitchen.ar }
                if (getLanguage() == "en")   { toastMsg = item.myListTypeKitchen.en }
                if (getLanguage() == "es")   { toastMsg = item.myListTypeKitchen.es }
                if (getLanguage() == "fr")   { toastMsg = item.myListTypeKitchen.fr }
                if (getLanguage() == "pt")   { toastMsg = item.myListTypeKitchen.pt }
                if (getLanguage() == "zh")   { toastMsg = item.myListTypeKitchen.zh }
                if (getLanguage() == "hi")   { toastMsg = item.myListTypeKitchen.hi }
                if (getLanguage() == "fa")   { toastMsg = item.myListTypeKitchen.fa }
                if (getLanguage() == "de")   { toastMsg = item.myListTypeKitchen.de }
                if (getLanguage() == "ps")   { toastMsg = item.myListTypeKitchen.ps }
                if (getLanguage() == "tr")   { toastMsg = item.myListTypeKitchen.tr }
                if (getLanguage() == "bn")   { toastMsg = item.myListTypeKitchen.bn }
                if (getLanguage() == "ru")   { toastMsg = item.myListTypeKitchen.ru }
                if (getLanguage() == "ja")   { toastMsg = item.myListTypeKitchen.ja }
                if (getLanguage() == "jv")   { toastMsg = item.myListTypeKitchen.jv }
                if (getLanguage() == "ms")   { toastMsg = item.myListTypeKitchen.ms }
                if (getLanguage() == "pa")   { toastMsg = item.myListTypeKitchen.pa }
                if (getLanguage() == "vi")   { toastMsg = item.myListTypeKitchen.vi }
                if (getLanguage() == "it")   { toastMsg = item.myListTypeKitchen.it }
                if (getLanguage() == "ur")   { toastMsg = item.myListTypeKitchen.ur }
                // Language code "in" reads the model field ind.
                if (getLanguage() == "in")   { toastMsg = item.myListTypeKitchen.ind }
                if (getLanguage() == "am")   { toastMsg = item.myListTypeKitchen.am }
                if (getLanguage() == "sw")   { toastMsg = item.myListTypeKitchen.sw }
                if (getLanguage() == "ko")   { toastMsg = item.myListTypeKitchen.ko }
                if (getLanguage() == "uk")   { toastMsg = item.myListTypeKitchen.uk }
                if (getLanguage() == "sq")   { toastMsg = item.myListTypeKitchen.sq }
                if (getLanguage() == "pl")   { toastMsg = item.myListTypeKitchen.pl }
                if (getLanguage() == "el")   { toastMsg = item.myListTypeKitchen.el }
                if (getLanguage() == "th")   { toastMsg = item.myListTypeKitchen.th }
                if (getLanguage() == "ta")   { toastMsg = item.myListTypeKitchen.ta }
                if (getLanguage() == "te")   { toastMsg = item.myListTypeKitchen.te }
                if (getLanguage() == "mr")   { toastMsg = item.myListTypeKitchen.mr }
                Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()

                val bundle = Bundle()
                bundle.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle.putString("work", arguments?.getString("work").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("kitchenType", item.uid)

            }
        }
    }

    /**
     * Only MyListTypeKitchenItem is handled here. Returning true consumes the long press; false lets it
     * fall through.
     */
    private val onItemLongClick: OnItemLongClickListener =
        OnItemLongClickListener { item, _ ->
            if (item is MyListTypeKitchenItem) {

                // Same per-language lookup as the click handler; with no match the toast shows
                // only a space followed by the clicked string.
                var toastMsg = ""
                if (getLanguage() == "ar")   { toastMsg = item.myListTypeKitchen.ar }
                if (getLanguage() == "en")   { toastMsg = item.myListTypeKitchen.en }
                if (getLanguage() == "es")   { toastMsg = item.myListTypeKitchen.es }
                if (getLanguage() == "fr")   { toastMsg = item.myListTypeKitchen.fr }
                if (getLanguage() == "pt")   { toastMsg = item.myListTypeKitchen.pt }
                if (getLanguage() == "zh")   { toastMsg = item.myListTypeKitchen.zh }
                if (getLanguage() == "hi")   { toastMsg = item.myListTypeKitchen.hi }
                if (getLanguage() == "fa")   { toastMsg = item.myListTypeKitchen.fa }
                if (getLanguage() == "de")   { toastMsg = item.myListTypeKitchen.de }
                if (getLanguage() == "ps")   { toastMsg = item.myListTypeKitchen.ps }
                if (getLanguage() == "tr")   { toastMsg = item.myListTypeKitchen.tr }
                if (getLanguage() == "bn")   { toastMsg = item.myListTypeKitchen.bn }
                if (getLanguage() == "ru")   { toastMsg = item.myListTypeKitchen.ru }
                if (getLanguage() == "ja")   { toastMsg = item.myListTypeKitchen.ja }
                if (getLanguage() == "jv")   { toastMsg = item.myListTypeKitchen.jv }
                if (getLanguage() == "ms")   { toastMsg = item.myListTypeKitchen.ms }
                if (getLanguage() == "pa")   { toastMsg = item.myListTypeKitchen.pa }
                if (getLanguage() == "vi")   { toastMsg = item.myListTypeKitchen.vi }
                if (getLanguage() == "it")   { toastMsg = item.myListTypeKitchen.it }
                if (getLanguage() == "ur")   { toastMsg = item.myListTypeKitchen.ur }
                if (getLanguage() == "ur")   { toastMsg = item.myListTypeKitchen.ur }
                if (getLanguage() == "in")   { toastMsg = item.myListTypeKitchen.ind }
                if (getLanguage() == "am")   { toastMsg = item.myListTypeKitchen.am }
                if (getLanguage() == "sw")   { toastMsg = item.myListTypeKitchen.sw }
                if (getLanguage() == "ko")   { toastMsg = item.myListTypeKitchen.ko }
                if (getLanguage() == "uk")   { toastMsg = item.myListTypeKitchen.uk }
                if (getLanguage() == "sq")   { toastMsg = item.myListTypeKitchen.sq }
                if (getLanguage() == "pl")   { toastMsg = item.myListTypeKitchen.pl }
                if (getLanguage() == "el")   { toastMsg = item.myListTypeKitchen.el }
                if (getLanguage() == "th")   { toastMsg = item.myListTypeKitchen.th }
                if (getLanguage() == "ta")   { toastMsg = item.myListTypeKitchen.ta }
                if (getLanguage() == "te")   { toastMsg = item.myListTypeKitchen.te }
                if (getLanguage() == "mr")   { toastMsg = item.myListTypeKitchen.mr }
                // LENGTH_LONG and the clicked suffix set this apart from the short toast of a
                // plain click.
                Toast.makeText(context, "$toastMsg ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()

                return@OnItemLongClickListener true
            } else return@OnItemLongClickListener false
        }

    /**
     * Runs on every start, so the flags and the kitchen value are re-read each time the fragment
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        // The snapshot callback compares getAFragmentView() with this exact literal, so both
        // strings must stay identical.
        setAFragmentView("MyListTypeKitchenFragment")
        // Missing keys fall back to the string "false".
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasyKitchen =
            sharedPreferences.getString("city_idiosyncrasy_kitchen", "false").toString()
        cityIdiosyncrasyKitchenVal = cityIdiosyncrasyKitchen
        val countryIdiosyncrasyKitchen =
            sharedPreferences.getString("country_idiosyncrasy_kitchen", "false").toString()
        countryIdiosyncrasyKitchenVal = countryIdiosyncrasyKitchen
        val stateIdiosyncrasyKitchen =
            sharedPreferences.getString("state_idiosyncrasy_kitchen", "false").toString()
        stateIdiosyncrasyKitchenVal = stateIdiosyncrasyKitchen

        // Asynchronous: kitchen keeps its previous value until the user document arrives, and
        // keeps it if the read fails or the document does not map.
        getUsersJobAdd{ it ->
            kitchen = it.kitchen
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "kitchen" argument becomes the literal document id "null" through toString().
        val myJobKitchenTopCollection =
            db.collection("kitchen").document(
                arguments?.getString("kitchen").toString())
        // One-shot read, not a listener, so later edits to the parent document do not change the
        // title until the view is created again.
        myJobKitchenTopCollection.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot != null) {
                    Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")

                    // The result can arrive after the fragment is detached or inside a host that
                    // is not an AppCompatActivity; the title is then left unchanged.
                    val appCompatActivity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    val supportActionBar = appCompatActivity.supportActionBar
                    if (supportActionBar != null) {
                        // Starts as "Country"; a matching language replaces it with that field,
                        // and a field absent from the document becomes the string "null" via
                        // toString().
                        var toolbarTitle = "Country"
                        if (getLanguage() == "ar")   { toolbarTitle = documentSnapshot.getString("ar").toString() }
                        if (getLanguage() == "en")   { toolbarTitle = documentSnapshot.getString("en").toString() }
                        if (getLanguage() == "es")   { toolbarTitle = documentSnapshot.getString("es").toString() }
                        if (getLanguage() == "fr")   { toolbarTitle = documentSnapshot.getString("fr").toString() }
                        if (getLanguage() == "pt")   { toolbarTitle = documentSnapshot.getString("pt").toString() }
                        if (getLanguage() == "zh")   { toolbarTitle = documentSnapshot.getString("zh").toString() }
                        if (getLanguage() == "hi")   { toolbarTitle = documentSnapshot.getString("hi").toString() }
                        if (getLanguage() == "fa")   { toolbarTitle = documentSnapshot.getString("fa").toString() }
                        if (getLanguage() == "it")   { toolbarTitle = documentSnapshot.getString("it").toString() }
                        if (getLanguage() == "vi")   { toolbarTitle = documentSnapshot.getString("vi").toString() }
                        if (getLanguage() == "jv")   { toolbarTitle = documentSnapshot.getString("jv").toString() }
                        if (getLanguage() == "pa")   { toolbarTitle = documentSnapshot.getString("pa").toString() }
                        if (getLanguage() == "bn")   { toolbarTitle = documentSnapshot.getString("bn").toString() }
                        if (getLanguage() == "ru")   { toolbarTitle = documentSnapshot.getString("ru").toString() }
                        if (getLanguage() == "ja")   { toolbarTitle = documentSnapshot.getString("ja").toString() }
                        if (getLanguage() == "tr")   { toolbarTitle = documentSnapshot.getString("tr").toString() }
                        if (getLanguage() == "de")   { toolbarTitle = documentSnapshot.getString("de").toString() }
                        if (getLanguage() == "ps")   { toolbarTitle = documentSnapshot.getString("ps").toString() }
                        if (getLanguage() == "ur")   { toolbarTitle = documentSnapshot.getString("ur").toString() }
                        if (getLanguage() == "ms")   { toolbarTitle = documentSnapshot.getString("ms").toString() }
                        if (getLanguage() == "th")   { toolbarTitle = documentSnapshot.getString("th").toString() }
                        if (getLanguage() == "te")   { toolbarTitle = documentSnapshot.getString("te").toString() }
                        if (getLanguage() == "ta")   { toolbarTitle = documentSnapshot.getString("ta").toString() }
                        if (getLanguage() == "mr")   { toolbarTitle = documentSnapshot.getString("mr").toString() }
                        // Here the document field is read as "in", unlike the list model, which
                        // uses ind.
                        if (getLanguage() == "in")   { toolbarTitle = documentSnapshot.getString("in").toString() }
                        if (getLanguage() == "uk")   { toolbarTitle = documentSnapshot.getString("uk").toString() }
                        if (getLanguage() == "am")   { toolbarTitle = documentSnapshot.getString("am").toString() }
                        if (getLanguage() == "sw")   { toolbarTitle = documentSnapshot.getString("sw").toString() }
                        if (getLanguage() == "ko")   { toolbarTitle = documentSnapshot.getString("ko").toString() }
                        if (getLanguage() == "el")   { toolbarTitle = documentSnapshot.getString("el").toString() }
                        if (getLanguage() == "sq")   { toolbarTitle = documentSnapshot.getString("sq").toString() }
                        if (getLanguage() == "pl")   { toolbarTitle = documentSnapshot.getString("pl").toString() }
                        supportActionBar.title = toolbarTitle
                    }

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed. It turns itself
        // off and hands the press on to the default handling, which leaves this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle.putString("work", arguments?.getString("work").toString())
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The first callback runs asynchronously on the main thread, after this method has
        // returned, so binding is already inflated when initRecyclerView uses it. Each call
        // registers a listener, which is removed in onDestroyView.
        marketplaceRegistration?.remove()
        marketplaceRegistration = marketplaceListener {
            initRecyclerView(it)
        }

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentMyListFoodKitchenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshot callbacks that would otherwise write to the binding
     * of a destroyed view; nulling it records that no listener is active.
     */
    override fun onDestroyView() {
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    /**
     * Registers a snapshot listener on the subcollection and returns its registration, which the
     * caller must remove. onListen receives the full item list for every accepted snapshot,
     * including an empty list when the collection is empty, which clears the screen.
     */
    private fun marketplaceListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // phoneUsers and nextProducts are constant vals, so both checks below pass and productNext
        // is always assigned before the listener that reads it can fire.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
        }

        // The same argument is used as both document ids: for kitchen = "abc" the path is
        // kitchen/abc/kitchenType/abc/kitchen.
        val show = firestoreInstantiate.collection("kitchen").document(
            arguments?.getString("kitchen").toString()).collection(
                "kitchenType").document(
                    arguments?.getString("kitchen").toString()).collection(
                        "kitchen")
        // Firestore calls this once with the current contents and again after every change. The
        // error check comes first because value carries no usable data on error.
        return show.addSnapshotListener { value, e ->
            if (e != null) {
                Log.w(ContentValues.TAG, "Listen failed.", e)
                return@addSnapshotListener
            }
            // Snapshots are dropped unless getAFragmentView() still returns the value onStart set,
            // so a change that arrives while it differs never reaches the list.
            if (getAFragmentView() == "MyListTypeKitchenFragment") {
                // A detached fragment has no activity, and the snapshot is then skipped.
                val contextPackage = activity?.packageName ?: return@addSnapshotListener
                // Items are produced only when the host package name equals productNext.
                if (contextPackage == productNext) {

                    val myJobKitchen = mutableListOf<Item>()
                    // With no error and no value, nothing is delivered.
                    value ?: return@addSnapshotListener

                    val documents = value.documents
                    documents.forEach {

                        val id = it.id
                        // Documents that do not convert are skipped, so three documents with one
                        // unconvertible yield two items.
                        val kitchenType = it.toObject(MyListTypeKitchen::class.java) ?: return@forEach
                        // The document id is kept as the item's uid, which the click handler
                        // reads.
                        myJobKitchen.add(MyListTypeKitchenItem(id, kitchenType, requireActivity()))
                    }
                    onListen(myJobKitchen)
                }
            }
        }
    }

    /**
     * Called for every snapshot. It creates a new layout manager, Section and adapter each time
     * and replaces the previous ones whole rather than diffing, so the list is redrawn from
     * scratch on each change.
     */
    private fun initRecyclerView(
        item: List<Item>
    ) {
        binding.myListFoodKitchenRecycler.apply {
            layoutManager =
                LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>()
            kitchenHomeSection = Section(item)
            adapter.add(kitchenHomeSection ?: return)
            // Listeners must be set on each new adapter, because the previous adapter is
            // discarded.
            adapter.setOnItemClickListener(onItemClick)
            adapter.setOnItemLongClickListener(onItemLongClick)
            this.adapter = adapter
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport; no active
     * network gives null capabilities and therefore false. A null context makes the non-null cast
     * throw, so read it only while attached.
     */
    val isNetworkAvailable: Boolean
        // Network
        get() {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    || networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    || networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
        }

    /**
     * Reads users/{uid} once for the signed-in user. onComplete runs only when the document exists
     * and maps to UsersJobAdd. With no signed-in user the path becomes users/null, and failures
     * are not reported.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val users = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(users)
            }
    }
}
