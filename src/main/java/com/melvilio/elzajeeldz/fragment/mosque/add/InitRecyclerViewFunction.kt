/*
 * Wraps the fragment's initRecyclerView as a function value that takes a list of Groupie items.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewFunction(private val fragment : PropertiesMosqueFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }

}
