/*
 * Shows the cities of one state of one country in a list, and lets the user open a city from it.
 * In onCreateView the fragment starts a live Firestore listener on the
 * maps/{countryList}/state/{stateList}/city collection, taking both ids from its arguments. Each
 * snapshot becomes a fresh Groupie adapter through initRecyclerView. In onViewCreated it makes a
 * one-time read of the city document to set the action bar title in the current language. Tapping
 * a row opens a dialog whose buttons navigate on with the tapped city's uid plus the incoming
 * arguments. Snapshots are only applied while the shared aFragmentView value names this fragment,
 * and onStart sets that value.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCompanyCityBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyItem

/**
 * Keeps a single snapshot registration, which is created in onCreateView and removed in
 * onDestroyView, so list updates stop once the view is gone.
 */
class MarketplaceCompanyCityFragment: Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it whenever a snapshot arrives, so it must
     * be set before the first callback is handled.
     */
    private lateinit var binding: FragmentMarketplaceCompanyCityBinding
    /**
     * Nulled after removal so that a later onDestroyView does not remove the same registration
     * twice.
     */
    private var cityRegistration: ListenerRegistration? = null


    private val db = Firebase.firestore
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Both lateinit strings are assigned inside cityListener, before the listener is attached, and
     * the snapshot callback reads productNext.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the most recent list.
     */
    private var cityHealthSection: Section? = null


    override fun onStart() {
        super.onStart()
        // Snapshot callbacks check this shared value and ignore updates unless it still equals
        // this fragment's name, for example after another fragment has set it in its own onStart.
        aFragmentView = "MarketplaceCompanyCityFragment"
    }

    /**
     * Each language code is distinct, so at most one branch below assigns the name. For any
     * language outside these 32 codes, company stays "", which gives an empty toast and an empty
     * dialog title. The code "in" reads the field named ind.
     */
    @SuppressLint("MissingInflatedId")
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MarketplaceCompanyItem) {

            var company = ""
            if (language == "ar" )   company = item.marketplaceCompany.ar
            if (language == "en" ) company = item.marketplaceCompany.en
            if (language == "es" ) company = item.marketplaceCompany.es
            if (language == "fr" ) company = item.marketplaceCompany.fr
            if (language == "pt" ) company = item.marketplaceCompany.pt
            if (language == "zh" )  company = item.marketplaceCompany.zh
            if (language == "hi" ) company = item.marketplaceCompany.hi
            if (language == "fa" ) company = item.marketplaceCompany.fa
            if (language == "de" ) company = item.marketplaceCompany.de
            if (language == "ps" )  company = item.marketplaceCompany.ps
            if (language == "tr" ) company = item.marketplaceCompany.tr
            if (language == "bn" ) company = item.marketplaceCompany.bn
            if (language == "ru" )  company = item.marketplaceCompany.ru
            if (language == "ja" ) company = item.marketplaceCompany.ja
            if (language == "jv" ) company = item.marketplaceCompany.jv
            if (language == "ms" )   company = item.marketplaceCompany.ms
            if (language == "pa" ) company = item.marketplaceCompany.pa
            if (language == "vi" ) company = item.marketplaceCompany.vi
            if (language == "it" )   company = item.marketplaceCompany.it
            if (language == "ur" ) company = item.marketplaceCompany.ur
            if (language == "in" ) company = item.marketplaceCompany.ind
            if (language == "am" )  company = item.marketplaceCompany.am
            if (language == "sw" ) company = item.marketplaceCompany.sw
            if (language == "ko" ) company = item.marketplaceCompany.ko
            if (language == "uk" )  company = item.marketplaceCompany.uk
            if (language == "sq" ) company = item.marketplaceCompany.sq
            if (language == "pl" ) company = item.marketplaceCompany.pl
            if (language == "el" )  company = item.marketplaceCompany.el
            if (language == "th" ) company = item.marketplaceCompany.th
            if (language == "ta" ) company = item.marketplaceCompany.ta
            if (language == "te" )  company = item.marketplaceCompany.te
            if (language == "mr" ) company = item.marketplaceCompany.mr




            Toast.makeText(context, company, Toast.LENGTH_SHORT).show()
            // ---- dialog box
            val inflater = LayoutInflater.from(context)


            // The dialog layout is inflated with no parent because AlertDialog.Builder.setView
            // attaches it. The four views are looked up in this inflated layout, not in the
            // fragment's binding.
            val dialogMenu = inflater.inflate(R.layout.dialog_box_marketplace_city, null)
            val factoryCityMarketplace = dialogMenu.findViewById<Button>(R.id.btnFactoryCityMarketplace)
            val storeCityMarketplace = dialogMenu.findViewById<Button>(R.id.btnStoreCityMarketplace)
            val btnCancelCityMarketplace = dialogMenu.findViewById<Button>(R.id.btnCancelCityMarketplace)
            val imageCityMarketplaceDialog = dialogMenu.findViewById<ImageView>(R.id.imageCityMarketplaceDialog)


            // ---- loading image - dialog
            val builder = AlertDialog.Builder(requireContext()).setView(dialogMenu).setTitle(company)
            // show() both builds the dialog and displays it. The returned dialog is kept so each
            // button can dismiss it after it acts.
            val showAlertDialog = builder.show()
            val cityList = (item as MarketplaceCompanyItem ).marketplaceCompany.image
            // An empty image URL skips Glide and shows the same drawable that Glide otherwise uses
            // as its placeholder while loading.
            if (cityList.isNotEmpty())
                GlideApp.with(requireContext()).load(cityList).placeholder(R.drawable.image_ss)
                    .into(imageCityMarketplaceDialog)
            else
                imageCityMarketplaceDialog.setImageResource(R.drawable.image_ss)


            // ---- dialog buttons
            factoryCityMarketplace.setOnClickListener {
                // Passes the tapped document's id as cityList, together with the four arguments
                // this fragment received. If an argument is missing, toString() on the null value
                // stores the text "null" instead.
                val bundle = Bundle()
                bundle.putString("cityList", item.uid)
                bundle.putString("marketplaceType",arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_marketplaceCityFragment_to_marketplaceCityListFragment, bundle)
                showAlertDialog.dismiss()
            }
            // Builds the same bundle and follows the same navigation action as the factory button,
            // so both buttons lead to the same destination with identical data.
            storeCityMarketplace.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("cityList", item.uid)
                bundle.putString("marketplaceType",arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                view.findNavController().navigate(R.id.action_marketplaceCityFragment_to_marketplaceCityListFragment, bundle)
                showAlertDialog.dismiss()
            }



            // Only closes the dialog; the list and the fragment are left untouched.
            btnCancelCityMarketplace.setOnClickListener {
                showAlertDialog.dismiss()
            }

        }
    }  // ---- click the button and go to the next page

    /**
     * Reads one city document once, with no listener. The path uses the cityList argument, so that
     * id must be in this fragment's arguments along with countryList and stateList.
     */
    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

                val docRef = db
            .collection("maps")
            .document("${arguments?.getString("countryList").toString()}")
            .collection("state")
            .document("${arguments?.getString("stateList").toString()}")
            .collection("city")
            .document("${arguments?.getString("cityList").toString()}")

        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" is the title only when the language matches none of the codes
                    // below. If the language matches but the document lacks that field, getString
                    // returns null and the title becomes the text "null".
                    var Lcity = "Country"
                    if (language == "ar") Lcity = document.getString("ar").toString()
                    if (language == "en") Lcity = document.getString("en").toString()
                    if (language == "es") Lcity = document.getString("es").toString()
                    if (language == "fr") Lcity = document.getString("fr").toString()
                    if (language == "pt") Lcity = document.getString("pt").toString()
                    if (language == "zh") Lcity = document.getString("zh").toString()
                    if (language == "hi") Lcity = document.getString("hi").toString()
                    if (language == "fa") Lcity = document.getString("fa").toString()
                    if (language == "it") Lcity = document.getString("it").toString()
                    if (language == "vi") Lcity = document.getString("vi").toString()
                    if (language == "jv") Lcity = document.getString("jv").toString()
                    if (language == "pa") Lcity = document.getString("pa").toString()
                    if (language == "bn") Lcity = document.getString("bn").toString()
                    if (language == "ru") Lcity = document.getString("ru").toString()
                    if (language == "ja") Lcity = document.getString("ja").toString()
                    if (language == "tr") Lcity = document.getString("tr").toString()
                    if (language == "de") Lcity = document.getString("de").toString()
                    if (language == "ps") Lcity = document.getString("ps").toString()
                    if (language == "ur") Lcity = document.getString("ur").toString()
                    if (language == "ms") Lcity = document.getString("ms").toString()
                    if (language == "in") Lcity = document.getString("in").toString()
                    if (language == "uk") Lcity = document.getString("uk").toString()
                    if (language == "am") Lcity = document.getString("am").toString()
                    if (language == "sw") Lcity = document.getString("sw").toString()
                    if (language == "ko") Lcity = document.getString("ko").toString()
                    if (language == "el") Lcity = document.getString("el").toString()
                    if (language == "sq") Lcity = document.getString("sq").toString()
                    if (language == "pl") Lcity = document.getString("pl").toString()
                    if (language == "th") Lcity = document.getString("th").toString()
                    if (language == "te") Lcity = document.getString("te").toString()
                    if (language == "ta") Lcity = document.getString("ta").toString()
                    if (language == "mr") Lcity = document.getString("mr").toString()

                    // The title is set only when the host activity is an AppCompatActivity that
                    // has a support action bar; otherwise the safe calls make this a no-op.
                    val actionBar = (activity as AppCompatActivity?)?.supportActionBar
                    actionBar?.title = Lcity
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The callback is registered disabled (enabled = false), so it handles no back press
        // unless something enables it. Because it is tied to viewLifecycleOwner, it is removed
        // when the view is destroyed.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val sharedPreferencesIdiosyncrasyOut = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

            // A missing preference defaults to "false". The first branch is taken only when all
            // three flags read "false"; any other value in any of them takes the second branch.
            val country = sharedPreferencesIdiosyncrasyOut.getString("country_idiosyncrasy_marketplace", "false").toString()
            val state = sharedPreferencesIdiosyncrasyOut.getString("state_idiosyncrasy_marketplace", "false").toString()
            val city = sharedPreferencesIdiosyncrasyOut.getString("city_idiosyncrasy_marketplace", "false").toString()
            if (country == "false" && state == "false" && city == "false") {
                val bundle = Bundle()
                bundle.putString("marketplaceType",arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
            }
            else {
                // This branch also carries the stateList and countryList arguments, in addition to
                // marketplaceType and marketplace.
                val bundle = Bundle()
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                bundle.putString("marketplaceType",arguments?.getString("marketplaceType").toString())
                bundle.putString("marketplace",arguments?.getString("marketplace").toString())
            }
        }

    } // ---- back button method


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is attached before the binding is inflated on the next line. Its results
        // arrive through a callback, and that callback hands them to initRecyclerView.
        cityRegistration = cityListener(::initRecyclerView)

        // ---- instantiated with this view property.Kotlin
        binding = FragmentMarketplaceCompanyCityBinding.inflate(inflater,container,false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        // Removing the registration here stops snapshot callbacks once the view is destroyed, so
        // none of them reaches the binding or requireActivity() afterwards.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Only the productNext assignment depends on the if below; the return runs in every case. Both
     * compared fields are private vals holding exactly these literals, so the condition always
     * holds.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" &&  nextProducts == "zajee")
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"



            return db
                .collection("maps")
                .document("${arguments?.getString("countryList").toString()}")
                .collection("state")
                .document("${arguments?.getString("stateList").toString()}")
                .collection("city")
                .addSnapshotListener { snapshot, e ->

                    if (e != null) {
                        // On a listener error the snapshot is skipped, and the list keeps the
                        // adapter from the last successful update.
                        Log.w("error db", "listen failed", e)
                        return@addSnapshotListener
                    }

                    // Both conditions must hold, or the snapshot is dropped without touching the
                    // list. The activity's package name must equal productNext, which is built
                    // from the seven string fields above.
                    if (aFragmentView == "MarketplaceCompanyCityFragment" && requireActivity().packageName == productNext) {

                        val town = mutableListOf<Item>()
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        snapshot.documents.forEach {
                            // Documents that map to null are skipped, so the list can be shorter
                            // than the snapshot. Each remaining row keeps its document id, which
                            // the click handler later passes on as cityList.
                            val company = it.toObject(MarketplaceCompany::class.java) ?: return@forEach
                            town.add(MarketplaceCompanyItem(it.id, company, requireActivity()) )

                        }

                        // The whole current collection is handed over on every change, not just
                        // the documents that changed.
                        onListen(town)

                    }





                }


    } // ---- query database marketplace cities

    /**
     * Builds a new layout manager, adapter and Section on every call, replacing the previous ones.
     * The list therefore shows exactly the latest snapshot, and scroll position is not carried
     * over.
     */
    fun initRecyclerView(town: List<Item>) {
        binding.marketplaceCompanyCityRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            val myResetAdapter = GroupAdapter<GroupieViewHolder>()
            cityHealthSection = Section(town)
            myResetAdapter.add(cityHealthSection!!)
            // The click listener has to be attached again to every new adapter; otherwise rows
            // would stop opening the dialog after an update.
            myResetAdapter.setOnItemClickListener(onItemClick)
            adapter = myResetAdapter

        }
    } // ---- the kotlin code are taken to the recyclerView

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * When there is no active network, getNetworkCapabilities gives null and the method returns
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    } // ---- check the network




}
