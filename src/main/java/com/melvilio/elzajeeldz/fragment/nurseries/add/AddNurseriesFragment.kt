/*
 * Shows the shared Firestore "nurseries" collection as a list and lets the user open one entry as
 * either its genera or its specialised orders. onCreateView starts a live snapshot listener, and
 * each snapshot is turned into NurseriesItem rows and handed to initRecyclerView, which builds a
 * new adapter. onViewCreated reads the signed-in user's level document and leaves for the main
 * screen when its nurseries value is 0. Tapping a row opens a dialog whose title is the nursery
 * name in the current global language, and its buttons navigate with the nursery's document id.
 * onDestroyView removes the listener that onCreateView registered.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.add

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Level
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem

/**
 * The overridden lifecycle methods run in the order onCreateView, onViewCreated, onStart, and
 * onDestroyView runs last.
 */
class AddNurseriesFragment : Fragment() {
    private lateinit var binding: FragmentAddNurseriesBinding
    /**
     * Both lazy properties return the default Firestore instance. This one backs the collection
     * listener, and the next one backs the user-level read.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Holds the user's nurseries level once getUserInfoLevel succeeds, and stays 0 until then.
     */
    private var level:Int =0

    /**
     * Replaced on every snapshot by initRecyclerView, so it holds only the newest list.
     */
    private var nurseriesListSection: Section? = null
    private var nurseriesRegistration: ListenerRegistration? = null

    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this placeholder until onStart joins the five pieces. A snapshot handled before
     * onStart compares the package name with the placeholder.
     */
    private var nameVal:String= " TODO()"

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this global marker, so updates are handled only while this
        // fragment has marked itself as the current view.
        aFragmentView = "AddNurseriesFragment"
        nameVal = nameVal1+nameVal2+nameVal3+nameVal4+nameVal5
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The read is asynchronous. The redirect can happen after the view is already showing, and
        // it never happens if the read fails or the document does not map to Level.
        getUserInfoLevel(completion = { level2 ->
            level = level2.nurseries
            if (level == 0) {
                view.findNavController()
                    .navigate(R.id.mainFragment)
            }
        })

