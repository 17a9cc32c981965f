/*
 * Stores the eye-colour spinner's selected row index on the fragment and shows a brief toast
 * naming the chosen item.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class ColorsEyeSpinnerListener(private val fragment: AddAnimalsCategoryFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        fragment.animalColorsEyeVar = position
        // The label is the adapter's item at that position, turned into text by string
        // concatenation.
        Toast.makeText(
            fragment.context,
            "Spinner selected : " + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
