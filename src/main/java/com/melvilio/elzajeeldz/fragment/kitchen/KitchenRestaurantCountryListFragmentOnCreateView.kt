/*
 * Wraps KitchenRestaurantCountryListFragment as a (List<Item>) -> Unit callback, so each list it
 * receives goes straight into that fragment's initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import com.xwray.groupie.kotlinandroidextensions.Item

class KitchenRestaurantCountryListFragmentOnCreateView constructor(private val fragment: KitchenRestaurantCountryListFragment): (List<Item>) -> Unit
{

    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }
}
