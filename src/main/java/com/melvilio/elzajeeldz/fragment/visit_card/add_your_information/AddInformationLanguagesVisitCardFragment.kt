/*
 * Lets a signed-in user add spoken languages to a visit card and shows the ones already saved. A
 * Firestore snapshot listener on the user's InformationLanguages subcollection rebuilds a Groupie
 * list whenever that subcollection changes. The floating button opens a dialog: its first spinner
 * is filled from the Languages collection, and its second is filled from the chosen language's
 * certificate subcollection. Every label is shown in the app's global language, but the English
 * name is kept as the value and becomes document ids. On save, the chosen language document is
 * read again, and the same entry is merged into the user's subcollection and into a per-country
 * path under maps.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationLanguagesVisitCardBinding
import com.melvilio.elzajeeldz.model.visit_card.AddInformationLanguages
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationLanguagesItem

/**
 * One listener registration lives as long as the view. Each dialog keeps its own selection state
 * in locals captured by its listeners, while the language name fields and image are shared by
 * every dialog opened from this fragment.
 */
class AddInformationLanguagesVisitCardFragment : Fragment() {
    /**
     * Shared Firestore handle used by the snapshot listener, by both dialog queries and by both
     * save writes.
     */
    private  val db = Firebase.firestore

    /**
     * Replaced with a new Section on every snapshot by initRecyclerView. It stays null until the
     * first snapshot has been delivered and accepted.
     */
    private var  citySection: Section? = null

    /**
     * These defaults are shown until a language is chosen. Both Firestore reads overwrite every
     * field, and the two save maps take whatever these hold once the save's re-read succeeds.
     */
    var image = "image"
    var nameAr = "Arabic"
    var nameEs = "Spanish"
    var nameEn = "English"
    var nameFr = "French"
    var namePt = "Portuguese"
    var nameZh = "Chinese"
    var nameFa = "Persian"
    var nameHi = "Hindi"
    var nameDe = "German"
    var namePa = "Punjabi"
    var namePs = "Pashto"
    var nameIt = "Italian"
    var nameVi = "Vietnamese"
    var nameJa = "Japanese"
    var nameJv = "Javanese"
    var nameUr = "Urdu"
    var nameMs = "Malay"
    var nameRu = "Russian"
    var nameTr = "Turkish"
    var nameBn = "Bengali"
    var nameIn = "Indonesian"
    var namePl = "Polish"
    var nameSq = "Albanian"
    var nameEl = "Greek"
    var nameUk = "Ukrainian"
    var nameAm = "Amharic"
    var nameKo = "korea"
    var nameSw = "Swahili"
    var nameTh = "Thai "
    var nameTe = "Telugu"
    var nameTa = "Tamil"
    var nameMr = "Marathi"

    /**
     * Read when the fragment is constructed, so a signed-in user is a precondition; with no
     * current user the !! throws before any view exists. The uid keys the user's subcollection,
     * the per-country document, and the uid field of both saved maps.
     */
    private val currentUsersId =  FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * Assigned in cityListener by joining three of the string fields below, just before the
     * listener is registered.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the condition in cityListener. The snapshot callback compares it with
     * the package name, so reading it before that assignment would throw, as it is lateinit.
     */
    private lateinit var productNext: String
    /**
     * These pieces are joined in cityListener into animalsControl and then productNext. Changing
     * any of them changes which package name the list accepts.
     */
    private val animalsJob ="com"
    private val animalsUsers =".zaj"
    private val animalsProduct ="eel"

    /**
     * phoneUsers and nextProducts are also tested by the condition in cityListener. If either no
     * longer matches its literal there, productNext stays unassigned.
     */
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Inflated in onCreateView. initRecyclerView and the click setup in onViewCreated both read
     * it, so neither may run before inflation.
     */
    private lateinit var  binding: FragmentAddInformationLanguagesVisitCardBinding

