/*
 * Spinner listener that stores the selected row's position, not its label, in statusVar; for
 * example, picking the third entry sets statusVar to 2.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.view.View
import android.widget.AdapterView

class AddListNewExtensionThirdFragmentStatusSelectedListener(userInformation: AddListNewExtensionThirdFragment) :
    AdapterView.OnItemSelectedListener {
    private val userInformation: AddListNewExtensionThirdFragment

    init {
        this.userInformation = userInformation
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        userInformation.statusVar = position

    }

    /**
     * An empty selection keeps the previous status.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
