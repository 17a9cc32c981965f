/*
 * Tracks the first colour spinner and gates the second colour spinner on it: position 1 or above
 * enables the second, while position 0 disables it and clears its selection.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

internal class AnimalsColorsSpinnerListener(
    private val fragment: AddAnimalsCategoryTowFragment,
    private val spinnerAnimalsHairSecond: Spinner
) :
    AdapterView.OnItemSelectedListener {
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

            // Resetting the widget and animalColorsSecondVar together keeps them in step, so a
            // second colour does not linger after the first is cleared.
            spinnerAnimalsHairSecond.setSelection(0)
            spinnerAnimalsHairSecond.isEnabled = false
            fragment.animalColorsSecondVar = 0

        }


    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
