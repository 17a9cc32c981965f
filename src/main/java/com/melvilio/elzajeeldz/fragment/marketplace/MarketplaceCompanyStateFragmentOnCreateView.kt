/*
 * Wraps MarketplaceCompanyStateFragment's initRecyclerView as a (List<Item>) -> Unit, so invoking
 * it hands the item list straight to the fragment.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import com.xwray.groupie.kotlinandroidextensions.Item

private class MarketplaceCompanyStateFragmentOnCreateView(val fragment: MarketplaceCompanyStateFragment) :
    Function1<List<Item>, Unit> {
    override fun invoke(products: List<Item>) {
        fragment.initRecyclerView(products)
    }

}
