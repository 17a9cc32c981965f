package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView

class PhaseSelectedListener(
    private val fragment: AddInformationStudyFragment
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Stores the subjectsPhaseEn entry at the selected spinner position as a string.
        fragment.phaseVal = "${fragment.subjectsPhaseEn[position]}"
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
