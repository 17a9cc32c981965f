/*
 * Stores the selected unit position in productsUnitMeasurementVar, as the plain unit listener
 * does, and also shows a short toast naming the selected item.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class SecondToastUnitSpinnerListener(private val fragment: AddListNewFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.productsUnitMeasurementVar = position
        // The adapter's object is fetched so that the toast shows its text instead of the number.
        val item = parent.getItemAtPosition(position)
        // Showing selected spinner item
        Toast.makeText(fragment.context, "Spinner selected : $item", Toast.LENGTH_SHORT).show()
    }

    /**
     * When the selection clears, the last stored position is kept.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
