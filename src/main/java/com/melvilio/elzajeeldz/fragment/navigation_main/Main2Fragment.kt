/*
 * Shows a live list of documents from the Firestore "product" collection and offers two actions
 * for each one, both scoped to the user's saved address. onCreateView registers a snapshot
 * listener, and every delivered snapshot rebuilds the RecyclerView adapter through
 * initRecyclerView. onViewCreated reads the user's address document once into countryList,
 * stateList and cityList, which the item-click dialog passes as navigation arguments. The listener
 * only reacts while the shared aFragmentView equals "Main2Fragment", which onStart sets, and
 * onDestroyView removes the registration.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMain2Binding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.MainItem

class Main2Fragment : Fragment(){
    /**
     * Both lateinit strings are assigned in productListener before the snapshot listener is
     * attached, so every callback can read productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var binding: FragmentMain2Binding
    private lateinit var productNext: String
    /**
     * Replaced with a new Section on every snapshot.
     */
    private var productSection: Section? = null
    /**
     * An empty countryList makes both item actions show the address alert instead of navigating;
     * it stays empty until the address read succeeds.
     */
    private var countryList: String = ""
    /**
     * Held from onCreateView until onDestroyView so the listener can be detached with the view.
     */
    private var productRegistration: ListenerRegistration? = null
    private var stateList: String = "zajee"
    private var cityList: String = "zajee"
    //Access a Cloud Firestore instance
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Both lazy delegates call getInstance; this one serves the product listener,
     * firestoreInstance serves the address read.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * moment.
     */
    private val currentUsersId: String =
        FirebaseAuth.getInstance().currentUser!!.uid

//------------------------------------------------------------------------------------------
    private val animalsJob: String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct: String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts: String = "zajee"
    private val control: String = "ldz"
