package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor strings must match initRecyclerView's signature for reflection on this
 * reference.
 */
internal class MyListInitRecyclerViewReference(receiver: Any):
    FunctionReferenceImpl(1,receiver,
        AnimalsMyListFragment::class.java,"initRecyclerView",
    "initRecyclerView(Ljava/util/List;)V",0)
    , Function1<List<Item>, Unit>
{
    /**
     * Any receiver other than AnimalsMyListFragment throws ClassCastException here.
     */
    override fun invoke(p0: List<Item>) {
        (receiver as AnimalsMyListFragment).initRecyclerView(p0)
    }
}
