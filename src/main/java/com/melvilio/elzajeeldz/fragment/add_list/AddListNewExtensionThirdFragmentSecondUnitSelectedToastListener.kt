/*
 * Spinner listener that records the chosen unit as its position index in
 * productsUnitMeasurementVar and shows a short toast naming the selected entry.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class AddListNewExtensionThirdFragmentSecondUnitSelectedToastListener(userInformation: AddListNewExtensionThirdFragment) :
    AdapterView.OnItemSelectedListener {
    private val userInformation: AddListNewExtensionThirdFragment

    init {
        this.userInformation = userInformation
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        userInformation.productsUnitMeasurementVar = position


        Toast.makeText(userInformation.context,
            "Spinner selected : ${parent.getItemAtPosition(position)}",
            Toast.LENGTH_SHORT).show()

    }

    /**
     * Leaves productsUnitMeasurementVar at its last value when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
