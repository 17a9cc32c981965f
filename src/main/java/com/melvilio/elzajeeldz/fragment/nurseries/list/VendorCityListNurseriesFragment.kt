/*
 * Shows the nurseries vendors stored under one city, chosen by the countryList, stateList and
 * cityList arguments, and routes back presses and item taps to other screens. onCreateView
 * registers a Firestore snapshot listener on that city's vendor collection before it inflates the
 * binding. Each snapshot becomes a list of NurseriesVendorItem rows that initRecyclerView puts
 * into a freshly built adapter. onViewCreated separately reads the city document once to title the
 * action bar in the current language, and installs a back handler. The shared aFragmentView value,
 * set in onStart, gates listener updates so only this screen renders them, and onDestroyView
 * removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.nurseries.list

import android.content.ContentValues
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
import com.melvilio.elzajeeldz.databinding.FragmentVendorCityListNurseriesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem

class VendorCityListNurseriesFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Replaced with a new Section holding the whole list on every snapshot; it is never updated in
     * place.
     */
    private var citySection: Section? = null
    /**
     * Handle for the snapshot listener. It is set in onCreateView and removed and nulled in
     * onDestroyView, so a recreated view registers a fresh listener instead of stacking a second
     * one.
     */
    private var cityRegistration: ListenerRegistration? = null

/**
 * Assigned in onCreateView after the listener is registered, and must be set before
 * initRecyclerView runs from a listener callback.
 */
