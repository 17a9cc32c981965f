/*
 * Saves the second-colour spinner's chosen row index on the fragment; AnimalColorsSpinnerListener
 * may reset that value to 0 and disable this spinner.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView

class AnimalColorsSecondSpinnerListener(private val fragment : AddNewAnimalsTypesFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.animalColorsSecondVar = position
    }
}
