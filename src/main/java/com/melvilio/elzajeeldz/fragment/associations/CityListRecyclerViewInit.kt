/*
 * Wraps the city list fragment as a function that passes a list of Groupie items to its
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.associations

import com.xwray.groupie.kotlinandroidextensions.Item

internal class CityListRecyclerViewInit(
    private val fragment: AssociationsCityListFragment
): (List<Item>) -> Unit {

    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }
}
