/*
 * Writes the selected AdapterView position into the fragment's productsUnitMeasurementVar.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

class UnitSelectedListener2 internal constructor(private val fragment: AddListNewRegionFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
    }

    /**
     * Nothing is reset here, so the last position written stays in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
