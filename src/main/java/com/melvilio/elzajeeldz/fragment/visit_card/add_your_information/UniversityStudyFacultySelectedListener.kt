/*
 * Reacts to a faculty choice by loading that faculty's specializations from Firestore into the
 * lists behind the specialization spinner. A selection first empties the specialization and option
 * lists and stores the English faculty name in a shared Ref. It then queries
 * University/{university}/University/{faculty}/University, taking the university from another Ref
 * filled by an earlier choice. The reply is ignored unless the university and faculty are still
 * the ones it asked for. Otherwise two parallel lists are rebuilt, one of English names used as
 * stored values and one of labels in the app language, and the adapter is refreshed.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.melvilio.elzajeeldz.language
import kotlin.jvm.internal.Ref

/**
 * The lists and Refs are shared with whoever built this listener and are changed in place. The
 * refresh shows the new rows only if adapterSpecialization displays
 * subjectsUniversityStudySpecialization.
 */
class UniversityStudyFacultySelectedListener(private val subjectsUniversityStudySpecializationEn: MutableList<String>, private val subjectsUniversityStudySpecialization: MutableList<String>, private val subjectsUniversityStudyOptionEn: MutableList<String>, private val subjectsUniversityStudyOption: MutableList<String>, private val universityStudyFacultyVal: Ref.ObjectRef<String>, private val subjectsUniversityStudyFacultyEn: MutableList<String>, private val fragment: AddInformationUniversityStudyVisitCardFragment, private val universityStudyNameVal: Ref.ObjectRef<String>, private val adapterSpecialization: ArrayAdapter<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Both levels below the faculty are emptied at once, so no specialization or option from
        // the previous faculty can be picked while the query is pending.
        subjectsUniversityStudySpecializationEn.clear()
        subjectsUniversityStudySpecialization.clear()
        subjectsUniversityStudyOptionEn.clear()
        subjectsUniversityStudyOption.clear()
        // The English name is stored, not the shown label, and it is also the document id in the
        // query path below. For example, picking row 2 stores subjectsUniversityStudyFacultyEn[2].
        universityStudyFacultyVal.element = subjectsUniversityStudyFacultyEn.get(position).toString()
        // These are captured now so the completion callback can tell whether the user has since
        // changed the university or the faculty.
        val requestedUniversity = universityStudyNameVal.element
        val requestedFaculty = universityStudyFacultyVal.element
        // Firestore runs the get asynchronously, so the callback may run after further selections
        // have been made.
        fragment.db.collection("University").document(universityStudyNameVal.element).collection("University").document(universityStudyFacultyVal.element).collection("University")
            .get()
            .addOnCompleteListener { task ->
                // A result for an earlier selection is dropped so it cannot mix with the current one.
                if (requestedUniversity != universityStudyNameVal.element || requestedFaculty != universityStudyFacultyVal.element) {
                    return@addOnCompleteListener
                }
                if (task.isSuccessful) {
                    // The lists are cleared again because several replies for the same university
                    // and faculty can pass the check. For example, choosing A, then B, then A
                    // again before the first reply for A arrives lets both A replies through, and
                    // without this clear their rows would be appended twice.
                    subjectsUniversityStudySpecializationEn.clear()
                    subjectsUniversityStudySpecialization.clear()
                    // A successful task carries a snapshot, and each document in it is one
                    // specialization.
                    for (document in task.result!!) {
                        // Shown label follows the app language; the English name is kept as the value
                        var special: String? = "country"
                        // Each branch compares a different code, so at most one applies; for
                        // example, language "fr" reads field "fr". If no code matches, the label
                        // stays "country", and a missing field gives null.
                        if (language== "ar"){
                            special = document.getString("ar")
                        }
                        if (language== "en"){
                            special = document.getString("en")
                        }
                        if (language== "es"){
                            special = document.getString("es")
                        }
                        if (language== "fr"){
                            special = document.getString("fr")
                        }
                        if (language== "pt"){
                            special = document.getString("pt")
                        }
                        if (language== "zh"){
                            special = document.getString("zh")
                        }
                        if (language== "hi"){
                            special = document.getString("hi")
                        }
                        if (language== "fa"){
                            special = document.getString("fa")
                        }
                        if (language== "it"){
                            special = document.getString("it")
                        }
                        if (language== "vi"){
                            special = document.getString("vi")
                        }
                        if (language== "jv"){
                            special = document.getString("jv")
                        }
                        if (language== "pa"){
                            special = document.getString("pa")
                        }
                        if (language== "bn"){
                            special = document.getString("bn")
                        }
                        if (language== "ru"){
                            special = document.getString("ru")
                        }
                        if (language== "ja"){
                            special = document.getString("ja")
                        }
                        if (language== "tr"){
                            special = document.getString("tr")
                        }
                        if (language== "de"){
                            special = document.getString("de")
                        }
                        if (language== "ps"){
                            special = document.getString("ps")
                        }
                        if (language== "ur"){
                            special = document.getString("ur")
                        }
                        if (language== "ms"){
                            special = document.getString("ms")
                        }
                        if (language== "th"){
                            special = document.getString("th")
                        }
                        if (language== "te"){
                            special = document.getString("te")
                        }
                        if (language== "ta"){
                            special = document.getString("ta")
                        }
                        if (language== "mr"){
                            special = document.getString("mr")
                        }
                        if (language== "in"){
                            special = document.getString("in")
                        }
                        if (language== "uk"){
                            special = document.getString("uk")
                        }
                        if (language== "am"){
                            special = document.getString("am")
                        }
                        if (language== "sw"){
                            special = document.getString("sw")
                        }
                        if (language== "ko"){
                            special = document.getString("ko")
                        }
                        if (language== "el"){
                            special = document.getString("el")
                        }
                        if (language== "sq"){
                            special = document.getString("sq")
                        }
                        if (language== "pl"){
                            special = document.getString("pl")
                        }
                        // A null from getString becomes the text "null" through toString, both
                        // here and for the label on the next line. The two adds keep index i of
                        // each list describing the same document.
                        subjectsUniversityStudySpecializationEn.add(document.getString("en").toString())
                        subjectsUniversityStudySpecialization.add(special.toString())

                    }
                    // The adapter is notified once, after all rows are added.
                    adapterSpecialization.notifyDataSetChanged()
                } else {
                    // On failure the lists stay as they were cleared at selection time, and the
                    // notify makes the spinner show them empty.
                    adapterSpecialization.notifyDataSetChanged()
                }
            }

    }
}
