/*
 * Wraps AssociationsStateListFragment.initRecyclerView as a Function1, so it can be passed
 * wherever a callback taking the item list is expected.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.xwray.groupie.kotlinandroidextensions.Item

internal class AssociationsStateListFragmentInitRecyclerView(
        private val receiver: AssociationsStateListFragment
) : Function1<List<Item>, Unit> {
    override fun invoke(p1: List<Item>) {
        receiver.initRecyclerView(p1)
    }
}
