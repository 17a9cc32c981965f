/*
 * Passes a list of Groupie items to ConstructionsMaterialsCharaStateFragment.initRecyclerView, so
 * a loader can return its results as a plain callback.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import com.xwray.groupie.kotlinandroidextensions.Item

internal class CharaStateRecyclerViewCallback(val fragment: ConstructionsMaterialsCharaStateFragment):
    (List<Item>) -> Unit {
    override fun invoke(itemList: List<Item>) {
        fragment.initRecyclerView(itemList)
    }
}
