/*
 * Stores the chosen unit spinner position in the fragment's productsUnitMeasurementVar and shows a
 * short toast with the chosen item, behaving the same as SecondToastUnitSpinnerListener.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class ToastUnitSpinnerListener(private val fragment: AddListNewFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.productsUnitMeasurementVar = position
        // The adapter item is fetched so that the toast shows its text, not the numeric position.
        val item = parent.getItemAtPosition(position)
// Showing selected spinner item
        Toast.makeText(fragment.context, "Spinner selected : $item", Toast.LENGTH_SHORT).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
