package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController

import com.melvilio.elzajeeldz.R

internal class BackPressedNavigationCallback(
    private val fragment: AddListNewExtensionSecondFragment, private val view: View
) :
    (OnBackPressedCallback) -> Unit {
    /**
     * Back navigates by an action that pops to the extension screen below, which keeps its own
     * arguments: the bundle of userJob, products and mExtension is not read.
     */
    override fun invoke(addCallback: OnBackPressedCallback) {

        val bundle = Bundle()
        bundle.putString("userJob", fragment.userJob)
        // If arguments or the key is missing, toString() stores the literal "null".
        bundle.putString("products", fragment.arguments?.getString("products").toString())
        bundle.putString("mExtension", fragment.arguments?.getString("mExtension").toString())
        view.findNavController()
            .navigate(
                R.id.action_addListNewExtensionSecondFragment_to_addListNewExtensionFragment,
                bundle
            )
    }
}
