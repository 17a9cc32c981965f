/*
 * Lets the user pick a guarantor's country and stores it in Firestore under
 * users/{currentCustomerId}/Guarantor/{newGuarantorAddId}/Guarantor/country, then moves on to the
 * state screen. onCreateView starts a live listener on the maps collection that fills the list
 * through initRecyclerView, and onDestroyView removes that listener. onStart marks the shared
 * aFragmentView and loads the localized names of the current country mCountry. Depending on three
 * SharedPreferences flags, onStart may also navigate straight ahead using the signed-in user's
 * stored location. The country can be saved in two ways: from the location button, using the names
 * loaded in onStart, or by tapping a list item, using that item's names. Both ways write with
 * merge and pass along the two ids read from the fragment arguments.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.app.AlertDialog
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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

/**
 * The arguments currentCustomerId and newGuarantorAddId are read again at each use. A missing one
 * becomes the text "null" through toString, and that text then serves as the document id in paths
 * and as the value in bundles.
 */
class GuarantorCountryFragment : Fragment() {

    /**
     * Assigned in onCreateView. onViewCreated and initRecyclerView both use it, so any snapshot
     * passed to initRecyclerView has to arrive after this assignment.
     */
    private lateinit var binding: FragmentGuarantorCountryBinding

    /**
     * db, firestoreInstantiate and firestoreInstance all refer to the default Firestore instance.
     */
    private val db = Firebase.firestore

    /**
     * The name fields hold default English language names, one per language code. onStart replaces
     * each with the matching string field of the maps document for mCountry, and the location
     * button writes them. See onViewCreated for how nameEn's default is used.
     */
    private var nameAr = "Arabic"
    private var nameEs = "Spanish"
    private var nameEn = "English"
    private var nameFr = "French"
    private var namePt = "Portuguese"
    private var nameZh = "Chinese"
    private var nameFa = "Persian"
    private var nameHi = "Hindi"
    private var nameDe = "German"
    private var namePa = "Punjabi"
    private var namePs = "Pashto"
    private var nameIt = "Italian"
    private var nameVi = "Vietnamese"
    private var nameJa = "Japanese"
    private var nameJv = "Javanese"
    private var nameUr = "Urdu"
    private var nameMs = "Malay"
    private var nameRu = "Russian"
    private var nameTr = "Turkish"
    private var nameBn = "Bengali"
    private var nameIn = "Indonesian"
    private var namePl = "Polish"
    private var nameSq = "Albanian"
    private var nameEl = "Greek"
    private var nameUk = "Ukrainian"
    private var nameAm = "Amharic"
    private var nameKo = "korea"
    private var nameSw = "Swahili"
    private var nameTh = "Thai "
    private var nameTe = "Telugu"
    private var nameTa = "Tamil"
    private var nameMr = "Marathi"

    /**
     * Built in countryListener from the three pieces that follow. It is lateinit, so it has no
     * value until the listener is created.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set only inside the guarded assignment in countryListener, whose condition holds for the
     * constants shown. The snapshot listener compares against it, and reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String

    /**
     * Holds the Section made by the most recent initRecyclerView call. Each new snapshot replaces
     * it.
     */
    private var countrySection: Section? = null

    /**
     * Live listener on the maps collection. It is created in onCreateView and removed in
     * onDestroyView, so snapshots stop once the view is gone.
     */
    private var countryRegistration: ListenerRegistration? = null


    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView. The maps listener builds list
        // items only while this value is "CountryFragment", so another screen that changes it also
        // stops list updates here.
        aFragmentView = "CountryFragment"

