/*
 * Handles a back press for AddListNewRegionFragment. It packs the fragment's userJob and its
 * incoming products and mExtension arguments into a Bundle, then navigates to the new-extension
 * screen.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class BackPressedNavigationLambda(
    private val fragment: AddListNewRegionFragment, private val view: View
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.run {
            val bundle = Bundle()
            bundle.putString("userJob", userJob)
            // A missing argument is turned into the text "null" by toString(), so the next screen
            // always gets a non-null string for these keys.
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("mExtension", arguments?.getString("mExtension").toString())

            // Navigate with the view captured at creation, not the fragment's own view
            this@BackPressedNavigationLambda.view.findNavController().navigate(
                R.id.action_addListNewRegionFragment_to_addListNewExtensionFragment, bundle
            )
        }
    }
}
