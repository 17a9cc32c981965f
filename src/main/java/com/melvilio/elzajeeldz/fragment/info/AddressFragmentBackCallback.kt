/*
 * Back-press handler that navigates from the given view's NavController to the main fragment each
 * time the dispatcher invokes it.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController

import com.melvilio.elzajeeldz.R

internal class AddressFragmentBackCallback(val addressV: View) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        addressV.findNavController().navigate(R.id.mainFragment)

    }
}
