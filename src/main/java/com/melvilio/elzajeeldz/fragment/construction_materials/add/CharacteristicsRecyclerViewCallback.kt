/*
 * Passes a list of Groupie items to
 * AddConstructionsMaterialsCharacteristicsFragment.initRecyclerView, so a loader can return its
 * results as a callback.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials.add

import com.xwray.groupie.kotlinandroidextensions.Item

internal class CharacteristicsRecyclerViewCallback(val fragment: AddConstructionsMaterialsCharacteristicsFragment):
    (List<Item>) -> Unit {
    override fun invoke(itemList: List<Item>) {
        fragment.initRecyclerView(itemList)
    }
}
