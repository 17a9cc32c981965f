/*
 * Spinner listener that stores the selected unit's zero-based position in
 * productsUnitMeasurementVar, with no toast, so the fragment reads the unit as an index into the
 * spinner's items.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

class AddListNewExtensionThirdFragmentUnitSelectedListener(userInformation: AddListNewExtensionThirdFragment) :
    AdapterView.OnItemSelectedListener {
    private val userInformation: AddListNewExtensionThirdFragment

    init {
        this.userInformation = userInformation
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        userInformation.productsUnitMeasurementVar = position

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
