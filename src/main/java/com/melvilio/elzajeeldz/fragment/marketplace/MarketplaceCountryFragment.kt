/*
 * Shows a live list of marketplace countries for the category, type and marketplace given as
 * arguments, and sends the user on to state, city, company or store screens. onCreateView starts a
 * Firestore listener on the "maps" collection, and each snapshot becomes MapsCountryItem rows in a
 * Groupie adapter until onDestroyView removes that listener. onStart reads three saved preference
 * flags. Unless the country flag is set, it loads the signed-in user's profile and then either
 * jumps straight to the state or city screen or opens a dialog. onViewCreated sets a localized
 * action bar title and wires the location button and a back-press handler. Each navigation copies
 * the three incoming arguments into a new Bundle and adds the chosen location keys.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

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
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class MarketplaceCountryFragment : Fragment() {

    /**
     * Assigned in onCreateView; the snapshot callback reaches it through initRecyclerView, so that
     * callback must not run before inflation.
     */
    private lateinit var binding: FragmentMarketplaceCountryBinding
    /**
     * Live listener on the "maps" collection, created in onCreateView and removed and cleared in
     * onDestroyView so no snapshot reaches an old view's binding.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * Replaced by initRecyclerView on every snapshot; holds the items of the adapter that is
     * currently shown.
     */
    private var countrySection: Section?  = null

        /**
         * Runs every time the fragment becomes visible, so the redirect or dialog below can fire
         * again after returning from another screen. The redirect happens only once the user
         * document arrives asynchronously.
         */
        override fun onStart() {
            super.onStart()
            // This global name gates countryListener: snapshots are turned into rows only while it
            // equals this screen's name.
            aFragmentView = "MarketplaceCountryFragment"

            // The three flags are stored as the strings "true" or "false" in the private
            // "idiosyncrasy" preferences file.
            val sharedFileIdiosyncrasyProduct =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

            // A missing key falls back to "false", so a fresh install takes the final else branch
            // and shows the city dialog.
            val cityValue = sharedFileIdiosyncrasyProduct.getString(
                "city_idiosyncrasy_marketplace",
                "false"
            ).toString()
            val countryValue = sharedFileIdiosyncrasyProduct.getString(
                "country_idiosyncrasy_marketplace",
                "false"
            ).toString()
            val stateValue = sharedFileIdiosyncrasyProduct.getString(
                "state_idiosyncrasy_marketplace",
                "false"
            ).toString()

            // Order matters: the country flag wins, then state, then city. For example, country
            // "false", state "true" and city "true" leads to the state screen, because the city
            // branch is never reached.
            if (countryValue != "true") {
                if (stateValue == "true"){
                    // Opens the state screen for the country stored in the user's profile. Nothing
                    // happens if the profile cannot be read.
                    getUserInformation { userInformation ->


                        val bundle = Bundle()
                        // When an argument is absent, Kotlin's toString on null stores the text
                        // "null" rather than leaving the key empty.
                        bundle.putString(
                            "marketplaceCategory",
                            arguments?.getString("marketplaceCategory").toString()
                        )
                        bundle.putString(
                            "marketplaceType",
                            arguments?.getString("marketplaceType").toString()
                        )
                        bundle.putString(
                            "marketplace",
                            arguments?.getString("marketplace").toString()
                        )
                        // The country for the next screen comes from the user document here, not
                        // from a row that was tapped.
                        bundle.putString(
                            "countryList",
                            userInformation.country
                        )

                        view?.findNavController()?.navigate(
                            R.id.action_marketplaceCountryFragment_to_marketplaceStateFragment,
                            bundle
                        )

                    }
                }else if(cityValue == "true"){
                    // The city screen needs both the user's country and the user's state.
                    getUserInformation { userInformation ->


                        val bundle = Bundle()
                        bundle.putString(
                            "marketplaceCategory",
                            arguments?.getString("marketplaceCategory").toString()
                        )
                        bundle.putString(
                            "marketplaceType",
                            arguments?.getString("marketplaceType").toString()
                        )
                        bundle.putString(
                            "marketplace",
                            arguments?.getString("marketplace").toString()
                        )
                        bundle.putString(
                            "countryList",
                            userInformation.country
                        )

                        // The state is added only in this branch; the state branch above passes
                        // only the country.
                        bundle.putString(
                            "stateList",
                            userInformation.state
                        )

                        view?.findNavController()?.navigate(
                            R.id.action_marketplaceCountryFragment_to_marketplaceCityFragment,
                            bundle
                        )

                    }
                }else{
                    // Neither flag is set, so the user chooses in a dialog. The profile is loaded
                    // first so that country, state and city are ready for both buttons.
                    getUserInformation { userInformation ->
                        // Inflate the layout for the dialog
                        val dialogView = LayoutInflater.from(context).inflate(
                            R.layout.dialog_box_marketplace_country_go_city,
                            null
                        )

                        // Both buttons come from the inflated dialog layout, not from the fragment
                        // view.
                        val factoryCityButton: Button =
                            dialogView.findViewById(R.id.btnFactoryCountryCityMarketplace)
                        val storeCityButton: Button =
                            dialogView.findViewById(R.id.btnStoreCountryCityMarketplace)

                        // Create an AlertDialog
                        val dialog = AlertDialog.Builder(context)
                            .setView(dialogView)
                            .setTitle("city")
                            .show()

                        // Set button click listeners
                        factoryCityButton.setOnClickListener {
                            // Handle the "Factory" button click


                            val bundle = Bundle()
                            bundle.putString(
                                "marketplaceCategory",
                                arguments?.getString("marketplaceCategory").toString()
                            )
                            bundle.putString(
                                "marketplaceType",
                                arguments?.getString("marketplaceType").toString()
                            )
                            bundle.putString(
                                "marketplace",
                                arguments?.getString("marketplace").toString()
                            )
                            bundle.putString(
                                "countryList",
                                userInformation.country
                            )

                            bundle.putString(
                                "cityList",
                                userInformation.city
                            )

                            bundle.putString(
                                "stateList",
                                userInformation.state
                            )

                            // Dismiss the dialog
                            dialog.dismiss()
                        }
                        // Opens the city list with the user's stored country, state and city, then
                        // dismisses the dialog.
                        storeCityButton.setOnClickListener {
                            // Handle the "Store" button click


                            val bundle = Bundle()
                            bundle.putString(
                                "marketplaceCategory",
                                arguments?.getString("marketplaceCategory").toString()
                            )
                            bundle.putString(
                                "marketplaceType",
                                arguments?.getString("marketplaceType").toString()
                            )
                            bundle.putString(
                                "marketplace",
                                arguments?.getString("marketplace").toString()
                            )
                            bundle.putString(
                                "countryList",
                                userInformation.country
                            )

                            bundle.putString(
                                "cityList",
                                userInformation.city
                            )

                            bundle.putString(
                                "stateList",
                                userInformation.state
                            )

                            // view can be null if the fragment's view is already gone when the
                            // button is tapped; the safe calls then skip navigation and only the
                            // dismiss runs.
                            view?.findNavController()?.navigate(
                                R.id.action_marketplaceCountryFragment_to_marketplaceCityListFragment,
                                bundle
                            )

                            // Dismiss the dialog
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

        /**
         * Runs after onCreateView, so binding is ready for the button listener below.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Reads one document at marketplace/{marketplace}/marketplace/{marketplaceType}; its
            // fields are keyed by language code and hold the title shown in the action bar.
            db.collection("marketplace")
                .document(arguments?.getString("marketplace").toString())
                .collection("marketplace").document(
                    arguments?.getString("marketplaceType").toString()
                ).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d(
                            "exist",
                            "Document Snapshot Data: " + document.data
                        )

                        // This stays "Country" only when language matches none of the codes below.
                        // When a code matches but its field is missing, getString returns null and
                        // toString sets the title to "null".
                        var marketplaceTypeText = "Country"

                        // Each check is independent and the codes differ, so at most one
                        // assignment runs. For example, language "fr" sets the title from the
                        // document's "fr" field.
                        if (language == "ar") {
                            marketplaceTypeText =  document.getString("ar").toString()
                        }
                        if (language == "en") {
                            marketplaceTypeText = document.getString("en").toString()
                        }
                        if (language == "es") {
                            marketplaceTypeText = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            marketplaceTypeText = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            marketplaceTypeText =  document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            marketplaceTypeText = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            marketplaceTypeText = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            marketplaceTypeText = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            marketplaceTypeText = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            marketplaceTypeText =  document.getString("vi").toString()
                        }
                        if (language == "th") {
                            marketplaceTypeText = document.getString("th").toString()
                        }
                        if (language == "te") {
                            marketplaceTypeText = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            marketplaceTypeText = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            marketplaceTypeText =  document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            marketplaceTypeText = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            marketplaceTypeText = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            marketplaceTypeText = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            marketplaceTypeText =  document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            marketplaceTypeText = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            marketplaceTypeText = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            marketplaceTypeText = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            marketplaceTypeText =  document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            marketplaceTypeText = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            marketplaceTypeText = document.getString("ms").toString()
                        }
                        // This screen reads the field literally named "in", while the row click
                        // handler reads the property named ind for the same code.
                        if (language == "in") {
                            marketplaceTypeText =  document.getString("in").toString()
                        }
                        if (language == "uk") {
                            marketplaceTypeText = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            marketplaceTypeText = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            marketplaceTypeText =  document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            marketplaceTypeText = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            marketplaceTypeText = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            marketplaceTypeText =  document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            marketplaceTypeText = document.getString("pl").toString()
                        }
                        (activity as? AppCompatActivity)?.supportActionBar?.title = marketplaceTypeText

                    } else {
                        // The title keeps whatever value it had before.
                        Log.d(ContentValues.TAG, "No such document")

                    }

                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }



            // Opens the state screen for the location held in the global mCountry, skipping the
            // country list.
            binding.fabLocationMarketplaceCountry.setOnClickListener {

                //if the address is not exist the alert will work with this message
                if (mCountry == "null") {
                    // mCountry is compared with the text "null", not with a Kotlin null; that text
                    // marks an unknown location.
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "marketplaceCategory",
                        arguments?.getString("marketplaceCategory").toString()
                    )
                    bundle.putString(
                        "marketplaceType",
                        arguments?.getString("marketplaceType").toString()
                    )
                    bundle.putString(
                        "marketplace",
                        arguments?.getString("marketplace").toString()
                    )

                    // The global mCountry is passed as the country key, in the same way a tapped
                    // row passes its document id.
                    bundle.putString(
                        "countryList", mCountry
                    )

                    // This is the view passed to onViewCreated, so it is non-null here, unlike the
                    // view? calls in onStart.
                    view.findNavController().navigate(
                        R.id.action_marketplaceCountryFragment_to_marketplaceStateFragment,
                        bundle
                    )
                }


            }

            //to handle back press
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                false
            ) {

                // The callback is registered with enabled set to false and bound to
                // viewLifecycleOwner, so it is removed with the view and runs only if isEnabled is
                // later set to true. When it runs, it returns to the category screen with the
                // three incoming arguments.
                val bundle = Bundle()
                bundle.putString(
                    "marketplaceCategory",
                    arguments?.getString("marketplaceCategory").toString()
                )
                bundle.putString(
                    "marketplaceType",
                    arguments?.getString("marketplaceType").toString()
                )
                bundle.putString(
                    "marketplace",
                    arguments?.getString("marketplace").toString()
                )

                view.findNavController()
                    .navigate(
                        R.id.action_marketplaceCountryFragment_to_marketplaceCategoryFragment,
                        bundle
                    )
            }
        }

        /**
         * The listener starts before the layout is inflated. Firestore delivers snapshot callbacks
         * asynchronously on the main thread, so binding is assigned before the first one runs.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

                // The registration is kept so onDestroyView can stop it. A recreated view starts a
                // new one here.
                countryRegistration = countryListener(::initRecyclerView) // Start listening for the country list
                binding = FragmentMarketplaceCountryBinding.inflate(inflater, container, false)
                return binding.root
        }

        /**
         * The listener is removed before super, so no later snapshot calls initRecyclerView on a
         * destroyed binding.
         */
        override fun onDestroyView() {
            countryRegistration?.remove()
            countryRegistration = null
            super.onDestroyView()
        }

        /**
         * Both lateinit strings are filled by countryListener from the private string pieces
         * below. productNext must be set before the snapshot callback reads it.
         */
        private lateinit var animalsControl: String
        private val animalsJob = "com"
        private val animalsUsers = ".zaj"
        private val animalsProduct = "eel"
        private val phoneUsers = "soo"
        /**
         * Used only by onViewCreated for the title lookup.
         */
        private val db: FirebaseFirestore = Firebase.firestore
        private val passwordUsers = "ks.el"
        private val nextProducts = "zajee"
        private val control = "ldz"
        private lateinit var productNext: String


        /**
         * Listens to the whole "maps" collection and hands every snapshot, as a full list of
         * country items, to onListen. The returned registration is removed with the view.
         */
        private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

            // Expected package name, compared against the running app's package
            animalsControl = animalsJob + animalsUsers + animalsProduct
            // The condition compares two constants with their own values, so productNext is
            // assigned on every call.
            if (phoneUsers == "soo" && nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
            // Listens to the whole collection with no filter or order, so rows appear in whatever
            // order the snapshot lists the documents.
            return firestoreInstantiate.collection("maps")
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        // Errors are logged, and the screen keeps whatever list
                        // it last showed.
                        Log.w("error db", "listen failed", error)
                        return@addSnapshotListener

                    }
                    // A snapshot that arrives while another screen's name is in aFragmentView is
                    // dropped. The list then stays as it was until the next change.
                    if (aFragmentView == "MarketplaceCountryFragment") {
                        // Rows are built only when the running app's package name equals
                        // productNext; otherwise the list is never filled.
                        if (requireActivity().packageName == productNext) {
                            val countries = mutableListOf<MapsCountryItem>()
                            // A null snapshot without an error also leaves the list unchanged.
                            val querySnapshot = value ?: return@addSnapshotListener
                            querySnapshot.documents.forEach {

                                val id = it.id
                                // The document id becomes the row's uid, which the click handler
                                // later passes on as countryList. Documents that map to null are
                                // skipped.
                                it.toObject(MapsCountry::class.java)?.let { it1 ->
                                    countries.add(MapsCountryItem(id, it1, requireActivity()))
                                }

                            }
                            // An empty collection hands over an empty list, which clears the rows.
                            onListen(countries)
                        }
                    }
                }
        }

        /**
         * Each call builds a new layout manager, adapter and section from the full list instead of
         * updating the existing ones.
         */
        private fun initRecyclerView(item: List<Item>) {

            binding.countryMarketplaceRecyclerView.apply {
                // activity is the context here; it is non-null while the view exists, which the
                // listener removal in onDestroyView keeps true.
                layoutManager = LinearLayoutManager(activity)
                adapter =
                    GroupAdapter<GroupieViewHolder>().apply {
                        // The item list is shown in snapshot order, with no sorting.
                        countrySection = Section(item)
                        add(countrySection!!)
                        // The shared lazy listener is attached to each new adapter, so every
                        // adapter uses the same handler.
                        setOnItemClickListener(onItemClick)
                    }

            }
        }

        /**
         * Must be called while the fragment is attached, because context is cast to a non-null
         * ConnectivityManager.
         */
        fun isNetworkAvailable(): Boolean {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // With no active network the capabilities are null and the result is false. Any other
            // transport, such as VPN alone, also gives false.
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }

        /**
         * getInstance returns the default Firestore instance, the same one behind db and
         * firestoreInstance.
         */
        private val firestoreInstantiate: FirebaseFirestore by lazy {
            FirebaseFirestore.getInstance()
        }
        /**
         * Built once on first use and reused by every adapter that initRecyclerView creates.
         */
        private val onItemClick by lazy {
            OnItemClickListener { item, view ->
                var mapCountryText = ""
                // Taps on any other item type do nothing.
                if (item is MapsCountryItem) {
                    if (language == "ar") {
                        mapCountryText = item.mapsCountry.ar
                    }
                    if (language == "en") {
                        mapCountryText = item.mapsCountry.en
                    }
                    if (language == "es") {
                        mapCountryText = item.mapsCountry.es
                    }
                    if (language == "fr") {
                        mapCountryText = item.mapsCountry.fr
                    }
                    if (language == "pt") {
                        mapCountryText = item.mapsCountry.pt
                    }
                    if (language == "zh") {
                        mapCountryText = item.mapsCountry.zh
                    }
                    if (language == "hi") {
                        mapCountryText = item.mapsCountry.hi
                    }
                    if (language == "fa") {
                        mapCountryText = item.mapsCountry.fa
                    }
                    if (language == "de") {
                        mapCountryText = item.mapsCountry.de
                    }
                    if (language == "ps") {
                        mapCountryText = item.mapsCountry.ps
                    }
                    if (language == "tr") {
                        mapCountryText = item.mapsCountry.tr
                    }
                    if (language == "bn") {
                        mapCountryText = item.mapsCountry.bn
                    }
                    if (language == "ru") {
                        mapCountryText = item.mapsCountry.ru
                    }
                    if (language == "ja") {
                        mapCountryText = item.mapsCountry.ja
                    }
                    if (language == "jv") {
                        mapCountryText = item.mapsCountry.jv
                    }
                    if (language == "ms") {
                        mapCountryText = item.mapsCountry.ms
                    }
                    if (language == "pa") {
                        mapCountryText = item.mapsCountry.pa
                    }
                    if (language == "vi") {
                        mapCountryText = item.mapsCountry.vi
                    }
                    if (language == "it") {
                        mapCountryText = item.mapsCountry.it
                    }
                    if (language == "ur") {
                        mapCountryText = item.mapsCountry.ur
                    }
                    if (language == "in") {
                        // The "in" code reads the property ind, whereas onViewCreated reads the
                        // document field "in".
                        mapCountryText = item.mapsCountry.ind
                    }
                    if (language == "am") {
                        mapCountryText = item.mapsCountry.am
                    }
                    if (language == "sw") {
                        mapCountryText = item.mapsCountry.sw
                    }
                    if (language == "ko") {
                        mapCountryText = item.mapsCountry.ko
                    }
                    if (language == "uk") {
                        mapCountryText = item.mapsCountry.uk
                    }
                    if (language == "sq") {
                        mapCountryText = item.mapsCountry.sq
                    }
                    if (language == "pl") {
                        mapCountryText = item.mapsCountry.pl
                    }
                    if (language == "el") {
                        mapCountryText = item.mapsCountry.el
                    }
                    if (language == "th") {
                        mapCountryText = item.mapsCountry.th
                    }
                    if (language == "ta") {
                        mapCountryText = item.mapsCountry.ta
                    }
                    if (language == "te") {
                        mapCountryText = item.mapsCountry.te
                    }
                    if (language == "mr") {
                        mapCountryText = item.mapsCountry.mr
                    }
                    // Inflate the layout for the dialog
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_marketplace_country,
                        null)

                    // All five views come from the dialog layout. The title is the localized name,
                    // which stays empty for a language not listed above.
                    val goToStateButton: Button = dialogView.findViewById(R.id.btnGoToStateMarketplace)
                    val factoryButton: Button = dialogView.findViewById(R.id.btnFactoryCountryMarketplace)
                    val storeButton: Button = dialogView.findViewById(R.id.btnStoreCountryMarketplace)
                    val cancelButton: Button = dialogView.findViewById(R.id.btnCancelCountryMarketplace)
                    val image: ImageView = dialogView.findViewById(R.id.imageCountryMarketplaceDialog)


                    // Create an AlertDialog
                    val dialog = AlertDialog.Builder(context)
                        .setView(dialogView)
                        .setTitle(mapCountryText)
                        .show()

                    // An empty image URL shows the bundled placeholder directly; otherwise Glide
                    // shows that placeholder until the image loads.
                    if (item.mapsCountry.image.isNotEmpty()) {
                        // Load image into ImageView using Glide
                        GlideApp.with(requireContext())
                            .load(item.mapsCountry.image)
                            .placeholder(R.drawable.image_ss)
                            .into(image)
                    }else {
                        image.setImageResource(R.drawable.image_ss)
                    }

                    // Set button click listeners
                    factoryButton.setOnClickListener {
                        // Handle the "Factory" button click


                        val bundle = Bundle()
                        bundle.putString(
                            "marketplaceType",
                            arguments?.getString("marketplaceType").toString()
                        )
                        bundle.putString(
                            "marketplace",
                            arguments?.getString("marketplace").toString()
                        )
                        bundle.putString(
                            "marketplaceCategory",
                            arguments?.getString("marketplaceCategory").toString()
                        )
                        // The tapped row's document id, not its localized name, identifies the
                        // country for the next screen.
                        bundle.putString(
                            "countryList",
                            item.uid
                        )

                        // view is the tapped row; findNavController walks up from it to the
                        // fragment's NavController.
                        view.findNavController().navigate(
                            R.id.action_marketplaceCountryFragment_to_marketplaceCompanyCountryFragment,
                            bundle
                        )


                        // Dismiss the dialog
                        dialog.dismiss()
                    }
                    storeButton.setOnClickListener {
                        // Handle the "Store" button click


                        val bundle = Bundle()
                        bundle.putString(
                            "marketplaceType",
                            arguments?.getString("marketplaceType").toString()
                        )
                        bundle.putString(
                            "marketplace",
                            arguments?.getString("marketplace").toString()
                        )
                        bundle.putString(
                            "marketplaceCategory",
                            arguments?.getString("marketplaceCategory").toString()
                        )
                        bundle.putString(
                            "countryList",
                            item.uid
                        )

                        // Same bundle as the factory button; only the destination differs.
                        view.findNavController().navigate(
                            R.id.action_marketplaceCountryFragment_to_marketplaceCountryListFragment,
                            bundle
                        )

                        // Dismiss the dialog
                        dialog.dismiss()
                    }
                    // Shows the localized name briefly, then opens the state screen for this
                    // country.
                    goToStateButton.setOnClickListener {

                        Toast.makeText(
                            context, mapCountryText, Toast.LENGTH_SHORT
                        ).show()

                        val bundle = Bundle()
                        bundle.putString(
                            "marketplaceType",
                            arguments?.getString("marketplaceType").toString()
                        )
                        bundle.putString(
                            "marketplace",
                            arguments?.getString("marketplace").toString()
                        )
                        bundle.putString(
                            "marketplaceCategory",
                            arguments?.getString("marketplaceCategory").toString()
                        )
                        bundle.putString(
                            "countryList",
                            item.uid
                        )

                        view.findNavController().navigate(
                            R.id.action_marketplaceCountryFragment_to_marketplaceStateFragment,
                            bundle
                        )

                        // Dismiss the dialog
                        dialog.dismiss()
                    }

                    // Closes the dialog without navigating, so the list stays as it was.
                    cancelButton.setOnClickListener {
                        // Handle the "Cancel" button click

                        // Dismiss the dialog
                        dialog.dismiss()
                    }
                }
            }
        }

        /**
         * Reads users/{uid} once. If nobody is signed in, uid is null and the path becomes
         * users/null. onComplete runs only on success with a document that maps to
         * UsersInformation; a failure or a missing document never calls it.
         */
        private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
            val userDocPath = "users/${FirebaseAuth.getInstance().currentUser?.uid}"
            firestoreInstance.document(userDocPath).get().addOnSuccessListener {
                // A missing document maps to null, and the early return then skips onComplete.
                val user = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
        }

        /**
         * Same default instance as db and firestoreInstantiate, created on first use.
         */
        private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }





}
