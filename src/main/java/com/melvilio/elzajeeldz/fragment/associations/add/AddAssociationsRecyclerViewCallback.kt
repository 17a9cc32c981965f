/*
 * Passes a finished list of Groupie items to AddAssociationsFragment.initRecyclerView, so a loader
 * can return its results as a plain function.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

import com.xwray.groupie.kotlinandroidextensions.Item

internal class AddAssociationsRecyclerViewCallback(val fragment: AddAssociationsFragment):
    (List<Item>) -> Unit {
    override fun invoke(itemList: List<Item>) {
        fragment.initRecyclerView(itemList)
    }
}
