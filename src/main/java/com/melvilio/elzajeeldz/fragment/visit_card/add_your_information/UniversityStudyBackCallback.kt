package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

// Back press on the university study screen returns to the information list
internal class UniversityStudyBackCallback(private val view: View) :
    (OnBackPressedCallback) -> Unit {
    /**
     * Implementing the function type lets an instance be passed as the block to addCallback.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        view.findNavController().navigate(R.id.action_addInformationUniversityStudyVisitCardFragment_to_addInformationVisitCardFragment)
    }
}
