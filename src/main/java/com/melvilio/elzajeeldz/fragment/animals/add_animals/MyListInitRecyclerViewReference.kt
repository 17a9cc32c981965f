package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Function wrapper that hands the item list to AnimalsMyListFragment's initRecyclerView.
 */
internal class MyListInitRecyclerViewReference(private val receiver: AnimalsMyListFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) {
        receiver.initRecyclerView(p0)
    }
}
