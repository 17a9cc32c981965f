/*
 * Stores the eye-colour spinner's chosen position on the fragment, then shows a short toast naming
 * the selected entry.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class AnimalsColorsEyeSpinnerListener(private val fragment: AddAnimalsCategoryTowFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.animalColorsEyeVar = position

        // The toast label comes from the adapter through getItemAtPosition, so it shows the
        // entry's string form rather than the numeric index.
        Toast.makeText(
            fragment.context,
            "Spinner selected : "
                    + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()

    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