        binding.fcbMyListAddNurseries.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_addNurseriesFragment_to_myListAddNurseriesFragment)
        }

        // Back is replaced by an explicit navigation to the add-new screen. The callback is tied
        // to the view lifecycle, so it is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            
            view.findNavController()
                .navigate(R.id.action_addNurseriesFragment_to_addNewFragment)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned. It relies on snapshot callbacks
        // arriving asynchronously, after this method has returned the inflated root.
        nurseriesRegistration = nurseriesListListener(::initRecyclerView)
        binding = FragmentAddNurseriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration here stops further snapshots from touching a binding whose
        // view has been destroyed. Nulling it lets a recreated view register again.
        nurseriesRegistration?.remove()
        nurseriesRegistration = null
        super.onDestroyView()
    }

    val db = com.google.firebase.ktx.Firebase.firestore

    /**
     * Returns the registration so its owner can cancel it. onListen receives the complete rebuilt
     * list on each delivered snapshot, not a diff.
     */
    private fun nurseriesListListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("nurseries").addSnapshotListener { snapshot, e ->

            if (e != null) {
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }

            // When the marker does not match, the snapshot is silently ignored and the displayed
            // list keeps its previous contents.
            if (aFragmentView == "AddNurseriesFragment") {
                // The list is only filled when the app runs under its own package name
                if(requireActivity().getPackageName() == nameVal){
                    val list: MutableList<com.xwray.groupie.kotlinandroidextensions.Item> = mutableListOf()
                    // A null snapshot with no error leaves the list unchanged instead of clearing
                    // it.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }

                    for (doc in snapshot.documents) {
                        val uid = doc.id
                        // Documents that cannot be mapped to Nurseries are skipped. For example,
                        // three documents with one unmappable produce a two-item list.
                        val nurseries = doc.toObject(Nurseries::class.java) ?: continue
                        list.add(NurseriesItem(uid, nurseries, requireActivity()))
                    }
                    // An empty collection still reaches onListen, so the RecyclerView is cleared.
                    onListen(list)


                } else{
                    return@addSnapshotListener
                }
            }
        }
    }

    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        val addNurseriesRecyclerView = binding.addNurseriesRecyclerView
        // Each call installs a fresh layout manager and adapter, so every snapshot rebuilds the
        // whole list.
        addNurseriesRecyclerView.layoutManager = LinearLayoutManager(activity)

        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        nurseriesListSection = Section(item)
        groupAdapter.add(nurseriesListSection!!)
        // The listener is attached per adapter, so every rebuilt adapter gets it again.
        groupAdapter.setOnItemClickListener(onItemClick)

        addNurseriesRecyclerView.adapter = groupAdapter
    }

    val onItemClick = OnItemClickListener { item, view ->
        if (item is NurseriesItem) {
            // Each language code is compared separately, and at most one check can match. An
            // unlisted code leaves the title empty, and a matching field that is null gives a null
            // title.
            var viewName: String? = ""
            if (language == "ar") {
                viewName = item.nurseries.ar
            }
            if (language == "en") {
                viewName = item.nurseries.en
            }
            if (language == "es") {
                viewName = item.nurseries.es
            }
            if (language == "fr") {
                viewName = item.nurseries.fr
            }
            if (language == "pt") {
                viewName = item.nurseries.pt
            }
            if (language == "zh") {
                viewName = item.nurseries.zh
            }
            if (language == "hi") {
                viewName = item.nurseries.hi
            }
            if (language == "fa") {
                viewName = item.nurseries.fa
            }
            if (language == "de") {
                viewName = item.nurseries.de
            }
            if (language == "ps") {
                viewName = item.nurseries.ps
            }
            if (language == "tr") {
                viewName = item.nurseries.tr
            }
            if (language == "bn") {
                viewName = item.nurseries.bn
            }
            if (language == "ru") {
                viewName = item.nurseries.ru
            }
            if (language == "ja") {
                viewName = item.nurseries.ja
            }
            if (language == "jv") {
                viewName = item.nurseries.jv
            }
            if (language == "ms") {
                viewName = item.nurseries.ms
            }
            if (language == "pa") {
                viewName = item.nurseries.pa
            }
            if (language == "vi") {
                viewName = item.nurseries.vi
            }
            if (language == "it") {
                viewName = item.nurseries.it
            }
            if (language == "ur") {
                viewName = item.nurseries.ur
            }
            // The code "in" reads the field named ind, not one named in.
            if (language == "in") {
                viewName = item.nurseries.ind
            }
            if (language == "uk") {
                viewName = item.nurseries.uk
            }
            if (language == "sq") {
                viewName = item.nurseries.sq
            }
            if (language == "el") {
                viewName = item.nurseries.el
            }
            if (language == "pl") {
                viewName = item.nurseries.pl
            }
            if (language == "sw") {
                viewName = item.nurseries.sw
            }
            if (language == "ko") {
                viewName = item.nurseries.ko
            }
            if (language == "am") {
                viewName = item.nurseries.am
            }
            if (language == "th") {
                viewName = item.nurseries.th
            }
            if (language == "ta") {
                viewName = item.nurseries.ta
            }
            if (language == "te") {
                viewName = item.nurseries.te
            }
            if (language == "mr") {
                viewName = item.nurseries.mr
            }
            // Passing null as the parent means the dialog layout gets no parent layout parameters
            // when it is inflated.
            val mDialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_box_nurseries_view,
                null
            )
            val genera = mDialogView.findViewById<Button>(R.id.buttonNurseriesGenera)
            val specialized = mDialogView.findViewById<Button>(R.id.buttonNurseriesSpecialized)
            val cancel = mDialogView.findViewById<Button>(R.id.buttonNurseriesCancel)
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(viewName)
            // show() returns the dialog, and the button handlers below use it to dismiss the
            // dialog after acting.
            val mAlertDialog = mBuilder.show()

            genera.setOnClickListener {

                Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                val uid = item.uid
                val bundle = Bundle()
                // Both navigation buttons pass the nursery's Firestore document id under the key
                // "nurseries". They differ only in the destination action.
                bundle.putString("nurseries", uid)
                // view is the tapped row's view. findNavController walks up from it to the NavHost
                // that contains this fragment.
                view.findNavController()
                    .navigate(R.id.action_addNurseriesFragment_to_addNurseriesGoToGenusFragment, bundle)
                mAlertDialog.dismiss()

            }
            // This button uses the same bundle as the genera button but goes to the order screen.
            specialized.setOnClickListener {
                Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                val uid = item.uid
                val bundle = Bundle()
                bundle.putString("nurseries", uid)
                view.findNavController()
                    .navigate(R.id.action_addNurseriesFragment_to_addNurseriesOrderFragment, bundle)
                mAlertDialog.dismiss()
            }
            cancel.setOnClickListener {
                mAlertDialog.dismiss()
            }

        }
    }

    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities gives null and the method returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
    /**
     * completion is called only on a successful read that maps to Level. Failures and absent or
     * unmappable documents produce no callback.
     */
    private fun getUserInfoLevel(completion: (Level) -> Unit) {

        // With no signed-in user, the string template writes the text null as the document id in
        // the path.
        val userUid = FirebaseAuth.getInstance().currentUser
        firestoreInstance
            .document("users/${userUid?.uid}")
            .get()
            .addOnSuccessListener {
                val users = it.toObject(Level::class.java) ?: return@addOnSuccessListener
                completion(users)
            }
    }
}
