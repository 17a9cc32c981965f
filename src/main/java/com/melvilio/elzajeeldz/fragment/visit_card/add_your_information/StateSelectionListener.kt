/*
 * Loads the universities of the chosen state from Firestore under
 * maps/{country}/state/{state}/University and fills two parallel lists: English keys and display
 * names in the current language. A state selection first empties the university list and every
 * list below it (faculty, specialization, option), then starts the query. The country value must
 * already be set before a state is picked, since it forms part of the path. A request counter
 * drops replies that belong to an earlier selection, so only the newest state's universities are
 * added.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.melvilio.elzajeeldz.language
import kotlin.jvm.internal.Ref

/**
 * The lists are passed in and changed in place, so whoever holds the same list objects sees the
 * new contents; of the adapters, only adapterName is notified here.
 */
class StateSelectionListener(
    private val subjectsUniversityStudyNameEn: MutableList<String>,
    private val subjectsUniversityStudyName: MutableList<String>,
    private val subjectsUniversityStudyFacultyEn: MutableList<String>,
    private val subjectsUniversityStudyFaculty: MutableList<String>,
    private val subjectsUniversityStudySpecializationEn: MutableList<String>,
    private val subjectsUniversityStudySpecialization: MutableList<String>,
    private val subjectsUniversityStudyOptionEn: MutableList<String>,
    private val subjectsUniversityStudyOption: MutableList<String>,
    private val stateVal: Ref.ObjectRef<String>,
    private val subjectsStateEn: List<String>,
    private val fragment: AddInformationUniversityStudyVisitCardFragment,
    private val countryVal: Ref.ObjectRef<String>,
    private val adapterName: ArrayAdapter<String>,
) : AdapterView.OnItemSelectedListener {
    /**
     * Counts the queries this listener has started. Each callback keeps its own number, and only a
     * callback whose number is still the latest applies its result.
     */
    private var latestRequest = 0

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The clearing happens at once, before the query returns, so the lists below hold no
        // entries from the previous state while the new results are loading.
        subjectsUniversityStudyNameEn.clear()
        subjectsUniversityStudyName.clear()
        subjectsUniversityStudyFacultyEn.clear()
        subjectsUniversityStudyFaculty.clear()
        subjectsUniversityStudySpecializationEn.clear()
        subjectsUniversityStudySpecialization.clear()
        subjectsUniversityStudyOptionEn.clear()
        subjectsUniversityStudyOption.clear()
        // The value comes from the English list at the same position, so the Firestore path uses
        // the English key rather than the translated label; this relies on subjectsStateEn lining
        // up with the spinner's entries.
        stateVal.element = subjectsStateEn[position]
        // Example: the user picks state A (request 1) and then B (request 2). If A's reply arrives
        // last, 1 != 2, so it is ignored and B's universities remain.
        val request = ++latestRequest
        // countryVal is read now, at selection time, so it must already hold the selected
        // country's English key.
        val docRef = fragment.db.collection("maps").document(countryVal.element).collection("state").document(stateVal.element).collection("University")
        // If the task fails or the request is outdated, nothing is added, and the lists stay as
        // empty as they were left above.
        docRef.get().addOnCompleteListener(OnCompleteListener<QuerySnapshot?> { task ->
            if (task.isSuccessful && request == latestRequest) {
                // The !! is reached only after isSuccessful has been checked, and each document in
                // the snapshot becomes one university entry.
                for (document in task.result!!) {
                    // Display name in the current language; the last matching language wins
                    var name = if (language == "ar") {
                        "${document.getString("ar")}"//In arabic text
                    } else {
                        "country"
                    }
                    // The English value is always stored as the key for the next level down. If
                    // the field is missing, the string template turns the null into the text
                    // "null".
                    val en = "${document.getString("en")}"//In english text
                    // If language matches none of the codes tested below, name keeps the
                    // placeholder set above for non-Arabic languages.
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
                    // Both lists get one entry per document, in the same order, so index i in the
                    // display list maps to index i in the English list.
                    subjectsUniversityStudyNameEn.add(en)
                    subjectsUniversityStudyName.add(name)
                }
                // Only the university adapter is notified here. The faculty, specialization and
                // option lists were cleared above but are not notified in this method.
                adapterName.notifyDataSetChanged()
            }
        })
    }

    /**
     * Does nothing, so stateVal and the lists keep their current contents.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
