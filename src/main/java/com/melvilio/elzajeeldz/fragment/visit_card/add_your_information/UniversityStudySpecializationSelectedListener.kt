/*
 * Reacts to a specialization choice by loading its study options from Firestore into the lists
 * behind the option spinner. A selection empties both option lists, stores the English
 * specialization name in a shared Ref, and queries
 * University/{university}/University/{faculty}/University/{specialization}/University. The
 * university and faculty in that path come from Refs filled by earlier selections. A successful
 * reply is used only while the specialization Ref still holds the value it asked for. It then
 * rebuilds a list of English option names and a parallel list of labels in the app language, and
 * refreshes the adapter. A failed query goes to a separate failure listener, which only refreshes
 * the adapter.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.melvilio.elzajeeldz.language
import kotlin.jvm.internal.Ref

/**
 * The lists and Refs are shared with whoever built this listener and are changed in place.
 * adapterOption shows the new rows only if it is backed by subjectsUniversityStudyOption.
 */
class UniversityStudySpecializationSelectedListener(private val subjectsUniversityStudyOptionEn: MutableList<String>, private val subjectsUniversityStudyOption: MutableList<String>, private val universityStudySpecializationVal: Ref.ObjectRef<String>, private val subjectsUniversityStudySpecializationEn: MutableList<String>, private val fragment: AddInformationUniversityStudyVisitCardFragment, private val universityStudyNameVal: Ref.ObjectRef<String>, private val universityStudyFacultyVal: Ref.ObjectRef<String>, private val adapterOption: ArrayAdapter<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Both lists are emptied at once, so options from the previous specialization cannot be
        // picked while the query is pending.
        subjectsUniversityStudyOptionEn.clear()
        subjectsUniversityStudyOption.clear()

        // This stores the English name at the chosen row, which also becomes the document id in
        // the query path. The English list must therefore line up with the spinner's rows.
        universityStudySpecializationVal.element = subjectsUniversityStudySpecializationEn.get(position).toString()
        // This is captured so the callback can spot a different specialization chosen before the
        // reply arrived. Only the specialization is compared; the university and faculty Refs are
        // not checked again.
        val specialization = universityStudySpecializationVal.element
        // Reads the university name and faculty values set by the earlier selections at the moment
        // this fires. A failed query is logged, and the option list then shows empty.
        fragment.db.collection("University").document(universityStudyNameVal.element).collection("University").document(universityStudyFacultyVal.element).collection("University")
            .document(universityStudySpecializationVal.element).collection("University").get()
            .addOnCompleteListener(OnCompleteListener<QuerySnapshot> { task ->
                if (task.isSuccessful && universityStudySpecializationVal.element == specialization) {
                    // The result is read only when the task succeeded and is still current.
                    subjectsUniversityStudyOptionEn.clear()
                    // Clearing right before filling means that two replies which both pass the
                    // check each rebuild the lists rather than append duplicate rows. For example,
                    // choosing X, then Y, then X again lets both replies for X through.
                    subjectsUniversityStudyOption.clear()
                    // A successful task carries a snapshot, and each document in it is one option.
                    for (document in task.result!!) {
                        // This fallback label is kept when the app language matches none of the
                        // codes below.
                        var option = "specialization"
                        // Each branch compares a different code, so at most one applies; for
                        // example, "de" reads field "de". A missing field gives the text "null"
                        // through toString.
                        if (language== "ar"){
                            option  = document.getString("ar").toString()
                        }
                        if (language== "en"){
                            option  = document.getString("en").toString()
                        }
                        if (language== "es"){
                            option  = document.getString("es").toString()
                        }
                        if (language== "fr"){
                            option  = document.getString("fr").toString()
                        }
                        if (language== "pt"){
                            option  = document.getString("pt").toString()
                        }
                        if (language== "zh"){
                            option  = document.getString("zh").toString()
                        }
                        if (language== "hi"){
                            option  = document.getString("hi").toString()
                        }
                        if (language== "fa"){
                            option  = document.getString("fa").toString()
                        }
                        if (language== "it"){
                            option  = document.getString("it").toString()
                        }
                        if (language== "vi"){
                            option  = document.getString("vi").toString()
                        }
                        if (language== "jv"){
                            option  = document.getString("jv").toString()
                        }
                        if (language== "pa"){
                            option  = document.getString("pa").toString()
                        }
                        if (language== "bn"){
                            option  = document.getString("bn").toString()
                        }
                        if (language== "ru"){
                            option  = document.getString("ru").toString()
                        }
                        if (language== "ja"){
                            option  = document.getString("ja").toString()
                        }
                        if (language== "tr"){
                            option  = document.getString("tr").toString()
                        }
                        if (language== "de"){
                            option  = document.getString("de").toString()
                        }
                        if (language== "ps"){
                            option  = document.getString("ps").toString()
                        }
                        if (language== "ur"){
                            option  = document.getString("ur").toString()
                        }
                        if (language== "ms"){
                            option  = document.getString("ms").toString()
                        }
                        if (language== "th"){
                            option  = document.getString("th").toString()
                        }
                        if (language== "te"){
                            option  = document.getString("te").toString()
                        }
                        if (language== "ta"){
                            option  = document.getString("ta").toString()
                        }
                        if (language== "mr"){
                            option  = document.getString("mr").toString()
                        }
                        if (language== "in"){
                            option  = document.getString("in").toString()
                        }
                        if (language== "uk"){
                            option  = document.getString("uk").toString()
                        }
                        if (language== "am"){
                            option  = document.getString("am").toString()
                        }
                        if (language== "sw"){
                            option  = document.getString("sw").toString()
                        }
                        if (language== "ko"){
                            option  = document.getString("ko").toString()
                        }
                        if (language== "el"){
                            option  = document.getString("el").toString()
                        }
                        if (language== "sq"){
                            option  = document.getString("sq").toString()
                        }
                        if (language== "pl"){
                            option  = document.getString("pl").toString()
                        }
                        // The English name goes in at the same index as its label, so a later
                        // selection at position i stores the English value of the label shown at
                        // row i.
                        subjectsUniversityStudyOptionEn.add(document.getString("en").toString())
                        subjectsUniversityStudyOption.add(option)

                    }
                    // The adapter is notified once, after the loop, and only for a current
                    // successful reply; a stale reply leaves the adapter untouched.
                    adapterOption.notifyDataSetChanged()
                }
            })
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // This listener does not compare the specialization, so any failed query refreshes
                // the adapter with whatever the lists hold at that moment.
                adapterOption.notifyDataSetChanged()
            }

    }
}
