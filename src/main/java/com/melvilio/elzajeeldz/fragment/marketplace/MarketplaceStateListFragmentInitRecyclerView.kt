/*
 * Wraps MarketplaceStateListFragment.initRecyclerView as a (List<Item>) -> Unit function object
 * and passes each list on unchanged.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.xwray.groupie.kotlinandroidextensions.Item

internal class MarketplaceStateListFragmentInitRecyclerView(private val fragment: MarketplaceStateListFragment) : (List<Item>) -> Unit {
    override fun invoke(p: List<Item>) {
        fragment.initRecyclerView(p) }
}
