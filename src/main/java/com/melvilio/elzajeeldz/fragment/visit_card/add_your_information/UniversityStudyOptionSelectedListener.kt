/*
 * Records the chosen study option: each spinner selection writes the English entry at that
 * position into a shared Ref holder.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class UniversityStudyOptionSelectedListener(private val universityStudyOptionVal: Ref.ObjectRef<String>, private val subjectsUniversityStudyOptionEn: MutableList<String>) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The position indexes the English list, so that list must be in the same order as the
        // spinner's rows; a shorter list throws here.
        universityStudyOptionVal.element = subjectsUniversityStudyOptionEn.get(position).toString()
    }
}
