/*
 * Records the second-colour spinner's selected row index on the fragment;
 * HairSecondSpinnerListener may also reset this value to 0 when the first colour is cleared.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.AdapterView

class ColorsSecondSpinnerListener(private val fragment: AddAnimalsCategoryFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        fragment.animalColorsSecondVar = position

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
