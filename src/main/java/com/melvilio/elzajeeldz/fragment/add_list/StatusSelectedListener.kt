/*
 * Stores the selected AdapterView row position in the fragment's statusVar, so index 0 means the
 * first row.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

class StatusSelectedListener internal constructor(private val fragment: AddListNewRegionFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.statusVar = position
    }

    /**
     * Selection loss is ignored, so statusVar keeps its last position.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
