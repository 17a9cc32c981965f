/*
 * Records the chosen position in productsUnitMeasurementVar, as the plain unit listener does, then
 * shows a short toast naming the selected entry.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class AddListNewExtensionFragmentUnitToastSelectedA(
    private val fragment: AddListNewExtensionFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.productsUnitMeasurementVar = position
        // The toast text is the toString of the adapter's object at that position, appended to the
        // label.
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) { }
}
