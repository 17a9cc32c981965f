/*
 * Keeps the fragment's statusVar equal to the zero-based row chosen in a status spinner. When the
 * selection clears, the previous value is kept.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

internal class StatusSpinnerListenerNew(private val fragment: AddListNewFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        fragment.statusVar = position
    }
}
