/*
 * Wraps a RealEstateStateListFragment as a (List<Item>) -> Unit callback that forwards every item
 * list to its initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.xwray.groupie.kotlinandroidextensions.Item

class RealEstateStateListFragmentInitRecyclerView(fragment: RealEstateStateListFragment) : (List<Item>) -> Unit {
    private val fragment = fragment

    override fun invoke(p1: List<Item>) {
        fragment.initRecyclerView(p1)
    }
}
