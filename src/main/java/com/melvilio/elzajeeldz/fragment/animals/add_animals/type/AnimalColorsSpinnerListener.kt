package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Position 0 of the first colour spinner counts as no colour chosen.
 */
class AnimalColorsSpinnerListener(
    private val fragment: AddNewAnimalsTypesFragment,
    private val spinnerAnimalsHairSecond: Spinner
) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        fragment.animalColorsVar = position

        // The second colour can only be picked once a first colour is chosen
        if (fragment.animalColorsVar >= 1) {
            spinnerAnimalsHairSecond.isEnabled = true
        } else {
            spinnerAnimalsHairSecond.isEnabled = false
            // Clears a second colour left from an earlier choice, and the second spinner's shown
            // row with it.
            spinnerAnimalsHairSecond.setSelection(0)
            fragment.animalColorsSecondVar = 0
        }
    }
}
