/*
 * Forwards each list of Groupie items it receives straight to the held fragment's
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainTransportFragmentOnCreateView(
    private val fragment: MainTransportFragment
) : (List<Item>) -> Unit{
    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }
}
