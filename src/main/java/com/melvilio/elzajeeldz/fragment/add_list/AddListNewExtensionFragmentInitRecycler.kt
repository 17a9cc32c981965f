/*
 * Lets code that delivers a list of Groupie items hand that list straight to the fragment's
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.xwray.groupie.kotlinandroidextensions.Item

class AddListNewExtensionFragmentInitRecycler(
    private val receiver: AddListNewExtensionFragment
) : Function1<List<Item>, Unit> {
    override fun invoke(p0: List<Item>) {
        receiver.initRecyclerView(p0)
    }
}
