/*
 * Back-press handler, written as a function that takes the OnBackPressedCallback, that moves from
 * the study information screen to the visit-card information screen.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class BackToVisitCardCallback(private val view: View): (OnBackPressedCallback) -> Unit {
    /**
     * The callback argument is ignored, so every back press runs the same navigation action.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        view.findNavController().navigate(
            R.id.action_addInformationStudyFragment_to_addInformationVisitCardFragment
        )
    }
}
