/*
 * Spinner listener for cities: on selection it copies the English city name at that position into
 * cityVal, shows the display name in textCity, and toasts the chosen item.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView
import android.widget.Toast

class CitySpinnerListener internal constructor(private val fragment: TakeMeWithYouMyListInfoFragment, private val textCity: TextView) : OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The position must be valid in both city lists, which StateSpinnerListener fills one pair
        // at a time in the same order.
        fragment.cityVal = fragment.subjectsCityEnStart[position].toString()
        textCity.text = fragment.subjectsCityStart[position].toString()
        Toast.makeText(fragment.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
