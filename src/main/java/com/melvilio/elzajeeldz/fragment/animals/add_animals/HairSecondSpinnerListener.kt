/*
 * Stores the selected row index as the fragment's colour choice and switches the second spinner on
 * or off to match.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class HairSecondSpinnerListener(private val fragment: AddAnimalsCategoryFragment,
                                private val spinnerAnimalsHairSecond: Spinner?
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        fragment.animalColorsVar = position

        // The second colour spinner is only usable once a first colour is chosen
        when {
            // Any row from index 1 up enables it; for example, position 2 sets animalColorsVar to
            // 2 and enables the spinner.
            fragment.animalColorsVar >= 1 -> spinnerAnimalsHairSecond!!.isEnabled = true
            else -> {
                // Row 0 disables it and resets animalColorsSecondVar to 0, so a stale
                // second-colour choice is not kept.
                spinnerAnimalsHairSecond!!.isEnabled = false
                fragment.animalColorsSecondVar = 0
            }
        }


    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