        // Reads the single maps document whose id is the current mCountry; its string fields,
        // keyed by language code, become the name fields. For example, a document with an "en"
        // field but no "ar" field changes nameEn and leaves nameAr as "Arabic".
        val docIdRef = db.collection("maps").document(mCountry)
        docIdRef.get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // getString gives null for a missing field. In that case the current value is
                // kept, so an absent field leaves its default in place.
                nameAr = document.getString("ar") ?: nameAr
                nameEn = document.getString("en") ?: nameEn
                nameEl = document.getString("el") ?: nameEl
                nameEs = document.getString("es") ?: nameEs
                nameFr = document.getString("fr") ?: nameFr
                nameFa = document.getString("fa") ?: nameFa
                namePa = document.getString("pa") ?: namePa
                namePl = document.getString("pl") ?: namePl
                namePs = document.getString("ps") ?: namePs
                namePt = document.getString("pt") ?: namePt
                nameBn = document.getString("bn") ?: nameBn

                nameMs = document.getString("ms") ?: nameMs
                nameUk = document.getString("uk") ?: nameUk
                nameUr = document.getString("ur") ?: nameUr
                nameDe = document.getString("de") ?: nameDe
                nameTr = document.getString("tr") ?: nameTr
                nameHi = document.getString("hi") ?: nameHi
                nameZh = document.getString("zh") ?: nameZh
                nameRu = document.getString("ru") ?: nameRu
                nameVi = document.getString("vi") ?: nameVi
                nameIn = document.getString("in") ?: nameIn
                nameIt = document.getString("it") ?: nameIt
                nameJa = document.getString("ja") ?: nameJa
                nameJv = document.getString("jv") ?: nameJv
                nameSq = document.getString("sq") ?: nameSq
                nameSw = document.getString("sw") ?: nameSw
                nameAm = document.getString("am") ?: nameAm
                nameKo = document.getString("ko") ?: nameKo
                nameTh = document.getString("th") ?: nameTh
                nameTa = document.getString("ta") ?: nameTa
                nameTe = document.getString("te") ?: nameTe
                nameMr = document.getString("mr") ?: nameMr

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