//------------------------------------------------------------------------------------------

    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this shared value, so snapshots that arrive while another
        // screen has set it are ignored.
        aFragmentView = "Main2Fragment"
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // Reports true only for an active network with Wi-Fi, cellular or Ethernet transport; a
        // network with only other transports gives false.
        val cm =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities gives null when there is no active network, which falls through
        // to false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads users/{uid}/userInfo/address once per view creation; the fields it fills are used
        // later by the item dialog buttons.
        firestoreInstance.collection("users").document(currentUsersId)
            .collection("userInfo").document("address")
            .get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // getString returns null for a missing field, which is stored as an empty
                // string. Until this read succeeds, the three fields keep their initial value.
                cityList = document.getString("MapsCity") ?: ""
                stateList = document.getString("MapsState") ?: ""
                countryList = document.getString("MapsCountry") ?: ""
            }
            .addOnFailureListener { obj ->
                Log.d("error db", "get failed with ", obj)
                // On a failed read the user is offered navigation to the address screen; the
                // location fields keep their initial values.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("go to address") { _: DialogInterface, _: Int ->
                        view.findNavController()
                            .navigate(R.id.action_main2Fragment_to_mainAddressFragment)
                    }.show()
            }

        // binding is already assigned here because onCreateView runs before onViewCreated.
        binding.addMainQrCodeFab.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_main2Fragment_to_merchantQrProductFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initRecyclerView is passed as the callback, and the returned registration is stored so
        // onDestroyView can detach it.
        productRegistration = productListener(::initRecyclerView)
        binding = FragmentMain2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching stops snapshot callbacks from reaching a destroyed view's binding; clearing
        // the field lets the next onCreateView store a new registration.
        productRegistration?.remove()
        productRegistration = null
        super.onDestroyView()
    }

    private fun productListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant vals, so this comparison has the same outcome on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("product")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener
                if (aFragmentView == "Main2Fragment") {
                    // Items are only built when the host activity's package name equals
                    // productNext; otherwise the snapshot is ignored.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (snapshot == null) return@addSnapshotListener
                        // Each document becomes a MainItem keyed by its document id, and documents
                        // for which toObject gives null are skipped.
                        snapshot.documents.forEach { document ->
                            val uid = document.id
                            document.toObject(Product::class.java)?.let { product ->
                                items.add(
                                    MainItem(
                                        uid, product,requireActivity()
                                    )
                                )
                            }
                        }
                        // The whole list is handed over on each snapshot; no diff against the
                        // previous list is made.
                        onListen(items)
                    }
                }
            }
    }

    private fun initRecyclerView(items: List<Item>) {
        // Every call creates a fresh layout manager, adapter and Section, so each snapshot
        // replaces the displayed list wholesale.
        binding.recycleViewProduct.apply {
            layoutManager = LinearLayoutManager(activity)
            val productAdapter = GroupAdapter<GroupieViewHolder>().apply {
                productSection = Section(items)
                add(productSection!!)
                setOnItemClickListener(onItemClick)
            }
            binding.recycleViewProduct.adapter = productAdapter
        }
    }

    /**
     * The click listener is a property, so it exists before any adapter uses it; clicks on items
     * other than MainItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MainItem){
            // Picks the product's name field for the global language code, so "en" reads
            // productMain.en and "in" reads productMain.ind; an unlisted code gives an empty toast
            // and dialog title.
            val productName:String = when (language) {
                "ar" -> {item.productMain.ar}
                "en" -> {item.productMain.en}
                "es" -> {item.productMain.es}
                "fr" -> {item.productMain.fr}
                "pt" -> {item.productMain.pt}
                "zh" -> {item.productMain.zh}
                "hi" -> {item.productMain.hi}
                "fa" -> {item.productMain.fa}
                "de" -> {item.productMain.de}
                "ps" -> {item.productMain.ps}
                "tr" -> {item.productMain.tr}
                "bn" -> {item.productMain.bn}
                "ru" -> {item.productMain.ru}
                "ja" -> {item.productMain.ja}
                "jv" -> {item.productMain.jv}
                "ms" -> {item.productMain.ms}
                "pa" -> {item.productMain.pa}
                "vi" -> {item.productMain.vi}
                "it" -> {item.productMain.it}
                "ur" -> {item.productMain.ur}
                "in" -> {item.productMain.ind}
                "am" -> {item.productMain.am}
                "sw" -> {item.productMain.sw}
                "ko" -> {item.productMain.ko}
                "uk" -> {item.productMain.uk}
                "sq" -> {item.productMain.sq}
                "pl" -> {item.productMain.pl}
                "el" -> {item.productMain.el}
                "th" -> {item.productMain.th}
                "ta" -> {item.productMain.ta}
                "te" -> {item.productMain.te}
                "mr" -> {item.productMain.mr}
                else -> ""
            }

            Toast.makeText(
                context,
                productName,
                Toast.LENGTH_SHORT
            ).show()
            // Inflated without a parent because the AlertDialog hosts this view through setView.
            val mainDialogView: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_box_main, null)
            val merchantsGet = mainDialogView.findViewById<Button>(R.id.btnMainProductsList)
            val haveMerchants = mainDialogView.findViewById<Button>(R.id.btnMainMerchant)
            val cancel = mainDialogView.findViewById<Button>(R.id.btnMainCancel)
            // show() returns the dialog, which is kept so the three buttons can dismiss it.
            val dialog = AlertDialog.Builder(context)
                .setView(mainDialogView)
                .setTitle(productName).show()

            // With an empty countryList an alert is shown instead of navigating; the item dialog
            // is dismissed on both branches.
            haveMerchants.setOnClickListener {
                if (countryList == "") {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()

                }else{
                    // Passes the three location strings plus the product's document id under
                    // "products" to the merchant screen.
                    val bundle = Bundle()
                    bundle.putString("countryList", countryList)
                    bundle.putString("stateList", stateList)
                    bundle.putString("cityList", cityList)
                    bundle.putString("products", item.uid)
                    view.findNavController().navigate(R.id.action_main2Fragment_to_merchantFragment, bundle)
                }
                dialog.dismiss()
            }
            // Unlike the other button, this one dismisses the item dialog only after navigating;
            // with an empty country the dialog closes only when the alert's Ok is pressed.
            merchantsGet.setOnClickListener {
                if (countryList == "") {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()

                }else{
                    // Uses the same four bundle keys as the merchant action but navigates to the
                    // craft screen.
                    val bundle = Bundle()
                    bundle.putString("countryList", countryList)
                    bundle.putString("stateList", stateList)
                    bundle.putString("cityList", cityList)
                    bundle.putString("products", item.uid)
                    view.findNavController().navigate(R.id.action_main2Fragment_to_craftFragment, bundle)
                    dialog.dismiss()
                }
            }
            // Only closes the item dialog, without navigating.
            cancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}
