/*
 * Wraps the fragment's initRecyclerView as a (List<Item>) -> Unit callback that receives the
 * loaded items.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewReferenceRegion(private val fragment: AddListNewRegionFragment) :
    (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        fragment.initRecyclerView(items)
    }
}
