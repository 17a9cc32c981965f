/*
 * Handles a back press on AddListNewFragment by navigating to the add-list screen, carrying the
 * fragment's userJob and the incoming products argument forward in a new bundle.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

    internal class BackPressedNavigation(private val fragment: AddListNewFragment, private val view: View) : (OnBackPressedCallback) -> Unit{
        override fun invoke(p1: OnBackPressedCallback) {
            val bundle = Bundle()
            bundle.putString("userJob", fragment.userJob)
            val arguments = fragment.arguments
            // If arguments or the products key is absent, toString on null gives the text "null",
            // and that text is what gets passed on.
            bundle.putString("products",arguments?.getString("products").toString())
            val navController = view.findNavController()
            navController.navigate(R.id.action_addListNewFragment_to_addListFragment, bundle)
        }
    }
