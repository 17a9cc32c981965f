package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.melvilio.elzajeeldz.language
import kotlin.jvm.internal.Ref
import com.google.firebase.firestore.QuerySnapshot

/**
 * Fills the state list for the chosen country. It also empties every list below it (university,
 * faculty, specialization, option), and the caller notifies their adapters, so no lower spinner
 * keeps entries from the previous country.
 */
class CountrySelectionListener(
    private val subjectsStateEn: MutableList<String>,
    private val subjectsState: MutableList<String>,
    private val subjectsUniversityStudyNameEn: MutableList<String>,
    private val subjectsUniversityStudyName: MutableList<String>,
    private val subjectsUniversityStudyFacultyEn: MutableList<String>,
    private val subjectsUniversityStudyFaculty: MutableList<String>,
    private val subjectsUniversityStudySpecializationEn: MutableList<String>,
    private val subjectsUniversityStudySpecialization: MutableList<String>,
    private val subjectsUniversityStudyOptionEn: MutableList<String>,
    private val subjectsUniversityStudyOption: MutableList<String>,
    private val countryVal: Ref.ObjectRef<String>,
    private val subjectsCountryEn: List<String>,
    private val fragment: AddInformationUniversityStudyVisitCardFragment,
    private val adapterState: ArrayAdapter<String>,
) : AdapterView.OnItemSelectedListener {
    private var latestRequest = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // These are cleared before the query starts, so they stay empty until it completes. If the
        // query fails, they stay empty.
        subjectsStateEn.clear()
        subjectsState.clear()
        subjectsUniversityStudyNameEn.clear()
        subjectsUniversityStudyName.clear()
        subjectsUniversityStudyFacultyEn.clear()
        subjectsUniversityStudyFaculty.clear()
        subjectsUniversityStudySpecializationEn.clear()
        subjectsUniversityStudySpecialization.clear()
        subjectsUniversityStudyOptionEn.clear()
        subjectsUniversityStudyOption.clear()
        // The English name is stored rather than the translated one because it is the document ID
        // in the "maps" path below, and StateSelectionListener builds its path from it.
        countryVal.element = subjectsCountryEn[position]
        // The path is maps/{country}/state, and each document in it is one state.
        val docRef = fragment.db.collection("maps").document(countryVal.element).collection("state")
        val request = ++latestRequest
        // A failure is only logged. The lists cleared above remain empty, as the caller's adapters
        // already show them.
        docRef.get().addOnCompleteListener(OnCompleteListener<QuerySnapshot?> { task ->
            if (task.isSuccessful && request == latestRequest) {
                // result is read only after isSuccessful, so the !! is never reached for a failed
                // task.
                for (document in task.result!!) {
                    // Display name in the current language; the last matching language wins
                    var name = if (language == "ar") {
                        "${document.getString("ar")}"//In arabic text
                    } else {
                        "specialization"
                    }
                    // The string template turns a missing field into the text "null". The same
                    // happens for every language field below.
                    val en = "${document.getString("en")}"//In english text
                    // If language matches none of the codes checked, name keeps the
                    // "specialization" placeholder set above.
                    if (language == "en") {
                        name = "${document.getString("en")}"//In english text
                    }
                    if (language == "es") {
                        name = "${document.getString("es")}"//In spanish text
                    }
                    if (language == "fr") {
                        name = "${document.getString("fr")}"//In french text
                    }
                    if (language == "pt") {
                        name = "${document.getString("pt")}"//In portuguese text
                    }
                    if (language == "zh") {
                        name = "${document.getString("zh")}"//In chinese text
                    }
                    if (language == "hi") {
                        name = "${document.getString("hi")}"//In hindi text
                    }
                    if (language == "fa") {
                        name = "${document.getString("fa")}"//In farsi text
                    }
                    if (language == "it") {
                        name = "${document.getString("it")}"//In italian text
                    }
                    if (language == "vi") {
                        name = "${document.getString("vi")}"//In Vietnamese text
                    }
                    if (language == "jv") {
                        name = "${document.getString("jv")}"//In Javanese text
                    }
                    if (language == "pa") {
                        name = "${document.getString("pa")}"//In Panjabi text
                    }
                    if (language == "bn") {
                        name = "${document.getString("bn")}"//In Bengali text
                    }
                    if (language == "ru") {
                        name = "${document.getString("ru")}"//In russian text
                    }
                    if (language == "ja") {
                        name = "${document.getString("ja")}"//In Japanese text
                    }
                    if (language == "tr") {
                        name = "${document.getString("tr")}"//In Turkish text
                    }
                    if (language == "de") {
                        name = "${document.getString("de")}"//In German text
                    }
                    if (language == "ps") {
                        name = "${document.getString("ps")}"//In Pashto text
                    }
                    if (language == "ur") {
                        name = "${document.getString("ur")}"//In Urdu text
                    }
                    if (language == "ms") {
                        name = "${document.getString("ms")}"//In Malay text
                    }
                    if (language == "th") {
                        name = "${document.getString("th")}"//In Thai text
                    }
                    if (language == "te") {
                        name = "${document.getString("te")}"//In Telugu text
                    }
                    if (language == "ta") {
                        name = "${document.getString("ta")}"//In Tamil text
                    }
                    if (language == "mr") {
                        name = "${document.getString("mr")}"//In marathi text
                    }
                    if (language == "in") {
                        name = "${document.getString("in")}"//In indonesian text
                    }
                    if (language == "uk") {
                        name = "${document.getString("uk")}"//In Ukrainian text
                    }
                    if (language == "am") {
                        name = "${document.getString("am")}"//In Amharic text
                    }
                    if (language == "sw") {
                        name = "${document.getString("sw")}"//In Swahili text
                    }
                    if (language == "ko") {
                        name = "${document.getString("ko")}"//In Korean text
                    }
                    if (language == "el") {
                        name = "${document.getString("el")}"//In Greek text
                    }
                    if (language == "sq") {
                        name = "${document.getString("sq")}"//In Albanian text
                    }
                    if (language == "pl") {
                        name = "${document.getString("pl")}"//In Polish text
                    }
                    // Both lists grow together, one entry per document, so index i of
                    // subjectsStateEn is the English key for display entry i.
                    // StateSelectionListener reads subjectsStateEn by spinner position, so this
                    // pairing must hold.
                    subjectsStateEn.add(en)
                    subjectsState.add(name)
                }
                // The lists were edited in place, so the adapter has to be told to redraw.
                adapterState.notifyDataSetChanged()
            }
        }).addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
    }

    /**
     * Keeps the previous country in countryVal.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
