/*
 * Lets the user pick the state for a guarantor's address. It lists the states of the country given
 * in the "countryList" argument, read from the Firestore collection maps/{country}/state, and
 * saves the chosen state's per-language names into
 * users/{currentCustomerId}/Guarantor/{newGuarantorAddId}/Guarantor/state. onCreateView starts a
 * snapshot listener whose items pass through initRecyclerView into the list, and a tap goes to
 * onItemClick, which writes the names and then opens the city screen. A floating button does the
 * same for the global mCountry and mState, using names that onStart fetches into the nameXx fields
 * before the button's handler reads them. onViewCreated also sets the action-bar title and
 * registers a back callback driven by flags in shared preferences.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem

class GuarantorStateFragment : Fragment() {
    /**
     * Assigned in onCreateView; onStart, onViewCreated's handlers and initRecyclerView all read
     * it, so each of them needs onCreateView to have run first.
     */
    private lateinit var binding: FragmentGuarantorStateBinding
    /**
     * One Firestore instance serves every read, write and snapshot listener in this fragment, so
     * all paths below share its settings and cache.
     */
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * These language-name defaults hold only until onStart's fetch overwrites them. Any field
     * missing from the fetched document keeps its default.
     */
    private var nameAr: String = "Arabic"
    private var nameEs: String = "Spanish"
    private var nameEn: String = "English"
    private var nameFr: String = "French"
    private var namePt: String = "Portuguese"
    private var nameZh: String = "Chinese"
    private var nameFa: String = "Persian"
    private var nameHi: String = "Hindi"
    private var nameDe: String = "German"
    private var namePa: String = "Punjabi"
    private var namePs: String = "Pashto"
    private var nameIt: String = "Italian"
    private var nameVi: String = "Vietnamese"
    private var nameJa: String = "Japanese"
    private var nameJv: String = "Javanese"
    private var nameUr: String = "Urdu"
    private var nameMs: String = "Malay"
    private var nameRu: String = "Russian"
    private var nameTr: String = "Turkish"
    private var nameBn: String = "Bengali"
    private var nameIn: String = "Indonesian"
    private var namePl: String = "Polish"
    private var nameSq: String = "Albanian"
    private var nameEl: String = "Greek"
    private var nameUk: String = "Ukrainian"
    private var nameAm: String = "Amharic"
    private var nameKo: String = "korea"
    private var nameSw: String = "Swahili"
    private var nameTh: String = "Thai "
    private var nameTe: String = "Telugu"
    private var nameTa: String = "Tamil"
    private var nameMr: String = "Marathi"
    /**
     * Set only inside stateListener, as the first part of productNext; being lateinit, any read
     * before that call throws.
     */
    private lateinit var animalsControl: String
    /**
     * These constant pieces are joined only in stateListener. Changing any of them changes
     * productNext, and so whether snapshots fill the list at all.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    /**
     * Compared with the running package name on every snapshot. stateListener assigns it before
     * adding the listener, and the guard around the assignment compares constants that always
     * match, so the listener never reads it unset.
     */
    private lateinit var productNext: String
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds the Section built by the most recent initRecyclerView call; each new snapshot replaces
     * it with a fresh one.
     */
    private var stateSection: Section? = null
    /**
     * Set in onCreateView and removed and cleared in onDestroyView, so the snapshot listener lives
     * no longer than the view it draws into.
     */
    private var stateRegistration: ListenerRegistration? = null

    /**
     * Runs on every start, so the current-state names are fetched again each time the user
     * returns. The button and the fetch both depend on the global mCountry equalling the
     * "countryList" argument; otherwise the button stays hidden and no fetch is made.
     */
    override fun onStart() {
        super.onStart()
        // Marks this screen as active; stateListener drops snapshots whenever aFragmentView holds
        // any other value.
        aFragmentView = "GuarantorStateFragment"
        // Hidden first so that a mismatch below leaves it hidden, even if an earlier start had
        // shown it.
        binding.fabLocationStateGuarantor.visibility = View.INVISIBLE
        // A missing argument becomes the text "null" through toString(), which can match only if
        // mCountry holds that same text.
        val currentCountry = arguments?.getString("countryList").toString()
        if (mCountry == currentCountry) {
            binding.fabLocationStateGuarantor.visibility = View.VISIBLE
            // Path is maps/{mCountry}/state/{mState}: the state document for the global location,
            // not one picked from the list.
            val docRef = db.collection("maps")
                .document(mCountry)
                .collection("state")
                .document(mState)
            // Each field is replaced only when the document has a string under that code. Example:
            // a document holding only "en" and "ar" sets nameEn and nameAr and leaves the other
            // thirty at their defaults. A document that does not exist returns null for every
            // field, so all 32 defaults stay and nameEn remains "English".
            docRef.get().addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")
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
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failed read leaves every name at its default, so a later button tap stops at
                // the "English" check. The dialog's button has an empty handler and only closes
                // it.
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("get address") { _, _ -> }
                    .show()
            }
        }
    }

    /**
     * Wires the parts that need the view: the title fetch, the button handler and the back
     * callback. The handlers read arguments, globals and the nameXx fields when they fire, not
     * when they are set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the country document itself, one level above the state collection that the list
        // listens to.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
        docRef.get().addOnSuccessListener { document ->
            if (document != null) {
                Log.d("exist", "Document Snapshot Data: ${document.data}")
                // Only the branch equal to the global language replaces the default. A code
                // outside these 32 leaves the title "Country". For a matched code whose field is
                // absent, getString gives null and toString() turns it into the text "null", which
                // then becomes the title.
                var nameCountDoc = "Country"
                if (language == "ar") {
                    nameCountDoc = document.getString("ar").toString()
                }
                if (language == "en") {
                    nameCountDoc = document.getString("en").toString()
                }
                if (language == "es") {
                    nameCountDoc = document.getString("es").toString()
                }
                if (language == "fr") {
                    nameCountDoc = document.getString("fr").toString()
                }
                if (language == "pt") {
                    nameCountDoc = document.getString("pt").toString()
                }
                if (language == "zh") {
                    nameCountDoc = document.getString("zh").toString()
                }
                if (language == "hi") {
                    nameCountDoc = document.getString("hi").toString()
                }
                if (language == "fa") {
                    nameCountDoc = document.getString("fa").toString()
                }
                if (language == "it") {
                    nameCountDoc = document.getString("it").toString()
                }
                if (language == "vi") {
                    nameCountDoc = document.getString("vi").toString()
                }
                if (language == "jv") {
                    nameCountDoc = document.getString("jv").toString()
                }
                if (language == "pa") {
                    nameCountDoc = document.getString("pa").toString()
                }
                if (language == "bn") {
                    nameCountDoc = document.getString("bn").toString()
                }
                if (language == "ru") {
                    nameCountDoc = document.getString("ru").toString()
                }
                if (language == "ja") {
                    nameCountDoc = document.getString("ja").toString()
                }
                if (language == "tr") {
                    nameCountDoc = document.getString("tr").toString()
                }
                if (language == "de") {
                    nameCountDoc = document.getString("de").toString()
                }
                if (language == "ps") {
                    nameCountDoc = document.getString("ps").toString()
                }
                if (language == "ur") {
                    nameCountDoc = document.getString("ur").toString()
                }
                if (language == "ms") {
                    nameCountDoc = document.getString("ms").toString()
                }
                if (language == "th") {
                    nameCountDoc = document.getString("th").toString()
                }
                if (language == "te") {
                    nameCountDoc = document.getString("te").toString()
                }
                if (language == "ta") {
                    nameCountDoc = document.getString("ta").toString()
                }
                if (language == "mr") {
                    nameCountDoc = document.getString("mr").toString()
                }
                if (language == "in") {
                    nameCountDoc = document.getString("in").toString()
                }
                if (language == "uk") {
                    nameCountDoc = document.getString("uk").toString()
                }
                if (language == "am") {
                    nameCountDoc = document.getString("am").toString()
                }
                if (language == "sw") {
                    nameCountDoc = document.getString("sw").toString()
                }
                if (language == "ko") {
                    nameCountDoc = document.getString("ko").toString()
                }
                if (language == "el") {
                    nameCountDoc = document.getString("el").toString()
                }
                if (language == "sq") {
                    nameCountDoc = document.getString("sq").toString()
                }
                if (language == "pl") {
                    nameCountDoc = document.getString("pl").toString()
                }

                (activity as? AppCompatActivity)?.supportActionBar?.title = nameCountDoc
            } else {
                Log.d("ContentValues", "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Two checks run in order, a known city first and loaded state names second. The two
        // writes run only when both pass.
        binding.fabLocationStateGuarantor.setOnClickListener {
            // mCity holding the text "null" counts as no known location, so the alert is shown and
            // nothing is written.
            if (mCity == "null") {
                AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("address connection alert")
                    .setMessage("please check your address")
                    .setPositiveButton("Ok") { _, _ -> }
                    .show()
            } else {
                // The "English" default doubles as a marker that the current-state document has
                // not loaded yet, or has no "en" field.
                if (nameEn == "English") {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("data connection alert")
                        .setMessage("Problem downloading country data")
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                } else {
                    // Writes onStart's fetched names together with the fixed per-language title
                    // fields. SetOptions.merge() replaces only the listed fields and keeps any
                    // others already in the document. This first write only reports success with a
                    // toast.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("state")
                        .set(
                            mapOf(
                                "arTitle" to "الولاية",
                                "enTitle" to "state",
                                "frTitle" to "l'état",
                                "esTitle" to "el estado",
                                "faTitle" to "استانداری",
                                "deTitle" to "Gouvernement",
                                "paTitle" to "ਗਵਰਨਰੇਟ",
                                "psTitle" to "والي",
                                "ptTitle" to "Governadoria",
                                "bnTitle" to "গভর্নরেট",
                                "urTitle" to "ریاست",
                                "itTitle" to "Governatorato",
                                "viTitle" to "nhà nước",
                                "ruTitle" to "мухафаза",
                                "msTitle" to "Gabenor",
                                "jvTitle" to "gubernur",
                                "jaTitle" to "県",
                                "trTitle" to "Valilik",
                                "hiTitle" to "राज्य",
                                "inTitle" to "negara",
                                "sqTitle" to "Guvernatori",
                                "elTitle" to "Κυβερνείο",
                                "plTitle" to "państwo",
                                "ukTitle" to "стан",
                                "amTitle" to "ግዛት",
                                "koTitle" to "주지사",
                                "swTitle" to "Utawala",
                                "zhTitle" to "国家",
                                "thTitle" to "สถานะ",
                                "taTitle" to "நிலை",
                                "teTitle" to "రాష్ట్రం",
                                "mrTitle" to "राज्य",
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
                                "sw" to nameSw
                            ), SetOptions.merge()
                        )
                        .addOnSuccessListener {
                            // Uses context, which is null once the fragment is detached; this
                            // listener has no view check like the second write's.
                            Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", "Error writing document", e)
                        }
                    // Same document, same map. Only this second write's success leads on, so the
                    // city screen opens after the server accepts this write, whatever becomes of
                    // the first.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("state")
                        .set(
                            mapOf(
                                "arTitle" to "الولاية",
                                "enTitle" to "state",
                                "frTitle" to "l'état",
                                "esTitle" to "el estado",
                                "faTitle" to "استانداری",
                                "deTitle" to "Gouvernement",
                                "paTitle" to "ਗਵਰਨਰੇਟ",
                                "psTitle" to "والي",
                                "ptTitle" to "Governadoria",
                                "bnTitle" to "গভর্নরেট",
                                "urTitle" to "ریاست",
                                "itTitle" to "Governatorato",
                                "viTitle" to "nhà nước",
                                "ruTitle" to "мухафаза",
                                "msTitle" to "Gabenor",
                                "jvTitle" to "gubernur",
                                "jaTitle" to "県",
                                "trTitle" to "Valilik",
                                "hiTitle" to "राज्य",
                                "inTitle" to "negara",
                                "sqTitle" to "Guvernatori",
                                "elTitle" to "Κυβερνείο",
                                "plTitle" to "państwo",
                                "ukTitle" to "стан",
                                "amTitle" to "ግዛት",
                                "koTitle" to "주지사",
                                "swTitle" to "Utawala",
                                "zhTitle" to "国家",
                                "thTitle" to "สถานะ",
                                "taTitle" to "நிலை",
                                "teTitle" to "రాష్ట్రం",
                                "mrTitle" to "राज्य",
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
                                "sw" to nameSw
                            ), SetOptions.merge()
                        )
                        .addOnSuccessListener {
                            // After onDestroyView the fragment's view is null, so a write that
                            // finishes late returns here before any toast or navigation.
                            val fragmentView = this@GuarantorStateFragment.view ?: return@addOnSuccessListener
                            Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                            // The city screen receives both ids unchanged, plus the location that
                            // was just saved.
                            val bundle = Bundle()
                            bundle.putString(
                                "currentCustomerId",
                                arguments?.getString("currentCustomerId").toString()
                            )
                            bundle.putString(
                                "newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString()
                            )
                            // mCountry equals the "countryList" argument here, because onStart
                            // shows the button only in that case. stateList comes from the global
                            // mState, the same document onStart read the names from.
                            bundle.putString("countryList", mCountry)
                            bundle.putString("stateList", mState)
                            // Navigation runs only while the current destination still offers this
                            // action.
                            val navController = fragmentView.findNavController()
                            // A second tap can finish its write after the first has already moved
                            // on. By then the city screen is current, it does not offer this
                            // action, and the navigate call is skipped.
                            if (navController.currentDestination?.getAction(R.id.action_guarantorStateFragment_to_guarantorCityFragment) != null)
                                navController.navigate(R.id.action_guarantorStateFragment_to_guarantorCityFragment, bundle)
                        }
                        .addOnFailureListener { e ->
                            Log.w(
                                "TAG", getString(R.string.error_writing_document), e
                            )
                        }
                }
            }
        }
        // Added with enabled set to false, so the dispatcher passes it over until something sets
        // isEnabled to true. While enabled, it replaces the default back action for as long as the
        // view lifecycle lasts.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            val telsString: String

            // Flags live in the private preferences file "idiosyncrasy" and are read as text, not
            // booleans.
            val sharedPref =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            // Each flag defaults to the text "false" when it is not stored. Only the exact text
            // "true" or "false" matches the checks below.
            telsString = sharedPref?.getString("city_idiosyncrasy_guarantor", "false").toString()
            val telsStringC = sharedPref?.getString("country_idiosyncrasy_guarantor", "false").toString()
            val telsStringS = sharedPref?.getString("state_idiosyncrasy_guarantor", "false").toString()
            // Example: country "false", city "true" and state "true" lead to the new-guarantor
            // screen with only the two ids. Any other mix, such as country "true" or a flag never
            // stored, goes back to the country list, and countryList is added so that screen knows
            // which country was open.
            if (telsStringC == "false" && telsString == "true" && telsStringS == "true") {
                val bundle = Bundle()
                bundle.putString(
                    "currentCustomerId",
                    arguments?.getString("currentCustomerId").toString()
                )
                bundle.putString(
                    "newGuarantorAddId",
                    arguments?.getString("newGuarantorAddId").toString()
                )
                // Uses the view passed to onViewCreated, which the callback captures, rather than
                // this.view.
                view.findNavController()
                    .navigate(R.id.action_guarantorStateFragment_to_guarantorNewFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "currentCustomerId",
                    arguments?.getString("currentCustomerId").toString()
                )
                bundle.putString(
                    "newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString()
                )
                // Passes the argument country back, again as the text "null" if it was missing.
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                view.findNavController()
                    .navigate(R.id.action_guarantorStateFragment_to_guarantorCountryFragment, bundle)
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before binding is assigned. This relies on the first snapshot
        // arriving after onCreateView returns, because initRecyclerView reads binding. The
        // returned registration is kept and removed in onDestroyView.
        stateRegistration = stateListener(::initRecyclerView)
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = FragmentGuarantorStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshots that would otherwise reach requireActivity and
     * initRecyclerView after the view is gone. The next onCreateView registers a new listener.
     */
    override fun onDestroyView() {
        stateRegistration?.remove()
        stateRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to maps/{countryList}/state and turns each snapshot into
     * items handed to onListen. Returns the registration, so the caller owns its removal.
     */
    private fun stateListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // productNext is glued together from the constant pieces: "com" + ".zaj" + "eel" gives
        // "com.zajeel", then + "soo" + "ks.el" + "zajee" + "ldz" gives
        // "com.melvilio.elzajeeldz". The listener compares this with the running package name
        // before it fills the list.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared values are vals with the same constant text, so this branch always runs
        // and productNext is always assigned before the listener below exists.
        if (phoneUsers == "soo" && nextProducts == "zajee") productNext =
            "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        // The collection path uses the argument country, so a missing argument listens under a
        // document id of "null".
        return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // Listener errors are logged. The list keeps whatever it last showed.
                    Log.w("error db", "state listen failed", e)
                    return@addSnapshotListener
                }
                // A snapshot becomes items only when aFragmentView names this screen and the
                // running package name equals productNext. Otherwise it is dropped without a call,
                // and the list keeps what it showed before.
                if (aFragmentView == "GuarantorStateFragment") {
                    // Only list states when running under the expected package name
                    if (requireActivity().packageName == productNext) {
                        // Rebuilt from scratch on every snapshot, so the list mirrors the whole
                        // collection rather than the changes. An empty collection yields an empty
                        // list, which is still passed on.
                        val items = mutableListOf<Item>()
                        if (snapshot != null) {
                            snapshot.documents.forEach {
                                // The document id becomes the item's uid, which onItemClick later
                                // passes on as "stateList".
                                val uid = it.id
                                val data = it.toObject(MapsState::class.java)
                                // Documents for which toObject returns null are skipped without a
                                // log entry, so the list can be shorter than the snapshot.
                                if (data != null) {
                                    // Each item gets the activity, and requireActivity throws if
                                    // this runs while the fragment is detached.
                                    items.add(MapsStateItem(uid, data, requireActivity()))
                                }
                            }
                            // Called once per snapshot with the complete list, even when it is
                            // empty; a null snapshot skips the call.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section and swaps them in, rather than
     * updating the old section. It reads binding, so it may run only while the view exists, which
     * the registration's removal in onDestroyView keeps true.
     */
    internal fun initRecyclerView(item: List<Item>) {
        val recycler = binding.stateGuarantorRecyclerView
        recycler.layoutManager = LinearLayoutManager(activity)
        val recyclerAdapter = GroupAdapter<GroupieViewHolder>()
        stateSection = Section(item)
        recyclerAdapter.apply {
            // stateSection was assigned just above and nothing in between changes it, so the !!
            // cannot fail here.
            add(stateSection!!)
            // onItemClick is a property set while the fragment is constructed, so it already
            // exists when any snapshot calls this method.
            setOnItemClickListener(onItemClick)
        }
        recycler.adapter = recyclerAdapter

    }

    /**
     * Handles a tap on a state. It picks a display name for the global language, writes the tapped
     * state's names twice to the guarantor's state document, and after the second write opens the
     * city screen with the item's uid. Taps on items that are not MapsStateItem do nothing.
     */
    private val onItemClick = OnItemClickListener { item, view ->

        if (item is MapsStateItem) {
            // nameCount is used only in the final toast. A language outside these 32 branches
            // leaves it empty, and the toast then shows no text.
            var nameCount = ""
            if (language == "ar") {
                nameCount = item.mapsState.ar
            }
            if (language == "en") {
                nameCount = item.mapsState.en
            }
            if (language == "es") {
                nameCount = item.mapsState.es
            }
            if (language == "fr") {
                nameCount = item.mapsState.fr
            }
            if (language == "pt") {
                nameCount = item.mapsState.pt
            }
            if (language == "zh") {
                nameCount = item.mapsState.zh
            }
            if (language == "hi") {
                nameCount = item.mapsState.hi
            }
            if (language == "fa") {
                nameCount = item.mapsState.fa
            }
            if (language == "de") {
                nameCount = item.mapsState.de
            }
            if (language == "ps") {
                nameCount = item.mapsState.ps
            }
            if (language == "tr") {
                nameCount = item.mapsState.tr
            }
            if (language == "bn") {
                nameCount = item.mapsState.bn
            }
            if (language == "ru") {
                nameCount = item.mapsState.ru
            }
            if (language == "ja") {
                nameCount = item.mapsState.ja
            }
            if (language == "jv") {
                nameCount = item.mapsState.jv
            }
            if (language == "ms") {
                nameCount = item.mapsState.ms
            }
            if (language == "pa") {
                nameCount = item.mapsState.pa
            }
            if (language == "vi") {
                nameCount = item.mapsState.vi
            }
            if (language == "it") {
                nameCount = item.mapsState.it
            }
            if (language == "ur") {
                nameCount = item.mapsState.ur
            }
            if (language == "in") {
                // The "in" code reads the field named ind, both here and in the maps written
                // below.
                nameCount = item.mapsState.ind
            }
            if (language == "am") {
                nameCount = item.mapsState.am
            }
            if (language == "sw") {
                nameCount = item.mapsState.sw
            }
            if (language == "ko") {
                nameCount = item.mapsState.ko
            }
            if (language == "uk") {
                nameCount = item.mapsState.uk
            }
            if (language == "sq") {
                nameCount = item.mapsState.sq
            }
            if (language == "pl") {
                nameCount = item.mapsState.pl
            }
            if (language == "el") {
                nameCount = item.mapsState.el
            }
            if (language == "th") {
                nameCount = item.mapsState.th
            }
            if (language == "ta") {
                nameCount = item.mapsState.ta
            }
            if (language == "te") {
                nameCount = item.mapsState.te
            }
            if (language == "mr") {
                nameCount = item.mapsState.mr
            }
            // Same destination document and fixed title fields as the button's writes, but the
            // names come from the tapped item instead of onStart's fetch, so nothing here depends
            // on the nameXx fields being loaded. The first write only toasts.
            db.collection("users")
                .document(arguments?.getString("currentCustomerId").toString())
                .collection("Guarantor").document(arguments?.getString("newGuarantorAddId").toString())
                .collection("Guarantor").document("state")
                .set(
                    mapOf(
                        "arTitle" to "الولاية",
                        "enTitle" to "state",
                        "frTitle" to "l'état",
                        "esTitle" to "el estado",
                        "faTitle" to "استانداری",
                        "deTitle" to "Gouvernement",
                        "paTitle" to "ਗਵਰਨਰੇਟ",
                        "psTitle" to "والي",
                        "ptTitle" to "Governadoria",
                        "bnTitle" to "গভর্নরেট",
                        "urTitle" to "ریاست",
                        "itTitle" to "Governatorato",
                        "viTitle" to "nhà nước",
                        "ruTitle" to "мухафаза",
                        "msTitle" to "Gabenor",
                        "jvTitle" to "gubernur",
                        "jaTitle" to "県",
                        "trTitle" to "Valilik",
                        "hiTitle" to "राज्य",
                        "inTitle" to "negara",
                        "sqTitle" to "Guvernatori",
                        "elTitle" to "Κυβερνείο",
                        "plTitle" to "państwo",
                        "ukTitle" to "стан",
                        "amTitle" to "ግዛት",
                        "koTitle" to "주지사",
                        "swTitle" to "Utawala",
                        "zhTitle" to "国家",
                        "thTitle" to "สถานะ",
                        "taTitle" to "நிலை",
                        "teTitle" to "రాష్ట్రం",
                        "mrTitle" to "राज्य",
                        "ar" to item.mapsState.ar,
                        "es" to item.mapsState.es,
                        "en" to item.mapsState.en,
                        "fr" to item.mapsState.fr,
                        "pt" to item.mapsState.pt,
                        "fa" to item.mapsState.fa,
                        "zh" to item.mapsState.zh,
                        "hi" to item.mapsState.hi,
                        "de" to item.mapsState.de,
                        "pa" to item.mapsState.pa,
                        "ps" to item.mapsState.ps,
                        "it" to item.mapsState.it,
                        "vi" to item.mapsState.vi,
                        "ja" to item.mapsState.ja,
                        "jv" to item.mapsState.jv,
                        "ur" to item.mapsState.ur,
                        "ms" to item.mapsState.ms,
                        "ru" to item.mapsState.ru,
                        "tr" to item.mapsState.tr,
                        "bn" to item.mapsState.bn,
                        "in" to item.mapsState.ind,
                        "el" to item.mapsState.el,
                        "sq" to item.mapsState.sq,
                        "uk" to item.mapsState.uk,
                        "pl" to item.mapsState.pl,
                        "sw" to item.mapsState.sw,
                        "ko" to item.mapsState.ko,
                        "am" to item.mapsState.am,
                        "th" to item.mapsState.th,
                        "ta" to item.mapsState.ta,
                        "te" to item.mapsState.te,
                        "mr" to item.mapsState.mr
                    ), SetOptions.merge()
                )
                .addOnSuccessListener {
                    // Like the button path's first write, this success listener has no view check
                    // and uses context directly.
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", "Error writing document", e)
                }
            // Second write of the same map to the same document. Its success alone leads on to the
            // city screen.
            db.collection("users").document(
                (arguments?.getString("currentCustomerId").toString())
            ).collection("Guarantor")
                .document((arguments?.getString("newGuarantorAddId") ?: null).toString())
                .collection("Guarantor").document("state")
                .set(
                    mapOf(
                        "arTitle" to "الولاية",
                        "enTitle" to "state",
                        "frTitle" to "l'état",
                        "esTitle" to "el estado",
                        "faTitle" to "استانداری",
                        "deTitle" to "Gouvernement",
                        "paTitle" to "ਗਵਰਨਰੇਟ",
                        "psTitle" to "والي",
                        "ptTitle" to "Governadoria",
                        "bnTitle" to "গভর্নরেট",
                        "urTitle" to "ریاست",
                        "itTitle" to "Governatorato",
                        "viTitle" to "nhà nước",
                        "ruTitle" to "мухафаза",
                        "msTitle" to "Gabenor",
                        "jvTitle" to "gubernur",
                        "jaTitle" to "県",
                        "trTitle" to "Valilik",
                        "hiTitle" to "राज्य",
                        "inTitle" to "negara",
                        "sqTitle" to "Guvernatori",
                        "elTitle" to "Κυβερνείο",
                        "plTitle" to "państwo",
                        "ukTitle" to "стан",
                        "amTitle" to "ግዛት",
                        "koTitle" to "주지사",
                        "swTitle" to "Utawala",
                        "zhTitle" to "国家",
                        "thTitle" to "สถานะ",
                        "taTitle" to "நிலை",
                        "teTitle" to "రాష్ట్రం",
                        "mrTitle" to "राज्य",
                        "ar" to item.mapsState.ar,
                        "es" to item.mapsState.es,
                        "en" to item.mapsState.en,
                        "fr" to item.mapsState.fr,
                        "pt" to item.mapsState.pt,
                        "fa" to item.mapsState.fa,
                        "zh" to item.mapsState.zh,
                        "hi" to item.mapsState.hi,
                        "de" to item.mapsState.de,
                        "pa" to item.mapsState.pa,
                        "ps" to item.mapsState.ps,
                        "it" to item.mapsState.it,
                        "vi" to item.mapsState.vi,
                        "ja" to item.mapsState.ja,
                        "jv" to item.mapsState.jv,
                        "ur" to item.mapsState.ur,
                        "ms" to item.mapsState.ms,
                        "ru" to item.mapsState.ru,
                        "tr" to item.mapsState.tr,
                        "bn" to item.mapsState.bn,
                        "in" to item.mapsState.ind,
                        "el" to item.mapsState.el,
                        "sq" to item.mapsState.sq,
                        "uk" to item.mapsState.uk,
                        "pl" to item.mapsState.pl,
                        "sw" to item.mapsState.sw,
                        "ko" to item.mapsState.ko,
                        "am" to item.mapsState.am,
                        "th" to item.mapsState.th,
                        "ta" to item.mapsState.ta,
                        "te" to item.mapsState.te,
                        "mr" to item.mapsState.mr
                    ), SetOptions.merge()
                )
                .addOnSuccessListener {
                    // Returns early once the view is gone, so a write that finishes after leaving
                    // the screen causes no toast or navigation.
                    val fragmentView = this@GuarantorStateFragment.view ?: return@addOnSuccessListener
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                    // Shows the state name chosen for the global language, after the fixed save
                    // message.
                    Toast.makeText(
                        context,
                        nameCount,
                        Toast.LENGTH_SHORT
                    ).show()
                    val bundle = Bundle()
                    bundle.putString("currentCustomerId", (arguments?.getString("currentCustomerId").toString()))
                    bundle.putString(
                        "newGuarantorAddId", (arguments?.getString("newGuarantorAddId").toString())
                    )
                    // stateList is the tapped document's id, and countryList is passed through
                    // from the arguments, unlike the button path, which takes both from the
                    // globals.
                    bundle.putString("stateList", item.uid)
                    bundle.putString("countryList", (arguments?.getString("countryList").toString()))
                    // A second tap whose write succeeds after the first has already moved on finds
                    // the city screen current. That destination does not offer this action, so the
                    // navigate call is skipped.
                    val navController = fragmentView.findNavController()
                    if (navController.currentDestination?.getAction(R.id.action_guarantorStateFragment_to_guarantorCityFragment) != null)
                        navController.navigate(R.id.action_guarantorStateFragment_to_guarantorCityFragment, bundle)
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG", getString(R.string.error_writing_document), e
                    )
                }
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities gives null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast needs a non-null result, so this throws if called while the fragment has no
        // context.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activityNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activityNetwork)
        // Only the transport is checked, not whether the network can actually reach the internet.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
