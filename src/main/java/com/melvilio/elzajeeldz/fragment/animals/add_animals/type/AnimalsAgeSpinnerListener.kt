/*
 * Saves the age spinner's selection on the fragment as a zero-based position index, so picking the
 * third entry stores 2 in animalAgeVar.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView

internal class AnimalsAgeSpinnerListener(private val fragment: AddAnimalsCategoryTowFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        fragment.animalAgeVar = position

    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
