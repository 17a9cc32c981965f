/*
 * Wraps the fragment as a function value, so a list of Groupie items passed to it goes straight to
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewReference(private val receiver: AddAnimalsCategoryFragment
): (List<Item>) -> Unit {
    override fun invoke(allItems: List<Item>) {
        receiver.initRecyclerView(allItems)
    }

}