private lateinit var binding: FragmentVendorCityListNurseriesBinding

    /**
     * These three pieces are joined in cityListener into animalsControl, which then prefixes
     * productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned only inside cityListener, before the listener it returns is attached.
     */
    private lateinit var animalsControl: String

    /**
     * These four pieces are appended in this order after animalsControl to form productNext, the
     * value the listener compares with the activity's package name.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set only when both checks in cityListener pass. They compare private constant vals with
     * their own literals, so it is always set before the listener reads it.
     */
    private lateinit var productNext: String

    override fun onStart() {
        super.onStart()
        // The snapshot listener renders only while this global equals this exact string, so
        // another screen that overwrites it silences this listener.
        aFragmentView = "VendorCityListNurseriesFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
//region DocumentReference

        val docRef = db.collection("maps").document( "${arguments?.getString("countryList")}"  ).collection("state").document( "${arguments?.getString("stateList")}"  ).collection("city").document( "${arguments?.getString("cityList")}" )
        // Reads the document at maps/{country}/state/{state}/city/{city}. A missing argument
        // becomes the text "null" in the path through the string template.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Starts from the "ar" field when the language is Arabic and from the literal
                    // "Country" otherwise; each following check overrides it for its own code, so
                    // an unlisted language keeps "Country". For example, language "fr" takes the
                    // document's "fr" field. A missing field turns into the text "null" through
                    // toString.
                    var countryStateAbbreviationLanguageUsed = if(language=="ar"){document.getString("ar").toString()}else{"Country"}
                    if(language=="en"){countryStateAbbreviationLanguageUsed = document.getString("en").toString()}
                    if(language=="es"){countryStateAbbreviationLanguageUsed = document.getString("es").toString()}
                    if(language=="fr"){countryStateAbbreviationLanguageUsed = document.getString("fr").toString()}
                    if(language=="pt"){countryStateAbbreviationLanguageUsed = document.getString("pt").toString()}
                    if(language=="zh"){countryStateAbbreviationLanguageUsed = document.getString("zh").toString()}
                    if(language=="hi"){countryStateAbbreviationLanguageUsed = document.getString("hi").toString()}
                    if(language=="fa"){countryStateAbbreviationLanguageUsed = document.getString("fa").toString()}
                    if(language=="it"){countryStateAbbreviationLanguageUsed = document.getString("it").toString()}
                    if(language=="vi"){countryStateAbbreviationLanguageUsed = document.getString("vi").toString()}
                    if(language=="jv"){countryStateAbbreviationLanguageUsed = document.getString("jv").toString()}
                    if(language=="pa"){countryStateAbbreviationLanguageUsed = document.getString("pa").toString()}
                    if(language=="bn"){countryStateAbbreviationLanguageUsed = document.getString("bn").toString()}
                    if(language=="ru"){countryStateAbbreviationLanguageUsed = document.getString("ru").toString()}
                    if(language=="ja"){countryStateAbbreviationLanguageUsed = document.getString("ja").toString()}
                    if(language=="tr"){countryStateAbbreviationLanguageUsed = document.getString("tr").toString()}
                    if(language=="de"){countryStateAbbreviationLanguageUsed = document.getString("de").toString()}
                    if(language=="ps"){countryStateAbbreviationLanguageUsed = document.getString("ps").toString()}
                    if(language=="ur"){countryStateAbbreviationLanguageUsed = document.getString("ur").toString()}
                    if(language=="ms"){countryStateAbbreviationLanguageUsed = document.getString("ms").toString()}
                    if(language=="th"){countryStateAbbreviationLanguageUsed = document.getString("th").toString()}
                    if(language=="te"){countryStateAbbreviationLanguageUsed = document.getString("te").toString()}
                    if(language=="ta"){countryStateAbbreviationLanguageUsed = document.getString("ta").toString()}
                    if(language=="mr"){countryStateAbbreviationLanguageUsed = document.getString("mr").toString()}
                    if(language=="in"){countryStateAbbreviationLanguageUsed = document.getString("in").toString()}
                    if(language=="uk"){countryStateAbbreviationLanguageUsed = document.getString("uk").toString()}
                    if(language=="am"){countryStateAbbreviationLanguageUsed = document.getString("am").toString()}
                    if(language=="sw"){countryStateAbbreviationLanguageUsed = document.getString("sw").toString()}
                    if(language=="ko"){countryStateAbbreviationLanguageUsed = document.getString("ko").toString()}
                    if(language=="el"){countryStateAbbreviationLanguageUsed = document.getString("el").toString()}
                    if(language=="sq"){countryStateAbbreviationLanguageUsed = document.getString("sq").toString()}
                    if(language=="pl"){countryStateAbbreviationLanguageUsed = document.getString("pl").toString()}
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(
                        countryStateAbbreviationLanguageUsed)
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //endregion


        // Handle the back button event
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {

            //region SHARED PREFERENCE
            val sharedPreference =  requireActivity().getSharedPreferences("idiosyncrasy", AppCompatActivity.MODE_PRIVATE)

            // The three flags default to "false" when a key is absent, so a fresh install takes
            // the first branch below.
            val sp_idiosyncrasy_city = sharedPreference.getString("city_idiosyncrasy_nurseries", "false").toString()
            val sp_idiosyncrasy_country = sharedPreference.getString("country_idiosyncrasy_nurseries", "false").toString()
            val sp_idiosyncrasy_state = sharedPreference.getString("state_idiosyncrasy_nurseries", "false").toString()


            // When all three flags are "false", back returns to the nurseries screen carrying only
            // the nurseries argument; otherwise it returns to the city list with nurseries,
            // countryList and stateList so that list can be rebuilt.
            if (sp_idiosyncrasy_country == "false" && sp_idiosyncrasy_city == "false" && sp_idiosyncrasy_state == "false") {
                val bac_push_nurseries_api_level23_or_lower = Bundle().apply {
                    putString(
                        "nurseries",
                        "${arguments?.getString("nurseries")}"  )
                }
                view.findNavController().navigate(
                    R.id.action_vendorCityListNurseriesFragment_to_nurseriesFragment,
                    bac_push_nurseries_api_level23_or_lower
                )
            } else{

                val bac_push_nurseries_api_level23_or_lower = Bundle().apply {
                    putString(
                        "nurseries",
                        "${arguments?.getString("nurseries")}"  )
                }
                // Adds the route arguments the city list screen reads; putting "nurseries" again
                // just overwrites it with the same value.
                bac_push_nurseries_api_level23_or_lower.putString(
                    "countryList",
                    "${arguments?.getString("countryList")}"  )

                bac_push_nurseries_api_level23_or_lower.putString(
                    "nurseries",
                    "${arguments?.getString("nurseries")}"  )

                bac_push_nurseries_api_level23_or_lower.putString(
                    "stateList",
                    "${arguments?.getString("stateList")}"  )

                view.findNavController().navigate(
                    R.id.action_vendorCityListNurseriesFragment_to_cityListNurseriesFragment,
                    bac_push_nurseries_api_level23_or_lower
                )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Registered before the binding exists; its callbacks arrive later and then use the
        // binding through initRecyclerView.
        cityRegistration = cityListener(this::initRecyclerView)

        binding = FragmentVendorCityListNurseriesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Stops snapshot callbacks once the view is gone, since they would otherwise touch a
        // binding for a destroyed view.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Reacts only to NurseriesVendorItem rows. It shows the vendor name, then opens the vendor
     * screen with the seller uid, the origin tag under bacNurseriesVendor, and the country, state,
     * city and nurseries arguments so that screen can route back here.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is NurseriesVendorItem){
            Toast.makeText(context, item.nurseriesVendor.name, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString("currentSellerId", item.uid)
            bundle.putString("bacNurseriesVendor", "vendorCityListNurseriesFragment")
            bundle.putString(
                "cityList",
                "${arguments?.getString("cityList")}"  )

            bundle.putString(
                "stateList",
                "${arguments?.getString("stateList")}"  )

            bundle.putString(
                "countryList",
                "${arguments?.getString("countryList")}"  )



            bundle.putString(
                "nurseries",
                "${arguments?.getString("nurseries")}"  )




            view.findNavController().navigate(R.id.action_vendorCityListNurseriesFragment_to_nurseriesVendorFragment, bundle)


        }
    }

    /**
     * Builds productNext first, then attaches a listener to
     * maps/{country}/state/{state}/city/{city}/nurseries/vendor/nurseries and returns its
     * registration. Every callback turns the full snapshot into rows and passes them to onListen.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {



        // For example, animalsControl becomes "com.zajeel" and productNext becomes
        // "com.melvilio.elzajeeldz".
        animalsControl =  animalsJob + animalsUsers + animalsProduct
        val phonesUsers = phoneUsers
        val passwordsUsers = passwordUsers
        val nexttProducts = nextProducts
        val controls = control

        // The expected package name is assembled from pieces and compared below
        if (phonesUsers == "soo"){
            if (nexttProducts == "zajee"){
                productNext = animalsControl + phonesUsers + passwordsUsers + nexttProducts + controls
            }
        }

        // Firestore calls this once with the current documents and again after each change, and
        // each call rebuilds the entire list rather than applying a diff.
        return db.collection("maps").document( "${arguments?.getString("countryList")}"  ).collection("state").document( "${arguments?.getString("stateList")}"  ).collection("city").document( "${arguments?.getString("cityList")}"  ).collection("nurseries").document("vendor").collection("nurseries").addSnapshotListener { snapshot, e ->


            if (e != null) {
                // On error the current list stays on screen, because onListen is not called.
                Log.w("error db", "listen failed", e)
                return@addSnapshotListener
            }

            // Drops updates that arrive while the global screen marker names any other fragment.
            if(aFragmentView == "VendorCityListNurseriesFragment") {

                    // When the activity's package name differs from productNext, no rows are built
                    // and the list stays as it was.
                    if(requireActivity().packageName == productNext) {

                        val areaList = mutableListOf<Item>()

                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // A document that cannot be mapped to NurseriesVendor comes back null
                            // and is skipped, so the list can be shorter than the snapshot.
                            val area = it.toObject(NurseriesVendor::class.java)


                            if (area != null) {
                                areaList.add(NurseriesVendorItem(id, area, requireActivity() as Context))
                            }

                        }

                        // Called even with an empty list, which clears the screen when the
                        // collection becomes empty.
                        onListen(areaList)

                  }
                }
        }
    }
    /**
     * Creates a new layout manager and adapter on every call, so scroll position resets with each
     * snapshot. The click listener is reattached to each new adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.nurseriesCityListVendorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            //region Adapter
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {
                    citySection = Section(item)

                    add(citySection!!)
                    setOnItemClickListener(onItemClick)
                }
            //endregion
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities yields null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
