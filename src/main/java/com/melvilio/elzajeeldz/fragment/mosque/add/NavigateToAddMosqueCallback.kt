/*
 * Handles a back press by navigating along the properties-to-add-mosque action of the view's
 * navigation controller.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class NavigateToAddMosqueCallback(private val view: View) : (OnBackPressedCallback) -> Unit {
    /**
     * The passed callback is left untouched and stays enabled.
     */
    override fun invoke(callback : OnBackPressedCallback) {
        view.findNavController().navigate(R.id.action_propertiesMosqueFragment_to_addMosqueFragment)
    }

}
