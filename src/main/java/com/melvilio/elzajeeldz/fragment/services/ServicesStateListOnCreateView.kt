/*
 * Wraps a ServicesStateListFragment as a list callback that forwards every item list it receives
 * to that fragment's initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.xwray.groupie.kotlinandroidextensions.Item

private class ServicesStateListOnCreateView(private val thisFragment: ServicesStateListFragment):
    (List<Item>) -> Unit {
    override fun invoke(p1: List<Item>) {
        thisFragment.initRecyclerView(p1)
    }
}
