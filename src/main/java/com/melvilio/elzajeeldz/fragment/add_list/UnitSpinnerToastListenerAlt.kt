/*
 * Behaves the same as UnitSpinnerToastListener: it stores the chosen position in
 * productsUnitMeasurementVar and shows a short toast.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class UnitSpinnerToastListenerAlt(private val fragment: AddListNewExtensionSecondFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
        // The toast text joins a fixed prefix with toString of the adapter item at the chosen
        // position.
        Toast.makeText(
            fragment.context, "Spinner selected : " +
                    parent.getItemAtPosition(position).toString(), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
