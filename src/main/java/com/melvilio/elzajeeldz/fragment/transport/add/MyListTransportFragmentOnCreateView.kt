/*
 * Forwards a list of Groupie items to the fragment's initRecyclerView, so it fits wherever a
 * (List<Item>) -> Unit callback is expected.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import com.xwray.groupie.kotlinandroidextensions.Item

internal class MyListTransportFragmentOnCreateView(private val fragment: MyListTransportFragment) :
    (List<Item>) -> Unit
{
    override fun invoke(items: List<Item>) { fragment.initRecyclerView(items) }
}
