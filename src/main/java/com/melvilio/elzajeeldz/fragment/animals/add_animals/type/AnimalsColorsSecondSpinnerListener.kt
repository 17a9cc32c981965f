/*
 * Saves the second hair-colour spinner's position on the fragment; AnimalsColorsSpinnerListener
 * disables this spinner and resets the stored value to 0 whenever no first colour is chosen.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView

internal class AnimalsColorsSecondSpinnerListener(private val fragment: AddAnimalsCategoryTowFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        fragment.animalColorsSecondVar = position
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
