/*
 * Saves the sex spinner's chosen row index to the fragment's animalsSexVar and shows a brief toast
 * with the picked item.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class AnimalsSexNewSpinnerListener(private val fragment : AddNewAnimalsTypesFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        fragment.animalsSexVar = position
        // The label is read back from the adapter at the same position, so the toast matches the
        // row the user tapped.
        Toast.makeText(fragment.context, "Spinner selected : " +  parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT).show()
    }
}
