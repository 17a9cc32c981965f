/*
 * Wraps a MainMarketplaceFragment as a function value that hands each received Groupie item list
 * straight to its initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

private class MainMarketplaceFragmentInitRecyclerViewRef( private val receiver: MainMarketplaceFragment
) : (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)


}
