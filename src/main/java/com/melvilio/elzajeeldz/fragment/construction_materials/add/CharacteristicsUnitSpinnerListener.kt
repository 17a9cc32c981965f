/*
 * Stores the selected unit index on the fragment, shows the given button, and echoes the selected
 * label in a short toast.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Toast

internal class CharacteristicsUnitSpinnerListener(private val fragment: AddConstructionsMaterialsCharacteristicsFragment, private val button: Button) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Stores the raw index, not the label, so what the value means depends on the order of the
        // spinner's items.
        fragment.productsUnitMeasurementVar = position
        // This listener only ever makes the button visible. It does not hide the button again,
        // even when nothing is selected.
        button.visibility = View.VISIBLE
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
}
