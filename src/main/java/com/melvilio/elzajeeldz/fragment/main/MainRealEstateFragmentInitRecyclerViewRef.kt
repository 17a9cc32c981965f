/*
 * Wraps a MainRealEstateFragment as a List<Item> callback; each invocation forwards the given
 * Groupie items to its initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainRealEstateFragmentInitRecyclerViewRef(private val receiver: MainRealEstateFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)
}
