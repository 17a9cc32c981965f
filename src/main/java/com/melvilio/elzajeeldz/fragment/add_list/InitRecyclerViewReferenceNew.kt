/*
 * Wraps AddListNewFragment.initRecyclerView as a function value, passing each received item list
 * to it unchanged.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewReferenceNew(private val receiver: AddListNewFragment) : (List<Item>) -> Unit {
    override fun invoke(p1: List<Item>) {
        receiver.initRecyclerView(p1)
    }
}
