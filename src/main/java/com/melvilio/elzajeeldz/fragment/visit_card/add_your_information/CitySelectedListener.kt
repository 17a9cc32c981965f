/*
 * Spinner listener that stores the subjectsCityEn entry at the chosen position in the fragment's
 * cityVal.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import android.widget.AdapterView

class CitySelectedListener(
    private val fragment: AddInformationStudyFragment
): AdapterView.OnItemSelectedListener {
    /**
     * The position indexes subjectsCityEn, which StateSelectedListener fills in step with
     * subjectsCity.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.cityVal = "${fragment.subjectsCityEn[position]}"
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
