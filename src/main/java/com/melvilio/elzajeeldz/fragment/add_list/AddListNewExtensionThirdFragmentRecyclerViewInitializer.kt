/*
 * Adapts the fragment's initRecyclerView to a Function1, so a caller that produces a list of
 * Groupie items can hand it straight to the fragment.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.xwray.groupie.kotlinandroidextensions.Item

internal class AddListNewExtensionThirdFragmentRecyclerViewInitializer(userInformation: AddListNewExtensionThirdFragment) :
    Function1<List<Item>, Unit> {
    private val userInformation: AddListNewExtensionThirdFragment

    init{
        this.userInformation = userInformation
    }

    override fun invoke (data: List<Item>) {
        return userInformation.initRecyclerView(data)
    }
}
