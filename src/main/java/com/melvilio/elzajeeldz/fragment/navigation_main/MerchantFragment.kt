/*
 * Shows a live list of merchants for a chosen location, job type and product, and sets the action
 * bar title to the product's name in the current app language. onCreateView starts a Firestore
 * snapshot listener on a path built from the fragment arguments and the global jobTypeVar. Each
 * snapshot is turned into MerchantItem rows and handed to initRecyclerView, which rebuilds the
 * RecyclerView adapter. The listener fills the list only while the shared aFragmentView value
 * matches this fragment's tag and the app's package name matches a string built in
 * merchantListener. Tapping a row opens a dialog that navigates onward with the merchant's id, the
 * product key and the profile image.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.app.AlertDialog
import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentMerchantBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.model.Merchant
import com.melvilio.elzajeeldz.recyclerview.MerchantItem
import com.melvilio.elzajeeldz.setAFragmentView

class MerchantFragment : Fragment() {
    /**
     * Holds the Groupie section created by the most recent initRecyclerView call; each new
     * snapshot replaces it.
     */
    private var merchantSection: Section? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener; null when no listener is active.
     */
    private var merchantRegistration: ListenerRegistration? = null
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * lateinit, so reading it before merchantListener runs throws; merchantListener sets it on
     * every call.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Compared with the activity's package name inside the snapshot callback, so it must be set
     * before the first snapshot arrives.
     */
    private lateinit var productNext: String
    /**
     * Both db and firestoreInstance refer to the default Firestore instance; db serves the one-off
     * product lookup and firestoreInstance the merchant listener.
     */
    val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private lateinit var binding: FragmentMerchantBinding
    /**
     * Shared by every adapter that initRecyclerView builds; clicks on anything other than a
     * MerchantItem are ignored.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        if (item is MerchantItem) {
            // Inflated with a null parent because AlertDialog supplies its own container through
            // setView.
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_merchant, null)
            val btnProductList: Button = dialogView.findViewById(R.id.btnMerchantProductsList)
            val btnAddProduct: Button = dialogView.findViewById(R.id.btnMerchantInformation)
            val btnCancelProduct: Button = dialogView.findViewById(R.id.btnMerchantCancel)
            val mBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(item.merchant.merchant)
            // show() both builds and displays the dialog; the returned instance is kept so every
            // button can dismiss it after acting.
            val mAlertDialog = mBuilder.show()
            // Goes to the merchant's commodity list, passing the Firestore document id as
            // currentSellerId, the incoming products key and the merchant image URL.
            btnProductList.setOnClickListener {
                val args = Bundle()
                args.putString("currentSellerId", (item as MerchantItem).uid)
                // If the fragment has no products argument, toString() on the null result forwards
                // the literal text "null".
                args.putString("products", arguments?.getString("products").toString())
                args.putString("profileImage", item.merchant.image)
                view.findNavController()
                    .navigate(R.id.action_merchantFragment_to_commodityMainFragment, args)
                Toast.makeText(
                    context, item.merchant.merchant, Toast.LENGTH_SHORT
                ).show()
                mAlertDialog.dismiss()
            }

            // Uses the same three arguments as the list button but goes to the customer
            // information screen instead.
            btnAddProduct.setOnClickListener {
                val args = Bundle()
                args.putString("currentSellerId", (item as MerchantItem).uid)
                args.putString("products", arguments?.getString("products").toString())
                args.putString("profileImage", item.merchant.image)
                view.findNavController()
                    .navigate(
                        R.id.action_merchantFragment_to_customerInformationMainFragment,
                        args
                    )
                mAlertDialog.dismiss()
            }
            btnCancelProduct.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }
    }

    /**
     * Records this fragment's tag each time it becomes visible; the snapshot listener compares
     * against that shared value before filling the list.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("MerchantFragment")
    }

    /**
     * Loads the product document once to set the title; unlike the merchant list, this read is not
     * live and does not update afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fetn = "product"
        // Reads product/{products}; a missing argument becomes the document id "null" through
        // toString().
        val docRef = db.collection(fetn)
            .document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    val fetnDocumentSnapshotData = "Document Snapshot Data: "
                    Log.d("exist", fetnDocumentSnapshotData + document.data)
                    // Starts from "Country" and keeps it unless one of the language checks below
                    // matches. Each check can overwrite the value, but only the code equal to the
                    // global language applies. For example, with language "fr" only the fr check
                    // fires and the title becomes the document's "fr" field. If that field is
                    // absent, getString returns null and toString() turns it into "null".
                    var countryNameLocalLanguage = "Country"
                    if (com.melvilio.elzajeeldz.language == "ar") countryNameLocalLanguage =
                        document.getString("ar").toString()
                    if (com.melvilio.elzajeeldz.language == "en") countryNameLocalLanguage =
                        document.getString("en").toString()
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "es") document.getString("es")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "fr") document.getString("fr")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "pt") document.getString("pt")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "zh") document.getString("zh")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "hi") document.getString("hi")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "fa") document.getString("fa")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "it") document.getString("it")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "vi") document.getString("vi")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "jv") document.getString("jv")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "pa") document.getString("pa")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "bn") document.getString("bn")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ru") document.getString("ru")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ja") document.getString("ja")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "tr") document.getString("tr")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "de") document.getString("de")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ps") document.getString("ps")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ur") document.getString("ur")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ms") document.getString("ms")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "th") document.getString("th")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "te") document.getString("te")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ta") document.getString("ta")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "mr") document.getString("mr")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "in") document.getString("in")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "uk") document.getString("uk")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "am") document.getString("am")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "sw") document.getString("sw")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "ko") document.getString("ko")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "el") document.getString("el")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "sq") document.getString("sq")
                            .toString() else countryNameLocalLanguage
                    countryNameLocalLanguage =
                        if (com.melvilio.elzajeeldz.language == "pl") document.getString("pl")
                            .toString() else countryNameLocalLanguage


                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        countryNameLocalLanguage
                } else {
                    // Reached both when the snapshot is null and when the document does not exist;
                    // the title is left unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * The listener is registered before the binding is inflated. Firestore delivers snapshot
     * callbacks asynchronously, after this method has returned, so binding is assigned before
     * initRecyclerView can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        merchantRegistration = merchantListener(::initRecyclerView)
        binding = FragmentMerchantBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops further snapshots, so no callback reaches binding or
     * requireActivity once the view is gone.
     */
    override fun onDestroyView() {
        merchantRegistration?.remove()
        merchantRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the Firestore path
     * address/{countryList}/{stateList}/{cityList}/job/{jobTypeVar}/{products} and listens to the
     * whole collection. Each document in it becomes one merchant row.
     */
    private fun merchantListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from pieces
        animalsControl = (animalsJob + animalsUsers + animalsProduct)
        // Both fields are vals initialised to exactly these literals, so this branch always runs
        // and productNext is always assigned here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext =
                (animalsControl + phoneUsers + passwordUsers + nextProducts + control)
        }
        val registration = firestoreInstance.collection("address")
            .document(arguments?.getString("countryList").toString())
            .collection(arguments?.getString("stateList").toString())
            .document(arguments?.getString("cityList").toString())
            .collection("job")
            .document(jobTypeVar)
            .collection(
                arguments?.getString("products")
                    .toString()
            )
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On a listener error the snapshot is dropped and the list keeps whatever it
                    // last showed.
                    return@addSnapshotListener
                }
                // Snapshots that arrive while aFragmentView holds another fragment's tag are
                // discarded and not queued, so the list stays as it was until the next snapshot.
                if (com.melvilio.elzajeeldz.aFragmentView == "MerchantFragment") {
                    // Only fill the list when running under the expected package name
                    if (this.requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        if (value == null) {
                            return@addSnapshotListener
                        }
                        // The document id is kept separately as uid because the Merchant object is
                        // built only from the fields; documents for which toObject returns null
                        // are skipped.
                        value.documents.forEach {
                            val uid = it.id
                            it.toObject(Merchant::class.java)?.let { user ->
                                items.add(MerchantItem(uid, user, this.requireActivity()))
                            }
                        }
                        // Each snapshot passes the complete current list and never a diff, so the
                        // rows always mirror the collection as a whole.
                        onListen(items)
                    }
                }
            }
        return registration
    }

    /**
     * Installs a new layout manager and a new adapter on every call instead of updating the
     * existing one. Every snapshot therefore rebuilds the visible list from scratch.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.merchantRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                merchantSection = Section(item)
                add(merchantSection!!)
                // Registered again on each new adapter, because the previous adapter is discarded
                // together with its listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, yields false.
        val actNw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
