/*
 * Stores the chosen spinner position in the fragment's productsUnitMeasurementVar as a raw index.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

internal class UnitSpinnerListener(private val fragment: AddListNewExtensionSecondFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
    }

    /**
     * Clearing the selection leaves productsUnitMeasurementVar at its previous position.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
