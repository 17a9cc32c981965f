/*
 * Wraps a RealEstateCountryListFragment as a function value, handing each item list to its
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import com.xwray.groupie.kotlinandroidextensions.Item

internal class RealEstateCountryListInitRecyclerView (private val receiver: RealEstateCountryListFragment
) : (List<Item>) -> Unit {
    override fun invoke(p1: List<Item>) {
        receiver.initRecyclerView (p1)
    }
}
