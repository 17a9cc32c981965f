/*
 * Exposes the fragment's initRecyclerView as a function value that takes a list of Groupie items.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewReference(private val receiver: AddListNewExtensionSecondFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p1: List<Item>) {
        receiver.initRecyclerView(p1)
    }
}
