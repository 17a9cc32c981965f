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
     * Back navigates explicitly and passes userJob, products and mExtension to the earlier
     * fragment.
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
