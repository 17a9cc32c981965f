/*
 * Function reference object that calls initRecyclerView on a bound
 * ListTakeMeWithYouFavoriteFragment with a list of Groupie items.
 */
package com.melvilio.elzajeeldz.fragment.favorite.take_me_with_you

import com.xwray.groupie.kotlinandroidextensions.Item
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes arity 1, the bound receiver, owner class, method name and JVM signature to the reference
 * base.
 */
private class InitRecyclerViewReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    ListTakeMeWithYouFavoriteFragment::class.java,
    "initRecyclerView",
    "initRecyclerView(Ljava/util/List;)V",
    0
), (List<Item>) -> Any? {
    override fun invoke(p1: List<Item>) {
        return (receiver as ListTakeMeWithYouFavoriteFragment).initRecyclerView(p1)
    }
}
