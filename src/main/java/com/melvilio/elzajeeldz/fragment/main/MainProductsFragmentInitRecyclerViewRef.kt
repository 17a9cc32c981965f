/*
 * Binds a MainProductsFragment as a List<Item> function, so invoking it runs that fragment's
 * initRecyclerView with the list.
 */
package com.melvilio.elzajeeldz.fragment.main

import com.xwray.groupie.kotlinandroidextensions.Item

class MainProductsFragmentInitRecyclerViewRef(private val receiver: MainProductsFragment) :
    (List<Item>) -> Unit {
    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)


}
