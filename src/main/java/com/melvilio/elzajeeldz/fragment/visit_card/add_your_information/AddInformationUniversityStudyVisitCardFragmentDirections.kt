package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilio.elzajeeldz.R

/**
 * The navigation directions of AddInformationUniversityStudyVisitCardFragment, as Safe Args would
 * generate them from its actions.
 */
class AddInformationUniversityStudyVisitCardFragmentDirections private constructor() {
    companion object {
        fun actionAddInformationUniversityStudyVisitCardFragmentToLastItemVisitCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addInformationUniversityStudyVisitCardFragment_to_lastItemVisitCardFragment)
    }
}
