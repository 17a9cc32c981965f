/*
 * Lets the user pick a city for a guarantor and stores that city's localized names in Firestore.
 * onCreateView registers a snapshot listener on the city collection of the country and state named
 * in the arguments. Each snapshot rebuilds the Groupie list through initRecyclerView, and tapping
 * a city writes its 32 names plus 32 fixed "City" titles to the guarantor's city document, then
 * navigates on. onStart sets the shared aFragmentView marker that the listener checks. When the
 * global mState matches the state argument, onStart also shows a button and loads the stored
 * city's names into the name fields; that button then writes those names the same way.
 * onViewCreated titles the action bar with the state's localized name and routes the back button
 * by flags kept in shared preferences.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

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
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class GuarantorCityFragment : Fragment() {
    /**
     * One Firestore handle shared by the snapshot listener, the document reads in onStart and
     * onViewCreated, and every city write in this class.
     */
    private val db = Firebase.firestore
    /**
     * Evaluated once when the fragment object is constructed, so the !! throws at that moment if
     * no user is signed in. It is used only as the owner id of the first write in the item click;
     * every other write uses the currentCustomerId argument instead.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned in onCreateView and read by onStart, onViewCreated, the fab handler and
     * initRecyclerView, so none of these may run before onCreateView has returned.
     */
    private lateinit var binding: FragmentGuarantorCityBinding

    /**
     * Points at the Section built from the latest snapshot. initRecyclerView replaces it with a
     * fresh Section on each call, so items from older snapshots never pile up in it.
     */
    private var citySection: Section? = null

    /**
     * Created in onCreateView and removed and cleared in onDestroyView. Each view instance
     * therefore owns exactly one live listener, and a recreated view registers a new one.
     */
    private var cityRegistration: ListenerRegistration? = null
    //OnItemClick
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsCityItem) {
            // Starts as an empty string and keeps it when language matches none of the 32 codes
            // below; the success toast then shows empty text. The ifs compare language with
            // distinct literals, so at most one branch assigns. For example, language "de" picks
            // item.mapCity.de and skips every other branch.
            var viewName: String? = ""
            if (language == "ar") {
                viewName = item.mapCity.ar
            }
            if (language == "en") {
                viewName = item.mapCity.en
            }
            if (language == "es") {
                viewName = item.mapCity.es
            }
            if (language == "fr") {
                viewName = item.mapCity.fr
            }
            if (language == "pt") {
                viewName = item.mapCity.pt
            }
            if (language == "zh") {
                viewName = item.mapCity.zh
            }
            if (language == "hi") {
                viewName = item.mapCity.hi
            }
            if (language == "fa") {
                viewName = item.mapCity.fa
            }
            if (language == "de") {
                viewName = item.mapCity.de
            }
            if (language == "ps") {
                viewName = item.mapCity.ps
            }
            if (language == "tr") {
                viewName = item.mapCity.tr
            }
            if (language == "bn") {
                viewName = item.mapCity.bn
            }
            if (language == "ru") {
                viewName = item.mapCity.ru
            }
            if (language == "ja") {
                viewName = item.mapCity.ja
            }
            if (language == "jv") {
                viewName = item.mapCity.jv
            }
            if (language == "ms") {
                viewName = item.mapCity.ms
            }
            if (language == "pa") {
                viewName = item.mapCity.pa
            }
            if (language == "vi") {
                viewName = item.mapCity.vi
            }
            if (language == "it") {
                viewName = item.mapCity.it
            }
            if (language == "ur") {
                viewName = item.mapCity.ur
            }
            // The language code "in" reads the property named ind, and the written maps also store
            // that value under the key "in". Any reader of the stored document must look for "in",
            // not "ind".
            if (language == "in") {
                viewName = item.mapCity.ind
            }
            if (language == "am") {
                viewName = item.mapCity.am
            }
            if (language == "sw") {
                viewName = item.mapCity.sw
            }
            if (language == "ko") {
                viewName = item.mapCity.ko
            }
            if (language == "uk") {
                viewName = item.mapCity.uk
            }
            if (language == "sq") {
                viewName = item.mapCity.sq
            }
            if (language == "pl") {
                viewName = item.mapCity.pl
            }
            if (language == "el") {
                viewName = item.mapCity.el
            }
            if (language == "th") {
                viewName = item.mapCity.th
            }
            if (language == "ta") {
                viewName = item.mapCity.ta
            }
            if (language == "te") {
                viewName = item.mapCity.te
            }
            if (language == "mr") {
                viewName = item.mapCity.mr
            }

            // The first write goes under the signed-in user's own id at
            // users/{uid}/Guarantor/{newGuarantorAddId}/Guarantor/city. With merge, only the 64
            // listed keys are replaced and any other fields already in that document stay. A
            // missing newGuarantorAddId argument becomes the text "null" through toString(), so
            // the write then targets a document with that literal id.
            db.collection("users").document(currentUsersId)
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor").document("city")
                    .set(
                            mapOf(
                                    "arTitle" to "المدينة",
                                    "enTitle" to "city",
                                    "frTitle" to "Ville",
                                    "esTitle" to "Ciudad",
                                    "faTitle" to "شهر",
                                    "deTitle" to "Stadt",
                                    "paTitle" to "ਸ਼ਹਿਰ",
                                    "psTitle" to "ښار",
                                    "ptTitle" to "Cidade",
                                    "bnTitle" to "শহর",
                                    "urTitle" to "شہر",
                                    "itTitle" to "Città",
                                    "viTitle" to "Thành phố",
                                    "ruTitle" to "Город",
                                    "msTitle" to "Bandar",
                                    "jvTitle" to "kutha",
                                    "jaTitle" to "街",
                                    "trTitle" to "Şehir",
                                    "hiTitle" to "शहर",
                                    "inTitle" to "Kota",
                                    "sqTitle" to "Qyteti",
                                    "elTitle" to "Πόλη",
                                    "plTitle" to "Miasto",
                                    "ukTitle" to "Місто",
                                    "amTitle" to "ከተማ",
                                    "koTitle" to "도시",
                                    "swTitle" to "Jiji",
                                    "zhTitle" to "城市",
                                    "thTitle" to "เมือง",
                                    "taTitle" to "நகரம்",
                                    "teTitle" to "నగరం",
                                    "mrTitle" to "शहर",

                                    "ar" to item.mapCity.ar,
                                    "es" to item.mapCity.es,
                                    "en" to item.mapCity.en,
                                    "fr" to item.mapCity.fr,
                                    "pt" to item.mapCity.pt,
                                    "fa" to item.mapCity.fa,
                                    "zh" to item.mapCity.zh,
                                    "hi" to item.mapCity.hi,
                                    "de" to item.mapCity.de,
                                    "pa" to item.mapCity.pa,
                                    "ps" to item.mapCity.ps,
                                    "it" to item.mapCity.it,
                                    "vi" to item.mapCity.vi,
                                    "ja" to item.mapCity.ja,
                                    "jv" to item.mapCity.jv,
                                    "ur" to item.mapCity.ur,
                                    "ms" to item.mapCity.ms,
                                    "ru" to item.mapCity.ru,
                                    "tr" to item.mapCity.tr,
                                    "bn" to item.mapCity.bn,
                                    "in" to item.mapCity.ind,
                                    "el" to item.mapCity.el,
                                    "sq" to item.mapCity.sq,
                                    "uk" to item.mapCity.uk,
                                    "pl" to item.mapCity.pl,
                                    "sw" to item.mapCity.sw,
                                    "ko" to item.mapCity.ko,
                                    "am" to item.mapCity.am,
                                    "th" to item.mapCity.th,
                                    "ta" to item.mapCity.ta,
                                    "te" to item.mapCity.te,
                                    "mr" to item.mapCity.mr,
                            ), SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // This toast reports the first write only. Navigation waits solely on the
                        // second write below, so the user can leave this screen whether or not
                        // this write has finished or failed.
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.error_writing_document), e)
                    }

            // The second write stores the same map under the customer id taken from the arguments
            // rather than the signed-in user. Only this write's success drives navigation, so a
            // failure here leaves the user on the city list with just a log entry.
            db.collection("users").document(arguments?.getString("currentCustomerId").toString())
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor").document("city")
                    .set(
                            mapOf(
                                    "arTitle" to "المدينة",
                                    "enTitle" to "city",
                                    "frTitle" to "Ville",
                                    "esTitle" to "Ciudad",
                                    "faTitle" to "شهر",
                                    "deTitle" to "Stadt",
                                    "paTitle" to "ਸ਼ਹਿਰ",
                                    "psTitle" to "ښار",
                                    "ptTitle" to "Cidade",
                                    "bnTitle" to "শহর",
                                    "urTitle" to "شہر",
                                    "itTitle" to "Città",
                                    "viTitle" to "Thành phố",
                                    "ruTitle" to "Город",
                                    "msTitle" to "Bandar",
                                    "jvTitle" to "kutha",
                                    "jaTitle" to "街",
                                    "trTitle" to "Şehir",
                                    "hiTitle" to "शहर",
                                    "inTitle" to "Kota",
                                    "sqTitle" to "Qyteti",
                                    "elTitle" to "Πόλη",
                                    "plTitle" to "Miasto",
                                    "ukTitle" to "Місто",
                                    "amTitle" to "ከተማ",
                                    "koTitle" to "도시",
                                    "swTitle" to "Jiji",
                                    "zhTitle" to "城市",
                                    "thTitle" to "เมือง",
                                    "taTitle" to "நகரம்",
                                    "teTitle" to "నగరం",
                                    "mrTitle" to "शहर",

                                    "ar" to item.mapCity.ar,
                                    "es" to item.mapCity.es,
                                    "en" to item.mapCity.en,
                                    "fr" to item.mapCity.fr,
                                    "pt" to item.mapCity.pt,
                                    "fa" to item.mapCity.fa,
                                    "zh" to item.mapCity.zh,
                                    "hi" to item.mapCity.hi,
                                    "de" to item.mapCity.de,
                                    "pa" to item.mapCity.pa,
                                    "ps" to item.mapCity.ps,
                                    "it" to item.mapCity.it,
                                    "vi" to item.mapCity.vi,
                                    "ja" to item.mapCity.ja,
                                    "jv" to item.mapCity.jv,
                                    "ur" to item.mapCity.ur,
                                    "ms" to item.mapCity.ms,
                                    "ru" to item.mapCity.ru,
                                    "tr" to item.mapCity.tr,
                                    "bn" to item.mapCity.bn,
                                    "in" to item.mapCity.ind,
                                    "el" to item.mapCity.el,
                                    "sq" to item.mapCity.sq,
                                    "uk" to item.mapCity.uk,
                                    "pl" to item.mapCity.pl,
                                    "sw" to item.mapCity.sw,
                                    "ko" to item.mapCity.ko,
                                    "am" to item.mapCity.am,
                                    "th" to item.mapCity.th,
                                    "ta" to item.mapCity.ta,
                                    "te" to item.mapCity.te,
                                    "mr" to item.mapCity.mr,
                            ), SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // If the fragment's view was destroyed before Firestore answered, the
                        // handler stops here. Without this check, findNavController would have no
                        // view to search from.
                        val fragmentView = this@GuarantorCityFragment.view ?: return@addOnSuccessListener
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")

                        // Shows the name picked for the current language. This is the only use of
                        // viewName; the stored map always carries every language.
                        Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()
                        // Forwards the item's uid as cityList and passes both ids straight through
                        // from the arguments. Unlike the fab path, no countryList or stateList is
                        // sent from here.
                        val bundle = bundleOf(
                                "cityList" to item.uid,
                                "currentCustomerId" to arguments?.getString("currentCustomerId")
                                        .toString(),
                                "newGuarantorAddId" to arguments?.getString("newGuarantorAddId")
                                        .toString()
                        )
                        // Navigation uses the fragment's current view, and runs only while the
                        // current destination still offers this action.
                        val navController = fragmentView.findNavController()
                        if (navController.currentDestination?.getAction(R.id.action_guarantorCityFragment_to_guarantorNewFragment) != null)
                            navController.navigate(
                                R.id.action_guarantorCityFragment_to_guarantorNewFragment,
                                bundle
                            )
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", getString(R.string.error_writing_document), e)
                    }
        }
    }

    /**
     * These English defaults are placeholders until the stored city document is loaded in onStart.
     * The fab click treats nameEn still being "English" as "not loaded". If the fetch succeeds,
     * every field the document holds is overwritten.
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
     * Runs every time the fragment becomes visible, so the stored city document is fetched again
     * on each return to this screen. It also publishes this fragment's name through aFragmentView,
     * which the snapshot listener requires before it fills the list.
     */
    override fun onStart() {
        super.onStart()

        // The fab starts hidden on every start and is shown only when the global mState equals the
        // stateList argument. Example: if the state argument is missing, it becomes the text
        // "null" and the fab stays hidden unless mState holds that same text.
        binding.fabLocationCityGuarantor.visibility = View.INVISIBLE

        aFragmentView = "GuarantorCityFragment"
        val states = arguments?.getString("stateList").toString()
        if (mState == states) {
            binding.fabLocationCityGuarantor.visibility = View.VISIBLE

            // This path is built from the globals mCountry, mState and mCity rather than from the
            // arguments that drive the list, so it reads the city stored globally, not one chosen
            // on this screen.
            val docRef = db.collection("maps").document(mCountry)
                .collection("state")
                .document(mState)
                .collection("city").document(
                    mCity
                )

            docRef.get()
                .addOnSuccessListener { document ->
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // A field missing from the document gives null here, and the current value is
                    // kept. So nameEn still equals "English" when the document or its "en" field
                    // is absent.
                    nameAr = document.getString("ar") ?: nameAr
                    // Only nameEn is tested later by the fab click. If the document holds "en" but
                    // lacks another code, that field keeps its English placeholder, and the
                    // placeholder is what gets written.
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
                    // On failure, all name fields keep their placeholders. A later fab click
                    // therefore hits the "data connection" alert rather than writing. The dialog's
                    // button has an empty handler and only dismisses.
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert")
                        .setMessage("please check your address")
                        .setPositiveButton("get address") { dialog, id ->
                        }
                        .show()
                }

        }
    }

    /**
     * Runs once per view. It starts the one-time state lookup for the title, wires the fab, and
     * installs the back handler, all of which depend on the same country, state and id arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads the state document itself, the parent of the city collection that
        // cityListener watches, using the same two arguments so the title and the list describe
        // the same state.
        val countryListDoc = db.collection("maps").document(
            arguments?.getString("countryList").toString()
        ).collection("state")
            .document(
                arguments?.getString("stateList").toString()
            )

        countryListDoc.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // "Country" survives only when language matches no branch. When a branch
                    // matches but the document lacks that field, getString gives null and
                    // toString() turns it into "null". Example: language "fr" with no "fr" field
                    // sets the action bar title to "null".
                    var address = "Country"
                    if (language == "ar") {
                        address = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        address = document.getString("en").toString()
                    }
                    if (language == "es") {
                        address = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        address = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        address = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        address = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        address = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        address = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        address = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        address = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        address = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        address = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        address = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        address = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        address = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        address = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        address = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        address = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        address = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        address = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        address = document.getString("th").toString()
                    }
                    if (language == "te") {
                        address = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        address = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        address = document.getString("mr").toString()
                    }

                    if (language == "in") {
                        address = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        address = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        address = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        address = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        address = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        address = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        address = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        address = document.getString("pl").toString()
                    }
                    // With no AppCompatActivity host (e.g. detached before the read returned) or
                    // no support action bar, the title is skipped.
                    val actionFragment = (activity as? AppCompatActivity)?.supportActionBar
                    // The title is set asynchronously, so until the read returns the action bar
                    // keeps whatever title it already had.
                    actionFragment?.title = address

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The branches of the when are checked in order, and only the first match runs. A missing
        // city is reported before missing names, and a write happens only when both checks pass.
        binding.fabLocationCityGuarantor.setOnClickListener {
            when {

                // This compares against the four-letter text "null", which is also what toString()
                // gives for a null value; a real null reference never reaches this comparison as
                // equal.
                mCity == "null" -> {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.address_connection_alert))
                        .setMessage("please check your address")
                        .setPositiveButton("Ok") { dialog, id ->
                        }
                        .show()
                }
                // nameEn still equal to its "English" placeholder is taken to mean that the
                // onStart fetch has not filled the fields. This covers a pending, failed or empty
                // read, and also the case where the fab was shown but no read has returned yet.
                nameEn == "English" -> {
                    AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("data connection alert")
                        .setMessage("Problem downloading country data")
                        .setPositiveButton("Ok") { dialog, id ->
                        }
                        .show()
                }
                else -> {

                    // The map keeps the titles fixed and takes every language value from the name
                    // fields loaded in onStart. Because of merge, keys outside this map in the
                    // target document are left untouched.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("city")
                        .set(
                            mapOf(
                                "arTitle" to "المدينة",
                                "enTitle" to "city",
                                "frTitle" to "Ville",
                                "esTitle" to "Ciudad",
                                "faTitle" to "شهر",
                                "deTitle" to "Stadt",
                                "paTitle" to "ਸ਼ਹਿਰ",
                                "psTitle" to "ښار",
                                "ptTitle" to "Cidade",
                                "bnTitle" to "শহর",
                                "urTitle" to "شہر",
                                "itTitle" to "Città",
                                "viTitle" to "Thành phố",
                                "ruTitle" to "Город",
                                "msTitle" to "Bandar",
                                "jvTitle" to "kutha",
                                "jaTitle" to "街",
                                "trTitle" to "Şehir",
                                "hiTitle" to "शहर",
                                "inTitle" to "Kota",
                                "sqTitle" to "Qyteti",
                                "elTitle" to "Πόλη",
                                "plTitle" to "Miasto",
                                "ukTitle" to "Місто",
                                "amTitle" to "ከተማ",
                                "koTitle" to "도시",
                                "swTitle" to "Jiji",
                                "zhTitle" to "城市",
                                "thTitle" to "เมือง",
                                "taTitle" to "நகரம்",
                                "teTitle" to "నగరం",
                                "mrTitle" to "शहर",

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
                            Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                                .show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", "Error writing document", e)
                        }

                    // Only this write navigates. Its bundle forwards the globals mCountry, mState
                    // and mCity rather than the list item, so the next screen receives the stored
                    // location as loaded in onStart.
                    db.collection("users")
                        .document(arguments?.getString("currentCustomerId").toString())
                        .collection("Guarantor")
                        .document(arguments?.getString("newGuarantorAddId").toString())
                        .collection("Guarantor").document("city")
                        .set(
                            mapOf(
                                "arTitle" to "المدينة",
                                "enTitle" to "city",
                                "frTitle" to "Ville",
                                "esTitle" to "Ciudad",
                                "faTitle" to "شهر",
                                "deTitle" to "Stadt",
                                "paTitle" to "ਸ਼ਹਿਰ",
                                "psTitle" to "ښار",
                                "ptTitle" to "Cidade",
                                "bnTitle" to "শহর",
                                "urTitle" to "شہر",
                                "itTitle" to "Città",
                                "viTitle" to "Thành phố",
                                "ruTitle" to "Город",
                                "msTitle" to "Bandar",
                                "jvTitle" to "kutha",
                                "jaTitle" to "街",
                                "trTitle" to "Şehir",
                                "hiTitle" to "शहर",
                                "inTitle" to "Kota",
                                "sqTitle" to "Qyteti",
                                "elTitle" to "Πόλη",
                                "plTitle" to "Miasto",
                                "ukTitle" to "Місто",
                                "amTitle" to "ከተማ",
                                "koTitle" to "도시",
                                "swTitle" to "Jiji",
                                "zhTitle" to "城市",
                                "thTitle" to "เมือง",
                                "taTitle" to "நகரம்",
                                "teTitle" to "నగరం",
                                "mrTitle" to "शहर",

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
                            // The view may already be gone when the write completes, for example
                            // after the user pressed back. In that case the toast and navigation
                            // are skipped.
                            val fragmentView = this@GuarantorCityFragment.view ?: return@addOnSuccessListener
                            Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                                .show()
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                            val bundle = bundleOf(
                                "currentCustomerId" to arguments?.getString("currentCustomerId")
                                    .toString(),
                                "newGuarantorAddId" to arguments?.getString("newGuarantorAddId")
                                    .toString(),
                                "countryList" to mCountry,
                                "stateList" to mState,
                                "cityList" to mCity,
                            )
                            val navController = fragmentView.findNavController()
                            // A second quick tap can start another pair of writes whose success
                            // arrives after the first navigation. Once the destination has changed
                            // it no longer offers this action, and the check prevents navigate
                            // from throwing.
                            if (navController.currentDestination?.getAction(R.id.action_guarantorCityFragment_to_guarantorNewFragment) != null)
                                navController.navigate(
                                    R.id.action_guarantorCityFragment_to_guarantorNewFragment,
                                    bundle
                                )
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", getString(R.string.error_writing_document), e)
                        }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed. While
        // it is registered, the default back behaviour is replaced by the two navigations below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the back button event

            val sharedPref = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )

            // A missing key yields the default "false", so on a fresh install all three flags read
            // "false".
            val footerCity = sharedPref.getString("city_idiosyncrasy_guarantor", "false").toString()
            val footerCountry = sharedPref.getString("country_idiosyncrasy_guarantor", "false").toString()
            val footerState =
                sharedPref.getString("state_idiosyncrasy_guarantor", "false").toString()

            // Only the exact combination country "false", city "true", state "false" returns to
            // the guarantor form. Every other combination, including all three defaults, goes back
            // to the state list with countryList so that screen can reload. Example: city "true"
            // with state "true" goes to the state list.
            if (footerCountry == "false" && footerCity == "true" && footerState == "false") {
                val bundle = bundleOf(
                    "currentCustomerId" to arguments?.getString("currentCustomerId")
                        .toString(),
                    "newGuarantorAddId" to arguments?.getString("newGuarantorAddId").toString()
                )
                // Unlike the write handlers, this navigation does not first check that the current
                // destination offers the action.
                view.findNavController()
                    .navigate(R.id.action_guarantorCityFragment_to_guarantorNewFragment, bundle)
            } else {
                val bundle = bundleOf(
                    "currentCustomerId" to arguments?.getString("currentCustomerId")
                        .toString(),
                    "newGuarantorAddId" to arguments?.getString("newGuarantorAddId").toString(),
                    "countryList" to arguments?.getString("countryList").toString()
                )
                view.findNavController()
                    .navigate(R.id.action_guarantorCityFragment_to_guarantorStateFragment, bundle)
            }
        }

    }

    /**
     * The listener is registered before binding is assigned, yet its callback calls
     * initRecyclerView, which reads binding. This works because Firestore delivers snapshot
     * callbacks asynchronously on the main thread, after this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        cityRegistration = cityListener(::initRecyclerView)
        binding = FragmentGuarantorCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots from reaching initRecyclerView and
        // requireActivity once the view, and possibly the activity, is gone. Clearing it lets the
        // next onCreateView start cleanly.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    //Values
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set by cityListener to the first three pieces joined in order, then used only as the prefix
     * of productNext.
     */
    private var animalsControl: String? = null

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Stays null until cityListener runs. It is compared with the running package name inside the
     * snapshot callback, so every snapshot is ignored while it does not match.
     */
    private var productNext: String? = null

    //Listener Data
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct

        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // Watches the whole city collection under the country and state arguments. Every change
        // delivers the full current set of documents, not just the changes.
        return db.collection("maps").document(
            arguments?.getString("countryList").toString()
        ).collection("state")
            .document(
                arguments?.getString("stateList").toString()
            ).collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped silently, and the list keeps showing the last snapshot it
                    // received.
                    return@addSnapshotListener
                }

                // aFragmentView is a shared global that onStart sets. While another screen holds
                // it, snapshots are ignored even if this listener is still registered.
                if (aFragmentView == "GuarantorCityFragment") {
                    // The listener emits items only when the running package name equals
                    // productNext, which joins the literals above into
                    // "com.melvilio.elzajeeldz", the same text as this file's package. Under
                    // any other package name, snapshots are dropped and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        // The list is rebuilt from scratch for every snapshot, and documents keep
                        // the order in which the snapshot returns them.
                        val items = mutableListOf<Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // The document id is captured before mapping, and any document whose
                            // toObject result is null is skipped rather than added as an empty
                            // item.
                            it.toObject(MapsCity::class.java)?.let { it1 ->
                                items.add(MapsCityItem(id, it1, requireActivity()))
                            }
                        }
                        onListen(items)
                    }
                }
            }
    }

    //Groupie RecyclerView Create
    private fun initRecyclerView(item: List<Item>) {
        // Each call installs a new layout manager, adapter and Section, so every snapshot replaces
        // the whole displayed list instead of updating the previous adapter.
        binding.cityGuarantorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection!!)
                // The click listener must be attached to each new adapter; without it, items from
                // later snapshots would not respond to taps.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    //IsNetworkAvailable
    fun isNetworkAvailable(): Boolean {
        // The cast requires an attached fragment. With no context the expression is null, and
        // casting null to the non-null ConnectivityManager throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities value, for instance when there is no active network, gives false.
        // Otherwise the result is true only when the network uses Wi-Fi, cellular or Ethernet
        // transport; other transports, such as Bluetooth or VPN alone, return false.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
