/*
 * Lets a MainMosqueFragment serve wherever a List<Item> callback is expected, passing the list to
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainMosqueFragmentInitRecyclerViewRef(private val receiver: MainMosqueFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)
}
