/*
 * Adapts MarketplaceCountryListFragment's initRecyclerView to a (List<Item>) -> Unit, passing each
 * received list through unchanged.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.xwray.groupie.kotlinandroidextensions.Item

private class MarketplaceCountryListFragmentOnCreateView(val fragment: MarketplaceCountryListFragment) :
    Function1<List<Item>, Unit> {
    override fun invoke(users: List<Item>) {
        fragment.initRecyclerView(users)
    }

}
