/*
 * Reacts to a city pick in a spinner by storing the city's English name in cityVal and showing its
 * display name; position must index both city lists.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

class CitySpinnerListener(
    private val fragment: TakeMeWithYouMyListInfoFragment,
    private val textCity: TextView
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // cityVal gets the English name while the label shows the localized one. Both come from
        // the same position, so the two lists must be filled in step.
        fragment.cityVal = fragment.subjectsCityEnStart[position].toString()
        textCity.text =fragment.subjectsCityStart[position].toString()
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
