/*
 * Records the chosen width option on the add-characteristics fragment and shows the spinner's
 * label for that option in a short toast.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class CharacteristicsWidthSpinnerListener(val fragment: AddConstructionsMaterialsCharacteristicsFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The value is looked up in subjectsEn1 by position, so that list must match the spinner
        // entries in order and length. The toast label comes from the adapter instead.
        fragment.valWidth = "${fragment.subjectsEn1[position]}"
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
    }
}
