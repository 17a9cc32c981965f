/*
 * Wraps the fragment's initRecyclerView call in a Kotlin function object, so a list of groupie
 * Items can be handed to it as a callback.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.xwray.groupie.kotlinandroidextensions.Item

internal class InitRecyclerViewFunction(private val receiver: AddAnimalsCategoryTowFragment) :
    Function1<List<Item>, Unit> {
    override fun invoke(it: List<Item>) {
        receiver.initRecyclerView(it)
    }
}
