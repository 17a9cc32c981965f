/*
 * Handles a pick in the city spinner: the English city name at that position goes into the
 * fragment's cityVal, and the localized name at the same position is shown in textCity.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

class CitySelectedListener(private val outer: TakeMeWithYouMyListInfoFragment, private val textCity: TextView)
      : AdapterView.OnItemSelectedListener
    {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Both lists are read at the same position, so they must stay index-aligned.
            outer.cityVal = outer.subjectsCityEn[position].toString()
            textCity.setText(outer.subjectsCity[position].toString())

            Toast.makeText(outer.context, "Spinner selected : " + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }

    }
