/*
 * Turns a MainNurseriesFragment into a List<Item> callback whose only step is calling the
 * fragment's initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainNurseriesFragmentInitRecyclerViewRef(private val receiver: MainNurseriesFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)
}
