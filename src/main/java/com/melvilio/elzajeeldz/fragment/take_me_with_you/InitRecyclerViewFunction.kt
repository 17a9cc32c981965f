/*
 * Function object that forwards each list of Groupie items to the list fragment's
 * initRecyclerView.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewFunction(
        private val receiver: TakeMeWithYouLocationListFragment)
    : (List<Item>) -> Unit {
    override fun invoke(p1: List<Item>) =
            receiver.initRecyclerView(p1)
}
