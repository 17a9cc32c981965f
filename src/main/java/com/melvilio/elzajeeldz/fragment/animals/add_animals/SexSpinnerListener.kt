/*
 * Stores the sex spinner's selected row index on the fragment and shows a short toast naming the
 * chosen item.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class SexSpinnerListener(private val fragment: AddAnimalsCategoryFragment
) : AdapterView.OnItemSelectedListener {
    /**
     * Unlike the other spinner listeners here, view is nullable, so a selection reported without a
     * row view is still handled.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        fragment.animalsSexVar = position
        Toast.makeText(
            fragment.context,
            "Spinner selected : " + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

}
