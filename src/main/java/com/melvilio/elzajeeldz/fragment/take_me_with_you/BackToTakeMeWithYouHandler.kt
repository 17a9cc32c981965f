/*
 * Turns a back press into navigation from the location screen back to the take-me-with-you screen.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class BackToTakeMeWithYouHandler(
    private val view: View
) : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        // The held view must sit inside a navigation host, or this lookup fails.
        view.findNavController()
            .navigate(R.id.action_takeMeWithYouLocationFragment_to_takeMeWithYouFragment)
    }
}
