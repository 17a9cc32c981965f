/*
 * Back-press handler that ignores the callback it is given and moves the view's navigation
 * controller along one fixed action resource.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class BackToMyListHandler(private val view: View) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        view.findNavController().navigate(R.id.action_takeMeWithYouMyListInfoFragment_to_takeMeWithYouMyListFragment)
    }
}
