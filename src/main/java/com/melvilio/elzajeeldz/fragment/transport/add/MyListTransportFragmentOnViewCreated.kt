/*
 * Back-press handler that navigates from this list screen to the add-transport destination, using
 * the navigation controller found from the given view.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

/**
 * Back press navigates to the add transport screen. */
internal class MyListTransportFragmentOnViewCreated(private val view: View) :
    (OnBackPressedCallback) -> Unit
{
    override fun invoke(@Suppress("UNUSED_PARAMETER") addCallback: OnBackPressedCallback) {

        // findNavController throws if the view has no NavController above it when this runs.
        view.findNavController().navigate(R.id.action_myListTransportFragment_to_addTransportFragment)

    }
}
