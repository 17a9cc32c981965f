/*
 * Builds the back-press action for this fragment: instead of a plain pop, it navigates to the
 * second extension fragment and passes the current job value and three incoming arguments along.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

internal class AddListNewExtensionThirdFragmentOnViewCreatedBackPressed(userInformation: AddListNewExtensionThirdFragment, view: View) :
    Function1<OnBackPressedCallback, Unit> {
    private val userInformation: AddListNewExtensionThirdFragment
    private val view: View
    init {
        this.userInformation = userInformation
        this.view = view
    }

    override fun invoke(addCallback: OnBackPressedCallback) {

        val bundle = Bundle()
        bundle.putString("userJob", userInformation.userJob)
        // If the fragment has no arguments or the key is absent, toString on the null result
        // stores the text "null" rather than leaving the key out.
        bundle.putString("products", userInformation.arguments?.getString("products").toString())

        bundle.putString("mExtension", userInformation.arguments?.getString("mExtension").toString())
        bundle.putString("mExtensionSecond", userInformation.arguments?.getString("mExtensionSecond").toString())
        view.findNavController().navigate(R.id.action_addListNewExtensionThirdFragment_to_addListNewExtensionSecondFragment,bundle)
    }
}
