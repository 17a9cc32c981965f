/*
 * Function object that forwards each list of Groupie items it receives straight to the tourist
 * city list fragment's initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import com.xwray.groupie.kotlinandroidextensions.Item

internal class TouristCityListInitRecyclerViewFunction(private val fragment: TouristCityListFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }
}
