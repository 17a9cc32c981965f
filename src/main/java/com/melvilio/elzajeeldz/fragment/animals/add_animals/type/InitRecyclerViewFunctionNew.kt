/*
 * Adapts the fragment's initRecyclerView into a (List<Item>) -> Unit value that passes each item
 * list on unchanged.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewFunctionNew(private val fragment : AddNewAnimalsTypesFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) = fragment.initRecyclerView(items)

}
