/*
 * Reacts to a city spinner pick by storing the English city name in the fragment's cityVal and
 * showing the localized name, then a short toast.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

class CitySelectedListener(private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textCity: TextView) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Both lists are read at the same position, so they must stay index-aligned.
        fragment.cityVal = "${fragment.subjectsCityEn[position]}"
        textCity.text = "${fragment.subjectsCity[position]}"

        Toast.makeText(
            fragment.context,
            "Spinner selected : " + parent.getItemAtPosition(position),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // skip
    }
}
