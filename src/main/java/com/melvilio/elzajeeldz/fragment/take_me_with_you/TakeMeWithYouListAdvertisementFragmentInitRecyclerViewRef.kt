/*
 * Wraps the held fragment's initRecyclerView as a (List<Item>) -> Unit, passing each received item
 * list straight to it.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.xwray.groupie.kotlinandroidextensions.Item

class TakeMeWithYouListAdvertisementFragmentInitRecyclerViewRef(private val receiver: TakeMeWithYouListAdvertisementFragment) :
    (List<Item>) -> Unit {

    override fun invoke(p0: List<Item>) = receiver.initRecyclerView(p0)
}