                // After a failed read the names keep their defaults, so a later press of the
                // location button reports a download problem instead of saving. The dialog's
                // button only closes it.
                val dialog = AlertDialog.Builder(context)
                dialog.setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") {
                            dialog, _ ->

                    }.show()
            }

        // Idiosyncrasy flags decide which location level is skipped
        val sharedPreferencesIdiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Each flag is stored as text. A missing key gives "false", and only the exact text "true"
        // selects a branch below.
        val idiosyncrasyCity = sharedPreferencesIdiosyncrasy.getString("city_idiosyncrasy_guarantor", "false").toString()
        val idiosyncrasyCountry = sharedPreferencesIdiosyncrasy.getString("country_idiosyncrasy_guarantor", "false" ).toString()
        val idiosyncrasyState = sharedPreferencesIdiosyncrasy.getString("state_idiosyncrasy_guarantor", "false" ).toString()

        // The branches are tested in the order country, state, city, so when several flags are
        // "true" the first one wins. With all three false the else branch runs, taking every
        // location level from the user's profile.
        when {
            idiosyncrasyCountry == "true" -> {
                // Stay on the country list
            }
            idiosyncrasyState == "true" -> {

                // The callback runs only when the signed-in user's document exists and maps to
                // UsersInformation; otherwise the screen simply stays here. The user's own country
                // is sent on in place of a pick from this list.
                getUserInformation{ userInformation ->

                    val bundle = Bundle() // Data bundle for passing data beyond 'activities'
                    bundle.putString("currentCustomerId", arguments?.getString("currentCustomerId").toString())
                    bundle.putString("newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString())
                    bundle.putString("countryList", userInformation.country)

                    // view is null when the read finishes after the view has been destroyed, and
                    // the safe calls then skip navigation.
                    view?.findNavController()?.navigate(R.id.action_guarantorCountryFragment_to_guarantorStateFragment, bundle)
                }
            }
            idiosyncrasyCity == "true" -> {

                // Country and state both come from the user's profile, so the city screen opens
                // already scoped to them.
                getUserInformation{ userInformation ->

                    val bundle = Bundle() // Data bundle for passing data beyond 'activities'
                    bundle.putString("currentCustomerId", arguments?.getString("currentCustomerId").toString())
                    bundle.putString("newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString())
                    bundle.putString("countryList", userInformation.country)
                    bundle.putString("stateList", userInformation.state)

                    view?.findNavController()?.navigate(R.id.action_guarantorCountryFragment_to_guarantorCityFragment, bundle)
                }
            }
            else -> {

                // All three levels come from the profile, and control goes to the type list
                // without passing through the country, state or city screens.
                getUserInformation{ userInformation ->

                    val bundle = Bundle() // Data bundle for passing data beyond 'activities'
                    bundle.putString("currentCustomerId", arguments?.getString("currentCustomerId").toString())
                    bundle.putString("newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString())
                    bundle.putString("countryList", userInformation.country)
                    bundle.putString("cityList", userInformation.city)
                    bundle.putString("stateList", userInformation.state)

                    view?.findNavController()?.navigate(R.id.action_countryFragment_to_typeListFragment, bundle)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The location button saves the country held in mCountry instead of a country picked from
        // the list.
        binding.fabLocationCountryGuarantor.setOnClickListener{
            // mCountry equal to the text "null" means no current country is known, so only a
            // dialog is shown and nothing is written.
            if (mCountry == "null") {
                val dialog = AlertDialog.Builder(context)
                dialog.setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") {
                            dialog, _ ->

                    }.show()
            } else {
                // nameEn still holding its default "English" is the signal that the maps document
                // in onStart never arrived, or arrived without an "en" field, so nothing is saved.
                if (this@GuarantorCountryFragment.nameEn == "English") {
                    val dialog = AlertDialog.Builder(context)
                    dialog.setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("data connection alert")
                        .setMessage("Problem downloading country data")
                        .setPositiveButton("Ok") {
                                dialog, _ ->

                        }.show()
                } else {
                    // The fixed xxTitle fields hold the label for this location level in each
                    // language. The plain language-code fields hold the names loaded in onStart.
                    // SetOptions.merge keeps any other fields already in the document.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor")
                        .document("country")
                        .set(mapOf(
                            "arTitle" to "الدولة",
                            "enTitle" to "country",
                            "frTitle" to "L'état",
                            "esTitle" to "El estado",
                            "faTitle" to "ایالت",
                            "deTitle" to "Der Staat",
                            "paTitle" to "ਰਾਜ",
                            "zhTitle" to "国家",
                            "psTitle" to "ايالت",
                            "ptTitle" to "O Estado",
                            "bnTitle" to "রাষ্ট্র",
                            "urTitle" to "ریاست",
                            "itTitle" to "Lo stato",
                            "viTitle" to "Nhà nước",
                            "ruTitle" to "Штат",
                            "msTitle" to "Negeri",
                            "jvTitle" to "Negara kasebut",
                            "jaTitle" to "状態",
                            "trTitle" to "Eyalet",
                            "hiTitle" to "राज्य",
                            "inTitle" to "Negara",
                            "sqTitle" to "Shteti",
                            "elTitle" to "Το κράτος",
                            "plTitle" to "kraj",
                            "ukTitle" to "Стан",
                            "amTitle" to "ግዛት",
                            "koTitle" to "상태",
                            "swTitle" to "Jimbo",
                            "thTitle" to "ประเทศ",
                            "taTitle" to "நாடு",
                            "teTitle" to "దేశం",
                            "mrTitle" to "देश",

                            "ar" to this@GuarantorCountryFragment.nameAr,
                            "en" to this@GuarantorCountryFragment.nameEn,
                            "fr" to this@GuarantorCountryFragment.nameFr,
                            "pt" to this@GuarantorCountryFragment.namePt,
                            "es" to this@GuarantorCountryFragment.nameEs,
                            "zh" to this@GuarantorCountryFragment.nameZh,
                            "fa" to this@GuarantorCountryFragment.nameFa,
                            "hi" to this@GuarantorCountryFragment.nameHi,
                            "de" to this@GuarantorCountryFragment.nameDe,
                            "ps" to this@GuarantorCountryFragment.namePs,
                            "tr" to this@GuarantorCountryFragment.nameTr,
                            "bn" to this@GuarantorCountryFragment.nameBn,
                            "ru" to this@GuarantorCountryFragment.nameRu,
                            "ja" to this@GuarantorCountryFragment.nameJa,
                            "jv" to this@GuarantorCountryFragment.nameJv,
                            "ms" to this@GuarantorCountryFragment.nameMs,
                            "pa" to this@GuarantorCountryFragment.namePa,
                            "vi" to this@GuarantorCountryFragment.nameVi,
                            "it" to this@GuarantorCountryFragment.nameIt,
                            "ur" to this@GuarantorCountryFragment.nameUr,
                            "in" to this@GuarantorCountryFragment.nameIn,
                            "sq" to this@GuarantorCountryFragment.nameSq,
                            "pl" to this@GuarantorCountryFragment.namePl,
                            "el" to this@GuarantorCountryFragment.nameEl,
                            "uk" to this@GuarantorCountryFragment.nameUk,
                            "th" to this@GuarantorCountryFragment.nameTh,
                            "ta" to this@GuarantorCountryFragment.nameTa,
                            "te" to this@GuarantorCountryFragment.nameTe,
                            "mr" to this@GuarantorCountryFragment.nameMr,
                            "am" to this@GuarantorCountryFragment.nameAm,
                            "ko" to this@GuarantorCountryFragment.nameKo,
                            "sw" to this@GuarantorCountryFragment.nameSw,

                            ), SetOptions.merge())
                        .addOnSuccessListener { Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")}
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    // Writes the same document with the same fields again. Only this write's
                    // success handler moves on to the state screen.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor")
                        .document("country")
                        .set(
                            mapOf(
                                "arTitle" to "الدولة",
                                "enTitle" to "country",
                                "frTitle" to "L'état",
                                "esTitle" to "El estado",
                                "faTitle" to "ایالت",
                                "deTitle" to "Der Staat",
                                "paTitle" to "ਰਾਜ",
                                "zhTitle" to "国家",
                                "psTitle" to "ايالت",
                                "ptTitle" to "O Estado",
                                "bnTitle" to "রাষ্ট্র",
                                "urTitle" to "ریاست",
                                "itTitle" to "Lo stato",
                                "viTitle" to "Nhà nước",
                                "ruTitle" to "Штат",
                                "msTitle" to "Negeri",
                                "jvTitle" to "Negara kasebut",
                                "jaTitle" to "状態",
                                "trTitle" to "Eyalet",
                                "hiTitle" to "राज्य",
                                "inTitle" to "Negara",
                                "sqTitle" to "Shteti",
                                "elTitle" to "Το κράτος",
                                "plTitle" to "kraj",
                                "ukTitle" to "Стан",
                                "amTitle" to "ግዛት",
                                "koTitle" to "상태",
                                "swTitle" to "Jimbo",
                                "thTitle" to "ประเทศ",
                                "taTitle" to "நாடு",
                                "teTitle" to "దేశం",
                                "mrTitle" to "देश",

                                "ar" to nameAr,
                                "en" to nameEn,
                                "fr" to nameFr,
                                "pt" to namePt,
                                "es" to nameEs,
                                "zh" to nameZh,
                                "fa" to nameFa,
                                "hi" to nameHi,
                                "de" to nameDe,
                                "ps" to namePs,
                                "tr" to nameTr,
                                "bn" to nameBn,
                                "ru" to nameRu,
                                "ja" to nameJa,
                                "jv" to nameJv,
                                "ms" to nameMs,
                                "pa" to namePa,
                                "vi" to nameVi,
                                "it" to nameIt,
                                "ur" to nameUr,
                                "in" to nameIn,
                                "sq" to nameSq,
                                "pl" to namePl,
                                "el" to nameEl,
                                "uk" to nameUk,
                                "th" to nameTh,
                                "ta" to nameTa,
                                "te" to nameTe,
                                "mr" to nameMr,
                                "am" to nameAm,
                                "ko" to nameKo,
                                "sw" to nameSw,

                                ), SetOptions.merge()
                        )
                        .addOnSuccessListener {
                            // When the write finishes after the view is gone, the handler returns
                            // before the toast, so neither the toast nor navigation happens.
                            val fragmentView = this@GuarantorCountryFragment.view ?: return@addOnSuccessListener
                            Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                                .show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")

                            val bundle = Bundle() // Data bundle for passing data beyond 'activities'
                            bundle.putString(
                                "currentCustomerId",
                                arguments?.getString("currentCustomerId").toString()
                            )
                            bundle.putString(
                                "newGuarantorAddId",
                                arguments?.getString("newGuarantorAddId").toString()
                            )
                            // On this path the chosen country is mCountry itself, which is the id
                            // of the maps document read in onStart.
                            bundle.putString("countryList", mCountry)
                            // The fragment's current view is used, and navigation runs only while
                            // the current destination still offers this action.
                            val navController = fragmentView.findNavController()
                            // navigate throws when the current destination has no such action. A
                            // late callback that arrives after the screen has already moved on
                            // therefore does nothing.
                            if (navController.currentDestination?.getAction(R.id.action_guarantorCountryFragment_to_guarantorStateFragment) != null)
                                navController.navigate(R.id.action_guarantorCountryFragment_to_guarantorStateFragment, bundle)
                        }
                        .addOnFailureListener { e -> Log.w("TAG", getString(R.string.error_writing_document), e) }


                }
            }
        }

        // Back-press callback, registered in the disabled state
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {

            // When enabled, this block replaces the default back behavior and returns to the
            // new-guarantor screen with the same two ids. Because it is registered with
            // viewLifecycleOwner, it is removed together with the view.
            val bundle = Bundle() // Data bundle for passing data beyond 'activities'
            bundle.putString("currentCustomerId", arguments?.getString("currentCustomerId").toString())
            bundle.putString("newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString())

            view.findNavController().navigate(R.id.action_guarantorCountryFragment_to_guarantorNewFragment, bundle)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The listener is registered before binding is inflated below. This relies on the first
        // snapshot reaching initRecyclerView only after this method has returned.
        countryRegistration = countryListener(::initRecyclerView)
        binding = FragmentGuarantorCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the registration stops snapshot callbacks that would otherwise call
        // requireActivity and binding after the view is gone. Setting it to null lets the next
        // onCreateView register a new one.
        countryRegistration?.remove()
        countryRegistration = null
    }

    /**
     * Registers a listener on the whole maps collection and passes each snapshot's list items to
     * onListen. The returned registration is what onDestroyView later removes.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {

        // Expected package name, assembled from pieces
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        // productNext is the pieces above joined in the order written. The condition compares two
        // fields with their own constant values.
        if (phoneUsers == "soo" && nextProducts == "zajee") this.productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"


        // Any change in maps delivers the full current set of documents, so the item list is
        // rebuilt from scratch on every event rather than patched.
        return firestoreInstantiate.collection("maps")
            .addSnapshotListener { snapshot, e ->
                if (e != null)
                    // On a listener error nothing changes, and the rows already shown stay.
                    return@addSnapshotListener

                if (aFragmentView == "CountryFragment") {
                    // Only proceed when running under the expected package name
                    val packagePresent = requireActivity().packageName
                    // When the package name does not match, onListen is not called and the list
                    // stays as it was.
                    if (packagePresent == this.productNext) {
                        val items = mutableListOf<Item>()

                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val key = it.id

                            // Each document is mapped to MapsCountry, and a null result is
                            // skipped. The document id is passed as the first argument of the
                            // item.
                            val privateListTwo = it.toObject(MapsCountry::class.java)
                            if (privateListTwo != null) {
                                items.add(MapsCountryItem(key, privateListTwo, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Click handler shared by every adapter that initRecyclerView builds. It is lazy, so the same
     * instance is reused across snapshots, and only MapsCountryItem clicks do anything.
     */
    private val onItemClick by lazy { OnItemClickListener { item, view ->
        if (item is MapsCountryItem) {

            // countryName takes the clicked country's name in the language stored in the shared
            // language value. For example, "fr" reads item.mapsCountry.fr, and the code "in" reads
            // the field ind. A language not listed leaves countryName empty, so the later toast
            // shows empty text.
            var countryName = ""
            if (language == "ar")  countryName = item.mapsCountry.ar
            if (language == "en")  countryName = item.mapsCountry.en
            if (language == "es")  countryName = item.mapsCountry.es
            if (language == "fr")  countryName = item.mapsCountry.fr
            if (language == "pt")  countryName = item.mapsCountry.pt
            if (language == "zh")  countryName = item.mapsCountry.zh
            if (language == "hi")  countryName = item.mapsCountry.hi
            if (language == "fa")  countryName = item.mapsCountry.fa
            if (language == "de")  countryName = item.mapsCountry.de
            if (language == "ps")  countryName = item.mapsCountry.ps
            if (language == "tr")  countryName = item.mapsCountry.tr
            if (language == "bn")  countryName = item.mapsCountry.bn
            if (language == "ru")  countryName = item.mapsCountry.ru
            if (language == "ja")  countryName = item.mapsCountry.ja
            if (language == "jv")  countryName = item.mapsCountry.jv
            if (language == "ms")  countryName = item.mapsCountry.ms
            if (language == "pa")  countryName = item.mapsCountry.pa
            if (language == "vi")  countryName = item.mapsCountry.vi
            if (language == "it")  countryName = item.mapsCountry.it
            if (language == "ur")  countryName = item.mapsCountry.ur
            if (language == "in")  countryName = item.mapsCountry.ind
            if (language == "am")  countryName = item.mapsCountry.am
            if (language == "sw")  countryName = item.mapsCountry.sw
            if (language == "ko")  countryName = item.mapsCountry.ko
            if (language == "uk")  countryName = item.mapsCountry.uk
            if (language == "sq")  countryName = item.mapsCountry.sq
            if (language == "pl")  countryName = item.mapsCountry.pl
            if (language == "el")  countryName = item.mapsCountry.el
            if (language == "th")  countryName = item.mapsCountry.th
            if (language == "ta")  countryName = item.mapsCountry.ta
            if (language == "te")  countryName = item.mapsCountry.te
            if (language == "mr")  countryName = item.mapsCountry.mr

            // The names written here come from the tapped item rather than from the onStart load,
            // so this save works even when that load failed. Merge keeps any other fields in the
            // document.
            db.collection("users")
                .document(arguments?.getString("currentCustomerId").toString())
                .collection("Guarantor")
                .document(arguments?.getString("newGuarantorAddId").toString())
                .collection("Guarantor")
                .document("country")
                .set(
                    mapOf(
                        "arTitle" to "الدولة",
                        "enTitle" to "country",
                        "frTitle" to "L'état",
                        "esTitle" to "El estado",
                        "faTitle" to "ایالت",
                        "deTitle" to "Der Staat",
                        "paTitle" to "ਰਾਜ",
                        "zhTitle" to "国家",
                        "psTitle" to "ايالت",
                        "ptTitle" to "O Estado",
                        "bnTitle" to "রাষ্ট্র",
                        "urTitle" to "ریاست",
                        "itTitle" to "Lo stato",
                        "viTitle" to "Nhà nước",
                        "ruTitle" to "Штат",
                        "msTitle" to "Negeri",
                        "jvTitle" to "Negara kasebut",
                        "jaTitle" to "状態",
                        "trTitle" to "Eyalet",
                        "hiTitle" to "राज्य",
                        "inTitle" to "Negara",
                        "sqTitle" to "Shteti",
                        "elTitle" to "Το κράτος",
                        "plTitle" to "kraj",
                        "ukTitle" to "Стан",
                        "amTitle" to "ግዛት",
                        "koTitle" to "상태",
                        "swTitle" to "Jimbo",
                        "thTitle" to "ประเทศ",
                        "taTitle" to "நாடு",
                        "teTitle" to "దేశం",
                        "mrTitle" to "देश",

                        "ar" to item.mapsCountry.ar,
                        "es" to item.mapsCountry.es,
                        "en" to item.mapsCountry.en,
                        "fr" to item.mapsCountry.fr,
                        "pt" to item.mapsCountry.pt,
                        "fa" to item.mapsCountry.fa,
                        "zh" to item.mapsCountry.zh,
                        "hi" to item.mapsCountry.hi,
                        "de" to item.mapsCountry.de,
                        "pa" to item.mapsCountry.pa,
                        "ps" to item.mapsCountry.ps,
                        "it" to item.mapsCountry.it,
                        "vi" to item.mapsCountry.vi,
                        "ja" to item.mapsCountry.ja,
                        "jv" to item.mapsCountry.jv,
                        "ur" to item.mapsCountry.ur,
                        "ms" to item.mapsCountry.ms,
                        "ru" to item.mapsCountry.ru,
                        "tr" to item.mapsCountry.tr,
                        "bn" to item.mapsCountry.bn,
                        "in" to item.mapsCountry.ind,
                        "el" to item.mapsCountry.el,
                        "sq" to item.mapsCountry.sq,
                        "uk" to item.mapsCountry.uk,
                        "pl" to item.mapsCountry.pl,
                        "sw" to item.mapsCountry.sw,
                        "ko" to item.mapsCountry.ko,
                        "am" to item.mapsCountry.am,
                        "th" to item.mapsCountry.th,
                        "ta" to item.mapsCountry.ta,
                        "te" to item.mapsCountry.te,
                        "mr" to item.mapsCountry.mr

                    ), SetOptions.merge(),)
                .addOnSuccessListener {
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                        .show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }
            // A second write of the same document with the same fields. Only its success handler
            // shows the chosen name and moves on.
            db.collection("users")
                .document(arguments?.getString("currentCustomerId").toString())
                .collection("Guarantor")
                .document(arguments?.getString("newGuarantorAddId").toString())
                .collection("Guarantor")
                .document("country")
                .set(
                    mapOf(
                        "arTitle" to "الدولة",
                        "enTitle" to "country",
                        "frTitle" to "L'état",
                        "esTitle" to "El estado",
                        "faTitle" to "ایالت",
                        "deTitle" to "Der Staat",
                        "paTitle" to "ਰਾਜ",
                        "zhTitle" to "国家",
                        "psTitle" to "ايالت",
                        "ptTitle" to "O Estado",
                        "bnTitle" to "রাষ্ট্র",
                        "urTitle" to "ریاست",
                        "itTitle" to "Lo stato",
                        "viTitle" to "Nhà nước",
                        "ruTitle" to "Штат",
                        "msTitle" to "Negeri",
                        "jvTitle" to "Negara kasebut",
                        "jaTitle" to "状態",
                        "trTitle" to "Eyalet",
                        "hiTitle" to "राज्य",
                        "inTitle" to "Negara",
                        "sqTitle" to "Shteti",
                        "elTitle" to "Το κράτος",
                        "plTitle" to "kraj",
                        "ukTitle" to "Стан",
                        "amTitle" to "ግዛት",
                        "koTitle" to "상태",
                        "swTitle" to "Jimbo",
                        "thTitle" to "ประเทศ",
                        "taTitle" to "நாடு",
                        "teTitle" to "దేశం",
                        "mrTitle" to "देश",

                        "ar" to item.mapsCountry.ar,
                        "es" to item.mapsCountry.es,
                        "en" to item.mapsCountry.en,
                        "fr" to item.mapsCountry.fr,
                        "pt" to item.mapsCountry.pt,
                        "fa" to item.mapsCountry.fa,
                        "zh" to item.mapsCountry.zh,
                        "hi" to item.mapsCountry.hi,
                        "de" to item.mapsCountry.de,
                        "pa" to item.mapsCountry.pa,
                        "ps" to item.mapsCountry.ps,
                        "it" to item.mapsCountry.it,
                        "vi" to item.mapsCountry.vi,
                        "ja" to item.mapsCountry.ja,
                        "jv" to item.mapsCountry.jv,
                        "ur" to item.mapsCountry.ur,
                        "ms" to item.mapsCountry.ms,
                        "ru" to item.mapsCountry.ru,
                        "tr" to item.mapsCountry.tr,
                        "bn" to item.mapsCountry.bn,
                        "in" to item.mapsCountry.ind,
                        "el" to item.mapsCountry.el,
                        "sq" to item.mapsCountry.sq,
                        "uk" to item.mapsCountry.uk,
                        "pl" to item.mapsCountry.pl,
                        "sw" to item.mapsCountry.sw,
                        "ko" to item.mapsCountry.ko,
                        "am" to item.mapsCountry.am,
                        "th" to item.mapsCountry.th,
                        "ta" to item.mapsCountry.ta,
                        "te" to item.mapsCountry.te,
                        "mr" to item.mapsCountry.mr

                    ), SetOptions.merge()
                )
                .addOnSuccessListener {
                    // Returns early when the view is already destroyed, so nothing is shown and no
                    // navigation is tried.
                    val fragmentView = this@GuarantorCountryFragment.view ?: return@addOnSuccessListener
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                        .show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                    Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()

                    // Data bundle for passing data beyond 'activities'
                    val bundle = Bundle()
                    bundle.putString(
                        "currentCustomerId",
                        arguments?.getString("currentCustomerId").toString()
                    )
                    bundle.putString(
                        "newGuarantorAddId",
                        arguments?.getString("newGuarantorAddId").toString()
                    )
                    // countryList carries item.uid to the state screen, whereas the location
                    // button sends mCountry.
                    bundle.putString("countryList", item.uid)
                    val navController = fragmentView.findNavController()
                    // Same guard as the location button. For example, after a double tap, the
                    // second write's success arrives after navigation, finds no such action on the
                    // new destination, and stops.
                    if (navController.currentDestination?.getAction(R.id.action_guarantorCountryFragment_to_guarantorStateFragment) != null)
                        navController
                            .navigate(
                                R.id.action_guarantorCountryFragment_to_guarantorStateFragment,
                                bundle
                            )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        getString(R.string.error_writing_document),
                        e
                    )
                }
        }
    } }
    /**
     * Called with each new list from the snapshot listener. Every call installs a new
     * LinearLayoutManager and a new adapter, so the list starts again from the top after each
     * snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
            binding.countryGuarantorRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)

                val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                    // The section is also kept in countrySection, and the adapter gets the shared
                    // onItemClick.
                    countrySection = Section(item)
                    add(countrySection!!)
                    setOnItemClickListener(onItemClick)
                }
                adapter = groupAdapter
            }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val conManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = conManager.activeNetwork
        val networkCapabilities = conManager.getNetworkCapabilities(network)

        return networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} for the signed-in user and calls onComplete only when the document maps to
     * UsersInformation. A missing document or a failed read calls nothing, and with no signed-in
     * user the path becomes "users/null".
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        val database = firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
        database.get().addOnSuccessListener {
            val userInfo = it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener
            onComplete(userInfo)
        }
    }

}