    /**
     * Kept so onDestroyView can remove the snapshot listener. A Firestore listener keeps
     * delivering until it is removed.
     */
    private var languagesRegistration: ListenerRegistration? = null

    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the listener before inflation and passes initRecyclerView as the callback.
        // Because that callback writes into binding, snapshot delivery depends on the inflate
        // below having run first.
        languagesRegistration = cityListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddInformationLanguagesVisitCardBinding.inflate(inflater, container, false)
        return binding.root

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("LongLogTag")
    @Suppress("NAME_SHADOWING", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast needs an AppCompatActivity host. The safe call sets the title only when that
        // host has an action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        // With no context the safe call yields null, and toString turns it into the text "null",
        // which then becomes the title.
        actionBar?.title = context?.getString(R.string.language).toString()

        // Each tap builds a fresh dialog with its own lists and selection variables. The spinner,
        // radio and save listeners below capture these locals, so choices from an earlier dialog
        // never carry over; only the class-level name fields and image are shared.
        binding.fabAddInformationLanguagesVisitCard.setOnClickListener {

         // subjectsState holds certificate labels in the display language, and subjectsStateEn
         // holds their English names at the same indexes. The certificate spinner shows the first
         // list and saves from the second.
         val subjectsState = ArrayList<String>( )
         // subjectsCountry and subjectsCountryEn are appended in the same loop, so index p2 of the
         // language spinner points at the same document in both lists.
         val subjectsCountry = ArrayList<String>()
         // This holds the literal "null" until the language spinner reports a selection. If the
         // list never loads, save writes nothing.
         var languagesVal = "null"
         // Reset to "null" whenever the language changes. It stays "null" if the chosen language
         // has no certificate documents or its certificate read fails, and is saved as that text.
         var certificateVal = "null"

         val subjectsStateEn = ArrayList<String>( )
         val subjectsCountryEn = ArrayList<String>()
         // Both stay empty until a radio button in their group is checked, and they are saved as
         // they are, so an unrated skill is stored as empty text.
         var varReading = ""
         var varWriting = ""

            // Inflated with a null parent because AlertDialog.setView attaches the view when the
            // dialog is shown.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_add_information_languages, null)

            // The language spinner and the certificate spinner are chained: each selection in the
            // first reloads the list behind the second.
            val spinner = dialogView.findViewById<Spinner>(R.id.spinnerAddInformationLanguages)
            val spinnerCertificate = dialogView.findViewById<Spinner>(R.id.spinnerAddInformationLanguagesCertificates)
            val radioGroupReading = dialogView.findViewById<RadioGroup>(R.id.rgAddInformationLanguagesReading)
            val radioGroupWriting = dialogView.findViewById<RadioGroup>(R.id.rgAddInformationLanguagesWriting)

            // The three buttons per group are tested directly in the group listeners below, rather
            // than using the checked id the listener receives.
            val radioAddInformationLanguagesReadingBad = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesReadingBad)
            val radioAddInformationLanguagesReadingMiddle = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesReadingMiddle)
            val radioAddInformationLanguagesReadingGood = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesReadingGood)

            val radioAddInformationLanguagesWritingBad = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesWritingBad)
            val radioAddInformationLanguagesWritingMiddle = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesWritingMiddle)
            val radioAddInformationLanguagesWritingGood = dialogView.findViewById<RadioButton>(R.id.radioAddInformationLanguagesWritingGood)

            // Save button. Its handler does nothing until a language has been selected.
            val btnInfotmation = dialogView.findViewById<Button>(R.id.btnAddInformationLanguages)



            // show() displays the dialog at once, before the Firestore queries below return, so
            // both spinners start empty. The dialog reference is kept so that only the second save
            // write closes it.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(context?.getString(R.string.language).toString())
                .show()
            // Both adapters wrap the same lists that the Firestore callbacks change. Each change
            // must be followed by notifyDataSetChanged before the spinner shows it.
            val adapterCountry =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,                    subjectsCountry)
            val adapterState =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,                    subjectsState)


               //  ---------------------------------------Languages list

            db.collection("Languages").get().addOnCompleteListener(OnCompleteListener<QuerySnapshot> { task ->
                    if (task.isSuccessful) {
                        // Builds one spinner entry per Languages document, in the order the query
                        // returns them. If the read fails the spinner stays empty, languagesVal
                        // stays "null", and save writes nothing.
                        for (document in task.result) {
                              // Picks the label in the app's language. It starts from the ar field
                              // or the placeholder "country", and each later check replaces the
                              // value only when language equals its code. For example, with
                              // language "fr" every check before fr keeps "country" and the fr
                              // check sets the document's fr field. With a code not listed here,
                              // the label stays "country".
                              val country = if (language == "ar") {
                                  document.getString("ar").toString()
                              }else {
                                  "country"
                              }

                            var countryRe  = if (language == "en") {
                                // getString returns null for a missing field, and toString turns
                                // that into the text "null", which is then shown as the label.
                                document.getString("en").toString()
                            }else{
                                country
                            }

                            // The checks run one after another, not as else-if branches. Only the
                            // check whose code equals language changes the value, so their order
                            // does not matter.
                            countryRe = if (language == "es") {
                                document.getString("es").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "fr") {
                                document.getString("fr").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "pt") {
                                document.getString("pt").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "zh") {
                                document.getString("zh").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "hi") {
                                document.getString("hi").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "fa") {
                                document.getString("fa").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "it") {
                                document.getString("it").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "vi") {
                                document.getString("vi").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "jv") {
                                document.getString("jv").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "pa") {
                                document.getString("pa").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "bn") {
                                document.getString("bn").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ru") {
                                document.getString("ru").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ja") {
                                document.getString("ja").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "tr") {
                                document.getString("tr").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "de") {
                                document.getString("de").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ps") {
                                document.getString("ps").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ur") {
                                document.getString("ur").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ms") {
                                document.getString("ms").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "th") {
                                document.getString("th").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "te") {
                                document.getString("te").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ta") {
                                document.getString("ta").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "mr") {
                                document.getString("mr").toString()
                            }else{
                                countryRe
                            }

                            // The code "in" reads a field named "in" here. The item's model used
                            // by the click handlers exposes the same value as ind.
                            countryRe = if (language == "in") {
                                document.getString("in").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "uk") {
                                document.getString("uk").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "am") {
                                document.getString("am").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "sw") {
                                document.getString("sw").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "ko") {
                                document.getString("ko").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "el") {
                                document.getString("el").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "sq") {
                                document.getString("sq").toString()
                            }else{
                                countryRe
                            }

                            countryRe = if (language == "pl") {
                                document.getString("pl").toString()
                            }else{
                                countryRe
                            }

                              // The en field is stored whatever the display language, because it
                              // becomes the Languages document id when the entry is chosen.
                              subjectsCountryEn.add(document.getString("en").toString())
                              // Appended right after its English twin, keeping both lists the same
                              // length and in the same order.
                              subjectsCountry.add(countryRe)
                        }
                        // Without this call the spinner would keep showing the empty list it had
                        // when the dialog opened.
                        adapterCountry.notifyDataSetChanged()
                    }
                })

            //  ---------------------------------------Language selection

             adapterCountry.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
             // The adapter is attached right after the query starts; the query result arrives
             // later and fills the same list the adapter wraps.
             spinner.adapter = adapterCountry
             // Each language choice resets the certificate state, reads the language document into
             // the shared name fields, and loads that language's certificates.
             spinner.onItemSelectedListener = object :
                 AdapterView.OnItemSelectedListener {
                 @SuppressLint("LongLogTag")
                 override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                     // The previous language's certificates are removed at once, so the second
                     // spinner never offers them for the new language while its own list is
                     // loading.
                     subjectsStateEn.clear()
                     subjectsState.clear()
                     adapterState.notifyDataSetChanged()
                     certificateVal = "null"

                     // p2 indexes the English list built in the same loop as the displayed one.
                     // The English name is both the Languages document id and the value saved as
                     // languages.
                     languagesVal = subjectsCountryEn[p2]

                     // This read only refreshes the shared name fields and image. Save reads the
                     // same document again and overwrites them before writing, so the values saved
                     // come from that later read.
                     val docRef = db.collection("Languages").document(languagesVal)
                     docRef.get()
                         .addOnSuccessListener { document ->
                             Log.d("exist", "Document Snapshot Data: " + document.data)
                             // Every code field is overwritten. A field missing from the document
                             // becomes the text "null" through toString.
                             nameAr = document.getString("ar").toString()
                             nameEn = document.getString("en").toString()
                             nameEl = document.getString("el").toString()
                             nameEs = document.getString("es").toString()
                             nameFr = document.getString("fr").toString()
                             nameFa = document.getString("fa").toString()
                             namePa = document.getString("pa").toString()
                             namePl = document.getString("pl").toString()
                             namePs = document.getString("ps").toString()
                             namePt = document.getString("pt").toString()
                             nameBn = document.getString("bn").toString()
                             nameMs = document.getString("ms").toString()
                             nameUk = document.getString("uk").toString()
                             nameUr = document.getString("ur").toString()
                             nameDe = document.getString("de").toString()
                             nameTr = document.getString("tr").toString()
                             nameHi = document.getString("hi").toString()
                             nameZh = document.getString("zh").toString()
                             nameRu = document.getString("ru").toString()
                             nameVi = document.getString("vi").toString()
                             nameIn = document.getString("in").toString()
                             nameIt = document.getString("it").toString()
                             nameJa = document.getString("ja").toString()
                             nameJv = document.getString("jv").toString()
                             nameSq = document.getString("sq").toString()
                             nameSw = document.getString("sw").toString()
                             nameAm = document.getString("am").toString()
                             nameKo = document.getString("ko").toString()
                             nameTh = document.getString("th").toString()
                             nameTa = document.getString("ta").toString()
                             nameTe = document.getString("te").toString()
                             nameMr = document.getString("mr").toString()


                             // Only the per-country save map includes image; the user's own entry
                             // leaves it out.
                             image = document.getString("image").toString()


                         }.addOnFailureListener { exception ->
                             Log.d("error db", "get failed with ", exception)
                             // If the fragment is detached when the read fails, no alert is shown,
                             // because there is no context to build it with.
                             val ctx = context ?: return@addOnFailureListener
                             AlertDialog.Builder(ctx)
                                 .setIcon(android.R.drawable.ic_dialog_alert)
                                 .setTitle("address connection alert")
                                 .setMessage("please check your address")
                                 .setPositiveButton("get address") { _, _ ->
                                 }
                                 .show()
                         }
                     // Captured when this selection is made. A certificate reply that arrives
                     // after the user has chosen another language fails the equality check and is
                     // dropped, instead of filling the list with the wrong language's
                     // certificates.
                     val requestedLanguage = languagesVal
                     // Certificates are stored in a subcollection of the chosen language document,
                     // keyed by the same English name.
                     db.collection("Languages").document(languagesVal).collection("certificate")
                         .get()
                         .addOnCompleteListener(OnCompleteListener {  task ->
                             if (task.isSuccessful && requestedLanguage == languagesVal) {
                                 // Cleared again here because two replies for the same language,
                                 // from selecting it twice, would otherwise both append their
                                 // certificates.
                                 subjectsStateEn.clear()
                                 subjectsState.clear()
                                 for (document in task.result) {

                                     // Same label choice as for the language list, with
                                     // "specialization" as the fallback for an unlisted app
                                     // language.
                                     val productsCity = if (language == "ar") {
                                         document.getString("ar").toString()
                                     }else {
                                         "specialization"
                                     }

                                     var productsCityRe  = if (language == "en") {
                                         document.getString("en").toString()
                                     }else{
                                         productsCity
                                     }

                                     productsCityRe = if (language == "es") {
                                         document.getString("es").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "fr") {
                                         document.getString("fr").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "pt") {
                                         document.getString("pt").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "zh") {
                                         document.getString("zh").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "hi") {
                                         document.getString("hi").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "fa") {
                                         document.getString("fa").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "it") {
                                         document.getString("it").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "vi") {
                                         document.getString("vi").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "jv") {
                                         document.getString("jv").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "pa") {
                                         document.getString("pa").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "bn") {
                                         document.getString("bn").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ru") {
                                         document.getString("ru").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ja") {
                                         document.getString("ja").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "tr") {
                                         document.getString("tr").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "de") {
                                         document.getString("de").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ps") {
                                         document.getString("ps").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ur") {
                                         document.getString("ur").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ms") {
                                         document.getString("ms").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "th") {
                                         document.getString("th").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "te") {
                                         document.getString("te").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ta") {
                                         document.getString("ta").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "mr") {
                                         document.getString("mr").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "in") {
                                         document.getString("in").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "uk") {
                                         document.getString("uk").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "am") {
                                         document.getString("am").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "sw") {
                                         document.getString("sw").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "ko") {
                                         document.getString("ko").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "el") {
                                         document.getString("el").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "sq") {
                                         document.getString("sq").toString()
                                     }else{
                                         productsCityRe
                                     }

                                     productsCityRe = if (language == "pl") {
                                         document.getString("pl").toString()
                                     }else{
                                         productsCityRe
                                     }


                                     // The English name is kept at the same index as the label,
                                     // and it is what certificateVal takes.
                                     subjectsStateEn.add(document.getString("en").toString())
                                     subjectsState.add(productsCityRe)

                                 }

                                 adapterState.notifyDataSetChanged()
                                 // Syncs certificateVal with whatever the spinner shows now, since
                                 // no new selection event may fire. For an empty list the selected
                                 // position is invalid and getOrElse falls back to "null". For
                                 // example, with two certificates and the spinner at index 0, the
                                 // first English name is taken.
                                 certificateVal = subjectsStateEn.getOrElse(spinnerCertificate.selectedItemPosition) { "null" }

                             }
                         }).addOnFailureListener { exception ->
                             Log.d("error db", "get failed with ", exception)
                         }

                 }
                 // Nothing is reset here, so the previous language and certificate stay in effect.
                 override fun onNothingSelected(parent: AdapterView<*>?) { }
             }

             //  ---------------------------------------Certificate selection

            adapterState.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // This adapter wraps subjectsState, which the language listener clears and refills, so
            // the list shown always belongs to the most recent accepted language.
            spinnerCertificate.adapter = adapterState
            spinnerCertificate.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                @SuppressLint("LongLogTag")
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                     // p2 indexes subjectsStateEn, which is refilled together with subjectsState,
                     // so the saved value is the English name of the certificate shown.
                     certificateVal = subjectsStateEn[p2]

                }
                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }


            //  ---------------------------------------Reading and writing levels

            radioGroupReading.setOnCheckedChangeListener { _, _ ->
                if (radioAddInformationLanguagesReadingBad.isChecked) {
                    // A RadioGroup lets only one button be checked, so at most one of these three
                    // assignments applies on each change. The text values Bad, Middle and Good are
                    // saved unchanged.
                    varReading = "Bad"
                }

                if (radioAddInformationLanguagesReadingMiddle.isChecked) {
                    varReading = "Middle"
                }

                if (radioAddInformationLanguagesReadingGood.isChecked) {
                    varReading = "Good"
                }
            }

            // Same three values for writing, tested in the opposite order. The order has no effect
            // because only one button in the group can be checked.
            radioGroupWriting.setOnCheckedChangeListener { _, _ ->

                 if (radioAddInformationLanguagesWritingGood.isChecked) {
                    varWriting = "Good"
                }
                if (radioAddInformationLanguagesWritingMiddle.isChecked) {
                    varWriting = "Middle"
                }
                if (radioAddInformationLanguagesWritingBad.isChecked) {
                    varWriting = "Bad"
                }
            }

            //  ---------------------------------------save

            btnInfotmation.setOnClickListener {

                        // Nothing is saved until a language has been selected. The certificate and
                        // both levels may still be "null" or empty, and they are written as they
                        // are.
                        if (languagesVal == "null") return@setOnClickListener
                        // This reads the selected language document again, refreshes the cached
                        // names and image on success, and then writes both entries.
                        db.collection("Languages").document(languagesVal)
                            .get()
                            .addOnSuccessListener { document ->
                                Log.d("exist", "Document Snapshot Data: " + document.data)
                                // Refreshed here so that the names saved match the language
                                // document as it is now, not as it was when the language was
                                // picked.
                                nameAr = document.getString("ar").toString()
                                nameEn = document.getString("en").toString()
                                nameEl = document.getString("el").toString()
                                nameEs = document.getString("es").toString()
                                nameFr = document.getString("fr").toString()
                                nameFa = document.getString("fa").toString()
                                namePa = document.getString("pa").toString()
                                namePl = document.getString("pl").toString()
                                namePs = document.getString("ps").toString()
                                namePt = document.getString("pt").toString()
                                nameBn = document.getString("bn").toString()
                                nameMs = document.getString("ms").toString()
                                nameUk = document.getString("uk").toString()
                                nameUr = document.getString("ur").toString()
                                nameDe = document.getString("de").toString()
                                nameTr = document.getString("tr").toString()
                                nameHi = document.getString("hi").toString()
                                nameZh = document.getString("zh").toString()
                                nameRu = document.getString("ru").toString()
                                nameVi = document.getString("vi").toString()
                                nameIn = document.getString("in").toString()
                                nameIt = document.getString("it").toString()
                                nameJa = document.getString("ja").toString()
                                nameJv = document.getString("jv").toString()
                                nameSq = document.getString("sq").toString()
                                nameSw = document.getString("sw").toString()
                                nameAm = document.getString("am").toString()
                                nameKo = document.getString("ko").toString()
                                nameTh = document.getString("th").toString()
                                nameTa = document.getString("ta").toString()
                                nameTe = document.getString("te").toString()
                                nameMr = document.getString("mr").toString()


                                // A document without an image field stores the text "null" here,
                                // and that text is saved by the per-country write.
                                image = document.getString("image").toString()



                // Entry for the user's own list: every language-code field, the uid, the English
                // names of the chosen language and certificate, and both levels. Unlike cropUp2 it
                // has no image.
                val cropUp = hashMapOf(
                    "ar" to nameAr ,
                    "en" to nameEn,
                    "fr" to nameFr,
                    "pt" to namePt ,
                    "es" to nameEs ,
                    "zh" to nameZh ,
                    "fa" to nameFa ,
                    "hi" to nameHi ,
                    "de" to nameDe,
                    "ps" to namePs ,
                    "tr" to nameTr ,
                    "bn" to nameBn ,
                    "ru" to nameRu ,
                    "ja" to nameJa,
                    "jv" to nameJv ,
                    "ms" to nameMs ,
                    "pa" to namePa,
                    "vi" to nameVi ,
                    "it" to nameIt ,
                    "ur" to nameUr,
                    "in" to nameIn ,
                    "sq" to nameSq,
                    "pl" to namePl ,
                    "el" to nameEl,
                    "uk" to nameUk,
                    "th" to nameTh,
                    "ta" to nameTa ,
                    "te" to nameTe ,
                    "mr" to nameMr,
                    "am" to nameAm,
                    "ko" to nameKo,
                    "sw" to nameSw,

                    "uid" to currentUsersId,
                    "languages" to languagesVal ,
                    "certificates" to  certificateVal,



                    "varReading" to varReading,
                    "varWriting" to varWriting
                )

                // The document id is the language's English name, so saving the same language
                // again merges into the existing entry instead of adding a second one. The
                // snapshot listener on this subcollection then redraws the list.
                db.collection("users").document(currentUsersId)
                    .collection("InformationLanguages").document(languagesVal)
                    .set(cropUp, SetOptions.merge())
                    .addOnSuccessListener {
                        // Shown only while the fragment still has a context. This write does not
                        // close the dialog.
                        context?.let { Toast.makeText(it,"location save data",Toast.LENGTH_LONG).show() }

                        Log.d("TAG", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Same fields as cropUp plus image, for the per-country copy.
                val cropUp2 = hashMapOf(
                    "ar" to nameAr ,
                    "en" to nameEn,
                    "fr" to nameFr,
                    "pt" to namePt ,
                    "es" to nameEs ,
                    "zh" to nameZh ,
                    "fa" to nameFa ,
                    "hi" to nameHi ,
                    "de" to nameDe,
                    "ps" to namePs ,
                    "tr" to nameTr ,
                    "bn" to nameBn ,
                    "ru" to nameRu ,
                    "ja" to nameJa,
                    "jv" to nameJv ,
                    "ms" to nameMs ,
                    "pa" to namePa,
                    "vi" to nameVi ,
                    "it" to nameIt ,
                    "ur" to nameUr,
                    "in" to nameIn ,
                    "sq" to nameSq,
                    "pl" to namePl ,
                    "el" to nameEl,
                    "uk" to nameUk,
                    "th" to nameTh,
                    "ta" to nameTa ,
                    "te" to nameTe ,
                    "mr" to nameMr,

                    "image" to image,
                    "uid" to currentUsersId,
                    "am" to nameAm,
                    "ko" to nameKo,
                    "sw" to nameSw,

                    "languages" to languagesVal ,
                    "certificates" to  certificateVal,

                    "varReading" to varReading,
                    "varWriting" to varWriting
                )

                // mCountry selects the country branch under maps, and each user gets one document
                // per language there, keyed by uid. This write is started right after the first
                // without waiting for it, so one can succeed while the other fails.
                db.collection("maps").document(mCountry).collection("InformationExperience")
                    .document(languagesVal).collection("InformationLanguages")
                    .document(currentUsersId)
                    .set(cropUp2, SetOptions.merge())
                    .addOnSuccessListener {

                        // The dialog is dismissed only here, so if this write fails the dialog
                        // stays open and the user can press save again.
                        context?.let { Toast.makeText(it, it.getString(R.string.save), Toast.LENGTH_LONG).show() }
                        dialog.dismiss()
                        Log.d("TAG", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                            }.addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                                // Uses the fragment's context when attached and returns without an
                                // alert otherwise. When this re-read fails, neither write is
                                // started.
                                AlertDialog.Builder(context ?: return@addOnFailureListener)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("address connection alert")
                                    .setMessage("please check your address")
                                    .setPositiveButton("get address") { _, _ ->
                                    }
                                    .show()
                            }
                }
            }





        // Registered with enabled set to false, so back presses go to other handlers until
        // something enables this callback. It is tied to the view lifecycle and is removed with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // The navigation action leads back to the screen that collects the rest of the visit
            // card information.
            view.findNavController().navigate(R.id.action_addInformationLanguagesVisitCardFragment_to_addInformationVisitCardFragment)
        }
    }

    /**
     * Stops the snapshot listener together with the view, because its callback writes into
     * binding. A new listener is registered the next time onCreateView runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        languagesRegistration?.remove()
        languagesRegistration = null
    }

    @SuppressLint("RestrictedApi", "LongLogTag")
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the screen being shown. The snapshot callback ignores results
        // while this shared value names any other screen.
        aFragmentView = "AddInformationLanguagesVisitCardFragment"
    }

    /**
     * Assigns productNext, then listens to the user's InformationLanguages subcollection and
     * passes each accepted snapshot's items to onListen. The returned registration must be removed
     * by the caller, which onDestroyView does.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers=="soo" &&  nextProducts == "zajee"){
            // With the private constant fields as they are, this condition is true, so productNext
            // is assigned before the listener is registered.
            productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control }
        return db.collection("users").document(currentUsersId).collection("InformationLanguages")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On error nothing is passed to onListen, so the list on screen stays as it
                    // was.
                    return@addSnapshotListener
                }

                // Only fill the list while this fragment is shown and the app package matches
                if (aFragmentView == "AddInformationLanguagesVisitCardFragment") {
                    // requireActivity needs an attached fragment. Removing the listener in
                    // onDestroyView stops callbacks once the view is gone.
                    if (requireActivity().packageName == productNext) {

                        // Starts empty on every snapshot; the whole list is rebuilt, not patched.
                        val items = mutableListOf<Item>()

                        if (value != null) {
                            value.documents.forEach {

                                // The document id, which is the language's English name used as
                                // the id at save time, is passed to the item together with the
                                // mapped fields.
                                val cropUp = it.id
                                // If toObject returns null, that document is skipped and the rest
                                // of the list is still built.
                                it.toObject(AddInformationLanguages::class.java)?.let { itProducts ->
                                    items.add(
                                        AddInformationLanguagesItem(
                                            cropUp,
                                            itProducts,
                                            requireActivity()
                                        )
                                    )
                                }
                            }
                            // Also called with an empty list when the subcollection has no
                            // documents, which clears the screen.
                            onListen(items)
                        }
                    }
                }
            }
    }

    /**
     * Rebuilds the adapter from scratch on every snapshot instead of updating the existing
     * Section. citySection always points at the newest one, and the click handlers are attached to
     * each new adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding
            .addInformationLanguagesRecyclerView.apply {
                // A new layout manager is set on each call along with the new adapter.
                layoutManager = LinearLayoutManager(activity)

                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    // The Section takes the whole item list, so list order follows the snapshot's
                    // document order.
                    citySection = Section(item)
                    add(citySection!!)
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)


                }
            }
    }

    /**
     * Toasts the saved language's name in the app language. It starts from the ar field or empty
     * text, and each later check replaces the value only for its own code; the code "in" reads the
     * field ind. For example, with language "de" the toast shows item.addInformationLanguages.de,
     * and with a code not listed it shows empty text. Items of any other type are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddInformationLanguagesItem) {
            var itemSelect = ""

            itemSelect = if (language == "ar") {
                item.addInformationLanguages.ar
            }else {
                ""
            }

            itemSelect  = if (language == "en") {
                item.addInformationLanguages.en
            }else{
                itemSelect
            }

            itemSelect = if (language == "es") {
                item.addInformationLanguages.es
            }else{
                itemSelect
            }

            itemSelect = if (language == "fr") {
                item.addInformationLanguages.fr
            }else{
                itemSelect
            }

            itemSelect = if (language == "pt") {
                item.addInformationLanguages.pt
            }else{
                itemSelect
            }

            itemSelect = if (language == "zh") {
                item.addInformationLanguages.zh
            }else{
                itemSelect
            }

            itemSelect = if (language == "hi") {
                item.addInformationLanguages.hi
            }else{
                itemSelect
            }

            itemSelect = if (language == "fa") {
                item.addInformationLanguages.fa
            }else{
                itemSelect
            }

            itemSelect = if (language == "de") {
                item.addInformationLanguages.de
            }else{
                itemSelect
            }

            itemSelect = if (language == "ps") {
                item.addInformationLanguages.ps
            }else{
                itemSelect
            }

            itemSelect = if (language == "tr") {
                item.addInformationLanguages.tr
            }else{
                itemSelect
            }

            itemSelect = if (language == "bn") {
                item.addInformationLanguages.bn
            }else{
                itemSelect
            }

            itemSelect = if (language == "ru") {
                item.addInformationLanguages.ru
            }else{
                itemSelect
            }

            itemSelect = if (language == "ja") {
                item.addInformationLanguages.ja
            }else{
                itemSelect
            }

            itemSelect = if (language == "jv") {
                item.addInformationLanguages.jv
            }else{
                itemSelect
            }

            itemSelect = if (language == "ms") {
                item.addInformationLanguages.ms
            }else{
                itemSelect
            }

            itemSelect = if (language == "pa") {
                item.addInformationLanguages.pa
            }else{
                itemSelect
            }

            itemSelect = if (language == "vi") {
                item.addInformationLanguages.vi
            }else{
                itemSelect
            }

            itemSelect = if (language == "it") {
                item.addInformationLanguages.it
            }else{
                itemSelect
            }

            itemSelect = if (language == "ur") {
                item.addInformationLanguages.ur
            }else{
                itemSelect
            }

            // This is the only code whose model field name differs from the code itself.
            itemSelect = if (language == "in") {
                item.addInformationLanguages.ind
            }else{
                itemSelect
            }

            itemSelect = if (language == "am") {
                item.addInformationLanguages.am
            }else{
                itemSelect
            }

            itemSelect = if (language == "sw") {
                item.addInformationLanguages.sw
            }else{
                itemSelect
            }

            itemSelect = if (language == "ko") {
                item.addInformationLanguages.ko
            }else{
                itemSelect
            }

            itemSelect = if (language == "uk") {
                item.addInformationLanguages.uk
            }else{
                itemSelect
            }

            itemSelect = if (language == "sq") {
                item.addInformationLanguages.sq
            }else{
                itemSelect
            }

            itemSelect = if (language == "pl") {
                item.addInformationLanguages.pl
            }else{
                itemSelect
            }

            itemSelect = if (language == "el") {
                item.addInformationLanguages.el
            }else{
                itemSelect
            }

            itemSelect = if (language == "th") {
                item.addInformationLanguages.th
            }else{
                itemSelect
            }

            itemSelect = if (language == "ta") {
                item.addInformationLanguages.ta
            }else{
                itemSelect
            }

            itemSelect = if (language == "te") {
                item.addInformationLanguages.te
            }else{
                itemSelect
            }

            itemSelect = if (language == "mr") {
                item.addInformationLanguages.mr
            }else{
                itemSelect
            }

            // The click only shows this text; it neither opens nor changes the saved entry.
            Toast.makeText(context, itemSelect, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Long press shows the same text as a tap, chosen the same way. It returns true to consume the
     * press for language items and false for anything else.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AddInformationLanguagesItem) {
            var itemSelect = ""

            itemSelect = if (language == "ar") {
                item.addInformationLanguages.ar
            }else {
                ""
            }

            itemSelect  = if (language == "en") {
                item.addInformationLanguages.en
            }else{
                itemSelect
            }

            itemSelect = if (language == "es") {
                item.addInformationLanguages.es
            }else{
                itemSelect
            }

            itemSelect = if (language == "fr") {
                item.addInformationLanguages.fr
            }else{
                itemSelect
            }

            itemSelect = if (language == "pt") {
                item.addInformationLanguages.pt
            }else{
                itemSelect
            }

            itemSelect = if (language == "zh") {
                item.addInformationLanguages.zh
            }else{
                itemSelect
            }

            itemSelect = if (language == "hi") {
                item.addInformationLanguages.hi
            }else{
                itemSelect
            }

            itemSelect = if (language == "fa") {
                item.addInformationLanguages.fa
            }else{
                itemSelect
            }

            itemSelect = if (language == "de") {
                item.addInformationLanguages.de
            }else{
                itemSelect
            }

            itemSelect = if (language == "ps") {
                item.addInformationLanguages.ps
            }else{
                itemSelect
            }

            itemSelect = if (language == "tr") {
                item.addInformationLanguages.tr
            }else{
                itemSelect
            }

            itemSelect = if (language == "bn") {
                item.addInformationLanguages.bn
            }else{
                itemSelect
            }

            itemSelect = if (language == "ru") {
                item.addInformationLanguages.ru
            }else{
                itemSelect
            }

            itemSelect = if (language == "ja") {
                item.addInformationLanguages.ja
            }else{
                itemSelect
            }

            itemSelect = if (language == "jv") {
                item.addInformationLanguages.jv
            }else{
                itemSelect
            }

            itemSelect = if (language == "ms") {
                item.addInformationLanguages.ms
            }else{
                itemSelect
            }

            itemSelect = if (language == "pa") {
                item.addInformationLanguages.pa
            }else{
                itemSelect
            }

            itemSelect = if (language == "vi") {
                item.addInformationLanguages.vi
            }else{
                itemSelect
            }

            itemSelect = if (language == "it") {
                item.addInformationLanguages.it
            }else{
                itemSelect
            }

            itemSelect = if (language == "ur") {
                item.addInformationLanguages.ur
            }else{
                itemSelect
            }

            itemSelect = if (language == "ur") {
                item.addInformationLanguages.ur
            }else{
                itemSelect
            }

            itemSelect = if (language == "in") {
                item.addInformationLanguages.ind
            }else{
                itemSelect
            }

            itemSelect = if (language == "am") {
                item.addInformationLanguages.am
            }else{
                itemSelect
            }

            itemSelect = if (language == "sw") {
                item.addInformationLanguages.sw
            }else{
                itemSelect
            }

            itemSelect = if (language == "ko") {
                item.addInformationLanguages.ko
            }else{
                itemSelect
            }

            itemSelect = if (language == "uk") {
                item.addInformationLanguages.uk
            }else{
                itemSelect
            }

            itemSelect = if (language == "sq") {
                item.addInformationLanguages.sq
            }else{
                itemSelect
            }

            itemSelect = if (language == "pl") {
                item.addInformationLanguages.pl
            }else{
                itemSelect
            }

            itemSelect = if (language == "el") {
                item.addInformationLanguages.el
            }else{
                itemSelect
            }

            itemSelect = if (language == "th") {
                item.addInformationLanguages.th
            }else{
                itemSelect
            }

            itemSelect = if (language == "ta") {
                item.addInformationLanguages.ta
            }else{
                itemSelect
            }

            itemSelect = if (language == "te") {
                item.addInformationLanguages.te
            }else{
                itemSelect
            }

            itemSelect = if (language == "mr") {
                item.addInformationLanguages.mr
            }else{
                itemSelect
            }

            // Uses the fragment's context, as the tap handler does.
            Toast.makeText(context, itemSelect, Toast.LENGTH_SHORT).show()
              // consume the long click
            return@OnItemLongClickListener true
        } else {
            // false leaves long presses on other item types to other handlers.
            return@OnItemLongClickListener false
        }
    }

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. It checks
     * only the transport type, not whether the network reaches the internet.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isNetworkAvailable(): Boolean {
        // Call only while attached: with a null context the cast to ConnectivityManager throws
        // instead of returning false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, activeNetwork is null and the capabilities come back null, which
        // the check below turns into false.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Any one of the three transports is enough. A network with none of them, such as one
        // reached only through another transport type, yields false.
        return capabilities != null && (
                 capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
    }

}
