/*
 * Records the age spinner's selected row index on the fragment; when the selection is cleared
 * nothing happens, so the last index stays.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.AdapterView

class AgeSpinnerListener(private val fragment: AddAnimalsCategoryFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        fragment.animalAgeVar = position
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
