/*
 * Stores the age spinner's chosen row index on the fragment, which reads the choice later as a
 * number rather than its text.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView

class AnimalAgeSpinnerListener(private val fragment: AddNewAnimalsTypesFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.animalAgeVar = position
    }
}
