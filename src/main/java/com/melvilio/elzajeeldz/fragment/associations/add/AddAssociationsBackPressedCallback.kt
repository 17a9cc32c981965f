/*
 * Navigates from the add-associations screen to the add-new screen when the back-press dispatcher
 * invokes it. The callback it receives is not used.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class AddAssociationsBackPressedCallback(private val view: View): (OnBackPressedCallback) -> Unit{
    override fun invoke(callback: OnBackPressedCallback) {
        // The navigation starts from the view that was passed in, so that view must be attached to
        // a NavHost when back is pressed.
        view.findNavController().navigate(R.id.action_addAssociationsFragment_to_addNewFragment)
    }
}
