/*
 * Stores the chosen spinner position in the fragment's statusVar as a raw index, not the item's
 * text.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

internal class StatusSpinnerListener(private val fragment: AddListNewExtensionSecondFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.statusVar = position

    }

    /**
     * Clearing the selection leaves statusVar at its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
