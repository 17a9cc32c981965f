/*
 * Stores the spinner's chosen academic year end in a Ref holder by copying the list entry at the
 * selected position. Clearing the selection leaves the last stored value unchanged.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class AcademicYearEndSelectionListener(
    private val universityStudyAcademicYearEndVal: Ref.ObjectRef<String>,
    private val subjectsUniversityAcademicYearEnd: List<String>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        universityStudyAcademicYearEndVal.element = subjectsUniversityAcademicYearEnd[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
