/*
 * Records the chosen unit spinner row as a zero-based position in the fragment's
 * productsUnitMeasurementVar. Clearing the selection changes nothing.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

internal class ProductsUnitSpinnerListener(private val fragment: AddListNewFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The index is stored rather than the item, so its meaning follows the adapter's row
        // order.
        fragment.productsUnitMeasurementVar = position
    }
}
