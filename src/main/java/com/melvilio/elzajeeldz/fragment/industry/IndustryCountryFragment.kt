/*
 * Shows a live list of countries from the "maps" collection for an industry path given in the
 * fragment arguments, and lets the user move on to state, city or country-list screens.
 * onCreateView registers the snapshot listener, which feeds initRecyclerView, and that installs
 * the item click handler. onViewCreated sets the action-bar title from the industry document and
 * wires the location button. onStart may instead redirect away at once, based on saved preferences
 * and the signed-in user's profile. Every navigation forwards the same three arguments (industry,
 * industryType, industryOption) plus location keys for the next screen.
 */
package com.melvilio.elzajeeldz.fragment.industry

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
import android.widget.ImageView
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
import com.melvilio.elzajeeldz.databinding.FragmentIndustryCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class IndustryCountryFragment : Fragment() {
    private val db = Firebase.firestore
    /**
     * Replaced on every initRecyclerView call, so it always points at the section of the newest
     * snapshot.
     */
    private var countrySection: Section? = null
    private lateinit var binding: FragmentIndustryCountryBinding
    private  val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned only inside countryListener; reading it before that call would throw.
     */
    private lateinit var animalsControl: String
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Set inside countryListener and read by each snapshot callback; it must be assigned before
     * the first callback arrives.
     */
    private lateinit var productNext: String
    /**
     * Held so the listener can be removed when the view is destroyed or recreated.
     */
    private var countryListenerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this screen as the current one; the snapshot callback in countryListener only
        // delivers items while this value matches.
        aFragmentView = "IndustryCountryFragment"

        // The flags are stored as the strings "true" or "false", not booleans; a missing key reads
        // as "false".
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

        val countryIdiosyncrasy = idiosyncrasy.getString("city_idiosyncrasy_industry", "false").toString()
        val countryIdiosyncrasy0 = idiosyncrasy.getString("country_idiosyncrasy_industry", "false").toString()
        val countryIdiosyncrasy1 = idiosyncrasy.getString("state_idiosyncrasy_industry", "false").toString()

        // The user stays on this screen only when the country flag is "true". Otherwise they are
        // redirected: the state flag wins over the city flag, and with neither set the city list
        // is the target.
        if (countryIdiosyncrasy0 != "true"){
            if (countryIdiosyncrasy1 == "true"){
                // Navigation waits for the user's profile read; if that read fails or finds no
                // document, no redirect happens.
                getUserInformation {users ->
                    val bundle = Bundle()
                    // A missing argument becomes the text "null" through toString, and that text
                    // is forwarded as is.
                    bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                    bundle.putString("industryType", arguments?.getString("industryType").toString())
                    bundle.putString("industry", arguments?.getString("industry").toString())
                    bundle.putString("countryList", users.country)
                    // view is checked for null because the profile callback can arrive after the
                    // view has been destroyed.
                    view?.findNavController()?.navigate(R.id.action_industryCountryFragment_to_industryStateFragment, bundle)
                }
            }else if (countryIdiosyncrasy == "true"){
                // City screen: gets both country and state from the profile, so the user only
                // picks a city.
                getUserInformation { users ->
                    val bundle = Bundle()
                    bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                    bundle.putString("industryType", arguments?.getString("industryType").toString())
                    bundle.putString("industry", arguments?.getString("industry").toString())
                    bundle.putString("countryList", users.country)
                    bundle.putString("stateList", users.state)
                    view?.findNavController()?.navigate(R.id.action_industryCountryFragment_to_industryCityFragment, bundle)
                }
            }else{
                // City-list screen: gets country, state and city from the profile, so no picking
                // step is left.
                getUserInformation {users ->
                    val bundle = Bundle()
                    bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                    bundle.putString("industryType", arguments?.getString("industryType").toString())
                    bundle.putString("industry", arguments?.getString("industry").toString())
                    bundle.putString("countryList", users.country)
                    bundle.putString("cityList", users.city)
                    bundle.putString("stateList", users.state)
                    view?.findNavController()?.navigate(R.id.action_industryCountryFragment_to_industryCityListFragment, bundle)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Path is industry/{industry}/industry/{industryType}/industry/{industryOption}, built
        // from the three arguments this fragment received.
        val docRef = db.collection("industry")
            .document(arguments?.getString("industry").toString())
            .collection("industry")
            .document(arguments?.getString("industryType").toString())
            .collection("industry")
            .document(arguments?.getString("industryOption").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below. A matched
                    // code whose field is absent gives the text "null".
                    var name = "Country"
                    if (language == "ar") { name = document.getString("ar").toString() }
                    if (language == "en") { name = document.getString("en").toString()}
                    if (language == "es") { name = document.getString("es").toString()}
                    if (language == "fr") { name = document.getString("fr").toString()}
                    if (language == "pt") { name = document.getString("pt").toString()}
                    if (language == "zh") { name = document.getString("zh").toString()}
                    if (language == "hi") { name = document.getString("hi").toString()}
                    if (language == "fa") { name = document.getString("fa").toString()}
                    if (language == "it") { name = document.getString("it").toString()}
                    if (language == "vi") { name = document.getString("vi").toString()}
                    if (language == "jv") { name = document.getString("jv").toString()}
                    if (language == "pa") { name = document.getString("pa").toString()}
                    if (language == "bn") { name = document.getString("bn").toString()}
                    if (language == "ru") { name = document.getString("ru").toString()}
                    if (language == "ja") { name = document.getString("ja").toString()}
                    if (language == "tr") { name = document.getString("tr").toString()}
                    if (language == "de") { name = document.getString("de").toString()}
                    if (language == "ps") { name = document.getString("ps").toString()}
                    if (language == "ur") { name = document.getString("ur").toString()}
                    if (language == "ms") { name = document.getString("ms").toString()}
                    if (language == "in") { name = document.getString("in").toString()}
                    if (language == "uk") { name = document.getString("uk").toString()}
                    if (language == "am") { name = document.getString("am").toString()}
                    if (language == "sw") { name = document.getString("sw").toString()}
                    if (language == "ko") { name = document.getString("ko").toString()}
                    if (language == "el") { name = document.getString("el").toString()}
                    if (language == "sq") { name = document.getString("sq").toString()}
                    if (language == "pl") { name = document.getString("pl").toString()}
                    if (language == "th") { name = document.getString("th").toString()}
                    if (language == "te") { name = document.getString("te").toString()}
                    if (language == "ta") { name = document.getString("ta").toString()}
                    if (language == "mr") { name = document.getString("mr").toString()}
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    actionBar?.title = name

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // mCountry is compared with the text "null", not with a null reference.
        binding.fabLocationIndustryCountry.setOnClickListener {
            if (mCountry == "null"){
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .show()
             }else{
                val bundle = Bundle()
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("countryList", mCountry)
                // Passes mCountry as the country, in place of a country picked from the list.
                view.findNavController().navigate(R.id.action_industryCountryFragment_to_industryStateFragment,  bundle)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes any earlier registration first, so recreating the view never leaves two
        // listeners delivering into the list.
        countryListenerRegistration?.remove()
        // The listener is registered before binding is inflated below; initRecyclerView reads
        // binding, so it relies on callbacks arriving after this method returns.
        countryListenerRegistration = countryListener(::initRecyclerView)
        val bindingView = FragmentIndustryCountryBinding.inflate(inflater, container, false)
        binding = bindingView
        return binding.root
    }

    /**
     * Removing the listener here stops snapshots from reaching a binding and activity that belong
     * to a destroyed view.
     */
    override fun onDestroyView() {
        countryListenerRegistration?.remove()
        countryListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the expected package name and then listens to every document in "maps". Each snapshot
     * is turned into a list of MapsCountryItem and passed to onListen, which here is
     * initRecyclerView. The listener keeps firing on every change until its registration is
     * removed.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // With the field values above this condition holds, so productNext is always assigned
        // before the listener can read it.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen has set aFragmentView are dropped
                // without updating the list.
                if (aFragmentView == "IndustryCountryFragment"){
                    val packageName = requireActivity().packageName
                    // Items are only delivered when running under the expected package
                    if (packageName == productNext){
                        val item = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that fail to map are skipped, not added as empty rows;
                            // return@forEach only moves on to the next document.
                            val mapsCountry = it.toObject(MapsCountry::class.java)?: return@forEach
                            item.add(MapsCountryItem(id, mapsCountry, requireActivity()))
                        }
                        onListen(item)
                    }
                }
            }
    }

    /**
     * Each call builds a new adapter and section from the full list, so every snapshot replaces
     * the list instead of merging into it.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.countryIndustryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // The same lazily built click listener is reused across every adapter created
                // here.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one handler instance serves every snapshot's adapter.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
        if (item is MapsCountryItem) {
            // Stays empty if language matches none of the codes below; the dialog title and the
            // toast then show empty text.
            var name = ""
            if(language == "ar") name = item.mapsCountry.ar
            if(language == "en") name = item.mapsCountry.en
            if(language == "es") name = item.mapsCountry.es
            if(language == "fr") name = item.mapsCountry.fr
            if(language == "pt") name = item.mapsCountry.pt
            if(language == "zh") name = item.mapsCountry.zh
            if(language == "hi") name = item.mapsCountry.hi
            if(language == "fa") name = item.mapsCountry.fa
            if(language == "de") name = item.mapsCountry.de
            if(language == "ps") name = item.mapsCountry.ps
            if(language == "tr") name = item.mapsCountry.tr
            if(language == "bn") name = item.mapsCountry.bn
            if(language == "ru") name = item.mapsCountry.ru
            if(language == "ja") name = item.mapsCountry.ja
            if(language == "jv") name = item.mapsCountry.jv
            if(language == "ms") name = item.mapsCountry.ms
            if(language == "pa") name = item.mapsCountry.pa
            if(language == "vi") name = item.mapsCountry.vi
            if(language == "it") name = item.mapsCountry.it
            if(language == "ur") name = item.mapsCountry.ur
            // The "in" code reads the ind property, not a property named "in".
            if(language == "in") name = item.mapsCountry.ind
            if(language == "am") name = item.mapsCountry.am
            if(language == "sw") name = item.mapsCountry.sw
            if(language == "ko") name = item.mapsCountry.ko
            if(language == "uk") name = item.mapsCountry.uk
            if(language == "sq") name = item.mapsCountry.sq
            if(language == "pl") name = item.mapsCountry.pl
            if(language == "el") name = item.mapsCountry.el
            if(language == "th") name = item.mapsCountry.th
            if(language == "ta") name = item.mapsCountry.ta
            if(language == "te") name = item.mapsCountry.te
            if(language == "mr") name = item.mapsCountry.mr
            val countryDialogView = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)
            val buttonGoToState = countryDialogView.findViewById<Button>(R.id.btnGoToState)
            val buttonGoToEel = countryDialogView.findViewById<Button>(R.id.btnProductCountry)
            val buttonCancel = countryDialogView.findViewById<Button>(R.id.btnCancelCountry)
            val imageCountryView = countryDialogView.findViewById<ImageView>(R.id.imageCountryDialog)
            val mBuilder = AlertDialog.Builder(context)
                .setView(countryDialogView)
                .setTitle(name)
            // show() both builds and displays the dialog; the returned instance is kept so the
            // buttons can dismiss it.
            val  countryDialog = mBuilder.show()

            // An empty image string falls back to the bundled placeholder and skips the Glide
            // load.
            if (item.mapsCountry.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.mapsCountry.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageCountryView)
            }else{
                imageCountryView.setImageResource(R.drawable.image_ss)
            }
            // Opens the country list for the tapped country; item.uid is forwarded as countryList.
            buttonGoToEel.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("countryList", item.uid)
                // view here is the clicked row's view from the click listener, not the fragment
                // root; findNavController still finds the host controller from it.
                view.findNavController().navigate(R.id.action_industryCountryFragment_to_industryCountryListFragment,  bundle)
                // Dismissed after navigate, so the dialog is closed even though the fragment is
                // being replaced.
                countryDialog.dismiss()
            }
            // Same arguments as the button above, but the user goes to the state screen and first
            // sees a toast with the localized country name.
            buttonGoToState.setOnClickListener {
                Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                bundle.putString("industryOption", arguments?.getString("industryOption").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("countryList", item.uid)
                view.findNavController().navigate(R.id.action_industryCountryFragment_to_industryStateFragment,  bundle)
                countryDialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                countryDialog.dismiss()
            }
        }
        }
    }
    /**
     * Returns true only for Wi-Fi, cellular or Ethernet transport; any other transport, or having
     * no active network or capabilities, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
    /**
     * Reads users/{uid} for the signed-in user and passes the mapped profile to onComplete.
     * onComplete runs only on a successful read that maps to a UsersInformation; failures and
     * missing documents end silently.
     */
    private fun getUserInformation(onComplete: (UsersInformation ) -> Unit){
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                val user = it.toObject(UsersInformation::class.java)?:return@addOnSuccessListener
                onComplete(user)
            }
    }
}
