/*
 * Stores the chosen position in productsUnitMeasurementVar and then shows a short toast naming the
 * selected item.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class UnitSpinnerToastListener(private val fragment: AddListNewExtensionSecondFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
        // The label comes from the adapter's toString of that item, so choosing position 2 shows
        // whatever item 2 prints as.
        Toast.makeText(
            fragment.context, "Spinner selected : " +
                    parent.getItemAtPosition(position).toString(), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
