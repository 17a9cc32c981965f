/*
 * A callback object that hands a list of Groupie items straight to ServicesCountryListFragment to
 * fill its recycler view.
 */
package com.melvilio.elzajeeldz.fragment.services

import com.xwray.groupie.kotlinandroidextensions.Item

internal class ServicesCountryListFragmentOnCreateView(private val fragment: ServicesCountryListFragment) :
    (List<Item>) -> Unit {
    /**
     * The fragment must expose initRecyclerView at least internally, since this separate class
     * calls it.
     */
    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)

    }
}
