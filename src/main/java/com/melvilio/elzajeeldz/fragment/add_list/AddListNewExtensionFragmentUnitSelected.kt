/*
 * Stores the chosen spinner index in the fragment's productsUnitMeasurementVar. Readers must map
 * that position back to the adapter's entries.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

class AddListNewExtensionFragmentUnitSelected(
    private val fragment: AddListNewExtensionFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
    }

    /**
     * With no selection, the previous index stays in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>) { }
}
