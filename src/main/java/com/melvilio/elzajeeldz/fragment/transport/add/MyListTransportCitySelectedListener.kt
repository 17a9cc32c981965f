/*
 * Copies the city picked in a spinner into the fragment's stored values and into a text view.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

/**
 * Store city selected */
internal class MyListTransportCitySelectedListener(private val fragment: MyListTransportFragment,
    private val textCity: TextView) : AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Both lists are read at the same position, so subjectsCityEn and subjectsCity must stay
        // the same length and order.
        fragment.cityLocation = "${fragment.subjectsCityEn[position]}"
        fragment.cityVal = "${fragment.subjectsCityEn[position]}"
        textCity.text = "${fragment.subjectsCity[position]}"
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
