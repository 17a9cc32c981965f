/*
 * Replaces back navigation from this fragment: it goes along the action to addListNewFragment24
 * and carries the current userJob and the incoming products argument forward in a new Bundle.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController

import com.melvilio.elzajeeldz.R

class AddListNewExtensionFragmentBackPressed(
    private val fragment: AddListNewExtensionFragment,
    private val view: View
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(addCallback: OnBackPressedCallback) {
        // Handle the back button event
        val bundle = Bundle()
        bundle.putString("userJob", fragment.userJob)
        // If there are no arguments or no products entry, toString() on null gives the text
        // "null", so a string is always passed.
        bundle.putString("products", fragment.arguments?.getString("products").toString())
        view.findNavController().navigate(R.id.action_addListNewExtensionFragment_to_addListNewFragment24, bundle)
    }
}
