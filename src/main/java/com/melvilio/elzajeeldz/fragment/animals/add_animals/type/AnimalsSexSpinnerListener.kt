/*
 * Stores the sex spinner's zero-based position on the fragment and shows a short toast with the
 * selected entry's text, following the same pattern as the eye-colour listener.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

internal class AnimalsSexSpinnerListener(private val fragment: AddAnimalsCategoryTowFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.animalsSexVar = position
        // The toast appears on every selection, including the first one the spinner reports after
        // its adapter is set.
        Toast.makeText(
            fragment.context,
            "Spinner selected : "
                    + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
