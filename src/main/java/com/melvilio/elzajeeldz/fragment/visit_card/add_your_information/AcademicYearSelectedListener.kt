/*
 * Spinner listener that copies the subjectsDate entry at the chosen position into the fragment's
 * academicYear, as a string.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView

class AcademicYearSelectedListener(
    private val fragment: AddInformationStudyFragment
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.academicYear = "${fragment.subjectsDate[position]}"
    }
    /**
     * No selection leaves the earlier academicYear value in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
