/*
 * Wraps MarketplaceCityListFragment.initRecyclerView as a (List<Item>) -> Unit value and forwards
 * each list unchanged.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.xwray.groupie.kotlinandroidextensions.Item

internal class MarketplaceCityListFragmentInitRecyclerView(private val receiver: MarketplaceCityListFragment) :
    (List<Item>) -> Unit {

    override fun invoke(p0: List<Item>) {
        receiver.initRecyclerView(p0)
    }
}
